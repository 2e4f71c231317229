/*
 * Builds preconfigured CustomSnackbar objects for error, info, success, warning, retry and banner
 * messages, each tied to a StatusLevel and the given ThemeColors. Most builders add a dismiss
 * action that calls BaseTransientBottomBar.dismiss, and all except the retry builder set duration
 * 3.
 */
package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zennetec.lang.R;
import com.zennetec.sdk.auth.BravoTecReason;

import app.model.ThemeColors;
import app.refresh.RefreshController;
import app.snackbar2.StatusLevel;

public class SnackbarHelper {

    public static CustomSnackbar createErrorSnackbar(String message, ThemeColors themeColors) {
        return CustomSnackbar.makeFromText(message, StatusLevel.ERROR, themeColors)
                .setAction(R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                .setDuration(3);
    }

    public static CustomSnackbar createInfoSnackbar(String message, ThemeColors themeColors) {
        return CustomSnackbar.makeFromText(message, StatusLevel.INFO, themeColors)
                .setDuration(3);
    }

    /**
     * Unlike createErrorSnackbar, this starts from the indefinite factory and then applies the
     * same dismiss action and duration 3.
     */
    public static CustomSnackbar createErrorMessage(String error, ThemeColors themeColors) {
        return CustomSnackbar.makeIndefiniteFromText(error, StatusLevel.ERROR, themeColors)
                .setAction(R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                .setDuration(3);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one falls back to the common_success
     * string resource.
     */
    public static CustomSnackbar createSuccessSnackbar(String message, ThemeColors themeColors) {
        CustomSnackbar snackbar;
        if (TextUtils.isEmpty(message)) {
            snackbar = CustomSnackbar.makeIndefiniteFromResId(R.string.common_success, StatusLevel.SUCCESS, themeColors);
        } else {
            snackbar = CustomSnackbar.makeIndefiniteFromText(message, StatusLevel.SUCCESS, themeColors);
        }
        snackbar.setAction(R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                .setDuration(3);
        return snackbar;
    }

    /**
     * The only builder here with no setDuration call. Its action first dismisses the snackbar it
     * receives, then asks the RefreshController for a refresh.
     */
    public static CustomSnackbar createRetrySnackbar(
            String message,
            ThemeColors themeColors,
            RefreshController refreshController
    ) {
        return CustomSnackbar.makeIndefiniteFromText(message,
                StatusLevel.ERROR, themeColors)
                .setAction(R.string.common_refresh, snackbar -> {
                    snackbar.dismiss();
                    refreshController.requestRefresh();
                });
    }

    /**
     * Uses the same empty-message fallback as createSuccessSnackbar, but through the
     * non-indefinite factories and with no action button.
     */
    public static CustomSnackbar createSuccessNoAction(String message, ThemeColors themeColors) {
        CustomSnackbar snackbar;
        if (TextUtils.isEmpty(message)) {
            snackbar = CustomSnackbar.makeFromResId(R.string.common_success, StatusLevel.SUCCESS, themeColors);
        } else {
            snackbar = CustomSnackbar.makeFromText(message, StatusLevel.SUCCESS, themeColors);
        }
        snackbar.setDuration(3);
        return snackbar;
    }

    public static CustomSnackbar createWarningSnackbar(String message, ThemeColors themeColors) {
        return CustomSnackbar.makeFromText(message, StatusLevel.WARNING, themeColors)
                .setAction(R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                .setDuration(3);
    }

    /**
     * WELCOME_BANNER reuses createInfoSnackbar and so gets no dismiss action; every other banner
     * type gets an indefinite snackbar that has one.
     */
    public static CustomSnackbar createBravoTecBanner(BravoTecReason.BannerType bannerType, String message, ThemeColors themeColors) {
        if (bannerType == BravoTecReason.BannerType.WELCOME_BANNER){
            return createInfoSnackbar(message, themeColors);
        } else {
            return CustomSnackbar.makeIndefiniteFromText(message, StatusLevel.INFO, themeColors)
                    .setAction(R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                    .setDuration(3);
        }
    }
}
