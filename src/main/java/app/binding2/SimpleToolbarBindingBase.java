package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the toolbar-and-content binding (fragment_sgv_mock, SimpleToolbarBinding): the
 * content frame and the included toolbar, in the order SimpleToolbarBinding passes them. The
 * included toolbar is also held as toolbarInclude, the name the mock screen uses.
 */
public abstract class SimpleToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final ToolbarBinding toolbarInclude;

    protected SimpleToolbarBindingBase(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbarBinding = toolbarBinding;
        this.toolbarInclude = toolbarBinding;
    }
}
