/*
 * Abstract binding for the single_view layout, whose only referenced content is a nested
 * ItemSummaryBinding. Static helpers inflate that layout and return its binding. The two
 * non-deprecated helpers fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class SingleViewBinding extends ViewDataBinding {

    // views
    public final ItemSummaryBinding contentView;

    protected SingleViewBinding(Object bindingComponent, View root, int localFieldCount,
                                             ItemSummaryBinding contentView) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.contentView = contentView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container.
     */
    public static SingleViewBinding inflate(LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to parent; otherwise parent only
     * supplies the layout parameters.
     */
    public static SingleViewBinding inflateWithParent(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleViewBinding inflateWithComponent(LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent,
                                                         Object bindingComponent) {
        // The cast assumes the binding produced for LayoutIds.single_view is a SingleViewBinding;
        // any other class raises a ClassCastException.
        return (SingleViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.single_view, parent, attachToParent,
                bindingComponent);
    }

    @Deprecated
    public static SingleViewBinding inflateDetached(LayoutInflater inflater,
                                                    Object bindingComponent) {
        return (SingleViewBinding) ViewDataBinding
                .inflateInternal(inflater, LayoutIds.single_view, null, false, bindingComponent);
    }

}
