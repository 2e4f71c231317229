/*
 * Binds a reference card's title and icon colors to a LiveData of theme colors. Setting the
 * LiveData or any change to its value sets bit 0x1 and requests a rebind. executeBindings then
 * reads the current ThemeColors and applies a tint to the icon and a text color to the title.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ReferenceCardBinding extends ReferenceCardBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1L: themeColors, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 3 views: index 0 the container, 1 the title text and 2 the icon, which
     * the private constructor casts in that order.
     */
    public ReferenceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReferenceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used for the themeColors LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next executeBindings to apply colors even if themeColors
                // never changes.
                mDirtyFlags = 2L;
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
            // Id 189 expects a LiveData wrapper here; ActionButtonBinding6 casts the same id to a
            // plain ThemeColors, so the value passed must suit the target binding.
            if (189 == variableId) {
                setThemeColors((LiveData<ThemeColors>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Replaces the observer in slot 0; null only removes the old one.
        updateLiveDataRegistration(0, ThemeColors);
        this.themeColors = ThemeColors;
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
                return onThemeColorsChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeColorsChanged(LiveData<ThemeColors> ThemeColors, int fieldId) {
        // Only field id 0, a new LiveData value, marks the colors dirty and asks for a rebind.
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
        // Copy-and-clear under the lock so bits set during binding survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeColorsVtoGetVTextColor = 0;
        int themeColorsValueGetDialogTitleColor = 0;
        androidx.lifecycle.LiveData<app.model.ThemeColors> themeColors = this.themeColors;
        int themeColorsGetThemeColorV = 0;
        app.model.ThemeColors themeColorsValue = null;

        // 0x3 covers both the themeColors bit and a full rebind; both colors are always recomputed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (themeColors != null) {
                    themeColorsValue = themeColors.getValue();
                }

                // With a null LiveData or a null value, both colors stay 0, and 0 is still written
                // to the views below.
                if (themeColorsValue != null) {
                    themeColorsGetThemeColorV = themeColorsValue.getThemeColorV();
                    themeColorsValueGetDialogTitleColor = themeColorsValue.getDialogTitleColor();
                }
                themeColorsVtoGetVTextColor = themeColorsGetThemeColorV;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Tint goes through ViewBindingHelper, while the title color is set directly on the
            // TextView.
            ViewBindingHelper.setTintColor(this.icon, themeColorsVtoGetVTextColor);
            this.titleText.setTextColor(themeColorsValueGetDialogTitleColor);
        }
    }
}
