package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * How an input is drawn (attributes' render type): choices as images or lines, numbers as integers,
 * percentages or a slider, booleans as a checkbox, date-times as a date only. Gson reads it through
 * ParameterRenderTypeDeserializer, by name in any case.
 */
enum class RenderType {
    IMAGE,
    LINE,
    SLIDER,
    INTEGER,
    PERCENTAGE,
    CHECKBOX,
    DATE,
}
