/*
 * Holds the views of a bottom sheet, namely an icon, an action button, a title and a RecyclerView,
 * plus one bindable theme-colors variable, and creates instances by inflating the sheet's layout.
 * The implementing subclass applies the colors through setItem; this type does nothing with the
 * RecyclerView beyond holding it.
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

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class RecyclerListBinding4 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected ThemeColors item;

    /**
     * Stores the views located during inflation in public final fields, so callers can reach the
     * list and the button directly.
     */
    protected RecyclerListBinding4(Object DataBindingComponent, View Root, int localFieldCount
            , ImageView iconView, ImageButton actionButton, TextView titleView, RecyclerView recyclerView) {
        super(DataBindingComponent, Root, localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the overload that performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object DataBindingComponent) {
        // Inflates the fragment_sources_bottom_sheet layout. Passing attachToRoot true requires a non-null root.
        return ViewDataBinding.<RecyclerListBinding4>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.fragment_sources_bottom_sheet, root, attachToRoot, DataBindingComponent);
    }

    public abstract void setItem(@Nullable ThemeColors item);
}
