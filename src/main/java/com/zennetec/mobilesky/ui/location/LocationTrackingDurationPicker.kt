/*
 * Shows a dialog for choosing how many hours to track location, or indefinite tracking through a
 * toggle. On attach it finds a TimePickerDialog.OnTimeSetListener on the parent fragment or the
 * hosting context. onCreateView then inflates the layout, seeds the picker and toggle from the
 * stored duration, and wires the buttons. Confirm reports hours through onTimeSet with minutes
 * fixed at 0, where 0 hours means indefinite, then dismisses. The listener is lateinit, so
 * onAttach has to run before any confirm click.
 */
package com.zennetec.mobilesky.ui.location

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.binding2.LocationTrackingDurationPickerBinding
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.location.GeolocationPreferences
import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.sdk.utils.AccessibilityUtils
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class LocationTrackingDurationPicker: DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var themeColors: ThemeColors
    @Inject
    lateinit var isDark: LiveData<Boolean>
    @Inject
    lateinit var geolocationPreferences: GeolocationPreferences // for fetching the time

    private lateinit var binding: LocationTrackingDurationPickerBinding
    /**
     * Set in onAttach; a listening parent fragment takes precedence over the host context.
     */
    private lateinit var listener: TimePickerDialog.OnTimeSetListener

    private fun bindClickListeners() {
        binding.confirmButton.setOnClickListener { view -> onConfirmClicked(view) }
        binding.cancelButton.setOnClickListener { view -> onCancelClicked(view) }
    }

    private fun onConfirmClicked(view: View) {
        // Only hours are picked; minutes are always reported as 0
        val hours = if (binding.toggle.isChecked) 0 // go indefinitely
        else binding.picker.value
        // No TimePicker widget exists here, so the view argument is null; with the toggle off and
        // the dial at 5 this reports (5, 0).
        listener.onTimeSet(null, hours, 0)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun setupViews() {
        binding.title.contentDescription =
            getString(R.string.geolocation_manual_track_for) + getString(R.string.geolocation_dialog_time_picker)

        with(binding.picker) {
            // Starting at 1 keeps 0 free to mean indefinite, which only the toggle can produce.
            minValue = 1
            maxValue = 23
            // define how each value is displayed on the picker dial
            setFormatter(this@LocationTrackingDurationPicker::formatValue)
            // announce value changes for accessibility
            setOnValueChangedListener(this@LocationTrackingDurationPicker::announceValueChange)
            (getChildAt(0) as? EditText)?.run {
                // Removes any input filters from the picker's text field when its first child is
                // an EditText.
                filters = arrayOf<InputFilter>()
            }
        }
        // Restore the stored duration (in minutes) as hours; 0 means indefinite tracking
        val duration = geolocationPreferences.manualTrackingDuration
        if (duration != 0) {
            // Stored minutes are truncated to whole hours, so 150 becomes 2.
            binding.picker.value = duration / 60
        }
        binding.toggle.setTextColor(
            if (isDark.value == true) themeColors.dialogTitleColor else themeColors.statusBarColor
        )
        // The listener is attached before isChecked is set, so restoring indefinite mode also
        // disables the picker.
        binding.toggle.setOnCheckedChangeListener(this@LocationTrackingDurationPicker::updatePickerEnabled)
        binding.toggle.isChecked = duration == 0
    }

    /**
     * Each dial number is rendered through DateTimeUtils.formatDays; the %s format passes that
     * text through unchanged.
     */
    private fun formatValue(value: Int): String  = "%s".format(DateTimeUtils.formatDays(resources, value))

    private fun announceValueChange(numberPicker: NumberPicker, oldVal: Int, newVal: Int) {
        val accessibilityManager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Reads as the new value, then "replace", then the old value, for example moving from 3 to
        // 4 announces 4 before 3.
        val message =
            "${DateTimeUtils.formatDays(resources, newVal)} replace ${DateTimeUtils.formatDays(resources, oldVal)}"
        AccessibilityUtils.announceForAccessibility(accessibilityManager, message, context?.packageName ?: "")
    }

    private fun updatePickerEnabled(button: CompoundButton, checked: Boolean) {
        // The hour dial is usable only while the indefinite toggle is unchecked.
        binding.picker.isEnabled = !checked
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = when {
            parentFragment is TimePickerDialog.OnTimeSetListener -> parentFragment as TimePickerDialog.OnTimeSetListener
            // The host context is the fallback; when neither it nor the parent fragment implements
            // the listener, attaching fails.
            context is TimePickerDialog.OnTimeSetListener -> context
            else -> throw RuntimeException("OnTimeSetListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent view; the fragment attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIds.location_tracking_duration_picker, null, false)

        // setupViews reads the binding, so it must follow inflation.
        setupViews()
        bindClickListeners()
        binding.setViewState(themeColors)
        binding.setEnabled(isDark)

        dialog?.run {
            setTitle(getString(R.string.geolocation_manual_track_for) + getString(R.string.geolocation_dialog_time_picker))
        }
        dialog?.also { dialog ->
            val window = dialog.window
            // The title bar is hidden; requestFeature has to happen before the window's content is
            // set.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }
}
