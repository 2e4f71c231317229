/*
 * Alert dialog that stores the error dialog theme in its arguments. Its positive button and cancel
 * both go through one dismissal path. A registered DismissCallback takes over that path
 * completely; otherwise the dialog closes itself and, if a TaskStackBuilder was supplied, starts
 * its activities.
 */
package com.zennetec.mobilesky.ui.dialogs;

import android.content.DialogInterface;

import androidx.core.app.TaskStackBuilder;

import app.resources2.StyleIds;

public class ErrorDialogFragment extends AlertDialogFragment {
  /**
   * Held only on this instance, not in the safe arguments like the dialog text.
   */
  TaskStackBuilder taskStackBuilder;

  public static ErrorDialogFragment newInstance(String title, String message) {
      return newInstanceWithTaskStack(title, message, null);
  }

    public static ErrorDialogFragment newInstanceWithTaskStack(String title, String message, TaskStackBuilder taskStackBuilder) {
        ErrorDialogFragment thisInstance = new ErrorDialogFragment();
        thisInstance.taskStackBuilder = taskStackBuilder;
        thisInstance.showDialog(null, title, message, null, StyleIds.ErrorDialogTheme);

        return thisInstance;
    }

    private DismissCallback dismissCallback;

    /**
     * With a callback set, the callback alone decides what happens: the dialog is not dismissed
     * here and the task stack is not started.
     */
    private void handleDismiss(DialogInterface dialogInterface) {
      if (dismissCallback != null) {
        dismissCallback.onDismissed(dialogInterface);
      } else {
        dialogInterface.dismiss();
        if (taskStackBuilder != null) taskStackBuilder.startActivities();
      }
    }

  @Override
  protected void onPositiveButtonClick(DialogInterface dialog, int which) {
      handleDismiss(dialog);
  }

  public interface DismissCallback {
    void onDismissed(DialogInterface dialog);
  }

  public void setDismissCallback(DismissCallback callback) {
    this.dismissCallback = callback;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
      handleDismiss(dialog);
  }
}
