/*
 * Turns login failures into a DetailedError that DetailedErrorPresenter shows with the current
 * theme colors. handleError and showGenericError both go through showError. The generic path
 * passes no throwable, which yields only the general summary and logs nothing. A non-null
 * throwable is first unwrapped from an EnvironmentFlowError when it has a cause, keeping that
 * error's message resource. It is then logged to Firebase Analytics and mapped by its type.
 */
package com.zennetec.mobilesky.ui.environments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.model.ThemeColors
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennetec.custom_properties.AppNotAllowedErrorDialogFragment
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.mobilesky.ui.error.DetailedErrorPresenter
import java.util.Date
import net.openid.appauth.AuthorizationException
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.HttpException

class LoginErrorReporter @Inject constructor(
    private val detailedErrorHandler: DetailedErrorPresenter,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val themeColors: Provider<ThemeColors>
) {

    fun showAppNotAllowedDialog(fragmentManager: FragmentManager, redirectUrl: String?) {
        AppNotAllowedErrorDialogFragment.newInstance(redirectUrl).show(
            fragmentManager,
            AppNotAllowedErrorDialogFragment.tag
        )
    }

    fun handleError(throwable: Throwable?, view: View, fragmentManager: FragmentManager) {
        showError(view, fragmentManager, throwable)
    }

    private fun showError(view: View, fragmentManager: FragmentManager, throwable: Throwable? = null) {
        detailedErrorHandler.show(
            toDetailedError(throwable),
            view,
            fragmentManager,
            themeColors.get()
        )
    }

    /**
     * Null inputs are stored as the literal text "null". The time is recorded as epoch
     * milliseconds in string form.
     */
    private fun logLoginError(errorMessage: String?, stackTrace: String?) {
        val bundle = Bundle().apply {
            putString("error_message", errorMessage ?: "null")
            putString("stack_trace", stackTrace ?: "null")
            putString("error_time", Date().time.toString())
        }
        firebaseAnalytics.logEvent("LoginError", bundle)
    }

    /**
     * The detail title joins the code and the class name; for example, an HTTP 503 gives "503 -
     * HttpException".
     */
    private fun buildDetailedError(throwable: Throwable, code: String, errorStringRes: Int): DetailedError {
        return DetailedError(
            summaryResId = errorStringRes,
            hasAdditionalDetails = true,
            detailTitle = "$code - ${throwable.javaClass.simpleName}",
            detailMessage = throwable.localizedMessage.orEmpty(),
            detailCause = throwable.cause?.localizedMessage,
            stackTrace = throwable.stackTrace
        )
    }

    fun showGenericError(view: View, fragmentManager: FragmentManager) {
        showError(view, fragmentManager)
    }

    private fun toDetailedError(throwable: Throwable?): DetailedError {
        val isFlowError = throwable is EnvironmentFlowError
        val errorStringRes = (throwable as? EnvironmentFlowError)?.errorResource
            ?: R.string.environments_login_error_snackbar_message_general

        // Example: an EnvironmentFlowError whose cause is an HttpException with code 404 is
        // unwrapped to that cause. It is shown with the flow error's own resource and the title
        // "404 - HttpException". A null throwable returns the summary-only error before anything
        // is logged.
        val actualThrowable = if (isFlowError && (throwable as EnvironmentFlowError).cause != null) {
            (throwable).cause
        } else {
            throwable
        } ?: return DetailedError(errorStringRes)

        // The stack trace frames are joined one per line, so the logged stack trace is readable.
        logLoginError(actualThrowable.localizedMessage, actualThrowable.stackTrace.joinToString("\n"))

        return when (actualThrowable) {
            is HttpException -> {
                when (actualThrowable.code()) {
                    // A 400 response gets its own unsupported-instance message with no details,
                    // ignoring any resource from an EnvironmentFlowError.
                    400 ->
                        DetailedError(
                            summaryResId = R.string
                                .environments_login_error_snackbar_message_unsupported_instance
                        )

                    else ->
                        buildDetailedError(
                            throwable = actualThrowable,
                            code = actualThrowable.code().toString(),
                            errorStringRes = errorStringRes
                        )
                }
            }

            is AuthorizationException ->
                buildDetailedError(
                    throwable = actualThrowable,
                    code = actualThrowable.error.toString(),
                    errorStringRes = errorStringRes
                )

            else ->
                DetailedError(
                    summaryResId = errorStringRes,
                    hasAdditionalDetails = true,
                    detailTitle = actualThrowable.javaClass.simpleName,
                    detailMessage = actualThrowable.localizedMessage.orEmpty(),
                    detailCause = actualThrowable.cause?.localizedMessage,
                    stackTrace = actualThrowable.stackTrace
                )
        }
    }

    companion object
}
