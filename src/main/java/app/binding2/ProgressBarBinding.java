/*
 * Tints the indeterminate drawable of a single progress bar with the progress color from a
 * ThemeColors object. The progress bar is slot 0, the root itself, and the binding keeps its own
 * private reference to it rather than one held by the base class. setData marks bit 0x1, and
 * executeBindings applies the tint when that bit or the invalidation bit 0x2 is set.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressBarBinding extends BaseProgressBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIds = null;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    private long mDirtyFlags = -1L;
    public ProgressBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private ProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.progressBar = (android.widget.ProgressBar) bindings[0];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass applies the tint even if
                // setData is never called, using color 0 while data is null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (189 == variableId) {
                setData((app.model.ThemeColors) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable app.model.ThemeColors Data) {
        // Later calls replace the stored colors and OR bit 0x1 again, so repeated setData calls
        // before a bind produce a single rebind using the last value.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ThemeColors data = this.data;
        int dataProgressColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getProgressColor()
                    dataProgressColor = data.getProgressColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setIndeterminateTintList exists only from API 21, so on older devices the color is
            // read but not applied.
            if (getBuildSdkInt() >= 21) {

                // Converts the single int into a ColorStateList that uses that color for every
                // state.
                this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataProgressColor));
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
