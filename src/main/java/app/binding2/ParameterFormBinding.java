/*
 * Base binding for the parameter form layout. It holds an included header binding and footer
 * binding, text, image and icon views, a frame and the root ConstraintLayout, plus nine bindable
 * variables. Every variable has an abstract setter. loading and data are LiveData that a subclass
 * can observe; the rest are plain objects. inflate builds LayoutIds.PARAMETER_FORM and returns its
 * binding cast to this type; only storage and option have public getters.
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

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.storage.FileStore;

import app.resources2.LayoutIds;
import app.parameter2.ParameterView;
import app.model.ThemeColors;

public abstract class ParameterFormBinding extends ViewDataBinding {

    /**
     * header and footer are bindings of included layouts, so their child views are reached through
     * those objects.
     */
    @NonNull
    public final ItemInputActionBinding header;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    @NonNull
    public final android.widget.FrameLayout frame;

    @NonNull
    public final ParameterCardBinding footer;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView captionView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected LiveData<java.lang.Boolean> loading;

    /**
     * expanded, selected and visible are boxed, so each can be null as well as true or false.
     */
    @Bindable
    protected Boolean expanded;

    @Bindable
    protected Boolean selected;

    @Bindable
    protected ParameterView item;

    @Bindable
    protected Input input;

    @Bindable
    protected Boolean visible;

    @Bindable
    protected ParameterViewModel option;

    @Bindable
    protected LiveData<ThemeColors> data;

    @Bindable
    protected FileStore storage;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected ParameterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ItemInputActionBinding header,
                                   com.zennetec.sdk.mam.ui.views.TextView titleView,
                                   android.widget.FrameLayout frame,
                                   ParameterCardBinding footer,
                                   AppCompatImageView iconView,
                                   android.widget.ImageView imageView,
                                   AppCompatImageView actionIcon,
                                   com.zennetec.sdk.mam.ui.views.TextView captionView,
                                   com.zennetec.sdk.mam.ui.views.TextView subtitleView,
                                   ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.titleView = titleView;
        this.frame = frame;
        this.footer = footer;
        this.iconView = iconView;
        this.imageView = imageView;
        this.actionIcon = actionIcon;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setLoading(@Nullable LiveData<java.lang.Boolean> loading);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setItem(@Nullable ParameterView item);

    public abstract void setInput(@Nullable Input input);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setOption(@Nullable ParameterViewModel option);

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setStorage(@Nullable FileStore storage);

    @NonNull
    public static ParameterFormBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup root,
                                               boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParameterFormBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object dataBindingComponent) {
        // The cast succeeds only when the layout's binding class extends this one.
        return (ParameterFormBinding) inflateInternal(inflater,
            LayoutIds.PARAMETER_FORM,
            root,
            attachToRoot,
            dataBindingComponent);
    }

    @Nullable
    public FileStore getStorage() {
        // Returns the field as it stands, which is null until assigned.
        return storage;
    }

    @Nullable
    public ParameterViewModel getOption() {
        // Returns the field as it stands, which is null until assigned.
        return option;
    }
}
