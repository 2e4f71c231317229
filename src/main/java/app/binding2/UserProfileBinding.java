/*
 * Abstract binding base for a user profile view that holds a title text view, an icon view and two
 * bindable variables, a UserModel and an AlpViewModel; a subclass implements both setters and the
 * binding logic.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.homepage.AlpViewModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.IconView;

public abstract class UserProfileBinding extends ViewDataBinding {
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    public final IconView iconView;
    @Bindable
    protected UserModel user;
    @Bindable
    protected AlpViewModel session;
    protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , IconView iconView
        ) {
        // Only stores the two views and hands the observer slot count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }
    public abstract void setUser(@Nullable UserModel User);
    public abstract void setSession(@Nullable AlpViewModel Session);
}
