/*
 * Shows an alert that an app is blocked, with one button whose label and action both depend on an
 * optional redirect URL passed in the fragment arguments. newInstance stores that URL in the
 * argument bundle. onCreateDialog reads it to choose the button label. The click listener reads it
 * again at click time and either opens the URL through the injected UrlIntentFactory or finishes
 * every activity in the task.
 */
package com.zennetec.custom_properties

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.links.UrlIntentFactory
import app.resources.StringIds

class AppNotAllowedErrorDialogFragment : DialogFragment() {

    @Inject
    lateinit var clickListener: UrlIntentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onCreateDialog or any click, because the click
        // listener uses the lateinit clickListener field.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.alerts_blocked_app_title_dialog)
            .setMessage(R.string.alerts_dialog_app_blocked_message)
        // With no arguments bundle, no positive button is added at all. A non-empty URL gets the
        // store-labelled button, while a null or empty URL gets the close label.
        arguments?.let { argument ->
            argument.getString(EXTRAS_REDIRECT_KEY)?.takeIf { it.isNotEmpty() }?.let {
                builder.setPositiveButton(
                    R.string.alerts_dialog_app_blocked_button_open_play_store,
                    createClickListener()
                )
            } ?: run {
                builder.setPositiveButton(StringIds.actionClose, createClickListener())
            }
        }
        return builder.create().apply {
            this.window?.decorView?.textDirection = View.TEXT_DIRECTION_LOCALE
        }
    }

    fun createClickListener() =
        DialogInterface.OnClickListener { _, _ ->
            arguments?.let { argument ->
                val redirectUrl = argument.getString(EXTRAS_REDIRECT_KEY)
                if (redirectUrl.isNullOrEmpty()) {
                    requireActivity().finishAffinity()
                } else {
                    val intent = clickListener.createIntent(redirectUrl)
                    requireContext().startActivity(intent)
                }
            }
        }

    companion object {

        private const val EXTRAS_REDIRECT_KEY = "EXTRAS_REDIRECT_KEY"

        val tag: String = AppNotAllowedErrorDialogFragment::class.java.simpleName

        fun newInstance(redirectUrl: String?) = AppNotAllowedErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRAS_REDIRECT_KEY, redirectUrl)
            }
        }
    }
}
