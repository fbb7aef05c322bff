package unnamed

/**
 * Wraps [scalable] so that every value is multiplied by [scale] and shifted by [offset]
 * before it is passed on together with its label.
 */
internal fun scaledSuspendFn(
    scalable: suspend (Double, String) -> Unit,
    offset: Double,
    scale: Double,
): suspend (Double, String) -> Unit = { value, label ->
    scalable(scale * value + offset, label)
}
