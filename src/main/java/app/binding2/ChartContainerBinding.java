/*
 * Wraps one included part of the chart screen as a binding with nothing to bind. The constructor
 * resolves the container view, tags the root and requests a rebind, and the overrides report no
 * pending work, refuse every variable and bind nothing.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

/** Binding for a part of the chart layout (legend, info, score) that is shown or hidden whole. */
public class ChartContainerBinding extends ViewDataBinding {
    @NonNull
    public final View container;

    public ChartContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        View inner = root.findViewById(R.id.container);
        // When the included layout has no child with id container, the root itself is used, so
        // showing or hiding acts on the whole part.
        this.container = inner != null ? inner : root;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
