/*
 * Binds fragment_impersonate_list_users so that the background of the root LinearLayout follows a
 * LiveData of theme colours. mapBindings collects three views by tag into an array, and the
 * constructor hands slots 1 and 2 to the base class, clears the tags and requests a first full
 * bind. setListData registers the LiveData as local field 0, so onFieldChange marks it dirty on
 * each new value. executeBindings takes and clears the dirty bits under the lock and repaints the
 * background when any relevant bit is set and a colour object is present.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;

/**
 * Binding of fragment_impersonate_list_users: the search field (slot 1) and the users' list (slot 2)
 * in the root (slot 0), whose background follows the theme colours (listData, local field 0).
 */
public class FragmentImpersonateListUsersBindingImpl extends FragmentImpersonateListUsersBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentImpersonateListUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentImpersonateListUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only listData, at index 0.
        super(bindingComponent, root, 1
            , (ParamsSearchView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bits rather than adding to
                // them, and the 0x3 mask in executeBindings treats it the same as a listData
                // change.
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
        // No variable id is handled, so the generic setVariable path cannot set listData and
        // callers must use setListData.
        return false;
    }

    @Override
    public void setListData(@Nullable LiveData<ThemeColors> listData) {
        // Moves observation from any earlier LiveData to this one under local field 0; passing
        // null just stops observing.
        updateLiveDataRegistration(0, listData);
        this.mListData = listData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists, and returning true tells the base class that a rebind is needed.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read on every execution; a null LiveData or a null value leaves the
        // background as it was.
        ThemeColors colors = mListData != null ? mListData.getValue() : null;
        // For example, after setListData alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // background is repainted.
        if ((dirtyFlags & 0x3L) != 0 && colors != null) {
            this.mboundView0.setBackgroundColor(colors.getBackgroundColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): listData
        flag 1 (0x2L): null
    flag mapping end*/
}
