package unnamed

/**
 * Yields the elements in the occupied slots of [set], storing the slot index of each one
 * in [cursor] before it is yielded.
 */
internal fun occupiedElements(set: j23, cursor: ex1): Iterator<Any?> = iterator {
    val metadata = set.y.a
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Skip groups that contain no occupied slot
        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // Scans 8 slots per group, but only 7 in the last group (i == lastIndex).
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                // A slot byte below 0x80 marks an occupied slot. Its index is group * 8 +
                // position, for example group 2, position 3 gives 19.
                if (slot and 0xFFL < 0x80L) {
                    val index = (i shl 3) + j
                    cursor.y = index
                    yield(set.y.b[index])
                }
                slot = slot shr 8
            }
            // Only the last group is partial, so the scan ends there.
            if (bitCount != 8) return@iterator
        }
    }
}
