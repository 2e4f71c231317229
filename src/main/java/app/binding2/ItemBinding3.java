/*
 * Declares an abstract binding for the list_panel layout: a list, an icon, a close button and a
 * title, plus one bindable theme color set. The static inflate methods create the binding from a
 * LayoutInflater and return it as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.model.ThemeColors;

public abstract class ItemBinding3 extends ViewDataBinding {
    @Bindable protected ThemeColors mItem;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    protected ItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list
            , ImageView icon
            , ImageButton closeButton
            , com.zennetec.sdk.mam.ui.views.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.icon = icon;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    /**
     * Shortcut that uses the application-wide default binding component.
     */
    @NonNull
    public static ItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // inflateInternal inflates list_panel and builds whichever binding class is registered for
        // that layout. The cast requires that class to extend ItemBinding3. A null root or
        // attachToRoot follows the usual LayoutInflater rules.
        return (ItemBinding3)ViewDataBinding.inflateInternal(inflater, LayoutIds.list_panel, root, attachToRoot, bindingComponent);
    }

}
