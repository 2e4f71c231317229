/*
 * Abstract holder for a settings-style screen: it keeps final references to its switches, texts,
 * containers, progress views and scroll view, plus eight nested bindings for included layouts, all
 * passed in once by the constructor. Three bindable variables, an OfflineCacheViewModel, a
 * LiveData of ThemeColors and a LiveData<Boolean> loading flag, are stored by an implementing
 * subclass through the three abstract setters. That subclass alone decides how and when the views
 * react to these variables.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.OfflineCacheViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Every view field is final and annotated non-null, so each constructor argument is expected
     * to be an existing view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * enabledSwitch is the first of three SwitchCompat fields; the other two are secondarySwitch
     * and tertiarySwitch, so only the field name tells them apart.
     */
    @NonNull
    public final SwitchCompat enabledSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final ConstraintLayout valueRow;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final TextView valueText;
    /**
     * A nested binding for an included layout rather than a view; its own views and variables are
     * reached through it, not through this class.
     */
    @NonNull
    public final StatusBinding actionInclude;
    @NonNull
    public final ConstraintLayout detailRow;
    @NonNull
    public final SwitchCompat secondarySwitch;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final LinearLayout secondaryContainer;
    /**
     * StatusBinding is used for seven of the fields here, including this one, footerInclude and
     * the four divider includes.
     */
    @NonNull
    public final StatusBinding secondaryInclude;
    @NonNull
    public final StatusBinding footerInclude;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final SwitchCompat tertiarySwitch;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView tertiaryValue;
    @NonNull
    public final LinearLayout tertiaryContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final ConstraintLayout bottomRow;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final ConstraintLayout progressRow;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Four StatusBinding includes of one type, told apart only by their names, so passing them in
     * the wrong constructor slots would compile and bind the wrong layout.
     */
    @NonNull
    public final StatusBinding firstDividerInclude;
    @NonNull
    public final StatusBinding secondDividerInclude;
    @NonNull
    public final StatusBinding thirdDividerInclude;
    @NonNull
    public final StatusBinding fourthDividerInclude;
    /**
     * The only ToolbarBinding; like the StatusBinding fields it is a nested binding, not a view.
     */
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @Bindable
    protected OfflineCacheViewModel mViewModel;
    /**
     * Holds the LiveData itself rather than a snapshot of the colors, so later value changes are
     * visible through the same reference.
     */
    @Bindable
    protected LiveData<ThemeColors> mItemState;
    /**
     * Also a LiveData reference, not the current flag value.
     */
    @Bindable
    protected LiveData<Boolean> mLoading;

    /**
     * Parameters arrive in the same order as the fields, and many share a type (TextView,
     * LinearLayout, ConstraintLayout, StatusBinding), so an out-of-order call still compiles and
     * assigns views to the wrong names.
     */
    protected FragmentSettingsBinding(Object dataBindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , SwitchCompat enabledSwitch
            , TextView titleText
            , TextView subtitleText
            , TextView descriptionText
            , LinearLayout optionsContainer
            , ConstraintLayout valueRow
            , LinearLayout actionRow
            , TextView valueText
            , StatusBinding actionInclude
            , ConstraintLayout detailRow
            , SwitchCompat secondarySwitch
            , TextView secondaryText
            , LinearLayout secondaryContainer
            , StatusBinding secondaryInclude
            , StatusBinding footerInclude
            , TextView footerText
            , TextView hintText
            , TextView errorText
            , SwitchCompat tertiarySwitch
            , TextView tertiaryText
            , TextView tertiaryValue
            , LinearLayout tertiaryContainer
            , LinearLayout bottomContainer
            , ConstraintLayout bottomRow
            , TextView bottomText
            , ConstraintLayout progressRow
            , ImageView iconImage
            , TextView emptyText
            , TextView summaryText
            , ProgressBar progressBar
            , ScrollView scrollView
            , StatusBinding firstDividerInclude
            , StatusBinding secondDividerInclude
            , StatusBinding thirdDividerInclude
            , StatusBinding fourthDividerInclude
            , ToolbarBinding toolbarInclude
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the implementing
        // subclass may register.
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.enabledSwitch = enabledSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.optionsContainer = optionsContainer;
        this.valueRow = valueRow;
        this.actionRow = actionRow;
        this.valueText = valueText;
        this.actionInclude = actionInclude;
        this.detailRow = detailRow;
        this.secondarySwitch = secondarySwitch;
        this.secondaryText = secondaryText;
        this.secondaryContainer = secondaryContainer;
        this.secondaryInclude = secondaryInclude;
        this.footerInclude = footerInclude;
        this.footerText = footerText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.tertiarySwitch = tertiarySwitch;
        this.tertiaryText = tertiaryText;
        this.tertiaryValue = tertiaryValue;
        this.tertiaryContainer = tertiaryContainer;
        this.bottomContainer = bottomContainer;
        this.bottomRow = bottomRow;
        this.bottomText = bottomText;
        this.progressRow = progressRow;
        this.iconImage = iconImage;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.firstDividerInclude = firstDividerInclude;
        this.secondDividerInclude = secondDividerInclude;
        this.thirdDividerInclude = thirdDividerInclude;
        this.fourthDividerInclude = fourthDividerInclude;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * Each of the three setters is abstract; only an implementing subclass defines how the new
     * value is stored and when the views rebind.
     */
    public abstract void setViewModel(@Nullable OfflineCacheViewModel ViewModel);

    public abstract void setItemState(@Nullable LiveData<ThemeColors> ItemState);

    public abstract void setLoading(@Nullable LiveData<Boolean> Loading);
}
