/*
 * Renders the items of one home-page section as cards in a RecyclerView, each card built from a
 * server-driven view template chosen per item. updateSection loads the templates, orientation,
 * card size and items. View types are template indexes: onCreateViewHolder turns a template into a
 * sized card, and onBindViewHolder decorates it with item data, offline markers, click handling
 * and accessibility text. The theme provider must be set before the list creates or binds cards,
 * since both read it without a null check. Every change in offline state triggers a full rebind.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.utils.ActionButtonDispatcher;
import com.zennetec.mobilesky.utils.ThemeBackgroundHelper;
import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.CardSize;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.ViewUtils;

import talronor.PerformanceTraceReporter;

import app.analytics.OpenSelreVanScreenTrace;
import app.analytics.PerformanceTrace2;
import app.actions.CacheKeyResolver;
import databinding.ThemedBinding;
import app.homepage.CardListener;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.theme2.ThemeColorKey;
import app.ui.util.ColorUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import cards.MobileCardsPropertyProvider;

import javax.inject.Provider;

import diff.FilterDiffCallback;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionItemViewHolder> {
    private final List<AlpItemModel> items = new ArrayList<>();
    private final List<ItemView> itemViews = new ArrayList<>();
    /**
     * Maps a template id to its index in itemViews; that index is the view type used to create and
     * pick holders.
     */
    private final Map<String, Integer> itemViewIds = new HashMap<>();
    /**
     * Bound item views keyed by position, filled only while accessibility is enabled, and used to
     * chain the traversal order.
     */
    private final HashMap<Integer, View> viewsByPosition = new HashMap<>();
    private final MobileCardsPropertyProvider preferences;
    private final boolean interactive;
    private final PerformanceTraceReporter eventSink;
    /**
     * Set through setSessionProvider and read on every create and bind, so it must be non-null
     * before items are shown.
     */
    private Provider<ThemeColors> sessionProvider;
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;
    private SectionOrientation orientation;
    private CardSize cardSize;
    private CardListener actionListener;
    private QuickActionsFragment.ActionsCallback quickActionsListener;
    private String sectionId;
    private String sectionName;
    /**
     * Changes both the inflated layout and how card sizes are applied in onCreateViewHolder.
     */
    private boolean fullWidth = false;
    /**
     * Stored on attach and used to scroll to an item when it populates an accessibility event;
     * null until attached.
     */
    private RecyclerView recyclerView = null;
    private final CacheKeyResolver actionResolver;

    public SectionAdapter(OfflineModeManager offlineModeManager, PerformanceTraceReporter eventSink, LifecycleOwner lifecycleOwner, MobileCardsPropertyProvider preferences, boolean interactive, Provider<AppseeAnalyticsTracker> analyticsProvider, CacheKeyResolver actionResolver) {
        this.eventSink = eventSink;
        this.preferences = preferences;
        this.interactive = interactive;
        this.analyticsProvider = analyticsProvider;
        this.actionResolver = actionResolver;

        // Every offline-state change rebinds all items so their offline stroke, cloud and
        // background are refreshed. LiveData drops this observer when the lifecycle owner is
        // destroyed.
        offlineModeManager.getOfflineState().observe(lifecycleOwner, offline -> notifyDataSetChanged());
    }

    private String selectedItemDescription(Context context, int position, int total) {
        // From 50 items on, the label leaves out the total count.
        if (total < 50) {
            // Position is zero-based, so the item at position 2 in a list of 10 is announced with
            // 3 and 10.
            return LocaleStringFormatter.INSTANCE.getStringFromContext(context, R.string.common_accessibility_selected_item_in_list, position+1, total);
        }
        else {
           // At 50 or more items only the one-based position is passed, for example 51 for
           // position 50.
           return LocaleStringFormatter.INSTANCE.getStringFromContext(context, R.string.common_accessibility_selected_item_in_list_more, position+1);
        }
    }

    private int getItemLayoutId() {
        // Vertical sections that are not full width use the match-width layout; horizontal or
        // full-width sections use match-both.
        if (orientation == SectionOrientation.VERTICAL && !fullWidth) {
            return ResourceIds.ITEM_LAYOUT_MATCH_WIDTH;
        } else {
            return ResourceIds.ITEM_LAYOUT_MATCH_BOTH;
        }
    }

    @Override
    public int getItemCount() {
        // Nothing is shown until the item views are known.
        return itemViews.isEmpty() ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        String itemId = this.items.get(position).getViewId();

        Integer viewTypeId =  itemViewIds.get(itemId);
        // An item whose view id matches no template falls back to view type 0, the first template.
        return viewTypeId != null ? viewTypeId : 0;
    }

    public List<ItemView> getItemViews() {
        // Returns the adapter's own list, so callers see later updates and any change they make
        // alters what is shown.
        return itemViews;
    }

    private void bindAccessibility(SectionItemViewHolder sectionItemViewHolder, int position, boolean clickable) {
        if (AccessibilityUtils.isAccessibilityEnabled(sectionItemViewHolder.itemView.getContext())) {
            // Nothing is stored or delegated while accessibility is off.
            viewsByPosition.put(position, sectionItemViewHolder.itemView);

            ViewCompat.setAccessibilityDelegate(sectionItemViewHolder.itemView, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setRoleDescription(sectionItemViewHolder.itemView.getContext().getString(R.string.common_item));

                    // Clickable items announce their click action as open; other items lose the
                    // click action and are marked not clickable.
                    if (clickable) {
                        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), host.getContext().getString(R.string.common_alert_open)));
                    } else {
                        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                        info.setClickable(false);
                    }

                    // Each item is traversed after the item before it.
                    if (viewsByPosition.size() > 1) {
                        // The previous view is present only if it was bound while accessibility
                        // was on; otherwise the lookup gives null.
                        info.setTraversalAfter(viewsByPosition.get(position - 1));
                    }

                    // Collection info is cleared so the spoken position comes only from the text
                    // set below.
                    info.setCollectionItemInfo(null);

                    // getItemCount is read when the node info is built, so the total follows the
                    // current list, not the one at bind time.
                    info.setText(selectedItemDescription(host.getContext(), position, getItemCount()));
                }

                @Override
                public void onPopulateAccessibilityEvent(@NonNull View host, @NonNull AccessibilityEvent event) {
                    super.onPopulateAccessibilityEvent(host, event);
                    if (recyclerView != null) {
                        // Scrolling brings the item reporting the event into view. Nothing happens
                        // before the adapter is attached.
                        recyclerView.scrollToPosition(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SectionItemViewHolder holder, int position) {
        // For accessibility, an item counts as clickable only when it has an action model.
        final boolean clickable = this.items.get(position).getActionModel() != null;

        // The theme is read from the provider on each bind, so a changed theme shows on the next
        // bind.
        holder.bind(this.items.get(position), actionListener, quickActionsListener, sessionProvider.get(), sectionId, sectionName, actionResolver);
        bindAccessibility(holder, position, clickable);
    }

    @NonNull
    @Override
    public SectionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is an index into itemViews, assigned by getItemViewType.
        SGVModel rootView = this.itemViews.get(viewType).getRootView();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(), parent, false);

        ThemeColors theme = sessionProvider.get();
        // Only bindings that accept theme colors receive them; other layouts are inflated
        // unthemed.
        if (binding instanceof ThemedBinding) {
            ((ThemedBinding) binding).setThemeColors(theme);
        }

        View root = binding.getRoot();

        // Same rule as getItemLayoutId, so the template's layout params agree with the inflated
        // card layout.
        SGViewFactory.LayoutParamType layoutParamType = (orientation == SectionOrientation.VERTICAL && !fullWidth) ? SGViewFactory.LayoutParamType.MATCH_WIDTH : SGViewFactory.LayoutParamType.MATCH_BOTH;

        // Dates use 24-hour time unless preferences ask to follow the device setting.
        boolean is24Hr = true;
        if (preferences.shouldHonorDeviceTimeFormat()) {
            is24Hr = DateFormat.is24HourFormat(parent.getContext());
        }

        RootSGViewContainer sgvContainer = SGViewFactory.createRootViewWithLayoutType(
                parent.getContext(),
                rootView,
                sessionProvider,
                preferences.getDateFormat(),
                preferences.getTimeFormat(),
                is24Hr,
                layoutParamType,
                analyticsProvider
        );
        // The item layout's root must be a FrameLayout for this cast and for adding the template
        // view.
        FrameLayout container = (FrameLayout) root;

        // cardSize is read here, so it must be non-null for horizontal or full-width sections.
        // Horizontal cards with both dimensions get fixed sizes, e.g. a height of 120 becomes
        // ViewUtils.dp(120) pixels. Full-width cards fill the parent width and take the given
        // height or wrap content. Other cards keep the inflated layout params.
        if (orientation == SectionOrientation.HORIZONTAL && cardSize.getHeight() != null && cardSize.getWidth() != null) {
            container.getLayoutParams().height = (int) ViewUtils.dp(cardSize.getHeight());
            container.getLayoutParams().width = (int) ViewUtils.dp(cardSize.getWidth());
        } else if (fullWidth) {
            container.getLayoutParams().height = (cardSize.getHeight() != null) ? (int) ViewUtils.dp(cardSize.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            container.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // The background depends on whether the section is interactive and whether it is
        // horizontal.
        ThemeBackgroundHelper.applyBackgroundColor(theme, sgvContainer, interactive, orientation == SectionOrientation.HORIZONTAL);

        // Added at index 0 so it is drawn beneath the frame's other children, such as the offline
        // cloud.
        container.addView(sgvContainer, 0);

        return new SectionItemViewHolder(root, sgvContainer, eventSink);
    }

    public void setActionListener(CardListener listener) {
        this.actionListener = listener;
    }

    public void updateSection(AlpItemSectionModel section) {
        List<ItemView> newItemViews = section.getItemViews();
        List<AlpItemModel> newAlpItemModels = section.getItems();
        SectionOrientation newOrientation = section.getOrientation();
        CardSize newCardSize = section.getCardSize();

        // With equal template lists, the same orientation and the same CardSize reference, only
        // the items can differ, so a diff yields item-level updates. Anything else rebuilds view
        // types and refreshes everything.
        if (Objects.equals(itemViews, newItemViews) && newOrientation == orientation && newCardSize == cardSize) {
            // calculateDiff runs synchronously before items is cleared, while the list still holds
            // the old entries the callback compares against.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new FilterDiffCallback(items, newAlpItemModels));
            items.clear();
            items.addAll(newAlpItemModels);
            result.dispatchUpdatesTo(this);
        } else {
            itemViews.clear();
            itemViewIds.clear();
            // Each template's list index becomes its view type; if two templates share an id, the
            // later index is kept.
            for (int i = 0; i < newItemViews.size(); i++) {
                ItemView view = newItemViews.get(i);
                itemViews.add(view);
                itemViewIds.put(view.getId(), i);
            }
            orientation = newOrientation;
            cardSize = newCardSize;

            items.clear();
            items.addAll(newAlpItemModels);
            // A full refresh is needed because view types, layouts and card sizes may all have
            // changed.
            notifyDataSetChanged();
        }

        // The screen trace is reported after either update path.
        eventSink.reportPerformanceTrace(OpenSelreVanScreenTrace.INSTANCE);
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setQuickActionsListener(QuickActionsFragment.ActionsCallback quickActionsListener) {
        this.quickActionsListener = quickActionsListener;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSessionProvider(Provider<ThemeColors> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public static class SectionItemViewHolder extends RecyclerView.ViewHolder {
        private final RootSGViewContainer container;
        private final CornerOfflineCloudView offlineCloud;
        /**
         * Holds the pixel size of the offline stroke dimension and is used as the card stroke
         * width for items modified offline.
         */
        private final int cornerRadius;
        private final PerformanceTraceReporter eventSink;
        private final Drawable defaultBackground;

        SectionItemViewHolder(@NonNull View itemView, RootSGViewContainer container, PerformanceTraceReporter eventSink) {
            super(itemView);
            this.container = container;
            // The template's own background is kept so it can be restored after an offline tint is
            // removed.
            this.defaultBackground = container.getBackground();

            // May be null when the layout has no cloud view, which applyOfflineState checks.
            this.offlineCloud = itemView.findViewById(ViewIds.OFFLINE_CLOUD_VIEW);
            this.cornerRadius = this.itemView.getContext().getResources().getDimensionPixelSize(ResourceIdTable.OFFLINE_STROKE_WIDTH);
            this.eventSink = eventSink;
        }

        /**
         * The stroke, cloud and background are reset on every bind, since holders are recycled.
         */
        private void applyOfflineState(AlpItemModel item, ThemeColors theme) {
            // Only a MaterialCardView root gets a stroke: the offline width when the item was
            // modified offline, otherwise 0.
            if (this.itemView instanceof MaterialCardView) {
                ((MaterialCardView)this.itemView).setStrokeWidth(item.isModifiedOffline() ? cornerRadius: 0);
            }
            if (this.offlineCloud != null) {
                this.offlineCloud.setVisibility(item.isModifiedOffline() ? View.VISIBLE : View.GONE);
            }

            // Zombified items get the offline background tinted with the theme's offline color;
            // all others get the saved default background back.
            if (item.isZombifiedOffline()) {
                Drawable r = ColorUtils2.getTintedDrawable(container.getContext(), ResourceIdTableTwo.OFFLINE_BACKGROUND, theme.getOfflineTintColor());
                container.setBackground(r);
            } else {
                container.setBackground(defaultBackground);
            }
        }

        public void bind(AlpItemModel item, CardListener actionListener, QuickActionsFragment.ActionsCallback quickActionsListener, ThemeColors theme, String redirectedDocumentId, String sectionName, CacheKeyResolver actionResolver) {
            boolean hasVideo = false;
            // The scan skips null cells and stops at the first media cell holding a video.
            for (Cell cell : item.getCells()) {
                if (cell != null && cell.getType() == CellType.MEDIA && ((MediaCell) cell).getMedia().getType() == MediaModel.Type.VIDEO) {
                    hasVideo = true;
                    break;
                }
            }
            if (hasVideo) {
                eventSink.reportTrace(PerformanceTrace2.VideoMediaCellTrace.INSTANCE);
            }

            PickerThemeHelper.RippleHelper.applyRippleForeground(container, theme);
            // Ripple and decoration are applied on every bind, with the theme colors turned into a
            // hex map for the template.
            container.applyDecoration(item, ThemeColorKey.Companion.toHexMap((theme)));
            // Taps inside the template create a new dispatcher per tap and pass it the tapped
            // items, both listeners and the section name.
            container.setOnSGVIewClickListener((tag, items) -> (new ActionButtonDispatcher()).invokeOfflineButtons(items, actionListener, quickActionsListener, sectionName));

            applyOfflineState(item, theme);

            // The click is ignored without a listener. Otherwise the item's action, its first text
            // value and a cache key are passed on. The key is resolved even when the action model
            // is null.
            this.itemView.setOnClickListener((v) -> {
                if (actionListener != null) {
                    ActionModel actionModel = item.getActionModel();
                    if (actionModel != null) {
                        // The cast requires TEMPLATE actions to be TemplateActionModel instances.
                        // The section id passed in as redirectedDocumentId is written into the
                        // item's own action model.
                        if (ActionType.TEMPLATE.equals(actionModel.getType())) {
                            ((TemplateActionModel)actionModel).setRedirectedDocumentId(redirectedDocumentId);
                        }
                    }

                    String cacheKey = actionResolver.resolveCacheKey(actionModel, sectionName);
                    actionListener.onActionClicked(actionModel,getPrimaryText(item.getCells()), cacheKey);
                }
            });
            // This performance trace is reported after the listeners are set, in addition to the
            // trace reported before decoration.
            if (hasVideo) {
                eventSink.reportPerformanceTrace(PerformanceTrace2.VideoMediaCellTrace.INSTANCE);
            }
        }
        /**
         * Returns the value of the first TextCell in list order, or null when there is none,
         * including for an empty list.
         */
        public String getPrimaryText(List<Cell> cellList) {
            for (Cell cell: cellList) {
                if (cell instanceof TextCell) {
                    return ((TextCell) cell).getValue();
                }
            }
            return null;
        }
    }
}
