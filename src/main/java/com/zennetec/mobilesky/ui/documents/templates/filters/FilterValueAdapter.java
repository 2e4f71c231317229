/*
 * Shows a filter's values in a RecyclerView as a list of check boxes, with a header row at
 * position 0 and one row for each value after it. setItems copies the values and the selection
 * into the adapter and posts a refresh. onBindViewHolder picks a BehaviorType from the backend
 * filter and sort flags and hands the counts to the view holder, which decides each row's check
 * state, label and spoken description. Every toggle goes to the single FilterValueListener, and
 * the header row reports a null pair. Header and value rows share one check box layout and the
 * theme LiveData.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.parcelable.Pair;
import app.binding2.CheckBoxBindingBase;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class FilterValueAdapter extends RecyclerView.Adapter<FilterValueAdapter.FilterValueViewHolder> {

    /**
     * Rows shown after the header, in display order; row position p binds allValues.get(p - 1).
     */
    private final List<Pair> allValues = new ArrayList<>();
    /**
     * Currently selected values; a row counts as selected when this list contains its pair by
     * equals.
     */
    private final List<Pair> selectedValues = new ArrayList<>();

    @NonNull
    private final String filterKey;
    private final boolean backendFilter;
    private final boolean backendSort;
    /**
     * Only the backend behaviors read this: a value row is shown checked only while the selection
     * count is at most this limit.
     */
    private final int maxSelectable;
    private boolean searchActive = false;
    private FilterValueListener listener;
    /**
     * Starts true; when false the header row is bound with no size, but it still counts in
     * getItemCount and positions.
     */
    private boolean headerVisible = true;

    @NonNull
    private final LiveData<ThemeColors> themeLiveData;


    /**
     * Chooses how the header label and check states are worked out; a backend filter treats an
     * empty selection as "no restriction", while a local filter treats a full selection that way.
     */
    private enum BehaviorType {
        BACKEND_FILTER_BEHAVIOR,
        BACKEND_SORT_BEHAVIOR,
        LOCAL_FILTER_BEHAVIOR;

        public boolean isSelectable(boolean isChecked, int maxSelectable, int selectedValueCount) {
            switch (this) {
                case BACKEND_FILTER_BEHAVIOR:
                case BACKEND_SORT_BEHAVIOR:
                    // With maxSelectable 3 and 4 selected values, a selected row is still drawn
                    // unchecked.
                    return isChecked && selectedValueCount <= maxSelectable;
                case LOCAL_FILTER_BEHAVIOR:
                default:
                    return isChecked;
            }
        }

        public boolean isChecked(boolean headerVisible, boolean backendFilter, int allValueCount, int selectedValueCount) {
            switch (this) {
                case BACKEND_FILTER_BEHAVIOR:
                case BACKEND_SORT_BEHAVIOR:
                    // For backend behaviors the header is checked only while nothing is selected.
                    return selectedValueCount == 0;
                case LOCAL_FILTER_BEHAVIOR:
                default:
                    // For a local filter the header is checked only when every value is selected,
                    // for example 5 of 5.
                    return allValueCount == selectedValueCount;
            }
        }

        public int getLabelRes() {
            switch (this) {
                case BACKEND_FILTER_BEHAVIOR:
                    return com.zennetec.lang.R.string.common_any;
                case BACKEND_SORT_BEHAVIOR:
                    return com.zennetec.lang.R.string.common_default;
                case LOCAL_FILTER_BEHAVIOR:
                default:
                    return com.zennetec.lang.R.string.common_all;
            }
        }

        /**
         * backendSort only matters when backendFilter is true; a local filter always gets
         * LOCAL_FILTER_BEHAVIOR.
         */
        private static BehaviorType resolve(boolean backendFilter, boolean backendSort) {
            if (backendFilter) {
                return backendSort ? BACKEND_SORT_BEHAVIOR : BACKEND_FILTER_BEHAVIOR;
            }
            return LOCAL_FILTER_BEHAVIOR;
        }
    }

    public FilterValueAdapter(
        @NonNull final LiveData<ThemeColors> themeLiveData,
        @NonNull String filterKey,
        boolean backendFilter,
        boolean backendSort,
        int maxSelectable
    ) {
        this.themeLiveData = themeLiveData;
        this.filterKey = filterKey;
        this.backendFilter = backendFilter;
        this.backendSort = backendSort;
        this.maxSelectable = maxSelectable;
    }

    /**
     * Returns the first pair whose second part is null or empty, or null when there is none;
     * setItems uses it to move that value to the top.
     */
    @Nullable
    private Pair findEmptyPair(List<Pair> values) {
        for (Pair value : values) {
            if (TextUtils.isEmpty(value.getSecond())) {
                return value;
            }
        }
        return null;
    }

    public void announceResultCount(Context context) {
        // Announces nothing unless accessibility is on.
        AccessibilityManager a11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (a11yManager.isEnabled()) {
            // getItemCount includes the header row, which is not a result, so it is always
            // subtracted: 5 values give 5 results.
            int numberOfItems = getItemCount() - 1;
            // Zero values use the separate no-results string instead of a formatted count of 0.
            String count = numberOfItems > 0
                ? LocaleStringFormatter.INSTANCE.getStringFromContext(context, R.string.documents_search_results_count, numberOfItems)
                : context.getString(R.string.documents_showing_no_results);

            AccessibilityUtils.announce(context, count);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FilterValueViewHolder holder, int position) {
        BehaviorType behaviorType = BehaviorType.resolve(backendFilter, backendSort);

        switch (getItemViewType(position)) {
            case 0: {
                holder.bindHeader(headerVisible, backendFilter, allValues.size(), selectedValues.size(), behaviorType, listener, backendSort);
                break;
            }
            case 1: {
                // Position 0 is the header, so value rows are shifted by one: position 3 binds
                // allValues index 2.
                int index = position - 1;
                Pair itemPair = allValues.get(index);

                holder.bindItem(filterKey, itemPair, backendFilter, maxSelectable, allValues.size(),
                    selectedValues.size(), selectedValues.contains(itemPair),
                    behaviorType, listener, backendSort, position, headerVisible
                );
                break;
            }
        }
    }

    @NonNull
    @Override
    public FilterValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // One layout serves both view types; bindHeader and bindItem set up the same check box in
        // different ways.
        CheckBoxBindingBase checkBoxBindingBase = DataBindingUtil.inflate(layoutInflater, ResourceIds.filterValueItem, parent, false);

        return new FilterValueViewHolder(checkBoxBindingBase, themeLiveData);
    }

    public void setSearchActive(boolean isSearching) {
        searchActive = isSearching;
    }

    @Override
    public int getItemCount() {
        return allValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header row and 1 is a value row; onBindViewHolder switches on these
        // two numbers.
        return position == 0 ? 0 : 1;
    }

    public void setListener(FilterValueListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next bind of the header and value rows, because both read it then.
     */
    public void setHeaderVisible(boolean listHeaderVisible) {
        headerVisible = listHeaderVisible;
    }

    /**
     * Replaces the adapter's data; a value with an empty second part is moved to the top.
     */
    public void setItems(List<Pair> all, List<Pair> selected) {
        // Both lists are emptied first, so a null argument leaves its list empty rather than
        // unchanged.
        allValues.clear();
        selectedValues.clear();

        if (all != null) {
            // Rearranges the caller's own list: [A, B, E] with E's second part empty becomes [E,
            // A, B]. Only the first such pair is moved.
            Pair builtInSort = findEmptyPair(all);
            if (builtInSort != null) {
                all.remove(builtInSort);
                all.add(0, builtInSort);
            }
            allValues.addAll(all);
        }

        if (selected != null) {
            selectedValues.addAll(selected);
        }

        // Defer dispatching to RV
        (new Handler(Looper.getMainLooper())).post(this::notifyDataSetChanged);
    }

    public static class FilterValueViewHolder extends RecyclerView.ViewHolder {
        private final CheckBoxBindingBase binding;

        @NonNull
        private final LiveData<ThemeColors> uiState;

        public FilterValueViewHolder(final CheckBoxBindingBase binding, final LiveData<ThemeColors> uiState) {
            super(binding.getRoot());
            this.binding = binding;
            this.uiState = uiState;
        }

        private void bindItem(
            String key, Pair valuePair, boolean backendFilter, int maxSelectable, int valueCount,
            int selectedValueCount, boolean isSelected, BehaviorType behaviorType,
            FilterValueListener listener, boolean backendSort, int position, boolean headerVisible
        ) {
            String itemText = valuePair.getFirst();
            // The first text can end in "^" plus a flag: for "Name^true" sepIndex is 4 and
            // selected is true. Without a "^", sepIndex is -1 and the whole text is parsed, which
            // gives false unless the text is "true".
            int sepIndex = itemText.lastIndexOf("^");
            boolean selected = Boolean.parseBoolean(itemText.substring(sepIndex + 1));

            CheckBox checkBox = binding.checkBox;
            // Binding variables; setSelectable gets the sort flag, and setChecked gets the flag
            // parsed from the text, not the selection list.
            binding.setSelectable(backendSort);
            binding.setChecked(selected);
            // Drops the recycled holder's old listener before the check box is set below, so the
            // state set during binding is not reported as a user change.
            checkBox.setOnCheckedChangeListener(null);
            binding.setViewModelData(uiState);

            if (TextUtils.isEmpty(valuePair.getFirst())) {
                checkBox.setText(R.string.legacy_none_value);
            } else {
                // In sort mode the "^flag" suffix is cut off for display; otherwise the full text
                // is shown.
                String name = backendSort ? itemText.substring(0, sepIndex) : itemText;
                checkBox.setText(name);
            }

            // The visible check state comes from the selection list and BehaviorType, so it can
            // differ from the flag parsed above.
            checkBox.setChecked(behaviorType.isSelectable(isSelected, maxSelectable, selectedValueCount));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Reports this row's pair and the filter key; a null listener makes toggles do
                // nothing.
                if (buttonView != null && listener != null) {
                    listener.onFilterChanged(key, valuePair, isChecked, backendFilter);
                }
            });

            // The list size read out is the number of values shown, and the position and size
            // count the header only when it is shown.
            int size = headerVisible ? valueCount + 1 : valueCount;
            String itemTextToRead = valuePair.getFirst();
            Context context = binding.getRoot().getContext();
            // With the header shown, the first value (position 1) of 5 is read as item 2 of 6;
            // with it hidden, as item 1 of 5.
            itemTextToRead = itemTextToRead + LocaleStringFormatter.INSTANCE.getStringFromContext(context, R.string.documents__accessibility_item_in_list, headerVisible ? position + 1 : position, size);

            checkBox.setContentDescription(itemTextToRead);
        }

        private void bindHeader(
            boolean headerVisible, boolean backendFilter, int allValuesSize,
            int selectedValuesSize, BehaviorType labelRes,
            FilterValueListener listener, boolean backendSort
        ) {
            CheckBox checkBox = binding.checkBox;
            binding.setViewModelData(uiState);
            // Hiding needs both GONE and zero-size LinearLayout params so the header row takes no
            // space in the list.
            binding.getRoot().setVisibility(headerVisible ? View.VISIBLE : View.GONE);
            binding.getRoot().setLayoutParams(headerVisible ?
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) :
                    new LinearLayout.LayoutParams(0, 0));

            checkBox.setText(labelRes.getLabelRes());
            Context context = binding.getRoot().getContext();
            // The check state comes only from BehaviorType, for example checked for a backend
            // filter with an empty selection.
            checkBox.setChecked(labelRes.isChecked(headerVisible, backendFilter, allValuesSize, selectedValuesSize));
            // A checked header cannot be tapped, so it can only be turned off by selecting values,
            // never by unchecking it directly.
            checkBox.setClickable(!checkBox.isChecked());

            checkBox.setOnCheckedChangeListener((checkValue, isChecked) -> {
                // A change is reported if the user pressed the box, or if TalkBack is off and the
                // box ends up checked.
                boolean saveTap = !AccessibilityUtils.isTalkBackEnabled(context) && checkValue.isChecked();
                if ((checkValue.isPressed() || saveTap) && listener != null) {
                    // The header sends a null pair with the key "Default" in sort mode and "All"
                    // otherwise; FilterValueViewModel checks for the "All" key.
                    String key = backendSort ? "Default" : "All";
                    listener.onFilterChanged(key, null, isChecked, backendFilter);
                }
            });

            // The header is always read as item 1 of the value count plus one, whether or not it
            // is shown.
            String contentText = checkBox.getText().toString() +
                LocaleStringFormatter.INSTANCE.getStringFromResources(context.getResources(), R.string.documents__accessibility_item_in_list, 1, allValuesSize + 1);

            checkBox.setContentDescription(contentText);
        }
    }

    /**
     * Receives each toggle; valuePair is null when the header row changed.
     */
    public interface FilterValueListener {
        void onFilterChanged(String key, Pair valuePair, boolean isChecked, boolean backendFilter);
    }
}
