/*
 * Shows a descriptive element as a server-driven card view. A root container is built once per
 * view holder from the SGV model and attached to the frame. Each bind pushes the element's card
 * data and the current theme colours into that container. Binding also sets the offline, element,
 * theme and loading state on the data-binding object, and applies margins depending on whether the
 * element merges with the next one. With no SGV model, nothing is bound.
 */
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
import app.theme2.ThemeColorKey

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
     * The theme provider reads the LiveData value each time it is called, not once at
     * construction. For the time format argument: when the provider says not to honour the device
     * setting the value is true; otherwise it is what is24HourFormat reports, for example false on
     * a 12-hour device.
     */
    private var rootContainer: RootSGViewContainer =
        SGViewFactory.createRootViewWithDefaults(
            context = binding.frameContainer.context,
            view = rootSgView,
            themeColors = Provider { themeColorsLiveData.value },
            showDateTimeInUTC = mobileCardsPropertyProvider.isBreakoutButtonVisible(),
            showDateTimeSeconds = mobileCardsPropertyProvider.shouldShowAdaptiveCardActions(),
            shouldHonorDeviceTimeFormat =  if( mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat() ) DateFormat.is24HourFormat(binding.frameContainer.context) else true,
            appseeAnalyticsTracker = appseeAnalyticsTracker
        ).also {
            binding.frameContainer.addView(it)
        }

    override fun bindInput(
        inputValue: InputValue<DescriptiveElement>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // With no root model the early return skips every binding step, so the holder keeps
        // whatever it showed from an earlier bind.
        if (rootSgView == null) {
            return
        }
        val element = inputValue.inputElement
        // Only map values (the card data of the element) become card data; any other value leaves the
        // previously bound card in place.
        val cardData : SGVCard? =  ( inputValue.value as? Map<*, *>)?.let { SGVCard.toCardData(it) }

        binding.setFlag(offlineModeTracker.isOffline())
        binding.setElement(inputValue.inputElement)
        super.focusIfPending(element, viewModel, mainThreadHandler)
        binding.setData(themeColorsLiveData)
        binding.setLoading(isDark)
        cardData?.let {
            // The theme colours current at bind time are applied to the card
            rootContainer.applyDecoration(it, themeColorsLiveData.value?.let { colors -> ThemeColorKey.toHexMap(colors) } ?: emptyMap())
        }
        // A null attributes object or a null flag is passed on unchanged, together with the
        // lastInGroup value from the base class.
        val mergeWithNext = (element.attributes?.mergeWithNextUIElement)
        applyMargins(binding.rootLayout, mergeWithNext, lastInGroup)
        // Forces the pending binding updates to run immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
