/*
 * Shows the error raised when a deep link belongs to a different instance, and offers to switch
 * instance, open the link externally, or cancel. create() stores the two URLs and the instance
 * details in safeArguments, and the overridden getters read them back when the base class builds
 * the dialog. Each button listener only writes outcome keys into the inherited resultBundle, which
 * the base class publishes when the dialog is dismissed.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import androidx.core.os.bundleOf
import com.zennetec.lang.R
import app.locale.LocaleStringFormatter

class InstanceMismatchDialogFragment : InternalLinkRoutingErrorDialogFragment() {

    override fun getMessage(): CharSequence {
        return LocaleStringFormatter.getStringFromResources(
                resources,
                R.string.common_internal_link_routing_error_dialog_instance_switch_error_message,
                safeArguments.getString(ARG_KEY_INSTANCE_NAME)
        )
    }

    override fun getPositiveButtonText(): CharSequence {
        return getString(R.string.common_login)
    }

    /**
     * Pressing the button records ON_SWITCH_INSTANCE plus the target instance's id, URL and name
     * and the deep link URL. Instance values passed to create() as null are stored as null under
     * their keys.
     */
    override fun getPositiveButtonListener(): OnClickListener {
        return OnClickListener { _: DialogInterface, _: Int ->

            resultBundle.putString(
                    "error_result_key",
                    "ON_SWITCH_INSTANCE"
            )
            resultBundle.putString(
                    "error_environment_id_key",
                    safeArguments.getString(ARG_KEY_INSTANCE_ID)
            )
            resultBundle.putString(
                    "error_environment_url_key",
                    safeArguments.getString(ARG_KEY_INSTANCE_URL)
            )
            resultBundle.putString(
                    "error_environment_name_key",
                    safeArguments.getString(ARG_KEY_INSTANCE_NAME)
            )
            resultBundle.putString(
                    "switch_instance_url_key",
                    safeArguments.getString(ARG_KEY_DEEP_LINK_URL)
            )
        }
    }

    override fun getNegativeButtonText(): CharSequence {
        return getString(R.string.common_view_on_mobile_web_dialog)
    }

    /**
     * Records ON_LOAD_EXTERNAL with the inner URL, not the deep link URL, as the address to open.
     */
    override fun getNegativeButtonListener(): OnClickListener {
        return OnClickListener { _: DialogInterface, _: Int ->
            resultBundle.putString(
                    "error_result_key",
                    "ON_LOAD_EXTERNAL"
            )
            resultBundle.putString(
                    "external_url_key",
                    safeArguments.getString(ARG_KEY_INNER_URL)
            )
        }
    }

    /**
     * No neutral listener is overridden, so the base builder attaches null and pressing Cancel
     * just dismisses the dialog, leaving the default ON_CANCELLED result.
     */
    override fun getNeutralButtonText(): CharSequence {
        return getString(R.string.common_cancel)
    }

    companion object {

        /**
         * The instance id, URL and name may be null, while both URLs are required. Each value is
         * read back in this class under the same private key it is stored with here.
         */
        fun create(
                innerUrl: String,
                deepLinkUrl: String,
                instanceId: String?,
                instanceUrl: String?,
                instanceName: String?
        ): InstanceMismatchDialogFragment {
            return InstanceMismatchDialogFragment().apply {
                safeArguments = bundleOf(
                        ARG_KEY_INNER_URL to innerUrl,
                        ARG_KEY_DEEP_LINK_URL to deepLinkUrl,
                        ARG_KEY_INSTANCE_ID to instanceId,
                        ARG_KEY_INSTANCE_URL to instanceUrl,
                        ARG_KEY_INSTANCE_NAME to instanceName
                )
            }
        }

        private const val ARG_KEY_INNER_URL = "arg_key_inner_url"
        private const val ARG_KEY_DEEP_LINK_URL = "arg_key_deep_link_url"
        private const val ARG_KEY_INSTANCE_ID = "arg_key_instance_id"
        private const val ARG_KEY_INSTANCE_URL = "arg_key_instance_url"
        private const val ARG_KEY_INSTANCE_NAME = "arg_key_instance_name"
    }
}
