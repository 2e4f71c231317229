/*
 * Shows one launcher page, whose id comes from the fragment arguments. loadAlp fetches the page
 * model and two feed responses on the IO scheduler and merges the feeds. withItemFeeds then writes
 * the feeds into the model's sections, and withCharts and withVisualizations add the chart reports
 * and visualizations in turn before showAlp runs on the main thread. showAlp caches the model in
 * alp and rebuilds one ConcatAdapter from a title row, a search row and one adapter for each
 * visible section. Section taps reach cardListener, which pushes redirections onto the activity's
 * menu stack and hands other actions to an ActionManager. disposables ties every request to the
 * view's lifetime.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.CacheKeyResolver;
import app.homepage.ChartLayoutResolver;
import app.homepage2.SectionViewTypeResolver;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.toolbar.MenuProvider2;
import app.theme2.ThemeErrorPresenter;
import app.theme2.ThemeRepository;
import app.toolbar.NetworkErrorHandler;
import app.nass.ThemeHelper;
import cards.MobileCardsPropertyProvider;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.search.GlobalSearchLauncher;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import environment.EnvironmentLauncherOwner;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;
import javax.inject.Provider;
import logging.RxErrorLogger;
import talronor.PerformanceTraceReporter;

/**
 * The home page of a tab: the applet launcher (ALP) with the given id, fetched from the instance
 * (sg/applet_launcher) with its feeds (sg/applet_launcher/feed over its initialize feeds; a pull
 * takes its refreshed feeds) and shown as a list of its sections, under the header's search bar, in
 * the colours of the theme variant: item sections show their items through a SectionAdapter (an
 * item's several buttons open the quick actions sheet); media, navigation, card, chart and content
 * sections through the home page's section adapter (app.homepage2.SectionAdapter), by the view type
 * its resolver gives them. A tap opens what it names: a redirection on the tab's screen stack, any
 * other action through the ActionManager.
 */
public class AlpFragment extends SafeArgsDaggerFragment
        implements QuickActionsFragment.ActionsCallback, QuickActionsFragment.ActionSelectedListener {
    /**
     * getAlpId reads this key for every request and adapter, so the fragment has to be built
     * through newInstance; without arguments the id is null.
     */
    private static final String ARG_ALP_ID = "alp_id";

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    @Inject Provider<ThemeColors> themeColorsProvider;
    @Inject LiveData<Boolean> stateLiveData;
    @Inject VirtualAgentManager virtualAgentManager;
    @Inject DynamicMenuViewModel dynamicMenuViewModel;
    @Inject ThemeRepository themeRepository;
    @Inject ThemeErrorPresenter themeErrorPresenter;
    @Inject NetworkErrorHandler networkErrorHandler;
    @Inject NetworkConnectivityMonitor networkConnectivityMonitor;
    @Inject DeepLinkHandler deepLinkHandler;
    @Inject PerformanceTraceReporter performanceTraceReporter;
    @Inject ApiVersion apiVersion;
    @Inject MobileCardsPropertyProvider mobileCardsPropertyProvider;
    @Inject CacheKeyResolver cacheKeyResolver;
    @Inject SectionViewTypeResolver sectionViewTypeResolver;
    @Inject ChartLayoutResolver chartLayoutResolver;
    @Inject EnvironmentLauncherOwner environmentLauncherOwner;
    @Inject ZenmeTixRepo zenmeTixRepo;
    @Inject GlobalSearchLauncher globalSearchLauncher;
    @Inject ThemeHelper themeHelper;
    @Inject OfflineImageLoader offlineImageLoader;
    @Inject DeepLinkRouter deepLinkRouter;
    /** What the section adapters observe to redraw their offline state. */
    @Inject OfflineModeManager offlineModeManager;
    /** What a chart section's tap reads its document's parameters from. */
    @Inject com.zennetec.mobilesky.repository.DocumentRepository documentRepository;
    /** Where the chart sections' reports come from (v2/reporting/reports/series). */
    @Inject com.zennetec.mobilesky.repository.ChartReportRepository chartReportRepository;
    @Inject public com.zennetec.mobilesky.repository.VisualizationRepository visualizationRepository;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView sectionList;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    private AlpModel alp;
    /** The chart sections' reports, by chart id, as last fetched. */
    private AlpChartsReportsWrapper charts = new AlpChartsReportsWrapper();
    /** Runs the actions that are no redirection; made on the first such tap. */
    private com.zennetec.mobilesky.utils.ActionManager actionManager;

    /**
     * This is the only place that sets the page id; the arguments keep it across fragment
     * recreation.
     */
    public static AlpFragment newInstance(String alpId) {
        AlpFragment fragment = new AlpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ALP_ID, alpId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getAlpId() {
        return getArguments() != null ? getArguments().getString(ARG_ALP_ID) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The list is built in code, with no layout file, as a vertical LinearLayoutManager that
        // fills its parent.
        sectionList = new RecyclerView(inflater.getContext());
        sectionList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        sectionList.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A pull refreshes the page (its model and its refreshed feeds).
        refreshLayout = new androidx.swiperefreshlayout.widget.SwipeRefreshLayout(inflater.getContext());
        // The refresh layout wraps the list and becomes the fragment's root view, so a pull
        // gesture anywhere on the page triggers it.
        refreshLayout.addView(sectionList);
        // A pull passes true, which swaps the initialize feeds for the refreshed feeds; the page
        // model is fetched again either way.
        refreshLayout.setOnRefreshListener(() -> loadAlp(true));
        return refreshLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // alp outlives the view, because onDestroyView clears only the view fields. A view created
        // again from the back stack therefore redraws the cached page without a network call.
        if (alp != null) {
            showAlp(alp);
        } else {
            loadAlp(false);
        }
    }

    /**
     * Fetches the applet launcher from the instance and shows its sections, with its feeds merged
     * over its initialize feeds (a refresh: over its refreshed feeds).
     */
    private void loadAlp(boolean refresh) {
        RestClient client = RestClient.getInstance();
        // The message is resolved here on the main thread, while the fragment is attached, before
        // the chain moves to the IO scheduler; withCharts puts it on every chart whose report
        // fails.
        String failed = getString(com.zennetec.lang.R.string.common_err_content_couldnt_be_displayed);
        // The refresh flag chooses the second feed source. The plain feeds are fetched in both
        // cases and zipped with it below.
        io.reactivex.rxjava3.core.Single<com.zennetec.sdk.rest.responces.AlpFeeds> initOrRefresh = refresh
                ? client.fetchRefreshFeeds(getAlpId()) : client.fetchChartFeeds(getAlpId());
        // Each feed fetch falls back to an empty AlpFeeds on error, so a failing feed never fails
        // the page. zipWith waits for both, and AlpFeedsWrapper merges the plain feeds over the
        // other source.
        io.reactivex.rxjava3.core.Single<com.zennetec.sdk.rest.responces.AlpFeeds> feeds = initOrRefresh
                .onErrorReturnItem(new com.zennetec.sdk.rest.responces.AlpFeeds())
                .zipWith(client.fetchFeeds(getAlpId()).onErrorReturnItem(new com.zennetec.sdk.rest.responces.AlpFeeds()), AlpFeedsWrapper::new)
                .map(AlpFeedsWrapper::getMergedFeeds);
        // Only the page fetch has no fallback: its error, or an error in any later step, goes to
        // the logger and nothing is shown. doFinally stops the spinner after success and after
        // failure alike.
        disposables.add(client.fetchAlp(getAlpId())
                .zipWith(feeds, AlpFragment::withItemFeeds)
                .flatMap(page -> withCharts(page, failed))
                .flatMap(this::withVisualizations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The view may be gone by the time the request ends, which leaves
                    // refreshLayout null.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(this::showAlp, RxErrorLogger::logError));
    }

    /**
     * The page with its item sections filled from the feeds: each section takes its feed's item
     * views and items, as AlpScreenModel applies a feed.
     */
    private static AlpModel withItemFeeds(AlpModel model, com.zennetec.sdk.rest.responces.AlpFeeds feeds) {
        // A page without a body is passed on unchanged; the later steps and showAlp check for a
        // body again.
        if (model.getAlpBodyModel() == null) {
            return model;
        }
        // Every item section is compared with every feed by section id. If several feeds name the
        // same section, each one's item views are appended in turn, while the items and the feed
        // itself end up as the last match's.
        for (AlpSectionModel section : model.getAlpBodyModel().getSections()) {
            // A null feed list counts as empty, so the sections keep what the model already holds.
            for (com.zennetec.sdk.rest.models.clp.ItemFeed feed : feeds.getItemFeeds() != null ? feeds.getItemFeeds() : java.util.Collections.<com.zennetec.sdk.rest.models.clp.ItemFeed>emptyList()) {
                if (section instanceof AlpItemSectionModel && section.getId() != null && section.getId().equals(feed.getSectionId())) {
                    AlpItemSectionModel items = (AlpItemSectionModel) section;
                    items.setItemFeed(feed);
                    if (feed.getItemViews() != null) {
                        // The feed's item views are added after those the section already has,
                        // whereas setItems below replaces the items outright.
                        items.getItemViews().addAll(feed.getItemViews());
                    }
                    items.setItems(feed.getItems());
                }
            }
        }
        // This second pass over the same sections fills the other section kinds. Their branches
        // are exclusive, so each section gets at most one treatment.
        for (AlpSectionModel section : model.getAlpBodyModel().getSections()) {
            // A media section shows the body's media it names, as AlpScreenModel applies it.
            if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel) {
                com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel media = (com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel) section;
                // If several body media share the section's media id, the last one wins; with no
                // match the section's media is left as it was.
                for (com.zennetec.sdk.rest.models.general.MediaModel m : model.getAlpBodyModel().getMedia()) {
                    if (m.getId() != null && m.getId().equals(media.getMediaId())) {
                        media.setMedia(m);
                    }
                }
            } else if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel) {
                // A content (carousel) section shows its feed's items, none without a feed, as AlpScreenModel applies it.
                java.util.List<com.zennetec.sdk.rest.models.clp.AlpItemModel> items = new java.util.ArrayList<>();
                // The last feed with this section's id and non-null items wins. With no such feed
                // the section gets an empty list, never null.
                for (com.zennetec.sdk.rest.models.clp.ItemFeed feed : feeds.getItemFeeds() != null ? feeds.getItemFeeds()
                        : java.util.Collections.<com.zennetec.sdk.rest.models.clp.ItemFeed>emptyList()) {
                    if (section.getId() != null && section.getId().equals(feed.getSectionId()) && feed.getItems() != null) {
                        items = feed.getItems();
                    }
                }
                ((com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel) section).setItems(items);
            } else if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel) {
                withNavigations((com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel) section, model.getAlpBodyModel(), feeds);
            } else if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel) {
                // A card section shows the cards it names, the feeds' over the body's.
                java.util.Map<String, com.zennetec.sdk.rest.models.clp.AlpCardModel> cards = new java.util.HashMap<>();
                // The body's cards go in first and the feeds' cards second, so a feed card
                // replaces a body card with the same id. Example: body c1 and feed c1' leave c1'.
                for (com.zennetec.sdk.rest.models.clp.AlpCardModel card : model.getAlpBodyModel().getCards()) {
                    cards.put(card.getId(), card);
                }
                for (com.zennetec.sdk.rest.models.clp.AlpCardModel card : feeds.getCards() != null ? feeds.getCards()
                        : java.util.Collections.<com.zennetec.sdk.rest.models.clp.AlpCardModel>emptyList()) {
                    cards.put(card.getId(), card);
                }
                com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel cardSection = (com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel) section;
                java.util.List<com.zennetec.sdk.rest.models.clp.AlpCardModel> named = new java.util.ArrayList<>();
                // The cards follow the order of the section's card ids, and ids found in neither
                // source are dropped. Example: ids [a, x, b] with no card x give [a, b].
                for (String id : cardSection.getCardIds()) {
                    if (cards.get(id) != null) {
                        named.add(cards.get(id));
                    }
                }
                cardSection.setCards(named);
            }
        }
        return model;
    }

    /**
     * A navigation (or icon) section's entries: the body's navigations and icons it names, as
     * AlpScreenModel applies them; a navigation section leaves out the ids the feeds hide, and an
     * entry takes its icon feed's count.
     */
    private static void withNavigations(com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel section,
                                        com.zennetec.sdk.rest.models.clp.AlpBodyModel body, com.zennetec.sdk.rest.responces.AlpFeeds feeds) {
        java.util.Map<String, com.zennetec.sdk.rest.models.clp.AlpNavigationModel> byId = new java.util.HashMap<>();
        // Icons are mapped first and navigations second, so a navigation replaces an icon that has
        // the same id.
        for (com.zennetec.sdk.rest.models.clp.AlpNavigationModel icon : body.getIcons()) {
            byId.put(icon.getId(), icon);
        }
        for (com.zennetec.sdk.rest.models.clp.AlpNavigationModel navigation : body.getNavigations()) {
            byId.put(navigation.getId(), navigation);
        }
        // Only a NAVIGATION section passes the feeds' hidden ids to the section to filter its ids.
        // Any other navigation section uses its icon ids unfiltered.
        java.util.List<String> ids = section.getType() == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.NAVIGATION
                ? section.getNavigationIds(feeds.getHiddenNavigationIds()) : section.getIconIds();
        java.util.List<com.zennetec.sdk.rest.models.clp.AlpNavigationModel> entries = new java.util.ArrayList<>();
        for (String id : ids) {
            com.zennetec.sdk.rest.models.clp.AlpNavigationModel entry = byId.get(id);
            if (entry == null) {
                continue;
            }
            // The count is set on a copy, so the body's shared entry stays unchanged for any other
            // section that names the same id.
            entry = entry.copy();
            for (com.zennetec.sdk.rest.models.clp.IconFeed count : feeds.getIconFeeds() != null ? feeds.getIconFeeds()
                    : java.util.Collections.<com.zennetec.sdk.rest.models.clp.IconFeed>emptyList()) {
                // The last icon feed with this id sets the count. With none, the copy keeps
                // whatever count the body entry had.
                if (id.equals(count.getId())) {
                    entry.setCount(count.getCount());
                }
            }
            entries.add(entry);
        }
        section.setNavigations(entries);
    }

    /**
     * The page with its chart sections' reports: each chart a section names, with the body's
     * metadata of that id, is fetched as a report (a report that fails shows its error). The
     * reports are kept by chart id.
     */
    private io.reactivex.rxjava3.core.Single<AlpModel> withCharts(AlpModel model, String failedMessage) {
        if (model.getAlpBodyModel() == null) {
            return io.reactivex.rxjava3.core.Single.just(model);
        }
        java.util.List<com.zennetec.sdk.rest.models.clp.chart.ChartMetadata> named = new java.util.ArrayList<>();
        // Each chart section adds every body metadata it names, so a chart named by two sections
        // is listed and fetched twice. The result map below keeps one item for that id.
        for (AlpSectionModel section : model.getAlpBodyModel().getSections()) {
            if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel) {
                for (com.zennetec.sdk.rest.models.clp.chart.ChartMetadata metadata : model.getAlpBodyModel().getChartMetadata()) {
                    if (((com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel) section).getChartIds().contains(metadata.getId())) {
                        named.add(metadata);
                    }
                }
            }
        }
        // concatMapSingle fetches the reports one at a time, in list order. A failed fetch becomes
        // an empty report that carries the failure message, so one chart never fails the page. The
        // items are keyed by metadata id, while the fetch used the relevant id. With nothing
        // named, the map is empty and each chart section gets an empty list.
        return io.reactivex.rxjava3.core.Observable.fromIterable(named)
                .concatMapSingle(metadata -> chartReportRepository.fetchReport(metadata.getRelevantIdPerApiType())
                        .onErrorReturn(error -> {
                            com.zennetec.sdk.rest.models.clp.chart.ChartReportModel failed = new com.zennetec.sdk.rest.models.clp.chart.ChartReportModel();
                            failed.setChartErrorMessage(failedMessage);
                            return failed;
                        })
                        .map(report -> new com.zennetec.sdk.rest.models.clp.chart.ChartItem(metadata, report)))
                .toMap(item -> item.getChartMetadata().getId())
                .map(items -> {
                    // This map runs on the IO scheduler, because observeOn comes later in loadAlp;
                    // the charts field is replaced there with the latest reports.
                    charts.setChartItems(items);
                    for (AlpSectionModel section : model.getAlpBodyModel().getSections()) {
                        if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel) {
                            com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel chart = (com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel) section;
                            java.util.List<com.zennetec.sdk.rest.models.clp.chart.ChartItem> shown = new java.util.ArrayList<>();
                            // Each section's charts follow its own id order, and ids without a
                            // fetched item are dropped.
                            for (String id : chart.getChartIds()) {
                                if (items.get(id) != null) {
                                    shown.add(items.get(id));
                                }
                            }
                            chart.setChartItems(shown);
                        }
                    }
                    return model;
                });
    }

    /**
     * The page with its data-visualization sections' charts: the visualizations that the chart
     * metadata of their ids names are loaded (sg/visualization, their data through v1/batch) and
     * built into each section's items.
     */
    private io.reactivex.rxjava3.core.Single<AlpModel> withVisualizations(AlpModel model) {
        java.util.List<com.zennetec.sdk.rest.models.clp.chart.ChartMetadata> named = new java.util.ArrayList<>();
        java.util.List<String> ids = new java.util.ArrayList<>();
        // A missing body gives no sections, so named stays empty and the model is returned just
        // below without a request.
        for (AlpSectionModel section : model.getAlpBodyModel() == null ? java.util.Collections.<AlpSectionModel>emptyList() : model.getAlpBodyModel().getSections()) {
            if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel) {
                for (com.zennetec.sdk.rest.models.clp.chart.ChartMetadata metadata : model.getAlpBodyModel().getChartMetadata()) {
                    if (((com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel) section).getVisualizationIds().contains(metadata.getId())) {
                        named.add(metadata);
                        // The repository is asked by relevant id, but the items further down are
                        // keyed by metadata id, so sections can look them up by their own
                        // visualization ids.
                        ids.add(metadata.getRelevantIdPerApiType());
                    }
                }
            }
        }
        if (named.isEmpty()) {
            return io.reactivex.rxjava3.core.Single.just(model);
        }
        return visualizationRepository.loadVisualizations(ids, com.zennetec.sdk.rest.models.visualization.TargetDisplayType.ALP).map(visualizations -> {
            // The LinkedHashMap keeps the order of the named metadata when the charts are built.
            java.util.Map<String, com.zennetec.sdk.rest.models.clp.chart.VisualizationItem> items = new java.util.LinkedHashMap<>();
            for (com.zennetec.sdk.rest.models.clp.chart.ChartMetadata metadata : named) {
                for (com.zennetec.sdk.rest.models.visualization.Visualization visualization : visualizations) {
                    // A visualization is matched to its metadata by relevant id; if two metadata
                    // share one relevant id, both get an item for the same visualization.
                    if (visualization.getVisualizationId().equals(metadata.getRelevantIdPerApiType())) {
                        items.put(metadata.getId(), new com.zennetec.sdk.rest.models.clp.chart.VisualizationItem(metadata, visualization));
                    }
                }
            }
            // The built charts are looked up by the section's visualization ids, which are
            // metadata ids, like the keys of items.
            app.chart.AlpData built = new app.chart.AlpData(null);
            built.buildCharts(items, visualizationRepository.getThemeColors(), null);
            for (AlpSectionModel section : model.getAlpBodyModel().getSections()) {
                if (section instanceof com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel) {
                    com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel visual = (com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel) section;
                    java.util.List<app.chart.AlpVisualizationUiItem> shown = new java.util.ArrayList<>();
                    for (String id : visual.getVisualizationIds()) {
                        if (built.getCharts().get(id) != null) {
                            shown.add(built.getCharts().get(id));
                        }
                    }
                    visual.setVisualizations(shown);
                }
            }
            return model;
        });
    }

    private void showAlp(AlpModel model) {
        // The model is cached before the checks, so a result that arrives without a view is still
        // shown by onViewCreated later.
        this.alp = model;
        // Without a view or without a body, nothing is drawn.
        if (sectionList == null || model.getAlpBodyModel() == null) {
            return;
        }
        // A new adapter is built for each result, so a refresh replaces the whole list instead of
        // updating rows.
        ConcatAdapter adapter = new ConcatAdapter();
        // The page takes the colours of the theme variant the user client names.
        ThemeColors colors = themeColorsProvider.get();
        sectionList.setBackgroundColor(colors.getBackgroundColor());
        String headerTitle = model.getAlpHeaderModel() != null ? model.getAlpHeaderModel().getTitle() : null;
        if (headerTitle != null) {
            // The header's title, in the screen header's colours, above its search bar.
            adapter.addAdapter(new SectionTitleAdapter(headerTitle, colors.getScreenHeaderTextColor(), colors.getScreenHeaderBackgroundColor()));
        }
        GlobalSearchConfigModel search = model.getAlpHeaderModel() != null ? model.getAlpHeaderModel().getGlobalSearchConfigModel() : null;
        // The search bar needs the config's id, because openSearch launches the search screen with
        // it.
        if (search != null && search.getId() != null) {
            adapter.addAdapter(new SearchBarAdapter(search, this::openSearch, colors));
        }
        for (AlpSectionModel section : model.getAlpBodyModel().getSections()) {
            // A hidden section is skipped whole, title row included.
            if (section.shouldHide()) {
                continue;
            }
            com.zennetec.sdk.rest.models.clp.sections.AlpSectionType type = section.getType();
            // These types draw their own header inside their adapter, so no separate title row is
            // added for them.
            boolean ownHeader = type == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.NAVIGATION
                    || type == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.ICON
                    || type == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.CARD
                    || type == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.CHART
                    || type == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.DATA_VISUALIZATION;
            // Example: a MEDIA section titled "News" with its header not hidden gets a title row
            // above its own adapter.
            if (!ownHeader && !section.getHideHeader() && section.getTitle() != null) {
                adapter.addAdapter(new SectionTitleAdapter(section.getTitle(), colors.getListSectionHeaderColor()));
            }
            // An item section that is still loading gets no SectionAdapter; it reaches the branch
            // below only if its type is one listed there.
            if (section instanceof AlpItemSectionModel && !section.isLoading()) {
                SectionAdapter items = new SectionAdapter(offlineModeManager, performanceTraceReporter,
                        getViewLifecycleOwner(), mobileCardsPropertyProvider, true,
                        analyticsTrackerProvider, cacheKeyResolver);
                items.setSectionId(section.getId());
                items.setSectionName(section.getTitle());
                items.setSessionProvider(themeColorsProvider);
                items.setActionListener(cardListener);
                items.setQuickActionsListener(this);
                // The section is applied after the listeners are set, so taps on its rows already
                // reach cardListener and this fragment.
                items.updateSection((AlpItemSectionModel) section);
                adapter.addAdapter(items);
            } else if (ownHeader || type == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.MEDIA
                    || type == com.zennetec.sdk.rest.models.clp.sections.AlpSectionType.CONTENT) {
                // Own-header, media and content sections each get their own home page adapter,
                // holding one section each, so the rows keep the body's order with the title rows
                // between them.
                adapter.addAdapter(sectionAdapter(section));
            }
        }
        sectionList.setAdapter(adapter);
        // The page's sections are shown: the launch and login traces end here, as the home page's
        // section adapter ends them when it lists sections (item sections have their own adapter).
        performanceTraceReporter.reportPerformanceTrace(app.analytics.PerformanceTrace2.AppLaunchToShimmerGoneTrace.INSTANCE);
        performanceTraceReporter.reportPerformanceTrace(app.analytics.PerformanceTrace2.UserLoginToShimmerGoneTrace.INSTANCE);
        // This runs after every result, a refresh included, so the analytics screen name follows
        // the latest title.
        onNavigatedTo();
    }

    /** The home page's section adapter (its view holders by the section's view type) holding one section. */
    private app.homepage2.SectionAdapter sectionAdapter(AlpSectionModel section) {
        // A missing provider leaves the tracker null for the section adapter.
        AppseeAnalyticsTracker tracker = analyticsTrackerProvider != null ? analyticsTrackerProvider.get() : null;
        app.homepage2.SectionAdapter sections = new app.homepage2.SectionAdapter(getAlpId(), offlineModeManager, offlineImageLoader,
                themeColorsProvider, requireContext(), performanceTraceReporter, tracker, zenmeTixRepo, documentRepository,
                getViewLifecycleOwner(), stateLiveData, mobileCardsPropertyProvider,
                new app.injection.debug.AccessibilityHelper(requireContext()), true, sectionViewTypeResolver, chartLayoutResolver, cacheKeyResolver);
        sections.setActionListener(cardListener);
        sections.setQuickActionsListener(this);
        // The adapter holds a single section; showAlp makes one adapter for each section, so
        // ConcatAdapter keeps the order.
        sections.setSections(java.util.Collections.singletonList(section));
        return sections;
    }

    /** An item's buttons, more than one: they show in the quick actions sheet. */
    @Override
    public void onActionsLoaded(java.util.List<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel> actions) {
        // The sheet receives the offline state as it is at the moment it opens.
        QuickActionsFragment.newInstance(actions, offlineModeManager.isOffline()).show(getChildFragmentManager(), QuickActionsFragment.TAG);
    }

    /** A quick action picked in the sheet runs as the item's own action does. */
    @Override
    public void onActionSelected(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel action) {
        // The action runs with null tag and area tag, so a redirection from the sheet opens with
        // no cache key.
        cardListener.onActionClicked(action.getActionModel(), null, null);
    }

    /**
     * An item's tap: a redirection (to the record form of the item) opens on the tab's screen stack,
     * as a list item's does.
     */
    private final app.homepage.CardListener cardListener = new app.homepage.CardListener() {
        // Analytics events from the adapters are dropped here.
        @Override
        public void onAnalyticsEvent(String eventName, java.util.Map<String, Object> params) {
        }

        @Override
        public void onActionClicked(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel actionModel, String tag, String areaTag) {
            // The area tag becomes the redirection's cache key in openRedirection.
            if (actionModel instanceof com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel) {
                openRedirection(((com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel) actionModel).getRedirection(), areaTag);
            } else if (actionModel != null) {
                // Any other action (a link, the chat, a write-back...) runs through the app's action manager.
                if (actionManager == null) {
                    // The manager is created on the first tap that is not a redirection, bound to
                    // this fragment and its tag, and reused for later taps.
                    actionManager = new com.zennetec.mobilesky.utils.ActionManager(AlpFragment.this, getTag());
                }
                // A null action model matches neither branch, so that tap does nothing.
                actionManager.performModelAction(actionModel, null);
            }
        }

        @Override
        public void onRedirected(com.zennetec.sdk.rest.models.general.Redirection redirection) {
            // An adapter's own redirection opens with no cache key.
            openRedirection(redirection, null);
        }
    };

    private void openRedirection(com.zennetec.sdk.rest.models.general.Redirection redirection, String cacheKey) {
        // Only an activity that implements MenuProvider2 can push; otherwise, or with a null
        // redirection, the tap does nothing.
        if (redirection != null && getActivity() instanceof app.toolbar.MenuProvider2) {
            ((app.toolbar.MenuProvider2) getActivity()).provideMenu().get().push(
                    com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory.createRedirectionDestination(
                            redirection, null, null, null, cacheKey));
        }
    }

    /** The header's search bar opens the app's search screen on this tab's stack (with voice where the phone recognizes speech). */
    private void openSearch(GlobalSearchConfigModel search) {
        // Speech availability is checked at each tap; if the launcher returns null, nothing is
        // pushed.
        DestinationScreen screen = globalSearchLauncher.createDestinationScreen(search.getId(), GlobalSearchLauncher.LaunchContext.Alp,
                search, null, android.speech.SpeechRecognizer.isRecognitionAvailable(requireContext()), false, null, search.isMultiContentEnabled());
        if (screen != null && getActivity() instanceof MenuProvider2) {
            ((MenuProvider2) getActivity()).provideMenu().get().push(screen);
        }
    }

    /** Called when this page becomes the visible screen again: starts its screen in analytics. */
    public void onNavigatedTo() {
        AppseeAnalyticsTracker tracker = analyticsTrackerProvider != null ? analyticsTrackerProvider.get() : null;
        // Before the first load, alp is null and no screen name is set.
        if (tracker != null && alp != null) {
            tracker.setScreenName(alp.getTitle());
        }
    }

    @Override
    public void onDestroyView() {
        // clear cancels any load still running, so showAlp never runs against a destroyed view,
        // and it keeps the container usable for the next view, unlike dispose.
        disposables.clear();
        // Only the view fields are dropped; alp stays for the next onViewCreated.
        sectionList = null;
        refreshLayout = null;
        super.onDestroyView();
    }

    /** The header's search bar: one row showing the search placeholder, opening the search screen when tapped. */
    private static final class SearchBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final GlobalSearchConfigModel search;
        private final java.util.function.Consumer<GlobalSearchConfigModel> open;
        private final ThemeColors colors;

        SearchBarAdapter(GlobalSearchConfigModel search, java.util.function.Consumer<GlobalSearchConfigModel> open, ThemeColors colors) {
            this.search = search;
            this.open = open;
            this.colors = colors;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 16 dp converted to pixels: at density 2.0 this gives 32 px on every side.
            int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setBackgroundColor(colors.getSearchBarBackgroundColor());
            view.setTextColor(colors.getSearchBarTextColor());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the text view.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView bar = (TextView) holder.itemView;
            // Without a placeholder, the bar shows the shared search string.
            bar.setText(search.getPlaceholder() != null ? search.getPlaceholder() : bar.getContext().getString(com.zennetec.lang.R.string.common_search));
            bar.setOnClickListener(v -> open.accept(search));
        }

        @Override
        public int getItemCount() {
            // The bar is always a single row.
            return 1;
        }
    }

    /** One row holding a section's title. */
    private static final class SectionTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String title;
        private final int color;
        /** The row's background (the header's title), or 0 for none (a section's title). */
        private final int background;

        /**
         * Zero as the background selects the section title style, so a header colour that is
         * exactly 0 would also be drawn as a section title.
         */
        SectionTitleAdapter(String title, int color) {
            this(title, color, 0);
        }

        SectionTitleAdapter(String title, int color, int background) {
            this.title = title;
            this.color = color;
            this.background = background;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            // The bottom padding is half the rest: at density 2.0 this gives 32, 32, 32 and 16 px.
            view.setPadding(padding, padding, padding, padding / 2);
            view.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
            view.setTextColor(color);
            if (background != 0) {
                // setTextAppearance also applies the style's text colour, so the colour is set
                // again right after. The header row then gets full padding, its background and the
                // full width.
                view.setTextAppearance(android.R.style.TextAppearance_Material_Title);
                view.setTextColor(color);
                view.setPadding(padding, padding, padding, padding);
                view.setBackgroundColor(background);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(title);
        }

        @Override
        public int getItemCount() {
            // A title is always one row.
            return 1;
        }
    }
}
