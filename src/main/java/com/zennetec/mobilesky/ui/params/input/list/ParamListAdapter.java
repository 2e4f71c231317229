package com.zennetec.mobilesky.ui.params.input.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.lang.R;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.utils.AccessibilityUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ResourceIds;

import app.binding2.CheckableRowBindingBase;
import app.binding2.EmptyItemBinding;
import app.binding2.RadioItemBinding3;

import app.model.ThemeColors;

import diff.FilterDiffCallback;

/**
 * Backs a parameter list with one row per item, shown as radio buttons or, in compact mode, as
 * checkboxes. Callers hear about checks through OnSelectionListener.
 */
public class ParamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only copy of the rows the adapter binds. It is changed only in setItems, so the diff
     * dispatched there always matches what getItemCount reports.
     */
    private final List<SelectedParamListItem> items = new ArrayList<>();
    private final boolean compactMode;
    private ParamListAdapter.OnSelectionListener listener;
    private final LiveData<ThemeColors> stateLiveData;

    /**
     * Constructor for the ParamListAdapter
     *
     * @param stateLiveData updated state to apply to the adapter
     * @param compactMode set to true to show the items with checkboxes instead of radio buttons
     */
    ParamListAdapter(LiveData<ThemeColors> stateLiveData,
                     boolean compactMode) {
        this.stateLiveData = stateLiveData;
        this.compactMode = compactMode;
    }

    /**
     * Announces to accessibility services whether results are available.
     * @param context - context used to check the accessibility status and read the messages
     * @param hasMessageResult - true to count one extra result for the message box of the list.
     */
    public void announceResults(Context context, boolean hasMessageResult) {

        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            // Counts the extra message row so that a list with no items but a message box is still
            // announced as having results.
            boolean showEmptyMessage = getItemCount() + (hasMessageResult ? 1 : 0) > 0;
            String message = showEmptyMessage ?
                    context.getString(R.string.common_results_available) :
                    context.getString(com.zennetec.mobilesky.R.string.documents_showing_no_results);

            AccessibilityUtils.announce(context, message);
        }
    }

    /**
     * Returns the position of the first selected item.
     *
     * @return the position of the first selected item or -1 if no items are selected
     */
    public int findSelectedPosition() {
        // Scans in list order, so with several selected items in checkbox mode the lowest index
        // wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets the listener that can receive events when a selection changed of an item.
     *
     * @param listener - OnSelectionListener
     */
    void setListener(ParamListAdapter.OnSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 3: empty item, 2: checkbox item, 1: radio item
        if (items.size() == 0) {
            return 3;
        }
        else {
            return compactMode ? 2 : 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // No guard for empty items here; binding relies on getItemCount never exposing a position
        // past items.size().
        SelectedParamListItem item = items.get(position);

        // EmptyViewHolder falls through both checks and gets no item or listener.
        if (holder instanceof ParamListAdapter.RadioViewHolder) {
            ((RadioViewHolder) holder).bind(item, listener);
        }
        else if (holder instanceof ParamListAdapter.CheckboxViewHolder) {
            ((CheckboxViewHolder) holder).bind(item, listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // empty view holder:
        if (viewType == 3) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            EmptyItemBinding binding = DataBindingUtil.inflate(inflater,
                            ResourceIds.fragment_parameters_list_item_empty,
                            parent,
                            false);
            return new EmptyViewHolder(binding, stateLiveData);
        }
        else if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            RadioItemBinding3 binding = DataBindingUtil.inflate(inflater,
                            ResourceIds.fragment_parameters_single_select_list_item,
                            parent,
                            false);
            return new RadioViewHolder(binding, stateLiveData);
        }
        else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            CheckableRowBindingBase binding = DataBindingUtil.inflate(inflater,
                            ResourceIds.fragment_parameters_list_item,
                            parent,
                            false);
            return new CheckboxViewHolder(binding, stateLiveData);
        }
    }

    /**
     * Updates the items in the list by comparing with the existing items
     *  and update the UI view elements.
     *
     * @param newItems the new incoming list items
     */
    public void setItems(List<SelectedParamListItem> newItems) {
        // update the UI list items by comparing with the existing items
        FilterDiffCallback callback = new FilterDiffCallback(items, newItems);
        // The diff must be computed before items is cleared, because the callback holds the old
        // list and would otherwise compare against the new contents.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        items.clear();
        // A null list empties the adapter rather than failing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Dispatching after the swap lets RecyclerView animate from the old rows to the new ones.
        result.dispatchUpdatesTo(this);
    }

    /**
     * Single-select row. It reports only the transition to checked, so switching items never sends
     * an unchecked event.
     */
    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        private final RadioItemBinding3 binding;
        private final LiveData<ThemeColors> stateLiveData;

        RadioViewHolder(RadioItemBinding3 binding,
                               LiveData<ThemeColors> stateLiveData) {
            super(binding.getRoot());
            this.binding = binding;
            this.stateLiveData = stateLiveData;
            binding.setStateLiveData(stateLiveData);
        }

        /**
         * The listener is cleared before setChecked so that restoring a recycled row's state does
         * not fire a selection event for the old or new item.
         */
        public void bind(final SelectedParamListItem item, final ParamListAdapter.OnSelectionListener listener) {
            binding.setItem(item);
            binding.setStateLiveData(stateLiveData);

            // first detach the listener:
            binding.radioButton.setOnCheckedChangeListener(null);

            // set the checked status:
            binding.radioButton.setChecked(item.isSelected());

            // attach the listener again:
            binding.radioButton.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (listener != null && checked) {
                    listener.onItemChecked(item, true);
                }
            });
            // we'll also add a regular click listener to the parent element, which will trigger the above
            binding.getRoot().setOnClickListener(v -> binding.radioButton.setChecked(true));
        }
    }

    /**
     * Multi-select row that reports both checking and unchecking.
     */
    public static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        private final CheckableRowBindingBase binding;
        private final LiveData<ThemeColors> stateLiveData;

        CheckboxViewHolder(CheckableRowBindingBase binding,
                                  LiveData<ThemeColors> stateLiveData) {
            super(binding.getRoot());
            this.binding = binding;
            this.stateLiveData = stateLiveData;
            binding.setTheme(stateLiveData);
        }

        public void bind(final SelectedParamListItem item, final ParamListAdapter.OnSelectionListener listener) {
            binding.setItem(item);
            binding.setTheme(stateLiveData);
            // first detach the listener:
            binding.checkBox.setOnCheckedChangeListener(null);

            // set the checked status:
            binding.checkBox.setChecked(item.isSelected());

            // attach the listener again:
            binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Checking also calls onSelectionChanged with closeTopScreen set; unchecking never
                // does.
                if (listener != null) {
                    listener.onItemChecked(item, isChecked);
                    if (isChecked) {
                        listener.onSelectionChanged(false, true);
                    }
                }
            });
            // we'll also add a regular click listener to the parent element, which will trigger the above
            binding.getRoot().setOnClickListener(v -> {
                // negate the checked state (to cater for both checking and unchecking)
                boolean isChecked = !binding.checkBox.isChecked();
                binding.checkBox.setChecked(isChecked);
            });
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final EmptyItemBinding binding;
        private final LiveData<ThemeColors> stateLiveData;

        public EmptyViewHolder(EmptyItemBinding binding,
                               LiveData<ThemeColors> stateLiveData) {
            super(binding.getRoot());
            this.binding = binding;
            this.stateLiveData = stateLiveData;
            this.binding.setStateLiveData(this.stateLiveData);
        }
    }

    /**
     * Interface to receive events when a checked status of an item changes
     */
    public interface OnSelectionListener {
        /**
         * Invoked when an item was checked or unchecked.
         *
         * @param item - the associated item
         * @param isChecked - whether the item has been checked or unchecked
         */
        void onItemChecked(ParamListItem item, boolean isChecked);

        /**
         * Called when the selection of the item list was changed.
         */
        void onSelectionChanged(boolean saveAndReturn, boolean closeTopScreen);
    }
}
