package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper;
import com.zennetec.sdk.ui.views.NowImageView;

import app.model.ThemeColors;

/**
 * Base for the push notification card: views are fixed at construction, and the wrapper and theme
 * are bindable variables set by the concrete subclass.
 */
public abstract class BasePushNotificationBinding extends ViewDataBinding {

    @Bindable
    protected PushNotificationWrapper wrapper;
    @Bindable
    protected LiveData<ThemeColors> colorsLiveData;
    public final TextView criticalView;
    public final TextView descriptionView;
    public final TextView identifierView;
    public final ConstraintLayout cardView;
    public final LinearLayout rootLayout;
    public final NowImageView unreadIndicator;
    public final TextView messageView;
    public final View dividerView;
    public final TextView statusView;
    public final LinearLayout labelsLayout;
    /** Not bound here: the holder puts the relative time in it. */
    public final TextView detailView;

    /** Views arrive in the same order as the fields. */
    protected BasePushNotificationBinding(Object bindingComponent, View view, int localFieldCount,
            TextView criticalView, TextView descriptionView, TextView identifierView,
            ConstraintLayout cardView, LinearLayout rootLayout, NowImageView unreadIndicator,
            TextView messageView, View dividerView, TextView statusView,
            LinearLayout labelsLayout, TextView detailView) {
        super(bindingComponent, view, localFieldCount);
        this.criticalView = criticalView;
        this.descriptionView = descriptionView;
        this.identifierView = identifierView;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.unreadIndicator = unreadIndicator;
        this.messageView = messageView;
        this.dividerView = dividerView;
        this.statusView = statusView;
        this.labelsLayout = labelsLayout;
        this.detailView = detailView;
    }

    public abstract void setWrapper(@Nullable PushNotificationWrapper wrapper);

    public abstract void setColorsLiveData(@Nullable LiveData<ThemeColors> colorsLiveData);

    /** Same as setWrapper (the name the swipe row uses). */
    public void setPushNotificationWrapper(@Nullable PushNotificationWrapper wrapper) {
        setWrapper(wrapper);
    }

    /** Same as setColorsLiveData (the name the swipe row uses). */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        setColorsLiveData(themeColors);
    }

    @Nullable
    public PushNotificationWrapper getWrapper() {
        return wrapper;
    }

    @Nullable
    public LiveData<ThemeColors> getColorsLiveData() {
        return colorsLiveData;
    }
}
