/*
 * Turns a Throwable into a DetailedError and hands it to the injected presenter along with the
 * current theme colours. Each non-null throwable is first logged to Firebase Analytics. HTTP and
 * authorization failures get their code put in front of the detail title. HTTP 400 maps to a fixed
 * unsupported-instance message with no details, and null gives only the generic message.
 */
package app.ui.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.mobilesky.ui.error.DetailedErrorPresenter
import app.model.ThemeColors
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import net.openid.appauth.AuthorizationException
import retrofit2.HttpException

class DetailedErrorReporter @Inject constructor(
    private val detailedErrorHandler: DetailedErrorPresenter,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val themeColors: Provider<ThemeColors>
) {

    fun toDetailedError(throwable: Throwable?): DetailedError {
        // A null throwable is not logged, and the generic message comes back with no details.
        if (throwable == null) {
            return DetailedError(R.string.settings_device_registration_error_message)
        } else {
            // contentToString renders the frames as one bracketed, comma-separated string.
            logError(throwable.localizedMessage, throwable.stackTrace.contentToString())
        }
        return when (throwable) {
            is HttpException -> if (throwable.code() == 400) {
                DetailedError(R.string.environments_login_error_snackbar_message_unsupported_instance)
            } else {
                toDetailedErrorWithCode(throwable, throwable.code().toString())
            }
            is AuthorizationException -> toDetailedErrorWithCode(throwable, throwable.code.toString())
            else -> DetailedError(
                R.string.settings_device_registration_error_message,
                hasAdditionalDetails = true,
                detailTitle = throwable.javaClass.simpleName,
                detailMessage = throwable.localizedMessage.orEmpty(),
                detailCause = throwable.cause?.localizedMessage,
                stackTrace = throwable.stackTrace
            )
        }
    }

    /**
     * The title joins the code and the class's simple name, for example "401 -
     * AuthorizationException". A null localized message becomes an empty string, while a missing
     * cause leaves detailCause null.
     */
    fun toDetailedErrorWithCode(throwable: Throwable, code: String): DetailedError {
        return DetailedError(
            R.string.settings_device_registration_error_message,
            hasAdditionalDetails = true,
            detailTitle = "$code - ${throwable.javaClass.simpleName}",
            detailMessage = throwable.localizedMessage.orEmpty(),
            detailCause = throwable.cause?.localizedMessage,
            stackTrace = throwable.stackTrace
        )
    }

    fun showError(
        view: View,
        fragmentManager: FragmentManager,
        throwable: Throwable?
    ) {
        detailedErrorHandler.show(
            detailedError = toDetailedError(throwable),
            view = view,
            fragmentManager = fragmentManager,
            themeColors = themeColors.get()
        )
    }

    /** Shows the error details for [throwable]. */
    fun showErrorDialog(throwable: Throwable, view: View, fragmentManager: FragmentManager) =
        showError(view, fragmentManager, throwable)

    /**
     * Records one analytics event holding the message, the stack-trace text and the current epoch
     * time in milliseconds; null values are stored as the literal text "null".
     */
    fun logError(errorMessage: String?, stackTrace: String?) {
        val params = Bundle()
        params.putString("error_message", errorMessage ?: "null")
        params.putString("stack_trace", stackTrace ?: "null")
        params.putString("error_time", Date().time.toString())

        firebaseAnalytics.logEvent("SettingsDeviceRegistrationCheckError", params)
    }
}
