/*
 * Turns a stored SGV record into a themed root view. The record is looked up by id, a root
 * container is built with display flags from the card property provider, and the container is then
 * decorated with theme colors. A failed lookup passes through unchanged, and mapCatching turns any
 * exception thrown while building or decorating into a failed Result.
 */
package app.sgv

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import app.cache.SgvItemStore
import app.model.ThemeColors
import app.theme2.ThemeColorKey
import cards.MobileCardsPropertyProvider
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import javax.inject.Provider

/**
 * Builds the view object from the [SGItem].
 */
class SgvViewFactoryImpl(
    private val sgvItemRepository: SgvItemStore,
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider
) : SgvViewFactory {

    /**
     * Builds the view from the record fetched by id from [SgvItemStore]
     * @see SgvViewFactory
     */
    override fun createView(context: Context, id: String): Result<View> {
        // When the provider says to honor the device time format, the 24-hour flag follows the
        // device setting; otherwise true is passed, so 24-hour format is used.
        return sgvItemRepository.findItem(id).mapCatching { (model, item, layoutParamType) ->
            val layout = SGViewFactory.buildRootContainer(
                context,
                model,
                themeColors,
                mobileCardsPropertyProvider.shouldShowIcons(),
                mobileCardsPropertyProvider.shouldShowFooter(),
                if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(
                    context
                ) else true,
                layoutParamType = layoutParamType,
                appseeAnalyticsTracker = appseeAnalyticsTrackerProvider
            )
            layout.applyDecoration(
                item,
                ThemeColorKey.toHexMapFromProvider(themeColors)
            )

            layout
        }
    }
}
