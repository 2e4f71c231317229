/*
 * Themes a pie chart card from a ThemeColors model: the root layout and card take the dialog
 * background color, the title the dialog title color, and, on API 28 or later, the card's spot
 * shadow the shadow color. setModel sets bit 1 and invalidateAll bit 4; executeBindings takes and
 * clears the bits under the lock and applies the colors when either is set (mask 5). The chart,
 * list and legend are only exposed as views and receive no values here.
 */
package app.binding2;

import android.os.Build.VERSION_CODES;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ResourceIds;

public class PieChartCardBinding extends DonutChartItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIds.ViewIds.chartContainer, 3);
        viewIdMap.put(ResourceIds.ViewIds.pieChart, 4);
        viewIdMap.put(ResourceIds.ViewIds.recyclerView, 5);
        // Four views found by id fill slots 3 to 6 of the 7-slot array; slots 0 to 2 (root, card,
        // title) are cleared of tags below.
        viewIdMap.put(ResourceIds.ViewIds.legendText, 6);
    }

    private long dirtyFlags = -1L;

    public PieChartCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private PieChartCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (PieChart) bindings[4],
            (MaterialCardView) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[2],
            (TextView) bindings[6], (RecyclerView) bindings[5]);
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors model = themeColors;

        int bgColor = 0;
        int outlineColor = 0;
        int titleTextColor = 0;

        if ((dirtyFlags & 5L) != 0) {
            // A null model leaves every color at 0, and those zeros are still applied, making the
            // backgrounds and title text transparent.
            if (model != null) {
                bgColor = model.getDialogBackgroundColor();
                outlineColor = model.getShadowColor();
                titleTextColor = model.getDialogTitleColor();
            }
        }

        if ((dirtyFlags & 5L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(bgColor));
            cardView.setCardBackgroundColor(bgColor);
            titleText.setTextColor(titleTextColor);

            // setOutlineSpotShadowColor exists only from API 28, so older devices keep their
            // default shadow.
            if (getBuildSdkInt() >= VERSION_CODES.P) {
                cardView.setOutlineSpotShadowColor(outlineColor);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFlag(Boolean flag) {
        // Stores the flag without setting a dirty bit or notifying, so it triggers no rebind, and
        // executeBindings doesn't read it.
        this.flag = flag;
    }

    @Override
    public void setModel(ThemeColors model) {
        this.themeColors = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (189 == variableId) {
            setModel((ThemeColors) variable);
            return true;
        }
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        if (71 == variableId) {
            setFlag((Boolean) variable);
            return true;
        }
        return false;
    }
}
