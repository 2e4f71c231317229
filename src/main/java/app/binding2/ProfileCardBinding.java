/*
 * Binds a status card with an icon, a title and a subtitle to an observed LiveData of theme colors
 * and a plain enabled flag. The LiveData setter and its observer both set bit 0x1, while
 * setEnabled sets bit 0x2. executeBindings recolors the card when bit 0x1 or the invalidate bit
 * 0x4 is set, and shows or hides the icon when bit 0x2 or 0x4 is set.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class ProfileCardBinding extends StatusItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 4 to 7 are located by view id. Only the tagged slots 0 to 3 get their tags cleared in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.status_item_content, 4);
        viewsWithIds.put(ViewIds.status_item_image, 5);
        viewsWithIds.put(ViewIds.status_item_guideline, 6);
        viewsWithIds.put(ViewIds.status_item_frame, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProfileCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the theme LiveData is observed; the enabled flag
        // is a plain value.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit, shared by masks 0x5 and 0x6, so both the
                // colors and the visibility are reapplied.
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
        if (189 == variableId) {
            setSummary((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (17 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Summary) {
        // Observing under local field 0 makes later value changes set the same bit 0x1 through
        // onDataChanged.
        updateLiveDataRegistration(0, Summary);
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // The enabled flag is not observed, so changing it only takes effect through this setter.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Summary, int fieldId) {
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
        // Snapshotting and clearing under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> Summary = summary;
        int colorDrawable = 0;
        int applyAlphaPercentITEM_ICON_ALPHA = 0;
        app.model.ThemeColors parsedDataUsingModel = null;
        int androidxDatabindingAdaptersConvertersConvertColorToDrawableParsedDataUsingModelDialogBackgroundColor = 0;
        java.lang.Boolean enabled = this.enabled;
        int parsedDataUsingModelPrimaryTextColor = 0;
        int parsedDataUsingModelIconBackgroundColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;

        // Mask 0x5 is the theme bit 0x1 plus the invalidate bit 0x4. A null LiveData or value
        // leaves all four colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Summary != null) {
                // read Summary.getValue()
                parsedDataUsingModel = Summary.getValue();
            }


                if (parsedDataUsingModel != null) {
                    // read parsedDataUsingModel.getDialogBackgroundColor()
                    androidxDatabindingAdaptersConvertersConvertColorToDrawableParsedDataUsingModelDialogBackgroundColor = parsedDataUsingModel.getDialogBackgroundColor();
                    // read parsedDataUsingModel.getIconBackgroundColor()
                    parsedDataUsingModelIconBackgroundColor = parsedDataUsingModel.getIconBackgroundColor();
                    // read parsedDataUsingModel.getIconColor()
                    colorDrawable = parsedDataUsingModel.getIconColor();
                    // read parsedDataUsingModel.getPrimaryTextColor()
                    parsedDataUsingModelPrimaryTextColor = parsedDataUsingModel.getPrimaryTextColor();
                }

                    // This runs even when the model is null, so with no model a background color
                    // of 0 is passed in.
                    applyAlphaPercentITEM_ICON_ALPHA = app.theme.binding.ThemeBindings.applyAlphaPercent(parsedDataUsingModelIconBackgroundColor, 65);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(Enabled)
            androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setBackgroundTintList exists only from API 21, so older devices skip the icon
            // background tint.
            if (getBuildSdkInt() >= 21) {
                this.icon.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(applyAlphaPercentITEM_ICON_ALPHA));
            }
            app.ui.util.ViewBindingHelper.setImageTint(this.icon, colorDrawable);
            // The title and the subtitle share the primary text color.
            this.titleView.setTextColor(parsedDataUsingModelPrimaryTextColor);
            this.subtitleView.setTextColor(parsedDataUsingModelPrimaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingAdaptersConvertersConvertColorToDrawableParsedDataUsingModelDialogBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.ui.util.ViewBindingHelper.setVisible(this.icon, androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Summary
        flag 1 (0x2L): Enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
