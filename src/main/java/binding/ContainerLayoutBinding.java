/*
 * Wraps the header row layout and exposes its LinearLayout container, which bind() looks up by id.
 * Nothing is bound: invalidateAll and executeBindings do nothing, hasPendingBindings returns
 * false, and setVariable rejects every id. The binding only carries the view reference. inflate()
 * and bind() are the two ways in; both end in bind(), which fails fast when the container is
 * missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

/**
 * Binding of the header row of the cells screen (layout cells6_header_cell): the container the
 * server-defined header view is inserted into. The row's accent strip and offline cloud carry the
 * ids the cell holders look up themselves. No variables.
 */
public class ContainerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    private ContainerLayoutBinding(@Nullable Object bindingComponent, @NonNull View root,
                                   @NonNull LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
        setRootTag(root);
    }

    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params; the view is
        // added separately only when asked.
        View root = inflater.inflate(R.layout.cells6_header_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerLayoutBinding bind(@NonNull View root) {
        LinearLayout container = root.findViewById(R.id.cells6_header_container);
        if (container == null) {
            // The exception names the layout resource, so the missing id can be traced to
            // cells6_header_cell.
            throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.cells6_header_cell));
        }
        return new ContainerLayoutBinding(DataBindingUtil.getDefaultComponent(), root, container);
    }

    @Override
    public void invalidateAll() {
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
