/*
 * Holds the single title view of a failed-upload header row and a bindable LiveData of theme
 * colors, and creates instances by inflating that row's layout. Data binding observes a LiveData
 * variable only once a lifecycle owner has been set on the binding.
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

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @Bindable
    protected LiveData<ThemeColors> item;

    protected SingleTextBinding3(Object DataBindingComponent, View Root, int localFieldCount
            , TextView titleView) {
        super(DataBindingComponent, Root, localFieldCount);
        this.titleView = titleView;
    }

    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload below performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object DataBindingComponent) {
        // Inflates the item_header_failed_upload layout. When attachToRoot is false, the root is used only for
        // layout params.
        return ViewDataBinding.<SingleTextBinding3>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.item_header_failed_upload, root, attachToRoot, DataBindingComponent);
    }

    public abstract void setItem(@Nullable LiveData<ThemeColors> item);
}
