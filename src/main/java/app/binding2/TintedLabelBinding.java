/*
 * Binds an icon and label row. It maps three tagged views and stores a title string, an int
 * titleRes and theme colors. In executeBindings it sets the label text, the label color from the
 * theme and the icon's background tint. Each setter sets one bit in mDirtyFlags and requests a
 * rebind. Nothing is observed, so changes arrive only through the setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

public class TintedLabelBinding extends ImageTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // All three views carry binding tags, so there are no includes and no id lookups.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    // views
    @NonNull
    private final com.zennetec.sdk.mam.ui.views.TextView label;
    @NonNull
    private final LinearLayout container;

    public TintedLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private TintedLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: no LiveData or observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        // The container and the label are not passed to the parent, so they are cast from slots 0
        // and 2 and kept here.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (com.zennetec.sdk.mam.ui.views.TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask in executeBindings, so a full invalidate reapplies all
                // three views.
                mDirtyFlags = 0x8L;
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
        if (110 == variableId) {
            // A null for titleRes fails when it is unboxed for the int setter.
            setTitleRes((Integer) variable);
        }
        else if (189 == variableId) {
            setItem((app.model.ThemeColors) variable);
        }
        else if (111 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleRes(int TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable app.model.ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 reaches only the label color (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 reaches only the label text (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots there is nothing to route, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so setters called during the pass mark the next
            // one.
            mDirtyFlags = 0;
        }
        int titleRes = mTitleRes;
        app.model.ThemeColors item = mItem;
        String title = mTitle;
        int itemTextColor = 0;

        if ((dirtyFlags & 0xaL) != 0) {


                // With a null item the text color stays 0, which is fully transparent.
                if (item != null) {
                    // read item.getTextColor()
                    itemTextColor = item.getTextColor();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // background tint lists need API 21

            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setBackgroundTintList(Converters.convertColorToColorStateList(titleRes));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: setTitle alone leaves bits 0x4. Since 0x4 & 0xc is nonzero while 0x4 & 0xa
            // and 0x4 & 0x9 are zero, only the text is reapplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.label.setTextColor(itemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleRes
        flag 1 (0x2L): item
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
