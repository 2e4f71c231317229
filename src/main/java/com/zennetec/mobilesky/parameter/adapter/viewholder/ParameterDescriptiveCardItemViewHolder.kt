package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.os.Handler
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import app.binding2.DescriptiveElementBaseBinding
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVCard
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import cards.MobileCardsPropertyProvider
import javax.inject.Provider
import cards.CardDataModel
import theming.ThemeColorsSource

/**
 * Renders a descriptive card through an SGV root container that is created once per holder and
 * reused across binds.
 */
class ParameterDescriptiveCardItemViewHolder(
    private val binding: DescriptiveElementBaseBinding,
    private val viewModel: ParameterViewModel?,
    private val rootSgView: SGVModel?,
    private val mainThreadHandler: Handler,
    private val offlineModeTracker: OfflineModeManager,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDark: LiveData<Boolean>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
) : DescriptiveElementViewHolder(binding) {

    /**
     * The container is built and attached to the frame in the constructor, so device time format
     * and card properties are read once per holder, not per bind.
     */
    private var rootContainer: RootSGViewContainer =
        SGViewFactory.createRootViewWithDefaults(
            context = binding.frameContainer.context,
            rootModel = rootSgView,
            themeColorsProvider = { themeColorsLiveData.value },
            isBreakoutButtonVisible = mobileCardsPropertyProvider.isBreakoutButtonVisible(),
            shouldShowAdaptiveCardActions = mobileCardsPropertyProvider.shouldShowAdaptiveCardActions(),
            is24HourFormat =  if( mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat() ) DateFormat.is24HourFormat(binding.frameContainer.context) else true,
            appseeAnalyticsTracker = appseeAnalyticsTracker
        ).also {
            binding.frameContainer.addView(it)
        }

    override fun bind(
        inputValue: InputValue<DescriptiveElement>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // Without a root model nothing is bound, and the view keeps whatever state it had before.
        if (rootSgView == null) {
            return
        }
        val element = inputValue.inputElement
        // Only values that are a CardDataModel become card data; any other value leaves the
        // previously bound card in place.
        val cardData : SGVCard? =  ( inputValue.value as? CardDataModel)?.let { SGVCard.toCardData(it) }

        binding.flag = offlineModeTracker.isOffline()
        binding.element = inputValue.inputElement
        super.focusIfPending(element, viewModel, mainThreadHandler)
        binding.data = themeColorsLiveData
        binding.loading = isDark
        cardData?.let {
            // Theme colors are read lazily, so the card sees the current LiveData value at draw
            // time.
            rootContainer.bindCard(it, ThemeColorsSource.fromSource { themeColorsLiveData.value })
        }
        val mergeWithNext = (element.attributes?.mergeWithNextUIElement)
        applyMargins(binding.itemParameterCardContainer, mergeWithNext, marginConfig())
        binding.executePendingBindings()
    }
}
