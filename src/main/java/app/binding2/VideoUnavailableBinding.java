/*
 * Abstract base for a video-unavailable layout. It keeps a title text view, an icon and the
 * container as final fields, and declares a bindable ThemeColors input whose setter subclasses
 * implement. The constructor only forwards the local field count to ViewDataBinding and stores the
 * three views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class VideoUnavailableBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout container;

    @Bindable
    protected ThemeColors mItem;

    protected VideoUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, ImageView iconView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.container = container;
    }

    public abstract void setItem(@Nullable ThemeColors item);
}
