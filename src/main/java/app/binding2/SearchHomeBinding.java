/*
 * Abstract binding for a search screen. It holds references to the app bar, banner, buttons, query
 * input, a Compose host and three fragment containers, and declares two bindable variables: a
 * GlobalSearchViewModel and a LiveData of ThemeColors. A concrete subclass supplies the views and
 * implements both setters, deciding which views react when either variable changes. Nothing here
 * observes data or updates views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import app.model.ThemeColors;

public abstract class SearchHomeBinding extends ViewDataBinding  {

    public final AppBarLayout appBar;
    public final BannerMessageView offlineBanner;
    public final AppCompatImageButton navButton;
    public final ComposeView composeHost;
    public final FragmentContainerView fragmentContainer;
    public final FragmentContainerView resultsContainer;
    public final FragmentContainerView filterContainer;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageButton voiceButton;
    public final EditText queryInput;
    public final ConstraintLayout contentLayout;
    public final ThemedToolbar toolbar;
    /**
     * Protected, so only subclasses read these; outside code changes them through the abstract
     * setters.
     */
    @Bindable
    protected GlobalSearchViewModel mSearchViewModel;
    @Bindable
    protected LiveData<ThemeColors> mResultsData;

    /**
     * Views arrive positionally, so a subclass must pass them in exactly this parameter order.
     */
    protected SearchHomeBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, AppBarLayout appBar, BannerMessageView offlineBanner, AppCompatImageButton navButton, ComposeView composeHost, FragmentContainerView fragmentContainer,
                                FragmentContainerView resultsContainer, FragmentContainerView filterContainer, AppCompatImageButton closeButton, AppCompatImageButton voiceButton, EditText queryInput,
                                ConstraintLayout contentLayout, ThemedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.offlineBanner = offlineBanner;
        this.navButton = navButton;
        this.composeHost = composeHost;
        this.fragmentContainer = fragmentContainer;
        this.resultsContainer = resultsContainer;
        this.filterContainer = filterContainer;
        this.closeButton = closeButton;
        this.voiceButton = voiceButton;
        this.queryInput = queryInput;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /**
     * Both setters are abstract; registering observers and scheduling a rebind are left to the
     * subclass.
     */
    public abstract void setSearchViewModel(
            GlobalSearchViewModel searchViewModel);

    public abstract void setResultsData(
            LiveData<ThemeColors> resultsData);

}
