package app.di.factories

/**
 * A color-coded sub-range zone within a [SliderModel.VisibleSliderModel.ColorRanges].
 *
 * @property startValue Start of this zone in actual (pre-normalization) slider units.
 * @property endValue End of this zone in actual slider units.
 * @property startBoundary [startValue] normalized over `[min, max]` to the `[0f, 1f]` fraction.
 * @property endBoundary [endValue] normalized over `[min, max]` to the `[0f, 1f]` fraction.
 * @property color Resolved [android.graphics.Color] integer (parsed from a hex string or taken from the theme).
 * @property label Human-readable label displayed for this zone.
 */
data class SliderSubRange(
    val startValue: Float,
    val endValue: Float,
    val startBoundary: Float,
    val endBoundary: Float,
    val color: Int,
    val label: String,
)
