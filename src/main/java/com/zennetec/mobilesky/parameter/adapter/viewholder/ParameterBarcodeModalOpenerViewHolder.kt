/*
 * Renders an input row that opens a barcode modal. The current value is shown as a subtitle, the
 * first mandatory visible input on a page may auto-open after a delay, and the icon gets a tap
 * ripple only when editable. Form wiring comes from the same helper other input rows use, and the
 * binding is flushed at the end of each bind.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler
import android.util.TypedValue
import androidx.lifecycle.LiveData
import app.binding2.ParameterDetailBinding
import app.input.DialogFactory
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter.page.InputValue
import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.utils.ViewUtils

class ParameterBarcodeModalOpenerViewHolder(
    private val binding: ParameterDetailBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val parameterViewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView: Int,
) : ParameterInputViewHolder(
    binding = binding,
) {
    //region Utility Functions
    private fun formatValue(value: Any?): String {
        // Lists are summarized as a plural count string, e.g. three entries pass 3 as both
        // quantity and format argument; an empty list or null yields an empty string, and other
        // values use toString.
        return if (value is List<*>) {
            if (value.isNotEmpty()) {
                LocaleStringFormatter.getQuantityStringSafe(binding.root.resources, R.string.common_multi_entry_count, value.size, value.size)
            } else {
                ""
            }
        } else {
            value?.toString() ?: ""
        }
    }
    //endregion

    //region ParameterInputViewHolder
    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        binding.setInput(inputValue.inputElement)
        val formattedValue = formatValue(inputValue.value)
        binding.subtitleView.text = formattedValue
        // An empty subtitle is hidden rather than left as a blank line.
        if (formattedValue.isEmpty()) {
            ViewUtils.hide(binding.subtitleView)
        } else {
            ViewUtils.show(binding.subtitleView)
        }

        // The validity map is keyed by the template id, not the input, so once the delayed
        // callback marks it true, later binds of any first-of-page input in that template skip the
        // auto-open.
        val inputId = parameterViewModel.parameterTemplateId
        if (isInputFirstInPage &&
            parameterViewModel.validityMap[inputId] == null &&
            inputValue.inputElement.mandatory &&
            !inputValue.inputElement.hidden
        ) {
            // After one second the item variable opens the input; if item is null then, nothing
            // opens but the map entry is still set to true.
            mainThreadHandler.postDelayed({
                binding.item?.showInputElement(inputValue.inputElement)
                parameterViewModel.validityMap[inputId] = true
            }, 1000L)
        }

        binding.setData(themeColorsLiveData)
        binding.setLoading(isDarkLiveData)
        binding.setEnabled(parameterViewModel.hasScreenInputActions(inputValue.inputElement.parameterActions))
        bindInputForm(
            binding.childHeader, inputValue.inputElement, inputValue.inputElement.label, parameterViewModel, parameterDialogHelper, currentPositionInRecyclerView,
        )

        if (inputValue.inputElement.readOnly) {
            binding.iconView.background = null
        } else {
            // Editable inputs resolve the theme's borderless selectable background so the icon
            // shows touch feedback; read-only ones have it cleared.
            val typedValue = TypedValue()
            binding.iconView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless,
                typedValue,
                true,
            )
            binding.iconView.setBackgroundResource(typedValue.resourceId)
        }
        binding.executePendingBindings()
    }
    //endregion
}
