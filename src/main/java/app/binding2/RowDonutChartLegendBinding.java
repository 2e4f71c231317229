/*
 * Applies a legend row's theme colors to its two text views. setVariable or setStyle stores a
 * ThemeColors, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * dirty bits under the lock and colors both texts. The icon and marker views are only looked up by
 * id and receive no bound values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class RowDonutChartLegendBinding extends ImageTitleBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // legendIcon and legendMarker carry no bound expression, so mapBindings locates them by id
        // into slots 3 and 4 of the 5-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.legendIcon, 3);
        sViewsWithIds.put(ViewIds.legendMarker, 4);
    }

    public RowDonutChartLegendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowDonutChartLegendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything. Because executeBindings tests 0x3, the first pass
                // sets the text colors even if no style was ever given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 189 goes to setStyle. Any other id returns false to report that it was not handled.
        if (189 == variableId) {
            setStyle((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(ThemeColors Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a setter that runs during this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors style = mStyle;
        int styleGetTextSecondary = 0;

        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null style the color stays 0, so setStyle(null) sets both text colors to 0
            // rather than leaving them unchanged.
            if (style != null) {
                // read style.textSecondary
                styleGetTextSecondary = style.getTextSecondary();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.subtitleText.setTextColor(styleGetTextSecondary);
            this.titleText.setTextColor(styleGetTextSecondary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
