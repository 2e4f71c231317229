/*
 * Abstract base for a floor-switcher row: it keeps an icon, a divider, a container and a text view
 * as final fields, and declares two bindable inputs, a FloorItem filter and a ThemeColors item. A
 * concrete subclass implements both setters, stores the values in the protected fields and applies
 * them to the views when it binds.
 */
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

public abstract class FloorSwitcherRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView textView;

    @Bindable
    protected FloorItem mFilter;

    @Bindable
    protected ThemeColors mItem;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * may register; the views are stored as given.
     */
    protected FloorSwitcherRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, View dividerView, ConstraintLayout container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.container = container;
        this.textView = textView;
    }

    public abstract void setFilter(@Nullable FloorItem filter);

    public abstract void setItem(@Nullable ThemeColors item);
}
