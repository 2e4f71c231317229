/*
 * A loading placeholder row whose top and bottom cards pulse between two theme colors.
 * startShimmer builds an infinite back-and-forth color animation that repaints both cards on every
 * frame, and stopShimmer ends it and drops it.
 */
package app.calendar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import app.binding2.BaseCardRowBinding
import com.zennetec.mobilesky.utils.BindingViewHolder
import app.model.ThemeColorsLiveData

internal class ShimmerViewHolder(
    binding: BaseCardRowBinding,
    private val themeColors: ThemeColorsLiveData,
) : BindingViewHolder<BaseCardRowBinding>(binding) {

    /**
     * Non-null only from startShimmer until stopShimmer.
     */
    private var shimmerAnimator: ValueAnimator? = null

    /**
     * Both cards get the same interpolated color. ArgbEvaluator yields an Int color, hence the
     * cast.
     */
    private fun updateCardColors(holder: ShimmerViewHolder, animator: ValueAnimator) {
        holder.binding.topCard.setCardBackgroundColor(animator.animatedValue as Int)
        holder.binding.bottomCard.setCardBackgroundColor(animator.animatedValue as Int)
    }

    fun stopShimmer() {
        shimmerAnimator?.apply {
            end()
            // Removing the listeners stops any further repainting of the cards before the
            // reference is cleared.
            removeAllUpdateListeners()
        }
        shimmerAnimator = null
    }

    fun startShimmer() {
        // A fresh id on every start goes into the left card's description, while that card is
        // hidden from accessibility.
        val shimmerLayoutID = View.generateViewId()
        binding.leftCard.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            contentDescription = java.lang.String.format("shimmerLayout: %s", shimmerLayoutID)
        }

        val colorFrom: Int? = themeColors.value?.dialogBackgroundColor
        val colorTo: Int? = themeColors.value?.themeColorLowerAltL

        shimmerAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)?.apply {
                // Each pass takes 1000 ms, and REVERSE runs it back, so one full pulse is 2
                // seconds.
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener { updateCardColors(this@ShimmerViewHolder, it) }
                start()
            }
    }
}
