/*
 * Declares the views and bindable variables of a refreshable list screen as final fields and
 * leaves both variable setters to a concrete subclass. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and then stores each view reference
 * exactly as given. The subclass's setViewModel and setRefreshing are the only declared way to
 * supply mViewModel and mRefreshing, which its bindings then read.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;

import app.model.ThemeColors;

/**
 * Base binding of the refreshable list screen (fragment_velvirex; FragmentVelvirexBinding fills
 * it in): banner, empty state, item list, progress, the included toolbar and the sync-all stub.
 */
public abstract class BaseRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final LinearLayout emptyState;
    @NonNull
    public final ProgressView loading;
    @NonNull
    public final LinearLayout items;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ScreenToolbarBinding toolbar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewStubProxy stubProxy;
    @NonNull
    public final LinearLayout footerState;
    /**
     * Theme colours as LiveData, so the subclass can observe changes; null by Java default until a
     * subclass assigns it.
     */
    @Bindable
    protected LiveData<ThemeColors> mViewModel;
    /**
     * False by Java default until a subclass assigns it.
     */
    @Bindable
    protected boolean mRefreshing;

    protected BaseRefreshListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , BannerMessageView banner
        , LinearLayout emptyState
        , ProgressView loading
        , LinearLayout items
        , SwipeRefreshLayout refreshLayout
        , ScreenToolbarBinding toolbar
        , RelativeLayout rootLayout
        , ViewStubProxy stubProxy
        , LinearLayout footerState
    ) {
        // The super call must come first, and the local field count sizes ViewDataBinding's table
        // of observed fields, so it has to match what the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.emptyState = emptyState;
        this.loading = loading;
        this.items = items;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.stubProxy = stubProxy;
        this.footerState = footerState;
    }

    /**
     * Abstract: only the subclass decides how the LiveData is stored and observed.
     */
    public abstract void setViewModel(@Nullable LiveData<ThemeColors> viewModel);

    public abstract void setRefreshing(boolean refreshing);
}
