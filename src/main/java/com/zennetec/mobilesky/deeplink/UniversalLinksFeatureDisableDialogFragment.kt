/*
 * Error dialog shown when the universal-link feature is off, offering to view the link on the
 * mobile web or to cancel. Its text comes from string resources, and only the positive button
 * writes a result: the name of ON_LOAD_EXTERNAL and a URL from the fragment's arguments, both put
 * into the inherited resultBundle.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import com.zennetec.mobilesky.R
import com.zennetec.lang.R as LangR

class UniversalLinksFeatureDisableDialogFragment : InternalLinkRoutingErrorDialogFragment() {

    override fun getCustomTitle(): CharSequence =
        getString(R.string.deep_link_internal_link_routing_error_dialog_ulink_disabled_title)

    override fun getMessage(): CharSequence =
        getString(R.string.deep_link_internal_link_routing_error_dialog_ulink_disabled_error_message)

    override fun getPositiveButtonText(): CharSequence =
        getString(LangR.string.common_view_on_mobile_web_dialog)

    override fun getNegativeButtonText(): CharSequence =
        getString(LangR.string.common_cancel)

    override fun getPositiveButtonListener(): DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { _, _ ->
                resultBundle.putString(ERROR_RESULT_KEY, DeepLinkErrorPresenter.DeepLinkAction.ON_LOAD_EXTERNAL.name)
                // The URL is read from the arg_key_url argument; if the fragment was created
                // without it, getString gives null and null goes into the bundle.
                resultBundle.putString(EXTERNAL_URL, safeArguments.getString(ARG_KEY_URL))
            }

    companion object {
        private const val ERROR_RESULT_KEY = "error_result_key"
        private const val EXTERNAL_URL = "external_url_key"
        private const val ARG_KEY_URL = "arg_key_url"
    }
}
