/*
 * Holds typed references to the banner, container, icon, list and message views of one layout,
 * plus a bindable LiveData of ThemeColors. A concrete subclass supplies the views through the
 * constructor and implements setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

import app.model.ThemeColors;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView message;

    /**
     * Forwards the component, root view and observed-field count to ViewDataBinding, then keeps
     * each view reference; the fields are final, so a binding never swaps its views after
     * construction.
     */
    protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount 
        , BannerMessageView banner
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.recyclerview.widget.RecyclerView list
        , com.zennetec.sdk.mam.ui.views.TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.container = container;
        this.icon = icon;
        this.list = list;
        this.message = message;
    }

    public abstract void setItem(@Nullable androidx.lifecycle.LiveData<ThemeColors> item);

    @Nullable
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> item;

}
