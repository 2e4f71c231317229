/*
 * Shows a tinted looping animation with a status line that steps through four loading messages.
 * bind tints and starts the animation and restarts the sequence at step zero. Each step slides the
 * old text up and out, swaps in the new text and slides it in, then waits for that step's duration
 * before advancing. The last step schedules no further change. recycle bumps a generation counter
 * and clears pending timers, so callbacks from an earlier binding cannot alter the reused view.
 */
package app.di2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.animation.AccelerateDecelerateInterpolator
import app.binding2.BaseSparkleBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.zennetec.lang.R
import logging.RxErrorLogger
import app.model.ThemeColors
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class LoadingTextViewHolder(
    private val binding: BaseSparkleBinding,
    private val themeColors: Provider<ThemeColors>
) : ContentViewHolder(binding.root) {
    /**
     * Lazy, so strings are read once through the bound view's context on first use; the order
     * matches durations index for index.
     */
    private val messages: List<String> by lazy {
        listOf(
            binding.root.context.getString(R.string.common_synthesized_response_loading_reviewing),
            binding.root.context.getString(R.string.common_synthesized_response_loading_searching),
            binding.root.context.getString(R.string.common_synthesized_response_loading_checking),
            binding.root.context.getString(R.string.common_synthesized_response_loading_generating)
        )
    }
    private var stepIndex = 0
    /**
     * Wait in ms after each message before the next one: 0.8 s, 1.5 s, 3 s; Long.MAX_VALUE marks
     * the final step, which never advances.
     */
    private val durations = listOf(800L, 1500L, 3000L, Long.MAX_VALUE)
    /**
     * Holds pending step timers so that recycle can cancel them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Incremented on recycle; animation listeners compare it with the value captured at start and
     * abandon their work if it changed.
     */
    private var generation = 0

    private fun animateTextChange(newText: String, onComplete: () -> Unit) {
        val textView = binding.loadingText
        val animationDurationMs = 150L
        val interpolator = AccelerateDecelerateInterpolator()
        // Captured here so this call's listeners can tell whether the holder was recycled while
        // the animation ran.
        val startGeneration = generation

        val slideUpOut = ObjectAnimator.ofFloat(textView, "translationY", 0f, -50f)
            .apply {
                duration = animationDurationMs
                this.interpolator = interpolator
            }
        val fadeOut = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f)
            .apply {
                duration = animationDurationMs
                this.interpolator = interpolator
            }

        // The text is swapped only when the fade-out ends, so the old message is fully gone before
        // the new one appears.
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (startGeneration != generation) return
                textView.text = newText
                // The new text starts 50 px below and invisible, then slides up into place,
                // mirroring the -50 exit.
                textView.translationY = 50f
                textView.alpha = 0f

                val slideUpIn = ObjectAnimator.ofFloat(textView, "translationY", 50f, 0f)
                    .apply {
                        duration = animationDurationMs
                        this.interpolator = interpolator
                    }

                val fadeIn = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f)
                    .apply {
                        duration = animationDurationMs
                        this.interpolator = interpolator
                    }

                // onComplete, which schedules the next step, runs only after the new text is fully
                // visible.
                fadeIn.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (startGeneration != generation) return
                        onComplete()
                    }
                })

                slideUpIn.start()
                fadeIn.start()
            }
        })
        slideUpOut.start()
        fadeOut.start()
    }

    private fun showCurrentMessage() {
        // Guards against reading past the last message.
        if (stepIndex >= messages.size) return
        val message = messages[stepIndex]
        val stepDuration = durations[stepIndex]
        animateTextChange(message) {
            scheduleAdvance(stepDuration)
        }
    }

    private fun scheduleAdvance(delayMs: Long) {
        // No timer is set after the last message or for the MAX_VALUE duration; step 2 waits 3000
        // ms and shows step 3, which then stops.
        if (stepIndex >= messages.size - 1 || delayMs == Long.MAX_VALUE) return
        val disposable = Completable.timer(
            delayMs,
            TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ advanceStep() }, { RxErrorLogger.log(it) })
        disposables.add(disposable)
    }

    private fun advanceStep() {
        stepIndex++
        showCurrentMessage()
    }

    private fun restart() {
        stepIndex = 0
        showCurrentMessage()
    }

    override fun recycle() {
        super.recycle()
        // Invalidates in-flight animation listeners from the earlier binding and cancels pending
        // timers.
        generation++
        disposables.clear()
        binding.loadingAnimation.cancelAnimation()
        binding.loadingAnimation.clearAnimation()
        binding.loadingText.clearAnimation()
        // Restores the resting position and opacity, since an interrupted sequence may leave the
        // text offset or faded.
        binding.loadingText.translationY = 0f
        binding.loadingText.alpha = 1f
    }

    override fun bind() {
        try {
            // Colors every layer of the Lottie animation (KeyPath "**" matches all) with the
            // theme's positive button text color.
            binding.loadingAnimation
                .addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER
                ) { _ ->
                    PorterDuffColorFilter(
                        themeColors.get().positiveButtonTextColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }

            binding.loadingAnimation.start()
            binding.setThemeColors(themeColors.get())
            // The accessibility description is set to the first message.
            binding.root.contentDescription = messages.firstOrNull()
                ?: binding.root.context.getString(R.string.common_synthesized_response_loading_generating)
            restart()
        } catch (e: Exception) {
            RxErrorLogger.log(e)
            try {
                binding.loadingText.text =
                    binding.root.context.getString(R.string.common_synthesized_response_loading_generating)
            } catch (e2: Exception) {
                RxErrorLogger.log(e2)
            }
        }
    }

    companion object
}
