/*
 * Builds a base for bottom-sheet dialog fragments that opens the sheet at half the screen height
 * and can tint the dialog window from theme colors. onAttach caches the display metrics that the
 * show listener from configureBottomSheet later reads, so that listener depends on the fragment
 * having been attached first. applyDialogBackground only acts below API 35, and onStart applies
 * DialogUtils' shared style to the dialog each time the fragment starts.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.util.DialogUtils;
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment;

import app.snackbar2.IntegerRes;

import app.model.ThemeColors;


public abstract class BaseBottomSheetDialogFragment extends SafeArgsBottomSheetDialogFragment {

    private DisplayMetrics displayMetrics;

    /**
     * The peek height is computed when the dialog is shown, not when this method is called, so it
     * uses the metrics cached by onAttach; for a 2400 px tall display the sheet peeks at 1200 px,
     * and an odd height such as 2401 truncates to 1200.
     */
    protected void configureBottomSheet(BottomSheetDialog dialog) {
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog dialogInterface = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = dialogInterface.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // The bottom sheet view is looked up by the Material library's id and may be absent,
            // in which case the peek height is left as the library default.
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                int halfHeight = (int) (displayMetrics.heightPixels * 0.5f);
                behavior.setPeekHeight(halfHeight);
            }
        });
    }

    /**
     * isDark is unboxed, so callers must pass a non-null value; the alpha comes from an integer
     * resource chosen by the same dark/light switch as the color.
     */
    protected void applyDialogBackground(BottomSheetDialog dialog,
                                         ThemeColors theme,
                                         Boolean isDark) {
        // On API 35 and above the window background is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int baseColor = isDark ? theme.getDarkBackgroundColor() : theme.getBackgroundColor();
            int alphaResId = isDark ? IntegerRes.darkBackgroundAlpha : IntegerRes.backgroundAlpha;
            int alpha = getResources().getInteger(alphaResId);
            ColorDrawable background = new ColorDrawable(baseColor);
            background.setAlpha(alpha);
            dialog.getWindow().setBackgroundDrawable(background);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh DisplayMetrics is created on every attach; if no WindowManager is returned its
        // fields stay zero, which would give a peek height of 0.
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            DialogUtils.applyDialogStyle(getDialog());
        }
    }
}
