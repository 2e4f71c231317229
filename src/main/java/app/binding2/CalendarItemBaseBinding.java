/*
 * Holds the views of a swipeable calendar row and its two bindable variables, the calendar item
 * and the theme colours. The constructor stores each view it receives in a final field. For
 * several views it also stores the same object in a second field, so both names reach one view.
 * Setting either variable goes through an abstract setter that a subclass implements. setItem and
 * setTheme only forward to those setters, and the getters read the protected fields back.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;

/**
 * Base of the swipeable calendar row binding (CalendarItemBinding). The constructor takes the views
 * in the generated (alphabetical) order of Calendar2ViewHolder's names; each view is also kept under
 * the name CalendarItemBinding uses (itemLayout, selectionFrame, mboundView1..6, ...). The six action
 * texts are the swipe slots: tags 1/6, 2/5 and 3/4 are the first, second and third leading/trailing
 * actions.
 */
public abstract class CalendarItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentContainer;
    /**
     * Refers to the same ConstraintLayout object as contentContainer, so a change made through
     * either name shows on the same view.
     */
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final CornerOfflineCloudView offlineCloud;
    @NonNull
    public final View swipeBackground;
    @NonNull
    public final FrameLayout masterDetailsTemplateFrameLayout;
    @NonNull
    public final LinearLayout swipeStartLayout;
    @NonNull
    public final FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout;
    @NonNull
    public final LinearLayout swipeEndLayout;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final LinearLayout restrictedAccessControlView;
    @NonNull
    public final FrameLayout sgvContainer;
    /**
     * Refers to the same FrameLayout object as sgvContainer; the constructor assigns both fields
     * from one argument.
     */
    @NonNull
    public final FrameLayout selectionFrame;
    @NonNull
    public final SwipeLayout swipeLayout;
    /**
     * Refers to the same SwipeLayout object as swipeLayout.
     */
    @NonNull
    public final SwipeLayout rootLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvDebugDateAsString;
    @NonNull
    public final TextView tvFirstLeadingAction;
    @NonNull
    public final TextView tvFirstTrailingAction;
    @NonNull
    public final TextView tvSecondLeadingAction;
    @NonNull
    public final TextView tvSecondTrailingAction;
    @NonNull
    public final TextView tvThirdLeadingAction;
    @NonNull
    public final TextView tvThirdTrailingAction;
    /**
     * Each of these refers to one of the six action TextViews. Tags n and 7 - n share a rank on
     * opposite sides, for example 2 and 5 both point at the second-rank actions.
     */
    protected final TextView mboundView1;
    protected final TextView mboundView2;
    protected final TextView mboundView3;
    protected final TextView mboundView4;
    protected final TextView mboundView5;
    protected final TextView mboundView6;

    /** The row's item (variable id 105). */
    @Bindable
    protected Calendar2ListItem mCalendarItem;
    /** The theme variable (id 189). */
    @Bindable
    protected ThemeColors mItemData;

    protected CalendarItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout bottomLayout, ConstraintLayout contentContainer, CornerOfflineCloudView offlineCloud,
            View swipeBackground, FrameLayout masterDetailsTemplateFrameLayout, LinearLayout swipeStartLayout,
            FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout, LinearLayout swipeEndLayout, TextView extraText,
            LinearLayout restrictedAccessControlView, FrameLayout sgvContainer, SwipeLayout swipeLayout,
            View separator, TextView tvDebugDateAsString, TextView tvFirstLeadingAction,
            TextView tvFirstTrailingAction, TextView tvSecondLeadingAction, TextView tvSecondTrailingAction,
            TextView tvThirdLeadingAction, TextView tvThirdTrailingAction) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.contentContainer = contentContainer;
        // Aliasing here, and at the other double assignments, keeps the caller's names and the
        // generated names pointing at one view instead of two copies.
        this.itemLayout = contentContainer;
        this.offlineCloud = offlineCloud;
        this.swipeBackground = swipeBackground;
        this.masterDetailsTemplateFrameLayout = masterDetailsTemplateFrameLayout;
        this.swipeStartLayout = swipeStartLayout;
        this.masterDetailsTemplateTrailingButtonsFrameLayout = masterDetailsTemplateTrailingButtonsFrameLayout;
        this.swipeEndLayout = swipeEndLayout;
        this.extraText = extraText;
        this.restrictedAccessControlView = restrictedAccessControlView;
        this.sgvContainer = sgvContainer;
        this.selectionFrame = sgvContainer;
        this.swipeLayout = swipeLayout;
        this.rootLayout = swipeLayout;
        this.separator = separator;
        this.tvDebugDateAsString = tvDebugDateAsString;
        this.tvFirstLeadingAction = tvFirstLeadingAction;
        this.tvFirstTrailingAction = tvFirstTrailingAction;
        this.tvSecondLeadingAction = tvSecondLeadingAction;
        this.tvSecondTrailingAction = tvSecondTrailingAction;
        this.tvThirdLeadingAction = tvThirdLeadingAction;
        this.tvThirdTrailingAction = tvThirdTrailingAction;
        // The assignments are grouped by source view, not by tag number, so 6 follows 1 and 5
        // follows 2.
        this.mboundView1 = tvFirstLeadingAction;
        this.mboundView6 = tvFirstTrailingAction;
        this.mboundView2 = tvSecondLeadingAction;
        this.mboundView5 = tvSecondTrailingAction;
        this.mboundView3 = tvThirdLeadingAction;
        this.mboundView4 = tvThirdTrailingAction;
    }

    public abstract void setCalendarItem(@Nullable Calendar2ListItem calendarItem);

    public abstract void setItemData(@Nullable ThemeColors itemData);

    /**
     * Returns the field as it stands. It reflects a setCalendarItem call only if the subclass's
     * setter writes mCalendarItem, and it is null before any assignment.
     */
    @Nullable
    public Calendar2ListItem getCalendarItem() {
        return mCalendarItem;
    }

    @Nullable
    public ThemeColors getItemData() {
        return mItemData;
    }

    /** Same as setCalendarItem (the name Calendar2ViewHolder uses). */
    public void setItem(@Nullable Calendar2ListItem item) {
        // Delegates through the abstract method, so an override of setCalendarItem in the subclass
        // also governs this alias.
        setCalendarItem(item);
    }

    /** Same as setItemData (the name Calendar2ViewHolder uses). */
    public void setTheme(@Nullable ThemeColors theme) {
        setItemData(theme);
    }
}
