/*
 * Exposes the line chart and its restore-zoom views as a data binding with no variables:
 * setVariable() accepts none and executeBindings() does nothing. The class therefore only looks up
 * the three views, tags the root and requests one rebind. Its constructor is public, so it can
 * also be built directly around any root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.R;

/**
 * Binding of the line chart fragment (layout now_line_chart_fragment): the line chart and the
 * restore-zoom button inside its card.
 */
public class LineChartBinding extends ViewDataBinding {
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final View restoreZoomButton;
    @NonNull
    public final MaterialCardView restoreZoomButtonLayout;

    public LineChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.lineChart = root.findViewById(R.id.line_chart);
        this.restoreZoomButton = root.findViewById(R.id.restore_zoom_button);
        this.restoreZoomButtonLayout = root.findViewById(R.id.restore_zoom_button_layout);
        setRootTag(root);
        // Requests a rebind at once; with an empty executeBindings() it changes no view.
        invalidateAll();
    }

    @NonNull
    public static LineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.now_line_chart_fragment, root, false);
        // Attaches only when asked and when a parent is given; a null parent with attachToRoot
        // true simply skips attaching.
        if (attachToRoot && root != null) root.addView(view);
        return bind(view);
    }

    @NonNull
    public static LineChartBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, which may be null if none has been set.
        return new LineChartBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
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
        // No variables exist, so every id is refused.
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
