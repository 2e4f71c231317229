package ui.calendarpicker

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Disposes the subscription when the effect leaves the composition.
 */
class WeekPickerDisposableEffect(
    private val disposable: Disposable,
) : DisposableEffectResult {
    /**
     * Called once the effect leaves composition; ends the subscription to stop further scrolls.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
