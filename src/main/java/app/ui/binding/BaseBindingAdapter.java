/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and leaves filling
 * each row to subclasses through bindItem. onCreateViewHolder inflates the layout given to the
 * constructor and wraps the binding in a BindingViewHolder. onBindViewHolder looks up the item at
 * the position and passes it, together with that holder's binding, to bindItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<B>> {

    private final int layoutId;
    protected final List<T> items = new ArrayList<>();

    BaseBindingAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void bindItem(T item, B binding);

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        bindItem(items.get(position), holder.binding);
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself; passing true would
        // give the row a parent before RecyclerView adds it.
        B binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<T> items) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen. Null leaves the adapter empty, and notifyDataSetChanged redraws every row.
        this.items.clear();

        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final B binding;

        BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
