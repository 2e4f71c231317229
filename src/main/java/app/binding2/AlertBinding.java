/*
 * Holds direct references to the six views of an alert layout plus two bindable inputs, an alert
 * model and a LiveData of theme colours, which a concrete subclass turns into view state. Callers
 * set both inputs through the abstract setters and reach the views through the final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.actions.AlertModel;

public abstract class AlertBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView footerView;
    /**
     * Last value passed to setAlert, possibly null; protected so the subclass can read it when it
     * binds the views.
     */
    @Bindable
    protected AlertModel mAlert;
    @Bindable
    protected LiveData<ThemeColors> mData;
    /**
     * Only stores the view references handed in by the subclass; the base constructor receives the
     * binding component, the root view and the count of observed local fields.
     */
    protected AlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , View divider
        , TextView titleView
        , TextView subtitleView
        , Space spacer
        , TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.spacer = spacer;
        this.footerView = footerView;
    }
    public abstract void setAlert(@Nullable AlertModel Alert);

    public abstract void setData(@Nullable LiveData<ThemeColors> Data);

}
