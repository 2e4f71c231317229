package app.resources2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * Factory class that builds AlertDialog.Builder objects.
 *
 * We use this class to style alert dialogs based on the current app theme.
 */
open class AlertDialogFactory @Inject constructor(val isDark: LiveData<Boolean>) {

    /**
     * Builds an AlertDialog.Builder with current app theme.
     *
     * @param context The context you're creating this Alert Dialog in.
     * @param themedDialogStyleOptions The ThemedDialogStyleOptions you want to apply to your AlertDialog.Builder.
     * @return An AlertDialog.Builder with the selected ThemedDialogStyleOptions based on the context and current app theme.
     */
    open fun newBuilder(
        context: Context,
        themedDialogStyleOptions: ThemedDialogStyleOptions? = null
    ): AlertDialog.Builder =
        AlertDialog.Builder(
            context,
            if (isDark.value == true) {
                // A null options object or a null or false theme value falls back to the
                // non-destructive light style.
                if (themedDialogStyleOptions?.isDestructive == true) {
                    StyleIds.DIALOG_DARK_DESTRUCTIVE
                } else {
                    StyleIds.DIALOG_DARK
                }
            } else {
                if (themedDialogStyleOptions?.isDestructive == true) {
                    StyleIds.DIALOG_LIGHT_DESTRUCTIVE
                } else {
                    StyleIds.DIALOG_LIGHT
                }
            }
        )

    /**
     * An [AlertDialog.Builder] that is themed based on the current app theme.
     *
     * @constructor Creates a ThemedAlertDialogBuilder.
     *
     * @param context The context that the [AlertDialog.Builder] will be presented in.
     * @param isDark A Boolean that indicates the current app theme.
     */
    class ThemedAlertDialogBuilder(
        context: Context,
        isDark: Boolean
    ) : AlertDialog.Builder(
        context,
        if (isDark) {
            // Chooses the style once at construction; a later theme change does not restyle an
            // existing builder.
            StyleIds.DIALOG_DARK
        } else {
            StyleIds.DIALOG_LIGHT
        }
    )

    /**
     * A [MaterialAlertDialogBuilder] that is themed based on the current app theme.
     *
     * @constructor Creates a [ThemedMaterialDialogBuilder].
     *
     * @param context The context that the [MaterialAlertDialogBuilder] will be presented in.
     * @param isDark A Boolean that indicates the current app theme.
     */
    class ThemedMaterialDialogBuilder(
        context: Context,
        isDark: Boolean
    ) : MaterialAlertDialogBuilder(
        context,
        if (isDark) {
            // Uses the Material dialog styles, unlike the AppCompat styles chosen in newBuilder.
            StyleIds.MATERIAL_DIALOG_DARK
        } else {
            StyleIds.MATERIAL_DIALOG_LIGHT
        }
    )
}
