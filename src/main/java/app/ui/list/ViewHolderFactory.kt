package app.ui.list

import android.text.format.DateFormat
import app.activitystream.callbacks.SourcesListener
import app.binding2.SgvItemBindingBase
import app.model.ThemeColors
import app.resources2.ViewIds
import cards.MobileCardsPropertyProvider
import com.zennetec.mobilesky.ui.utils.SwipeManager
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import talronor.PerformanceTraceReporter
import javax.inject.Provider

/**
 * Creates SgvListAdapter's SGV row holders: the item view's SGV tree goes into the row's content
 * frame, and the row's swipe layout reports to the adapter's [SwipeManager], so only one row stays
 * open and the opened side's button list takes the bottom view's width.
 */
object ViewHolderFactory {
    @JvmStatic
    fun create(
        binding: SgvItemBindingBase,
        itemView: ItemView?,
        propertyProvider: MobileCardsPropertyProvider,
        properties: ServerPropertiesPreferences?,
        themeColors: Provider<ThemeColors>,
        performanceTraceRepository: PerformanceTraceReporter?,
        layoutParamType: SGViewFactory.LayoutParamType,
        swipeManager: SwipeManager,
        analyticsTracker: Provider<AppseeAnalyticsTracker>?,
        sourceListener: SourcesListener?,
    ): ParamsAccessibility {
        val context = binding.root.context
        val use24HourTimeFormat = if (propertyProvider.shouldHonorDeviceTimeFormat()) {
            DateFormat.is24HourFormat(context)
        } else {
            true
        }
        val rootContainer = SGViewFactory.createRootViewWithOptions(
            context,
            itemView?.rootView,
            themeColors,
            propertyProvider.dateFormat(),
            propertyProvider.timeFormat(),
            use24HourTimeFormat,
            layoutParamType,
            properties = properties,
            analyticsTrackerProvider = analyticsTracker,
        )
        binding.itemLayout.addView(rootContainer)
        binding.swipeLayout.addSwipeListener(
            SwipeManager.SwipeBottomViewSizer(swipeManager, ViewIds.startActionList, ViewIds.endActionList))
        return ParamsAccessibility(binding, rootContainer, themeColors, performanceTraceRepository, sourceListener)
    }
}
