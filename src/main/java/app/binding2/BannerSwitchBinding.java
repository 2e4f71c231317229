/*
 * Holds the views of a layout with a banner, a switch, title and subtitle texts and a divider as
 * public final fields. It also declares three bindable variables, a theme-colors LiveData, a
 * boolean LiveData and an AnalyticsConsentViewModel, whose setters a concrete subclass implements.
 * The subclass maps the layout and passes each view to the protected constructor; callers then
 * assign the variables through the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class BannerSwitchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * A nested binding for an included layout rather than a plain view, so the included layout's
     * views are reached through this object.
     */
    @NonNull
    public final AppseeToolbarBinding offlineStatus;

    @NonNull
    public final BannerMessageView bannerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rightLayout;

    @Bindable
    protected LiveData<ThemeColors> mDataValue;

    @Bindable
    protected LiveData<Boolean> mFlagData;

    @Bindable
    protected AnalyticsConsentViewModel mAnalytics;

    /**
     * Parameter order differs from the field declaration order, so subclasses must pass views in
     * exactly this order; the two LinearLayouts and the two TextViews share types, so a swap would
     * still compile but bind the wrong views.
     */
    protected BannerSwitchBinding(
            @NonNull Object _bindingComponent
            , @NonNull View _root
            , int _localFieldCount
            , @NonNull ConstraintLayout rootLayout
            , @NonNull SwitchCompat toggle
            , @NonNull BannerMessageView bannerView
            , @NonNull TextView title
            , @NonNull TextView subtitle
            , @NonNull View divider
            , @NonNull LinearLayout leftLayout
            , @NonNull LinearLayout rightLayout
            , @NonNull AppseeToolbarBinding offlineStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggle;
        this.bannerView = bannerView;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.divider = divider;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.offlineStatus = offlineStatus;
    }

    /**
     * The ThemeColors to manage the color of controls
     *
     * @param themeData The Theme colors to set
     */
    public abstract void setDataValue(@Nullable LiveData<ThemeColors> themeData);

    /**
     * Stores the boolean LiveData in mFlagData; what the flag controls is decided by the
     * implementing subclass.
     */
    public abstract void setFlagData(@Nullable LiveData<Boolean> visibleData);

    /**
     * The analytics reference to AnalyticsConsentViewModel
     *
     * @param analytics The analytics to set
     */
    public abstract void setAnalytics(@Nullable AnalyticsConsentViewModel analytics);
}
