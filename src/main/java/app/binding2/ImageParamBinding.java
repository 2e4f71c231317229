/*
 * Abstract binding base for an image parameter row. The constructor keeps the icon, divider, image
 * layout, image view, container, title and subtitle views supplied by a concrete subclass. That
 * subclass also implements setParam and setState to store and render the bindable Param and theme
 * colors.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public abstract class ImageParamBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.view.View divider;
    public final com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout imageLayout;
    public final android.widget.ImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final com.zennetec.sdk.mam.ui.views.TextView subtitleView;
    @Bindable
    protected com.zennetec.mobilesky.ui.params.Param mParam;
    /**
     * Holds the theme colors as LiveData, the type setState accepts.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<ThemeColors> mState;

    /**
     * Passes component, root and observable-slot count to ViewDataBinding and then stores the
     * seven views as final fields; the parameter order fixes which view lands in which field.
     */
    protected ImageParamBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.view.View divider
        , com.zennetec.mobilesky.ui.params.input.image.ImageParamLayout imageLayout
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setParam(com.zennetec.mobilesky.ui.params.Param param);
    public abstract void setState(androidx.lifecycle.LiveData<ThemeColors> state);
}
