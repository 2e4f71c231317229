/*
 * Declares an abstract card binding. It holds six views from the inflated layout as final public
 * fields and four bindable variables, and leaves each setter to a subclass. Callers reach the
 * views through the fields and pass data only through the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.ui.views.IconView;

public abstract class CardBinding6 extends ViewDataBinding {
    /**
     * Protected so that a subclass setter can store the value it receives.
     */
    @Bindable protected String mName;
    @Bindable protected String mUrl;
    @Bindable protected Boolean mActive;
    @Bindable protected ThemeColors mItem;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final IconView icon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView nameView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView urlView;

    /**
     * The views arrive already located and in this fixed order. _localFieldCount tells
     * ViewDataBinding how many observable slots to reserve.
     */
    protected CardBinding6(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card
            , ConstraintLayout root
            , FrameLayout container
            , IconView icon
            , com.zennetec.sdk.mam.ui.views.TextView nameView
            , com.zennetec.sdk.mam.ui.views.TextView urlView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.nameView = nameView;
        this.urlView = urlView;
    }

    /**
     * Every setter here accepts null.
     */
    public abstract void setName(@Nullable String name);

    public abstract void setUrl(@Nullable String url);

    public abstract void setActive(@Nullable Boolean active);

    public abstract void setItem(@Nullable ThemeColors item);

}
