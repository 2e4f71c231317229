/*
 * Base binding for the card holder layout. It exposes the card, the content layout, a divider and
 * two FrameLayout panels, plus a bindable LiveData of theme colors set through an abstract setter.
 * The static inflate methods inflate LayoutIds.CARD_HOLDER through inflateInternal and cast the
 * result. Callers therefore get the layout's concrete binding, typed as this base.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.LayoutIds;
import app.model.ThemeColors;

public abstract class CardHolderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final FrameLayout leftPanel;

    @NonNull
    public final FrameLayout rightPanel;

    @Bindable
    protected LiveData<ThemeColors> data;

    protected CardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                androidx.cardview.widget.CardView cardView,
                                androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                android.view.View divider,
                                FrameLayout leftPanel,
                                FrameLayout rightPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @NonNull
    public static CardHolderBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                            @Nullable android.view.ViewGroup root,
                                            boolean attachToRoot) {
        // The three-argument form passes the default DataBindingComponent from DataBindingUtil.
        // That component is null unless one was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardHolderBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                            @Nullable android.view.ViewGroup root,
                                            boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the layout and returns its binding, adding the view to root
        // when attachToRoot is true. The cast succeeds only if that binding extends this class.
        return (CardHolderBinding) inflateInternal(inflater,
            LayoutIds.CARD_HOLDER,
            root,
            attachToRoot,
            dataBindingComponent);
    }
}
