/*
 * Runs a placeholder shimmer while content loads by fading four cards' background colors back and
 * forth between two theme colors. startAnimation builds and starts a looping color animator, and
 * stopAnimation ends it, detaches its listener and drops the reference.
 */
package app.homepage2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import app.binding2.ShimmerBinding;
import app.model.ThemeColors;

import com.zennetec.mobilesky.utils.BindingViewHolder;

import javax.inject.Provider;

public class ShimmerViewHolder extends BindingViewHolder<ShimmerBinding> {
    private final Provider<ThemeColors> themeColorsProvider;
    /**
     * Null when no shimmer is running; startAnimation assigns it and stopAnimation clears it.
     */
    private ValueAnimator shimmerAnimator = null;


    public ShimmerViewHolder(ShimmerBinding shimmerBinding, Provider<ThemeColors> themeColorsProvider) {
        super(shimmerBinding);
        this.themeColorsProvider = themeColorsProvider;
    }

    /**
     * The null check makes repeated calls harmless, and removing the listeners stops any further
     * color updates to the cards.
     */
    public void stopAnimation() {
        if (shimmerAnimator != null) {
            shimmerAnimator.end();
            shimmerAnimator.removeAllUpdateListeners();
            shimmerAnimator = null;
        }
    }

    public void startAnimation() {
        // Each call builds a unique description from a newly generated view id, and the layout is
        // also marked as not important for accessibility.
        String contentId = String.format("shimmerLayout: %s", View.generateViewId());
        binding.shimmerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.shimmerLayout.setContentDescription(contentId);
        final int from = themeColorsProvider.get().getDialogBackgroundColor();
        final int to = themeColorsProvider.get().getThemeColorLowerAltL();
        // ArgbEvaluator blends each color channel separately. With 1000 ms per pass and reverse
        // repeat, one cycle from the dialog color to the lower alt color and back takes about 2000
        // ms and repeats until stopped.
        shimmerAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        shimmerAnimator.setDuration(1000);
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shimmerAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // Every frame writes the same interpolated color to all four cards, so they pulse in step.
        shimmerAnimator.addUpdateListener( v -> {
                    binding.cardOne.setCardBackgroundColor((int)v.getAnimatedValue());
                    binding.cardTwo.setCardBackgroundColor((int)v.getAnimatedValue());
                    binding.cardThree.setCardBackgroundColor((int)v.getAnimatedValue());
                    binding.cardFour.setCardBackgroundColor((int)v.getAnimatedValue());
                }
        );
        shimmerAnimator.start();
    }
}
