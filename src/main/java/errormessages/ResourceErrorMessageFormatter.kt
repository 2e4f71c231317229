/*
 * Turns each ErrorMessage case into its text from the context's string resources.
 */
package errormessages

import android.content.Context
import com.zennetec.mobilesky.R

/** Implementation of [ErrorMessageFormatter] that obtains the error messages from resources. */
class ResourceErrorMessageFormatter(
    private val context: Context,
) : ErrorMessageFormatter {

    override fun format(errorMessage: ErrorMessage): String =
        with(context.resources) {
            // This when has no else branch. Adding an ErrorMessage subclass stops this from
            // compiling until a string is mapped for it.
            when (errorMessage) {
                ErrorMessage.FocusFailed ->
                    getString(R.string.indoor_maps_error_failed_to_focus_on_place)
                ErrorMessage.UnexpectedError -> getString(R.string.indoor_maps_unexpected_error_occurred)
            }
        }
}
