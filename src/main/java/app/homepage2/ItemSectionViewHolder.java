package app.homepage2;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.CacheKeyResolver;
import app.binding2.BaseSectionBinding;
import app.homepage.CardListener;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import cards.MobileCardsPropertyProvider;
import talronor.PerformanceTraceReporter;

import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.homepage.SectionAdapter;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

import javax.inject.Provider;

/**
 * Row of an item section of the home page: the section's title row and its item cards, listed
 * by the section's item adapter (ui.homepage.SectionAdapter) vertically or horizontally as given
 * at creation. The orientation is fixed per holder; the adapter creates one per view type.
 */
public class ItemSectionViewHolder extends BindingViewHolder<BaseSectionBinding> {
    private final SectionAdapter itemsAdapter;
    private final Provider<ThemeColors> themeColorsProvider;
    private final CardListener actionListener;
    private final QuickActionsFragment.ActionsCallback quickActionsListener;

    public ItemSectionViewHolder(BaseSectionBinding binding, SectionOrientation orientation,
                                 CardListener actionListener,
                                 QuickActionsFragment.ActionsCallback quickActionsListener,
                                 Provider<ThemeColors> themeColorsProvider,
                                 AppseeAnalyticsTracker analytics,
                                 PerformanceTraceReporter performanceTraceReporter,
                                 OfflineModeManager offlineModeManager,
                                 LifecycleOwner lifecycleOwner,
                                 MobileCardsPropertyProvider propertyProvider,
                                 boolean isDark,
                                 CacheKeyResolver cacheKeyResolver) {
        super(binding);
        this.themeColorsProvider = themeColorsProvider;
        this.actionListener = actionListener;
        this.quickActionsListener = quickActionsListener;
        binding.setLifecycleOwner(lifecycleOwner);
        itemsAdapter = new SectionAdapter(offlineModeManager, performanceTraceReporter, lifecycleOwner,
                propertyProvider, isDark, () -> analytics, cacheKeyResolver);
        itemsAdapter.setSessionProvider(themeColorsProvider);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(),
                orientation == SectionOrientation.HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        binding.listView.setAdapter(itemsAdapter);
    }

    /**
     * Shows the section. With disableActions (offline and not loading) the cards take no clicks.
     * redirectedDocumentId goes on the cards' template actions; a section still loading keeps
     * the cards it had. isOffline, cacheKey, parentOfflineDocumentCacheKey and parentRecyclerView
     * are not needed here: the item adapter follows the offline state itself and resolves each
     * card's cache key.
     */
    public void bind(AlpItemSectionModel section, boolean disableActions, boolean isOffline,
                     String redirectedDocumentId, String cacheKey, String parentOfflineDocumentCacheKey,
                     RecyclerView parentRecyclerView) {
        binding.setTheme(themeColorsProvider.get());
        binding.setSection(section);
        itemsAdapter.setActionListener(disableActions ? null : actionListener);
        itemsAdapter.setQuickActionsListener(disableActions ? null : quickActionsListener);
        itemsAdapter.setSectionId(redirectedDocumentId);
        itemsAdapter.setSectionName(section.getTitle());
        if (!section.isLoading()) {
            itemsAdapter.updateSection(section);
        }
        binding.executePendingBindings();
    }
}
