/*
 * Builds the view shown for an empty state from its model, styled with the current theme colors
 * and the provider's date and time formats. Taps on it are routed to a caller's listener through
 * SgvClickListenerAdapter. Returns null instead of a view when a required input is missing.
 */
package app.toolbar

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import app.model.ThemeColors
import app.theme2.ThemeColorKey
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.ui.sgv.views.SGVBaseView
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import cards.MobileCardsPropertyProvider
import javax.inject.Inject
import javax.inject.Provider

class DocumentHelper @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
) {

    interface EmptyStateActionListener {
        fun onActionClicked(actionModel: ActionModel)
    }

    /**
     * Returns null when the context, the model's item view or its empty-state item is null. The
     * last check comes after the view is built, which is then dropped.
     */
    fun createEmptyStateView(
        emptyStateModel: EmptyStateModel,
        context: Context?,
        actionButtonClickListener: EmptyStateActionListener,
    ): View? {
        context ?: return null
        val itemView = emptyStateModel.itemView ?: return null
        // Follows the device 12/24-hour setting only when the provider allows it; otherwise
        // 24-hour time is used.
        val use24HourTimeFormat = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
            DateFormat.is24HourFormat(context)
        } else {
            true // By default, use 24-hour time format.
        }
        val emptyStateContent = SGViewFactory.buildRootContainer(
            context,
            itemView.rootView,
            themeColors,
            mobileCardsPropertyProvider.dateFormat(),
            mobileCardsPropertyProvider.timeFormat(),
            use24HourTimeFormat,
            SGViewFactory.LayoutParamType.MATCH_WIDTH,
            appseeAnalyticsTracker = appseeAnalyticsTrackerProvider
        )
        val emptyStateItem = emptyStateModel.emptyStateItem
            ?: return null
        emptyStateContent.applyDecoration(
            emptyStateItem,
            ThemeColorKey.toHexMapFromProvider(themeColors)
        )
        emptyStateContent.setOnSGVIewClickListener(SgvClickListenerAdapter(actionButtonClickListener))
        return emptyStateContent
    }

    /**
     * Turns the view-tree click callback into an EmptyStateActionListener call. The clicked view's
     * buttons go to ActionButtonDispatcher.invokeFirstButton, and each action it reports is
     * forwarded while the callback's second argument is ignored.
     */
    class SgvClickListenerAdapter(
        private val actionButtonClickListener: EmptyStateActionListener,
    ) : OnSGVIewClickListener<SGVBaseView> {
        override fun onItemClicked(item: SGVBaseView, actionButtons: List<ActionButtonModel>) {
            ActionButtonDispatcher().invokeFirstButton(actionButtons) { action, _ ->
                actionButtonClickListener.onActionClicked(action)
            }
        }
    }
}
