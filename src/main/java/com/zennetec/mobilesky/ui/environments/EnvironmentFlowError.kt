/*
 * Closed set of environment-flow failures, each a Throwable with an optional string resource for
 * the message to show. Most are singletons because they carry no data of their own.
 */
package com.zennetec.mobilesky.ui.environments

import com.zennetec.mobilesky.R

sealed class EnvironmentFlowError(
    val errorResource: Int?,
    val throwable: Throwable? = null
) : Throwable(throwable) {

    object HihopError : EnvironmentFlowError(com.zennetec.lang.R.string.common_mobile_hihop_error)

    object AddEnvironmentError : EnvironmentFlowError(R.string.instance_screen_environment_add_error)

    object UnsupportedVersionError : EnvironmentFlowError(com.zennetec.lang.R.string.common_err_unsupported_version)

    /**
     * Has no message resource; callers get the optional redirect url instead.
     */
    data class BlockedAppError(val redirectUrl: String?) : EnvironmentFlowError(null)

    object MissingUrlError : EnvironmentFlowError(R.string.environments_err_missing_url)

    object InsecureUrlError : EnvironmentFlowError(R.string.environments_err_insecure_url)

    /**
     * The only case that keeps an underlying cause, which is passed on to Throwable as its cause.
     */
    class InvalidUrlError(throwable: Throwable?) : EnvironmentFlowError(R.string.environments_err_invalid_url, throwable)

    object CannotFindEnvironmentError : EnvironmentFlowError(R.string.environments_err_cannot_find_environment)

    object CannotFindEnvironmentFromDeeplinkError : EnvironmentFlowError(R.string.environments_err_cannot_find_environment_from_deeplink)
}
