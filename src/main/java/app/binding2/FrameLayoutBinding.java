/*
 * Abstract binding base for the frame_container layout that keeps its FrameLayout, plus static
 * inflate helpers.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static FrameLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // inflateInternal inflates frame_container and returns the binding class the data binding
        // mapper has for that layout, which this cast assumes is a FrameLayoutBinding.
        return (FrameLayoutBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.frame_container, root, attachToRoot, bindingComponent);
    }
}
