/*
 * Abstract data-binding base for a header row that keeps four view references and a bindable
 * LiveData of theme colours, which subclasses receive through setItemState.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> itemState;

    public final ConstraintLayout container;

    public final View divider;

    public final ImageView iconView;

    public final TextView titleText;

    /**
     * Parameters come in the order icon, divider, container, title, not in field order, so a
     * caller must pass the views in exactly this sequence; each is stored once.
     */
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
            View divider, ConstraintLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setItemState(LiveData<ThemeColors> itemState);
}
