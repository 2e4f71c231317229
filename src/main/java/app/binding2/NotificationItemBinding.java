package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.repository.PushNotificationItem;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base for the swipeable notification row: the card is the included content binding, the two swipe
 * actions (delete on the left, read toggle on the right) lie under it; the theme and the item are
 * bindable variables set by the concrete subclass.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> themeColors;
    @Bindable
    protected PushNotificationItem mPushNotification;
    public final View actionDivider;
    public final BasePushNotificationBinding contentBinding;
    public final SwipeLayout swipeLayout;
    public final FrameLayout surfaceWrapper;
    public final FrameLayout bottomWrapper;
    public final TextView leftAction;
    public final TextView rightAction;
    public final View divider;

    /** Views arrive in the same order as the fields. */
    protected NotificationItemBinding(Object bindingComponent, View view, int localFieldCount,
            View actionDivider, BasePushNotificationBinding contentBinding, SwipeLayout swipeLayout,
            FrameLayout surfaceWrapper, FrameLayout bottomWrapper, TextView leftAction,
            TextView rightAction, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.actionDivider = actionDivider;
        this.contentBinding = contentBinding;
        this.swipeLayout = swipeLayout;
        this.surfaceWrapper = surfaceWrapper;
        this.bottomWrapper = bottomWrapper;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.divider = divider;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    public abstract void setPushNotificationItem(@Nullable PushNotificationItem pushNotificationItem);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    @Nullable
    public PushNotificationItem getPushNotificationItem() {
        return mPushNotification;
    }
}
