/*
 * Builds an alert dialog from a DetailedError passed in the fragment's safe arguments. The title
 * and formatted message fill the dialog, and OK dismisses it. A neutral button that opens
 * StackTraceActivity appears only when there is a non-empty stack trace. newInstance stores the
 * error under the key that extractDetailedError reads back.
 */
package com.zennetec.mobilesky.ui.error

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.environments.StackTraceActivity
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import app.resources2.AlertDialogFactory
import javax.inject.Inject

open class DetailedErrorDialogFragment : SafeArgsDaggerDialogFragment() {

  @Inject
  lateinit var themedAlertDialog: AlertDialogFactory

  /**
   * Null when the argument is missing or is not a DetailedError; the dialog then has no title or
   * message and no stack trace button.
   */
  private val detailedError by lazy { safeArguments.extractDetailedError() }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val builder = themedAlertDialog.newBuilder(requireContext())
        .setTitle(detailedError?.getDetailTitle())
        .setMessage(detailedError?.formatMessage(resources))
        .setPositiveButton(R.string.common_ok) { _, _ ->
          dialog?.dismiss()
        }

    detailedError?.getStackTrace()?.let { stacktrace ->
      if (stacktrace.isNotEmpty()) {
        builder.setNeutralButton(getString(com.zennetec.mobilesky.R.string.debug_detailed_error_handler_button_stacktrace)) { _, _ ->
          StackTraceActivity.start(requireContext(), stacktrace)
        }
      }
    }

    return builder.create().apply { addRtlSupport() }
  }

  companion object {

    /**
     * Creates a new [DetailedErrorDialogFragment] instance with [DetailedError]
     */
    fun newInstance(detailedError: DetailedError): DetailedErrorDialogFragment =
        DetailedErrorDialogFragment().apply {
          safeArguments = Bundle().apply { putParcelable(ARG_DETAILED_ERROR, detailedError) }
        }
  }
}

private const val ARG_DETAILED_ERROR = "arg_detailed_error"

private fun Bundle.extractDetailedError(): DetailedError? =
    getParcelable<Parcelable>(ARG_DETAILED_ERROR) as? DetailedError
