/*
 * Binds a theme-colors item to an offline-status layout. setItem stores the value and marks it
 * dirty, and executeBindings later copies its negative-button text color into the title view. A
 * single long of dirty bits records what changed: 0x1 for a new item and 0x2 for a full
 * invalidation. The bits are guarded by synchronizing on the binding and cleared when bindings
 * run. The constructor maps five views from the root, then invalidates so the first pass writes
 * the color.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class CloudStatusBinding2 extends OfflineStatusBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Views that have ids are mapped through this table to their slot in the bindings array.
        // Slots 0 and 1, the container and title view, are not listed here.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.cloudView,2);
        viewIdToIndex.put(ViewIds.contentLayout,3);
        viewIdToIndex.put(ViewIds.itemsLayout,4);
    }

    private long dirtyFlags = -1;



    public CloudStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }
    private CloudStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding registers no LiveData or observable fields.
        super(bindingComponent, root, 0
                , (CornerOfflineCloudView) bindings[2]
                , (FrameLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[4]
        );

        // bindings
        this.container.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 189 is accepted; any other id returns false so the caller knows the
        // value was ignored.
        if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors item = this.mItem;

        int itemNegativeButtonTextColor = 0;



        // Mask 0x3 matches either a new item or a full invalidation. With a null item the color
        // stays 0 and is still written to the title view.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.getNegativeButtonTextColor()
                    itemNegativeButtonTextColor = item.getNegativeButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    this.titleView.setTextColor(itemNegativeButtonTextColor);
        }
    }
}
