/*
 * Binds one barcode input row of a multi-group scan list. It builds an InputUiState from the row's
 * input element and its current value, then hands that state and the theme colors to the data
 * binding. Each UI callback is forwarded to the optional view model as a BarcodeMultiScanEvent, so
 * with a null view model the row still renders but its actions do nothing.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

import app.binding2.HeaderBinding3

import app.model.ThemeColors

import app.parameter.page.InputValue

import app.input.InputUiState

class MultiGroupScanViewHolder(
    private val binding: HeaderBinding3,
    private val viewModel: BarcodeMultiScanViewModel?,
    private val themeColors: ThemeColors
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(inputValue: InputValue<Input>) {
        val input = inputValue.inputElement
        // multiScan is true only on the row at absolute position 0, when a view model exists and
        // reports no camera permission. isFromGroupScan needs the view model's state to flag group
        // scan and the row value to be a non-blank string, so a non-string value counts as empty.
        val inputUiState = InputUiState(
            displayKey = input.name ?: "",
            isRequired = input.mandatory,
            isReadOnly = input.readOnly,
            label = input.displayLabel ?: "",
            text = inputValue.value as? String ?: "",
            description = input.description ?: "",
            htmlDescription = input.attributes?.descriptionRenderType ?: "",
            placeholder = input.placeholder ?: "",
            isBarcode = true,
            multiScan = absoluteAdapterPosition == 0 && viewModel != null && !viewModel.hasCameraPermission(),
            isFromGroupScan = viewModel?.stateFlow?.value?.isFromGroupScan == true && !(
                inputValue.value as? String ?: ""
            ).isBlank(),
            onFocusLoss = { key, hasFocus ->
                if (!hasFocus) {
                    // Only losing focus sends an event; gaining focus is ignored.
                    viewModel?.handleViewAction(BarcodeMultiScanEvent.FocusLost(key))
                }
            },
            onInputCancel = { _, _ ->
                // no-op in group scan
            },
            onScanView = { key ->
                viewModel?.handleViewAction(BarcodeMultiScanEvent.ValueChanged(key))
            },
            onValueSelected = { isBack, key, label ->
                viewModel?.handleViewAction(
                    BarcodeMultiScanEvent.RowAction(key, isBack, absoluteAdapterPosition, label)
                )
            },
            onDateSelected = { selectedValue, key ->
                viewModel?.handleViewAction(
                    BarcodeMultiScanEvent.TextEdited(selectedValue, key)
                )
            },
            onTextEdited = {key, v-> viewModel?.handleViewAction(BarcodeMultiScanEvent.ValueCommitted(key,v)) }
        )

        binding.apply {
            this.themeColors = this@MultiGroupScanViewHolder.themeColors
            this.inputState = inputUiState
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            editText.textCursorDrawable?.setTint(this@MultiGroupScanViewHolder.themeColors.positiveButtonTextColor)
            // Applies the new state immediately, so a recycled holder does not briefly show the
            // previous row's values.
            executePendingBindings()
        }
    }
}
