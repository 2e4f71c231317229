/*
 * Gives the signature bottom sheet one binding type that exposes each of its views under several
 * names and keeps its theme and input values in paired fields. The constructor receives eleven
 * views and bindings and assigns most of them to two or more fields, so every alias of a view is
 * the same object. The colour setters fan a value out to both theme fields, and setInput fills
 * both input fields. getInput prefers mInput and falls back to parameter. The inflate and bind
 * helpers create the binding from the dialog_sign_bottom_sheet layout through the data-binding
 * library.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Abstract base of the signature bottom sheet (dialog_sign_bottom_sheet; DialogSignBottomSheetBinding
 * and, for layout-land, ParameterSignatureBinding). The two layouts and the fragments that use the
 * sheet name the same views differently, so each view is held under every name:
 * close action (backButton, closeButton, cancel), reset action (imageView, clear, clearButton),
 * name / date action (primaryIcon, iconView, nameButton, currentDateButton), check icon (secondaryIcon,
 * checkIcon), typed name (titleView, labelText, text, tvSignatureCredentials, typedNameInput,
 * typedNameLabel), its group (frameBackground, signatureLayout, typedNameGroup), the title (title,
 * titleText) and the apply / submit footer button (footerButton, applyButton, Button).
 * Theme and input: setViewModel / setItem / setThemeColors / setColors, setInput / setParameter.
 */
public abstract class SignatureSheetBinding extends ViewDataBinding {

    /** The footer button as the submit button of the single signature sheet. */
    public static final class SubmitButton {
        /**
         * The footer binding this wrapper drives; it is the same object as the sheet's
         * footerButton and applyButton.
         */
        @NonNull
        public final FooterButtonBinding binding;
        @NonNull
        public final AppCompatButton button;

        SubmitButton(@NonNull FooterButtonBinding binding) {
            this.binding = binding;
            // Read from the binding once, at construction.
            this.button = binding.button;
        }

        /** Text and stroke colour. */
        public void setColor(int color) {
            // Text and stroke always get the same colour; to colour them differently, call the
            // binding's setters directly.
            binding.setTextColor(color);
            binding.setStrokeColor(color);
        }

        public void setBackgroundTintColor(int color) {
            binding.setBackgroundColor(color);
        }
    }

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton cancel;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView clear;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final View headerBackground;
    @NonNull
    public final View bodyBackground;
    @NonNull
    public final View footerBackground;
    @NonNull
    public final AppCompatImageView primaryIcon;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView nameButton;
    @NonNull
    public final AppCompatImageView currentDateButton;
    @NonNull
    public final AppCompatImageView secondaryIcon;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final SignatureView signatureView;
    @NonNull
    public final FooterButtonBinding footerButton;
    @NonNull
    public final FooterButtonBinding applyButton;
    @NonNull
    public final SubmitButton Button;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvSignatureCredentials;
    @NonNull
    public final TextView typedNameInput;
    @NonNull
    public final LinearLayout frameBackground;
    @NonNull
    public final LinearLayout signatureLayout;
    @NonNull
    public final LinearLayout typedNameGroup;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typedNameLabel;

    /**
     * Two pairs hold the same data under the names used by the two layouts: mViewModel and item
     * for the theme, and mInput and parameter for the input.
     */
    @Bindable
    protected ThemeColors mViewModel;
    @Bindable
    protected Input mInput;
    @Bindable
    protected ThemeColors item;
    @Bindable
    protected Input parameter;

    protected SignatureSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageButton backButton, AppCompatImageView imageView,
                                    View headerBackground, View bodyBackground, AppCompatImageView primaryIcon,
                                    AppCompatImageView secondaryIcon, SignatureView signatureView,
                                    FooterButtonBinding footerButton, TextView titleView, LinearLayout frameBackground,
                                    TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = backButton;
        this.cancel = backButton;
        this.imageView = imageView;
        this.clear = imageView;
        this.clearButton = imageView;
        this.headerBackground = headerBackground;
        this.bodyBackground = bodyBackground;
        // footerBackground aliases bodyBackground rather than naming a separate view, so colouring
        // one colours the other.
        this.footerBackground = bodyBackground;
        this.primaryIcon = primaryIcon;
        this.iconView = primaryIcon;
        this.nameButton = primaryIcon;
        this.currentDateButton = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.checkIcon = secondaryIcon;
        this.signatureView = signatureView;
        this.footerButton = footerButton;
        this.applyButton = footerButton;
        // A new wrapper around footerButton is created once per binding, so Button, footerButton
        // and applyButton all drive the same footer.
        this.Button = new SubmitButton(footerButton);
        // Six fields, from titleView through typedNameLabel, name the same TextView; setting text
        // through any of them changes it for all.
        this.titleView = titleView;
        this.labelText = titleView;
        this.text = titleView;
        this.tvSignatureCredentials = titleView;
        this.typedNameInput = titleView;
        this.frameBackground = frameBackground;
        this.signatureLayout = frameBackground;
        this.typedNameGroup = frameBackground;
        this.title = title;
        this.titleText = title;
        // typedNameLabel refers to the titleView text, not to title, even though it is assigned
        // last.
        this.typedNameLabel = titleView;
    }

    /** Theme colours of the sheet (DialogSignBottomSheetBinding's variable). */
    public void setViewModel(@Nullable ThemeColors viewModel) {
        // Only stores the value; neither this nor the other setters call notifyPropertyChanged or
        // requestRebind.
        this.mViewModel = viewModel;
    }

    /** Theme colours of the sheet (ParameterSignatureBinding's variable). */
    public void setItem(@Nullable ThemeColors item) {
        this.item = item;
    }

    public void setThemeColors(@Nullable ThemeColors themeColors) {
        // Sets both theme fields, so either name reads the same colours; calling setViewModel or
        // setItem alone leaves the other field unchanged.
        setViewModel(themeColors);
        setItem(themeColors);
    }

    /** Same as setThemeColors. */
    public void setColors(@Nullable ThemeColors themeColors) {
        setThemeColors(themeColors);
    }

    /** The signature input (DialogSignBottomSheetBinding's variable); also passed on as the parameter. */
    public void setInput(@Nullable Input input) {
        this.mInput = input;
        // Also copies the input into parameter so both fields agree; calling setParameter alone
        // leaves mInput as it was.
        setParameter(input);
    }

    /** The signature input (ParameterSignatureBinding's variable). */
    public void setParameter(@Nullable Input parameter) {
        this.parameter = parameter;
    }

    @Nullable
    public Input getInput() {
        // Example: after setParameter(p) alone, mInput is null and p is returned, and after
        // setInput(i), i is returned. While mInput is non-null, a later setParameter(q) does not
        // change the result.
        return mInput != null ? mInput : parameter;
    }

    @NonNull
    public static SignatureSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignatureSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library creates for it,
        // cast to this type; the layout must map to a subclass of this class or the cast fails at
        // the caller.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.dialog_sign_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static SignatureSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureSheetBinding bind(@NonNull View view) {
        // Looks up the binding for an already inflated view using the dialog_sign_bottom_sheet
        // layout id, then casts it to this type.
        return (SignatureSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.dialog_sign_bottom_sheet);
    }
}
