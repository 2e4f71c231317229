/*
 * Lets the user draw a signature or use a typed name, and reports the result to the hosting
 * fragment or activity through ParamValueListener2. The Signature and an optional typed name
 * travel in the fragment arguments. onAttach injects theme colors, server properties and a
 * FileStore and finds the listener, and onCreateView themes the sheet and wires the clear, submit
 * and name buttons. The name button swaps this sheet for NameSignatureBottomSheetDialogFragment,
 * which reopens a new instance through showWithName. On submit, a typed name is sent as a
 * StringParamValue; otherwise the drawn image is saved on the io scheduler and sent as a PNG
 * ImageParamValue, and the sheet then dismisses.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.params.ParamValueListener2;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.signature.Signature;
import com.zennetec.storage.FileStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.parceler.Parcels;

import app.binding2.SignatureSheetBinding;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.ui.util.ColorUtils2;

import javax.inject.Inject;
import javax.inject.Provider;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SignatureBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {
    /**
     * Both show variants use this one tag, so every instance is registered under the same name.
     */
    public static final String TAG = SignatureBottomSheetDialogFragment.class.getSimpleName();
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * The providers are queried on each use in onCreateView rather than once at injection.
     */
    @Inject
    Provider<ThemeColors> sessionProvider;
    @Inject
    Provider<ServerPropertiesPreferences> propertiesProvider;
    /**
     * Passed to the signature view in onCreateView.
     */
    @Inject
    FileStore fileVault;
    private SignatureSheetBinding binding;
    private ParamValueListener2 listener;

    /**
     * Hides the typed name and, if a name was stored, puts a null entry under the same key, so the
     * key stays present but no longer holds the old name.
     */
    private void clearSignature() {
        binding.typedNameLabel.setVisibility(View.GONE);
        Bundle args = getSafeArguments();
        if (args != null && args.containsKey("name")) {
            args.putParcelable("name", null);
        }
    }

    public static Bundle createArguments(Signature signature) {
        Bundle args = new Bundle();
        args.putParcelable("signature", Parcels.wrap(signature));
        return args;
    }

    /**
     * Null or blank names are stored as null; for example "  " becomes null, while "abc" is kept
     * untrimmed. The "name" key is written in every case.
     */
    public static Bundle createArguments(Signature signature, String typedName) {
        String name = typedName == null ? null : (typedName.trim().isEmpty() ? null : typedName);
        Bundle args = new Bundle();
        args.putParcelable("signature", Parcels.wrap(signature));
        args.putParcelable("name", Parcels.wrap(name));
        return args;
    }

    /**
     * Reads the key written by the two-argument createArguments and overwritten by clearSignature.
     */
    private String getTypedName() {
        Bundle args = getSafeArguments();
        return args != null && args.containsKey("name") ? (String) Parcels.unwrap(args.getParcelable("name")) : null;
    }

    private Signature getSignature() {
        Bundle args = getSafeArguments();
        return args != null && args.containsKey("signature") ? (Signature) Parcels.unwrap(args.getParcelable("signature")) : null;
    }

    /**
     * The name sheet receives only the Signature and reopens a new signature sheet with the name,
     * so any drawing on this instance is not carried over.
     */
    private void openNameDialog() {
        NameSignatureBottomSheetDialogFragment.show(getFragmentManager(), getSignature());
        dismiss();
    }

    // Passes the drawn signature to the listener as a PNG image value
    @SuppressLint("CheckResult")
    private void loadSignatureImage() {
        final Signature signature = getSignature();
        // dismiss does not return, so the method returns explicitly and no image value is built
        // without a field id.
        if (signature == null) {
            dismiss();
            return;
        }
        // The emitter succeeds only from the view's save callback, so the Single completes once
        // the image is available; the work is subscribed on the io scheduler.
        Single.<ImageParamValue>create(emitter -> {
            final ImageParamValue imageParamValue = new ImageParamValue(signature.getSignatureFieldId());
            binding.signatureView.save(image -> {
                final ArrayList<ImageParamValue.ImageData> imagesData = new ArrayList<>();
                // The single image is labelled image/png in the value sent on.
                imagesData.add(new ImageParamValue.ImageData(image, "image/png"));
                imageParamValue.setImagesData(imagesData);
                emitter.onSuccess(imageParamValue);
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (listener != null) {
                        listener.onParamValueChanged(data);
                    }
                    dismiss();
                }, Timber::e);
    }

    public static void show(FragmentManager fragmentManager, Signature signature) {
        final SignatureBottomSheetDialogFragment bottomSheetDialogFragment = new SignatureBottomSheetDialogFragment();
        bottomSheetDialogFragment.setSafeArguments(createArguments(signature));
        bottomSheetDialogFragment.show(fragmentManager, TAG);
    }

    public static void showWithName(FragmentManager fragmentManager, Signature signature, String name) {
        final SignatureBottomSheetDialogFragment bottomSheetDialogFragment = new SignatureBottomSheetDialogFragment();
        bottomSheetDialogFragment.setSafeArguments(createArguments(signature, name));
        bottomSheetDialogFragment.show(fragmentManager, TAG);
    }

    /**
     * A non-empty typed name takes precedence over any drawing; otherwise the drawn image is sent.
     */
    private void submit() {
        if (TextUtils.isEmpty(getTypedName())) {
            loadSignatureImage();
        } else {
            submitTypedName();
        }
    }

    private void submitTypedName() {
        final Signature signature = getSignature();
        // Returns without doing anything, and leaves the sheet open, when the signature, the
        // listener or the name is missing.
        if (signature == null || listener == null || TextUtils.isEmpty(getTypedName())) {
            return;
        }
        // The name goes to the Signature's typed-name field, while images go to its signature
        // field.
        final StringParamValue paramValue = new StringParamValue(signature.getTypedNameFieldId(), getTypedName());
        listener.onParamValueChanged(paramValue);
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectSignatureSheet(this);
        // Unlike the other sheets, a missing listener is logged and the sheet dismissed instead of
        // throwing.
        Fragment parent = getParentFragment();
        if (parent instanceof ParamValueListener2) {
            listener = (ParamValueListener2) parent;
        } else if (context instanceof ParamValueListener2) {
            listener = (ParamValueListener2) context;
        } else {
            Timber.e("wrong configuration");
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layoutSignature, container, false);
        // Binds the theme colors and tints the submit button, the drawing stroke and the clear
        // icon from the same provider.
        binding.setColors(sessionProvider.get());
        binding.Button.setColor(sessionProvider.get().getPositiveButtonTextColor());
        binding.Button.setBackgroundTintColor(sessionProvider.get().getThemeColorLowerAltH());
        binding.signatureView.setSignatureColor(sessionProvider.get().getDialogTitleColor());
        binding.typedNameGroup.setVisibility(View.GONE);
        // The submit label comes from server properties only when the provider returns a value;
        // otherwise the layout's own text stays.
        if(propertiesProvider.get() != null) {
            binding.Button.button.setText(propertiesProvider.get().getUiWritebackSubmitLabel());
        }
        // Submit and clear start disabled, and are enabled by a typed name, by the signature
        // view's callback or by restored state.
        binding.Button.button.setEnabled(false);
        binding.clearButton.setColorFilter(ColorUtils2.withAlpha(sessionProvider.get().getThemeColorLowerAltP(), 0.25F));
        // Clearing dims the icon, wipes the drawing and any typed name, and disables submit.
        binding.clearButton.setOnClickListener(v -> {
            binding.clearButton.setColorFilter(ColorUtils2.withAlpha(sessionProvider.get().getThemeColorLowerAltP(), 0.25F));
            binding.signatureView.clear();
            clearSignature();
            binding.Button.button.setEnabled(false);
        });
        binding.clearButton.setEnabled(false);
        binding.Button.button.setOnClickListener(v -> submit());
        binding.nameButton.setOnClickListener(v -> openNameDialog());
        binding.signatureView.setFileVault(fileVault);
        // Both buttons are enabled when the view reports false and disabled when it reports true,
        // and the clear icon is dimmed only in the true case. The typed-name label is hidden on
        // every report.
        binding.signatureView.setSignatureViewListener(isSigned -> {
            if (isSigned) {
                binding.clearButton.setColorFilter(ColorUtils2.withAlpha(sessionProvider.get().getThemeColorLowerAltP(), 0.25F));
            } else {
                binding.clearButton.setColorFilter(sessionProvider.get().getThemeColorLowerAltP());
            }
            binding.typedNameLabel.setVisibility(View.GONE);
            binding.Button.button.setEnabled(!isSigned);
            binding.clearButton.setEnabled(!isSigned);
        });

        // A name passed through showWithName is shown instead of a drawing and enables both
        // buttons right away.
        if (getTypedName() != null) {
            binding.typedNameLabel.setVisibility(View.VISIBLE);
            binding.typedNameLabel.setText(getTypedName());
            binding.clearButton.setEnabled(true);
            binding.Button.button.setEnabled(true);
        }
        // Runs last, so the saved button states override those set above.
        if (savedInstanceState != null) {
            binding.Button.button.setEnabled(savedInstanceState.getBoolean("is_submit_enabled"));
            binding.clearButton.setEnabled(savedInstanceState.getBoolean("is_clear_enabled"));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // States are saved only while the view exists. If they were not saved, getBoolean returns
        // false and both buttons are restored as disabled.
        if (getView() != null) {
            outState.putBoolean("is_submit_enabled", binding.Button.button.isEnabled());
            outState.putBoolean("is_clear_enabled", binding.clearButton.isEnabled());
        }
        super.onSaveInstanceState(outState);
    }
}
