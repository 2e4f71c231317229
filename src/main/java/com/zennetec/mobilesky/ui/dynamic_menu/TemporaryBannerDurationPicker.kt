/*
 * Presents a dialog in which the user picks a banner display duration from a fixed list and saves
 * it. The list is the settings fragment's durationValues, and the NumberPicker works on indices
 * into that list. The picker's value is an index, each displayed label is the plural string for
 * one entry, and the left button writes durationValues[index] back to the preferences.
 * onCreateView must assign binding before setupNumberPicker and setupClickListeners run, because
 * both read it; setup also attaches the accessibility hook to the picker's internal text field.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.binding2.ItemPickerBinding
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources.PluralIds as PluralResourceIds
import app.resources2.ResourceIdTable
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.TemporaryBannerSettingsFragment.Companion.durationValues
import com.zennetec.mobilesky.ui.utils.FontScale
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.storage.TemporaryBannerPreferences
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class TemporaryBannerDurationPicker @Inject constructor() : DaggerAppCompatDialogFragment() {
    @Inject lateinit var themeColors: ThemeColors
    @Inject lateinit var isDark: LiveData<Boolean>

    @Inject lateinit var preferences: TemporaryBannerPreferences

    private lateinit var binding: ItemPickerBinding
    private var timeSetListener: TimePickerDialog.OnTimeSetListener? = null

    private fun configureAccessibility(input: EditText) {
        val currentContext = context
        // The node-info hook is installed only when a context is attached and accessibility is on;
        // otherwise no hook is set at all.
        if (currentContext != null && AccessibilityUtils.isAccessibilityEnabled(currentContext)) {
            with(AccessibilityUtils) {
                input.setAccessibilityNodeInfo {
                    // The value 10 is announced with the default-duration format.
                    if (preferences.isDismissTimeDefault() && binding.numberPicker.value == durationValues.indexOf(10)) {
                        text = LocaleStringFormatter.getStringFromResources(
                            binding.root.context.resources,
                            R.string.banners_temporary_banner_default_duration_value_format,
                            durationValues[binding.numberPicker.value].toString()
                        )
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            leftButton.setOnClickListener {
                // The stored value is the duration, not the picker index: index 3 saves 15.
                preferences.setDismissTime(durationValues[numberPicker.value])
                dismiss()
            }
            rightButton.setOnClickListener {
                // This button closes without writing, so the stored duration stays as it was.
                dismiss()
            }
        }
    }

    /**
     * @param timeInSeconds the duration value to look up.
     * @return the index of [timeInSeconds] in [durationValues], or 0 if it is not found.
     */
    private fun indexOfDuration(timeInSeconds: Int): Int {
        val index = durationValues.indexOf(timeInSeconds)
        // For 15 this returns 3. A value not in the list, such as 7, gives -1, which falls back to
        // 0, the first entry (3).
        return if (index > -1) index else 0
    }

    private fun setupNumberPicker() {
        binding.numberPicker.apply {
            // These bounds cover every index of durationValues, 0 to 12 for its 13 entries, so
            // value can always be used directly as an array index.
            minValue = 0
            maxValue = durationValues.size - 1

            // Set value label based on dismiss time preference.
            value = indexOfDuration(preferences.getDismissTime())

            // A null isDark value is treated like the light theme.
            binding.title.setTextColor(
                if (isDark.value == true) {
                    themeColors.dialogTitleColor
                } else {
                    themeColors.dialogBackgroundColor
                }
            )

            // Each label is the plural quantity string for its duration, which is passed both as
            // the count and as the format argument. The labels follow durationValues' order, so
            // label i matches index i.
            displayedValues = durationValues
                .map {
                    LocaleStringFormatter.getQuantityStringSafe(
                        binding.root.context.resources,
                        PluralResourceIds.quantityText,
                        it,
                        it
                    )
                }
                .toTypedArray()

            // Give the picker's internal text field a numeric input type and set up its accessibility.
            val edText = findViewById<EditText>(
                this@TemporaryBannerDurationPicker.resources.getIdentifier(
                    "android:id/numberpicker_input",
                    "id",
                    binding.numberPicker.context.packageName
                )
            )

            // getIdentifier looks up the framework's internal input field by name. If the lookup
            // finds no view, edText is null and both the input-type and the accessibility steps
            // are skipped.
            edText?.let {
                it.setRawInputType(2)
                configureAccessibility(it)
            }
        }

        context?.let { ctx ->
            if (ctx.applicationContext.resources.configuration.fontScale > FontScale.Largest.value) {
                binding.numberPicker.layoutParams.width = resources.getDimensionPixelSize(ResourceIdTable.TEMPORARY_BANNER_DURATION_PICKER_WIDTH)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener check runs only when the dialog has a parent fragment. The parent is tried
        // first, then the activity context, and if neither implements OnTimeSetListener, attaching
        // fails with a RuntimeException.
        parentFragment?.let { parent ->
            timeSetListener = parent as? TimePickerDialog.OnTimeSetListener
                ?: context as? TimePickerDialog.OnTimeSetListener
                    ?: throw RuntimeException("OnTimeSetListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<ItemPickerBinding>(inflater, R.layout.fragment_temporary_banner_duration, container, false).run {
        // binding is assigned first because setupNumberPicker, setupClickListeners and
        // configureAccessibility all read this lateinit field.
        binding = this

        binding.setState(themeColors)
        binding.setRequired(isDark)

        // The same string serves as the dialog title and as the title view's content description.
        val pickerDescription = getString(R.string.banners_temporary_banner_duration_picker_content_description)

        dialog?.setTitle(pickerDescription)

        binding.title.contentDescription = pickerDescription

        setupNumberPicker()
        setupClickListeners()

        root
    }
}
