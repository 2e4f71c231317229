/*
 * Dialog shown when a push notification belongs to another instance, offering to change instance
 * or cancel. create() stores the instance name and the PushNotification in safeArguments. The
 * message formats the name, and the positive listener copies the notification into the shared
 * resultBundle that the base class publishes on dismiss. onStart recolors the buttons once the
 * dialog exists.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.notifications.PushNotification
import javax.inject.Inject
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

class PushNotificationInstanceMismatchFragment : InternalLinkRoutingErrorDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Returns an empty string when the argument is absent, so the message formatter never receives
     * null.
     */
    private fun getInstanceName()
            = safeArguments.getString(INSTANCE_NAME_ARG, "") ?: ""

    private fun getPushNotification()
            = safeArguments.getParcelable<PushNotification>(PUSH_NOTIFICATION_ARG)

    override fun getCustomTitle(): CharSequence? {
        return getString(R.string.common_cross_instance_change_title)
    }

    override fun getMessage(): CharSequence? {
        return LocaleStringFormatter.getStringFromResources(resources, R.string.common_cross_instance_notification_change_instance_message, getInstanceName())
    }

    override fun getPositiveButtonText(): CharSequence? {
        return getString(R.string.common_cross_instance_notification_change)
    }

    /**
     * Records ON_SWITCH_INSTANCE_PUSH_NOTIFICATION together with the stored notification, so the
     * result carries the notification itself rather than a URL.
     */
    override fun getPositiveButtonListener(): DialogInterface.OnClickListener? {
        return DialogInterface.OnClickListener { _, _ ->
            resultBundle.putString(
                "error_result_key",
                "ON_SWITCH_INSTANCE_PUSH_NOTIFICATION"
            )
            resultBundle.putParcelable(
                    "error_push_notification_key",
                    getPushNotification()
            )
        }
    }

    override fun getNegativeButtonText(): CharSequence? {
        return getString(R.string.common_cancel)
    }

    /**
     * Writes ON_CANCELLED, the same value onCreateDialog sets, so pressing Cancel and dismissing
     * without a button give identical results.
     */
    override fun getNegativeButtonListener(): DialogInterface.OnClickListener? {
        return DialogInterface.OnClickListener { _, _ ->
            resultBundle.putString(
                "error_result_key",
                "ON_CANCELLED"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast matches onCreateDialog, which returns the AlertDialog built by
        // createDialogBuilder. Button views exist only once the dialog is shown, which
        // super.onStart does, so the colors are applied here.
        val derived = dialog as AlertDialog
        derived.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(themeColors.positiveButtonTextColor)
        derived.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(themeColors.positiveButtonTextColor)
    }

    companion object {

        fun create(
                instanceName: String,
                pushNotification: PushNotification
        ): PushNotificationInstanceMismatchFragment {
            return PushNotificationInstanceMismatchFragment().apply {
                safeArguments = bundleOf(
                        INSTANCE_NAME_ARG to instanceName,
                        PUSH_NOTIFICATION_ARG to pushNotification
                )
            }
        }

        private const val INSTANCE_NAME_ARG = "instance_name_arg"
        private const val PUSH_NOTIFICATION_ARG = "push_notification_arg"
    }
}
