/*
 * Asks the user to confirm a write-back action, using the confirmation text and button labels
 * carried by the action's redirection. newInstance wraps the action into the arguments and shows
 * the dialog, and onAttach resolves the listener from the parent fragment or host activity.
 * onCreateDialog builds the alert and hooks button ripples to the show event, and onStart then
 * sets the button text colors from the theme LiveData. Confirming reports the action's metadata id
 * and name with the shortened label through onActionConfirmed, then hands over the action itself
 * through onWriteBackConfirmed.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.PickerThemeHelper.RippleHelper;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

import javax.inject.Inject;

import app.resources2.AlertDialogFactory;

import app.model.ThemeColors;

/**
 * AlertDialog that shows the confirmation text of a write-back action's redirection.
 */
public class ActionConfirmationDialog extends SafeArgsDaggerDialogFragment {
    public static final String TAG = ActionConfirmationDialog.class.getSimpleName();
    @Inject
    AlertDialogFactory dialogBuilder;
    @Inject
    LiveData<ThemeColors> themeLive;

    /**
     * Set in onAttach; the positive button reads it through the captured instance and skips both
     * callbacks when it is null.
     */
    @SuppressWarnings("WeakerAccess")
    private ActionConfirmationDialogListener listener;

    /**
     * The public no-argument constructor lets the fragment manager recreate the dialog; all its
     * data comes back from the safe arguments.
     */
    public ActionConfirmationDialog() {
    }

    /**
     * Cuts labels longer than 12 characters to their first 12 plus an ellipsis, e.g. "Confirm and
     * send" becomes "Confirm and …"; shorter labels and null pass through.
     */
    private String truncateLabel(@Nullable final String label) {
        String labelsFormated = label;
        int classCastExceptionLength = 12;
        if (label != null && label.length() > classCastExceptionLength) {
            labelsFormated = label.substring(0, classCastExceptionLength) + "\u2026";
        }
        return labelsFormated;
    }

    /**
     * Returns null when no arguments exist; onCreateDialog then fails with "Redirection not
     * found".
     */
    private ActionManager.WriteBackAction getWriteBackAction() {
        Bundle args = getSafeArguments();
        if (args == null) {
            return null;
        }
        return Parcels.unwrap(args.getParcelable("writeBackAction"));
    }

    /**
     * Returns nothing; the dialog is shown at once under TAG, so callers reach it only through the
     * fragment manager.
     */
    public static void newInstance(@NotNull FragmentManager fm, @NotNull ActionManager.WriteBackAction writeBackAction) {
        ActionConfirmationDialog instance = new ActionConfirmationDialog();

        Bundle args = new Bundle();
        args.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));

        instance.setSafeArguments(args);
        instance.show(fm, TAG);
    }

    /**
     * Get handle of the instance that invoked the dialog
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Get the fragment that started this dialog
        Fragment parentFragment = this.getParentFragment();
        // A parent fragment implementing the listener takes precedence over the activity; if
        // neither implements it, attaching throws.
        if (parentFragment instanceof ActionConfirmationDialogListener) {
            listener = (ActionConfirmationDialogListener) parentFragment;
        } else if (context instanceof ActionConfirmationDialogListener) {
            // fallback to the hosting activity
            listener = (ActionConfirmationDialogListener) context;
        } else {
            throw new RuntimeException("Listener not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        final ActionManager.WriteBackAction writeBackAction = getWriteBackAction();

        // The redirection supplies the message and both labels, so without it no dialog can be
        // built.
        Redirection redirection = writeBackAction != null ? writeBackAction.getRedirection() : null;
        if (redirection == null) {
            throw new RuntimeException("Redirection not found");
        }

        ActionConfirmationDialog that = ActionConfirmationDialog.this;
        // newBuilder receives null as its second argument, and no title is set; the dialog shows
        // only the redirection's confirmation text.
        Dialog dialog = dialogBuilder.newBuilder(context, null)
                .setMessage(redirection.getConformationText())
                .setPositiveButton(truncateLabel(redirection.getConfirmLabel()), (dialog_, id) -> {
                    if (that.listener != null) {
                        // Id and name start as empty strings and keep those values when the action
                        // carries no metadata.
                        String actionMetaId = "";
                        String actionMetaName = "";
                        ActionMetadataModel actionData = writeBackAction.getActionMetadata();
                        if (actionData != null) {
                            actionMetaId = actionData.getId();
                            actionMetaName = actionData.getName();
                        }
                        // onActionConfirmed is called before onWriteBackConfirmed, receiving the
                        // same truncated label shown on the button.
                        that.listener.onActionConfirmed(actionMetaId, actionMetaName, truncateLabel(redirection.getConfirmLabel()));
                        that.listener.onWriteBackConfirmed(writeBackAction);
                    }
                    dialog_.dismiss();
                })
                .setNegativeButton(truncateLabel(redirection.getCancelLabel()), (dialog_, id) -> dialog_.dismiss())
                .create();
        // The locale text direction is set only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        // Ripple backgrounds need the buttons, which exist only after show; the theme is read at
        // that moment, so a null value leaves the default backgrounds.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (themeLive.getValue() != null) {
                    AlertDialog dialog = (AlertDialog) dialogInterface;

                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    RippleHelper.applyRippleBackground(positiveButton, themeLive.getValue());

                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    RippleHelper.applyRippleBackground(negativeButton, themeLive.getValue());
                }
            }
        });

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so both buttons exist by this point; the positive text
        // takes the theme's positive color and the negative text its default color.
        if (getDialog() instanceof AlertDialog && themeLive.getValue() != null) {
            AlertDialog alertDialog = (AlertDialog) getDialog();
            // Without a theme value the buttons keep their default text colors.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeLive.getValue().getPositiveColor());
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeLive.getValue().getDefaultColor());
        }
    }

    public interface ActionConfirmationDialogListener {
        void onWriteBackConfirmed(@NotNull ActionManager.WriteBackAction writeBackAction);

        void onActionConfirmed(@NotNull String actionMetaId, @NotNull String actionMetaName, @NotNull String writebackActionName);
    }
}
