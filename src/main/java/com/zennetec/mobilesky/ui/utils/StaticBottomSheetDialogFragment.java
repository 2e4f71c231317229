/*
 * Keeps a bottom sheet dialog fully expanded and stops it from being dismissed by swiping. On each
 * resume, if a dialog is present, it finds the sheet's BottomSheetBehavior and swaps in a fresh
 * callback that snaps back to expanded whenever a drag begins. It then disables hiding and expands
 * the sheet.
 */
package com.zennetec.mobilesky.ui.utils;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment;

public class StaticBottomSheetDialogFragment extends SafeArgsBottomSheetDialogFragment {

    /**
     * The last callback attached, kept so the next resume can remove it before adding a new one.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    private BottomSheetBehavior createBottomSheetBehavior(Dialog dialog) {
        // Looks up the Material sheet view by its library id inside the dialog's window, so it
        // needs a dialog whose window holds that view.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(dialog.getWindow()
                .getDecorView()
                .findViewById(com.google.android.material.R.id.design_bottom_sheet));
        if (bottomSheetCallback != null) {
            behavior.removeBottomSheetCallback(bottomSheetCallback);
        }
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // keep the sheet expanded whenever the user starts dragging it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //there is nothing we need to do here
            }
        };
        behavior.addBottomSheetCallback(bottomSheetCallback);

        return behavior;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getDialog() != null) {
            // The callback is replaced on every resume, so only one stays on the behavior.
            BottomSheetBehavior behavior = createBottomSheetBehavior(getDialog());
            behavior.setHideable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
