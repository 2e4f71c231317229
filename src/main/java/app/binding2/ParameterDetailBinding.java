/*
 * Base binding for the parameter detail layout. It exposes the included toolbar and child header
 * bindings, two constraint layouts, two icons, a frame and two text views, plus five bindable
 * variables with abstract setters. Two of the variables are LiveData, which a subclass can
 * observe; the other three are plain values. Callers get an instance from inflate, which inflates
 * LayoutIds.PARAMETER_DETAIL and casts the binding it returns.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.resources2.LayoutIds;
import app.parameter2.ParameterView;
import app.model.ThemeColors;

public abstract class ParameterDetailBinding extends ViewDataBinding {

    /**
     * Included layouts are held as their own binding types, so their child views are reached
     * through these objects.
     */
    @NonNull
    public final ItemInputActionBinding toolbar;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final android.widget.FrameLayout panelFrame;

    @NonNull
    public final ParameterCardBinding childHeader;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;

    /**
     * The only variable with a public getter; the others are visible to subclasses alone.
     */
    @Bindable
    protected ParameterView mItem;

    @Bindable
    protected LiveData<ThemeColors> data;

    @Bindable
    protected Input input;

    @Bindable
    protected LiveData<java.lang.Boolean> loading;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean enabled;

    protected ParameterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ItemInputActionBinding toolbar,
                                     ConstraintLayout contentContainer,
                                     ConstraintLayout headerLayout,
                                     AppCompatImageView iconView,
                                     android.widget.FrameLayout panelFrame,
                                     ParameterCardBinding childHeader,
                                     AppCompatImageView actionIcon,
                                     com.zennetec.sdk.mam.ui.views.TextView titleView,
                                     com.zennetec.sdk.mam.ui.views.TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.panelFrame = panelFrame;
        this.childHeader = childHeader;
        this.actionIcon = actionIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(@Nullable ParameterView item);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setInput(@Nullable Input input);

    public abstract void setLoading(@Nullable LiveData<java.lang.Boolean> loading);

    public abstract void setEnabled(@Nullable Boolean enabled);

    @NonNull
    public static ParameterDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                 @Nullable android.view.ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which the four-argument form accepts
        // even when it is null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParameterDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                 @Nullable android.view.ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object dataBindingComponent) {
        // The cast succeeds only if the layout's binding class extends this one; otherwise it
        // throws ClassCastException.
        return (ParameterDetailBinding) inflateInternal(inflater,
            LayoutIds.PARAMETER_DETAIL,
            root,
            attachToRoot,
            dataBindingComponent);
    }

    @Nullable
    public ParameterView getItem() {
        // Returns the field as it stands, which is null until something assigns it.
        return mItem;
    }
}
