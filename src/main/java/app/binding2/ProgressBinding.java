/*
 * Binds a progress row to a plain ThemeColors object: the progress view receives the whole theme,
 * the icon gets a tint and the title gets a text color. Nothing is observed (local field count 0),
 * so the views change only when setThemeColors is called again or the binding is invalidated. Bit
 * 0x1 marks a new theme and 0x2 a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zennetec.nowviews.ProgressView;

import app.model.ThemeColors;

public class ProgressBinding extends ProgressBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the theme is a plain object, so onFieldChange has no observed sources
        // and always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.nowviews.ProgressView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.progressView.setTag(null);
        this.iconImage.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 189 is accepted; any other id returns false.
        if (189 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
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
        ThemeColors themeColors = this.themeColors;
        int colorsIconTintColor = 0;
        int colorsNegativeButtonTextColor = 0;

        // 0x3 covers a new theme or a full invalidation; a null theme leaves both colors 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (themeColors != null) {
                    // read themeColors.iconTintColor
                    colorsIconTintColor = themeColors.getIconTintColor();
                    // read themeColors.negativeButtonTextColor
                    colorsNegativeButtonTextColor = themeColors.getNegativeButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // applyTheme receives the theme object itself, which may be null.
            ProgressView.applyTheme(this.progressView, themeColors);
            // image tint lists are only available from API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(colorsIconTintColor));
            }
            this.titleText.setTextColor(colorsNegativeButtonTextColor);
        }
    }
}
