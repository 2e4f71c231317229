/*
 * Shows a themed confirmation alert for a write-back action, taking its title, message and button
 * labels from the fragment arguments. newInstance packs the action and the optional texts into the
 * arguments and shows the dialog at once. onAttach then resolves the listener from the parent
 * fragment or the host activity. onCreateDialog unpacks the action, builds the dialog and styles
 * its buttons once it is shown. Confirming passes the same action back through
 * onWriteBackConfirmed, while cancelling only dismisses.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.PickerThemeHelper.RippleHelper;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

import javax.inject.Inject;

import app.resources2.AlertDialogFactory;

import app.model.AlertDialogThemerKt;
import app.model.ThemeColorsProvider;

public class ActionConfirmationAttachment extends AlertDialogFragment {
    public static final String TAG = ActionConfirmationAttachment.class.getSimpleName();

    @Inject
    AlertDialogFactory dialogBuilder;
    @Inject
    ThemeColorsProvider buttonColors;
    @Inject
    LiveData<Boolean> darkModeLive;

    /**
     * Set in onAttach, which runs before onCreateDialog; the positive button still checks it for
     * null before calling it.
     */
    @SuppressWarnings("WeakerAccess")
    private ActionConfirmationAttachmentListener listener;

    /**
     * Labels longer than 12 characters keep their first 12 and gain an ellipsis, so "Confirm and
     * send" (16 characters) becomes "Confirm and …"; a label of 12 characters or fewer, or null,
     * is returned unchanged.
     */
    private String truncateLabel(final String label) {
        String labelsFormated = label;
        int classCastExceptionLength = 12;
        if (label != null && label.length() > classCastExceptionLength) {
            labelsFormated = label.substring(0, classCastExceptionLength) + "\u2026";
        }
        return labelsFormated;
    }

    /**
     * Returns null when no arguments are set, which onCreateDialog turns into a failure for a
     * missing redirection.
     */
    private ActionManager.WriteBackAction getWriteBackAction() {
        Bundle args = getSafeArguments();
        if (args == null) {
            return null;
        }
        return Parcels.unwrap(args.getParcelable("writeBackAction"));
    }

    /**
     * Only non-null strings and a non-zero theme are stored, so a text left out reads back as null
     * from getString in onCreateDialog. The dialog is shown right away under TAG, and the returned
     * instance has already been handed to the fragment manager.
     */
    public static @NotNull
    ActionConfirmationAttachment newInstance(@NotNull FragmentManager fm, @NotNull ActionManager.WriteBackAction writeBackAction,
                                             String title, String message,String positiveMessage, String negativeMessage, int theme) {

        ActionConfirmationAttachment instance = new ActionConfirmationAttachment();

        Bundle args = new Bundle();
        args.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));
        if (title != null) {
            args.putString("TITLE", title);
        }
        if (message != null) {
            args.putString("MESSAGE", message);
        }
        if (positiveMessage != null) {
            args.putString("POSITIVE_MESSAGE", positiveMessage);
        }
        if (negativeMessage != null) {
            args.putString("NEGATIVE_MESSAGE", negativeMessage);
        }
        if(theme != 0){
            args.putInt("THEME", theme);
        }
        instance.setSafeArguments(args);
        instance.show(fm, TAG);

        return instance;
    }

    /**
     * Get handle of the instance that invoked the dialog
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Get the fragment that started this dialog
        Fragment parentFragment = this.getParentFragment();
        // The parent fragment wins over the activity when both implement the listener; a host with
        // neither makes attaching fail with a RuntimeException, so every host must implement the
        // interface.
        if (parentFragment instanceof ActionConfirmationAttachmentListener) {
            listener = (ActionConfirmationAttachmentListener) parentFragment;
        } else if (context instanceof ActionConfirmationAttachmentListener) {
            // fallback to the hosting activity
            listener = (ActionConfirmationAttachmentListener) context;
        } else {
            throw new RuntimeException("Listener not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        final ActionManager.WriteBackAction writeBackAction = getWriteBackAction();

        // A missing action, or an action without a redirection, fails here before any dialog is
        // built.
        Redirection redirection = writeBackAction != null ? writeBackAction.getRedirection() : null;
        if (redirection == null) {
            throw new RuntimeException("Redirection not found");
        }

        ActionConfirmationAttachment that = ActionConfirmationAttachment.this;
        // Boolean.TRUE.equals treats a null LiveData value as light mode.
        AlertDialogFactory.ThemedAlertDialogBuilder builder = new AlertDialogFactory.ThemedAlertDialogBuilder(context,  Boolean.TRUE.equals(darkModeLive.getValue()));
        final Bundle sfeArgument = getSafeArguments();
        // Title and message come straight from the arguments; a key left out by newInstance gives
        // null to the builder.
        builder.setTitle(sfeArgument.getString("TITLE"))
                .setMessage(sfeArgument.getString("MESSAGE"))
                .setPositiveButton(truncateLabel(sfeArgument.getString("POSITIVE_MESSAGE")), (dialog, id) -> {
                    // The listener is called with the same action unwrapped from the arguments,
                    // then the dialog is dismissed whether or not a listener exists.
                    if (that.listener != null) {
                        that.listener.onWriteBackConfirmed(writeBackAction);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(truncateLabel(sfeArgument.getString("NEGATIVE_MESSAGE")), (dialog, id) -> dialog.dismiss());

        Dialog dialog = builder.create();
        // getWindow can return null, so the locale text direction is set only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        // AlertDialog buttons exist only once the dialog is shown, so ripple backgrounds and text
        // colors are applied in the show callback; when buttonColors yields nothing, the default
        // look stays.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (buttonColors.get() != null) {
                    AlertDialog dialog = (AlertDialog) dialogInterface;

                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    RippleHelper.applyRippleBackground(positiveButton, buttonColors.get());

                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    RippleHelper.applyRippleBackground(negativeButton, buttonColors.get());

                    AlertDialogThemerKt.setPositiveAndNegativeTextColors(dialog, buttonColors.get());
                }
            }
        });

        return dialog;
    }

    public interface ActionConfirmationAttachmentListener {
        void onWriteBackConfirmed(@NotNull ActionManager.WriteBackAction writeBackAction);
    }
}
