/*
 * Abstract binding for a toggle row that exposes nine views, among them a SwitchCompat, and a
 * nested ToolbarSimpleBinding as final fields. It declares four bindable variables: a LiveData of
 * ThemeColors, two LiveData of Boolean, and an AnalyticsConsentViewModel. Only setState and
 * setEnabled are declared abstract here, so a concrete subclass implements them and updates the
 * views from their values.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding2 extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView labelView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView valueView;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView hintView;
    /**
     * A nested binding for an included layout, not a View.
     */
    @NonNull
    public final app.binding2.ToolbarSimpleBinding lifecycleHolder;
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mState;
    /**
     * mTracker and mCheckedData, below, have no setter declared in this class.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mEnabledData;
    @Bindable
    protected com.zennetec.mobilesky.ui.analytics.AnalyticsConsentViewModel mTracker;
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mCheckedData;

    /**
     * Assigned in the order listed, so a subclass must pass arguments in exactly this order.
     */
    protected ToggleRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , android.view.View separator
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView labelView
        , com.zennetec.sdk.mam.ui.views.TextView valueView
        , androidx.appcompat.widget.SwitchCompat toggle
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
        , com.zennetec.sdk.mam.ui.views.TextView hintView
        , app.binding2.ToolbarSimpleBinding lifecycleHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.separator = separator;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.toggle = toggle;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.lifecycleHolder = lifecycleHolder;
    }

    /**
     * Takes the LiveData itself so the subclass can observe later color changes.
     */
    public abstract void setState(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> State);
    public abstract void setEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Enabled);
}
