/*
 * Shows a RecyclerView list of header, SGV item, loader and pagination-lock rows. updateItems
 * diffs the new rows against the current ones with RowDiffCallback, swaps the list, refreshes the
 * view type registry and dispatches the changes. getItemViewType maps each row either to a
 * negative constant for the fixed row types or to a registry type for SGV rows, and
 * onCreateViewHolder and onBindViewHolder switch on that value. Listeners, properties and flags
 * come in through setters and are read when holders are created or bound, so a value set after a
 * holder exists only reaches later creations or binds. SGV item holders come from
 * ViewHolderFactory, using the registry's entry for the view type.
 */
package app.ui.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment;
import com.zennetec.mobilesky.ui.utils.SwipeManager;
import com.zennetec.mobilesky.utils.TabBadgeUtils;
import com.zennetec.mobilesky.utils.ThemeBackgroundHelper;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.activitystream.callbacks.SourcesListener;
import app.binding2.BaseProgressBinding;
import app.binding2.ImageBinding4;
import app.binding2.SgvItemBindingBase;
import app.binding2.TextBinding3;
import app.homepage.CardListener;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import talronor.PerformanceTraceReporter;

import javax.inject.Provider;

import cards.MobileCardsPropertyProvider;

import app.functions.Action;

public class SgvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Notified from updateItems when a default SGV row becomes the selected position.
     */
    public interface OnPositionSelectedListener {
        void onPositionChanged(int position);
    }

    /**
     * The fixed row types use negative ids so they stay apart from 0, the type given to SGV rows
     * with no registered view id.
     */
    private static final int HEADER_ID = -1;
    private static final int LOADER_ID = -2;
    private static final int PAGINATION_LOCK_ID = -3;

    private final boolean tablet;
    /**
     * Passed to every SGV holder created in onCreateViewHolder, so all of them share this one
     * instance.
     */
    private final SwipeManager styler = new SwipeManager();
    private final MobileCardsPropertyProvider viewFactory;
    /**
     * Passed to each SGV row's bind. It is true when the adapter is built through the
     * four-argument constructor, and setSwipeEnabled changes it.
     */
    private boolean compact;
    private final Provider<ThemeColors> themeProvider;
    /**
     * Rows in display order. Every position RecyclerView passes to the adapter indexes this list,
     * and updateItems hands this same list to RowDiffCallback as the old list.
     */
    protected final List<ListRow> items = new ArrayList<>();
    private OnPositionSelectedListener clickListener;
    private PerformanceTraceReporter actionHandler;
    private Action rowClickAction;
    private QuickActionsFragment.ActionsCallback quickActionsListener;
    private SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback searchAttachmentsListener;
    private ServerPropertiesPreferences properties;
    private final Provider<AppseeAnalyticsTracker> analyticsProvider;
    private SourcesListener callbacks;

    private CardListener imageLoader;

    private ItemActionListener itemActionListener;
    /**
     * Maps SGV view ids to view types and back; refreshed from the ItemView list on each
     * updateItems call.
     */
    private final RowTypeRegistry rowTypeRegistry = new RowTypeRegistry();

    /**
     * Index of the last default row reported to clickListener. It starts at 0, so a default row at
     * index 0 is not reported on the first update.
     */
    private int selectedPosition;
    /**
     * Id of the SGV row to highlight on its next bind; onBindViewHolder resets it after applying
     * the highlight once.
     */
    private String highlightedId = "";
    /**
     * Read when SGV holders are created and when a highlighted row is bound, and chooses between
     * the two colouring paths.
     */
    private boolean isLoading = false;

    /**
     * Passed unchanged to each SGV row's bind.
     */
    private boolean visible = true;

    public SgvListAdapter(Provider<ThemeColors> themeProvider,
                          MobileCardsPropertyProvider viewFactory,
                          boolean tablet,
                          Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
        // The short constructor turns the compact flag on.
        this(themeProvider, true, viewFactory, tablet, analyticsTrackerProvider);
    }

    public SgvListAdapter(Provider<ThemeColors> themeProvider,
                          boolean compact,
                          MobileCardsPropertyProvider viewFactory,
                          boolean tablet,
                          Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
        this.compact = compact;
        this.themeProvider = themeProvider;
        this.viewFactory = viewFactory;
        this.tablet = tablet;
        this.analyticsProvider = analyticsTrackerProvider;
    }

    /**
     * The id is stored in every case, so the highlight is applied on the row's next bind even when
     * notify is false or no row matches yet. With notify true, every SGV row with that id is
     * rebound at once. An empty id is stored but triggers no rebind.
     */
    public void highlightItem(String itemId, boolean notify) {
        this.highlightedId = itemId;

        if (!itemId.isEmpty() && notify) {
            for (int i = 0; i < items.size(); i++) {
                // Header, loader and pagination-lock rows carry no item, so they are skipped
                // before the cast to SgvRow.
                if (items.get(i).getType() != ListRow.RowType.SGV) {
                    continue;
                }

                CellsItem item = ((SgvRow) items.get(i)).getItem();

                if (item.getId().equals(itemId)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void setImageLoader(CardListener imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Returns true only when the position listener was told about a newly selected default row.
     */
    public boolean updateItems(List<ListRow> rows, List<ItemView> itemViews) {

        // The diff must be computed before items is cleared. RowDiffCallback holds this same list
        // as the old list and calculateDiff reads it immediately, so clearing first would diff
        // against an empty list.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new RowDiffCallback(items, rows));
        items.clear();
        items.addAll(rows);
        // The registry is refreshed before changes are dispatched, so view types computed for the
        // new rows afterwards use the new ItemView list.
        rowTypeRegistry.update(itemViews);
        result.dispatchUpdatesTo(this);

        // Report the first default item that is not selected yet
        for (int index = 0; index < rows.size(); index++) {
            ListRow row = rows.get(index);

            if (row.getType() != ListRow.RowType.SGV) {
                continue;
            }

            // Example: with rows header, sgv, sgv(default) and selectedPosition 0, index 2 becomes
            // selected, onPositionChanged(2) is called and the method returns true. Calling again
            // with the same rows finds index 2 already selected, keeps looking for a later default
            // row, and returns false if there is none. Without a listener nothing is recorded and
            // the result is false.
            if (((SgvRow) row).getItem().isDefault()) {
                if (clickListener != null && selectedPosition != index) {
                    selectedPosition = index;
                    clickListener.onPositionChanged(index);
                    return true;
                }
            }
        }

        return false;
    }

    public void setPositionListener(OnPositionSelectedListener distributionListener) {
        this.clickListener = distributionListener;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * SGV rows whose view id is null or not in the registry get type 0, which onCreateViewHolder's
     * default branch still handles. The default branch sits before LOADER and PAGINATION_LOCK, but
     * both its paths return, so those two cases are still matched by their labels.
     */
    @Override
    public int getItemViewType(int position) {
        ListRow entry = items.get(position);

        switch (entry.getType()) {
            case HEADER:
                return HEADER_ID;
            default:
                String viewId = ((SgvRow) entry).getItem().getViewId();

                if (viewId != null && rowTypeRegistry.contains(viewId)) {
                    return rowTypeRegistry.typeFor(viewId);
                } else {
                    return 0;
                }
            case LOADER:
                return LOADER_ID;
            case PAGINATION_LOCK:
                return PAGINATION_LOCK_ID;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<ListRow> getItems() {
        return items;
    }

    /**
     * Whether rows offer their swipe actions (the flag passed to each row's bind).
     */
    public void setSwipeEnabled(boolean enabled) {
        // Writes the same field that the compact constructor argument sets; existing rows pick up
        // the new value only when they are rebound.
        compact = enabled;
    }

    public void setRowClickListener(Action value) {
        // Read only when a pagination-lock holder is created, so an action set later does not
        // reach holders that already exist.
        rowClickAction = value;
    }

    public void setActionHandler(PerformanceTraceReporter actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setQuickActionsListener(QuickActionsFragment.ActionsCallback callback) {
        this.quickActionsListener = callback;
    }

    public void setSearchAttachmentsListener(SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback callback) {
        this.searchAttachmentsListener = callback;
    }

    public void setProperties(ServerPropertiesPreferences properties) {
        this.properties = properties;
    }

    public void setLoading(boolean loading) {
        // Only affects holders created, and highlighted rows bound, after the change.
        isLoading = loading;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCallbacks(SourcesListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each branch inflates its layout with attachToParent false, because RecyclerView attaches
        // holder views itself.
        switch (viewType) {
            case HEADER_ID: {
                TextBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds.listHeaderLayout, parent, false);
                return new HeaderViewHolder(binding);
            }

            case LOADER_ID: {
                BaseProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds.listLoaderLayout, parent, false);
                return new ContentViewHolder(binding);
            }

            case PAGINATION_LOCK_ID: {
                ImageBinding4 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds.paginationLockLayout, parent, false);
                return new ButtonViewHolder(binding, rowClickAction);
            }

            default: {
                SgvItemBindingBase dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds.sgvItemLayout, parent, false);
                // The SGV holder is built for the registry's entry for this view type, with its
                // width matching the parent. The cast to ParamsAccessibility is what the bind path
                // relies on.
                ParamsAccessibility sgvRow = (ParamsAccessibility) ViewHolderFactory.create(dataBinding,
                        rowTypeRegistry.resolve(viewType), viewFactory, properties, themeProvider, actionHandler,
                        SGViewFactory.LayoutParamType.MATCH_WIDTH,
                        styler, analyticsProvider, callbacks);

                // While loading, the new row's root container gets the theme background colour for
                // tablet or phone.
                if (isLoading) {
                    ThemeBackgroundHelper.applyBackgroundColor(themeProvider.get(), sgvRow.getRootContainer(), tablet, false);
                }
                return sgvRow;
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the row rather than read from the holder, and the holder is
        // then cast to the class onCreateViewHolder made for that type.
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case HEADER_ID:
                HeaderViewHolder titleViewHolder = (HeaderViewHolder) viewHolder;
                HeaderRow headerEntry = (HeaderRow) items.get(position);
                titleViewHolder.bindText(headerEntry.getTitle());
                break;

            case LOADER_ID:
                ContentViewHolder contentHolder = (ContentViewHolder) viewHolder;

                contentHolder.bindTheme(themeProvider.get());
                break;
            // The pagination-lock holder has nothing to bind; its click action was fixed when it
            // was created.
            case PAGINATION_LOCK_ID:
                break;
            default:

                ParamsAccessibility itemHolder = (ParamsAccessibility) viewHolder;
                // Example: the first of 12 rows is announced with arguments 1 and 12. The count
                // includes header and loader rows.
                final String accessibilityIndex = LocaleStringFormatter.INSTANCE.getStringFromContext(
                        viewHolder.itemView.getContext(),
                        R.string.common_list_index, position + 1, getItemCount());
                SGVItem item = ((SgvRow) items.get(position)).item;

                itemHolder.bind(position, item, itemActionListener, imageLoader,
                        quickActionsListener, searchAttachmentsListener, compact, accessibilityIndex, visible);

                // The highlight is applied once and highlightedId is then reset, so a later rebind
                // of the same row draws it without the highlight colours.
                if (highlightedId.equals(item.getId())) {
                    // While loading, the background is picked from the theme for this device class
                    // and the highlight uses the theme's lower alt colour. Otherwise TabBadgeUtils
                    // applies the theme as a whole.
                    if (isLoading) {
                        int bgColor = ThemeBackgroundHelper.pickBackgroundColor(themeProvider.get(), tablet, false);
                        int highlightColor = themeProvider.get().getThemeColorLowerAltL();

                        TabBadgeUtils.applyColors(itemHolder.getRootContainer(), bgColor, highlightColor);
                    } else {
                        TabBadgeUtils.applyTheme(itemHolder.getRootContainer(), themeProvider.get());
                    }

                    highlightedId = "";
                }
        }
    }

    /**
     * Base row that holds only its type. Rows are made through the static factory methods, because
     * the constructors are package-private.
     */
    public static class ListRow {
        private final RowType type;

        ListRow(RowType type) {
            this.type = type;
        }

        public static HeaderRow header(String title) {
            return new HeaderRow(title);
        }

        public static SgvRow sgvRow(SGVItem item) {
            return new SgvRow(item);
        }

        public static LoaderRow loader() {
            return new LoaderRow();
        }

        public static PaginationLockRow paginationLock() {
            return new PaginationLockRow();
        }

        public RowType getType() {
            return type;
        }

        public enum RowType {HEADER, SGV, LOADER, PAGINATION_LOCK}
    }

    public static class SgvRow extends ListRow {
        private final SGVItem item;

        SgvRow(SGVItem item) {
            super(RowType.SGV);
            this.item = item;
        }

        public SGVItem getItem() {
            return item;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextBinding3 binding;

        HeaderViewHolder(TextBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindText(String value) {
            binding.text.setText(value);
        }
    }

    public static class HeaderRow extends ListRow {
        private final String title;

        HeaderRow(String title) {
            super(RowType.HEADER);
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class LoaderRow extends ListRow {

        LoaderRow() {
            super(RowType.LOADER);
        }
    }

    public static class PaginationLockRow extends ListRow {

        PaginationLockRow() {
            super(RowType.PAGINATION_LOCK);
        }
    }

    /**
     * The click action is fixed at construction, and a null action makes the click do nothing.
     */
    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        private final ImageBinding4 binding;

        ButtonViewHolder(ImageBinding4 binding, final Action clickListener) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.run();
                }
            });
        }
    }

    /**
     * Holder for loader rows; it has no click handling and only receives the theme on bind.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        private final BaseProgressBinding binding;

        public ContentViewHolder(BaseProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindTheme(ThemeColors theme) {
            binding.setTheme(theme);
        }
    }

    /**
     * Callbacks handed to each SGV row on bind. The adapter only passes the listener along and
     * calls none of its methods itself.
     */
    public interface ItemActionListener<I extends SGVItem> {
        boolean shouldHandleItem(I item);

        void onItemOpened(I item);

        void onShowActions(I item, List<ActionButtonModel> secondaryActions);

        void onActionSelected(I item, ActionModel action, boolean showActivityModal);
    }

    /**
     * Header rows match by title, SGV rows by item id, and all other row types never match, so
     * loader and pagination-lock rows are removed and reinserted on every update.
     */
    public class RowDiffCallback extends DiffUtil.Callback {
        private final List<ListRow> oldItems;
        private final List<ListRow> newItems;

        RowDiffCallback(List<ListRow> oldItems, List<ListRow> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListRow oldItem = oldItems.get(oldItemPosition);
            ListRow newItem = newItems.get(newItemPosition);

            // Checking the type first keeps the casts below from failing when a position changes
            // between row kinds.
            if (oldItem.type != newItem.type) {
                return false;
            }
            if (oldItem.type == ListRow.RowType.HEADER) {
                return TextUtils.equals(((HeaderRow) oldItem).getTitle(), ((HeaderRow) newItem).getTitle());
            } else if (oldItem.type == ListRow.RowType.SGV) {
                CellsItem oldGridItem = ((SgvRow) oldItem).item;
                CellsItem newGridItem = ((SgvRow) newItem).item;
                return TextUtils.equals(oldGridItem.getId(), newGridItem.getId());
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListRow oldItem = oldItems.get(oldItemPosition);
            ListRow newItem = newItems.get(newItemPosition);

            if (oldItem.type != newItem.type) {
                return false;
            }
            if (oldItem.type == ListRow.RowType.HEADER) {
                return TextUtils.equals(((HeaderRow) oldItem).getTitle(), ((HeaderRow) newItem).getTitle());
            } else if (oldItem.type == ListRow.RowType.SGV) {
                // SGV content counts as the same only when the items are equal by their equals
                // method, so a changed item with the same id is rebound in place rather than
                // moved.
                return Objects.equals(((SgvRow) oldItem).item, ((SgvRow) newItem).item);
            }

            return false;
        }
    }
}
