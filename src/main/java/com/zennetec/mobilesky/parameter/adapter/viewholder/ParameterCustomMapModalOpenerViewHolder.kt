/*
 * Shows a read-only summary row for an input whose value is a reference-list selection. It binds
 * the input and theme data, then turns the stored value into display text. It also sets the
 * accessibility descriptions for the value and the title.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList
import app.binding2.ParameterInputBinding6 as ParameterCustomMapModalOpenerBinding
import app.locale.LocaleStringFormatter
import app.parameter.page.InputValue
import app.resources.StringIds
import app.model.ThemeColors

internal class ParameterCustomMapModalOpenerViewHolder(private val binding: ParameterCustomMapModalOpenerBinding) :
    ParameterInputViewHolder(binding) {

    /**
     * A null displayValue contributes an empty entry, so selections "A" and null join to "A, ". A
     * null list yields null.
     */
    private fun joinDisplayValues(referenceListSelectionList: List<ReferenceListSelection>?): String? =
        referenceListSelectionList?.joinToString(", ") { it.displayValue ?: "" }

    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        binding.setInput(inputValue.inputElement)

        binding.setStatusData(themeColorsLiveData)
        val inputValueValue = inputValue.value
        val context = binding.root.context
        // A single selection uses its displayValue. Otherwise the value is read as a selection
        // list and joined; failing that, toString is used. A null value ends as an empty string.
        val text = when (inputValueValue) {
            is ReferenceListSelection -> inputValueValue.displayValue
            else -> joinDisplayValues(inputValueValue?.asReferenceListSelectionList())
                ?: inputValueValue?.toString()
        }
        binding.descriptionText.text = text ?: ""
        // Cleared first because the holder is reused; only an empty value gets the "no value"
        // description.
        binding.descriptionText.contentDescription = null
        if (text.isNullOrEmpty()) {
            binding.descriptionText.contentDescription = context.getString(R.string.parameter_screen_no_value)
        }
        context.getString(R.string.parameter_screen_input_cannot_change_offline)
        // Same rule as the choice rows: mandatory inputs announce the label inside the
        // required-field string.
        binding.titleText.contentDescription =
            if (inputValue.inputElement.mandatory) {
                LocaleStringFormatter.getStringFromResources(
                    binding.root.resources,
                    StringIds.authAccessibilityRequiredField,
                    inputValue.inputElement.displayLabel
                )
            } else {
                inputValue.inputElement.displayLabel
            }
        binding.executePendingBindings()
    }
}
