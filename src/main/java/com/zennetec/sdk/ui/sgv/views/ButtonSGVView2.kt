package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.widget.LinearLayout
import app.model.ThemeColors
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.SourcesSgvModel
import javax.inject.Provider

/**
 * The button of a [SourcesSgvModel]: drawn and clicked as any SGV button; the item holder handles
 * its clicks itself (no action buttons: it shows the item's sources).
 */
class ButtonSGVView2(
    context: Context,
    sgvModel: SourcesSgvModel,
    parentLayoutParams: LinearLayout.LayoutParams?,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    selectedTextColor: String?,
    selectedBackgroundColor: String?,
    parentKey: String?,
    serverPropertiesRepo: ServerPropertiesPreferences?,
    themeColors: Provider<ThemeColors>,
    showDateTimeInUTCEnabled: Boolean,
    showDateTimeSeconds: Boolean,
    showTimeIn24HourFormat: Boolean
) : ButtonSGVView(
    context,
    sgvModel,
    parentLayoutParams,
    parentOrientation,
    selectedTextColor,
    selectedBackgroundColor,
    parentKey,
    serverPropertiesRepo,
    themeColors,
    showDateTimeInUTCEnabled,
    showDateTimeSeconds,
    showTimeIn24HourFormat
)
