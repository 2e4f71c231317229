/*
 * Defines the switch row's views and three bindable variables: the theme colours and an enabled
 * flag, both as LiveData, and the param. The static inflate creates the layout and returns the
 * concrete subclass, so callers can work with this base type; the subclass implements the setters,
 * and the getters return the protected fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of a check box (switch) param row (layout param_switch_row; ParamSwitchBinding
 * fills it in): the row background, the required marker, the param's title and the switch,
 * coloured from the theme and enabled from a LiveData flag.
 */
public abstract class ParamSwitchBindingBase extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView requiredIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchCompat switchView;

    @Bindable
    protected LiveData<ThemeColors> themeColors;

    @Bindable
    protected Param mParam;

    /**
     * The switch's enabled state as a LiveData of Boolean; null until a subclass assigns it.
     */
    @Bindable
    protected LiveData<Boolean> enabled;

    /**
     * _localFieldCount sets how many observable slots the subclass may register; the views are
     * kept exactly as passed.
     */
    protected ParamSwitchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View background, ImageView requiredIcon, ConstraintLayout container, TextView titleText,
            SwitchCompat switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.requiredIcon = requiredIcon;
        this.container = container;
        this.titleText = titleText;
        this.switchView = switchView;
    }

    /** Inflates param_switch_row and binds it with ParamSwitchBinding. */
    @NonNull
    public static ParamSwitchBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent still supplies the layout params; with a null
        // parent the row stays detached even when attachToParent is true.
        View root = inflater.inflate(R.layout.param_switch_row, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Built with the default binding component that DataBindingUtil holds, which is null
        // unless one was set.
        return new ParamSwitchBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    public abstract void setParam(@Nullable Param param);

    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    @Nullable
    public Param getParam() {
        return mParam;
    }

    @Nullable
    public LiveData<Boolean> getEnabled() {
        return enabled;
    }
}
