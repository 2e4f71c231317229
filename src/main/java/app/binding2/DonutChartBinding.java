/*
 * Looks up the chart card's views by id on an inflated root and keeps them in public fields.
 * inflate inflates the layout, attaches it if asked and calls bind, which builds the binding with
 * the default binding component. The item and highlighted values are only stored: executeBindings
 * writes nothing, setVariable accepts nothing and no field is observed, so the views are filled in
 * by the code holding the binding.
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

import com.github.mikephil.charting.charts.PieChart;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for visualization_donut_chart_card: a pie or donut chart card of the home page
 * visualizations, with its title, the chart and the total shown over its hole, the wrapping
 * legend and the error text shown instead of the chart.
 */
public class DonutChartBinding extends ViewDataBinding {
    @NonNull
    public final View donutChartCard;
    @NonNull
    public final TextView donutChartTitle;
    @NonNull
    public final View donutChartLinearLayout;
    @NonNull
    public final PieChart donutChart;
    @NonNull
    public final View centerTextContainer;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final TextView totalLabelTv;
    @NonNull
    public final RecyclerView legendsDonutRecyclerView;
    @NonNull
    public final TextView errorMessageView;

    @Nullable
    protected ThemeColors mItem;
    @Nullable
    protected Boolean mHighlighted;

    public DonutChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        this.donutChartCard = root.findViewById(R.id.donut_chart_card);
        this.donutChartTitle = root.findViewById(R.id.donut_chart_title);
        this.donutChartLinearLayout = root.findViewById(R.id.donut_chart_linear_layout);
        this.donutChart = root.findViewById(R.id.donut_chart);
        this.centerTextContainer = root.findViewById(R.id.center_text_container);
        this.centerText = root.findViewById(R.id.center_text);
        this.totalLabelTv = root.findViewById(R.id.total_label_tv);
        this.legendsDonutRecyclerView = root.findViewById(R.id.legends_donut_recycler_view);
        this.errorMessageView = root.findViewById(R.id.error_message_view);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DonutChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated without attaching, so the parent's layout params are applied; the view is added
        // below only when asked and the parent is non-null.
        View view = inflater.inflate(R.layout.visualization_donut_chart_card, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // bind wraps the view that was just inflated and does not inflate again.
        return bind(view);
    }

    @NonNull
    public static DonutChartBinding bind(@NonNull View view) {
        // Uses the DataBindingComponent set as the default through DataBindingUtil, which is null
        // if none was set.
        return new DonutChartBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    public void setItem(@Nullable ThemeColors item) {
        // Only stores the value; no rebind is requested.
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
        // The requested rebind runs an empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there is no dirty state.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the typed setters are the only way to set the values.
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
