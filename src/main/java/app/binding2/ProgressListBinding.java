/*
 * Abstract holder for a screen with a banner, title and subtitle, a swipe-to-refresh RecyclerView,
 * a progress view and an empty-state view, each stored as a public final field. It declares two
 * bindable variables, a theme-colors LiveData and a FavoritesViewModel, whose setters a concrete
 * subclass implements. The subclass passes the mapped views to the protected constructor before
 * any variable is set.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ProgressListBinding extends ViewDataBinding {

    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final EmptyStateView emptyState;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected LiveData<ThemeColors> mDataValue;
    /**
     * Backing field for setMenuItem, holding a FavoritesViewModel.
     */
    @Bindable
    protected FavoritesViewModel mMenuItem;

    /**
     * Subclasses must match this parameter order, which differs from the field order; titleText
     * and subtitleText share a type, so swapping them still compiles but binds the wrong views.
     */
    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerMessageView bannerView
        , TextView titleText
        , ConstraintLayout rootLayout
        , ProgressView progressView
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , EmptyStateView emptyState
        , LinearLayout contentLayout
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * Control the colors of elements used
     *
     * @param themeData The Theme Colors to set
     */
    public abstract void setDataValue(@Nullable LiveData<ThemeColors> themeData);

    /**
     * Access to the menu item view model
     *
     * @param menuItemData The menu item view model to set
     */
    public abstract void setMenuItem(@Nullable FavoritesViewModel menuItemData);

}
