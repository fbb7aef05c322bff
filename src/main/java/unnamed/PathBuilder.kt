/*
 * Wraps Compose's PathBuilder so icon path code can use SVG-style command names. Each method
 * forwards exactly one command to the wrapped builder. nodes gives the path nodes it collects.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathBuilder as ComposePathBuilder

/**
 * PathBuilder under the names the icon paths call.
 */
class PathBuilder {
    private val path = ComposePathBuilder()
    @JvmField val nodes: List<PathNode> = path.nodes

    fun close() { path.close() }
    fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
    /**
     * The relative variants take offsets from the current point, not absolute coordinates.
     */
    fun relativeLineTo(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { path.horizontalLineTo(x) }
    fun relativeHorizontalLineTo(dx: Float) { path.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) { path.verticalLineTo(y) }
    fun relativeVerticalLineTo(dy: Float) { path.verticalLineToRelative(dy) }
    /**
     * Draws a cubic Bézier curve with control points (x1,y1) and (x2,y2), ending at (x3,y3).
     */
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    /**
     * A smooth curve maps to reflectiveCurveTo. Its first control point is the reflection of the
     * previous curve's second control point, so only the second control point and the end point
     * are passed.
     */
    fun smoothCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun relativeSmoothCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
