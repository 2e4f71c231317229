/*
 * Holds the view references and two bindable values, an environment model and theme colors, for an
 * environment item layout. The constructor hands the binding component, root and observed-field
 * count to ViewDataBinding and stores the six views in final fields. This class itself writes no
 * values into those views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

public abstract class EnvironmentItemBinding2 extends ViewDataBinding {

    /**
     * Both bindable fields are protected and have no setters here, so only subclasses or
     * same-package code can change them.
     */
    @Bindable
    protected EnvironmentModel mEnvironment;
    @Bindable
    protected app.model.ThemeColors mItem;

    public final android.view.View background;
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View divider;
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleText;

    protected EnvironmentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View background
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
        , com.zennetec.sdk.mam.ui.views.TextView titleText
        , com.zennetec.sdk.mam.ui.views.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.icon = icon;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
