/*
 * Error dialog for a link that could not be routed, with a fixed title and message and a single OK
 * button placed in the negative slot. Both OK and dismissal publish ON_CANCELLED through the base
 * class.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.core.os.bundleOf
import com.zennetec.lang.R

class UniversalLinksExternalUrlErrorDialogFragment : InternalLinkRoutingErrorDialogFragment() {

    override fun getCustomTitle(): CharSequence? {
        return getString(R.string.common_error_loading_url)
    }

    override fun getMessage(): CharSequence? {
        return getString(R.string.common_link_routing_err)
    }

    /**
     * Only the negative text is overridden, so the builder adds just this one button.
     */
    override fun getNegativeButtonText(): CharSequence? {
        return getString(R.string.common_ok)
    }

    override fun getNegativeButtonListener(): DialogInterface.OnClickListener? {
        return DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
            resultBundle.putString(
                "error_result_key",
                "ON_CANCELLED"
            )
        }
    }

    companion object {

        fun create(url: String): UniversalLinksExternalUrlErrorDialogFragment
                = UniversalLinksExternalUrlErrorDialogFragment().apply {
            safeArguments = bundleOf(ARG_KEY_URL to url)
        }

        private const val ARG_KEY_URL = "arg_key_url"
    }
}
