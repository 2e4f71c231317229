/*
 * Holds every view of the multi-group barcode scan sheet as a final field fixed at construction,
 * plus three bindable variables: a Boolean flag, the theme colours and the scan view model.
 * Subclasses implement the three abstract setters, and the getters read the protected fields back.
 * Four views are reachable under two names: the constructor assigns each alias field the very same
 * object as its counterpart, so code using either name works on one view. setThemeColors and
 * setEnabled only forward to setTheme and setSelectedFlag.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract base of the multi-group barcode scan sheet (MultiGroupScanBinding): the sheet card with
 * its header (toggle icon, chevron, title, subtitle, caption, camera switch), the "Scan" / "Review" tabs,
 * the scan list with the camera container and the last-scan row, the review list with its empty view
 * and the add-group button. ScanScreenBinder names some of these views by their role (bottomSheetView,
 * lastScanContainer, lastScanSummary, lastScanText, lastScanDeleteButton, reviewEmptyView,
 * scanCameraContainer), so those views are held under both names.
 */
public abstract class BaseMultiGroupScanBinding extends ViewDataBinding {

    @NonNull
    public final View container;
    @NonNull
    public final AppCompatImageView toggleIcon;
    @NonNull
    public final CardView card;
    @NonNull
    public final CardView bottomSheetView;
    @NonNull
    public final ConstraintLayout cardContent;
    @NonNull
    public final ConstraintLayout scanLayout;
    @NonNull
    public final AppCompatImageView chevron;
    @NonNull
    public final ConstraintLayout groupLayout;
    @NonNull
    public final ConstraintLayout lastScanContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout checkboxLayout;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View footer;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout reviewEmptyView;
    @NonNull
    public final ConstraintLayout scanCameraContainer;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView lastScanSummary;
    @NonNull
    public final AppCompatImageView lastScanDeleteButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView lastScanText;
    @NonNull
    public final AppCompatImageView addGroupButton;
    @NonNull
    public final NestedRecyclerView reviewRecyclerView;
    @NonNull
    public final TabItem reviewTab;
    @NonNull
    public final NestedRecyclerView scanRecyclerView;
    @NonNull
    public final TabItem scanTab;
    @NonNull
    public final TabLayout scanTabLayout;

    /**
     * Boxed, so null is a legal state. setEnabled feeds the same variable, and getSelectedFlag
     * hands back null unchanged, so readers must not unbox it blindly.
     */
    @Bindable
    protected Boolean selectedFlag;
    @Bindable
    protected ThemeColors theme;
    /**
     * Written through the abstract setScanner and returned by getScanner.
     */
    @Bindable
    protected BarcodeMultiScanViewModel scanner;

    /**
     * Takes 24 views but fills 28 fields, because four fields receive the same argument as another
     * field. A subclass therefore passes each of those views once, in this exact order.
     */
    protected BaseMultiGroupScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        View container, AppCompatImageView toggleIcon, CardView card,
                                        ConstraintLayout cardContent, ConstraintLayout scanLayout, AppCompatImageView chevron,
                                        ConstraintLayout groupLayout, TextView titleText, LinearLayout checkboxLayout,
                                        SwitchCompat toggleSwitch, TextView subtitleText, View footer, TextView captionText,
                                        ConstraintLayout reviewEmptyView, ConstraintLayout scanCameraContainer,
                                        TextView infoText, AppCompatImageView lastScanDeleteButton, TextView detailText,
                                        AppCompatImageView addGroupButton, NestedRecyclerView reviewRecyclerView,
                                        TabItem reviewTab, NestedRecyclerView scanRecyclerView, TabItem scanTab,
                                        TabLayout scanTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toggleIcon = toggleIcon;
        this.card = card;
        // bottomSheetView is the same CardView object as card, so visibility, size or listener
        // changes through either name affect the one view.
        this.bottomSheetView = card;
        this.cardContent = cardContent;
        this.scanLayout = scanLayout;
        this.chevron = chevron;
        this.groupLayout = groupLayout;
        // lastScanContainer and groupLayout are one ConstraintLayout under two names.
        this.lastScanContainer = groupLayout;
        this.titleText = titleText;
        this.checkboxLayout = checkboxLayout;
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
        this.footer = footer;
        this.captionText = captionText;
        this.reviewEmptyView = reviewEmptyView;
        this.scanCameraContainer = scanCameraContainer;
        this.infoText = infoText;
        // lastScanSummary and infoText name the same TextView, so text set through one shows
        // through the other.
        this.lastScanSummary = infoText;
        this.lastScanDeleteButton = lastScanDeleteButton;
        this.detailText = detailText;
        // lastScanText and detailText name the same TextView.
        this.lastScanText = detailText;
        this.addGroupButton = addGroupButton;
        this.reviewRecyclerView = reviewRecyclerView;
        this.reviewTab = reviewTab;
        this.scanRecyclerView = scanRecyclerView;
        this.scanTab = scanTab;
        this.scanTabLayout = scanTabLayout;
    }

    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    @Nullable
    public Boolean getSelectedFlag() {
        return selectedFlag;
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

    @Nullable
    public ThemeColors getTheme() {
        return theme;
    }

    public abstract void setScanner(@Nullable BarcodeMultiScanViewModel scanner);

    /** Same as setTheme. */
    public void setThemeColors(@Nullable ThemeColors theme) {
        // Forwards instead of assigning theme directly, so whatever the subclass's setTheme does
        // also runs under this name.
        setTheme(theme);
    }

    /** Same as setSelectedFlag. */
    public void setEnabled(@Nullable Boolean enabled) {
        // A null argument is forwarded as is; nothing here maps it to false.
        setSelectedFlag(enabled);
    }

    @Nullable
    public BarcodeMultiScanViewModel getScanner() {
        return scanner;
    }
}
