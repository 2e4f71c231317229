/*
 * Declares the views of the card layout, a CardView wrapping a ConstraintLayout with a leading and
 * a trailing FrameLayout, and one bindable value holding theme colors as LiveData. The inflate
 * methods build LayoutIds.card through the data-binding runtime and cast to this type, and a
 * concrete subclass implements setStateData.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout leadingFrame;
    @NonNull
    public final android.widget.FrameLayout trailingFrame;
    /**
     * Held as LiveData rather than a plain ThemeColors so a subclass can observe it; the
     * data-binding runtime delivers LiveData changes only once a lifecycle owner is set on the
     * binding.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> stateData;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout leadingFrame
        , android.widget.FrameLayout trailingFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.leadingFrame = leadingFrame;
        this.trailingFrame = trailingFrame;
    }

    /**
     * Deprecated overload that takes the binding component explicitly; the cast assumes the
     * runtime maps LayoutIds.card to this type.
     */
    @Deprecated
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setStateData(@Nullable LiveData<ThemeColors> stateData);

}
