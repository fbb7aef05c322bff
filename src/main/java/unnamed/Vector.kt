package unnamed

/** The default path fill type (non-zero). */
@JvmField val defaultFillType: Int = 0
