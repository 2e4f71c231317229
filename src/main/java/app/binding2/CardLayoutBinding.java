/*
 * Declares a card layout binding that exposes a title text view, a Material card view and a linear
 * container as final fields. It also holds two bindable variables, a nullable Boolean selected and
 * a ThemeColors data, which concrete subclasses set through the abstract setters. Both static
 * inflate methods end in ViewDataBinding.inflateInternal with the card_layout resource, so the
 * returned object is whichever binding the library creates for that layout.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    
    @Bindable
    protected java.lang.Boolean selected;
    @Bindable
    protected app.model.ThemeColors data;

    /**
     * The views are positional and stored once; _localFieldCount goes unchanged to ViewDataBinding
     * as the number of observed local fields the subclass registers.
     */
    protected CardLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.cardView = cardView;
        this.container = container;
    }



    public abstract void setSelected(@Nullable java.lang.Boolean Selected);
    public abstract void setData(@Nullable app.model.ThemeColors Data);

    @NonNull
    public static CardLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so a globally set component applies
        // without the caller supplying one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.zennetec.mobilesky.R.layout.card_layout, root, attachToRoot, component);
    }

}
