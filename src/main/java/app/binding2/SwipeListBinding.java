/*
 * Gives the notifications list screen's views to a data binding subclass and keeps its two bound
 * variables, the theme colours as LiveData and the notifications view model. The setters are
 * abstract, while the getters here just return the protected fields. A getter therefore shows a
 * value only once the subclass's setter has stored it in that field, and before that both getters
 * return null.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.notifications2.NotificationsViewModel;

/**
 * Base binding of the push notifications list (fragment_push_notifications_list; ListBindingImpl
 * fills it in): the offline banner, the swipe-to-refresh list, the empty state texts, the loading
 * indicator and the included toolbar, bound to the notifications view model and the theme colours.
 */
public abstract class SwipeListBinding extends ViewDataBinding {
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The binding of the included toolbar layout, not a view; the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Read back by getResult, so setResult's implementation must store the value here for the
     * getter to see it.
     */
    @Bindable
    protected LiveData<ThemeColors> mResultData;

    /**
     * Read back by getListViewModel, so setListViewModel's implementation must store the value
     * here for the getter to see it.
     */
    @Bindable
    protected NotificationsViewModel mViewModel;

    /**
     * Stores each view handed in by the subclass, one parameter to one field; _localFieldCount is
     * passed through to ViewDataBinding.
     */
    protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BannerMessageView banner, ConstraintLayout contentLayout, ProgressBar progressBar,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ToolbarSimpleBinding toolbarBinding,
            TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** The theme colours the screen follows. */
    public abstract void setResult(@Nullable LiveData<ThemeColors> result);

    /**
     * Abstract like setResult; the subclass decides what the view model drives on screen.
     */
    public abstract void setListViewModel(@Nullable NotificationsViewModel listViewModel);

    @Nullable
    public LiveData<ThemeColors> getResult() {
        return mResultData;
    }

    @Nullable
    public NotificationsViewModel getListViewModel() {
        return mViewModel;
    }
}
