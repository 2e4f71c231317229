package app.snackbar2

import androidx.lifecycle.LiveData
import app.model.ThemeColors

/**
 * Exposes a loading state and error events.
 */
interface ObservableState {
    /**
     * LiveData that emits loading state changes.
     */
    val loadingState: LiveData<Boolean>

    /**
     * LiveData that emits error event colors.
     */
    val errorEvent: LiveData<ThemeColors>
}
