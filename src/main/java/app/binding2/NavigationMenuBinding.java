/*
 * Abstract data-binding base for a menu layout. The layout holds a navigation view, scroll view,
 * switch, Compose host, banner, an included toolbar binding and many icon, text and layout views.
 * It adds three bindable inputs: a theme LiveData, a loading LiveData and a DynamicMenuViewModel.
 * Every view reference is final and set once by the constructor, so the set of views is fixed for
 * the binding's life. The static inflate methods build an instance from the
 * fragment_settings_preferences layout through the data-binding runtime, and subclasses implement
 * the three setters that fill the bindable fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.dynamic_menu.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;

public abstract class NavigationMenuBinding extends ViewDataBinding {

    /**
     * Protected so subclasses can read it while binding; it is replaced only through setTheme.
     */
    @Bindable
    protected LiveData<ThemeColors> theme;

    /**
     * Held as LiveData, so the loading flag can change after the object is handed in; it is
     * replaced through setLoading.
     */
    @Bindable
    protected LiveData<Boolean> loading;

    /**
     * Held as a plain object, not a LiveData, so replacing it needs another setViewModel call.
     */
    @Bindable
    protected DynamicMenuViewModel viewModel;

    public final NowImageView firstIcon;

    public final ConstraintLayout firstLayout;

    public final TextView firstText;

    public final ImageView menuImage;

    public final BannerMessageView bannerMessageView;

    /**
     * Hosts Compose content inside this view-based layout and, like every view field here, is
     * fixed at construction.
     */
    public final ComposeView composeView;

    public final ConstraintLayout secondLayout;

    public final TextView secondText;

    public final LinearLayout firstContainer;

    public final SwitchCompat menuSwitch;

    public final TextView thirdText;

    public final TextView fourthText;

    public final NowImageView secondIcon;

    public final TextView fifthText;

    public final ConstraintLayout thirdLayout;

    public final NowImageView thirdIcon;

    public final ConstraintLayout fourthLayout;

    public final TextView sixthText;

    public final LinearLayout secondContainer;

    public final ConstraintLayout fifthLayout;

    public final ScrollView scrollView;

    public final NavigationView navigationView;

    public final NowImageView fourthIcon;

    public final ConstraintLayout sixthLayout;

    public final TextView seventhText;

    public final NowImageView fifthIcon;

    public final ConstraintLayout seventhLayout;

    public final TextView eighthText;

    public final NowImageView sixthIcon;

    public final ConstraintLayout eighthLayout;

    public final TextView ninthText;

    public final TextView tenthText;

    /**
     * Holds the binding of an included layout rather than a plain view, so the toolbar's views are
     * reached through this object's own fields.
     */
    public final ToolbarBinding menuToolbar;

    public final NowImageView seventhIcon;

    public final ConstraintLayout ninthLayout;

    public final TextView eleventhText;

    public final TextView twelfthText;

    public final NowImageView eighthIcon;

    public final ConstraintLayout tenthLayout;

    public final TextView thirteenthText;

    public final TextView fourteenthText;

    /**
     * Each argument is stored in the field of the same name, in this order. Two views of the same
     * type passed in swapped positions would still compile but would wire the wrong views.
     */
    protected NavigationMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NowImageView firstIcon, ConstraintLayout firstLayout, TextView firstText, ImageView menuImage,
            BannerMessageView bannerMessageView, ComposeView composeView, ConstraintLayout secondLayout,
            TextView secondText, LinearLayout firstContainer, SwitchCompat menuSwitch, TextView thirdText,
            TextView fourthText, NowImageView secondIcon, TextView fifthText, ConstraintLayout thirdLayout,
            NowImageView thirdIcon, ConstraintLayout fourthLayout, TextView sixthText,
            LinearLayout secondContainer, ConstraintLayout fifthLayout, ScrollView scrollView,
            NavigationView navigationView, NowImageView fourthIcon, ConstraintLayout sixthLayout,
            TextView seventhText, NowImageView fifthIcon, ConstraintLayout seventhLayout, TextView eighthText,
            NowImageView sixthIcon, ConstraintLayout eighthLayout, TextView ninthText, TextView tenthText,
            ToolbarBinding menuToolbar, NowImageView seventhIcon, ConstraintLayout ninthLayout,
            TextView eleventhText, TextView twelfthText, NowImageView eighthIcon, ConstraintLayout tenthLayout,
            TextView thirteenthText, TextView fourteenthText) {
        // The local field count tells the base class how many observable fields its subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.menuImage = menuImage;
        this.bannerMessageView = bannerMessageView;
        this.composeView = composeView;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.firstContainer = firstContainer;
        this.menuSwitch = menuSwitch;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondIcon = secondIcon;
        this.fifthText = fifthText;
        this.thirdLayout = thirdLayout;
        this.thirdIcon = thirdIcon;
        this.fourthLayout = fourthLayout;
        this.sixthText = sixthText;
        this.secondContainer = secondContainer;
        this.fifthLayout = fifthLayout;
        this.scrollView = scrollView;
        this.navigationView = navigationView;
        this.fourthIcon = fourthIcon;
        this.sixthLayout = sixthLayout;
        this.seventhText = seventhText;
        this.fifthIcon = fifthIcon;
        this.seventhLayout = seventhLayout;
        this.eighthText = eighthText;
        this.sixthIcon = sixthIcon;
        this.eighthLayout = eighthLayout;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.menuToolbar = menuToolbar;
        this.seventhIcon = seventhIcon;
        this.ninthLayout = ninthLayout;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.eighthIcon = eighthIcon;
        this.tenthLayout = tenthLayout;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
    }

    /**
     * Uses the default binding component set through DataBindingUtil, so callers need not supply
     * one.
     */
    public static NavigationMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component arrives as a plain Object and is forwarded as given to inflateInternal.
     */
    @Deprecated
    public static NavigationMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Inflates the fragment_settings_preferences layout and returns its binding; the layout must be a data
        // binding layout for this cast to hold.
        return ViewDataBinding.<NavigationMenuBinding>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.fragment_settings_preferences, root,
                attachToRoot, component);
    }

    /**
     * Abstract: the subclass decides how a new loading LiveData is stored and when the layout
     * rebinds.
     */
    public abstract void setLoading(LiveData<Boolean> loading);

    /**
     * Abstract: the subclass stores the theme LiveData that replaces the protected theme field.
     */
    public abstract void setTheme(LiveData<ThemeColors> theme);

    /**
     * Abstract: the subclass stores the view model and decides what rebinding it triggers.
     */
    public abstract void setViewModel(DynamicMenuViewModel viewModel);
}
