/*
 * Holds a RecyclerView and a footer StatusCellBinding for one layout. It also declares a bindable
 * LiveData of theme colors, which concrete subclasses store and bind through setResults.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final StatusCellBinding footer;

    @Bindable
    protected LiveData<ThemeColors> results;

    /**
     * Subclasses pass the list before the footer; localFieldCount sizes the observed-value slots.
     */
    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , StatusCellBinding footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    public abstract void setResults(@Nullable LiveData<ThemeColors> results);
}
