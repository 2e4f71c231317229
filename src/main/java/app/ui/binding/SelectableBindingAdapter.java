/*
 * Binding adapter for rows that use the checkable item layout, working in one of two modes fixed
 * at construction. In checkable mode a row click toggles its checkbox, records the item in a set
 * of unchecked items and reports the change to an ItemCheckListener. Otherwise a row click is
 * forwarded to a SelectableItemClickListener. Keeping the unchecked items in a set lets a rebound
 * row get its state back.
 */
package app.ui.binding;

import app.resources2.ResourceIds;

import app.binding2.CheckableBinding;

import java.util.HashSet;
import java.util.Set;

public class SelectableBindingAdapter<T> extends BaseBindingAdapter<T, CheckableBinding> {
    private final boolean checkable;
    private SelectableItemClickListener<T> clickListener;
    private ItemCheckListener<T> checkListener;
    /**
     * Items are matched through equals and hashCode, so equal items share one checked state; the
     * set is not cleared anywhere, including by setItems.
     */
    private final Set<T> uncheckedItems = new HashSet<>();


    public SelectableBindingAdapter(boolean checkable) {
        super(ResourceIds.checkableItemLayout);
        this.checkable = checkable;
    }

    @Override
    protected void bindItem(T item, CheckableBinding binding) {
        bindCheckableItem(item, binding);
    }

    protected void bindCheckableItem(T item, CheckableBinding binding) {
        // The checked state starts out equal to the checkable flag, so in checkable mode every row
        // starts checked until the user unchecks it.
        binding.setChecked(checkable && !uncheckedItems.contains(item));

        if (checkable) {
            binding.getRoot().setOnClickListener(view -> {
                // Toggle the checkbox
                boolean newState = !binding.checkBox.isChecked();
                binding.checkBox.setChecked(newState);
                // For example, when a row bound as checked is clicked, newState is false, so the
                // item joins uncheckedItems and a later rebind shows the row unchecked.
                if (newState) {
                    uncheckedItems.remove(item);
                } else {
                    uncheckedItems.add(item);
                }

                // Notify the listener of the checkbox state change
                if (checkListener != null) {
                    checkListener.onCheckChanged(item, newState);
                }
            });
        }
        else {
            binding.getRoot().setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(item);
                }
            });
        }
    }

    public void setOnItemClickListener(SelectableItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemCheckListener(ItemCheckListener<T> checkListener) {
        this.checkListener = checkListener;
    }

    public interface SelectableItemClickListener<T> {
        void onClick(T item);
    }

    public interface ItemCheckListener<T> {
        void onCheckChanged(T item, boolean isChecked);
    }
}
