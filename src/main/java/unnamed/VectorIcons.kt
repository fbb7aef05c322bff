package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

// The names the icon code calls for Compose's vector builders, whose Dp and Color parameters Java
// cannot pass.

/** ImageVectorBuilder under the short names the theme icons call. */
class r52(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
          tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) :
    ImageVectorBuilder(name, width, height, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {

    fun b(): ImageVector = build()

    companion object {
        @JvmStatic
        fun a(builder: r52, nodes: List<PathNode>, fill: ao4) = addPath(builder, nodes, fill)
    }
}

/** SolidColor under the short name the theme icons call. */
class ao4(color: Long) : SolidColor(color)

/** PathBuilder under the short names the icon paths call. */
class ty2 {
    private val path = PathBuilder()
    @JvmField val a: List<PathNode> = path.nodes

    fun a() { path.close() }
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun e(dx: Float) { path.horizontalLineToRelative(dx) }
    fun f(x: Float, y: Float) { path.lineTo(x, y) }
    fun g(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun h(x: Float, y: Float) { path.moveTo(x, y) }
    fun i(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun k(y: Float) { path.verticalLineTo(y) }
    fun l(dy: Float) { path.verticalLineToRelative(dy) }
}

object wq0 {
    /** A path that starts with a move to (x, y). */
    @JvmStatic
    fun g(x: Float, y: Float): ty2 = ty2().also { it.h(x, y) }
}

/** Color.Black, packed. */
object bc0 {
    @JvmField val b: Long = Color.Black.value.toLong()
}

/** The default path fill type (non-zero). */
object zf5 {
    @JvmField val a: Int = 0
}

// The cached theme icons.
object zb2 {
    @JvmField var L: ImageVector? = null
}

object a00 {
    @JvmField var J: ImageVector? = null
}

object lu0 {
    @JvmField var m: ImageVector? = null
}
