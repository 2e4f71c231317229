/*
 * Shows card models in a RecyclerView, rendering each through a RootSGViewContainer that
 * SGViewFactory builds from the current ItemView's root model. setItems chooses between a full
 * reset and a DiffUtil update. On a full reset it bumps a generation counter that doubles as the
 * view type, so holders built for an old layout are not reused. Each bind hides the card content
 * behind a placeholder image when offline and the card's action cannot run offline. An observer on
 * the offline state rebinds every card whenever that state changes.
 */
package app.homepage;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardImageBinding2;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;
import app.theme2.ThemeColorKey;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.clp.AlpCardModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;

import cards.MobileCardsPropertyProvider;

import diff.FilterDiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Holds one inflated card layout and its container; the container's structure is fixed at
     * creation, so only decoration, visibility and the click handler change per bind.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        private final CardImageBinding2 binding;
        private final RootSGViewContainer container;
        private final OfflineModeManager viewModel;

        CardViewHolder(
                CardImageBinding2 binding,
                RootSGViewContainer container,
                OfflineModeManager viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.container = container;
            this.viewModel = viewModel;
        }

        /**
         * Collapses only when offline and either there is no action or the action is neither
         * available offline nor a TEMPLATE; e.g. offline with a TEMPLATE action that is not
         * available offline stays expanded, and online never collapses.
         */
        public void bindCard(
                AlpCardModel cardModel,
                CardListener actionListener,
                ThemeColors themeColors) {
            boolean isOffline = false;
            isOffline = viewModel.isOffline();
            // While offline, allow showing the card content when
            // 1. There is an action and it's available offline or
            // 2. The action is a template
            boolean shouldCollapse = false;
            shouldCollapse = isOffline && (cardModel.getActionModel() == null || (!cardModel.getActionModel().isAvailableOffline() && cardModel.getActionModel().getType() != ActionType.TEMPLATE));
            // INVISIBLE rather than GONE keeps the hidden view's space, so the card keeps its size
            // in both states.
            binding.imageView.setVisibility(shouldCollapse ? View.VISIBLE : View.INVISIBLE);
            container.getRootSGView().getView().setVisibility(
                    shouldCollapse ? View.INVISIBLE : View.VISIBLE);

            // Decoration is skipped while collapsed because the container is hidden; it is applied
            // on a later bind, with theme colors fetched at that time.
            if (!shouldCollapse) {
                container.applyDecoration(cardModel,
                        ThemeColorKey.Companion.toHexMap(themeColors));
            }

            // Replaces the listener from any earlier bind and captures this bind's card and
            // listener, so a listener set later takes effect only after the card is rebound.
            binding.getRoot().setOnClickListener(view -> {
                if (actionListener != null)
                    actionListener.onActionClicked(cardModel.getActionModel(), null, null);
            });
        }
    }

    private ItemView itemView;
    /**
     * Incremented on each switch to a different ItemView and returned as the view type for every
     * position, so RecyclerView does not reuse a holder whose container was built from an older
     * root model.
     */
    private int viewGeneration;
    private final List<AlpCardModel> cards = new ArrayList<>();
    private final OfflineModeManager dataSource;
    private CardListener actionListener;
    private final Provider<ThemeColors> themeProvider;
    private final MobileCardsPropertyProvider settings;
    private final Provider<AppseeAnalyticsTracker> containerListener;

    public CardAdapter(
            OfflineModeManager viewModel,
            LifecycleOwner lifecycleOwner,
            Provider<ThemeColors> themeColorsProvider,
            MobileCardsPropertyProvider prefs,
            Provider<AppseeAnalyticsTracker> actionListener) {
        dataSource = viewModel;
        // Each offline-state change rebinds all cards so bindCard re-evaluates collapse against
        // the new state.
        viewModel.getOfflineState().observe(
                lifecycleOwner,
                offline -> notifyDataSetChanged());
        themeProvider = themeColorsProvider;
        settings = prefs;
        containerListener = actionListener;
    }

    /**
     * The diff is calculated against the live list before it is replaced, since the callback is
     * given cards itself; dispatching after the swap keeps getItemCount consistent with the
     * notified changes.
     */
    private void updateCards(List<AlpCardModel> newCards) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new FilterDiffCallback(cards, newCards));
        cards.clear();
        cards.addAll(newCards);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        AlpCardModel card = cards.get(position);
        holder.bindCard(card, actionListener, themeProvider.get());
    }

    @Override
    public CardViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        SGVModel view;
        // The container's layout is taken from the current ItemView at creation time; later binds
        // only decorate it.
        view = itemView.getRootView();
        CardImageBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                ResourceIds.cardItemLayout,
                parent,
                false);

        /**
         * Follow the device's 24-hour setting only when configured to, otherwise use 24-hour format
         */
        boolean is24HourFormat = settings.shouldHonorDeviceTimeFormat()
                ? DateFormat.is24HourFormat(parent.getContext()) : true;

        RootSGViewContainer container = SGViewFactory.createRootViewWithLayoutType(
                parent.getContext(),
                view,
                themeProvider,
                settings.getDateFormat(),
                settings.getTimeFormat(),
                is24HourFormat, SGViewFactory.LayoutParamType.MATCH_BOTH, containerListener);
        binding.card.addView(container);
        // The background color is read once here, unlike the colors fetched on every bind.
        binding.card.setBackgroundColor(themeProvider.get().getDialogBackgroundColor());

        return new CardViewHolder(binding, container, dataSource);
    }

    public void setActionListener(CardListener listener) {
        actionListener = listener;
    }

    /**
     * Three cases: a null or empty view clears everything without bumping the generation; a view
     * not equal to the current one replaces the list wholesale and bumps the generation; an equal
     * view diffs the new cards into place. The first non-empty call meets itemView null, so it
     * takes the reset branch.
     */
    public void setItems(
            ItemView newView,
            List<AlpCardModel> newCards) {
        /**
         * A new view gets a total reset during adapter update
         */
        if (newView == null || newView.isEmpty()) {
            itemView = null;
            cards.clear();
            notifyDataSetChanged();
        } else if (!Objects.equals(itemView, newView)) {
            itemView = newView;
            viewGeneration++;
            cards.clear();
            cards.addAll(newCards);
            notifyDataSetChanged();
        } else {
            updateCards(newCards);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewGeneration;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
