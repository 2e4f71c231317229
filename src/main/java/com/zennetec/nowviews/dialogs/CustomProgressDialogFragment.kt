/*
 * Shows a progress dialog whose message comes from the safe arguments bundle. newInstance stores
 * the message under "dialog_custom_message" along with the cancelable flag, and show adds the
 * fragment in a transaction. onCreateDialog then inflates the binding, colors it from the
 * application's state when that state is present, sets the message and builds the AlertDialog. The
 * binding exists only between onCreateDialog and onDismiss, so messageText, binding and setMessage
 * work only in that window.
 */
package com.zennetec.nowviews.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zennetec.nowviews.safeArgs.SafeArgsDialogFragment
import app.snackbar2.ObservableState
import app.snackbar2.StyleRes
import app.databinding2.LayoutDataBinding
import app.ui.util.DialogUtils

class CustomProgressDialogFragment : SafeArgsDialogFragment() {

    /**
     * Non-null only from onCreateDialog until onDismiss.
     */
    private var _binding: LayoutDataBinding? = null

    val messageText: CharSequence?
        get() = binding.title.text

    /**
     * Throws NullPointerException if read before onCreateDialog or after onDismiss.
     */
    val binding: LayoutDataBinding
        get() = _binding!!

    private fun updateMessageVisibility() {
        binding.title.apply {
            // A null, empty or whitespace-only message hides the title; for example "  " gives
            // GONE.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Does nothing unless the application implements ObservableState and its errorEvent holds a
     * value, which supplies the background, spinner tint and title colors.
     */
    private fun applyThemeColors() {
        (activity?.application as? ObservableState)?.errorEvent?.value?.let { themeColors ->
            binding.container.setBackgroundColor(themeColors.dialogBackgroundColor)
            binding.progress.indeterminateDrawable.setTint(themeColors.progressIndicatorColor)
            binding.title.setTextColor(themeColors.dialogTitleColor)
        }
    }

    fun show(activity: FragmentActivity): CustomProgressDialogFragment =
        apply {
            activity.supportFragmentManager.beginTransaction().apply {
                // commitAllowingStateLoss lets the add commit even after the activity saved its
                // state, at the cost of it being dropped on restore.
                add(this@CustomProgressDialogFragment, "CustomProgressDialogFragment")
                commitAllowingStateLoss()
            }
        }

    @Suppress("unused")
    fun setMessage(newMessage: String?) {
        // Null becomes the empty string, which updateMessageVisibility then hides.
        binding.title.text = newMessage ?: ""
        updateMessageVisibility()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Inflated before applyThemeColors and setMessage, because both read binding.
        _binding = LayoutDataBinding.inflate(LayoutInflater.from(context))

        applyThemeColors()

        // A missing key yields null, which hides the title.
        setMessage(getSafeArguments().getString("dialog_custom_message"))
        return AlertDialog.Builder(requireContext(), StyleRes.progressDialogTheme)
            .setView(binding.root)
            .setCancelable(false)
            .create()
            .apply { DialogUtils.applyStyle(this) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Later reads of binding throw until the next onCreateDialog.
        _binding = null
    }

    companion object {
        /**
         * Returns a new instance of CustomProgressDialogFragment.
         */
        @JvmStatic
        fun newInstance(
            message: String,
            isCancelable: Boolean = false
        ): CustomProgressDialogFragment {
            return CustomProgressDialogFragment().apply {
                this.setSafeArguments(Bundle().apply {
                    putString("dialog_custom_message", message)
                })
                this.isCancelable = isCancelable

            }
        }
    }
}
