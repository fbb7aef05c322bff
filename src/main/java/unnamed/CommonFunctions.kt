@file:JvmName("CommonFunctions")

package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3's indeterminate CircularProgressIndicator with its default colours and stroke. */
@Composable
fun progressIndicator(modifier: Modifier?) {
    CircularProgressIndicator(modifier ?: Modifier)
}
