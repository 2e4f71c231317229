/*
 * Holds the views of the document search screen for data binding and declares its two variables,
 * the theme LiveData and the search view model. A subclass implements the setters for both. The
 * subclass finds the views and passes them to the constructor in the fixed order shown, and this
 * class only stores them. Any binding logic, observation and rebinding therefore lives in that
 * subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.ThemeColors;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateViewModel;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base of the search screen (SearchDocumentsBinding): a collapsing header with the toolbar, the
 * search field, and the pull-to-refresh list of results, colored from {@link #mScreenData}.
 */
public abstract class SearchDocumentsBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout header;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ThemedToolbar toolbar;

    /**
     * Held as LiveData rather than a plain ThemeColors value; nothing in this class reads it.
     */
    @Bindable
    protected LiveData<ThemeColors> mScreenData;
    /**
     * Neither variable has a getter here; both change only through the abstract setters or by a
     * subclass writing the protected field.
     */
    @Bindable
    protected SearchTemplateViewModel mSearchViewModel;

    /**
     * Assigns each view to its field without checks; the non-null fields rely on the subclass
     * passing views it actually found in the layout.
     */
    protected SearchDocumentsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CollapsingToolbarLayout header, NestedScrollView nestedScrollView,
            RecyclerView recyclerView, EditText searchEdit, LinearLayout searchContainer,
            CoordinatorLayout coordinatorLayout, ImageView searchIcon, TextView subtitleView,
            SwipeRefreshLayout swipeRefresh, ThemedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.header = header;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.searchContainer = searchContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.searchIcon = searchIcon;
        this.subtitleView = subtitleView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /**
     * The subclass implements this; null is allowed by the annotation, and what a null does is up
     * to that subclass.
     */
    public abstract void setScreenData(@Nullable LiveData<ThemeColors> screenData);

    public abstract void setSearchViewModel(@Nullable SearchTemplateViewModel searchViewModel);
}
