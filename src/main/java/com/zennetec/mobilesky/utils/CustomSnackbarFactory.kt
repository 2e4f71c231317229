/*
 * An injectable wrapper over CustomSnackbar's static creators, so snackbars can be built from an
 * injected object; each method passes its arguments through unchanged.
 */
package com.zennetec.mobilesky.utils

import javax.inject.Inject
import app.snackbar2.StatusLevel as Severity
import app.model.ThemeColors

/**
 * CustomSnackbarFactory to create different CustomSnackbar.
 */
class CustomSnackbarFactory @Inject constructor() {
    fun createFromResId(textRes: Int, status: Severity?, theme: ThemeColors?): CustomSnackbar =
        CustomSnackbar.makeFromResId(textRes, status, theme)

    fun createFromText(message: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
        CustomSnackbar.makeFromText(message, style, themeColors)

    /**
     * Builds a snackbar with Snackbar.LENGTH_INDEFINITE, so it stays until it is dismissed.
     */
    fun createIndefiniteFromResId(textRes: Int, status: Severity?, theme: ThemeColors?): CustomSnackbar =
        CustomSnackbar.makeIndefiniteFromResId(textRes, status, theme)
}
