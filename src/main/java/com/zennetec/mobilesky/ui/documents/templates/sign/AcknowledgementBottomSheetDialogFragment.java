/*
 * Shows a bottom sheet with an acknowledgement text and a tappable label, and tells the hosting
 * fragment or activity when that label is tapped. The static show helper puts the
 * acknowledgement's text and button label into the fragment arguments. onAttach injects a
 * theme-colors provider and finds the listener, and onCreateView reads the arguments back into the
 * inflated form. Tapping the label calls the listener and then dismisses; the close button only
 * dismisses.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;

import app.binding2.ScrollableFormBinding;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

import javax.inject.Inject;
import javax.inject.Provider;

public class AcknowledgementBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {
    @Inject
    Provider<ThemeColors> sessionProvider;
    private ScrollableFormBinding binding;
    private AcknowledgementListener listener;

    /**
     * Keeps only the text and the button label, under the keys that getText and getButtonText read
     * back, not the Acknowledgement object itself.
     */
    public static Bundle createArguments(Acknowledgement acknowledgement) {
        Bundle args = new Bundle();
        args.putString("ARG_ACKNOWLEDGE_TEXT", acknowledgement.getText());
        args.putString("ARG_ACKNOWLEDGE_BUTTON_TEXT", acknowledgement.getButtonLabel());
        return args;
    }

    /**
     * Returns null when no arguments were set, and the label then shows empty text.
     */
    private String getButtonText() {
        Bundle args = getSafeArguments();
        return args != null ? args.getString("ARG_ACKNOWLEDGE_BUTTON_TEXT") : null;
    }

    private String getText() {
        Bundle args = getSafeArguments();
        return args != null ? args.getString("ARG_ACKNOWLEDGE_TEXT") : null;
    }

    public static void show(FragmentManager fragmentManager, Acknowledgement acknowledgement) {
        final AcknowledgementBottomSheetDialogFragment bottomSheetDialogFragment = new AcknowledgementBottomSheetDialogFragment();
        bottomSheetDialogFragment.setSafeArguments(createArguments(acknowledgement));
        bottomSheetDialogFragment.show(fragmentManager, AcknowledgementBottomSheetDialogFragment.class.getSimpleName());
    }

    /**
     * Notifies the listener before dismissing; with no listener the sheet still closes.
     */
    private void acknowledge() {
        if (listener != null) {
            listener.onAcknowledged();
        }
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectAcknowledgementSheet(this);

        // The parent fragment is checked before the host context, so a sheet shown from a child
        // fragment reports to that fragment even if the activity also implements the interface.
        // With neither, attaching fails.
        Fragment parent = getParentFragment();
        if (parent instanceof AcknowledgementListener) {
            listener = (AcknowledgementListener) parent;
        } else if (context instanceof AcknowledgementListener) {
            listener = (AcknowledgementListener) context;
        } else {
            throw new RuntimeException("AcknowledgementListener not found!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layoutAcknowledgement, container, false);
        binding.setItem(sessionProvider.get());
        binding.bodyText.setText(getText());
        // The title text holds the button label and also serves as the acknowledge control.
        binding.titleText.setText(getButtonText());

        binding.titleText.setOnClickListener(v -> acknowledge());
        binding.closeButton.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    public interface AcknowledgementListener {
        void onAcknowledged();
    }
}
