/*
 * Shows a document as a screen with a header list, optional segment tabs, a body list with endless
 * paging and pull-to-refresh, a search bar and a footer of action buttons. Its arguments come from
 * the bundle built by newInstance, newDocumentInstance or createDestination. initViewModel then
 * starts a load in ListTemplateViewModel, either from the server or from a template model carried
 * in the arguments. onCreateView builds the views in a fixed order, and the observers registered
 * in observeViewModel push the view model's title, items, tabs, header and footer into them. Taps
 * from the adapters, tabs, footer and action sheet flow back into the view model, often after
 * syncOrdinal, and are sent to analytics whenever a tracker is available.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.utils.ToolbarUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;
import com.zennetec.sdk.utils.VideoAnalytics;
import com.zennetec.sdk.utils.EndlessScrollListener;

import talronor.PerformanceTraceReporter;

import app.documents.FilterableDocumentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.homepage.CardListener;
import app.ui.list.SgvListAdapter;

import ui.footer.ActionClickListener;
import ui.footer.FooterButtonBinder;

import cards.MobileCardsPropertyProvider;


import offline.OfflineSupport;

import app.resources2.OfflineModeManager;
import com.zennetec.mobilesky.R;

import app.binding2.ActivityBindingBase;

import org.parceler.Parcels;

import screens.ScreenTypeProvider;
import timber.log.Timber;

/**
 * Implements the adapter, action sheet, tab, footer and phone option callback interfaces itself,
 * so every user event from the child views and dialogs arrives in this one fragment.
 */
public class ListTemplateFragment extends ItemStreamDocumentFragment<ListTemplateItem> implements ScreenTypeProvider,
        PhoneNumberOptionsFragment.PhoneNumberOptionListener, SgvListAdapter.ItemActionListener<ListTemplateItem>, CardListener,
        ActionsBottomSheetDialogFragment.ActionsBottomSheetListener, TabLayout.OnTabSelectedListener, ActionClickListener {

    /**
     * Used in initRepository to obtain the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DocumentRepository documentRepository;
    @Inject
    IntentFactory intentFactory;
    @Inject
    ApiVersion apiVersion;
    /**
     * Shared by the list adapter (as its action handler), the view model (through
     * setScreenLoadReporter) and reportScreenLoaded.
     */
    @Inject
    PerformanceTraceReporter screenLoadReporter;
    /**
     * Supplies the session for the offline checks and the app properties passed to the list
     * adapter.
     */
    @Inject
    protected RestClient sessionManager;
    @Inject
    DynamicMenuViewModel dynamicMenuViewModel;
    /**
     * Attached to the footer container in setupFooter and bound to each loaded list template's
     * footer. Its getHasButtons result decides whether the footer is shown.
     */
    @Inject
    protected FooterButtonBinder footerController;
    /**
     * Its isOffline flag is attached to every analytics event sent here and also decides which
     * branch isOfflineSupported takes.
     */
    @Inject
    protected OfflineModeManager offlineState;
    /**
     * Resolved through the provider on each use, and the result is null-checked before use.
     */
    @Inject
    javax.inject.Provider<AppScopeResolver> appScopeResolver;
    @Inject
    MobileCardsPropertyProvider mobileCardsPropertyProvider;
    /**
     * Only its current value is read, once, when each adapter is created; this class does not
     * observe it.
     */
    @Inject
    LiveData<Boolean> compactMode;
    /**
     * Source of the search configuration used by openSearch.
     */
    @Inject
    com.zennetec.mobilesky.repository.AlpRepository alpRepository;
    @Inject
    com.zennetec.mobilesky.ui.search.GlobalSearchLauncher globalSearchLauncher;

    /**
     * Assigned in initRepository. Most methods dereference it without a check, so they depend on
     * initRepository having run first; only syncOrdinal guards against null.
     */
    protected ListTemplateViewModel viewModel;

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view getter below goes through it,
     * so those getters work only while the view exists.
     */
    private ActivityBindingBase binding;
    /**
     * This adapter renders the list
     */
    private SgvListAdapter listAdapter;
    /**
     * This adapter renders the header
     */
    private SgvListAdapter headerAdapter;

    /**
     * Created only when setupList is called with reverseLayout true; otherwise it stays null,
     * which is why every use of it is null-checked.
     */
    private EndlessScrollListener scrollListener;

    /**
     * The screen loaded event is reported only once
     */
    private boolean shouldReportScreenLoaded = true;

    /**
     * Optional callback set through setTemplateListener; it is told about each list template the
     * view model publishes.
     */
    private BaseTemplateModel.TemplateListener templateListener;

    /**
     * Tracks the segment open event.
     *
     * @param segmentIndex selected tab position
     */
    private void trackSegmentOpened(int segmentIndex) {
        AppseeAnalyticsTracker tracker = getAnalyticsTracker();

        // Without a tracker no event is sent at all.
        if (tracker != null) {
            Map<String, Object> params = new HashMap<>();

            params.put(AppseeAnalyticsTracker.AnalyticsKey.SEGMENT_ID.getKeyString(), getSegmentId());
            params.put(AppseeAnalyticsTracker.AnalyticsKey.SEGMENT_NAME.getKeyString(), getSegmentName());
            // The order is reported 1-based, so the first tab (index 0) is sent as 1.
            params.put(AppseeAnalyticsTracker.AnalyticsKey.SEGMENT_ORDER.getKeyString(), segmentIndex + 1);
            params.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineState.isOffline());

            String documentId = getDocumentId2();

            // The screen and scope fields are added only when the document id is known and its
            // metadata is found. Otherwise the event carries just the segment and offline fields.
            if (documentId != null) {
                DocumentMetadata document = documentRepository.getDocumentMetadata(documentId);

                if (document != null) {
                    params.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.getKeyString(), document.getName());
                    params.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID.getKeyString(), document.getId());
                    params.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE.getKeyString(), AppseeAnalyticsTracker.ScreenType.LIST.getValue());

                    if (appScopeResolver.get() != null) {
                        AppScopeInfo appScopeInfo = appScopeResolver.get().findByDocumentId(documentId);

                        if (appScopeInfo != null) {
                            params.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_ID.getKeyString(), appScopeInfo.getScope());
                            params.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_NAME.getKeyString(), appScopeInfo.getName());
                        }
                    }
                }
            }

            tracker.trackEvent(AppseeAnalyticsTracker.AnalyticsEvent.LIST_SEGMENT_OPEN.getEventString(), params, false);
        }
    }


    /**
     * Builds a static LIST destination whose bundle carries only the document id and context. The
     * template model, ordinal and dynamic-flag keys read elsewhere in this class are absent from
     * it.
     */
    public static DestinationScreen createDestination(String documentId, String documentContext) {
        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        args.putString("DOCUMENT_CONTEXT", documentContext);


        return DestinationFactory.INSTANCE.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.LIST,
                args
        );
    }

    /**
     * Creates default instance of {@link ListTemplateFragment}.
     *
     * @return new instance of {@link ListTemplateFragment}
     */
    public static ListTemplateFragment newInstance(Bundle documentParams) {
        // The caller's bundle becomes the fragment's arguments as it is, so it must already hold
        // the keys this class reads.
        ListTemplateFragment fragment = new ListTemplateFragment();

        fragment.setSafeArguments(documentParams);

        return fragment;
    }

    /**
     * Returns -1 when the argument bundle is empty. Otherwise Bundle.getInt falls back to 0 when
     * ARG_ORDINAL is missing, so a bundle with only DOCUMENT_ID yields 0, not -1.
     */
    private int getOrdinal() {
        final BaseBundle documentArgs = getSafeArguments();

        if (documentArgs.isEmpty()) {
            Timber.e("Fragment without arguments");
            return -1;
        }

        return documentArgs.getInt("ARG_ORDINAL");
    }

    /**
     * Reads the template model from the arguments.
     */
    private ListTemplateModel getTemplateModel() {
        final Bundle documentArgs = getSafeArguments();

        // An empty bundle is only logged; the lookup still runs and finds no TEMPLATE_MODEL entry.
        if (documentArgs.isEmpty()) {
            Timber.e("Fragment without arguments");
        }

        return (ListTemplateModel) Parcels.unwrap(documentArgs.getParcelable("TEMPLATE_MODEL"));
    }

    @Override
    protected boolean isDynamic() {
        final BaseBundle documentArgs = getSafeArguments();

        if (documentArgs.isEmpty()) {
            Timber.e("Fragment without arguments");
        }

        // Bundle.getBoolean yields false when ARG_IS_DYNAMIC is missing, so fragments built by
        // newDocumentInstance count as not dynamic.
        return documentArgs.getBoolean("ARG_IS_DYNAMIC");
    }

    /**
     * Check whether the document is a redirections template.
     */
    private boolean isRedirectionsDocument(String documentId) {
        // Unknown metadata counts as not a redirections document.
        DocumentMetadata metadata = documentRepository.getDocumentMetadata(documentId);

        return metadata != null && metadata.getTemplateType() == TemplateType.REDIRECTIONS;
    }

    /**
     * Online, the answer depends only on the session's offline-enabled flag, and the document id
     * is not consulted. Offline, a redirections document always returns false and any other
     * document is left to OfflineSupport. The id is therefore looked up only in offline mode.
     */
    private boolean isOfflineSupported(String documentId) {
        if (!offlineState.isOffline()) {
            return sessionManager.getSession() != null && sessionManager.getSession().isOfflineEnabled();
        } else {
            if (isRedirectionsDocument(documentId)) {
                return false;
            } else {
                return OfflineSupport.isSupported(offlineState, sessionManager.getSession());
            }
        }
    }

    /**
     * Creates default instance of {@link ListTemplateFragment}.
     *
     * @param documentId selected document id
     * @param params     selected document parameters
     * @param context    selected document context
     * @return new instance of {@link ListTemplateFragment}
     */
    public static ListTemplateFragment newDocumentInstance(String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData, String context, String previousDocumentId, String autoRedirectionItemId, boolean showBackButton, String favoriteId, List<ListParamFilterValue> documentFilter, String dataSourceCacheKey) {
        // All arguments go into one bundle; the parameter lists are wrapped with
        // ParamValue.wrapParcelList so they can be stored as a Parcelable. No TEMPLATE_MODEL key
        // is set here.
        ListTemplateFragment fragment = new ListTemplateFragment();
        Bundle args = new Bundle();

        args.putString("DOCUMENT_ID", documentId);
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
        args.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData));
        args.putString("DOCUMENT_CONTEXT", context);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
        args.putString("FAVORITE_ID", favoriteId);
        args.putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectionItemId);
        args.putParcelable("ARG_DOCUMENT_FILTERS", ParamValue.wrapParcelList(documentFilter));
        args.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", showBackButton);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", dataSourceCacheKey);

        fragment.setSafeArguments(args);

        return fragment;
    }

    public void requestToolbarFocus() {
        // Copied into a local so the null check and the use see the same value; nothing happens
        // once the view has been destroyed.
        ActivityBindingBase currentBinding = binding;

        if (currentBinding != null) {
            ToolbarUtils.requestAccessibilityFocus(currentBinding.toolbarLayout.toolbar, getContext());
        }
    }

    @Override
    public void onAnalyticsEvent(String name, Map<String, Object> params) {
    }

    @Override
    public void onActionClicked(ActionModel action, String swipe, String actionLabel) {
        // Only redirection actions are handled here, and only by tracking them: the action is not
        // performed in this method, and other action types do nothing.
        if (action.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel redirectionAction = (RedirectionActionModel) action;
            Redirection.Destination destination = redirectionAction.getRedirection().getDestination();

            AppseeAnalyticsTracker tracker = getAnalyticsTracker();

            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();

                params.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_NAME.getKeyString(), redirectionAction.getName());
                params.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE_TRIGGER.getKeyString(), tracker.getInstanceName());
                params.put(AppseeAnalyticsTracker.AnalyticsKey.SWIPE.getKeyString(), swipe);
                params.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineState.isOffline());

                // FUNCTION_ID prefers the action's own id and falls back to the destination's
                // action id. An action with id "" and a destination reports the destination's id;
                // with neither, the key is left out.
                if (redirectionAction.getId() != null && !redirectionAction.getId().isEmpty()) {
                    params.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_ID.getKeyString(), redirectionAction.getId());
                } else if (destination != null) {
                    params.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_ID.getKeyString(), destination.getActionId());
                }

                tracker.addAppScopeProperties(redirectionAction.getActionAppScopeInfo(), params);
                tracker.trackScreenEvent(AppseeAnalyticsTracker.AnalyticsEvent.SWIPE_ACTION.getEventString(), params);
                // The tracker's screen name is switched to the redirection title after the swipe
                // event has been sent.
                tracker.setScreenName(redirectionAction.getRedirection().getTitle());
            }
        }
    }

    @Override
    public void onActionClicked(ActionModel action, ActionButtonModel button) {
        // A null action is ignored before anything is tracked.
        if (action == null) {
            return;
        }

        // The button tap is tracked before the action runs. Attachment actions are opened here
        // directly, and every other type is handed to the view model.
        trackActionButton(button);

        if (action.getType() == ActionType.ATTACHMENT) {
            startAttachmentAction((AttachmentActionModel) action);
            return;
        }

        viewModel.onActionClicked(action);
    }

    @Override
    protected void initRepository() {
        // The provider is scoped to this fragment, so it returns the same view model instance
        // across view recreation and configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ListTemplateViewModel.class);
    }

    /**
     * get Main container for Primary messages
     */
    public ViewGroup getMessageContainer() {
        // Like the getters below, this reads binding, so calling it before onCreateView or after
        // onDestroyView fails.
        return binding.messageContainer;
    }

    /**
     * get Main container for the footer
     */
    public ViewGroup getFooterContainer() {
        return binding.footerContainer;
    }

    /**
     * get name of the current segment selected
     */
    protected String getSegmentName() {
        // Reads the view model's current selection, so it reflects the most recent
        // changeSelectedIndex.
        return viewModel.getSelectedGroupTitle();
    }

    /**
     * get tabs for Segments
     */
    public TabLayout getTabs() {
        return binding.tabs;
    }

    /**
     * get Main container for Header RecyclerView
     */
    public RecyclerView getHeaderList() {
        return binding.headerList;
    }

    /**
     * get Main container for Body RecyclerView
     */
    public RecyclerView getList() {
        return binding.list;
    }

    /**
     * get Main container for {@link SwipeRefreshLayout}
     */
    public SwipeRefreshLayout getSwipeRefresh() {
        return binding.swipeRefresh;
    }

    protected void onRefreshFinished() {
        // Reached through the view model's refresh-finished trigger registered in
        // observeViewModel; it stops the pull-to-refresh spinner.
        getSwipeRefresh().setRefreshing(false);
    }

    public boolean isNestedScreen() {
        return isEmbedded();
    }

    /**
     * Screens loaded from the server can refresh and page; a static list, built from the template
     * model passed in the arguments (see getTemplateModel), cannot.
     */
    protected boolean isRefreshable() {
        return getTemplateModel() == null;
    }

    /**
     * Id of the document at the bottom of this tab's screen stack, or null when the stack is
     * missing, empty or does not start with a document.
     */
    protected String getRootDocumentId() {
        ScreenStackManager stack = getDynamicMenuState();

        if (stack != null && !stack.getScreenStates().isEmpty()) {
            // Index 0 is the bottom of the stack, the first screen opened in this tab.
            DestinationScreen root = stack.getScreenStates().get(0).getScreen();

            if (root instanceof DestinationScreen.DocumentDestinationScreen) {
                DocumentMetadata metadata = ((DestinationScreen.DocumentDestinationScreen) root).getDocumentMetadata();

                return metadata != null ? metadata.getId() : null;
            }
        }

        return null;
    }

    /**
     * The window title follows the toolbar title (read by accessibility services).
     */
    protected void setScreenTitle(String title) {
        // getActivity is null while the fragment is detached; in that case the title is left
        // unchanged.
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * The search bar and button open the app's search screen on this tab's stack, with the home page's search config.
     */
    protected void openSearch() {
        ScreenStackManager stack = getDynamicMenuState();

        com.zennetec.sdk.rest.models.GlobalSearchConfigModel search = alpRepository.findGlobalSearchConfig();
        // When no search configuration exists, no screen is created. Together with a missing
        // stack, this makes the tap do nothing.
        DestinationScreen screen = search == null ? null : globalSearchLauncher.createDestinationScreen(search.getId(),
                com.zennetec.mobilesky.ui.search.GlobalSearchLauncher.LaunchContext.Alp, search, null, false, false, null, search.isMultiContentEnabled());

        if (stack != null && screen != null) {
            stack.push(screen);
        }
    }

    /**
     * Leaves the screen as the system back button does (shouldPopOnBack keeps the base class from
     * doing it a second time).
     */
    protected void navigateBack() {
        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public void onActionSelected(ActionModel action) {
        // A null action is ignored. syncOrdinal runs before performAction so that, in a dynamic
        // fragment, the view model is told this fragment's group before the action executes.
        if (action != null) {
            syncOrdinal();
            performAction(action);
        }
    }

    /**
     * A footer button was tapped: handled as an action picked from the actions sheet.
     */
    @Override
    public void onActionClick(ActionModel actionModel) {
        onActionSelected(actionModel);
    }

    protected String getSegmentId() {
        return viewModel.getSelectedGroupId();
    }

    @Override
    public ListTemplateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Set up the top bar
     */
    protected void setupToolbar() {
        // An embedded screen hides the toolbar and never installs it as the action bar. A full
        // screen installs it first, because getSupportActionBar returns the installed toolbar only
        // after setSupportActionBar.
        if (isEmbedded()) {
            binding.toolbarLayout.toolbar.setVisibility(View.GONE);
        } else {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();

            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            binding.titleText.setText(viewModel.getModelTitle());

            ActionBar actionBar = activity.getSupportActionBar();

            if (actionBar != null) {
                configureToolbar(actionBar, binding.titleText);
            }
        }
    }

    /**
     * Initialize views.
     */
    protected void setupList(final boolean reverseLayout) {

        //noinspection unchecked
        listAdapter = new SgvListAdapter(
                getThemeColorsProvider(),
                mobileCardsPropertyProvider,
                compactMode.getValue(),
                () -> getAnalyticsTracker()
        );

        listAdapter.setItemActionListener(this);
        listAdapter.setActionHandler(screenLoadReporter);
        listAdapter.setProperties(sessionManager != null ? sessionManager.getAppProperties() : null);
        listAdapter.setQuickActionsListener(this);

        // Example: index 0 scrolls to the top. Index 5 with a saved state restores the layout
        // state saved in onItemOpened. Index 5 without one scrolls to row 5, then, after the
        // pending layout, shifts the view 200 pixels back toward the start.
        listAdapter.setPositionListener((SgvListAdapter.OnPositionSelectedListener) index -> {
            RecyclerView listView = getList();
            RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();

            if (layoutManager != null) {
                Parcelable listState = viewModel.getSavedState();
                Timber.d("ListState : defaultItemListener : position = %d", index);

                if (index != 0 && listState != null) {
                    layoutManager.onRestoreInstanceState(listState);
                } else {
                    listView.scrollToPosition(index);

                    if (index != 0) {
                        listView.post(() -> listView.scrollBy(0, -200));
                    }
                }
            }
        });

        listAdapter.setImageLoader(this);
        listAdapter.setSwipeEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getList().setLayoutManager(layoutManager);
        getList().setAdapter(listAdapter);
        // A null item animator turns off change animations, so updates replace rows without
        // animating them.
        getList().setItemAnimator(null);

        // Turns off splitting of multi-touch events across child views, so two rows cannot receive
        // separate touches at the same time.
        getList().setMotionEventSplittingEnabled(false);

        if (reverseLayout) {
            listAdapter.setRowClickListener(() -> viewModel.retry());

            scrollListener = new EndlessScrollListener(layoutManager, (page, totalItemsCount) -> {
                // Only lists loaded from the server page; a static template list ignores the
                // end-of-list signal.
                if (isRefreshable()) {
                    viewModel.loadMore();
                }
            }, new EndlessScrollListener.PageListener() {
                @Override
                public void onPageChanged(int totalItemsCount, int position) {
                    // Each page change reports the current position to the view model.
                    viewModel.publishPageState(position);
                }

                @Override
                public void onPageRemoved(int totalItemsCount, int position) {

                }
            });

            getList().addOnScrollListener(scrollListener);
        }

        // Added whether or not paging is set up: any scroll state change stops playing videos.
        getList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                VideoAnalytics.INSTANCE.stopPlayingVideos();
            }
        });
    }

    /**
     * Set up pull to refresh.
     */
    protected void setupSwipeRefresh() {
        // Static template lists cannot be refreshed, so pull-to-refresh is disabled for them; for
        // other lists a pull calls refresh.
        getSwipeRefresh().setEnabled(isRefreshable());
        getSwipeRefresh().setOnRefreshListener(this::refresh);
    }

    @Override
    public void onSheetDismissed() {

    }

    /**
     * Initialize tab selection listeners
     */
    protected void setupTabs() {
        // Selections arrive in onTabSelected, which changes the view model's segment.
        getTabs().addOnTabSelectedListener(this);
    }

    @Override
    public boolean shouldHandleItem(ListTemplateItem item) {
        // An item is handled when it has an action or can be navigated to; other items are not.
        return item.getActionModel() != null || canNavigateToItem(item);
    }

    protected void onEmptyStateViewCreated(View view, EmptyStateModel emptyStateModel) {
        // Brings the view model in line with this fragment's group before the message is shown.
        syncOrdinal();

        // Any previous message view is removed, so at most one empty-state view is shown, centred.
        getMessageContainer().removeAllViews();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );

        getMessageContainer().addView(view, params);
    }

    @Override
    public void onActionSelected(ListTemplateItem item, ActionModel action, boolean viewAction) {
        // The item is selected even when there is no action, so later handlers act on this item.
        viewModel.selectItem(item);

        if (action != null) {
            // Attachment actions skip both the item parameters and syncOrdinal. Other actions
            // first apply the item's id and view id as parameters, then sync the ordinal and run
            // through the view model.
            if (action.getType() == ActionType.ATTACHMENT) {
                startAttachmentAction((AttachmentActionModel) action);
            } else {
                if (item != null) {
                    viewModel.applyParams(item.getId(), item.getViewId());
                }

                syncOrdinal();
                viewModel.onActionClicked(action);

                AppseeAnalyticsTracker tracker = getAnalyticsTracker();

                // Only redirection actions that are not view actions are tracked as card function
                // taps.
                if (!viewAction && tracker != null && action instanceof RedirectionActionModel) {
                    tracker.trackCardFunctionTap((RedirectionActionModel) action, offlineState.isOffline());
                }
            }
        }
    }

    @Override
    public void onItemOpened(ListTemplateItem item) {
        // The scroll state is saved before the item opens, so that the position listener in
        // setupList can restore it when the list is shown again. This relies on the layout manager
        // set in setupList.
        Parcelable listState = getList().getLayoutManager().onSaveInstanceState();

        viewModel.setSavedState(listState);
        viewModel.selectItem(item);

        onItemClicked(item);
    }

    @Override
    public void onShowActions(ListTemplateItem item, List<ActionButtonModel> buttons) {
        // The item is selected first so the chosen button acts on it. The sheet reports back
        // through this fragment's sheet listener methods.
        viewModel.selectItem(item);

        ActionsBottomSheetDialogFragment.newButtonsInstance(buttons)
                .show(getChildFragmentManager(), "actions");
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();

        // Loading starts only once per view model instance, and not while it is restoring, so
        // recreating the view does not refetch data.
        if (!viewModel.isInitialized() && !viewModel.restoring) {

            // The previous document is passed as context only when it is not the tab's root
            // document. Example: previous "A" with root "A" gives null; previous "B" with root "A"
            // gives "B".
            String contextId = TextUtils.equals(getPreviousDocumentId2(), getRootDocumentId())
                    ? null
                    : getPreviousDocumentId2();

            // Lists without a template model in the arguments are loaded with parameters, cache
            // key and filters; otherwise the given template model is shown.
            if (isRefreshable()) {
                viewModel.loadTemplateWithParams(
                        getDocumentId2(),
                        getDocumentParams(),
                        getParameterData2(),
                        getDocumentContext(),
                        contextId,
                        isEmbedded(),
                        getOfflineCacheKey(),
                        getFilterArgs()
                );
            } else {
                viewModel.loadTemplateModel(
                        getDocumentId2(),
                        getDocumentParams(),
                        getDocumentContext(),
                        contextId,
                        getTemplateModel(),
                        isEmbedded()
                );
            }

            viewModel.setEmbedded(isEmbedded());
            viewModel.setRootDocumentId(getRootDocumentId());
            viewModel.setScreenLoadReporter(screenLoadReporter, getOfflineCacheKey());

            // The footer starts hidden; the loading observer in observeViewModel shows it later
            // when the footer has buttons.
            viewModel.setFooterShown(false);
            // contextId may be null here, as computed above; isOfflineSupported uses the id only
            // in offline mode.
            viewModel.offlineSupported = isOfflineSupported(contextId);
        }
    }

    protected void refresh() {
        // The list scrolls to the top only when the view model accepted the retry.
        if (viewModel.retryLoad()) {
            getList().smoothScrollToPosition(0);
        }
    }

    /**
     * Applies a list update and keeps the list at the top if it was there.
     *
     * @param event list update
     */
    protected void onListUpdated(FilterableDocumentViewModel.ListContent event) {
        // A null event, such as an initial loading state with no value yet, is ignored.
        if (event != null) {
            boolean shouldScrollTop;

            // Whether the list is at its top is measured before updateItems, because the update
            // moves positions. The endless scroll listener answers this when present; otherwise
            // the first completely visible row must be row 0.
            if (scrollListener != null) {
                shouldScrollTop = scrollListener.isAtFirstItem();
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getList().getLayoutManager();
                shouldScrollTop = layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }

            // Reports the screen as loaded on the first non-null update only; later calls return
            // at once.
            reportScreenLoaded();

            boolean hasChanges = listAdapter.updateItems(event.items, event.itemViews);

            // The list scrolls back to row 0 only when it was at the top and updateItems returned
            // false.
            if (shouldScrollTop && !hasChanges) {
                getList().scrollToPosition(0);
            }

            if (scrollListener != null) {
                // Paging state is reset after every update so that loading further pages starts
                // again from the new item count.
                scrollListener.resetState();
                scrollListener.onDataChanged();
            }
        }
    }

    /**
     * Update header text
     */
    protected void onTitleChanged(String contextText) {
        // Embedded screens hide the toolbar, so their title changes are ignored entirely.
        if (!isEmbedded()) {
            setToolbarTitle(contextText);
            setScreenTitle(contextText);
        }
    }

    public void onActionTracked(String type, String actionModelId, String actionName) {
        AppseeAnalyticsTracker tracker = getAnalyticsTracker();

        if (tracker != null) {
            tracker.trackActionConfirmation(
                    actionModelId,
                    actionName,
                    type,
                    offlineState.isOffline(),
                    AppseeAnalyticsTracker.ScreenType.LIST
            );
        }
    }


    protected void removeTabsFrom(int lastPosition) {
        // Tabs are removed from the end so the remaining indices stay valid. Example: 5 tabs with
        // lastPosition 3 removes index 4, then index 3, leaving 3 tabs.
        for (int i = getTabs().getTabCount() - 1; i >= lastPosition; i--) {
            getTabs().removeTabAt(i);
        }
    }

    protected void selectTab(int segmentIndex) {
        // An index with no tab is ignored.
        TabLayout.Tab tab = getTabs().getTabAt(segmentIndex);

        if (tab != null) {
            tab.select();
        }
    }

    protected void showHeader(ListTemplateModel template) {
        SGVGroup<ListTemplateItem> headerGroup = template.getHeaderGroup();

        // Without a header group the header list is hidden. Otherwise each header item becomes one
        // row, rendered with the template's item views.
        if (headerGroup != null) {
            getHeaderList().setVisibility(View.VISIBLE);

            List<SgvListAdapter.ListRow> headerItems = new ArrayList<>();

            for (ListTemplateItem item : headerGroup.getItems()) {
                headerItems.add(SgvListAdapter.ListRow.sgvRow(item));
            }

            headerAdapter.updateItems(headerItems, template.getItemViews());
        } else {
            getHeaderList().setVisibility(View.GONE);
        }
    }

    /**
     * Update list of the tab names
     */
    protected void onSegmentsChanged(List<String> tabNames) {
        // Embedded screens and a null list count as 0 segments, and tabs appear only for 2 or
        // more.
        int size = tabNames == null || isEmbedded() ? 0 : tabNames.size();

        if (size > 1) {
            getTabs().setVisibility(View.VISIBLE);
            // Up to 3 tabs share the width; 4 or more scroll.
            getTabs().setTabMode(size > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

            // Existing tabs are renamed and missing ones appended, then any surplus is removed.
            // Example: 5 names over 7 tabs renames tabs 0 to 4 and removes 6 and 5.
            for (int i = 0; i < size; i++) {
                setTab(i, tabNames.get(i));
            }

            removeTabsFrom(size);

            int position = viewModel.getSelectedIndex();

            // The selection is clamped to the last tab. Example: 4 tabs with a selected index of 6
            // selects index 3.
            selectTab(position < size ? position : size - 1);
        } else {
            getTabs().setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the setup calls below, since each of them reaches its
        // views through the binding getters.
        binding = (ActivityBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_list_template, container, false);

        // Relies on the view model created in initRepository.
        binding.setViewModel(viewModel);
        binding.setTheme(favoriteIcon);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.searchBar.setOnClickListener(v -> openSearch());
        binding.searchButton.setOnClickListener(v -> openSearch());

        // setupList runs before the list update below, so listAdapter exists by the time
        // onListUpdated uses it.
        setupToolbar();
        setupHeaderList();
        setupTabs();
        setupList(true);
        setupSwipeRefresh();
        setupFooter();

        // Each new observed value tints the search button background with its primary color.
        favoriteIcon.observe(getViewLifecycleOwner(), (context) -> {
            Context documentContext = getContext();

            if (documentContext != null) {
                Drawable activeBackground = AppCompatResources.getDrawable(documentContext, R.drawable.bg_search_button);

                if (activeBackground != null) {
                    activeBackground.setTint(context.getPrimaryColor());

                    binding.searchButton.setBackgroundDrawable(activeBackground);
                }
            }
        });

        binding.errorLayout.retryButton.setOnClickListener(v -> refresh());

        // A recreated view is filled right away from the view model's current loading state
        // instead of waiting for a new emission. The search query is also reset to empty.
        if (listAdapter != null) {
            onListUpdated(viewModel.getLoadingState().getValue());
            viewModel.setQuery("");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding is released and nulled when the view goes, so later view getter calls fail
        // rather than touch a destroyed view.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * The home button is handled in onMenuItemSelected below (the view model first, then
     * navigateBack), so the base class does not press back a second time.
     */
    @Override
    protected boolean shouldPopOnBack() {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // With the home-as-up button shown, the view model may consume the press; otherwise,
            // or when it declines, the screen is left. onBackPressed is not called at all when
            // shouldDisplayHomeAsUp is false.
            if (!(shouldDisplayHomeAsUp() && viewModel.onBackPressed())) {
                navigateBack();
            }
        }

        // The base class still receives every menu item, including home.
        return super.onMenuItemSelected(item);
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The view model's selection changes first, so the segment id and name tracked next belong
        // to the new tab.
        boolean shouldScrollTop = viewModel.changeSelectedIndex(tab.getPosition());

        trackSegmentOpened(tab.getPosition());

        // When the view model asks to start at the top, paging is reset for the new segment's
        // items.
        if (shouldScrollTop && scrollListener != null) {
            scrollListener.resetState();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // Every observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and re-registered for a new one.
        viewModel.getTitleData().observe(getViewLifecycleOwner(), this::onTitleChanged);
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::onListUpdated);
        viewModel.getGroupTitles().observe(getViewLifecycleOwner(), this::onSegmentsChanged);

        viewModel.getTemplateLiveData().observe(getViewLifecycleOwner(), template -> {
            // A list template notifies the listener, fills the header and binds its footer. Any
            // other template value hides the footer.
            if (template instanceof ListTemplateModel) {
                ListTemplateModel list = (ListTemplateModel) template;

                if (templateListener != null) {
                    templateListener.onTemplateLoaded(list);
                }

                showHeader(list);
                footerController.bindFooter(list.getFooter(), null, this);
            } else {
                viewModel.setFooterShown(false);
            }
        });

        // Items emitted by the view model open exactly as if the user had tapped them.
        viewModel.getItems().observe(getViewLifecycleOwner(), this::onItemOpened);

        viewModel.getReloadRequests().observe(getViewLifecycleOwner(), shouldScroll -> {
            // Only true values trigger a reload with the previous document id.
            if (shouldScroll) {
                viewModel.reload(getPreviousDocumentId2());
            }
        });

        viewModel.getRefreshFinished().observeTrigger(getViewLifecycleOwner(), this::onRefreshFinished);

        // While loading, the footer is shown only if it has buttons and the paging state is
        // already loaded. Once loading ends, having buttons is enough.
        viewModel.loading.observe(getViewLifecycleOwner(), (shouldDisplayLoader) -> {
            if (shouldDisplayLoader) {
                viewModel.setFooterShown(footerController.getHasButtons() && viewModel.getPagingState().isLoaded());
            } else {
                viewModel.setFooterShown(footerController.getHasButtons());
            }
        });

        // Both adapters are redrawn in full whenever the observed value changes.
        favoriteIcon.observe(getViewLifecycleOwner(), (context) -> {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        });
    }


    protected void setTab(int position, String name) {
        // An existing tab at the position is renamed. Otherwise a tab is appended without being
        // selected, so adding it does not call onTabSelected.
        TabLayout.Tab tab = getTabs().getTabAt(position);

        if (tab != null) {
            tab.setText(name);
        } else {
            tab = getTabs().newTab().setText(name);

            getTabs().addTab(tab, false);
        }
    }

    @Override
    public UrlModel getDestinationUrl(String options) {
        return null;
    }

    /**
     * Set template listener.
     *
     * @param listener new template listener
     */
    protected void setTemplateListener(BaseTemplateModel.TemplateListener listener) {
        this.templateListener = listener;
    }

    @Override
    public String getScreenType() {
        return AppseeAnalyticsTracker.ScreenType.LIST.getValue();
    }

    protected void syncOrdinal() {
        // Only dynamic fragments notify the view model. The ordinal is -1 when the arguments are
        // empty and 0 when ARG_ORDINAL is missing.
        if (viewModel != null) {
            if (isDynamic()) {
                viewModel.notifyGroupChanged(getOrdinal());
            }
        }
    }

    /**
     * Update toolbar title
     */
    protected void setToolbarTitle(String header) {
        binding.titleText.setText(header);
    }

    protected void setupFooter() {
        // Called from onCreateView, so the footer is tied to the current view's lifecycle owner.
        footerController.attach(getFooterContainer(), getViewLifecycleOwner());
    }

    protected void showSearchQuery(String query) {
        binding.searchQuery.setText(query);

        // An empty query makes the search bar INVISIBLE rather than GONE, so it keeps its place in
        // the layout.
        binding.searchBar.setVisibility(query.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * The header adapter is built like the body adapter but gets only the item action listener: no
     * swipe, position listener, image loader or scroll handling.
     */
    protected void setupHeaderList() {
        //noinspection unchecked
        headerAdapter = new SgvListAdapter(
                getThemeColorsProvider(),
                mobileCardsPropertyProvider,
                compactMode.getValue(),
                () -> getAnalyticsTracker()
        );

        headerAdapter.setItemActionListener(this);

        getHeaderList().setAdapter(headerAdapter);
    }

    /**
     * Reports the screen loaded event once.
     */
    private void reportScreenLoaded() {
        // Runs at most once per fragment instance. While the reporter is null, the flag stays set
        // and a later list update tries again.
        if (shouldReportScreenLoaded && screenLoadReporter != null) {
            viewModel.deliverResult(screenLoadReporter, getOfflineCacheKey());

            shouldReportScreenLoaded = false;
        }
    }

    private void trackActionButton(ActionButtonModel model) {
        AppseeAnalyticsTracker tracker = getAnalyticsTracker();

        // Nothing is tracked for a null button; the event carries the tab's root document id.
        if (tracker != null && model != null) {
            tracker.trackActionSheetTap(AppseeAnalyticsTracker.ScreenType.LIST, model, getRootDocumentId(), offlineState.isOffline());
        }
    }

    @Override
    public void onActionConfirmed(String actionMetaId, String actionMetaName, String writebackActionName) {
        // Sends an action confirmation for the list screen with the current offline flag.
        AppseeAnalyticsTracker tracker = getAnalyticsTracker();

        if (tracker != null) {
            tracker.trackActionConfirmation(actionMetaId, actionMetaName, writebackActionName, offlineState.isOffline(),
                    AppseeAnalyticsTracker.ScreenType.LIST);
        }
    }

    @Override
    public void onRedirected(Redirection redirection) {
    }
}
