/*
 * Closed set of navigation targets for the environment screens; only two variants carry data.
 */
package com.zennetec.mobilesky.ui.environments

sealed class EnvironmentsFlow {

    /**
     * Optional error to show with environment management; null by default.
     */
    data class LaunchEnvironmentManagementFlow(
        val validationError: Throwable? = null
    ) : EnvironmentsFlow()

    object LoadingFlow : EnvironmentsFlow()
    object LoginFlow : EnvironmentsFlow()
    object AddEnvironmentFlow : EnvironmentsFlow()
    object MainScreenFlow : EnvironmentsFlow()
    object OfflineFlow : EnvironmentsFlow()
    object FinishFlow : EnvironmentsFlow()
    object PinLockFlow : EnvironmentsFlow()
    object MamErrorFlow : EnvironmentsFlow()
    object BravoTecFlow : EnvironmentsFlow()
    object PreLoginFlow : EnvironmentsFlow()

    /**
     * The start screen, with a flag for showing the login status banner.
     */
    data class StartScreenFlow(val showLoginStatusBanner: Boolean) : EnvironmentsFlow()
}
