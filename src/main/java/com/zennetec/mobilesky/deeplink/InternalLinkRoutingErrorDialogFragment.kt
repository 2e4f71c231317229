/*
 * Base dialog for deep link routing errors: subclasses override the open getters, and
 * createDialogBuilder adds only the title, message and buttons whose text is non-null. The result
 * bundle starts as ON_CANCELLED in onCreateDialog, button listeners overwrite its keys, and
 * onDismiss posts it under deep_link_error_request_key to the activity's fragment manager.
 */
package com.zennetec.mobilesky.deeplink

import android.app.Dialog
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import app.resources2.AlertDialogFactory
import javax.inject.Inject

abstract class InternalLinkRoutingErrorDialogFragment : SafeArgsDaggerDialogFragment() {

    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * Set only in onCreateDialog, so listeners and onDismiss depend on that having run first.
     * Subclasses add keys to this bundle rather than replacing it.
     */
    lateinit var resultBundle: Bundle

    open fun getCustomTitle(): CharSequence? = null

    open fun getMessage(): CharSequence? = null

    open fun getPositiveButtonText(): CharSequence? = null
    open fun getPositiveButtonListener(): OnClickListener? = null

    open fun getNegativeButtonText(): CharSequence? = null
    open fun getNegativeButtonListener(): OnClickListener? = null

    open fun getNeutralButtonText(): CharSequence? = null
    open fun getNeutralButtonListener(): OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Dismissing without a button press reports a cancellation.
        resultBundle = bundleOf("error_result_key" to "ON_CANCELLED")
        return createDialogBuilder().create().apply { addRtlSupport() }
    }

    /**
     * AlertDialog runs a button's listener before dismissing, so the bundle sent here already
     * holds that button's keys. A back press or outside tap sends the initial ON_CANCELLED, and
     * nothing is posted when the fragment has no activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        activity?.supportFragmentManager?.setFragmentResult("deep_link_error_request_key", resultBundle)
        super.onDismiss(dialog)
    }

    open fun createDialogBuilder(): AlertDialog.Builder {
        // A LiveData with no value yet yields null, so the light theme is used.
        val isDark = isDark.value ?: false

        return AlertDialogFactory.ThemedAlertDialogBuilder(
                requireContext(),
                isDark
        ).apply {
            getCustomTitle()?.run {
                setCustomTitle(createCustomTitleView(
                    context = requireContext(),
                    title = toString()
                ))
            }
            getMessage()?.run(::setMessage)
            // A listener is attached only when its button text is non-null. A null listener still
            // adds the button, which then only dismisses the dialog.
            getPositiveButtonText()?.run {
                setPositiveButton(this, getPositiveButtonListener())
            }
            getNegativeButtonText()?.run {
                setNegativeButton(this, getNegativeButtonListener())
            }
            getNeutralButtonText()?.run {
                setNeutralButton(this, getNeutralButtonListener())
            }
        }
    }
}
