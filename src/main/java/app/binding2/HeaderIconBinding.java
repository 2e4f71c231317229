/*
 * Binds a header row with an icon and a title to a nullable dark flag and a theme model. Neither
 * variable is observable, so changes arrive only through the two setters, which set bits 0x1 and
 * 0x2. executeBindings picks the icon drawable from the dark flag, and picks the icon tint and
 * title color from one of two model colors according to that flag. It passes the raw flag and
 * model to a background adapter on the root layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderIconBinding extends HeaderIconBindingBase {

    /**
     * No includes and no id-only views: all three slots are found through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HeaderIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private HeaderIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange, since nothing here
        // is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit; it falls inside both masks 0x5 and 0x7, so
                // the next pass reloads the drawable and the colors.
                mDirtyFlags = 0x4L;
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
        if (99 == variableId) {
            setIsDark((java.lang.Boolean) variable);
        }
        else if (189 == variableId) {
            setHeaderViewModel((app.model.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDark(@Nullable java.lang.Boolean IsDark) {
        this.mIsDark = IsDark;
        // Bit 0x1 triggers both the drawable reload (mask 0x5) and the color recompute (mask 0x7),
        // because both depend on the flag.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setHeaderViewModel(@Nullable app.model.ThemeColors HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        // Bit 0x2 falls only under mask 0x7, so a new model recolors the views but keeps the
        // current drawable.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The snapshot is cleared under the lock, while the derived bits 0x8 to 0x40 are only
        // added to the local copy and never stored back.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDark = mIsDark;
        app.model.ThemeColors headerViewModel = mHeaderViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDark = false;
        android.graphics.drawable.Drawable iconDrawable = null;
        int statusBarColor = 0;
        int headerTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isDark)
            androidxDatabindingViewDataBindingSafeUnboxIsDark = androidx.databinding.ViewDataBinding.safeUnbox(isDark);
            if (androidxDatabindingViewDataBindingSafeUnboxIsDark) {
                    // Bits 0x10 and 0x8 record, within this pass only, which model color is needed
                    // so that just one of the two getters is called.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsDark) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (androidxDatabindingViewDataBindingSafeUnboxIsDark) {
                        // The drawable is loaded with the icon view's own context so
                        // theme-dependent resources resolve for that view.
                        iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), app.resources2.ResourceIdTableTwo.header_icon_dark);
                    }
                    else {
                        iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), app.resources2.ResourceIdTableTwo.header_icon_light);
                    }
            }
        }
        // For example, with isDark null, safeUnbox gives false, bit 0x8 is set and the
        // screen-header text color is read. With isDark true, bit 0x10 selects the status bar
        // color instead.
        if ((dirtyFlags & 0x8L) != 0) {
            // A null model leaves the chosen color at 0.
            if(headerViewModel != null) {
                // read headerViewModel.getScreenHeaderTextColor()
                headerTextColor = headerViewModel.getScreenHeaderTextColor();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if(headerViewModel != null) {
                // read headerViewModel.getStatusBarColor()
                statusBarColor = headerViewModel.getStatusBarColor();
            }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(isDark) ? headerViewModel.getStatusBarColor() : headerViewModel.getScreenHeaderTextColor()
        int iconTextColor = ((dirtyFlags & 0x7L) != 0) ? ((androidxDatabindingViewDataBindingSafeUnboxIsDark) ? (statusBarColor) : (headerTextColor)) : 0;
        // Mask 0x5 leaves the drawable untouched when only the model changed, because iconDrawable
        // would still be null in that case.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.ui.util.ViewBindingHelper.setImageTint(this.iconView, iconTextColor);
            this.titleView.setTextColor(iconTextColor);
            // This adapter receives the boxed flag, which may be null, rather than the unboxed
            // value used above.
            app.globalsearch.FacetBindingAdapters.bindFacetChipBackground(this.rootLayout, isDark, headerViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDark
        flag 1 (0x2L): headerViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): text color when not dark
        flag 4 (0x10L): text color when dark
        flag 5 (0x20L): drawable when not dark
        flag 6 (0x40L): drawable when dark
    flag mapping end*/
}
