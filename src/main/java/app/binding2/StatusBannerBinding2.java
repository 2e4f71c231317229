/*
 * Holds seven view references and a bindable LiveData of theme colors for a status banner layout,
 * for a concrete binding to bind. The constructor passes its first three arguments to
 * ViewDataBinding and stores the views in final fields. The state can be supplied only through the
 * abstract setState.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class StatusBannerBinding2 extends ViewDataBinding {

    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final android.view.View divider;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    public final android.widget.LinearLayout actionRow;
    public final android.widget.ImageView icon;
    public final com.zennetec.sdk.mam.ui.views.TextView captionView;
    public final com.zennetec.sdk.mam.ui.views.TextView badge;
    /**
     * Protected so the concrete setState can store it. No getter is declared here.
     */
    @Bindable
    protected LiveData<ThemeColors> mState;

    protected StatusBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , android.view.View divider
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
        , android.widget.LinearLayout actionRow
        , android.widget.ImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView captionView
        , com.zennetec.sdk.mam.ui.views.TextView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.subtitle = subtitle;
        this.actionRow = actionRow;
        this.icon = icon;
        this.captionView = captionView;
        this.badge = badge;
    }

    /**
     * Takes the LiveData itself rather than a current value, so the value can change after the
     * call.
     */
    public abstract void setState(LiveData<ThemeColors> state);
}
