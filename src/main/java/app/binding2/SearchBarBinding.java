/*
 * Binds a search bar layout to one non-observed theme model. setHeaderViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings apply the search background color,
 * the input theme and the icon theme. The model is passed on as is, so a null model reaches those
 * helpers as null.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class SearchBarBinding extends ParameterNameSignatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The container, the action button and the label (slots 4 to 6) are found by id. They are
     * passed to the base class but their tags are not cleared.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.search_container, 4);
        viewsWithIds.put(ViewIds.search_action_button, 5);
        viewsWithIds.put(ViewIds.search_label, 6);
    }
    // views
    @Nullable
    private final LinearLayout rootLayout;

    public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.EditText) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            );
        this.searchInput.setTag(null);
        this.background.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; mask 0x3 in executeBindings covers it and
                // the model bit 0x1.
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
            setHeaderViewModel((app.model.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable app.model.ThemeColors HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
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
        // Snapshotting and clearing under the lock keeps any bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ThemeColors headerViewModel = mHeaderViewModel;
        int colorDrawable = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the search background color stays 0, which as ARGB is fully
                // transparent.
                if (headerViewModel != null) {
                    // read headerViewModel.getSearchBackgroundColor()
                    colorDrawable = headerViewModel.getSearchBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.util.ViewBindingHelper.applyEditTextTheme(this.searchInput, headerViewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDrawable));
            app.adapters.ThemeBindingAdapters.bindImageTheme(this.searchIcon, headerViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
