/*
 * Binds one date parameter row in a list. Each bind hands the input to a shimmer controller and
 * the data-binding object, stores and formats the date through the date helper, and shows the
 * formatted text as the row's value. The same bind wires the shared input form and the
 * accessibility label. For one extended input type it also shows a trailing icon. Rows are reused,
 * so each bind sets every piece of row state again, including hiding the icon area when it is not
 * wanted.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import app.binding2.CardItemBinding2
import app.input.DialogFactory
import app.input.toHexColor
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter.ParameterDateValues
import app.parameter.page.InputValue
import app.resources.StringIds
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bind as bindInputForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel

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

    /**
     * Created once per view holder. It watches the view model's input names with this holder as
     * lifecycle owner, and it is given the current input at the start of every bind.
     */
    private val shimmerController = ClientScriptAffectedInputViewHolder<Input>(
        shimmerView = binding.card,
        offlineModeTracker = offlineModeTracker,
        themeColorsLiveData = themeColorsLiveData,
        affectedInputsLiveData = viewModel.getInputNames(),
        lifecycleOwner = this,
        binding = binding
    )
    @SuppressLint("SimpleDateFormat")
    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {

        val input = inputValue.inputElement
        super.focusIfPending(input, viewModel, mainThreadHandler)
        shimmerController.setInputValue(inputValue)
        binding.setParameterInput(inputValue.inputElement)
        binding.setFormState(shimmerController)
        parameterDateItemHelper.saveCurrentDateTimeToMap(inputValue)
        val subtitleText = parameterDateItemHelper.getFormattedValue(inputValue, binding.root.context)
        // True whenever the formatted value is non-empty, whatever the row showed before.
        val hasSubtitle = !subtitleText.isNullOrEmpty()
        binding.valueText.text = subtitleText
        binding.setThemeState(themeColorsLiveData)
        binding.setLoadingState(isDarkLiveData)
        binding.setExpanded(viewModel.hasScreenInputActions(input.parameterActions))
        bindInputForm(
            binding.parameterCard,
            inputValue.inputElement,
            input.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        // Mandatory inputs get the required-field accessibility string built around the display
        // label; other inputs use the display label alone.
        binding.titleText.contentDescription = if (input.mandatory) LocaleStringFormatter.getStringFromResources(binding.root.resources, StringIds.authAccessibilityRequiredField, input.displayLabel) else input.displayLabel

        // A missing tracker counts as online: with a null tracker the let yields null, and null !=
        // false is true. A tracker that reports offline yields false, which sends the row to the
        // else branch and hides the icon.
        if((input.oneExtendType == "gen_ai") && (offlineModeTracker?.let { !it.isOffline() } != false) && hasSubtitle){
            // The icon is shown in a posted task that runs after the current bind returns, not
            // during it.
            binding.root.post{
                updateIcon(themeColorsLiveData)
            }
        }else{
            // A recycled row may still show the icon from an earlier bind, so this branch hides it
            // explicitly.
            binding.contentLayout.visibility = View.GONE
        }
        // Applies the pending binding changes now instead of on the next frame, so the row is
        // complete before it is drawn.
        binding.executePendingBindings()
    }
    private fun updateIcon(data: LiveData<ThemeColors>) {
        binding.contentLayout.visibility = View.VISIBLE
        // Without a theme value the icon colour falls back to 0 before it is converted to hex.
        val iconColorNotification = data.value?.iconColor ?:0
        val icon = IconModel( name = "now-mobile-icons-cards", color = iconColorNotification.toHexColor() , unicode = "e936")
        binding.icon.setIcon(icon)
    }
}
