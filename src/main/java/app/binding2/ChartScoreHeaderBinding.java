/*
 * Collects the views of a latest score header by id inside its included root, so chart code can
 * fill each text directly; there are no variables and executeBindings is empty.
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
 * Binding for the header of a latest score chart: the indicator name, the date of the point, the
 * score, its change since the previous point, the gap to the target, and the clear action.
 */
public class ChartScoreHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView score;
    @NonNull
    public final TextView change;
    @NonNull
    public final TextView changeDescription;
    @NonNull
    public final TextView targetDescription;
    /**
     * Nullable, unlike the other fields: a layout without a target_layout view leaves it null, so
     * callers check it before use.
     */
    @Nullable
    public final TextView targetLayout;
    @NonNull
    public final TextView tvClearHeader;

    /**
     * Each lookup searches only the subtree of root, so the shared ids title and subtitle resolve
     * to this header's views even though the time series header uses the same ids.
     */
    public ChartScoreHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.score = root.findViewById(R.id.score);
        this.change = root.findViewById(R.id.change);
        this.changeDescription = root.findViewById(R.id.change_description);
        this.targetDescription = root.findViewById(R.id.target_description);
        this.targetLayout = root.findViewById(R.id.target_layout);
        this.tvClearHeader = root.findViewById(R.id.tv_clear_header);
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
        // Always false: there are no data binding variables, so values are written into the views
        // by whoever holds this binding.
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
