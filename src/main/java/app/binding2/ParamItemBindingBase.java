/*
 * Holds the param row's views as public final fields passed in by the subclass, plus the two
 * bindable variables. The abstract setters are left to the subclass, and the getters here return
 * the protected fields as they stand.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of a param row (layout param_item; ParamItemBinding3 fills it in): the label with
 * its mandatory marker, the hint (the entry count of a multi-entry param), the value, and the
 * row's icon, coloured from the theme.
 */
public abstract class ParamItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView mandatoryIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout paramLayout;
    @NonNull
    public final TextView valueText;

    @Bindable
    protected LiveData<ThemeColors> theme;

    @Bindable
    protected Param param;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register;
     * the views are stored as passed, in this parameter order.
     */
    protected ParamItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView mandatoryIcon, TextView hintText, ImageView iconView,
            ConstraintLayout container, TextView labelText, ConstraintLayout paramLayout,
            TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mandatoryIcon = mandatoryIcon;
        this.hintText = hintText;
        this.iconView = iconView;
        this.container = container;
        this.labelText = labelText;
        this.paramLayout = paramLayout;
        this.valueText = valueText;
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    public abstract void setParam(@Nullable Param param);

    /**
     * Returns the field directly, so it is null until a subclass assigns it.
     */
    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return theme;
    }

    @Nullable
    public Param getParam() {
        return param;
    }
}
