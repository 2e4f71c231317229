/*
 * Abstract base for the comment modal's binding. It keeps the included header row, the comment
 * field, the title, the length text and a banner for over-length input, and it gives three of
 * these a second field name that points at the same object. The bindable values (theme LiveData,
 * hint, input and read-only flag) go through abstract setters for a subclass. title and
 * actionEnabled are plain fields handled here, and setTitle writes to its view at once instead of
 * waiting for a rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Abstract base of the comment modal (fragment_parameter_comment_modal, ParameterModalBinding): the
 * comment field (inputField, also commentInput), the title, the length indicator (hintText, also
 * indicator), and the header row (paramItem, also headerBinding). Theme: setThemeColors, also
 * bannerState; the fragment's own variables title and actionEnabled are kept here.
 */
public abstract class ParameterModalBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputField;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView indicator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ParamItemBindingBase2 paramItem;
    @NonNull
    public final ParamItemBindingBase2 headerBinding;
    /** The banner shown while the comment is longer than the maximum length. */
    public final BannerMessageView exceededBanner;

    @Bindable
    protected LiveData<ThemeColors> mData;
    @Bindable
    protected String mHint;
    @Bindable
    protected Input mInput;
    @Bindable
    protected boolean mReadOnly;

    /**
     * Not bindable: only setTitle and getTitle touch it, so changing it requests no rebind.
     */
    @Nullable
    private String mTitle;
    /**
     * Boxed, so null means not set yet; only setActionEnabled writes it, and no view here reads
     * it.
     */
    @Nullable
    private Boolean mActionEnabled;

    protected ParameterModalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputField,
                                        TextView titleText, TextView hintText, ConstraintLayout rootLayout,
                                        ParamItemBindingBase2 paramItem) {
        // _localFieldCount is the number of observables that ViewDataBinding tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        // Each alias field is given the same reference as its partner, so code using either name
        // sees one view.
        this.commentInput = inputField;
        this.titleText = titleText;
        this.hintText = hintText;
        this.indicator = hintText;
        this.rootLayout = rootLayout;
        this.paramItem = paramItem;
        this.headerBinding = paramItem;
        // Looked up by id instead of being passed in; findViewById returns null when the layout
        // has no such view, so this field may be null and, unlike the others, is not marked
        // NonNull.
        this.exceededBanner = _root.findViewById(R.id.parameter_modal_exceeded_banner);
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return mInput;
    }

    public abstract void setReadOnly(boolean readOnly);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getBannerState() {
        // Returns mData, the theme LiveData, under the bannerState name.
        return mData;
    }

    /** Same as setThemeColors. */
    public void setBannerState(@Nullable LiveData<ThemeColors> bannerState) {
        setThemeColors(bannerState);
    }

    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /** The modal's title, shown in the title view. */
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        // Sets the text on the view directly, so the title shows without executePendingBindings.
        titleText.setText(title);
    }

    @Nullable
    public Boolean getActionEnabled() {
        return mActionEnabled;
    }

    public void setActionEnabled(@Nullable Boolean actionEnabled) {
        // Only stored; no view changes here.
        this.mActionEnabled = actionEnabled;
    }

    @NonNull
    public static ParameterModalBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same layout id as bind below, with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_parameter_comment_modal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParameterModalBaseBinding bind(@NonNull View view) {
        return (ParameterModalBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.fragment_parameter_comment_modal);
    }
}
