/*
 * Dialog that collects a date and a time into one Calendar and reports them to whichever of the
 * parent fragment or the activity implements OnDateTimeSetListener. The start values come from the
 * arguments bundle on a first creation, or from the saved state after recreation; both bundles use
 * the same keys. Each picker's change callback writes into the calendar and refreshes both tab
 * texts through the observable DisplayState bound in the layout. OK reads the calendar, reports
 * its values and dismisses. Cancel only dismisses. onAttach must find a listener before OK can be
 * tapped.
 */
package com.zennetec.mobilesky.ui.params.input.time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.R;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment;

import java.text.DateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import app.binding2.TimePickerBindingBase;
import app.model.ThemeColors;

/**
 * Dialog that picks a date and a time for an inline date-time param (layout dialog_date_time_picker):
 * two tabs, the date (summary text) and the time (detail text), each showing the value picked so
 * far; the selected tab shows its picker. OK hands the five values to the parent fragment or the
 * activity, whichever implements {@link OnDateTimeSetListener}.
 */
public class DateTimePickerFragment extends SafeArgsDaggerDialogFragment {
    public static final String TAG = "DateTimePickerFragment";

    /** Receives the picked date and time; month is zero-based, as with Calendar. */
    public interface OnDateTimeSetListener {
        void onDateTimeSet(int year, int month, int dayOfMonth, int hourOfDay, int minute);
    }

    /**
     * What the dialog shows: the tab texts' typeface styles (bold for the selected tab), the
     * pickers' visibilities and the two tab texts.
     */
    public static class DisplayState {
        /**
         * These defaults match showDateTab(true): the date tab is bold and its picker visible, and
         * the time picker is gone.
         */
        public final ObservableInt dateTabSelected = new ObservableInt(Typeface.BOLD);
        public final ObservableInt timeTabSelected = new ObservableInt(Typeface.NORMAL);
        public final ObservableInt dateVisible = new ObservableInt(View.VISIBLE);
        public final ObservableInt timeVisible = new ObservableInt(View.GONE);
        public final ObservableField<String> dateText = new ObservableField<>();
        public final ObservableField<String> timeText = new ObservableField<>();

        /**
         * One flag flips all four values, so exactly one picker is visible and exactly one tab
         * text is bold.
         */
        void showDateTab(boolean showDate) {
            dateTabSelected.set(showDate ? Typeface.BOLD : Typeface.NORMAL);
            dateVisible.set(showDate ? View.VISIBLE : View.GONE);
            timeTabSelected.set(showDate ? Typeface.NORMAL : Typeface.BOLD);
            timeVisible.set(showDate ? View.GONE : View.VISIBLE);
        }
    }

    @Inject ThemeColors theme;

    private final DisplayState displayState = new DisplayState();
    /**
     * Holds the values picked so far. Both picker callbacks write into it, and OK, the tab texts
     * and the saved state all read from it.
     */
    private final Calendar calendar = Calendar.getInstance();
    private OnDateTimeSetListener dateTimeSetListener;

    /** Month is zero-based, as with Calendar and DatePicker. */
    public static DateTimePickerFragment newInstance(int year, int month, int day, int hourOfDay, int minute, boolean is24Hour) {
        // The argument keys are the same ones onSaveInstanceState writes, so onCreateDialog reads
        // either bundle with one set of keys. Only is24Hour exists just in the arguments.
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        Bundle extras = new Bundle();
        extras.putInt("year", year);
        extras.putInt("month", month);
        extras.putInt("day", day);
        extras.putInt("hourOfDay", hourOfDay);
        extras.putInt("minute", minute);
        extras.putBoolean("is24Hour", is24Hour);
        fragment.setSafeArguments(extras);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Either the parent fragment or the activity receives the result, as with DatePickerFragment.
        Fragment parent = getParentFragment();
        if (parent instanceof OnDateTimeSetListener) {
            dateTimeSetListener = (OnDateTimeSetListener) parent;
        } else if (context instanceof OnDateTimeSetListener) {
            dateTimeSetListener = (OnDateTimeSetListener) context;
        } else {
            // Throws during attach when neither the parent fragment nor the context implements the
            // listener, so the OK click never runs without one.
            throw new RuntimeException("OnDateTimeSetListener not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A restored state keeps the values already picked; a first creation reads the arguments.
        Bundle values = savedInstanceState != null ? savedInstanceState : getSafeArguments();
        // Seconds are set to zero. Calendar.set leaves the milliseconds from getInstance, but
        // neither the reported values nor the texts use them.
        calendar.set(values.getInt("year"), values.getInt("month"), values.getInt("day"),
                values.getInt("hourOfDay"), values.getInt("minute"), 0);
        // Always read from the arguments, because onSaveInstanceState does not store it.
        boolean is24Hour = getSafeArguments().getBoolean("is24Hour");

        Context context = requireContext();
        TimePickerBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_date_time_picker, null, false);
        binding.setThemeData(theme);
        binding.setDateTimePicker(displayState);

        DatePicker datePicker = new DatePicker(context);
        // DatePicker uses the same zero-based month as Calendar, so the values pass through
        // without adjustment in both directions.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, dayOfMonth) -> {
                    // This three-field set leaves the hour and minute alone, so changing the date
                    // keeps the picked time.
                    calendar.set(year, month, dayOfMonth);
                    updateTexts();
                });
        binding.startContainer.addView(datePicker);

        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(is24Hour);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        // The listener is attached after setHour and setMinute, so those initial values do not
        // trigger a callback; only the user's changes do.
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            updateTexts();
        });
        binding.middleContainer.addView(timePicker);

        // Tapping the date text shows the date picker, and tapping the time text shows the time
        // picker.
        binding.summaryText.setOnClickListener(v -> displayState.showDateTab(true));
        binding.detailText.setOnClickListener(v -> displayState.showDateTab(false));

        // startTimeText acts as the OK button, and endTimeText below acts as Cancel.
        binding.startTimeText.setText(android.R.string.ok);
        binding.startTimeText.setOnClickListener(v -> {
            // Reports the calendar's current fields, with a zero-based month, whichever tab is
            // showing.
            dateTimeSetListener.onDateTimeSet(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            dismiss();
        });
        binding.endTimeText.setText(android.R.string.cancel);
        binding.endTimeText.setOnClickListener(v -> dismiss());

        // Starts on the date tab and fills both texts before the dialog shows, because the picker
        // callbacks only fire on changes.
        displayState.showDateTab(true);
        updateTexts();
        return new AlertDialog.Builder(context).setView(binding.getRoot()).create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current picks, so a recreated dialog restores what the user chose rather than
        // the original arguments.
        outState.putInt("year", calendar.get(Calendar.YEAR));
        outState.putInt("month", calendar.get(Calendar.MONTH));
        outState.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        outState.putInt("hourOfDay", calendar.get(Calendar.HOUR_OF_DAY));
        outState.putInt("minute", calendar.get(Calendar.MINUTE));
    }

    private void updateTexts() {
        // The date uses the default locale's medium style. The time follows the device's
        // 12/24-hour setting, not the is24Hour argument.
        displayState.dateText.set(DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime()));
        displayState.timeText.set(android.text.format.DateFormat.getTimeFormat(requireContext()).format(calendar.getTime()));
    }
}
