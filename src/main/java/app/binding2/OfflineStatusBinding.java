/*
 * Abstract base that holds the views of an offline-status layout as public final fields, together
 * with a bindable ThemeColors field. Subclasses supply the views through the constructor and
 * implement setItem to store the theme and schedule view updates.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class OfflineStatusBinding extends ViewDataBinding {

    @NonNull
    public final CornerOfflineCloudView statusView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected ThemeColors mItem;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * The local field count passes unchanged to ViewDataBinding, where it sizes the set of
     * observable fields a subclass can register.
     */
    protected OfflineStatusBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, CornerOfflineCloudView statusView,
        FrameLayout container, ConstraintLayout rootLayout,
        TextView titleView, LinearLayout detailsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.container = container;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.detailsLayout = detailsLayout;
    }

    /**
     * Subclasses are expected to store the theme in mItem and request a rebind.
     */
    public abstract void setItem(@Nullable ThemeColors item);
}
