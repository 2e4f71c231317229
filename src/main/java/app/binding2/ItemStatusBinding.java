/*
 * Colours a status row's text from a theme using a two-bit dirty mask: setItem sets bit 1 and
 * invalidateAll sets bit 2. executeBindings acts when either bit is set, reads the theme's dialog
 * title colour and applies it to statusText.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class ItemStatusBinding extends ItemStatusBindingBase {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The two icons are found by id into slots 2 and 3 of the four-slot array. The container
        // and status text fill slots 0 and 1.
        viewIdMap.put(ViewIds.status_icon, 2);
        viewIdMap.put(ViewIds.status_trailing_icon, 3);
    }

    private long dirtyFlags;

    public ItemStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the trailing icon, is passed first to match the base constructor's parameter
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 on its own satisfies mask 3 in executeBindings, so a full invalidation
            // recolours the text even before any theme is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ThemeColors item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 189, the theme variable, is accepted; any other id returns false.
        if (189 != variableId) {
            return false;
        }
        setItem((ThemeColors) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (ItemStatusBinding.this) {
            dirtyFlags = ItemStatusBinding.this.dirtyFlags;
            ItemStatusBinding.this.dirtyFlags = 0L;
        }
        ThemeColors item = ItemStatusBinding.this.item;

        int textColor = 0;
        // Mask 3 covers both bits. With a null theme the colour stays 0 and the text becomes fully
        // transparent.
        long dirtyFlagsValue3 = ((long) 3) & dirtyFlags;
        if (dirtyFlagsValue3 != (long) 0) {
            if (item != null) {
                textColor = item.getDialogTitleColor();
            }
        }

        if (dirtyFlagsValue3 != (long) 0) {
            ItemStatusBinding.this.statusText.setTextColor(textColor);
        }
    }
}
