package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import app.binding2.CardItemBinding2
import app.input.DialogFactory
import input.toHexColor
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter.ParameterDateValues
import app.parameter.page.InputValue
import app.resources.StringIds
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.InputFormBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel

/**
 * Binds one date parameter row; the row position is fixed at construction and passed on to the
 * form binder on every bind.
 */
class ParameterDateItemViewHolder(
    private val binding: CardItemBinding2,
    private val mainThreadHandler: Handler,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDarkLiveData: LiveData<Boolean>,
    private val offlineModeTracker: OfflineModeManager?,
    private val parameterDateItemHelper: ParameterDateValues,
    private val viewModel: ParameterViewModel,
    private val parameterDialogHelper: DialogFactory,
    private val currentPositionInRecyclerView : Int
) : ParameterInputViewHolder(binding) {

    private val shimmerController = ClientScriptAffectedInputViewHolder(
        shimmerView = binding.shimmerView,
        offlineModeTracker = offlineModeTracker,
        themeColorsLiveData = themeColorsLiveData,
        inputNames = viewModel.inputNames,
        viewHolder = this,
        binding = binding
    )
    @SuppressLint("SimpleDateFormat")
    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {

        val input = inputValue.inputElement
        super.focusIfPending(input, viewModel, mainThreadHandler)
        shimmerController.setInputValue(inputValue)
        binding.parameterInput = inputValue.inputElement
        binding.formState = shimmerController
        parameterDateItemHelper.saveCurrentDateTimeToMap(inputValue)
        val subtitleText = parameterDateItemHelper.getFormattedValue(inputValue, binding.root.context)
        // Compares the text already shown with the new value before overwriting it, so the flag is
        // true only when a rebind leaves the subtitle unchanged.
        val hasSubtitle = (binding.subtitle.text == subtitleText)
        binding.subtitle.text = subtitleText
        binding.themeState = themeColorsLiveData
        binding.loadingState = isDarkLiveData
        binding.isExpanded = viewModel.hasScreenInputActions(input.parameterActions)
        InputFormBinder.bind(
            binding.inputFormContainer,
            inputValue.inputElement,
            input.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        binding.caption.contentDescription = if (input.mandatory) LocaleStringFormatter.getStringFromResources(binding.root.resources, StringIds.authAccessibilityRequiredField, input.displayLabel) else input.displayLabel

        // A null offline tracker counts as online: the let yields null, and null is not false.
        if((input.oneExtendType == "gen_ai") && (offlineModeTracker?.let { !it.isOffline() } != false) && hasSubtitle){
            // Posted so the icon is set after the current layout pass rather than during bind.
            binding.root.post{
                updateIcon(themeColorsLiveData)
            }
        }else{
            // Hidden explicitly on every other path because a recycled row may still show the icon
            // from an earlier bind.
            binding.container.visibility = View.GONE
        }
        binding.executePendingBindings()
    }
    private fun updateIcon(data: LiveData<ThemeColors>) {
        binding.container.visibility = View.VISIBLE
        // With no theme colors yet, the color falls back to 0 before hex conversion.
        val iconColorNotification = data.value?.iconColor ?:0
        val icon = IconModel( source = "now-mobile-icons-cards", color = iconColorNotification.toHexColor() , name = "e936")
        binding.iconView.setIcon(icon)
    }
}
