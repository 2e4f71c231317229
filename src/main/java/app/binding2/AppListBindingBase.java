package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.mobilesky.ui.applist.AppListViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Base binding of the other version of the applications screen (fragment_app_list; AppListBinding
 * fills it in): a collapsing header with the logo, the offline banner and progress view, and the
 * pull-to-refresh list with its message and empty texts. Views in the order of the constructor;
 * the id-only views are named from their ids. (databinding.AppListBindingBase is the binding of
 * apps_fragment_list, the version the built AppsFragment uses.)
 */
public abstract class AppListBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BannerMessageView bannerView;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ThemedToolbar toolbar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView emptyText;
    @Bindable
    protected LiveData<ThemeColors> headerData;
    @Bindable
    protected AppListViewModel viewModel;

    protected AppListBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatImageView logoImage
        , CollapsingToolbarLayout collapsingToolbar
        , LinearLayout rootLayout
        , CoordinatorLayout coordinator
        , LinearLayout headerLayout
        , RecyclerView recyclerView
        , AppBarLayout appBar
        , BannerMessageView bannerView
        , ProgressView progressView
        , LinearLayout contentLayout
        , SwipeRefreshLayout refreshLayout
        , ThemedToolbar toolbar
        , TextView messageText
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.collapsingToolbar = collapsingToolbar;
        this.rootLayout = rootLayout;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.bannerView = bannerView;
        this.progressView = progressView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.messageText = messageText;
        this.emptyText = emptyText;
    }

    public abstract void setHeaderData(@Nullable LiveData<ThemeColors> headerData);

    public abstract void setViewModel(@Nullable AppListViewModel viewModel);
}
