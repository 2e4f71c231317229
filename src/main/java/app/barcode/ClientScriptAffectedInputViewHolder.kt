/*
 * Shows a shimmer overlay over one input while that input's element name is in the affected-inputs
 * list and the app is not offline, and hides it otherwise. A change to either the affected list or
 * the input value recomputes shimmerVisibleLiveData. Its observer starts or stops a looping color
 * animation on shimmerView and refreshes the data-binding variables. Observers are attached once,
 * from a coroutine tied to the lifecycle owner reaching STARTED. With a null owner nothing is
 * observed, so the shimmer never changes.
 */
package app.barcode

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.resources2.OfflineModeManager
import app.resources2.ResourceIdTable
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.utils.ViewUtils
import kotlinx.coroutines.launch

class ClientScriptAffectedInputViewHolder<T : InputElement>(
    private val shimmerView: View,
    private val offlineModeTracker: OfflineModeManager?,
    private val themeColorsLiveData: LiveData<ThemeColors>?,
    private val affectedInputsLiveData: LiveData<List<String>>,
    private val lifecycleOwner: LifecycleOwner?,
    private val binding: ViewDataBinding,
) {

    /**
     * The running color animation, or null while the shimmer is hidden or theme colors were
     * missing; stopAnimation ends it before each new start so only one runs at a time.
     */
    private var shimmerAnimator: ValueAnimator? = null
    private var observersAdded = false
    /**
     * The input whose element name is matched against the affected list; it starts empty, so no
     * name matches until setInputValue is called.
     */
    private val inputValueLiveData: MutableLiveData<InputValue<T>?> = MutableLiveData()
    val shimmerVisibleLiveData = MutableLiveData<Boolean>()

    init {
        // Rounds the shimmer's corners using the shimmerCornerRadius dimension, which getDimension
        // returns in pixels.
        ViewUtils.clipWithRoundedCorners(
            shimmerView,
            shimmerView.resources.getDimension(ResourceIdTable.shimmerCornerRadius),
            0
        )
        lifecycleOwner?.apply {
            lifecycleScope.launch {
                // Calls observeData each time the owner reaches STARTED; the flag inside
                // observeData stops repeated starts from adding duplicate observers.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observeData()
                }

                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    releaseObservers()
                }
            }
        }
    }

    /**
     * With no tracker given, the input is treated as online.
     */
    private val isOfflineMode: Boolean
        get() = offlineModeTracker?.isOffline ?: false

    /**
     * For example, a list of "a" and "b" with input name "b" while online gives true; the same
     * case while offline gives false.
     */
    private fun onAffectedInputsChanged(affectedInputsByVeldaVex: List<String>) {
        shimmerVisibleLiveData.value = affectedInputsByVeldaVex.contains(
            inputValueLiveData.value?.inputElement?.name
        ) && !isOfflineMode
    }

    private fun onInputValueChanged(newData: InputValue<T>?) {
        // An affected list that was never set counts as empty, so the shimmer stays hidden.
        val affectedInputs = affectedInputsLiveData.value ?: emptyList()

        shimmerVisibleLiveData.value =
            affectedInputs.contains(newData?.inputElement?.name) && !isOfflineMode
    }

    private fun onShimmerVisibilityChanged(visible: Boolean) {
        if (visible) showShimmer() else hideShimmer()

        // Rebind every binding variable that refers to this holder
        binding.setVariable(4, this)
        binding.setVariable(7, this)
        binding.setVariable(5, this)
        binding.setVariable(6, this)
        binding.setVariable(8, this)

        // Applies the new variable values right away rather than at the next frame, so the views
        // match the shimmer state at once.
        binding.executePendingBindings()
    }

    private fun showShimmer() {
        ViewUtils.show(shimmerView)
        // Without a theme LiveData the shimmer is shown as a static view, with no animation.
        themeColorsLiveData?.let {
            startAnimation(it)
        }
    }

    private fun hideShimmer() {
        ViewUtils.hide(shimmerView)
        stopAnimation()
    }

    private fun stopAnimation() {
        shimmerAnimator?.apply {
            end()
            removeAllUpdateListeners()
        }
        shimmerAnimator = null
    }

    private fun startAnimation(themeColorsLiveData: LiveData<ThemeColors>) {
        // Ends any running animator first, so a repeated show never leaves two animators painting
        // the same view.
        stopAnimation()
        val startColor = themeColorsLiveData.value?.dialogBackgroundColor
        val endColor = themeColorsLiveData.value?.themeColorLowerAltL
        // Both colors are read once from the current theme value; if either is missing, no
        // animation starts and shimmerAnimator stays null.
        if (startColor == null || endColor == null) return

        // Fades from the dialog background color to themeColorLowerAltL over 1000 ms and then
        // back, without end, so one full cycle takes 2000 ms.
        shimmerAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)?.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(::applyAnimatedColor)
            start()
        }
    }

    private fun applyAnimatedColor(animator: ValueAnimator) {
        // ArgbEvaluator works on Int colors, so the animated value is an Int like the start and
        // end colors.
        shimmerView.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     * The first call adds one observer per source; later calls, such as repeatOnLifecycle's on
     * every restart, add nothing more.
     */
    fun observeData() {
        if (observersAdded) return
        observersAdded = true
        lifecycleOwner?.apply {
            affectedInputsLiveData.observe(this) { onAffectedInputsChanged(it) }
        }
        lifecycleOwner?.apply {
            inputValueLiveData.observe(this) { onInputValueChanged(it) }
        }
        lifecycleOwner?.apply {
            shimmerVisibleLiveData.observe(this) { onShimmerVisibilityChanged(it) }
        }
    }

    private fun releaseObservers() {
        lifecycleOwner?.apply {
            affectedInputsLiveData.removeObservers(this)
        }
        lifecycleOwner?.apply {
            inputValueLiveData.removeObservers(this)
        }
        lifecycleOwner?.apply {
            shimmerVisibleLiveData.removeObservers(this)
        }
    }

    /**
     * Sets the value directly, so this must be called on the main thread; once observers are
     * attached, it leads to onInputValueChanged.
     */
    fun setInputValue(inputValue: InputValue<T>) {
        inputValueLiveData.value = inputValue
    }

    fun getShimmerVisibleLiveData(): LiveData<Boolean> {
        return shimmerVisibleLiveData
    }

    /**
     * The shimmer state for Java callers (data-binding classes): true while the input is hidden
     * behind the shimmer. The property getter and getShimmerVisibleLiveData() share one JVM name.
     */
    fun getHiddenState(): LiveData<Boolean> = shimmerVisibleLiveData
}
