/*
 * Exposes the three views of the status_item layout and a bindable LiveData of theme colors,
 * leaving setStatusData and the binding pass to a subclass. inflate builds the view hierarchy and
 * returns the binding cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class StatusBinding2 extends ViewDataBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    protected LiveData<ThemeColors> statusData;

    /**
     * The root, icon and label are passed already resolved from the layout and stay fixed for the
     * binding's life.
     */
    protected StatusBinding2(Object _bindingComponent, View _root, int _localFieldCount, View root, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);

    @NonNull
    public static StatusBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the new view is
        // added to root or root only supplies layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StatusBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StatusBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIds.status_item, root, attachToRoot, component);
    }
}
