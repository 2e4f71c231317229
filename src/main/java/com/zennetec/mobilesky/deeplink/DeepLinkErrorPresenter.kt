/*
 * Turns a deep-link or push-notification error into the matching dialog fragment and shows it on
 * the caller's FragmentManager. Each error subtype picks one dialog factory, whose create call
 * gets the fields carried by the error, and each dialog is shown under its own fixed tag. The
 * class holds no state, so the two show methods can be called in any order.
 */
package com.zennetec.mobilesky.deeplink

import androidx.fragment.app.FragmentManager
import javax.inject.Inject

/**
 * class that displayes matching error based on [DeepLinkError]
 */
class DeepLinkErrorPresenter @Inject constructor() {

    /**
     * Actions a dialog can report back by name; the feature-disable dialog stores the name of
     * ON_LOAD_EXTERNAL in its result bundle.
     */
    enum class DeepLinkAction {
        ON_CANCELLED, ON_LOAD_INTERNAL, ON_LOAD_EXTERNAL, ON_SWITCH_INSTANCE, ON_SWITCH_INSTANCE_PUSH_NOTIFICATION
    }

    fun showDeepLinkError(deepLinkError: DeepLinkError, fragmentManager: FragmentManager) {
        when (deepLinkError) {
            is DeepLinkError.InstanceMismatchError -> {
                // All five mismatch fields are passed on unchanged, and the three instance fields
                // may be null.
                InstanceMismatchDialogFragment.create(
                    innerUrl = deepLinkError.innerLinkUrl,
                    deepLinkUrl = deepLinkError.deepLinkUrl,
                    instanceId = deepLinkError.instanceId,
                    instanceUrl = deepLinkError.instanceUrl,
                    instanceName = deepLinkError.instanceName
                ).show(fragmentManager, INSTANCE_MISMATCH_TAG)
            }
            is DeepLinkError.ExternalLinkError -> {
                UniversalLinksExternalUrlErrorDialogFragment.create(deepLinkError.url)
                    .show(fragmentManager, UNIVERSAL_LINKS_EXTERNAL_URL_TAG)
            }
        }

    }

    fun showPushNotificationError(pushNotificationError: PushNotificationError, fragmentManager: FragmentManager) {
        // Offline-mode mismatches need only the instance name; every other error goes to the else
        // branch, whose cast assumes it is InstanceMismatch.
        if (pushNotificationError is PushNotificationError.OfflineModeMismatch) {
            PushNotificationInstanceMismatchOnOfflineModeFragment.create(pushNotificationError.instanceName)
                .show(fragmentManager, PUSH_NOTIFICATION_MISMATCH_ON_OFFLINE_MODE_TAG)
        } else {
            PushNotificationInstanceMismatchFragment.create(
                (pushNotificationError as PushNotificationError.InstanceMismatch).instanceName,
                pushNotificationError.pushNotification,
            ).show(fragmentManager, PUSH_NOTIFICATION_MISMATCH_TAG)
        }
    }

    /**
     * Fixed tags under which each dialog is added to the FragmentManager.
     */
    companion object {
        private const val INSTANCE_MISMATCH_TAG = "instance_mismatch_tag"
        private const val UNIVERSAL_LINKS_EXTERNAL_URL_TAG = "universal_links_external_url_tag"
        private const val PUSH_NOTIFICATION_MISMATCH_ON_OFFLINE_MODE_TAG = "push_notification_mismatch_on_offline_mode_tag"
        private const val PUSH_NOTIFICATION_MISMATCH_TAG = "push_notification_mismatch_tag"
    }
}
