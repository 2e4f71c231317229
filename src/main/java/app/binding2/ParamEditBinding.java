/*
 * Binding for a parameter editing row with label, value and hint text, an edit field, left, clear
 * and plain icons, and three layouts. It takes three inputs, a Param, a ParamKind and a LiveData
 * of theme colours, each through its own abstract setter, and the concrete subclass applies them
 * to the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamKind;

public abstract class ParamEditBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconLeft;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView labelView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView valueView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView hintView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.EditText inputField;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
    @Bindable
    protected Param mParam;
    @Bindable
    protected ParamKind mParamType;
    /**
     * A LiveData rather than a plain value, so a subclass can observe it and rebind when the
     * colours change without the caller setting it again.
     */
    @Bindable
    protected LiveData<ThemeColors> mData;
    /**
     * Many arguments share a type (three ConstraintLayouts, three text views, two
     * AppCompatImageViews), so they are matched purely by position and a reordered call would
     * compile yet wire the wrong views.
     */
    protected ParamEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconLeft
        , com.zennetec.sdk.mam.ui.views.TextView labelView
        , com.zennetec.sdk.mam.ui.views.TextView valueView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout rowLayout
        , com.zennetec.sdk.mam.ui.views.TextView hintView
        , androidx.appcompat.widget.AppCompatImageView clearIcon
        , com.zennetec.sdk.mam.ui.views.EditText inputField
        , androidx.constraintlayout.widget.ConstraintLayout footer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.labelView = labelView;
        this.valueView = valueView;
        this.container = container;
        this.icon = icon;
        this.rowLayout = rowLayout;
        this.hintView = hintView;
        this.clearIcon = clearIcon;
        this.inputField = inputField;
        this.footer = footer;
    }
    public abstract void setParam(@Nullable Param Param);

    public abstract void setParamType(@Nullable ParamKind ParamType);

    public abstract void setData(@Nullable LiveData<ThemeColors> Data);

}
