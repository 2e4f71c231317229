/*
 * Declares the view fields and the themed LiveData variable of a data-binding screen, and a
 * concrete subclass wires them up. The constructor stores each view the subclass finds in the
 * inflated layout. setListData is left to that subclass, which is where any observation and
 * rebinding of the colours happen, while getListData returns what was last stored.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Abstract binding of fragment_settings_legal (Impl ScrollScreenBindingImpl): a toolbar in its
 * container, the offline banner, and three text rows in a scroll view, coloured from listData.
 */
public abstract class ScrollScreenBinding extends ViewDataBinding {
    public final BannerMessageView banner;

    public final TextView titleText;

    /** Holds the included toolbar_simple layout. */
    public final LinearLayout container;

    public final ScrollView scrollView;

    public final NavigationView navigationView;

    public final TextView footerText;

    public final TextView subtitleText;

    public final DisplayController toolbar;

    @Bindable
    protected LiveData<ThemeColors> mListData;

    /**
     * Receives the views already located by the subclass and only assigns them; it looks nothing
     * up itself and checks nothing it is given.
     */
    protected ScrollScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BannerMessageView banner, TextView titleText, LinearLayout container, ScrollView scrollView,
            NavigationView navigationView, TextView footerText, TextView subtitleText,
            DisplayController toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.titleText = titleText;
        this.container = container;
        this.scrollView = scrollView;
        this.navigationView = navigationView;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public abstract void setListData(@Nullable LiveData<ThemeColors> listData);

    @Nullable
    public LiveData<ThemeColors> getListData() {
        // Returns whatever was last stored in mListData, and null before any value is set.
        return mListData;
    }
}
