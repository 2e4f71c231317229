/*
 * Displays a list of AlpNavigationModel rows followed by one footer row that shows the current
 * query text, using ListAdapter with a DiffUtil callback for list updates. Item count, view type
 * and getItem all reserve the last position for the footer: with four models there are five
 * positions, where 0 to 3 are items of type 0 and 4 is the footer of type 1. setQuery refreshes
 * only that footer, and createSpanSizeLookup lets the footer fill a whole grid row. Clicks on item
 * rows go to a listener set through setListener.
 */
package app.activitystream.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemBinding2;
import app.binding2.TitledImageRowBinding;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;
import timber.log.Timber;

public class NavigationAdapter extends ListAdapter<AlpNavigationModel, RecyclerView.ViewHolder> {

    /**
     * Items count as the same only when the old one has a non-null id equal to the new id, so
     * models without an id are never matched and are redrawn as a removal plus an insertion.
     * Contents are compared with equals.
     */
    private static final DiffUtil.ItemCallback<AlpNavigationModel> diffCallback = new DiffUtil.ItemCallback<AlpNavigationModel>() {
        @Override
        public boolean areItemsTheSame(AlpNavigationModel oldItem, AlpNavigationModel newItem) {
            return oldItem.getId() != null && oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(AlpNavigationModel oldItem, AlpNavigationModel newItem) {
            return oldItem != null && oldItem.equals(newItem);
        }
    };

    private java.util.function.Consumer<AlpNavigationModel> listener;

    private String query;

    @javax.inject.Inject
    protected NavigationAdapter() {
        super(diffCallback);
    }

    @Override
    protected AlpNavigationModel getItem(int position) {
        // Positions below the footer delegate to the list. The footer position, and any position
        // beyond it, returns null, so callers must not expect a model there.
        if (position < getItemCount() - 1)
            return super.getItem(position);
        return null;
    }

    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup(int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spanCount 3, each item takes one of three columns, and the footer, type 1,
                // takes all three.
                return getItemViewType(position) != 1 ? 1 : spanCount;
            }
        };
    }

    public void setQuery(String query) {
        // While the stored query is null, any call passes this check; otherwise an equal value
        // skips the refresh. Only the footer position is notified.
        if (this.query == null || !this.query.equals(query)) {
            this.query = query;
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setListener(java.util.function.Consumer<AlpNavigationModel> listener) {
        this.listener = listener;
    }

    // One extra position at the end holds the query footer.
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        AlpNavigationModel item = getItem(index);
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).bindModel(item);
            // The item is captured at bind time, but listener is read when the click happens, so a
            // listener set after binding still receives clicks. Exceptions the listener throws are
            // logged through Timber rather than propagated.
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    try {
                        listener.accept(item);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            });
        } else if (viewHolder instanceof TextViewHolder) {
            ((TextViewHolder) viewHolder).bindQuery(query);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 is the footer and is inflated from the titled image row layout; every other type
        // becomes a navigation item row.
        if (viewType == 1) {
            TitledImageRowBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.titledImageRow, parent, false);
            return new TextViewHolder(binding);
        } else {
            ItemBinding2 binding = DataBindingUtil.inflate(inflater, ResourceIds.navigationItemRow, parent, false);
            return new ItemViewHolder(binding);
        }
    }

    public static class TextViewHolder extends BindingViewHolder<TitledImageRowBinding> {

        public TextViewHolder(TitledImageRowBinding binding) {
            super(binding);
        }

        public void bindQuery(String query) {
            binding.setTitle(query);
        }

    }

    public static class ItemViewHolder extends BindingViewHolder<ItemBinding2> {

        public ItemViewHolder(ItemBinding2 binding) {
            super(binding);
        }

        public void bindModel(AlpNavigationModel model) {
            binding.setModel(model);
        }

    }
}
