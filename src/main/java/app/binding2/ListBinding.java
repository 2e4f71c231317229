/*
 * Declares the binding for a paged parameter list. It holds the root layout, an included
 * description header binding and a RecyclerView. It also holds bindable theme colours, a parameter
 * item, an input and two paging collaborators. Subclasses store these through the abstract
 * setters. The item and both paging objects can be read back through getters, so code that holds
 * the binding can reach them later. inflate inflates LayoutIds.list and returns the result as this
 * type.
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

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.model.ThemeColors;
import app.paging.ParameterPagingHandler;
import app.paging.ParameterPagingListener;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;

public abstract class ListBinding extends ViewDataBinding {

    @Bindable
    protected Boolean flag;

    @Bindable
    protected LiveData<ThemeColors> data;

    @Bindable
    protected ParameterView item;

    @Bindable
    protected Input input;

    public final LinearLayout rootLayout;


    /**
     * Binding of the included description layout; the header's views are reached through it.
     */
    public final ParameterDescriptionBinding header;

    /**
     * Paging handler that setFirstOptions receives and getFirstOptions returns; null until a
     * subclass stores one.
     */
    @Bindable
    protected ParameterPagingHandler firstOptions;

    /**
     * Paging listener that setSecondOptions receives and getSecondOptions returns; null until a
     * subclass stores one.
     */
    @Bindable
    protected ParameterPagingListener secondOptions;

    public final RecyclerView recyclerView;


    protected ListBinding(Object bindingComponent, View view, int localFieldCount,
            LinearLayout rootLayout, ParameterDescriptionBinding header,
            RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only if the list layout is bound to a subclass of this type.
        return (ListBinding) ViewDataBinding.<ListBinding>inflateInternal(inflater, LayoutIds.list, root, attachToRoot, bindingComponent);
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    public abstract void setItem(@Nullable ParameterView item);

    public abstract void setInput(@Nullable Input input);

    public abstract void setFirstOptions(@Nullable ParameterPagingHandler firstOptions);

    public abstract void setSecondOptions(@Nullable ParameterPagingListener secondOptions);

    @Nullable
    public ParameterView getItem() {
        // Returns the protected field as it stands, which is null until a subclass stores a value.
        return item;
    }

    @Nullable
    public ParameterPagingHandler getFirstOptions() {
        return firstOptions;
    }

    @Nullable
    public ParameterPagingListener getSecondOptions() {
        return secondOptions;
    }

}
