/*
 * Abstract binding for the fragment_list layout, holding its container, its RecyclerView, an
 * optional header binding and a bindable LiveData of theme colors, which an implementing subclass
 * stores through setItemState. The static inflate methods inflate ResourceIds.fragment_list and
 * cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

public abstract class FragmentListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nullable, so callers must check for null before using the header binding.
     */
    @Nullable
    public final ThemedHeaderBinding toolbar;
    @Bindable
    protected LiveData<ThemeColors> mItemState;

    protected FragmentListBinding(Object dataBindingComponent, View root, int localFieldCount
            , LinearLayout listContainer
            , RecyclerView recyclerView
            , ThemedHeaderBinding toolbar
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setItemState(@Nullable LiveData<ThemeColors> ItemState);

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the inflated view is added to root.
        return (FragmentListBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_list, root, attachToRoot, component);
    }
}
