/*
 * Shows one section of cards as a horizontally scrolling row inside a recycled list. The
 * constructor wires a horizontal layout manager and a single CardAdapter to the binding's list
 * once, and that adapter is reused for every section bound later. bindSection then records the
 * section id, sets the title's visibility and text, and hands the section's item view and cards to
 * the adapter. getRecyclerView and getSectionId let carousel code find the inner list and tell
 * which section it holds.
 */
package app.homepage2;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AlpSectionBinding2;
import app.homepage.CardAdapter;
import app.homepage.CardListener;
import app.homepage.CarouselSectionView;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import cards.MobileCardsPropertyProvider;
import app.resources.StringIds;
import app.resources2.OfflineModeManager;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel;

import javax.inject.Provider;

public class CardSectionViewHolder extends OfflineAwareViewHolder<AlpSectionBinding2> implements CarouselSectionView {

    /**
     * Built once per holder and kept across rebinds; only its items change in bindSection.
     */
    private final CardAdapter cardAdapter;
    /**
     * Null until the first bindSection call, so getSectionId returns null for a holder that has
     * not been bound yet.
     */
    private String sectionId;

    CardSectionViewHolder(AlpSectionBinding2 binding, CardListener cardListener,
                          OfflineModeManager offlineModeManager, LifecycleOwner lifecycleOwner,
                          Provider<ThemeColors> themeColorsProvider, MobileCardsPropertyProvider mobileCardsPropertyProvider, Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker) {
        super(binding, themeColorsProvider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);
        // The row's size is declared independent of adapter contents, so RecyclerView can skip a
        // full relayout when setItems changes the cards.
        binding.list.setHasFixedSize(true);

        // The card listener is attached before the adapter goes on the list, so cards are never
        // shown without it.
        cardAdapter = new CardAdapter(offlineModeManager, lifecycleOwner, themeColorsProvider, mobileCardsPropertyProvider, appseeAnalyticsTracker);
        cardAdapter.setActionListener(cardListener);
        binding.list.setAdapter(cardAdapter);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.list;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    @Override
    public void release() {
        // Do nothing
    }

    /**
     * The id is stored first, so getSectionId reflects this section as soon as binding starts.
     */
    public void bindSection(AlpCardSectionModel sectionModel, boolean showTitle) {
        sectionId = sectionModel.getId();
        binding.setSection(sectionModel);
        applyShowTitle(showTitle);

        // The title text is set whether or not the title is visible, because applyShowTitle only
        // toggles visibility.
        binding.title.setText(LocaleStringFormatter.INSTANCE.getStringFromResources(binding.getRoot().getResources(), StringIds.INSTANCE.getAlpSectionEmpty(), sectionModel.getTitle()));
        // The adapter receives the section's item view together with its cards, so each rebind
        // replaces what the previous section showed.
        cardAdapter.setItems(sectionModel.getItemView(), sectionModel.getCards());
    }

    /** The section title row is shown only when the section asks for its title (AlpSectionBinding2 has no such variable). */
    private void applyShowTitle(boolean showTitle) {
        binding.title.setVisibility(showTitle ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
