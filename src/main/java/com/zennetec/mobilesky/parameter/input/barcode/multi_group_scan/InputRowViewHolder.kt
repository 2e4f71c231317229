/*
 * Fills one list row with an editable view for each visible input of a scanned group, and rebuilds
 * the row on every bind. While walking the inputs, it moves the view model's shared position past
 * leading hidden inputs, so the first visible input is the focused one. Edits and deletions in
 * these views go back to the view model as events that carry this row's adapter position.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HeaderBinding3
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.model.ThemeColors
import app.input.InputUiState
import app.parameter.page.InputValue

class InputRowViewHolder(
    private val container: LinearLayout,
    private val viewModel: BarcodeMultiScanViewModel?,
    private val themeColors: ThemeColors,
) : RecyclerView.ViewHolder(container) {

    fun bindInputs(inputValueList: List<InputValue<Input>>) {
        val inflater = LayoutInflater.from(container.context)
        // The holder is reused for other groups, so views from the previous bind are dropped
        // before new ones are added.
        container.removeAllViews()

        // Resetting position and then bumping it in input order makes it land on the first
        // non-hidden input: for [hidden, hidden, visible] it goes 0, 1, 2, and only input 2 gets
        // isFocused. With a null view model, nothing is focused.
        viewModel?.position = 0
        inputValueList.forEachIndexed { i, (element: Input, value: Any?) ->
            if (element.hidden) {
                // Skip hidden inputs; if the active position is on one, move it to the next input
                viewModel?.let {
                    if (i == it.position) {
                        it.position++
                    }
                }
            } else {
                val rebind3: HeaderBinding3 = HeaderBinding3.inflate(inflater)
                // Only String values are shown; any other value, including null, appears as an
                // empty field.
                val strValue = when (value) {
                    is String -> value
                    else -> null
                }

                // Only the group's last input is highlighted, so if that input is hidden, no view
                // in the row is. absoluteAdapterPosition is read inside the callbacks when they
                // run.
                rebind3.setInputState(
                    InputUiState(
                        id = element.name ?: "",
                        mandatory = element.mandatory,
                        readOnly = element.readOnly,
                        label = element.displayLabel ?: "",
                        value = strValue ?: "",
                        description = element.description ?: "",
                        descriptionRenderType = element.attributes?.descriptionRenderType ?: "",
                        hint = element.placeholder ?: "",
                        shouldHighlight = i == inputValueList.size - 1,
                        isFocused = viewModel?.position == i,
                        onValueChanged= { inputStr: String, inputName: String ->
                            viewModel?.handleViewAction(
                                BarcodeMultiScanEvent.OnReviewDoneButtonClicked(inputStr, absoluteAdapterPosition, inputName)
                            )
                        },
                        onDeleteClick =  { _: String, _: Boolean -> viewModel?.handleViewAction(
                            BarcodeMultiScanEvent.OnReviewListItemRemove(absoluteAdapterPosition)
                        ) },
                    )
                )

                rebind3.auxiliaryView.visibility = View.GONE
                rebind3.setThemeColors(themeColors)
                rebind3.inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                rebind3.inputEditText.hint = rebind3.root.context.getString(R.string.common_grouped_scan_empty_item)
                rebind3.inputEditText.textCursorDrawable?.setTint(themeColors.positiveButtonTextColor)
                // Applies the pending binding changes now, so the view is complete before it is
                // added to the container.
                rebind3.executePendingBindings()
                container.addView(rebind3.root)
            }
        }

    }

}
