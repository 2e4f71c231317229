/*
 * Shows a progress overlay whose bound data comes from an injected LiveData of ThemeColors.
 * onAttach asks the application's component to inject the fragment. onCreateDialog then builds the
 * dialog, inflates and binds the layout, and sizes the window to fill the screen. The binding is
 * kept in a field for the dialog's lifetime.
 */
package com.zennetec.mobilesky.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import app.binding2.ProgressContainerBinding;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.SkyNowApp;

import java.util.Objects;

import javax.inject.Inject;

/*
Full-screen, non-cancelable progress dialog whose layout is bound to the injected state.
 */
public class AppProgressDialog extends DialogFragment {

    /**
     * Filled in by injection in onAttach and handed to the binding in onCreateDialog.
     */
    @Inject
    LiveData<ThemeColors> progressState;

    private ProgressContainerBinding binding;

    /**
     * Injection runs before super.onAttach, so progressState is set before onCreateDialog can read
     * it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectAppProgressDialog(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside touches cannot dismiss the dialog, so only code can close it.
        dialog.setCancelable(false);
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(requireContext()),
                        ResourceIds.progress_container, null, false);
        // With the fragment as lifecycle owner, changes to the LiveData refresh the bound views
        // while the fragment is active.
        binding.setLifecycleOwner(this);
        binding.setData(progressState);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Fails fast with a named NullPointerException if the dialog has no window to size.
        Objects.requireNonNull(window, "Dialog without Window");
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        //transparent dialog background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //removes the dim from the dialog
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }
}
