/*
 * Lets the user type a name instead of drawing a signature, then hands that name to a new
 * signature sheet. show stores the Signature in the arguments. On submit, by button or keyboard
 * Done, the name and that same Signature go to SignatureBottomSheetDialogFragment.showWithName,
 * and this sheet dismisses itself. onAttach requires the parent fragment or the host context to
 * implement ParamValueListener2 and throws otherwise.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.ui.params.ParamValueListener2;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.sdk.rest.models.general.signature.Signature;

import org.parceler.Parcels;

import app.binding2.ParameterNameSignatureBinding;
import app.resources2.ResourceIds;
import app.resources2.StyleIds;

public class NameSignatureBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {
    private ParameterNameSignatureBinding binding;
    private ParamValueListener2 listener;

    /**
     * The Signature is wrapped with Parceler under the "Signature" key, which getSignature reads.
     */
    public static Bundle createArguments(Signature signature) {
        Bundle args = new Bundle();
        args.putParcelable("Signature", Parcels.wrap(signature));
        return args;
    }

    /**
     * Returns null when there are no arguments or no key, and that null is passed on to the
     * signature sheet unchanged.
     */
    private Signature getSignature() {
        Bundle args = getSafeArguments();
        return args != null && args.containsKey("Signature") ? (Signature) Parcels.unwrap(args.getParcelable("Signature")) : null;
    }

    /**
     * Blank input becomes null; for example "   " trims to an empty string and is sent as null.
     * The signature sheet applies the same blank-to-null rule when it builds its arguments.
     */
    private void submitName(String name) {
        if (name.trim().isEmpty()) {
            name = null;
        }
        // The signature sheet is shown on this sheet's own fragment manager before this one is
        // dismissed.
        SignatureBottomSheetDialogFragment.showWithName(getFragmentManager(), getSignature(), name);
        dismiss();
    }

    public static void show(FragmentManager fragmentManager, Signature signature) {
        final NameSignatureBottomSheetDialogFragment bottomSheetDialogFragment = new NameSignatureBottomSheetDialogFragment();
        bottomSheetDialogFragment.setSafeArguments(createArguments(signature));
        bottomSheetDialogFragment.show(fragmentManager, NameSignatureBottomSheetDialogFragment.class.getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof ParamValueListener2) {
            listener = (ParamValueListener2) parent;
        } else if (context instanceof ParamValueListener2) {
            listener = (ParamValueListener2) context;
        } else {
            throw new RuntimeException("SingleParamListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog builds the dialog, because setStyle only
        // affects dialogs created after it.
        setStyle(STYLE_NO_TITLE, StyleIds.bottomSheetStyle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ParameterNameSignatureBinding.inflate(inflater, container, false);
        binding.hintText.setVisibility(View.GONE);
        // The submit button and the Done action both carry the typed name forward.
        binding.submitButton.setOnClickListener(v -> submitName(binding.nameInput.getText().toString()));
        binding.nameInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitName(binding.nameInput.getText().toString());
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }
}
