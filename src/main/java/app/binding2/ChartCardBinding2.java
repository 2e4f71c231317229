/*
 * Binds a card layout that holds a bar chart, a divider and a card view, and records changes to
 * its two inputs in a dirty-bit mask. Construction maps the inflated views into slots, passes them
 * to the base class, and schedules a first rebind. setVariable sends numeric ids to the two
 * setters, and LiveData change callbacks set bit 0x1. executeBindings only clears the mask and
 * writes nothing to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chart.BaseChartViewModel;
import app.model.ThemeColors;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import app.resources2.ViewIds;

public class ChartCardBinding2 extends BaseChartCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the three ids below fill slots 1 to 3, which the private
        // constructor casts to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bar_chart, 1);
        sViewsWithIds.put(ViewIds.chart_card, 2);
        sViewsWithIds.put(ViewIds.chart_divider, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ChartCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a four-element array holding the root plus three
        // views; no included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChartCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, which matches the single LiveData case (id 0) in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (BarChart) bindings[1], (View) bindings[3]
            , (MaterialCardView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the root's binding tag now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit; it replaces any earlier mask instead of being
                // OR-ed into it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 set during construction, until
            // executeBindings resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can see that the variable does not belong to
        // this layout.
        if (189 == variableId) {
            setTraceData((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setChartData((BaseChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTraceData(@Nullable LiveData<ThemeColors> TraceData) {
        this.traceData = TraceData;
    }
    public void setChartData(@Nullable BaseChartViewModel ChartData) {
        this.chartData = ChartData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTraceData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTraceData(LiveData<ThemeColors> TraceData, int fieldId) {
        // Only field id 0, the LiveData value itself, sets bit 0x1; any other field id reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
