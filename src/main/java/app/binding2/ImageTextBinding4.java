/*
 * Applies a theme's title text color to the title view of an image-and-text row. setTheme stores
 * the theme, sets dirty bit 0x1 and requests a rebind. executeBindings takes the bits and sets the
 * color when the theme bit or the full-rebind bit is present. No observable fields are registered,
 * so onFieldChange never reports a change.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class ImageTextBinding4 extends BaseImageTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the two icon views are found by id, at slots 2 and
        // 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.icon_view, 2);
        sViewsWithIds.put(ViewIds.end_icon_view, 3);
    }
    // dirty bits: 0x1 theme, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ImageTextBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, slots 3, 0, 1 and 2 map to the end icon, the container, the
        // title and the icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by the full-rebind bit 0x2, which the 0x3 mask in
                // executeBindings matches.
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
        // Only variable id 189 is known here; every other id returns false.
        if (189 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.mTheme = Theme;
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
        // The bits are copied and cleared under the lock, so a theme set during the pass is left
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = mTheme;
        int themeTitleTextColor = 0;

        // Mask 0x3 means theme or full rebind; a null theme leaves the color 0, which is still
        // written to the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (theme != null) {
                    themeTitleTextColor = theme.getTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setTextColor(themeTitleTextColor);
        }
    }
}
