/*
 * Search screen that shows a template's title and a list or grid of navigation icons, with
 * swipe-to-refresh and a search field. onCreate gets a SearchTemplateViewModel, and initViewModel
 * starts observing its SearchState. onCreateView binds the layout and wires up the list, toolbar,
 * search key and keyboard focus. Submitting a query opens the template's search redirection, with
 * the query as the value of the template's search field. The first view creation triggers a
 * refresh, and so does a swipe.
 */
package com.zennetec.mobilesky.ui.documents.templates.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.binding2.SearchDocumentsBindingBase;
import logging.Logger;
import app.activitystream.callbacks.NavigationAdapter;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIds;
import app.resources2.StyleIds;
import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.DocumentFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SearchTemplateFragment extends DocumentFragment {

    /**
     * Icon adapter; its click listener and its items are set from the view model.
     */
    @Inject
    protected NavigationAdapter adapter;
    @Inject
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
    @Inject
    LiveData<ThemeColors> uiState;
    @Inject
    protected InputMethodManager inputMethodManager;
    /**
     * Created in each onCreateView with this fragment and its tag, and used to open the search
     * destination.
     */
    protected ActionManager actionManager;

    private SearchDocumentsBindingBase binding;
    private SearchTemplateViewModel viewModel;

    private void initViewModel() {
        // Only the document id is supplied; the other inputs are null, and the last argument is
        // the negation of isEmbedded.
        viewModel.setDocument(getDocumentId2(),
                null,
                null,
                null,
                null,
                !isEmbedded());

        // A tapped icon dispatches its own action model, with its title and this screen's
        // destination screen id; the other arguments are left null or false.
        adapter.setListener(item -> viewModel.dispatchEventDefault(item.getActionModel(), item.getTitle(), null,
                getDestinationScreenId(), null, null, null, null, false, null, null));

        // Registered in onCreate and tied to the fragment's lifecycle, not the view's; values
        // arrive only once the fragment is started, after onCreateView has set binding. Each state
        // sets the header title, the icon list, and the adapter query taken from the footer.
        viewModel.uiStateLiveData.observe(this, state -> {
            if (state != null) {
                binding.header.setTitle(state.getTitle());
                adapter.submitList(state.getIcons());
                adapter.setQuery(state.getFooter());
            }
        });
    }

    /**
     * Assembles the search query for the destination document
     *
     * @param query the search string provided by the user
     * @return assembled param values for the destination document
     */
    private List<ParamValue<?>> buildSearchParams(final String query) {
        // Example: with search field id "q" and query "laptop", the result is one StringParamValue
        // for "q" holding "laptop". If the view model, template or field id is missing, it returns
        // null and the caller stops.
        if (getViewModel() != null &&
                getViewModel().getTemplateModel() != null &&
                getViewModel().getTemplateModel().getSearchFieldId() != null) {
            return Collections.singletonList(new StringParamValue(getViewModel().getTemplateModel().getSearchFieldId(),
                    query));
        } else {
            return null;
        }
    }

    private void setupActionBar() {
        // The host must be an AppCompatActivity. The toolbar becomes the support action bar, and
        // onMenuItemSelected handles the up arrow.
        AppCompatActivity cacheActivity = (AppCompatActivity) requireActivity();

        cacheActivity.setSupportActionBar(binding.toolbar);
        final ActionBar actionToolbar = cacheActivity.getSupportActionBar();

        if (null != actionToolbar) {
            actionToolbar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void observeFocusRequest() {
        // Focus the search field and show the keyboard when there are no results
        viewModel.noResults.observe(getViewLifecycleOwner(), noResults -> {
            // A null value counts as false; only true focuses the field and asks for the soft
            // keyboard.
            if (noResults != null && noResults) {
                binding.searchEdit.requestFocus();
                inputMethodManager.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Setup padding and dividers for the list of icons
     */
    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager;
        // A boolean resource chooses between a three-column grid and a single-column list; in the
        // grid, the adapter's lookup decides how many of the three columns each item spans.
        if (getResources().getBoolean(StyleIds.useGridLayout)) {
            int spanCount = 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                    requireContext(),
                    spanCount
            );
            gridLayoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup(spanCount));
            layoutManager = gridLayoutManager;
        } else {
            layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(requireContext());
        }

        // Applied to both layouts; SpacingItemDecoration sets the offsets.
        binding.recyclerView.addItemDecoration(new SearchTemplateFragment.SpacingItemDecoration());

        binding.recyclerView.setLayoutManager(layoutManager);

        // Moves the refresh spinner's start and end positions by the two dimension resources.
        binding.swipeRefresh.setProgressViewOffset(false,
                getResources().getDimensionPixelSize(ResourceIdTable.refreshOffsetStart),
                getResources().getDimensionPixelSize(ResourceIdTable.refreshOffsetEnd));

        binding.swipeRefresh.setOnRefreshListener(this::refreshData);

        RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
        if (animator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            // Disabling change animations so that item flickering is not visible on updates.
            ((androidx.recyclerview.widget.SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private void setupSearchAction() {
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on the keyboard's search action, or on a hardware Enter key reported with
            // IME_NULL; IME_NULL with a null event does not match.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL &&
                    event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                final String query = binding.searchEdit.getText().toString();
                SearchTemplateModel model = viewModel.getTemplateModel();

                // Without a template or a search redirection, the event is not consumed and
                // default editor handling continues.
                if (model != null && model.getSearchRedirection() != null) {
                    List<ParamValue<?>> params = buildSearchParams(query);
                    if (params != null) {
                        actionManager.openDestination(model.getSearchRedirection(),
                                params, null, null);
                    } else {
                        Logger.log(
                                "Can't launch search string, unable to create search param value"
                        );
                        // The event stays unconsumed when no search param could be built.
                        return false;
                    }

                    // The event counts as consumed only after the destination has been opened.
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Only the document id is stored; the template arrives through the view model's refresh.
     */
    public static SearchTemplateFragment newInstance(String documentId) {
        SearchTemplateFragment fragment = new SearchTemplateFragment();

        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        fragment.setSafeArguments(args);
        return  fragment;
    }

    private void refreshData() {
        viewModel.refreshDocument();
    }

    @Override
    public void onTabsSelectionChanged() {
        // No-op
    }

    @Override
    public boolean shouldPopOnBack() {
        // Back navigation does not pop this fragment.
        return false;
    }
    @Override
    public String getTitle() {
        return AppseeAnalyticsTracker.ScreenType.SEARCH.getValue();
    }

    @Override
    public void onActionConfirmed(String tableName, String sysId, String tappedBtnName) {
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
        if (appseeAnalyticsTracker != null) {
            appseeAnalyticsTracker.trackActionConfirmation(tableName, sysId,
                    tappedBtnName,
                    !connectivity2.isOffline(), AppseeAnalyticsTracker.ScreenType.SEARCH);
        }
    }

    @Override
    public SearchTemplateViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key is the class's simple name, so this fragment's store returns the same view model
        // instance each time.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(
                        SearchTemplateFragment.class.getSimpleName(),
                        SearchTemplateViewModel.class
                );
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragmentSearchTemplate, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setSearchViewModel(viewModel);
        binding.setScreenData(uiState);

        // Recreated with each new view, since it takes this fragment and its current tag.
        actionManager = new ActionManager(this, getTag());

        setupRecyclerView();
        setupActionBar();
        setupSearchAction();
        observeFocusRequest();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The up arrow is forwarded to the back dispatcher as if the back key had been pressed;
        // other items go to the superclass.
        if (itemId == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            return true;
        }
        return super.onMenuItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored fragment skips the automatic refresh, but a swipe still calls refreshData.
        if (savedInstanceState == null) {
            refreshData();
        }
    }

    @Override
    public UrlModel getDestinationUrl(String url) {
        return null;
    }

    /**
     * Class to apply spacing on list items on the search screen
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixel size, read once from the spacing dimension resource when the decoration is built.
         */
        private final int spacing;

        /**
         * Reads the fragment's resources, which is why the class is an inner class and must be
         * created while the fragment is attached.
         */
        SpacingItemDecoration() {
            spacing = getResources().getDimensionPixelSize(ResourceIdTable.searchItemSpacing);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example: a spacing of 16 px gives 0 on top, 16 below and 8 on each side, so
            // neighbouring grid cells end up 16 px apart.
            outRect.top = 0;
            outRect.bottom = spacing;
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }

}
