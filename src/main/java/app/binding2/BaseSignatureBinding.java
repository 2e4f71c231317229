/*
 * Wraps the signature modal's views so that code written against either of two view naming schemes
 * works on one binding. Each constructor argument is stored under every name it has, and two small
 * holder classes give the close and apply buttons a nested access path. Theme colours and the
 * input are likewise kept in two fields each: the combined setters write both, and the getters
 * prefer the second field and fall back to the first. Static inflate and bind tie the binding to
 * the fragment_sign_modal layout through the data binding library's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Abstract base of the signature modal (fragment_sign_modal; SignatureParameterBinding and
 * SignatureParameterBinding2, two versions of the layout that name the views differently, so each
 * view is held under each name): the sheet icon that opens the name sheet (iconView, iconImage,
 * openSheetButton), the content background (contentView, container), the close button (imageFrame,
 * closeButton; also closeButtonBar.closeButton), the banner (bannerView, rippleView), the clear
 * action (clear), the signature pad, the apply button (footerButton, footer; applyBar.applyButton),
 * the typed name (titleView, text), the subtitle and the parameter row.
 * Theme: setData / setState / setThemeColors (a LiveData); input: setInput.
 */
public abstract class BaseSignatureBinding extends ViewDataBinding {

    /** The close button under the name the modal fragment uses. */
    public static final class CloseButtonBar {
        @NonNull
        public final AppCompatImageView closeButton;

        /**
         * Package-private, so only this package creates it; the constructor below wraps the same
         * view it stores as imageFrame.
         */
        CloseButtonBar(@NonNull AppCompatImageView closeButton) {
            this.closeButton = closeButton;
        }
    }

    /** The apply button under the name the modal fragment uses. */
    public static final class ApplyBar {
        @NonNull
        public final AppCompatButton applyButton;

        ApplyBar(@NonNull AppCompatButton applyButton) {
            this.applyButton = applyButton;
        }
    }

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView openSheetButton;
    @NonNull
    public final View contentView;
    @NonNull
    public final View container;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView imageFrame;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final CloseButtonBar closeButtonBar;
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final BannerMessageView rippleView;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final SignatureView signatureView;
    @NonNull
    public final FooterButtonBinding footerButton;
    @NonNull
    public final FooterButtonBinding footer;
    @NonNull
    public final ApplyBar applyBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView text;
    @NonNull
    public final LinearLayout signatureLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ParamItemBindingBase2 paramItem;

    @Bindable
    protected LiveData<ThemeColors> data;
    @Bindable
    protected LiveData<ThemeColors> mState;
    @Bindable
    protected Input input;
    @Bindable
    protected Input mInput;

    protected BaseSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView iconView, View contentView, View divider,
                                   AppCompatImageView imageFrame, BannerMessageView bannerView, ImageView clear,
                                   SignatureView signatureView, FooterButtonBinding footerButton, TextView titleView,
                                   LinearLayout signatureLayout, TextView subtitleView, ParamItemBindingBase2 paramItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        // The aliases share one object: iconView, iconImage and openSheetButton are the same
        // reference, so a listener or visibility change made through one name shows through all
        // three.
        this.iconImage = iconView;
        this.openSheetButton = iconView;
        this.contentView = contentView;
        this.container = contentView;
        this.divider = divider;
        this.imageFrame = imageFrame;
        this.closeButton = imageFrame;
        // Built here from the same imageFrame argument rather than passed in, so
        // closeButtonBar.closeButton, closeButton and imageFrame are all one view.
        this.closeButtonBar = new CloseButtonBar(imageFrame);
        this.bannerView = bannerView;
        this.rippleView = bannerView;
        this.clear = clear;
        this.signatureView = signatureView;
        this.footerButton = footerButton;
        this.footer = footerButton;
        // Reads the button field of the included footer binding, so footerButton must not be null
        // here or this line throws NullPointerException; the bar holds that button, not the footer
        // binding itself.
        this.applyBar = new ApplyBar(footerButton.button);
        this.titleView = titleView;
        this.text = titleView;
        this.signatureLayout = signatureLayout;
        this.subtitleView = subtitleView;
        this.paramItem = paramItem;
    }

    /** Theme colours (SignatureParameterBinding's variable). */
    public void setData(@Nullable LiveData<ThemeColors> data) {
        this.data = data;
    }

    /** Theme colours (SignatureParameterBinding2's variable). */
    public void setState(@Nullable LiveData<ThemeColors> state) {
        // Writes only mState and leaves data as it was, so getThemeColors still falls back to data
        // whenever mState is null.
        this.mState = state;
    }

    /**
     * Writes the same LiveData into both fields so either layout version sees it; passing null
     * clears both.
     */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        setData(themeColors);
        setState(themeColors);
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        // mState wins when both are set: setData(a) then setState(b) returns b, and a later
        // setState(null) returns a again.
        return mState != null ? mState : data;
    }

    public void setInput(@Nullable Input input) {
        // Both fields receive the same object, so after this call getInput returns it whichever
        // field it reads.
        this.input = input;
        this.mInput = input;
    }

    @Nullable
    public Input getInput() {
        // Falls back to input only when mInput is null, which through setInput means both are
        // null.
        return mInput != null ? mInput : input;
    }

    @NonNull
    public static BaseSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever default component is currently
        // registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // inflateInternal inflates fragment_sign_modal and returns the binding class that layout
        // maps to, typed here as this base class; with attachToRoot true the view is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_sign_modal, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSignatureBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding created for this view is not a
        // BaseSignatureBinding subclass.
        return (BaseSignatureBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.fragment_sign_modal);
    }
}
