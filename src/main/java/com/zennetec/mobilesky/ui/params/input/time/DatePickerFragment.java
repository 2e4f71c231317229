/*
 * Shows a DatePickerDialog for a given year, month and day, optionally limited by Attributes. The
 * chosen date goes to the parent fragment or the host activity, whichever implements
 * OnDateSetListener. The factories put the date and the attributes into the safe arguments.
 * onCreateDialog reads them back, lets the injected DatePickerBinder normalise the date and apply
 * limits, and prefers the saved date after recreation. Theme colours are applied only once the
 * dialog is shown. The month is zero-based, as Calendar.MONTH is passed through unchanged.
 */
package com.zennetec.mobilesky.ui.params.input.time;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;

import java.util.Calendar;

import app.model.ThemeColors;

import app.parameter2.DatePickerBinder;

import javax.inject.Inject;

/**
 * Fragment class to show DatePicker dialog
 */
public class DatePickerFragment extends SafeArgsDaggerDialogFragment {
    public static final String TAG = "DatePickerFragment";

    @Inject ThemeColors theme;
    @Inject LiveData<Boolean> isDarkMode;
    @Inject DatePickerBinder helper;

    /**
     * Date shown by the dialog. It is set only in onCreateDialog and written out in
     * onSaveInstanceState.
     */
    private int year;
    private int month;
    private int day;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DatePickerDialog dialog;

    public static DatePickerFragment newInstance(int year, int month, int day) {
        return newInstanceWithAttributes(year, month, day, null);
    }

    /**
     * The attributes may be null; that null is stored in the arguments and later handed to
     * helper.applyAttributes unchanged.
     */
    private static DatePickerFragment newInstanceWithAttributes(int year, int month, int day, @Nullable Attributes attrs) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle extras = new Bundle();
        extras.putInt("year", year);
        extras.putInt("month", month);
        extras.putInt("day", day);
        extras.putParcelable("inputAttributes", attrs);
        fragment.setSafeArguments(extras);
        return fragment;
    }

    /**
     * Uses the year, month, day of the provided @param calendar, and applies the rules specified in @param attrs.
     */
    public static DatePickerFragment newInstanceFromCalendar(@NonNull Calendar calendar, @Nullable Attributes attrs) {
        // Because Calendar.MONTH is zero-based, a calendar set in March passes month 2.
        return newInstanceWithAttributes(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), attrs);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // get reference to date listener (the sender):
        Fragment parent = getParentFragment();

        // allows to either have a parent fragment or an activity as parent:
        if (parent instanceof DatePickerDialog.OnDateSetListener) {
            dateSetListener = (DatePickerDialog.OnDateSetListener) parent;
        } else if (context instanceof DatePickerDialog.OnDateSetListener){
            dateSetListener = (DatePickerDialog.OnDateSetListener) context;
        } else {
            throw new RuntimeException("OnDateTimeSetListener not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getSafeArguments();
        Attributes attrs = args.getParcelable("inputAttributes");
        // The helper receives the attributes before it is used below for toCalendar and
        // applyLimits.
        helper.applyAttributes(attrs);

        // After recreation the saved date is used as it stands and is not passed through the
        // helper again.
        if (savedInstanceState != null) {
            this.year = savedInstanceState.getInt("year");
            this.month = savedInstanceState.getInt("month");
            this.day = savedInstanceState.getInt("day");
        }
        else {
            this.year = args.getInt("year");
            this.month = args.getInt("month");
            this.day = args.getInt("day");

            // The argument date is converted by the helper at hour 0, minute 0 and read back, so
            // the dialog opens on the date the helper returns.
            Calendar now = helper.toCalendar(this.year, this.month, this.day, 0, 0);
            this.year = now.get(Calendar.YEAR);
            this.month = now.get(Calendar.MONTH);
            this.day = now.get(Calendar.DAY_OF_MONTH);
        }

        Context context = requireContext();
        // The value chosen for the current dark-mode state is passed as the DatePickerDialog theme
        // argument.
        final int accentColor = PickerThemeHelper.getAccentColor(isDarkMode.getValue());

        this.dialog = new DatePickerDialog(context, accentColor,
                this.dateSetListener,
                year, month, day);

        // Limits are set on the dialog's own DatePicker after it is built, so they also apply to
        // the restored date.
        helper.applyLimits(dialog.getDatePicker());

        // Done on show because the dialog's buttons and window are only set up then. Both buttons
        // use the positive button text colour.
        this.dialog.setOnShowListener(dialogInterface -> {
            DatePicker datePicker = dialog.getDatePicker();
            PickerThemeHelper.applyDatePickerColors(datePicker, theme, requireContext());
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(theme.getPositiveButtonTextColor());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(theme.getPositiveButtonTextColor());
            GradientDrawable gradient = new GradientDrawable();
            gradient.setShape(GradientDrawable.RECTANGLE);
            gradient.setColor(ColorStateList.valueOf(theme.getDialogBackgroundColor()));
            dialog.getWindow().setBackgroundDrawable(gradient);
        });

        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // saves the used year, month and day:
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
    }
}
