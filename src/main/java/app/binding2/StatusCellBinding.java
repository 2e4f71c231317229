/*
 * Abstract binding for a status cell exposing an indicator view and two TextViews, plus a bindable
 * LiveData of ThemeColors. A concrete subclass implements setState and applies the colors.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusCellBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View indicator;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView statusText;
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> mState;

    protected StatusCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View indicator
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.titleView = titleView;
        this.statusText = statusText;
    }

    /**
     * Takes the LiveData itself rather than its value.
     */
    public abstract void setState(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> State);
}
