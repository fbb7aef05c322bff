package unnamed

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * material3's PlainTooltip in a TooltipBox's tooltip slot. null and 0 leave an argument at
 * material3's default (a max width of 0: no limit); the call gives the tooltip no content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlainTooltip(scope: TooltipScope, modifier: Modifier?, maxWidth: Float, shape: Shape?, contentColor: Long,
               containerColor: Long) {
    scope.PlainTooltip(
        (modifier ?: Modifier).then(if (maxWidth > 0f) Modifier.widthIn(max = maxWidth.dp) else Modifier),
        shape = shape ?: TooltipDefaults.plainTooltipContainerShape,
        contentColor = if (contentColor == 0L) TooltipDefaults.plainTooltipContentColor else Color(contentColor.toULong()),
        containerColor = if (containerColor == 0L) TooltipDefaults.plainTooltipContainerColor else Color(containerColor.toULong()),
    ) {}
}
