/*
 * Exposes a frame container, a title text view and a coordinator, plus two bindable variables: a
 * LoadViewModel settings and ThemeColors wrapped in LiveData. Because data is a LiveData, setData
 * receives the holder itself rather than a ThemeColors value.
 */
package app.binding2;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameScreenBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    
    @Bindable
    protected com.zennetec.mobilesky.ui.LoadViewModel settings;
    @Bindable
    protected androidx.lifecycle.LiveData<app.model.ThemeColors> data;

    /**
     * Only stores the views; both variables stay null until the subclass setters run.
     */
    protected FrameScreenBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.coordinator = coordinator;
    }



    public abstract void setSettings(@Nullable com.zennetec.mobilesky.ui.LoadViewModel Settings);
    public abstract void setData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Data);

}
