// Stand-in for the map engine's view (MapLibre's MapView, native only, which can't start on this
// host): it draws one floor of a venue simply, its name, its places as dots with their names, the
// route's path on that floor and the start location, on a plane scaled to fit the view. Zoom scales
// the plane; a pattern setting draws the floor's background hatched. No tiles, styles or camera.
package app.indoormap.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class VenueMapView(context: Context) : View(context) {

    /** A place drawn on the floor: its name at x (longitude) / y (latitude). */
    data class Place(val sysId: String, val name: String, val x: Double, val y: Double)

    var floorName: String? = null
        private set
    var places: List<Place> = emptyList()
        private set
    /** The route's points on the shown floor, in walking order. */
    var route: List<Pair<Double, Double>> = emptyList()
        private set
    var start: Pair<Double, Double>? = null
        private set
    var zoom: Float = 1f
        private set
    var patterned: Boolean = false
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun showFloor(name: String?, places: List<Place>) {
        floorName = name
        this.places = places
        route = emptyList()
        start = null
        invalidate()
    }

    fun showRoute(path: List<Pair<Double, Double>>, start: Pair<Double, Double>?) {
        route = path
        this.start = start
        invalidate()
    }

    fun setZoom(zoom: Float) {
        this.zoom = zoom
        invalidate()
    }

    fun setPatterned(patterned: Boolean) {
        this.patterned = patterned
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(0xF3, 0xF1, 0xEA))
        paint.textSize = 12 * resources.displayMetrics.density
        if (patterned) {
            paint.color = Color.rgb(0xD7, 0xDC, 0xE2)
            paint.strokeWidth = 1f
            var x = -height.toFloat()
            while (x < width) {
                canvas.drawLine(x, height.toFloat(), x + height, 0f, paint)
                x += 16 * resources.displayMetrics.density
            }
        }
        paint.color = Color.DKGRAY
        floorName?.let { canvas.drawText(it, width - paint.measureText(it) - paint.textSize, paint.textSize * 2, paint) }
        if (route.size > 1) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 4 * resources.displayMetrics.density
            paint.color = Color.rgb(0x1F, 0x6F, 0xD1)
            val line = Path()
            route.forEachIndexed { i, (x, y) ->
                val at = toScreen(x, y)
                if (i == 0) line.moveTo(at.first, at.second) else line.lineTo(at.first, at.second)
            }
            canvas.drawPath(line, paint)
            paint.style = Paint.Style.FILL
        }
        for (place in places) {
            val (sx, sy) = toScreen(place.x, place.y)
            paint.color = Color.rgb(0x2E, 0x5E, 0x3A)
            canvas.drawCircle(sx, sy, 6 * resources.displayMetrics.density, paint)
            paint.color = Color.BLACK
            canvas.drawText(place.name, sx + 8 * resources.displayMetrics.density, sy + paint.textSize / 3, paint)
        }
        start?.let { (x, y) ->
            val (sx, sy) = toScreen(x, y)
            paint.color = Color.rgb(0xC6, 0x28, 0x28)
            canvas.drawCircle(sx, sy, 8 * resources.displayMetrics.density, paint)
        }
    }

    /** Where a point of the floor shows: the places' box fitted into the view with a margin, zoomed about its centre. */
    fun toScreen(x: Double, y: Double): Pair<Float, Float> {
        val (centre, scale) = plane()
        return (width / 2f + (x - centre.first) * scale).toFloat() to (height / 2f + (y - centre.second) * scale).toFloat()
    }

    /** The point of the floor shown at a screen position. */
    fun fromScreen(x: Float, y: Float): Pair<Double, Double> {
        val (centre, scale) = plane()
        return centre.first + (x - width / 2f) / scale to centre.second + (y - height / 2f) / scale
    }

    private fun plane(): Pair<Pair<Double, Double>, Double> {
        val points = places.map { it.x to it.y } + route + listOfNotNull(start)
        val minX = points.minOfOrNull { it.first } ?: 0.0
        val maxX = points.maxOfOrNull { it.first } ?: 1.0
        val minY = points.minOfOrNull { it.second } ?: 0.0
        val maxY = points.maxOfOrNull { it.second } ?: 1.0
        val margin = 48 * resources.displayMetrics.density
        val scale = minOf((width - 2 * margin) / (maxX - minX).coerceAtLeast(1.0), (height - 2 * margin) / (maxY - minY).coerceAtLeast(1.0))
            .coerceAtLeast(0.01) * zoom
        return ((minX + maxX) / 2 to (minY + maxY) / 2) to scale
    }
}
