/*
 * Declares the view fields, bindable state and inflation entry points for the input parameter
 * layout, leaving the setters to a subclass. The constructor stores each view it receives as a
 * public final field, including two included child bindings, so callers reach views without
 * lookups. Callers supply state only through the abstract setters, whose values match the types of
 * the protected @Bindable fields. Instances are created through inflate, which inflates the
 * parameter_input layout and returns the binding attached to its views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.ClientScriptAffectedInputViewHolder;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

public abstract class InputParameterBinding2 extends ViewDataBinding {
    /**
     * banner and includedCard are child bindings of their own layouts rather than plain views.
     * Their inner views and setters are reached through them.
     */
    @NonNull
    public final ItemInputActionBinding banner;
    @NonNull
    public final IconView scanIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView hintText;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final ParameterCardBinding includedCard;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView counterText;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    /**
     * These fields are protected so that a subclass can store into and read them. Only mInput and
     * mViewModel have public getters here.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input mInput;
    @Bindable
    protected Boolean mVisible;
    @Bindable
    protected ClientScriptAffectedInputViewHolder mDisplayState;
    @Bindable
    protected ParameterView mViewModel;
    @Bindable
    protected LiveData<ThemeColors> mStatusData;
    @Bindable
    protected Boolean mCanEdit;
    @Bindable
    protected androidx.lifecycle.LiveData<Boolean> mCheckedData;
    @Bindable
    protected Boolean mShowBanner;
    @Bindable
    protected Boolean mShowHint;
    @Bindable
    protected Boolean mEnabled;

    /**
     * Parameters are assigned by position, and several share a type (four TextViews, three
     * ConstraintLayouts). A subclass that passes them in the wrong order still compiles but puts
     * the wrong view into a field.
     */
    protected InputParameterBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ItemInputActionBinding banner
        , IconView scanIcon
        , LinearLayout contentLayout
        , TextView titleText
        , TextView subtitleText
        , TextView hintText
        , AppCompatImageButton actionButton
        , AppCompatImageView statusIcon
        , FrameLayout overlayContainer
        , ParameterCardBinding includedCard
        , ImageView thumbnail
        , ConstraintLayout rowLayout
        , View divider
        , TextView counterText
        , EditText inputField
        , ConstraintLayout footerLayout
        , ConstraintLayout bodyLayout
    ) {
        // The local field count tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.scanIcon = scanIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.statusIcon = statusIcon;
        this.overlayContainer = overlayContainer;
        this.includedCard = includedCard;
        this.thumbnail = thumbnail;
        this.rowLayout = rowLayout;
        this.divider = divider;
        this.counterText = counterText;
        this.inputField = inputField;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
    }
    /**
     * These setters only fix the signatures that callers use; what each one stores and redraws is
     * decided by the subclass.
     */
    public abstract void setInput(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Input);
    public abstract void setVisibleFlag(@Nullable Boolean VisibleFlag);
    public abstract void setUiState(@Nullable ClientScriptAffectedInputViewHolder UiState);
    public abstract void setViewModel(@Nullable ParameterView ViewModel);
    public abstract void setStatusData(@Nullable LiveData<ThemeColors> StatusData);
    public abstract void setCanEdit(@Nullable Boolean CanEdit);
    public abstract void setCheckedData(@Nullable androidx.lifecycle.LiveData<Boolean> CheckedData);
    public abstract void setShowBanner(@Nullable Boolean ShowBanner);
    public abstract void setShowHint(@Nullable Boolean ShowHint);
    public abstract void setIsEnabled(@Nullable Boolean Enabled);

    /**
     * Returns the last input stored in the field, or null if none has been stored.
     */
    public Input getInput() {
        return mInput;
    }

    public ParameterView getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, if any.
     */
    @NonNull
    public static InputParameterBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates parameter_input with the given parent and attach flag and returns
     * the binding built for it. When attachToRoot is false, root still supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static InputParameterBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (InputParameterBinding2)ViewDataBinding.<InputParameterBinding2>inflateInternal(inflater, LayoutIds.parameter_input, root, attachToRoot, component);
    }

}
