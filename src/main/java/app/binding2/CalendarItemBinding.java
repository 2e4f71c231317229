/*
 * Applies a calendar list item and a set of theme colors to the views of a swipeable row through a
 * dirty-flag bitmask. Each setter stores its value, sets its bit and requests a rebind;
 * executeBindings later takes and clears all bits under the object's lock and refreshes only the
 * view groups whose masks overlap them. The item decides whether the offline-modified indicator
 * and foreground show, while the colors drive two backgrounds and six text colors. No variable is
 * registered for observation, so a change inside one is applied only when its setter is called
 * again.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.ui.util.BindingAdapters;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;

public class CalendarItemBinding extends CalendarItemBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks the item, 0x2 the colors and 0x4 a full invalidation; the -1 start value is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have plain ids but no binding expressions take slots 10 to 19 of the array
        // mapBindings fills; slots 0 to 9 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.swipe_start_frame, 10);
        sViewsWithIds.put(ViewIds.swipe_start_layout, 11);
        sViewsWithIds.put(ViewIds.swipe_background, 12);
        sViewsWithIds.put(ViewIds.swipe_end_frame, 13);
        sViewsWithIds.put(ViewIds.swipe_end_layout, 14);
        sViewsWithIds.put(ViewIds.separator, 15);
        sViewsWithIds.put(ViewIds.bottom_layout, 16);
        sViewsWithIds.put(ViewIds.bottom_text, 17);
        sViewsWithIds.put(ViewIds.extra_layout, 18);
        sViewsWithIds.put(ViewIds.extra_text, 19);
    }

    public CalendarItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CalendarItemBinding(final DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16], (ConstraintLayout) bindings[7], (CornerOfflineCloudView) bindings[9]
            , (View) bindings[12], (FrameLayout) bindings[10], (LinearLayout) bindings[11]
            , (FrameLayout) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[19]
            , (LinearLayout) bindings[18], (FrameLayout) bindings[8], (SwipeLayout) bindings[0]
            , (View) bindings[15], (TextView) bindings[17], (TextView) bindings[1]
            , (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5]
            , (TextView) bindings[3], (TextView) bindings[4]
            );
        // The tags mapBindings used to find these views are cleared once the references are held,
        // leaving each view's tag free.
        this.itemLayout.setTag(null);
        this.offlineCloud.setTag(null);
        this.selectionFrame.setTag(null);
        this.swipeLayout.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so both view groups are applied
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a setter running during the pass sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int callbackParamThemeColorPrimaryDark = 0;
        int callbackParamDialogBackgroundColor = 0;
        SGVItem calendarItem = mCalendarItem;
        Drawable callbackParamDrawable = null;
        boolean calendarItemIsModifiedOffline = false;
        ThemeColors itemData = mItemData;

        // 0x5 means an item change or a full invalidation; a null item leaves the offline flag
        // false, which hides the indicator and clears the foreground.
        if ((dirtyFlags & 0x5L) != 0) {

            if (calendarItem != null) {
                calendarItemIsModifiedOffline = calendarItem.isModifiedOffline();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (calendarItemIsModifiedOffline) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                if(calendarItemIsModifiedOffline) {
                    // Otherwise the drawable stays null, and setForeground(null) below removes a
                    // foreground left from an earlier item.
                    callbackParamDrawable = AppCompatResources.getDrawable(this.selectionFrame.getContext(), ResourceIdTableTwo.modified_offline_foreground);
                }
        }
        // The background color is read from getDialogBackgroundColor and the text color from
        // getListTextColor; with null colors both stay 0, which is fully transparent.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemData != null) {
                    callbackParamThemeColorPrimaryDark = itemData.getDialogBackgroundColor();
                    callbackParamDialogBackgroundColor = itemData.getListTextColor();
                }
        }
        // Example: after setItemData alone the flags are 0x2, which meets 0x6 but not 0x5, so only
        // backgrounds and text colors are redone and the offline views keep their state.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.itemLayout, Converters.convertColorToDrawable(callbackParamThemeColorPrimaryDark));
            ViewBindingAdapter.setBackground(this.selectionFrame, Converters.convertColorToDrawable(callbackParamThemeColorPrimaryDark));
            this.mboundView1.setTextColor(callbackParamDialogBackgroundColor);
            this.mboundView2.setTextColor(callbackParamDialogBackgroundColor);
            this.mboundView3.setTextColor(callbackParamDialogBackgroundColor);
            this.mboundView4.setTextColor(callbackParamDialogBackgroundColor);
            this.mboundView5.setTextColor(callbackParamDialogBackgroundColor);
            this.mboundView6.setTextColor(callbackParamDialogBackgroundColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.offlineCloud, calendarItemIsModifiedOffline);
            this.selectionFrame.setForeground(callbackParamDrawable);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x4 alone meets every mask executeBindings
                // tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (105 == variableId) {
                setCalendarItem((Calendar2ListItem) variable);
            }
            else if (189 == variableId) {
                setItemData((ThemeColors) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCalendarItem(@Nullable Calendar2ListItem CalendarItem) {
        this.mCalendarItem = CalendarItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setItemData(@Nullable ThemeColors ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
