/*
 * Binds four plain variables onto a card: a theme, a title string, a description string and an
 * enabled flag. Each setter stores its value, sets its own dirty bit (theme 0x1, description 0x2,
 * title 0x4, enabled 0x8) and schedules a rebind, while invalidateAll sets 0x10. executeBindings
 * then reads the stored values once and updates only the view groups whose bits, or the 0x10 bit,
 * are set. No LiveData is observed, so values change only through the setters or setVariable.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.ThemeColors;

public class IconCardBinding extends IconCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IconCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // All five views carry binding tags: the card, container, icon, description and title take
        // slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennetec.sdk.ui.views.IconView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.cardView.setTag(null);
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation uses only bit 0x10. Every mask tested in executeBindings
                // (0x11, 0x18, 0x12, 0x14) includes it, so every view group is rebound.
                mDirtyFlags = 0x10L;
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
        // Each accepted id routes to the setter that reports the same id through
        // notifyPropertyChanged. An unknown id returns false and changes nothing.
        if (189 == variableId) {
            setScreenTheme((ThemeColors) variable);
        }
        else if (32 == variableId) {
            setContentDescriptionText((java.lang.String) variable);
        }
        else if (192 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentDescriptionText(@Nullable String ContentDescriptionText) {
        this.mContentDescriptionText = ContentDescriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setScreenTheme(@Nullable ThemeColors ScreenTheme) {
        this.mScreenTheme = ScreenTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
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
        ThemeColors screenTheme = mScreenTheme;
        java.lang.String contentDescriptionText = mContentDescriptionText;
        java.lang.String titleText = mTitleText;
        java.lang.Boolean enabledFlag = mEnabledFlag;
        int screenThemeGetThemeColorLowerAltG = 0;
        int screenThemeGetNegativeButtonTextColor = 0;
        int screenThemeGetDialogTitleColor = 0;
        float enabledFlagAlpha = 0.0f;

        // Theme colors are read only when the theme or a full invalidation is dirty and the theme
        // is non-null. Otherwise all three stay 0 and the views receive transparent colors.
        if ((dirtyFlags & 0x11L) != 0 && screenTheme != null) {
                // read screenTheme.getThemeColorLowerAltG()
                screenThemeGetThemeColorLowerAltG = screenTheme.getThemeColorLowerAltG();
                // read screenTheme.getNegativeButtonTextColor()
                screenThemeGetNegativeButtonTextColor = screenTheme.getNegativeButtonTextColor();
                // read screenTheme.getDialogTitleColor()
                screenThemeGetDialogTitleColor = screenTheme.getDialogTitleColor();
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag counts as not
                // enabled.
                boolean enabledFlag2 = ViewDataBinding.safeUnbox(enabledFlag);
                if ((dirtyFlags & 0x18L) != 0) {
                    // Records which branch of the ternary below was taken, in bits 0x40 or 0x20 of
                    // the local copy only.
                    dirtyFlags |= enabledFlag2 ? 0x40L : 0x20L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag) ? 0.4f : 1.0f
                enabledFlagAlpha = ((enabledFlag2) ? (0.4f) : (1.0f));
        }

        // The alpha setters are skipped below SDK level 11, leaving the views at their current
        // alpha.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(enabledFlagAlpha);
                this.iconView.setAlpha(enabledFlagAlpha);
                this.descriptionView.setAlpha(enabledFlagAlpha);
                this.titleView.setAlpha(enabledFlagAlpha);
        }
        // The container background uses the LowerAltG color, the description text uses the dialog
        // title color, and the title text uses the negative button text color.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(screenThemeGetThemeColorLowerAltG));
            this.descriptionView.setTextColor(screenThemeGetDialogTitleColor);
            this.titleView.setTextColor(screenThemeGetNegativeButtonTextColor);
        }
        // The description string serves as both the content description and the text of the
        // description view. The content description is set only at SDK level 4 or above.
        if ((dirtyFlags & 0x12L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.descriptionView.setContentDescription(contentDescriptionText);
            }
            TextViewBindingAdapter.setText(this.descriptionView, contentDescriptionText);
        }
        // The title string likewise becomes both the content description and the text of the title
        // view.
        if ((dirtyFlags & 0x14L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(titleText);
            }
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenTheme
        flag 1 (0x2L): contentDescriptionText
        flag 2 (0x4L): titleText
        flag 3 (0x8L): enabledFlag
        flag 4 (0x10L): null
        flag 5 (0x20L): !safeUnbox(enabledFlag)
        flag 6 (0x40L): safeUnbox(enabledFlag)
    flag mapping end*/
}
