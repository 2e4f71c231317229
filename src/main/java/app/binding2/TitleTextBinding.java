/*
 * Binds a title text view to a LiveData of ThemeColors and sets its text color from the label text
 * color. setHeaderData moves the observer in slot 0 to the new LiveData and sets bit 0x1. When
 * that LiveData emits, onHeaderChanged sets the same bit, and executeBindings reads the current
 * value and applies the color. Bit 0x2 from invalidateAll forces the same work.
 */
package app.binding2;

import android.view.View;

public class TitleTextBinding extends TitleTextBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Has no id-only views, so both bound views are found by their binding tags into slots 0 and
     * 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TitleTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, slot 0, for the header LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setHeaderData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderData(@androidx.annotation.Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> HeaderData) {
        // Swapping the registration here ties value updates of the new LiveData to
        // onHeaderChanged.
        updateLiveDataRegistration(0, HeaderData);
        this.headerData = HeaderData;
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
                return onHeaderChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> HeaderData, int fieldId) {
        // Only field id 0 dirties the header; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int headerDataLabelTextColor = 0;
        androidx.lifecycle.LiveData<app.model.ThemeColors> headerData = this.headerData;
        app.model.ThemeColors headerDataGetValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null LiveData or a null value leaves the color at its initial 0, which is still
        // applied to the title.
        if ((dirtyFlags & 0x3L) != 0) {

                if (headerData != null) {
                    // read headerData.getValue()
                    headerDataGetValue = headerData.getValue();
                }

                if (headerDataGetValue != null) {
                    // read headerData.getValue().getLabelTextColor()
                    headerDataLabelTextColor = headerDataGetValue.getLabelTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(headerDataLabelTextColor);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerData
        flag 1 (0x2L): null
    flag mapping end*/
}
