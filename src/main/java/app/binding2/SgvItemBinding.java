/*
 * Binds one swipeable list item. An SGVItem, a ThemeColors status and a badge count drive the
 * offline marker, the item foreground, the badge visibility and all text and background colours.
 * Each setter sets one bit in mDirtyFlags (0x1 item, 0x2 status, 0x4 badge count) and requests a
 * rebind. invalidateAll sets 0x10, which the masks 0x11, 0x12 and 0x14 all include, so a full
 * rebind refreshes every group. executeBindings takes and clears the bits, computes values only
 * for the dirty groups, then writes only those views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;

/**
 * An item view for displaying items in sgv item template.
 */
public class SgvItemBinding  extends SgvItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions take slots 10 to 19. Slots 0 to 9 hold the root swipe
        // layout and the tagged views that receive colours or visibility.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.startActionFrame, 10);
        sViewsWithIds.put(ViewIds.startActionList, 11);
        sViewsWithIds.put(ViewIds.itemDivider, 12);
        sViewsWithIds.put(ViewIds.endActionFrame, 13);
        sViewsWithIds.put(ViewIds.endActionList, 14);
        sViewsWithIds.put(ViewIds.itemSeparator, 15);
        sViewsWithIds.put(ViewIds.itemContent, 16);
        sViewsWithIds.put(ViewIds.itemFooter, 17);
        sViewsWithIds.put(ViewIds.itemFooterText, 18);
        sViewsWithIds.put(ViewIds.itemOverlay, 19);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    public SgvItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SgvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed here: every input is a plain value, so
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.offlineIndicator.setTag(null);
        this.badgeContainer.setTag(null);
        this.itemLayout.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.subtitle.setTag(null);
        this.were3DaysAgo.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit that no setter uses, so a full invalidation stays distinct from
                // ordinary changes while still matching every group mask.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged, and unknown ids
        // return false. A value of the wrong type throws at the cast.
        if (147 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (189 == variableId) {
            setStatus((app.model.ThemeColors) variable);
        }
        else if (105 == variableId) {
            setItem((com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem) variable);
        }
        else if (171 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setStatus(app.model.ThemeColors Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setItem(com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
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
        // Inputs are copied into locals once, so the pass reads one consistent set even if a
        // setter runs meanwhile.
        com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem item = this.item;
        app.model.ThemeColors status = this.status;
        java.lang.Integer badgeCount = this.badgeCount;
        // The defaults cover null input: a null item is not modified offline and gets no
        // foreground, a null status leaves the colours at 0 (fully transparent as ARGB), and a
        // null badge count unboxes to 0.
        boolean itemModifiedOfflineItem = false;
        boolean badgeCountIntegerToZer = false;
        int statusNumber = 0;
        android.graphics.drawable.Drawable itemModifiedOfflineForeground = null;
        int statusItemTextColor = 0;
        int statusAccentColor = 0;

        if ((dirtyFlags & 0x11L) != 0) {


                if (item != null) {
                    // read item.isModifiedOffline()
                    itemModifiedOfflineItem = item.isModifiedOffline();
                }
            // Bits 0x20 and 0x40 only record the branch taken, on the local copy, and nothing
            // reads them later.
            if((dirtyFlags & 0x11L) != 0) {
                if(itemModifiedOfflineItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }



                // read item.isModifiedOffline() ? modified-offline foreground : null
                itemModifiedOfflineForeground = itemModifiedOfflineItem ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemLayout.getContext(), DrawableIds.modifiedOfflineForeground) : null;
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (status != null) {
                    // read status.getAccentColor()
                    statusAccentColor = status.getAccentColor();
                    // read status.getDialogBackgroundColor()
                    statusNumber = status.getDialogBackgroundColor();
                    // read status.getItemTextColor()
                    statusItemTextColor = status.getItemTextColor();
                }
        }
        // safeUnbox turns a null Integer into 0, so the badge hides for null, 0 or a negative
        // count, while a count of 3 shows it.
        if ((dirtyFlags & 0x14L) != 0) {


                // read badgeCount > 0
                badgeCountIntegerToZer = androidx.databinding.ViewDataBinding.safeUnbox(badgeCount) > 0;
        }
        // The offline indicator and the foreground always change together, both driven by
        // isModifiedOffline.
        if ((dirtyFlags & 0x11L) != 0) {

            app.ui.util.ViewBindingHelper.setVisible(this.offlineIndicator, itemModifiedOfflineItem);
            this.itemLayout.setForeground(itemModifiedOfflineForeground);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            app.ui.util.ViewBindingHelper.setVisible(this.badgeContainer, badgeCountIntegerToZer);
        }
        // The accent colour paints the badge, the dialog background colour paints the item layout,
        // and one item text colour goes to all six text views.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(statusAccentColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(statusNumber));
            this.titleText.setTextColor(statusItemTextColor);
            this.detailText.setTextColor(statusItemTextColor);
            this.subtitle.setTextColor(statusItemTextColor);
            this.were3DaysAgo.setTextColor(statusItemTextColor);
            this.labelText.setTextColor(statusItemTextColor);
            this.valueText.setTextColor(statusItemTextColor);
        }
    }
}
