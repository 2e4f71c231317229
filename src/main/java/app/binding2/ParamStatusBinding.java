/*
 * Binds one parameter row: a label, a background view, mandatory and signature icons and one
 * tinted image, driven by a Param and a LiveData of ThemeColors. Setters store the value, set one
 * dirty bit and request a rebind. executeBindings reads and clears the bits, computes the values
 * that depend on the Param (visibility, text size, content description) and the colors apart from
 * each other, and writes only the groups whose bits are set. Only the ThemeColors LiveData is
 * observed; a change inside Param is picked up only through another setParam call or a full
 * rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.DimenIds;
import app.ui.util.ViewBindingHelper;

public class ParamStatusBinding extends ParamStatusBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    /**
     * Bits: 0x1 itemData, 0x2 param, 0x4 full rebind; -1 keeps everything dirty until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ParamStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, filled from tagged views; no included layouts or extra view ids are
        // declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParamStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, used by the itemData LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        this.backgroundView.setTag(null);
        this.signatureIcon.setTag(null);
        this.label.setTag(null);
        this.mandatoryIcon.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is in both masks, 0x5 and 0x6, so a full rebind runs every block.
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
            // Unknown ids return false and change nothing; a value of the wrong type fails at the
            // cast.
            if (189 == variableId) {
                setItemData((LiveData<ThemeColors>) variable);
            }
            else if (138 == variableId) {
                setParam((com.zennetec.mobilesky.ui.params.Param) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable LiveData<ThemeColors> ItemData) {
        // Moves the observer in slot 0 to the new LiveData; null only removes the old observer.
        updateLiveDataRegistration(0, ItemData);
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param Param) {
        this.param = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onItemDataChange((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onItemDataChange(LiveData<ThemeColors> ItemData, int fieldId) {
        // Only field id 0 sets the color bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters running during the pass leave bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> itemData = this.itemData;
        com.zennetec.mobilesky.ui.params.Param param = this.param;
        int itemDataFieldBackgroundColor = 0;
        boolean paramIsMandatory = false;
        boolean paramIsEmpty = false;
        boolean descriptionIsEmpty = false;
        app.model.ThemeColors itemDataValue = null;
        int itemDataIndicatorColor = 0;
        float labelTextSize = 0;
        java.lang.String contentDescription = null;
        boolean paramIsEmptyInverse = false;
        int itemDataIconTintColor = 0;
        int itemDataTitleTextColor = 0;

        // Mask 0x5 is the itemData bit or the full-rebind bit; a null LiveData or value leaves all
        // four colors at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemData != null) {
                    itemDataValue = itemData.getValue();
                }

                if (itemDataValue != null) {
                    itemDataFieldBackgroundColor = itemDataValue.getFieldBackgroundColor();
                    itemDataIndicatorColor = itemDataValue.getIndicatorColor();
                    itemDataTitleTextColor = itemDataValue.getTitleTextColor();
                    itemDataIconTintColor = itemDataValue.getIconTintColor();
                }
        }

        // Mask 0x6 is the param bit or the full-rebind bit. With a null param both flags stay
        // false, so the label uses the normal size, the description is "signature", the signature
        // icon shows and the mandatory icon hides. Example: an empty param gives the empty-state
        // size, "signature-empty" and a hidden signature icon.
        if ((dirtyFlags & 0x6L) != 0) {

                if (param != null) {
                    paramIsMandatory = param.isMandatory();
                    paramIsEmpty = param.isEmpty();
                    descriptionIsEmpty = param.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(paramIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(descriptionIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // getDimension returns the dimension resource converted to pixels as a float,
                // which setTextSize below receives.
                labelTextSize = this.label.getResources().getDimension(paramIsEmpty ? DimenIds.label_text_size_empty : DimenIds.label_text_size);
                contentDescription = (descriptionIsEmpty) ? "signature-empty" : "signature";
                paramIsEmptyInverse = !paramIsEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The platform version check wraps the content description call.
            if (getBuildSdkInt() >= 4) {
                this.contentLayout.setContentDescription(contentDescription);
            }
            ViewBindingHelper.setVisible(this.signatureIcon, paramIsEmptyInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.label, labelTextSize);
            ViewBindingHelper.setVisible(this.mandatoryIcon, paramIsMandatory);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The background color is wrapped in a drawable through the data binding converter
            // before it is applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDataFieldBackgroundColor));
            this.label.setTextColor(itemDataTitleTextColor);
            ViewBindingHelper.setTint(this.mandatoryIcon, itemDataIndicatorColor);
            ViewBindingHelper.setTint(this.mboundView6, itemDataIconTintColor);
        }
    }
}
