package com.zennetec.mobilesky.ui.documents.templates.map;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.List;

import diff.FilterDiffCallback;

/**
 * Base adapter for the items of a map template.
 *
 * <p>This abstract class holds the common logic for:
 * <ul>
 *   <li>{@link #itemViews} storage</li>
 *   <li>Updating data via {@link #updateItems(List, List, MapTemplateModel.ViewMappings)}</li>
 *   <li>Item selection with {@code RecyclerView} payloads</li>
 *   <li>Callback plumbing ({@link ActionListener}, {@link DefaultItemListener})</li>
 *   <li>Optional item width taken from a dimension resource</li>
 * </ul></p>
 *
 * <p>{@link #updateItems(List, List, MapTemplateModel.ViewMappings)} performs a {@link DiffUtil} diff,
 * replaces the items, then runs the following steps in a fixed order:</p>
 * <ol>
 *   <li>{@link #populateItemViews(List)} - the subclass copies and tracks each {@code ItemView}</li>
 *   <li>{@link #applyViewMappings(MapTemplateModel.ViewMappings)} - the subclass builds any
 *       state dependent on {@link MapTemplateModel.ViewMappings}</li>
 *   <li>Dispatch DiffUtil updates - after both hooks above run.</li>
 *   <li>{@link #selectDefaultItem()}</li>
 * </ol>
 *
 * <p>Selection is handled by:</p>
 * <ul>
 *   <li>{@link #setSelectedPosition(int)} - selection of a specific item.</li>
 *   <li>{@link #selectDefaultItem()} - reports the first item marked as default.</li>
 *   <li>{@link #setDefaultItemListener(DefaultItemListener)} - registers an optional receiver that
 *       {@link #selectDefaultItem()} calls when a default item is identified.</li>
 * </ul>
 */
public abstract class MapTemplateAdapter extends RecyclerView.Adapter<MapTemplateViewHolder> {
    /**
     * Replaced in place on every update so that references returned by getItems() keep seeing the
     * current data.
     */
    protected final List<ListTemplateItem> items = new ArrayList<>();
    protected final List<ItemView> itemViews = new ArrayList<>();
    /**
     * -1 means no width was set; the view holder only overrides the card width when this is
     * positive.
     */
    protected int itemWidth = -1;
    /**
     * Starts at 0, so before any explicit selection the first row is treated as selected when
     * bound.
     */
    protected int selectedPosition;
    protected ActionListener actionListener;
    protected DefaultItemListener defaultListener;
    protected PositionClickListener positionClickListener;

    /**
     * Hook called during {@link #updateItems} so the subclass can copy and track each
     * {@code ItemView} into its internal data structures. Runs before dispatching the
     * {@link DiffUtil} updates.
     *
     * @param itemViews the new item views received with the update; may be null or empty
     */
    protected abstract void populateItemViews(List<ItemView> itemViews);

    /**
     * Hook called after {@link #populateItemViews(List)} and before dispatching the {@link DiffUtil} updates,
     * so the subclass can build state that depends on the view mappings.
     *
     * @param mappings the view mappings for the current update
     */
    protected abstract void applyViewMappings(MapTemplateModel.ViewMappings mappings);

    public void setDefaultItemListener(DefaultItemListener listener) {
        this.defaultListener = listener;
    }

    /**
     * getDimension returns pixels as a float; the cast drops the fractional part, so 12.7px
     * becomes 12.
     */
    public void setItemWidthFromResource(Context context, @DimenRes int dimensRes) {
        this.itemWidth = (int) context.getResources().getDimension(dimensRes);
    }

    public interface DefaultItemListener {
        /**
         * Called by {@link #selectDefaultItem()} when a default item is identified.
         *
         * @param position the adapter position of the default item
         */
        void onDefaultItemSelected(int position);
    }

    public void setOnPositionClickListener(PositionClickListener listener) {
        this.positionClickListener = listener;
    }

    public interface PositionClickListener {
        /**
         * Called when a card is tapped.
         *
         * @param position the adapter position of the tapped card
         */
        void onPositionClicked(int position);
    }

    public interface ActionListener {
        void onItemClicked(ListTemplateItem item);

        void onActionClicked(ListTemplateItem item, ActionModel action);

        void onButtonsSelected(List<ActionButtonModel> buttons);
    }

    /**
     * Called by {@link #updateItems} after the item list has been updated.
     * Iterates over {@link #items} and, if a default item is found and a listener is registered
     * via {@link #setDefaultItemListener}, fires {@link DefaultItemListener#onDefaultItemSelected}
     * for the first one. Does nothing if no listener is set.
     */
    protected void selectDefaultItem() {
        // With no listener set, the items are not scanned at all, so a default item is never
        // reported.
        if (defaultListener != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isDefault()) {
                    // Only the first default item is reported; any later items that are also
                    // marked default are ignored.
                    defaultListener.onDefaultItemSelected(i);
                    break;
                }
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        // NO_POSITION is -1, so a previously cleared selection sends no deselect payload;
        // reselecting the same row skips the FALSE payload.
        if (oldPosition != RecyclerView.NO_POSITION && oldPosition != selectedPosition) {
            // A Boolean payload lets the subclass toggle only the indicator instead of running a
            // full rebind.
            notifyItemChanged(oldPosition, Boolean.FALSE);
        }
        this.selectedPosition = selectedPosition;
        // Out-of-range values are still stored but no change is dispatched for them; this includes
        // NO_POSITION.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition, Boolean.TRUE);
        }
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public List<ListTemplateItem> getItems() {
        return items;
    }

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    public void updateItems(@NonNull List<ListTemplateItem> newItems,
                            @Nullable List<ItemView> newItemViews,
                            @Nullable MapTemplateModel.ViewMappings mappings) {
        // The diff has to be computed against the old contents before items is cleared, or there
        // would be nothing to compare against.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new FilterDiffCallback(items, newItems));
        items.clear();
        items.addAll(newItems);

        // Both hooks run before the updates are dispatched, because bind and view-type lookups
        // that the dispatch triggers read their state.
        populateItemViews(newItemViews);
        applyViewMappings(mappings);

        result.dispatchUpdatesTo(this);
        // This runs after dispatch, so the listener receives positions that are valid in the new
        // list.
        selectDefaultItem();
    }
}
