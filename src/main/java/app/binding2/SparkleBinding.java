/*
 * Shows a loading text over a container whose background comes from theme colors. setThemeColors
 * stores a plain ThemeColors value, sets bit 0x1 and requests a rebind. executeBindings then
 * colors the loading text with the negative-button text color and passes the container and colors
 * to ThemeBindingAdapters.bindSynthesizedLoadingBackground. The binding observes nothing, so it
 * refreshes only after setThemeColors or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ThemeBindingAdapters;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class SparkleBinding extends BaseSparkleBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.sparkleView, 2);
    }
    private long dirtyFlags = -1;
    public SparkleBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3 , includedLayouts, viewIdMap));
    }
    private SparkleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // There are zero observable slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.nowchat.ui.views.SparkleView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // sparkleView, found by id, has no tag cleared here.
        this.loadingText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with the setter's 0x1 it makes up the
                // 0x3 mask that executeBindings tests.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(ThemeColors Colors) {
        this.themeColors = Colors;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors colors = this.themeColors;
        int changeActionColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null colors the text color stays 0, and the null still reaches
                // bindSynthesizedLoadingBackground.
                if (colors != null) {
                    changeActionColor = colors.getNegativeButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingText.setTextColor(changeActionColor);
            ThemeBindingAdapters.bindSynthesizedLoadingBackground(this.container, colors);
        }
    }
}
