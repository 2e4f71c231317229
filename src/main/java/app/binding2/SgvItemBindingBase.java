/*
 * Holds the twenty views of a swipeable SGV list row and the four bindable values that a subclass
 * applies to them. The subclass locates the views and hands them to the constructor, which stores
 * each one in its field unchanged. The abstract setters are left to that subclass. The getters
 * here return whatever was last stored in the protected fields.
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

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

import app.model.ThemeColors;

/**
 * Abstract base of the SGV list row binding (sgv_item_layout, SgvItemBinding): the views in the
 * order SgvItemBinding passes them. The row is a SwipeLayout: the start and end action frames hold
 * three swipe buttons each (titleText, subtitle, labelText at the start; valueText, were3DaysAgo,
 * detailText at the end, in layout order), the surface is itemContent with the itemLayout frame that
 * receives the SGV container, the offline indicator, the badge and the footer; itemOverlay covers
 * the row for restricted items.
 */
public abstract class SgvItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContent;
    @NonNull
    public final CornerOfflineCloudView offlineIndicator;
    @NonNull
    public final View badgeContainer;
    @NonNull
    public final View itemOverlay;
    @NonNull
    public final View itemDivider;
    @NonNull
    public final FrameLayout startActionFrame;
    @NonNull
    public final LinearLayout startActionList;
    @NonNull
    public final FrameLayout endActionFrame;
    @NonNull
    public final LinearLayout endActionList;
    @NonNull
    public final TextView itemFooterText;
    @NonNull
    public final LinearLayout itemFooter;
    @NonNull
    public final FrameLayout itemLayout;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final View itemSeparator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView were3DaysAgo;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * A boxed type: null here means no count was set, which is different from a count of zero.
     */
    @Bindable
    protected Integer badgeCount;
    /**
     * Typed as ThemeColors, so it carries a set of colours rather than a status code.
     */
    @Bindable
    protected ThemeColors status;
    @Bindable
    protected SGVItem item;
    /**
     * A boxed Boolean, so it can hold null as well as true or false; code that unboxes it must
     * check for null first.
     */
    @Bindable
    protected Boolean selected;

    /**
     * Several adjacent parameters share a type, such as the six trailing TextViews and itemOverlay
     * with itemDivider. A swapped argument therefore compiles but binds the wrong view, so the
     * order must match the subclass's call exactly.
     */
    protected SgvItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout itemContent, CornerOfflineCloudView offlineIndicator, View badgeContainer,
            View itemOverlay, View itemDivider, FrameLayout startActionFrame, LinearLayout startActionList,
            FrameLayout endActionFrame, LinearLayout endActionList, TextView itemFooterText,
            LinearLayout itemFooter, FrameLayout itemLayout, SwipeLayout swipeLayout, View itemSeparator,
            TextView titleText, TextView detailText, TextView subtitle, TextView were3DaysAgo,
            TextView labelText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.itemContent = itemContent;
        this.offlineIndicator = offlineIndicator;
        this.badgeContainer = badgeContainer;
        this.itemOverlay = itemOverlay;
        this.itemDivider = itemDivider;
        this.startActionFrame = startActionFrame;
        this.startActionList = startActionList;
        this.endActionFrame = endActionFrame;
        this.endActionList = endActionList;
        this.itemFooterText = itemFooterText;
        this.itemFooter = itemFooter;
        this.itemLayout = itemLayout;
        this.swipeLayout = swipeLayout;
        this.itemSeparator = itemSeparator;
        this.titleText = titleText;
        this.detailText = detailText;
        this.subtitle = subtitle;
        this.were3DaysAgo = were3DaysAgo;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * The subclass implements each setter and decides how a change reaches the views; this class
     * only declares them.
     */
    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    public abstract void setStatus(@Nullable ThemeColors status);

    public abstract void setItem(@Nullable SGVItem item);

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Integer getBadgeCount() {
        // Returns the protected field directly, so it reflects the last value a subclass stored
        // there, or null before any.
        return badgeCount;
    }

    @Nullable
    public ThemeColors getStatus() {
        return status;
    }

    @Nullable
    public SGVItem getItem() {
        return item;
    }

    @Nullable
    public Boolean getSelected() {
        // May return null; see the field for the three possible states.
        return selected;
    }
}
