package com.zennetec.sdk.rest.models.visualization

/**
 * The colors one visualization is drawn with: the instance's fixed and default colors (shared by all
 * visualizations) and the colors resolved for this visualization, by metric id.
 */
class VisualizationColors(
    fixedColors: List<FixedColor> = emptyList(),
    resolvedColors: Map<String, ResolvedColor> = emptyMap(),
    defaultColors: List<DefaultColor> = emptyList(),
) {
    val fixedColorList: List<FixedColor> = fixedColors
    val resolvedColorMap: Map<String, ResolvedColor> = resolvedColors
    val defaultColorList: List<DefaultColor> = defaultColors

    override fun equals(other: Any?): Boolean =
        other is VisualizationColors && fixedColorList == other.fixedColorList &&
            resolvedColorMap == other.resolvedColorMap && defaultColorList == other.defaultColorList

    override fun hashCode(): Int = (fixedColorList.hashCode() * 31 + resolvedColorMap.hashCode()) * 31 + defaultColorList.hashCode()
}
