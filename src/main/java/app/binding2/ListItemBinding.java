/*
 * Wraps a layout whose root view is itself a RecyclerView and gives typed access to it: inflate
 * creates the view, and bind wraps an existing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources2.ResourceIds;

public final class ListItemBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private ListItemBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent still supplies layout params, then added by
        // hand only when asked; with attachToParent true, parent must not be null.
        View root = inflater.inflate(ResourceIds.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBinding bind(View rootView) {
        // A null root fails at once, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RecyclerView; rootView and recyclerView
        // end up as the same object.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ListItemBinding((RecyclerView) rootView, recyclerView);
    }
}
