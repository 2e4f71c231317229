package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.model.ThemeColors
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.rest.models.sgv.views.ImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.models.sgv.views.SourcesSgvModel
import com.zennetec.sdk.rest.models.sgv.views.SGVType
import com.zennetec.sdk.rest.models.sgv.views.TextSGVModel
import javax.inject.Provider

/**
 * Builds the views of a server-defined layout (SGV): [createSGView] makes the view for one model
 * (a layout builds its children through it), the root-view functions put the view of a root model
 * in a [RootSGViewContainer]. The three flags passed down with each view are, in order, whether
 * dates and times are shown in UTC, whether times show seconds, and whether times use the 24-hour
 * format; callers name them after their own settings.
 */
object SGViewFactory {

    /** How the root container is sized in its parent. */
    enum class LayoutParamType {
        /** As wide as the parent, as high as the content. */
        MATCH_WIDTH,
        /** As wide and as high as the parent. */
        MATCH_BOTH,
    }

    /**
     * The view for [model], or null for no model. Models of an unknown or media type get a plain
     * view that still shows the model's size, margins, background and border.
     */
    @JvmStatic
    fun createSGView(
        context: Context,
        model: SGVModel?,
        layoutParams: LinearLayout.LayoutParams?,
        orientation: LinearLayoutSGVModel.Orientation?,
        defaultColor: String?,
        selectedColor: String?,
        parentKey: String?,
        properties: ServerPropertiesPreferences?,
        themeColors: Provider<ThemeColors>?,
        showDateTimeInUTC: Boolean?,
        showDateTimeSeconds: Boolean?,
        showTimeIn24HourFormat: Boolean?,
        analyticsTracker: Provider<AppseeAnalyticsTracker>?,
    ): SGVBaseView? {
        if (model == null) return null
        val params = layoutParams ?: LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val parentOrientation = orientation ?: LinearLayoutSGVModel.Orientation.VERTICAL
        val utc = showDateTimeInUTC ?: false
        val seconds = showDateTimeSeconds ?: false
        val use24Hour = showTimeIn24HourFormat ?: true
        return when {
            model is LinearLayoutSGVModel -> LinearLayoutSGView(
                context, model, params, parentOrientation, defaultColor, selectedColor, parentKey,
                properties, themeColors, utc, seconds, use24Hour, analyticsTracker
            )
            model is SourcesSgvModel -> ButtonSGVView2(
                context, model, params, parentOrientation, defaultColor, selectedColor, parentKey,
                properties, themeColors!!, utc, seconds, use24Hour
            )
            model is ButtonSGVModel -> ButtonSGVView(
                context, model, params, parentOrientation, defaultColor, selectedColor, parentKey,
                properties, themeColors!!, utc, seconds, use24Hour
            )
            model is TextSGVModel -> TextSGVView(
                context, model, params, parentOrientation, defaultColor, selectedColor, parentKey,
                properties, themeColors, utc, seconds, use24Hour
            )
            model is ImageSGVModel -> ImageSGView(context, model, params, parentOrientation, parentKey, themeColors)
            else -> SGVBaseView(
                context, model, params, parentOrientation, defaultColor, selectedColor, parentKey, themeColors
            )
        }
    }

    /** The view of [view] in a root container sized by [layoutParamType]. */
    @JvmStatic
    @JvmOverloads
    fun createRootViewWithOptions(
        context: Context,
        view: SGVModel?,
        themeColors: Provider<ThemeColors>?,
        showDateTimeInUTC: Boolean,
        showDateTimeSeconds: Boolean,
        showTimeIn24HourFormat: Boolean,
        layoutParamType: LayoutParamType = LayoutParamType.MATCH_WIDTH,
        defaultColor: String? = null,
        selectedColor: String? = null,
        parentKey: String? = null,
        properties: ServerPropertiesPreferences? = null,
        analyticsTrackerProvider: Provider<AppseeAnalyticsTracker>? = null,
    ): RootSGViewContainer {
        val container = RootSGViewContainer(context)
        container.layoutParams = when (layoutParamType) {
            LayoutParamType.MATCH_WIDTH -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            LayoutParamType.MATCH_BOTH -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val childParams = when (layoutParamType) {
            LayoutParamType.MATCH_WIDTH -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            LayoutParamType.MATCH_BOTH -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        container.setRootSGView(
            createSGView(
                context, view, childParams, null, defaultColor, selectedColor, parentKey, properties,
                themeColors, showDateTimeInUTC, showDateTimeSeconds, showTimeIn24HourFormat,
                analyticsTrackerProvider
            )
        )
        return container
    }

    /** Same as [createRootViewWithOptions], for callers that pass the size and tracker only. */
    @JvmStatic
    fun createRootViewWithLayoutType(
        context: Context,
        view: SGVModel?,
        themeColors: Provider<ThemeColors>?,
        showDateTimeInUTC: Boolean,
        showDateTimeSeconds: Boolean,
        showTimeIn24HourFormat: Boolean,
        layoutParamType: LayoutParamType,
        analyticsTracker: Provider<AppseeAnalyticsTracker>?,
    ): RootSGViewContainer = createRootViewWithOptions(
        context, view, themeColors, showDateTimeInUTC, showDateTimeSeconds, showTimeIn24HourFormat,
        layoutParamType, analyticsTrackerProvider = analyticsTracker
    )

    /** Same as [createRootViewWithOptions], with the time format following the device setting. */
    @JvmStatic
    fun createRootViewWithDefaults(
        context: Context,
        view: SGVModel?,
        themeColors: Provider<ThemeColors>?,
        showDateTimeInUTC: Boolean,
        showDateTimeSeconds: Boolean,
        shouldHonorDeviceTimeFormat: Boolean,
        layoutParamType: LayoutParamType = LayoutParamType.MATCH_WIDTH,
        appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>? = null,
    ): RootSGViewContainer = createRootViewWithOptions(
        context, view, themeColors, showDateTimeInUTC, showDateTimeSeconds, shouldHonorDeviceTimeFormat,
        layoutParamType, analyticsTrackerProvider = appseeAnalyticsTracker
    )

    /** Same as [createRootViewWithOptions]. */
    @JvmStatic
    fun buildRootContainer(
        context: Context,
        view: SGVModel?,
        themeColors: Provider<ThemeColors>?,
        showDateTimeInUTC: Boolean,
        showDateTimeSeconds: Boolean,
        showTimeIn24HourFormat: Boolean,
        layoutParamType: LayoutParamType = LayoutParamType.MATCH_WIDTH,
        appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>? = null,
    ): RootSGViewContainer = createRootViewWithOptions(
        context, view, themeColors, showDateTimeInUTC, showDateTimeSeconds, showTimeIn24HourFormat,
        layoutParamType, analyticsTrackerProvider = appseeAnalyticsTracker
    )
}
