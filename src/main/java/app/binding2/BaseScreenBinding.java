/*
 * Gives a settings screen binding final references to its views and two observable bindable
 * variables, a ThemeColors LiveData and a Boolean LiveData. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and then stores each view exactly as
 * given. A subclass implements the two setters, so this class only declares where the values live.
 * The fields carry no null annotations, and nothing here checks the references it stores.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Abstract binding of fragment_settings_swipe_from_edge (Impl NavigationScreenBinding): the toolbar
 * in its container, the offline banner, and one setting row (navigationContent) with its title,
 * description and the switch container (navigationItems).
 */
public abstract class BaseScreenBinding extends ViewDataBinding {
    public final SwitchCompat switchView;

    public final BannerMessageView bannerMessage;

    public final View divider;

    /** Holds the included toolbar_simple layout. */
    public final LinearLayout toolbarContainer;

    public final ScrollView scrollView;

    public final NavigationView navigationView;

    /**
     * Typed as DisplayController rather than as an included layout binding; this class only stores
     * the reference it receives.
     */
    public final DisplayController toolbar;

    public final ConstraintLayout navigationContent;

    public final TextView titleText;

    public final LinearLayout navigationItems;

    public final TextView subtitleText;

    /**
     * LiveData so the subclass can observe theme changes; it stays null until a subclass assigns
     * it.
     */
    @Bindable
    protected LiveData<ThemeColors> state;

    /** Passed with the theme to the switch styling. */
    @Bindable
    protected LiveData<Boolean> bannerVisible;

    protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat switchView, BannerMessageView bannerMessage, View divider,
            LinearLayout toolbarContainer, ScrollView scrollView, NavigationView navigationView,
            DisplayController toolbar, ConstraintLayout navigationContent, TextView titleText,
            LinearLayout navigationItems, TextView subtitleText) {
        // ViewDataBinding must be initialized before any field is set, and the local field count
        // must equal the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.bannerMessage = bannerMessage;
        this.divider = divider;
        this.toolbarContainer = toolbarContainer;
        this.scrollView = scrollView;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.navigationContent = navigationContent;
        this.titleText = titleText;
        this.navigationItems = navigationItems;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract: how the LiveData is stored and whether a rebind follows is left to the subclass.
     */
    public abstract void setState(@Nullable LiveData<ThemeColors> state);

    public abstract void setBannerVisible(@Nullable LiveData<Boolean> bannerVisible);
}
