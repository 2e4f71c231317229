package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * How a parameter (input) screen is shown: as a full screen in the tab's stack, or as a modal over it.
 * [appseePresentationStyle] is the value the analytics tracker reports for the screen.
 */
enum class PresentationStyle(val appseePresentationStyle: String) {
    SCREEN("screen"),
    MODAL("modal")
}
