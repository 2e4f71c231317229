/*
 * Declares the abstract view holder for a navigation drawer layout. A subclass maps the views and
 * passes them to the constructor, which stores each one as a public final field. The subclass also
 * implements setState and the rebinding. The two @Bindable LiveData fields hold values that the
 * subclass assigns and reads during its binding pass.
 */
package app.binding2;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class NavigationDrawerBinding2 extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
	public final android.view.View separatorTop;
	public final android.view.View separatorMiddle;
	public final android.view.View separatorBottom;
	public final com.zennetec.sdk.mam.ui.views.TextView summaryView;
    public final android.widget.LinearLayout itemsLayout;
    public final com.zennetec.sdk.mam.ui.views.TextView labelView;
	public final com.zennetec.sdk.mam.ui.views.TextView hintView;
    public final android.widget.ScrollView scrollView;
    public final com.google.android.material.navigation.NavigationView navigationView;
    public final app.binding2.ToolbarBinding topInclude;
    public final android.widget.LinearLayout footerLayout;
    public final app.binding2.ToolbarBinding bottomInclude;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;

    /**
     * Protected so the subclass can read the theme LiveData during its pass. Like any reference
     * field, it is null until assigned.
     */
    @androidx.databinding.Bindable
    protected LiveData<ThemeColors> mState;
    @androidx.databinding.Bindable
    protected androidx.lifecycle.LiveData<Boolean> mEnabledState;

    /**
     * The local field count goes to the superclass, which sizes the observer slots a subclass can
     * register LiveData in. Views arrive in this parameter order, which differs from the field
     * declaration order.
     */
    protected NavigationDrawerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.SwitchCompat toggleSwitch
        , android.view.View separatorTop
        , android.view.View separatorMiddle
        , android.view.View separatorBottom
        , com.zennetec.sdk.mam.ui.views.TextView summaryView
        , android.widget.LinearLayout itemsLayout
        , com.zennetec.sdk.mam.ui.views.TextView labelView
        , com.zennetec.sdk.mam.ui.views.TextView hintView
        , android.widget.ScrollView scrollView
        , com.google.android.material.navigation.NavigationView navigationView
        , app.binding2.ToolbarBinding topInclude
        , android.widget.LinearLayout footerLayout
        , app.binding2.ToolbarBinding bottomInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // bannerView is assigned first although it is declared last. Every final field must be
        // assigned exactly once here, so a new view needs both a parameter and an assignment.
        this.bannerView = bannerView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.toggleSwitch = toggleSwitch;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
        this.summaryView = summaryView;
        this.itemsLayout = itemsLayout;
        this.labelView = labelView;
        this.hintView = hintView;
        this.scrollView = scrollView;
        this.navigationView = navigationView;
        this.topInclude = topInclude;
        this.footerLayout = footerLayout;
        this.bottomInclude = bottomInclude;
    }
    /**
     * Only the theme LiveData has an abstract setter in this class.
     */
    public abstract void setState(LiveData<ThemeColors> State);
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
}
