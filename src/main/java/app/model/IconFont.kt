package app.model

import com.zennetec.mobilesky.R

/**
 * Font resources of the chart and compose texts: Roboto regular (400) and medium (500), the app's
 * icon font, and the font of chart entry labels.
 */
object IconFont {
    val NOW_ANDROID_ROBOTO_400: Int = R.font.roboto
    val NOW_ANDROID_ROBOTO_500: Int = R.font.roboto_medium
    val NOW_ANDROID_ICONS: Int = R.font.now_mobile_icons

    /** Chart entry labels use Roboto regular, as ChartHelper sets on its pie charts. */
    val labelFont: Int = R.font.roboto
}
