package dialogs

import androidx.annotation.StyleRes
import com.zennetec.mobilesky.R

/**
 * Alert dialog themes for the app's light and dark modes.
 */
object DialogStyles {
    @StyleRes
    val darkDialogTheme: Int = R.style.DarkAlertDialogTheme

    @StyleRes
    val defaultDialogTheme: Int = R.style.AlertDialogTheme
}
