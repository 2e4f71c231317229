/*
 * Holds the settings screen's views in public final fields, each assigned once in the constructor
 * and never changed. It also declares two bindable variables, the theme LiveData and the enabled
 * LiveData, which are written only by the subclass's setters. The subclass casts each of its
 * binding slots and passes the views in the constructor's parameter order, so reordering the
 * parameters or the assignments would put views in the wrong fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base binding of the indoor map settings screen (fragment_indoor_map_settings; DetailScreenBinding
 * fills it in): texts, dividers and two switches under the simple toolbar, coloured from the
 * observed theme, the switches also from the enabled state.
 */
public abstract class DetailScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final Barrier spacing;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView detailTitleText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View actionDivider;
    @NonNull
    public final TextView verticalDivider;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout results;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final SwitchCompat shadowText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final View sectionDivider;
    /**
     * Binding of the included simple toolbar; the toolbar's own views and variables are reached
     * through it.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView valueText;
    /**
     * Protected so that only the subclass's setter writes it; null until set.
     */
    @Bindable
    protected LiveData<ThemeColors> viewModel;
    /**
     * A LiveData rather than a plain Boolean, so its current value is read at bind time; null
     * until set.
     */
    @Bindable
    protected LiveData<Boolean> enabledState;

    /**
     * Parameter order is the contract with the subclass, which casts each argument from its
     * binding slot.
     */
    protected DetailScreenBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , Barrier spacing, LinearLayout toolsLayout
        , TextView bottomText, TextView detailTitleText
        , TextView headerText, TextView hintText
        , View actionDivider, TextView verticalDivider
        , ConstraintLayout headerLayout, ConstraintLayout results
        , NestedScrollView scrollView, TextView nameText
        , TextView statusText, SwitchCompat shadowText
        , TextView summaryText, View headerDivider
        , View sectionDivider, ToolbarSimpleBinding toolbarBinding
        , TextView titleText, SwitchCompat toggleSwitch
        , TextView valueText
    ) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.spacing = spacing;
        this.toolsLayout = toolsLayout;
        this.bottomText = bottomText;
        this.detailTitleText = detailTitleText;
        this.headerText = headerText;
        this.hintText = hintText;
        this.actionDivider = actionDivider;
        this.verticalDivider = verticalDivider;
        this.headerLayout = headerLayout;
        this.results = results;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.statusText = statusText;
        this.shadowText = shadowText;
        this.summaryText = summaryText;
        this.headerDivider = headerDivider;
        this.sectionDivider = sectionDivider;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.valueText = valueText;
    }

    public abstract void setViewModel(@Nullable LiveData<ThemeColors> viewModel);

    public abstract void setEnabledState(@Nullable LiveData<Boolean> enabledState);
}
