/*
 * Declares the five views and the bindable theme-color item of a data-binding input row; the
 * abstract setItem leaves storing and applying the item to a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ItemInputBinding extends ViewDataBinding {

    @NonNull
    public final View actionView;

    @NonNull
    public final NowImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected ThemeColors item;

    protected ItemInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, View actionView, NowImageView iconView, TextView titleView
        , TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * Implementations receive the colors the item field is declared to hold; the annotation
     * permits null.
     */
    public abstract void setItem(@Nullable ThemeColors Item);
}
