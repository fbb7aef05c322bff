/*
 * Calls holder.x.a once between 0 and offset, in the direction chosen by reverse.
 */
package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder

class ViewHolderOffsetAnimation {
    val reverse: Boolean
    val holder: AndroidViewHolder
    val offset: Long

    constructor(reverse: Boolean, holder: AndroidViewHolder, offset: Long) {
        this.reverse = reverse
        this.holder = holder
        this.offset = offset
    }

    suspend fun animate() {
        when {
            // With reverse false it passes 0 then offset; with reverse true the order is swapped.
            !reverse -> holder.x.a(0L, offset)
            else -> holder.x.a(offset, 0L)
        }
    }

}
