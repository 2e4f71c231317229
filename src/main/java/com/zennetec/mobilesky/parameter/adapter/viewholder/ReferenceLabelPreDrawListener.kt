/*
 * Places a reference-value label over the slider row once the labels beside it have been measured.
 * The listener removes itself on the first pre-draw with non-zero widths and ties the label's
 * visibility to the slider shimmer. It then centres the label on the reference fraction of the row
 * width, clamped between subtitle and label, or hides it when either side lacks room.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.graphics.Paint
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zennetec.sdk.mam.ui.views.TextView
import app.resources2.ResourceIdTable
import app.di.factories.ReferencePoint
import kotlin.math.min

internal class ReferenceLabelPreDrawListener(
    private val label: TextView,
    private val subtitle: TextView,
    private val layout: ConstraintLayout,
    private val maxLabel: TextView,
    private val holder: ParameterNumberItemViewHolder,
    private val referencePoint: ReferencePoint,
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Always returns true, so drawing goes ahead. The width check simply repeats on each pre-draw
     * until both widths are non-zero.
     */
    override fun onPreDraw(): Boolean {
        if (label.width > 0 && subtitle.width > 0) {
            layout.viewTreeObserver.removeOnPreDrawListener(this)

            maxLabel.visibility = View.VISIBLE
            var isLabelVisible = true

            // The layout's context must be a LifecycleOwner, or the cast throws. The label is
            // hidden while the shimmer shows, and it comes back afterwards only if the space check
            // has not hidden it.
            holder.sliderShimmerHelper.shimmerVisibleLiveData.observe(layout.context as LifecycleOwner, Observer { value ->
                when (value) {
                    true -> maxLabel.visibility = View.GONE
                    false -> if (isLabelVisible) maxLabel.visibility = View.VISIBLE
                }
            })
            maxLabel.text = this.referencePoint.value

            maxLabel.post {
                val layoutWidth = layout.width
                val referenceXPosition = this.referencePoint.position * layoutWidth
                val margin =
                    holder.itemView.context.resources.getDimensionPixelSize(ResourceIdTable.referenceLabelMargin)

                val labelWidth = label.width
                val subtitleWidth = subtitle.width

                // A 1000-pixel row with the point at 0.5, a 200-pixel subtitle, a 150-pixel label
                // and a 16-pixel margin leaves 284 pixels on the left and 334 on the right.
                val availableLeftWidth = referenceXPosition - subtitleWidth - margin
                val availableRightWidth =
                    layoutWidth - referenceXPosition - labelWidth - margin

                val initialPaint = Paint().apply {
                    textSize = maxLabel.textSize
                }
                val minLabelWidth = min(
                    initialPaint.measureText("8..."),
                    initialPaint.measureText(this.referencePoint.value)
                )
                // Too little room on either side hides the label for good.
                if (min(availableLeftWidth, availableRightWidth) < minLabelWidth) {
                    maxLabel.visibility = View.GONE
                    isLabelVisible = false
                    return@post
                }

                // The smaller side, doubled, bounds the width so that a centred label fits on both
                // sides; 284 gives 568.
                maxLabel.maxWidth =
                    (min(availableLeftWidth, availableRightWidth) * 2).toInt()
                val maxLabelWidth = min(maxLabel.width, maxLabel.maxWidth)

                val labelXPosition =
                    referenceXPosition - ((maxLabelWidth) / 2)
                val maximumPosition =
                    layoutWidth - labelWidth - margin - (maxLabelWidth)

                // A point at 0.75 of a 1000-pixel row gives 25 here, and a point at the centre
                // gives 0.
                val sliderPadding = ((referenceXPosition - (layoutWidth / 2)) / layoutWidth) * 100

                maxLabel.x = labelXPosition.coerceIn((subtitleWidth + margin).toFloat(), maximumPosition.toFloat()) - sliderPadding - 6
            }
        }

        return true
    }
}
