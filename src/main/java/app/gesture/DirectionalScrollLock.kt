/*
 * Tracks a drag and stops a list's scroll when the drag runs across the list's only scroll axis.
 * It must be added as both a touch listener and a scroll listener. onInterceptTouchEvent records
 * the first pointer's down point, then its offset on each move, in the shared fields.
 * onScrollStateChanged reads those offsets against the layout manager's axes. Touches are only
 * observed, never consumed.
 */
package app.gesture

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import javax.inject.Inject
import kotlin.math.absoluteValue

// Stops scrolling a single-direction list when the drag ran mostly across that direction
class DirectionalScrollLock @Inject constructor() : OnScrollListener(), OnItemTouchListener {
    private var activePointerId = -1
    private var startX = 0f
    private var startY = 0f
    private var deltaX = 0f
    private var deltaY = 0f

    private val LayoutManager.canScrollOnlyHorizontally: Boolean
        get() = canScrollHorizontally() && !canScrollVertically()

    private val LayoutManager.canScrollOnlyVertically: Boolean
        get() = canScrollVertically() && !canScrollHorizontally()

    private val isHorizontalDominant: Boolean
        get() = deltaX.absoluteValue > deltaY.absoluteValue

    private val isVerticalDominant: Boolean
        get() = deltaY.absoluteValue > deltaX.absoluteValue

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs on every scroll state change, idle included; a null layout manager skips the check.
        recyclerView.layoutManager?.isGestureConflicting?.also { isConflicting ->
            if (isConflicting) recyclerView.stopScroll()
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                startX = e.x
                startY = e.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Skips moves where the tracked pointer is no longer in the event, keeping the
                // last offsets.
                e.findPointerIndex(activePointerId).let { index ->
                    if (index <= -1 || index >= e.pointerCount) return@let

                    val x = e.getX(index)
                    val y = e.getY(index)
                    deltaX = x - startX
                    deltaY = y - startY
                }
            }
        }

        // Returning false leaves every touch to the RecyclerView's own handling.
        return false
    }

    private val LayoutManager.isGestureConflicting: Boolean
        get() = isHorizontalGestureOnVerticalList ||
                isVerticalGestureOnHorizontalList

    /**
     * Example: on a vertical-only list, deltaX 30 and deltaY -10 give 30 > 10, so the scroll is
     * stopped. Equal magnitudes count as no conflict on either axis.
     */
    private val LayoutManager.isHorizontalGestureOnVerticalList: Boolean
        get() = when {
            !canScrollOnlyVertically -> false
            else -> isHorizontalDominant
        }

    private val LayoutManager.isVerticalGestureOnHorizontalList: Boolean
        get() = when {
            !canScrollOnlyHorizontally -> false
            else -> isVerticalDominant
        }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

}
