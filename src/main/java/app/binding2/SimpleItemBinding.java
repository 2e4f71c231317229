/*
 * Abstract binding for a simple item layout. It holds the root, a title, a container and an icon
 * as public final fields, and a bindable ThemeColors input whose setter subclasses implement. The
 * static inflate methods inflate the simpleItem layout and return the binding that the
 * data-binding runtime attaches to it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SimpleItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected ThemeColors mItem;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootView, TextView titleView, ConstraintLayout container,
        ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.titleView = titleView;
        this.container = container;
        this.iconView = iconView;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, so binding adapters resolve
        // the same way as elsewhere in the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates ResourceIds.LayoutIds.simpleItem under root, adding it to root only when
        // attachToRoot is true, and returns the binding for the inflated views.
        return ViewDataBinding.<SimpleItemBinding>inflateInternal(inflater, ResourceIds.LayoutIds.simpleItem, root, attachToRoot, component);
    }
}
