/*
 * Holds the views of an input row layout and four bindable variables, with the setters left
 * abstract for a subclass that performs the binding. inflate creates the view hierarchy from the
 * CUSTOM_MAP_MODAL_OPENER layout and returns its binding, so callers reach the row through the
 * public view fields and feed it through the setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.parameter2.ParameterView;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterInputBinding6 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @Bindable
    protected Input input;

    @Bindable
    protected LiveData<ThemeColors> statusData;

    @Bindable
    protected OfflineModeManager options;

    @Bindable
    protected ParameterView theme;

    /**
     * Stores the views in the order given; _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass registers.
     */
    protected ParameterInputBinding6(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, View divider, AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setTheme(@Nullable ParameterView theme);

    public abstract void setInput(@Nullable Input input);

    public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);

    public abstract void setOptions(@Nullable OfflineModeManager options);

    @NonNull
    public static ParameterInputBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent; with attachToRoot true the new row is added to
        // root, otherwise root only supplies layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParameterInputBinding6 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on that layout's binding class extending this one.
        return (ParameterInputBinding6) ViewDataBinding.inflateInternal(inflater, ResourceIds.CUSTOM_MAP_MODAL_OPENER, root, attachToRoot, component);
    }
}
