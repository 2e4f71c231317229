package datavisualization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/**
 * What happens on the tabs screen that decides whether the bottom tab bar is shown.
 */
enum class ScreenEvent {
    KeyboardOpen,
    KeyboardClosed,
    CustomMapParentFragmentAttached,
    CustomMapParentFragmentDetached,
}

/**
 * Whether the tabs screen shows its bottom bar (Visible) or gives the whole height to its content
 * (Hidden: the keyboard is open, or a custom map asked to hide the tabs).
 */
enum class DataVisualizationContractState {
    Visible,
    Hidden,
}

/**
 * Folds the screen events into the bottom bar state: Visible only while the keyboard is closed and
 * no custom map hid the tabs. A custom map shows the tabs with CustomMapParentFragmentAttached and
 * hides them with CustomMapParentFragmentDetached (TabEventHandler's Show / Hide). The state is
 * emitted only when it changes.
 */
class ScreenStateProvider @Inject constructor() {
    private var keyboardOpen = false
    private var hiddenByCustomMap = false
    private val state = MutableLiveData(DataVisualizationContractState.Visible)

    fun getState(): LiveData<DataVisualizationContractState> = state

    fun dispatch(event: ScreenEvent) {
        when (event) {
            ScreenEvent.KeyboardOpen -> keyboardOpen = true
            ScreenEvent.KeyboardClosed -> keyboardOpen = false
            ScreenEvent.CustomMapParentFragmentAttached -> hiddenByCustomMap = false
            ScreenEvent.CustomMapParentFragmentDetached -> hiddenByCustomMap = true
        }
        val newState = if (keyboardOpen || hiddenByCustomMap) {
            DataVisualizationContractState.Hidden
        } else {
            DataVisualizationContractState.Visible
        }
        if (state.value != newState) {
            state.value = newState
        }
    }
}
