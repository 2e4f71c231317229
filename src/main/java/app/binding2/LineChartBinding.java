/*
 * Binds a line chart card's views by id lookup in the inflated root, instead of through tagged
 * bindings, and holds two variables: the theme colours and a highlight flag. inflate builds the
 * layout and hands it to bind, which creates the binding with the default binding component. The
 * data binding hooks are no-ops: executeBindings writes nothing, setVariable accepts no id, and
 * hasPendingBindings always reports false, so whoever holds the binding sets up the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.github.mikephil.charting.charts.LineChart;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for visualization_line_chart_card: a line chart card of the home page visualizations,
 * with its title, the chart, the legend row and the error text shown instead of the chart.
 */
public class LineChartBinding extends ViewDataBinding {
    @NonNull
    public final View lineChartCard;
    @NonNull
    public final TextView lineChartTitle;
    @NonNull
    public final View lineChartContainer;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final RecyclerView legendsLineChartRecyclerView;
    @NonNull
    public final TextView errorMessageView;

    @Nullable
    protected ThemeColors mItem;
    @Nullable
    protected Boolean mHighlighted;

    /**
     * The local field count is 0, so nothing is observed. setRootTag attaches this binding to the
     * root so that the root can be mapped back to it.
     */
    public LineChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.lineChartCard = root.findViewById(R.id.line_chart_card);
        this.lineChartTitle = root.findViewById(R.id.line_chart_title);
        this.lineChartContainer = root.findViewById(R.id.line_chart_container);
        this.lineChart = root.findViewById(R.id.line_chart);
        this.legendsLineChartRecyclerView = root.findViewById(R.id.legends_line_chart_recycler_view);
        this.errorMessageView = root.findViewById(R.id.error_message_view);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.visualization_line_chart_card, root, false);
        // The view is inflated detached and added only when attachToRoot is set and a root exists.
        // A null root with attachToRoot true just returns the binding of the unattached view.
        if (attachToRoot && root != null) root.addView(view);
        return bind(view);
    }

    @NonNull
    public static LineChartBinding bind(@NonNull View view) {
        return new LineChartBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * The value is stored only. No rebind is requested, and executeBindings applies neither item
     * nor highlighted to the views.
     */
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
    }

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }

    public void setHighlighted(@Nullable Boolean highlighted) {
        this.mHighlighted = highlighted;
    }

    @Nullable
    public Boolean getHighlighted() {
        return mHighlighted;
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
