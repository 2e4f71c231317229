/*
 * Shows an error summary as an error-styled snackbar of at most three lines. When the error
 * reports additional details, the snackbar gets an action that opens DetailedErrorDialogFragment
 * through the given FragmentManager. The summary is resolved from the view's resources, so a
 * missing resource gives an empty message.
 */
package com.zennetec.mobilesky.ui.error

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.CustomSnackbar
import javax.inject.Inject
import app.snackbar2.StatusLevel
import app.model.ThemeColors

/**
 * Presents a DetailedError in two ways: as a snack bar and as an alert dialog
 */
class DetailedErrorPresenter @Inject constructor() {

  fun show(detailedError: DetailedError, view: View, fragmentManager: FragmentManager,
           themeColors: ThemeColors) {
    CustomSnackbar.makeFromText(
        message = detailedError.getSummary(view.resources),
        style = StatusLevel.ERROR,
        themeColors = themeColors
      )
      .setMaxLines(3)
      .apply {
        if (detailedError.getHasAdditionalDetails()) {
          setAction(R.string.parameter_screen_genai_action_message_text) {
            showDialog(detailedError, fragmentManager)
          }
        }
      }
      .show(view)
  }

  private fun showDialog(
    detailedError: DetailedError,
    fragmentManager: FragmentManager
  ) {
    val dialogFragment =
      DetailedErrorDialogFragment.newInstance(
        detailedError = detailedError
      )
    // The dialog is added with a null tag, so it cannot later be looked up by tag.
    dialogFragment.show(fragmentManager, null)
  }
}
