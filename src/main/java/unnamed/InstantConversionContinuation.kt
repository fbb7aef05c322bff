package unnamed

import java.util.Date

/**
 * A null date passes through as a null instant, and the query receives it unchanged.
 */
fun processInstant(
    input: SecondTimeSource
): suspend (Date?, Int?, Int?) -> Any? = { dateParam, secondParam, unitParam ->
    val instant = dateParam?.toInstant()
    input.source.query(instant, secondParam, unitParam)
}

fun processInstant(
    input: FirstTimeSource
): suspend (Date?, Int?, Int?) -> Any? = { dateParam, secondParam, unitParam ->
    val instant = dateParam?.toInstant()
    input.source.query(instant, secondParam, unitParam)
}
