/*
 * Collects text entered in a bottom-sheet field and hands it, as otp, to the hosting fragment or
 * activity when the keyboard's Done action is pressed. onAttach injects the theme LiveData and
 * finds the listener, onCreate applies the bottom-sheet style, and onCreateView binds the LiveData
 * and wires the text and editor listeners. An empty entry shows a mandatory-field error that
 * clears on the next edit. A non-empty entry goes to the listener and shows the progress
 * indicator, which the host can hide or pair with an error through the public methods.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;

import app.binding2.TextInputBinding;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.StyleIds;

import javax.inject.Inject;

public class CredentialsBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {
    @Inject
    LiveData<ThemeColors> sessionLiveData;
    private TextInputBinding binding;
    private CredentialsListener listener;

    private void clearError() {
        binding.inputLayout.setError(null);
    }

    /**
     * Null editor text is treated as empty, so both cases show the error instead of calling the
     * listener. With a non-empty value but no listener, nothing happens and no progress is shown.
     */
    private void submit() {
        String otp = "";
        if (this.binding.input.getText() != null) {
            otp = this.binding.input.getText().toString();
        }
        if (otp.isEmpty()) {
            showError(getString(R.string.documents_err_mandatory_field));
        } else if (this.listener != null) {
            listener.onCredentialsEntered(otp);
            // Progress appears only after the listener call returns; the host can later call
            // hideSubmit or showError on this sheet.
            showSubmit();
        }
    }

    /**
     * INVISIBLE keeps the indicator's space in the layout, so the sheet keeps its size.
     */
    public void hideSubmit() {
        binding.progress.setVisibility(View.INVISIBLE);
    }

    public void showError(String error) {
        binding.inputLayout.setError(error);
    }

    public void showSubmit() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectCredentialsSheet(this);

        // The parent fragment takes precedence over the host context; if neither implements the
        // interface, attaching throws a RuntimeException that names it.
        Fragment parent = getParentFragment();
        if (parent instanceof CredentialsListener) {
            listener = (CredentialsListener) parent;
        } else if (context instanceof CredentialsListener) {
            listener = (CredentialsListener) context;
        } else {
            throw new RuntimeException(CredentialsListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, StyleIds.bottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layoutCredentials, container, false);
        binding.setViewState(sessionLiveData);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit removes a shown error, so the mandatory-field message disappears as
                // soon as typing starts.
                clearError();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.input.setOnEditorActionListener((v, actionId, event) -> {
            // Only Done submits; other actions return false so the keyboard handles them normally.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }

    public interface CredentialsListener {
        void onCredentialsEntered(String otp);
    }
}
