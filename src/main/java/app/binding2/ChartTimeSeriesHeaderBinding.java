/*
 * Collects the views of a chart header by id inside its included root, so chart code sets the
 * title, value and optional texts directly; there are no variables and executeBindings is empty.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for the header above a time series, bar or donut chart: the title, the selected value
 * with its x label, an optional subtitle or placeholder, the arrow to the details and a divider.
 */
public class ChartTimeSeriesHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    /**
     * subtitle, placeholder, divider and optionalContainer may be absent from a header layout;
     * findViewById then returns null and the field stays null.
     */
    @Nullable
    public final TextView subtitle;
    @Nullable
    public final TextView placeholder;
    @NonNull
    public final TextView description1;
    @NonNull
    public final View navigationArrow;
    @Nullable
    public final View divider;
    @Nullable
    public final View optionalContainer;

    /**
     * root has to be the included header view: lookups are scoped to it, which keeps title and
     * subtitle apart from the score header's views of the same ids.
     */
    public ChartTimeSeriesHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.value = root.findViewById(R.id.value);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.placeholder = root.findViewById(R.id.placeholder);
        this.description1 = root.findViewById(R.id.description1);
        this.navigationArrow = root.findViewById(R.id.navigation_arrow);
        this.divider = root.findViewById(R.id.divider);
        this.optionalContainer = root.findViewById(R.id.optional_container);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules a pass of executeBindings, which is empty, so the call changes
        // no view.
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
