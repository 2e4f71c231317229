package app.input

import android.view.View
import android.widget.TextView

/**
 * UI state of one input field of the barcode scan screens (single scan header, multi-group scan rows)
 * and of the parameter input field binding.
 *
 * The callers name the same things differently (single scan: labelName/currentValue/placeholderValue,
 * group scan: displayKey/label/text/placeholder, review rows: id/label/value/hint), so every name is a
 * constructor property with a default; the getters below (key, displayValue, descriptionStyle, ...)
 * read whichever of them the caller filled in. Each caller sets one name of a group, so a copy() that
 * changes that name is seen by the getters too.
 */
data class InputUiState(
    val id: String = "",
    val displayKey: String = "",
    val mandatory: Boolean = false,
    val isRequired: Boolean = false,
    val readOnly: Boolean = false,
    val isReadOnly: Boolean = false,
    val labelName: String = "",
    val label: String = "",
    val currentValue: String = "",
    val value: String = "",
    val text: String = "",
    val description: String = "",
    val descriptionRenderType: String = "",
    val htmlDescription: String = "",
    val placeholderValue: String = "",
    val placeholder: String = "",
    val hint: String = "",
    val showDivider: Boolean = false,
    val hasValue: Boolean = false,
    val isBarcode: Boolean = false,
    val multiScan: Boolean = false,
    val isFromGroupScan: Boolean = false,
    val shouldHighlight: Boolean = false,
    val isFocused: Boolean = false,
    val keyListener: View.OnKeyListener? = null,
    val editorActionListener: TextView.OnEditorActionListener? = null,
    val focusChangeListener: View.OnFocusChangeListener? = null,
    /** (key, text) of the single scan field. */
    val onValueChange: ((String, String) -> Unit)? = null,
    val onCancelClicked: (() -> Unit)? = null,
    /** (isChecked, key, value). */
    val onScannerToggled: ((Boolean, String, String) -> Unit)? = null,
    /** (inputName, barcode). */
    val onBarcodeScanned: ((String, String) -> Unit)? = null,
    /** (key, hasFocus). */
    val onFocusLoss: ((String, Boolean) -> Unit)? = null,
    val onInputCancel: ((String, String) -> Unit)? = null,
    /** (key). */
    val onScanView: ((String) -> Unit)? = null,
    /** (isBack, key, label). */
    val onValueSelected: ((Boolean, String, String) -> Unit)? = null,
    /** (selectedValue, key). */
    val onDateSelected: ((String, String) -> Unit)? = null,
    /** (key, text). */
    val onTextEdited: ((String, String) -> Unit)? = null,
    /** (text, key) of a review row. */
    val onValueChanged: ((String, String) -> Unit)? = null,
    /** (key, isBack). */
    val onDeleteClick: ((String, Boolean) -> Unit)? = null
) {
    /** Name of the input the field edits. */
    val key: String
        get() = displayKey.ifEmpty { id }

    /** The value shown in the field. */
    val displayValue: String
        get() = currentValue.ifEmpty { value.ifEmpty { text } }

    val isMandatory: Boolean
        get() = mandatory || isRequired

    val isDisabled: Boolean
        get() = readOnly || isReadOnly

    val descriptionStyle: String
        get() = descriptionRenderType.ifEmpty { htmlDescription }

    val isIndicatorVisible: Boolean
        get() = isMandatory

    val isDividerVisible: Boolean
        get() = showDivider

    /** The clear action is offered while the field holds a value it may change. */
    val isPrimaryActionVisible: Boolean
        get() = !isDisabled && (hasValue || displayValue.isNotEmpty())

    /** The scan action is offered on barcode fields that may change. */
    val isSecondaryActionVisible: Boolean
        get() = isBarcode && !isDisabled

    fun onPrimaryActionClick(key: String) {
        onCancelClicked?.invoke()
        onInputCancel?.invoke(key, displayValue)
        onDeleteClick?.invoke(key, false)
    }

    fun onSecondaryActionClick(key: String) {
        onScanView?.invoke(key)
    }

    /** Each change of the field's text (the single scan field follows it as typed). */
    fun onTextChanged(key: String, text: String) {
        onValueChange?.invoke(key, text)
    }

    /** The field's text was confirmed (IME action "done"): the group scan and review rows take it then. */
    fun onTextCommitted(key: String, text: String) {
        onTextEdited?.invoke(key, text)
        onValueChanged?.invoke(text, key)
    }
}
