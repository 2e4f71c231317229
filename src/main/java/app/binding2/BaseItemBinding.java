package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.custommap.FloorItem;
import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of a floor-switcher row (layout base_item): a check icon shown for the selected
 * floor, a colour indicator, the row and the floor's label. Variables: data (theme colours) and
 * state (the FloorItem); ItemStatusBinding2 is the implementation.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View indicator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView label;
    @Bindable
    protected ThemeColors data;
    @Bindable
    protected FloorItem state;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , View indicator
        , ConstraintLayout rootLayout
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.indicator = indicator;
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public abstract void setData(@Nullable ThemeColors data);

    @Nullable
    public ThemeColors getData() {
        return data;
    }

    public abstract void setState(@Nullable FloorItem state);

    @Nullable
    public FloorItem getState() {
        return state;
    }
}
