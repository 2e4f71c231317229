package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * Theme colours a slider sub-range may name instead of a hex colour; [color] is the theme
 * variable name (see ThemesVariableMap.sliderZero..sliderThree).
 */
enum class SliderColor(val color: String) {
    SLIDER_0("sliderZero"),
    SLIDER_1("sliderOne"),
    SLIDER_2("sliderTwo"),
    SLIDER_3("sliderThree")
}
