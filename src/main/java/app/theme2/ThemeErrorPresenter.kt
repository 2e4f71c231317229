/*
 * Shows the theme error as a warning snackbar styled with the injected theme colours.
 */
package app.theme2

import android.view.View
import androidx.lifecycle.LiveData
import app.model.ThemeColors
import app.snackbar2.StatusLevel
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.CustomSnackbar
import javax.inject.Inject

class ThemeErrorPresenter @Inject constructor(
    private val themeColors: LiveData<ThemeColors>
) {
    private fun dismissSnackbar(snackbar: Snackbar) { }
    fun showError(view: View) {
        // themeColors.value is read once per call and is null if the LiveData has not been set
        // yet.
        CustomSnackbar.makeFromResId(R.string.settings_theme_error, StatusLevel.WARNING, themeColors.value)
            .setAction(com.zennetec.lang.R.string.common_ok) { snackbar -> dismissSnackbar(snackbar) }
            .withMarginRect(0, 0, 0, 0)
            .showIn(view)
    }
}
