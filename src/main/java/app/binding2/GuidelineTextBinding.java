/*
 * Colors the title and subtitle text of a header layout with the content text color from a
 * LiveData of ThemeColors. There are no included layouts. The constructor maps five views, clears
 * their tags and invalidates. setItem and LiveData callbacks set bits in mDirtyFlags, and
 * executeBindings reads and clears them and applies one color to both texts.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public class GuidelineTextBinding extends HeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // No layouts are included here, so mapBindings only walks this layout's own views.
        includedLayouts = null;
        // header_icon and header_guideline are found by id and placed at indexes 3 and 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.header_icon, 3);
        viewIdMap.put(ViewIds.header_guideline, 4);
    }

    public GuidelineTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 the root ConstraintLayout, 1 and 2 the two TextViews, 3 the icon
        // ImageView and 4 the Guideline, as cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private GuidelineTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed local field, slot 0, is used for the LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (Guideline) bindings[4]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-everything bit, and it lies inside the 0x3 mask tested in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding, pending work depends only on this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> LiveState) {
        // Slot 0 moves to the new LiveData, dropping the previous observer. Value changes then
        // reach onChangeLiveState and set bit 0x1.
        updateLiveDataRegistration(0, LiveState);
        this.data = LiveState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveState(LiveData<ThemeColors> LiveState, int fieldId) {
        // fieldId 0 means the LiveData's value changed, and returning true schedules a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int data = 0;
        LiveData<ThemeColors> liveState = this.data;

        // 0x3 is the LiveData bit 0x1 plus the invalidate bit 0x2. For example, a LiveData
        // callback sets 0x1, and 0x1 & 0x3 is non-zero, so the color is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors liveStateValue = null;
            if (liveState != null) {
                liveStateValue = liveState.getValue();
            }
            // A null LiveData or value leaves data at 0, which makes both texts transparent.
            if (liveStateValue != null) {
                data = liveStateValue.getContentTextColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The same color goes to the title and the subtitle.
                this.titleText.setTextColor(data);
                this.subtitleText.setTextColor(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
