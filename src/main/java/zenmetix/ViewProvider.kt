package zenmetix

import android.view.View

/**
 * Mark classes that can provide a View.
 */
fun interface ViewProvider {
    /**
     * May return null when no view is available.
     */
    fun getView(): View?
}
