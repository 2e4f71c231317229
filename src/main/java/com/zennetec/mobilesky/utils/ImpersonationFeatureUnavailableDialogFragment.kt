package com.zennetec.mobilesky.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.locale.LocaleStringFormatter
import com.zennetec.lang.R

/**
 * Tells the user that a feature (a settings screen, the chat launcher...) cannot be used while
 * impersonating another user. The feature's name is the title; OK closes the dialog.
 */
class ImpersonationFeatureUnavailableDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val featureName = arguments?.getString(ARG_FEATURE_NAME).orEmpty()
        return AlertDialog.Builder(context)
            .setTitle(featureName)
            .setMessage(
                LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.environments_impersonation_feature_unsupported,
                    featureName
                )
            )
            .setPositiveButton(R.string.common_ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        private const val ARG_FEATURE_NAME = "feature_name"

        /** The feature is given as a string resource id (its name). */
        @JvmStatic
        fun newInstance(context: Context, featureNameResId: Int): ImpersonationFeatureUnavailableDialogFragment =
            newInstance(context, context.getString(featureNameResId))

        @JvmStatic
        fun newInstance(context: Context, featureName: String?): ImpersonationFeatureUnavailableDialogFragment =
            ImpersonationFeatureUnavailableDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_FEATURE_NAME, featureName) }
            }
    }
}
