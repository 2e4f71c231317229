/*
 * Binds a card layout to a ThemeColors value and a nullable Boolean selection flag. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind; executeBindings later reads
 * and clears those bits to choose which view properties to refresh. The title text colour and the
 * card shadow colour depend only on the colours. The card background depends on both inputs: it
 * uses the selected background when the flag is true and the dialog background otherwise. All
 * reads and writes of mDirtyFlags happen inside synchronized(this), so a setter that runs during a
 * rebind leaves its bit for the next pass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class CardBinding8 extends CardLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The content container is matched by this id into slot 2 of the three-slot array. The
        // card and the title come from their binding tags, in slots 0 and 1.
        sViewsWithIds.put(ViewIds.cardContent, 2);
    }

    public CardBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The views are now held in fields, so their tags are cleared, and setRootTag ties the
        // root view back to this binding.
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Field initialisers ran after super() and left mDirtyFlags all ones. invalidateAll
        // narrows it to the full-refresh bit 0x4, which both masks 0x5 and 0x7 include, so the
        // first pass applies every colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id this binding does not own returns false, so the caller can tell the variable was
        // not applied. A value of the wrong type throws ClassCastException.
        if (189 == variableId) {
            setData((ThemeColors) variable);
        }
        else if (71 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ThemeColors Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 marks the colours as changed. notifyPropertyChanged(189) informs listeners,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither input is observed (the local field count is 0), so there are no field changes to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under one lock, so any bit set after this point triggers
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors data = this.data;
        int dataCardTextColor = 0;
        int dataCardShadowColor = 0;
        java.lang.Boolean selected = this.selected;
        boolean selectedColor = false;
        int dataSelectedCardBackgroundColor = 0;
        int dataDialogBackgroundColor = 0;
        int cardBackgroundColor = 0;

        // Mask 0x5 means the colours changed or a full refresh is due. With null colours both
        // values stay 0, and 0 is still applied below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.getCardTextColor()
                    dataCardTextColor = data.getCardTextColor();
                    // read data.getCardShadowColor()
                    dataCardShadowColor = data.getCardShadowColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read Boolean.TRUE.equals(selected)
                selectedColor = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                // Bits 0x10 and 0x8 go only into the local copy. They record which branch of the
                // ternary needs its colour read in this pass.
                if((dirtyFlags & 0x7L) != 0) {
                    if(selectedColor) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x10L) != 0 && data != null) {
                    // read data.getSelectedCardBackgroundColor()
                    dataSelectedCardBackgroundColor = data.getSelectedCardBackgroundColor();
                }
                if ((dirtyFlags & 0x8L) != 0 && data != null) {
                    // read data.getDialogBackgroundColor()
                    dataDialogBackgroundColor = data.getDialogBackgroundColor();
                }
        }
        // Example: setSelected(true) on its own gives dirtyFlags 0x2. The 0x7 block adds 0x10, so
        // only the selected background is read, and only setCardBackgroundColor runs because 0x5
        // does not match.
        if ((dirtyFlags & 0x7L) != 0) {
                // read Boolean.TRUE.equals(selected) ? data.getSelectedCardBackgroundColor() : data.getDialogBackgroundColor()
                cardBackgroundColor = ((selectedColor) ? (dataSelectedCardBackgroundColor) : (dataDialogBackgroundColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleView.setTextColor(dataCardTextColor);
            // setOutlineSpotShadowColor exists only from API 28, so older builds skip the shadow
            // colour.
            if (ViewDataBinding.getBuildSdkInt() >= 28) {
                this.cardView.setOutlineSpotShadowColor(dataCardShadowColor);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): Boolean.TRUE.equals(selected) == false
        flag 4 (0x10L): Boolean.TRUE.equals(selected) == true
    flag mapping end*/
}
