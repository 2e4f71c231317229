package app.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal carousel page by page, a page being [itemsPerPage] items: a fling or scroll
 * settles on the first item of a page.
 */
class PagerSnapHelper(private val itemsPerPage: Int) : androidx.recyclerview.widget.PagerSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (target == RecyclerView.NO_POSITION || itemsPerPage <= 1) return target
        val forward = if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
        if (forward) return minOf((target + itemsPerPage - 1) / itemsPerPage * itemsPerPage, layoutManager.itemCount - 1)
        return (target / itemsPerPage) * itemsPerPage
    }
}
