/*
 * Feeds a RecyclerView with a list of page sections. Each row's integer view type comes from
 * SectionViewTypeResolver; onCreateViewHolder builds a data-bound holder for that type, and
 * onBindViewHolder casts the holder and model back to the matching classes to bind them. The
 * adapter owns its section list, which setSections replaces through a DiffUtil diff. It also keeps
 * loading, compact and offline state, which changes both the chosen view type and whether a row's
 * actions are disabled. Carousel holders share one ScrollStateSaver: a holder is attached when
 * created, restored after each bind, and the saver is written to and read from a Bundle.
 */
package app.homepage2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.CacheKeyResolver;
import app.analytics.PerformanceTrace2;
import app.binding2.AlpSectionBinding2;
import app.binding2.BaseSectionBinding;
import app.binding2.CarouselSectionBinding;
import app.binding2.ChartSectionBinding;
import app.binding2.MediaSectionBinding;
import app.binding2.ShimmerBinding;
import cards.MobileCardsPropertyProvider;
import diff.FilterDiffCallback;
import app.homepage.CardListener;
import app.homepage.CarouselSectionView;
import app.homepage.ChartLayoutResolver;
import app.homepage.ScrollStateSaver;
import app.injection.debug.AccessibilityHelper;
import app.model.ThemeColors;
import app.navigation5.NavigationSectionHolder;
import talronor.PerformanceTraceReporter;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment.ActionsCallback;
import com.zennetec.mobilesky.ui.homepage.sections.AlpVisualizationSectionViewHolder;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ZenmeTixRepo;
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for CLP view
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AppseeAnalyticsTracker analytics;
    /**
     * Changed only through setLoading. While true, offline mode does not disable actions in
     * onBindViewHolder, and getItemCount skips reporting the shimmer-gone traces.
     */
    private boolean loading;
    /**
     * Passed to the resolver on every type lookup. While true, no section resolves to the loading
     * placeholder type 6.
     */
    private boolean compactMode;
    /**
     * Null until onAttachedToRecyclerView runs; afterwards it is handed to item section holders
     * each time they are bound.
     */
    private RecyclerView recyclerView;

    /**
     * Read only when holders are created, so holders built before setActionListener runs keep the
     * earlier value, which is null if it was never set.
     */
    private CardListener actionListener;

    private final OfflineImageLoader sectionStyle;
    /**
     * Like actionListener, this is captured at holder creation. Only the item section holders of
     * types 4 and 5 receive it.
     */
    private ActionsCallback quickActionsListener;
    private final javax.inject.Provider<ThemeColors> eventsSubject;
    private final PerformanceTraceReporter eventRecorder;
    private final ZenmeTixRepo properties;
    private final DocumentRepository documentRepository;
    private final LifecycleOwner lifecycleOwner;
    private final LiveData<Boolean> visibilityLiveData;
    private final MobileCardsPropertyProvider featureSet;
    private final AccessibilityHelper uiFeatures;
    private final boolean showFooter;
    private final SectionViewTypeResolver typeResolver;
    private final ChartLayoutResolver layoutHelper;
    private final Context context;
    private final String alpId;
    private final CacheKeyResolver eventBus;
  private final OfflineModeManager sessionState;
    /**
     * Owned by the adapter and changed only in place by setSections. The resolver, the spacing
     * logic and the diff callback all read this same list object.
     */
    private final List<AlpSectionModel> sections;

    /**
     * One tracker is shared by all carousel holders, so a single Bundle can save and restore all
     * their states.
     */
    private final ScrollStateSaver savedStateTracker = new ScrollStateSaver();

    public SectionAdapter(String alpId, OfflineModeManager sessionState,
                          OfflineImageLoader sectionStyle,
                          javax.inject.Provider<ThemeColors> eventsSubject,
                          Context context,
                          PerformanceTraceReporter collector,
                          AppseeAnalyticsTracker analytics,
                          ZenmeTixRepo properties,
                          DocumentRepository documentRepository,
                          LifecycleOwner lifecycleOwner,
                          LiveData<Boolean> visibilityLiveData,
                          MobileCardsPropertyProvider featureSet,
                          AccessibilityHelper uiFeatures,
                          boolean showFooter,
                          SectionViewTypeResolver viewTypeResolver,
                          ChartLayoutResolver layoutHelper,
                          CacheKeyResolver eventBus) {
        sections = new ArrayList<>();

        this.alpId = alpId;

        this.sectionStyle = sectionStyle;
        this.sessionState = sessionState;

        this.eventsSubject = eventsSubject;
        this.context = context;
        this.eventRecorder = collector;
        this.analytics = analytics;
        this.properties = properties;
        this.documentRepository = documentRepository;
        this.lifecycleOwner = lifecycleOwner;
        this.visibilityLiveData = visibilityLiveData;
        this.featureSet = featureSet;
        this.uiFeatures = uiFeatures;
        this.showFooter = showFooter;
        typeResolver = viewTypeResolver;
        this.layoutHelper = layoutHelper;
        this.eventBus = eventBus;
        // Offline state feeds both disableActions in onBindViewHolder and the resolver's
        // placeholder choice for charts and visualizations, so any change rebinds every row.
        // LiveData also delivers its current value once the owner is active, which triggers one
        // extra full refresh.
        sessionState.getOfflineState().observe(lifecycleOwner, offline -> notifyDataSetChanged());
    }

    // spacing type (13, 14 or 15) of the section at the given position
    public int getSpacingType(int position) {
        // Positions outside the list, including NO_POSITION, fall back to 13.
        if (position == RecyclerView.NO_POSITION || position >= sections.size()) {
            return 13;
        }
        AlpSectionModel model = sections.get(position);
        // The resolver returns types 11 and 12 only for CONTENT sections, so the cast below
        // matches the model.
        if (isCarouselViewType(position)) {
            AlpCarouselSectionModel carouselSection = (AlpCarouselSectionModel) model;
            // A carousel with more than one item, or one for which isDisplayTypeOver is true, gets
            // 13 at once. A single-item carousel goes on to the checks below.
            if ((carouselSection.getItems() != null && carouselSection.getItems().size() > 1) || carouselSection.isDisplayTypeOver()) {
                return 13;
            }
        }
        // Looks at the following row. Example: for the sections [item, carousel], position 0 is
        // not a carousel but position 1 is, so position 0 gets 14. At the last position, position
        // + 1 equals the size, the resolver returns -1 and this check is false.
        if (isCarouselViewType(position + 1)) {
            return 14;
        }
        // A media section with its additional data hidden gets 13; every other case reaching the
        // end gets 15.
        if (model instanceof AlpMediaSectionModel) {
            if (((AlpMediaSectionModel) model).isAdditionalDataHidden()) {
                return 13;
            }
        }
        return 15;
    }

    /**
     * True only for the two carousel types. A carousel that is still loading resolves to 6, so it
     * does not count here.
     */
    public boolean isCarouselViewType(int position) {
        // Only positions past the end return false here. A position equal to the size still
        // reaches the resolver, which returns -1 for it.
        if (position > sections.size()) {
            return false;
        }
        int itemViewType = getItemViewType(position);
        return itemViewType == 12 || itemViewType == 11;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        // Both shimmer-gone traces are reported on every count query once loading is over and
        // sections are shown. The reporter has to tolerate being called over and over.
        if (!loading && !sections.isEmpty()) {
            eventRecorder.reportPerformanceTrace(PerformanceTrace2.AppLaunchToShimmerGoneTrace.INSTANCE);
            eventRecorder.reportPerformanceTrace(PerformanceTrace2.UserLoginToShimmerGoneTrace.INSTANCE);
        }
        return sections.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemViewType(int position) {
        // Worked out again on every call from the current sections, compact mode and offline
        // state; nothing is cached here. -1 means the position is out of range or the section type
        // is not handled.
        return typeResolver.getViewType(position, sections, compactMode, context);
    }

    public void saveInstanceState(Bundle outState) {
        // Delegates to the shared tracker so that carousel holder state survives recreation
        // through the Bundle.
        savedStateTracker.saveState(outState);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        savedStateTracker.restoreState(savedInstanceState);
    }

    public void setActionListener(CardListener listener) {
        this.actionListener = listener;
    }

    public void setLoading(boolean loading) {
        // Notifying only on a real change avoids rebinding every row when the same value is set
        // again. A change must rebind all rows, because loading feeds disableActions in
        // onBindViewHolder.
        if (loading != this.loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    public void setCompactMode(boolean compact) {
        // No notify call here, so the new value affects only types looked up afterwards. Rows
        // already shown keep their type until they are rebound or the data changes.
        this.compactMode = compact;
    }

    public void setQuickActionsListener(ActionsCallback quickActionsListener) {
        this.quickActionsListener = quickActionsListener;
    }

    public void setSections(List<AlpSectionModel> sectionsList) {
        // The diff is computed while sections still holds the old content; clearing the list first
        // would diff against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FilterDiffCallback(sections, sectionsList));
        sections.clear();
        // Element references are copied into the adapter's own list, so later changes to
        // sectionsList do not alter what the adapter shows.
        sections.addAll(sectionsList);
        // Dispatched only after the list is replaced, so RecyclerView reads positions against the
        // new content when it handles the updates.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes position is within sections. RecyclerView binds only positions below
        // getItemCount, and unlike getItemViewType this lookup has no guard.
        AlpSectionModel model = sections.get(position);
        // Actions are disabled only when offline and not loading. For example, offline with
        // loading set gives false, and offline with loading cleared gives true.
        boolean disableActions = sessionState.isOffline() && !loading;
        final int itemViewType = getItemViewType(position);
        // Each case casts the holder to the class that onCreateViewHolder built for the same type,
        // and the model to the class the resolver picked that type for. If either disagrees, the
        // cast throws a ClassCastException.
        switch (itemViewType) {
            case 1:
                CardSectionViewHolder cardHolder = (CardSectionViewHolder) holder;
                cardHolder.bindSection((AlpCardSectionModel) model, disableActions);
                break;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                final NavigationSectionHolder navigationHolder = (NavigationSectionHolder) holder;
                navigationHolder.bindSection((AlpNavigationSectionModel) model, disableActions);
                break;
            case 7:
                final MediaSectionViewHolder mediaHolder = (MediaSectionViewHolder) holder;
                mediaHolder.bind((AlpMediaSectionModel) model, disableActions, sessionState.isOffline());
                break;
            case 4:
            case 5:
                ItemSectionViewHolder itemSectionViewHolder = (ItemSectionViewHolder) holder;
                // cacheKey stays null when the section has no see-all redirection.
                String cacheKey = ((AlpItemSectionModel) model).getSeeAllRedirection() != null ?
                        ((AlpItemSectionModel) model).getSeeAllRedirection().getCacheKey() : null;
                itemSectionViewHolder.bind((AlpItemSectionModel) model, disableActions, sessionState.isOffline(), null, cacheKey, null, recyclerView);
                break;
            case 10:
                ChartRowViewHolder chartItemViewHolder = (ChartRowViewHolder) holder;
                chartItemViewHolder.bindChart((AlpChartSectionModel) model);
                break;
            case 8:
            case 9:
                ChartGridViewHolder chartGridViewHolder = (ChartGridViewHolder) holder;
                chartGridViewHolder.bindChart((AlpChartSectionModel) model);
                break;
            case 11:
            case 12:
                AlpCarouselSectionHolder alpCarouselSectionHolder = (AlpCarouselSectionHolder) holder;
                alpCarouselSectionHolder.bind((AlpCarouselSectionModel) model, eventsSubject);
                break;
            case 6:
                ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
                // The animation started here is stopped in onViewDetachedFromWindow.
                shimmerViewHolder.startAnimation();
                break;
            case 25:
            case 26:
                AlpVisualizationSectionViewHolder viz = (AlpVisualizationSectionViewHolder) holder;
                viz.bind((AlpVisualizationSectionModel) model);
                break;
            case 27:
                final ChartSectionViewHolder complexChart = (ChartSectionViewHolder) holder;
                complexChart.bind((AlpVisualizationSectionModel) model);
                break;
            default:
                // unknown view type
                break;
        }
        // Runs after the type-specific bind, so a carousel holder gets the tracker's saved state
        // applied to its freshly bound content. Other holders skip this step.
        if (holder instanceof CarouselSectionView) {
            savedStateTracker.restoreSection((CarouselSectionView) holder);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BindingViewHolder holder;
        // Every type the resolver can return has a case here except -1, which reaches the default
        // branch and throws.
        switch (viewType) {
            case 1: {
                // The supplier lambda returns the same analytics field each time it is called.
                holder = new CardSectionViewHolder((AlpSectionBinding2) DataBindingUtil.inflate(inflater, ResourceIds.ALP_SECTION, parent, false), actionListener, sessionState, lifecycleOwner, eventsSubject, featureSet, () -> analytics);
                break;
            }
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24: {
                holder = new NavigationSectionHolder((AlpSectionBinding2) DataBindingUtil.inflate(inflater, ResourceIds.ALP_SECTION, parent, false),
                  actionListener, this.sessionState, sectionStyle, lifecycleOwner, eventsSubject, uiFeatures);
                break;
            }
            // Types 11 and 12 build holders with identical arguments. Because they are distinct
            // view types, RecyclerView still pools and reuses them separately.
            case 11: {
                holder = new AlpCarouselSectionHolder((CarouselSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.CAROUSEL, parent, false), actionListener, alpId,
                        eventRecorder, analytics, lifecycleOwner, visibilityLiveData, eventsSubject, featureSet, () -> analytics);
                break;
            }
            case 12: {
                holder = new AlpCarouselSectionHolder((CarouselSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.CAROUSEL, parent, false), actionListener, alpId,
                        eventRecorder, analytics, lifecycleOwner, visibilityLiveData, eventsSubject, featureSet, () -> analytics);
                break;
            }
            case 7: {
                holder = new MediaSectionViewHolder((MediaSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.MEDIA, parent, false), actionListener, eventsSubject);
                break;
            }
            case 4: {
                // Type 4 uses VERTICAL orientation and type 5 HORIZONTAL, matching the resolver's
                // orientation check.
                holder = new ItemSectionViewHolder((BaseSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.BASIC, parent, false),
                        SectionOrientation.VERTICAL, actionListener, quickActionsListener, eventsSubject, analytics, eventRecorder,
                        sessionState, lifecycleOwner, featureSet, showFooter, eventBus);
                break;
            }
            case 5: {
                holder = new ItemSectionViewHolder((BaseSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.BASIC, parent, false), SectionOrientation.HORIZONTAL, actionListener,
                        quickActionsListener, eventsSubject, analytics, eventRecorder, sessionState, lifecycleOwner, featureSet, showFooter, eventBus);
                break;
            }
            case 10: {
                // The accessibility flag is read once here, so a holder keeps the value it was
                // created with even if the setting changes later.
                holder = new ChartRowViewHolder((ChartSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.CHART, parent, false), actionListener, documentRepository, eventsSubject, properties,
                        eventRecorder, showFooter, uiFeatures.isAccessibilityEnabled(), layoutHelper);
                break;
            }
            case 25: {
                // Types 25 and 26 share a holder class and differ only in this flag: true for 25,
                // false for 26.
                holder = new AlpVisualizationSectionViewHolder((ChartSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.CHART, parent, false), true, eventsSubject, actionListener, documentRepository, properties,
                        eventRecorder, showFooter, uiFeatures.isAccessibilityEnabled());
                break;
            }
            case 26: {
                holder = new AlpVisualizationSectionViewHolder((ChartSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.CHART, parent, false), false, eventsSubject, actionListener, documentRepository, properties,
                        eventRecorder, showFooter, uiFeatures.isAccessibilityEnabled());
                break;
            }
            case 27: {
                holder = new ChartSectionViewHolder((ChartSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.CHART, parent, false), actionListener, documentRepository, eventsSubject, properties,
                                eventRecorder, showFooter, uiFeatures.isAccessibilityEnabled());
                break;
            }
            case 8:
            case 9: {
                // 9 == viewType makes the flag true for type 9 and false for type 8.
                holder = new ChartGridViewHolder((ChartSectionBinding) DataBindingUtil.inflate(inflater, ResourceIds.CHART, parent, false), 9 == viewType, eventsSubject, actionListener, documentRepository, properties,
                        eventRecorder, showFooter, uiFeatures.isAccessibilityEnabled(), layoutHelper);
                break;
            }
            case 6: {
                holder = new ShimmerViewHolder(ShimmerBinding.inflate(inflater, parent, false), eventsSubject);
                break;
            }
            default: {
                // Reached for -1, which the resolver returns for unhandled section types and
                // out-of-range positions.
                throw new IllegalArgumentException("Unknown viewType received.");
            }
        }
        // Carousel holders are attached to the tracker once, when created; each later bind
        // restores state into the same holder.
        if (holder instanceof CarouselSectionView) {
            savedStateTracker.attach((CarouselSectionView) holder);
        }
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The holder's type is the one it was created with, so only shimmer rows are cast. This
        // stops the animation that onBindViewHolder started once the row leaves the window.
        if (holder.getItemViewType() == 6) {
            ((ShimmerViewHolder) holder).stopAnimation();
        }
    }
}
