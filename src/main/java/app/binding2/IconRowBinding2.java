/*
 * Abstract binding base for an icon row. It keeps final references to the icon frame, icon, title,
 * subtitle and container, plus a @Bindable ThemeColors state. Subclasses implement setState and
 * decide how that state reaches the views; the constructor only stores the views and forwards the
 * local field count.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

public abstract class IconRowBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconFrame;
    public final TextView titleView;
    public final ConstraintLayout container;
    public final IconView iconView;
    public final TextView subtitleView;

    @Bindable
    protected ThemeColors state;

    protected IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconFrame
        , TextView titleView
        , ConstraintLayout container
        , IconView iconView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFrame = iconFrame;
        this.titleView = titleView;
        this.container = container;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    public abstract void setState(ThemeColors State);

}
