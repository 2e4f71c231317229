/*
 * Declares the abstract binding for fragmentLayout, exposing its FragmentContainerView and a
 * bindable ThemeColors LiveData that concrete subclasses set through setHeaderData.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentBinding extends androidx.databinding.ViewDataBinding  {

    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mHeaderData;

    public final androidx.fragment.app.FragmentContainerView container;

    protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Delegates to the four-argument overload with the default binding component, which inflates
     * fragmentLayout and casts the result to this type.
     */
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIds.fragmentLayout, root, attachToRoot, component);
    }

    public abstract void setHeaderData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> headerData);
}
