package com.zennetec.mobilesky.utils

import javax.inject.Inject
import snackbar.Severity
import app.model.ThemeColors

/**
 * CustomSnackbarFactory to create different CustomSnackbar.
 */
class CustomSnackbarFactory @Inject constructor() {
    /**
     * Only the resource and text variants are exposed; an indefinite snackbar from text needs
     * CustomSnackbar.makeIndefiniteFromText directly.
     */
    fun createFromResId(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
        CustomSnackbar.makeFromResId(resId, style, themeColors)

    fun createFromText(message: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
        CustomSnackbar.makeFromText(message, style, themeColors)

    fun createIndefiniteFromResId(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar =
        CustomSnackbar.makeIndefiniteFromResId(resId, style, themeColors)
}
