/*
 * Lays out a linear list and, after every layout pass and scroll, rescales each child by its
 * distance from the center of the RecyclerView. Children near the middle stay close to full size.
 * Horizontal lists shrink children only vertically, while vertical lists shrink them on both axes.
 */
package com.zennetec.mobilesky.ui.documents.templates.map

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import util.MapUtils

class CenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * The largest shrink applied, reached when MapUtils.scaleCurve returns falloffDistance.
     */
    private val shrinkFactor = 0.15f
    private val falloffFraction = 0.9f

    /**
     * Zero-distance scrolls reapply the scaling right after layout without moving anything. Only
     * the call that matches the orientation does work.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scrollHorizontallyBy(0, recycler, state)
        scrollVerticallyBy(0, recycler, state)
    }

    override fun scrollHorizontallyBy(
        dX: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?
    ): Int {
        if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dX, recycler, state)

            val midpoint = width / 2f
            // Ninety percent of half the width, e.g. a 1000 px list gives a midpoint of 500 and a
            // falloff distance of 450.
            val falloffDistance = falloffFraction * midpoint
            val shrink = 1.0f - shrinkFactor
            for (i in 0 until childCount) {
                val child: View = getChildAt(i) ?: continue
                val childMidpoint =
                    (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val distanceFromCenter: Float = abs(midpoint - childMidpoint)
                // The curve value is divided by falloffDistance and multiplied by -0.15. With
                // falloff 450, a curve value of 225 gives a shrink of -0.075 and a scale of 0.925.
                val actualShrinkAmount =
                    (shrink - 1.0f) * (MapUtils.scaleCurve(
                        falloffDistance,
                        distanceFromCenter
                    ) - 0f) / (falloffDistance - 0f)
                val targetScale = actualShrinkAmount + 1.0f

                // Only the height changes here, so horizontal spacing between items is unaffected.
                child.scaleY = targetScale
            }
            return scrolled
        }

        // Scrolling across the orientation is swallowed without calling super, and the layout
        // reports zero consumed.
        return 0
    }

    override fun scrollVerticallyBy(
        dY: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?
    ): Int {
        if (orientation == VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dY, recycler, state)

            val midpoint = height / 2f
            // Same falloff rule as the horizontal case, but taken from half the height.
            val falloffDistance = falloffFraction * midpoint
            val shrink = 1.0f - shrinkFactor
            for (i in 0 until childCount) {
                val child: View = getChildAt(i) ?: continue

                val childMidpoint =
                    (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f
                val distanceFromCenter: Float = abs(midpoint - childMidpoint)
                val actualShrinkAmount =
                    (shrink - 1.0f) * (MapUtils.scaleCurve(
                        falloffDistance,
                        distanceFromCenter
                    ) - 0f) / (falloffDistance - 0f)
                val targetScale = actualShrinkAmount + 1.0f

                // Vertical items shrink on both axes, unlike the horizontal branch.
                child.scaleX = targetScale
                child.scaleY = targetScale
            }
            return scrolled
        }

        return 0
    }
}
