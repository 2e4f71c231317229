/*
 * Holds the two views of a chart's error box, looked up by id inside the included root, so callers
 * can show the box and set its text directly; the binding itself binds nothing.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

import com.zennetec.sdk.mam.ui.views.TextView;

/** Binding for the error box of a chart: its container and the message shown in it. */
public class ChartErrorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View errorContainer;
    @NonNull
    public final TextView errorMessage;

    public ChartErrorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.errorContainer = root.findViewById(R.id.error_container);
        this.errorMessage = root.findViewById(R.id.error_message);
        // Tagging the root lets the data binding library find this binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings applies nothing.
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
