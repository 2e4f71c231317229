/*
 * Acts as the sealed base for parameter row holders. It builds the spoken label for an input. When
 * the view model's selected input id matches the bound input, it posts a delayed accessibility
 * event and then clears the selection.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler

import androidx.databinding.ViewDataBinding

import com.zennetec.lang.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.LifecycleAwareViewHolder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.utils.AccessibilityUtils

import app.locale.LocaleStringFormatter
import logging.Logger

sealed class ParameterViewHolder(binding: ViewDataBinding) :
    LifecycleAwareViewHolder(binding.getRoot()) {
    private fun announceInputAccessibility(
        input: InputElement,
        holder: ParameterViewHolder,
        viewModel: ParameterViewModel
    ) {
        Logger.log("Sending accessibility event for input: " + input.name)
        AccessibilityUtils.sendAccessibilityEvent(holder.itemView)
        // Clearing the selection means later binds of the same input do not announce it again.
        viewModel.setSelectedInputId(null)
    }

    /**
     * For a mandatory input, the display label is wrapped in the required-field string; otherwise
     * the label is used as is, or an empty string when it is null.
     */
    protected fun getLabelText(input: Input): String{
        if (input.mandatory) {
            return LocaleStringFormatter.getStringFromResources(
                this.itemView.getResources(),
                R.string.common_auth_accessibility_required_field,
                input.displayLabel
            )
        }
        return input.displayLabel.orEmpty()
    }

    protected fun focusIfPending(
        input: InputElement,
        viewModel: ParameterViewModel?,
        mainThreadHandler: Handler
    ) {
        if (viewModel != null) {
            val selectedInputId = viewModel.getSelectedInputId()
            // The id is compared with the value from getSelectedInputId, and a null value
            // never matches.
            if (selectedInputId != null && selectedInputId == input.id) {
                // The announcement runs 750 ms later on the given handler and captures this holder
                // and the view model until then.
                mainThreadHandler.postDelayed(Runnable { announceInputAccessibility(input, this, viewModel) }, 750)
            }
        }
    }
}
