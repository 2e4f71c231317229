/*
 * Base class for alert dialogs whose text, buttons and theme travel through safe arguments:
 * showDialogWithProperties packs them into a Bundle, and onCreateDialog later reads that Bundle
 * back to configure an AlertDialog.Builder. Night mode is read once at creation and replaces any
 * stored theme with the dark alert theme. Button colors and ripples are applied from an on-show
 * listener. That listener uses per-dialog CustomThemeProperties when present and the injected
 * color provider otherwise. Subclasses react to button presses by overriding the three click
 * hooks, which do nothing by default.
 */
package com.zennetec.mobilesky.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.PickerThemeHelper.RippleHelper;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment;

import javax.inject.Inject;

import app.resources2.StyleIds;

import app.model.AlertDialogThemerKt;
import app.model.ThemeColorsProvider;

public abstract class AlertDialogFragment extends SafeArgsDaggerDialogFragment {


    /**
     * Read once with getValue() when the dialog is built and not observed, so a later change does
     * not restyle an open dialog.
     */
    @Inject
    LiveData<Boolean> nightMode;
    /**
     * A null result from get() turns off all button coloring and ripple styling in the on-show
     * listener.
     */
    @Inject
    ThemeColorsProvider buttonColorProvider;

    /**
     * A null color leaves the button's theme color in place, and a missing button is skipped.
     */
    private void applyButtonTextColor(AlertDialog alertDialog, int buttonWhich, Integer color) {
        TextView button = alertDialog.getButton(buttonWhich);
        if (color != null && button != null) {
            button.setTextColor(color);
        }
    }

    public void showDialog(String title, String message, String positiveButton, String negativeButton, int theme) {
        showDialogWithProperties(title, message, positiveButton, negativeButton, null, theme);
    }

    /**
     * Only non-null strings, a non-zero theme and non-null properties are stored, so absent values
     * have no key and onCreateDialog skips them. For example, theme 0 leaves THEME out, getInt
     * then returns 0, and the builder falls back to the context's default theme.
     */
    public void showDialogWithProperties(String title, String message, String positiveButton, String negativeButton, CustomThemeProperties properties, int theme) {
        Bundle bundle = new Bundle();

        if (title != null) {
            bundle.putString("TITLE", title);
        }

        if (message != null) {
            bundle.putString("MESSAGE", message);
        }

        if (positiveButton != null) {
            bundle.putString("POSITIVE_MESSAGE", positiveButton);
        }

        if (negativeButton != null) {
            bundle.putString("NEGATIVE_MESSAGE", negativeButton);
        }

        if (theme != 0) {
            bundle.putInt("THEME", theme);
        }

        if (properties != null) {
            bundle.putParcelable("extra_dialog_custom_theme_properties", properties);
        }

        setSafeArguments(bundle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Bundle arguments = getSafeArguments();
        int theme = arguments.getInt("THEME");
        // Night mode wins over any stored theme, including 0.
        if (nightMode.getValue()) {
            theme = StyleIds.DarkAlertDialogTheme;
        }
        Context context = requireContext();
        AlertDialog.Builder alertDialogBuilder;
        if (theme != 0) {
            alertDialogBuilder = new AlertDialog.Builder(context, theme);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(context);
        }

        // Each recognized key becomes one builder call; keys without a case, such as THEME or the
        // custom properties, are ignored here.
        for (String key : arguments.keySet()) {
            switch (key) {
                case "TITLE":
                    alertDialogBuilder.setTitle(arguments.getString(key));
                    break;
                case "MESSAGE":
                    alertDialogBuilder.setMessage(arguments.getString(key));
                    break;
                case "POSITIVE_MESSAGE":
                    alertDialogBuilder.setPositiveButton(arguments.getString(key), this::onPositiveButtonClick);
                    break;
                case "NEGATIVE_MESSAGE" :
                    alertDialogBuilder.setNegativeButton(arguments.getString(key), this::onNegativeButtonClick);
                    break;
                case "NEUTRAL_MESSAGE" :
                    alertDialogBuilder.setNeutralButton(arguments.getString(key), this::onNeutralButtonClick);
                    break;
            }
        }

        Dialog dialog = alertDialogBuilder.create();
        // getWindow() can be null, hence the check before forcing locale-based text direction on
        // the whole dialog.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        // The buttons are looked up only once the dialog is shown, when AlertDialog has built
        // them; styling them right after create() would find no button views.
        dialog.setOnShowListener(d -> {
            if (buttonColorProvider.get() != null) {
                CustomThemeProperties customThemeProperties = arguments.getParcelable("extra_dialog_custom_theme_properties");
                if (customThemeProperties != null) {
                    applyButtonTextColor((AlertDialog) d, DialogInterface.BUTTON_POSITIVE, customThemeProperties.positiveButtonTextColour());
                    applyButtonTextColor((AlertDialog) d, DialogInterface.BUTTON_NEGATIVE, customThemeProperties.negativeButtonTextColour());
                } else {
                    AlertDialogThemerKt.setPositiveAndNegativeTextColors((AlertDialog) d, buttonColorProvider.get());
                }
                // Ripples use the provider colors on both paths, even when custom text colors were
                // given.
                RippleHelper.applyRippleBackground(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE), buttonColorProvider.get());
                RippleHelper.applyRippleBackground(((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE), buttonColorProvider.get());
            }
        });
        return dialog;
    }

    protected void onPositiveButtonClick(DialogInterface dialog, int which) {
        // Override this method if required
    }

    protected void onNegativeButtonClick(DialogInterface dialog, int which) {
        // Override this method if required
    }

    protected void onNeutralButtonClick(DialogInterface dialog, int which) {
        // Override this method if required
    }
}
