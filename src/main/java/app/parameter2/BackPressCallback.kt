package app.parameter2

import androidx.activity.OnBackPressedCallback
import com.zennetec.mobilesky.parameter.ParameterViewModel

/**
 * Custom back press callback for the parameter page.
 *
 * Forwards back press events to the [ParameterViewModel].
 *
 * @param parameterViewModel The view model that will handle back press events
 */
class BackPressCallback(private val parameterViewModel: ParameterViewModel): OnBackPressedCallback(true) {

    /**
     * Registered enabled; every back press goes to the view model while enabled.
     */
    override fun handleOnBackPressed() = parameterViewModel.handleBackPress()

    /**
     * Disabling lets back presses fall through to the next callback or the activity.
     */
    fun setCallbackEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled

    }
}
