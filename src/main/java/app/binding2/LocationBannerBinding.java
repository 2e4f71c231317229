/*
 * Abstract view-holder for a location settings layout with a toolbar, a banner message, an on/off
 * switch, a pair of radio buttons and several text rows. Every view is a public final field, so
 * callers reach it directly instead of looking it up. Three bindable inputs are declared: a
 * theme-colour LiveData, an enabled-state LiveData and a geolocation view model. A concrete
 * subclass implements their setters and decides how each one reaches the views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LocationBannerBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.widget.LinearLayout optionsLayout;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final androidx.constraintlayout.widget.ConstraintLayout sectionLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView;
    public final android.widget.RadioButton radioOn;
    public final android.widget.RadioButton radioOff;
    /**
     * Held as a ToolbarBinding rather than as a View, so the toolbar's own views are reached
     * through that object's fields, not through this one.
     */
    public final app.binding2.ToolbarBinding toolbarView;
    public final androidx.constraintlayout.widget.ConstraintLayout placeholderLayout;
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;
    public final com.zennetec.sdk.mam.ui.views.TextView labelText;
    public final com.zennetec.sdk.mam.ui.views.TextView valueText;
    public final com.zennetec.sdk.mam.ui.views.TextView hintText;
    public final com.zennetec.sdk.mam.ui.views.TextView detailText;
    public final com.zennetec.sdk.mam.ui.views.TextView statusText;
    // variables
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> statusData;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> enabledState;
    @Bindable
    protected com.zennetec.mobilesky.ui.location.GeolocationViewModel location;

    /**
     * Java requires the super call first, so the base receives the binding component, root and
     * observable-field count before any view is stored. After that, each argument is assigned to
     * the field of the same name, and none is checked for null.
     */
    protected LocationBannerBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.LinearLayout optionsLayout
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.appcompat.widget.SwitchCompat toggleSwitch
        , androidx.constraintlayout.widget.ConstraintLayout sectionLayout
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerView
        , android.widget.RadioButton radioOn
        , android.widget.RadioButton radioOff
        , app.binding2.ToolbarBinding toolbarView
        , androidx.constraintlayout.widget.ConstraintLayout placeholderLayout
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        , com.zennetec.sdk.mam.ui.views.TextView subtitleText
        , com.zennetec.sdk.mam.ui.views.TextView labelText
        , com.zennetec.sdk.mam.ui.views.TextView valueText
        , com.zennetec.sdk.mam.ui.views.TextView hintText
        , com.zennetec.sdk.mam.ui.views.TextView detailText
        , com.zennetec.sdk.mam.ui.views.TextView statusText
        ) {
        super(bindingComponent, root, localFieldCount);;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.optionsLayout = optionsLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.footerLayout = footerLayout;
        this.toggleSwitch = toggleSwitch;
        this.sectionLayout = sectionLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.bannerView = bannerView;
        this.radioOn = radioOn;
        this.radioOff = radioOff;
        this.toolbarView = toolbarView;
        this.placeholderLayout = placeholderLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.statusText = statusText;
    }
    /**
     * These three setters are the only public way to supply the protected variables. Null is
     * allowed by the signatures, and what it does to the views depends on the subclass.
     */
    public abstract void setStatusData(androidx.lifecycle.LiveData<app.model.ThemeColors> StatusData);
    public abstract void setEnabledState(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledState);
    public abstract void setLocation(com.zennetec.mobilesky.ui.location.GeolocationViewModel Location);
}
