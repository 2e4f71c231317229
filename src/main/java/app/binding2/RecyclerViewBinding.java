/*
 * Wraps a layout whose root is itself a RecyclerView, so getRoot and recyclerView return the same
 * object. inflate loads the layout without attaching it, optionally adds it to parent, then hands
 * the view to bind, which casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources2.ResourceIds;

public final class RecyclerViewBinding implements ViewBinding {
    private final RecyclerView rootRecycler;
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerViewBinding(@NonNull RecyclerView rootRecycler,
            @NonNull RecyclerView recyclerView) {
        this.rootRecycler = rootRecycler;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootRecycler;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the returned
        // root equal to the inflated view rather than the parent.
        View root = inflater.inflate(ResourceIds.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with a ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new RecyclerViewBinding(recyclerView, recyclerView);
    }
}
