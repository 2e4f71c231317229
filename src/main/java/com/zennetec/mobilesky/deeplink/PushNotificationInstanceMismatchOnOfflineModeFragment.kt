/*
 * Informational dialog shown when a push notification targets another instance while offline. It
 * formats the instance name into the message and offers a single OK button. Both OK and dismissal
 * yield ON_CANCELLED, so no switch request is published. create() stores only the name, and
 * onStart colors the OK button once the dialog is shown.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.zennetec.mobilesky.R
import javax.inject.Inject
import app.locale.LocaleStringFormatter
import app.model.ThemeColors

class PushNotificationInstanceMismatchOnOfflineModeFragment : InternalLinkRoutingErrorDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Returns an empty string when the argument is missing, so formatting never receives null.
     */
    private fun getInstanceName()
            = safeArguments.getString(INSTANCE_NAME_ARG, "") ?: ""

    override fun getCustomTitle(): CharSequence? {
        return getString(R.string.deep_link_cross_instance_notification_offline_mode_title)
    }

    override fun getMessage(): CharSequence? {
        return LocaleStringFormatter.getStringFromResources(resources, R.string.deep_link_cross_instance_notification_offline_mode_message, getInstanceName())
    }

    override fun getPositiveButtonText(): CharSequence? {
        return getString(com.zennetec.lang.R.string.common_ok)
    }

    override fun getPositiveButtonListener(): DialogInterface.OnClickListener? {
        return DialogInterface.OnClickListener { _, _ ->
            resultBundle.putString(
                "error_result_key",
                "ON_CANCELLED"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Button views exist only after super.onStart has shown the dialog, so the color is
        // applied here rather than in onCreateDialog.
        val derived = dialog as AlertDialog
        derived.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(themeColors.positiveButtonTextColor)
    }

    companion object {

        fun create(instanceName: String): PushNotificationInstanceMismatchOnOfflineModeFragment {
            return PushNotificationInstanceMismatchOnOfflineModeFragment().apply {
                safeArguments = bundleOf(INSTANCE_NAME_ARG to instanceName)
            }
        }

        private const val INSTANCE_NAME_ARG = "instance_name_arg"
    }
}
