/*
 * Two overloads adapt a Date-based query to sources taking an Instant, converting the optional
 * date while a null date stays null.
 */
package unnamed

import java.util.Date

fun processInstant(
    input: SecondTimeSource
): suspend (Date?, Int?, Int?) -> Any? = { since, offset, limit ->
    val instant = since?.toInstant()
    input.source.query(instant, offset, limit)
}

fun processInstant(
    input: FirstTimeSource
): suspend (Date?, Int?, Int?) -> Any? = { since, offset, limit ->
    val instant = since?.toInstant()
    input.source.query(instant, offset, limit)
}
