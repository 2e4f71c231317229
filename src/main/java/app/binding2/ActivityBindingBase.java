package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Abstract base of the list template binding (fragment_list_template, DocumentsListBinding): the
 * views in the order DocumentsListBinding passes them. ListTemplateFragment names some views
 * differently, so they are held under both names: toolbarLayout (toolbarBinding), tabs (tabLayout),
 * list (recyclerView, the list's recycler_view), headerList (closeButton, the second list),
 * messageContainer (searchBar, the frame shown with the empty state) and footerContainer (fab, the
 * footer-coloured bar). The view model is the "listViewModel" variable (setViewModel is the same)
 * and the theme the "viewState" variable (setTheme is the same).
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout countText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout progressOverlay;
    @NonNull
    public final DrawerLayout header;
    @NonNull
    public final FrameLayout footer;
    @NonNull
    public final FrameLayout searchBar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout fab;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout divider;
    @NonNull
    public final ContentCardBinding contentCard;
    @NonNull
    public final RecyclerView closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ToolbarSimpleBinding toolbarBinding;

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView headerList;
    @NonNull
    public final FrameLayout messageContainer;
    @NonNull
    public final LinearLayout footerContainer;

    @Bindable
    protected LiveData<ThemeColors> mViewState;
    @Bindable
    protected ListTemplateViewModel mListViewModel;

    /** The error view shown instead of the list, with its retry button. */
    public static final class ErrorLayout {
        public final LinearLayout root;
        public final Button retryButton;

        ErrorLayout(LinearLayout root, Button retryButton) {
            this.root = root;
            this.retryButton = retryButton;
        }
    }

    /** Search button next to the list (layout list6c_list_search, included by the list layout). */
    public final ImageButton searchButton;
    /** The search query shown in the search bar. */
    public final TextView searchQuery;
    /** Error view with the retry button. */
    public final ErrorLayout errorLayout;

    protected ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionButton, BannerMessageView banner, TextView titleText, TextView subtitleText,
            ConstraintLayout countText, CoordinatorLayout coordinatorLayout, LinearLayout progressOverlay,
            DrawerLayout header, FrameLayout footer, FrameLayout searchBar, FrameLayout frameLayout,
            LinearLayout fab, TabLayout tabLayout, ConstraintLayout divider, ContentCardBinding contentCard,
            RecyclerView closeButton, RecyclerView recyclerView, LinearLayout content,
            SwipeRefreshLayout swipeRefresh, ToolbarSimpleBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.banner = banner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.coordinatorLayout = coordinatorLayout;
        this.progressOverlay = progressOverlay;
        this.header = header;
        this.footer = footer;
        this.searchBar = searchBar;
        this.frameLayout = frameLayout;
        this.fab = fab;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.contentCard = contentCard;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.content = content;
        this.swipeRefresh = swipeRefresh;
        this.toolbarBinding = toolbarBinding;
        this.toolbarLayout = toolbarBinding;
        this.tabs = tabLayout;
        this.list = recyclerView;
        this.headerList = closeButton;
        this.messageContainer = searchBar;
        this.footerContainer = fab;
        this.searchButton = _root.findViewById(R.id.list6c_search_button);
        this.searchQuery = _root.findViewById(R.id.list6c_search_query);
        this.errorLayout = new ErrorLayout(_root.findViewById(R.id.list6c_error_layout),
                _root.findViewById(R.id.list6c_retry_button));
    }

    public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);

    public abstract void setListViewModel(@Nullable ListTemplateViewModel listViewModel);

    /** Same as setListViewModel. */
    public void setViewModel(@Nullable ListTemplateViewModel viewModel) {
        setListViewModel(viewModel);
    }

    /** Same as setViewState. */
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        setViewState(theme);
    }
}
