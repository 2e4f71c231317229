/*
 * Turns cross-instance input, either a deep link or a push notification, into a SwitchResult.
 * route dispatches on the input's subtype. Each branch looks up a stored environment through
 * EnvironmentRepository, then checks the RestClient's isSecureConnection flag, and builds a
 * BravoTecReason only if both steps pass. The lookup runs before the flag check, so an unknown
 * target is reported whatever the flag says. No state is kept between calls.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * Converts cross-instance input into router results
 */
class CrossInstanceRouter @javax.inject.Inject constructor(
    private val serviceNow: RestClient,
    private val environmentRepository: EnvironmentRepository,
) {

    /**
     * Possible results of cross instance routing
     */
    sealed interface SwitchResult {
        /**
         * Marks results that stop a switch; NullNotificationResult does not implement it, so
         * callers matching on FailureResult will not catch it.
         */
        sealed interface FailureResult: SwitchResult
        object UnresolvedDeepLinkResult : SwitchResult.FailureResult
        data class OfflineError(val instanceNickname: String) : SwitchResult.FailureResult
        object UnknownInstanceResult: SwitchResult.FailureResult
        object NullNotificationResult: SwitchResult

        /**
         * Holds the fields shared by the two results that carry a switch request.
         */
        sealed class BravoTecBase(
            val instanceId: String,
            val instanceNickname: String,
        ): SwitchResult

        class DeepLinkSwitch(
            instanceId: String,
            instanceNickname: String,
            val deepLinkReason: BravoTecReason.DeepLink,
        ): BravoTecBase(instanceId, instanceNickname)

        /**
         * Takes its instanceId from the notification itself rather than from a separate parameter.
         */
        class PushNotificationSwitch(
            instanceNickname: String,
            val pushNotification: PushNotification,
            val bravoTecReason: BravoTecReason.Notification,
        ): BravoTecBase(pushNotification.instanceId, instanceNickname)
    }

    /**
     * Router main method
     */
    fun route(crossInstanceData: CrossInstanceData): SwitchResult {
        // Used as an expression with no else branch, so the compiler requires every
        // CrossInstanceData subtype to be handled here.
        return when (crossInstanceData) {
            is CrossInstanceData.DeepLinkData -> routeDeepLink(crossInstanceData)
            is CrossInstanceData.PushNotificationData -> routePushNotification(crossInstanceData)
        }
    }

    private fun routeDeepLink(data: CrossInstanceData.DeepLinkData): SwitchResult {

        // The environment is keyed by the link's instanceUrl; a miss returns
        // UnresolvedDeepLinkResult before the connection flag is read.
        val target = environmentRepository
            .getStoredEnvironment(data.instanceUrl)
            ?.toModel()
            ?: return SwitchResult.UnresolvedDeepLinkResult

        if (serviceNow.isSecureConnection) {
            return SwitchResult.OfflineError(data.instanceNickname)
        }

        // The instance id and nickname come from the input, while alias, URL, SSO id and
        // local-login flag come from the stored environment.
        return SwitchResult.DeepLinkSwitch(
            instanceId = data.instanceId,
            instanceNickname = data.instanceNickname,
            deepLinkReason = BravoTecReason.DeepLink(
                alias = target.name,
                url = target.url,
                ssoUrlId = target.forceSsoId,
                isLocalAuthAllowed = target.isForceLocalLogin,
                environment = target,
                intentList = data.intentList,
            )
        )
    }

    private fun routePushNotification(data: CrossInstanceData.PushNotificationData): SwitchResult {
        val pushNotification = data.pushNotification ?: return SwitchResult.NullNotificationResult

        // The environment is looked up by alias using the notification's instanceId, whereas deep
        // links use the URL.
        val target = environmentRepository.findEnvironmentByAlias(
            pushNotification.instanceId
        ) ?: return SwitchResult.UnknownInstanceResult

        if (serviceNow.isSecureConnection) {
            return SwitchResult.OfflineError(data.instanceNickname)
        }

        // isForceAuth is always false for notification switches.
        return SwitchResult.PushNotificationSwitch(
            instanceNickname = data.instanceNickname,
            pushNotification = pushNotification,
            bravoTecReason = BravoTecReason.Notification(
                environment = target,
                isForceAuth = false,
                intents = data.intentList,
            )
        )
    }
}
