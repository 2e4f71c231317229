/*
 * Builds an SGV view once, at construction, and turns it into bitmaps on request. initView creates
 * the root SGV view inside an inflated container and stores it in the inherited view field.
 * renderItem fills that view with one list item, then renderMeasured sizes it and the base class
 * draws it. Because one view is shared, each render overwrites the previous item's values, so
 * renders should run one after another.
 */
package app.cards.render

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGViewFactory
import app.model.ThemeColorsProvider
import app.resources2.ResourceIdTable
import app.resources2.ResourceIds
import cards.MobileCardsPropertyProvider
import javax.inject.Provider

/**
 * SgvBitmapRenderer renders an SGV model into bitmaps, filled with the values of list template items.
 */
open class SgvBitmapRenderer
constructor(context: Context,
            private val sgvModel: SGVModel,
            themeColors: ThemeColorsProvider,
            private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
            private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>) : ViewBitmapRenderer<RootSGViewContainer>(context, themeColors) {

    init {
        // initView is open and runs while the base object is still being built, so an override
        // cannot rely on properties its own subclass declares.
        initView()
    }

    override fun renderMeasured(): Bitmap? {
        // UNSPECIFIED with size 0 lets the view report the size it wants, without a bound from a
        // parent.
        val widthSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED)
        val heightSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED)
        view?.let {
            it.measure(widthSpec, heightSpec)
            // Fall back to default dimensions when the view measures to nothing
            val width = if (it.measuredWidth > 0) {
                it.measuredWidth
            } else {
                // getDimension gives pixels as a float and toInt truncates, so 120.7 becomes 120;
                // the size must stay positive, because renderBitmap throws otherwise.
                context.resources.getDimension(ResourceIdTable.defaultBitmapWidth).toInt()
            }
            val height = if (it.measuredHeight > 0) {
                it.measuredHeight
            } else {
                context.resources.getDimension(ResourceIdTable.defaultBitmapHeight).toInt()
            }
            it.layout(0, 0,
                    width, height)
            // renderBitmap lays the view out again at the same size before drawing it.
            return super.renderBitmap(width, height)
        }
        return null
    }

    @SuppressLint("InflateParams")
    open fun initView() {
        val layoutId = ResourceIds.sgvBitmapContainer
        val contentView = LayoutInflater.from(context)
                .inflate(layoutId, null, false) as ViewGroup
        // If the provider says not to honor the device setting, 24-hour format is forced.
        val use24HourFormat = if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true

        val sgvView =
                SGViewFactory.createRootViewWithDefaults(context,
                        sgvModel,
                        themeColors,
                        mobileCardsPropertyProvider.cardRenderSetting,
                        mobileCardsPropertyProvider.cardStyleSetting,
                        use24HourFormat, SGViewFactory.LayoutParamType.MATCH_BOTH,
                        appseeAnalyticsTracker = appseeAnalyticsTrackerProvider)
        view = sgvView
        // Adding the view to the container gives it a parent, since the container is inflated
        // without one.
        contentView.addView(sgvView)
    }

    open fun renderItem(item: ListTemplateItem): Bitmap? {
        // Populate the value
        view?.applyDecoration(item, emptyMap())

        // Render the view as a bitmap
        return renderMeasured()
    }

}
