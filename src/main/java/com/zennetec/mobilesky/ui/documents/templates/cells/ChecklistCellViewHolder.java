/*
 * Renders a checklist cell as one inflated row per item inside a container and reports each
 * checkbox change to a ChecklistChangeListener. A user change updates the item, the cell's
 * timestamp and its fulfilled flag directly on the model. Row views are kept and reused while the
 * item count stays the same.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding2.ChecklistItemBinding;
import app.binding2.LinearLayoutBinding;
import app.model.ThemeColors;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources2.ResourceIds;

public class ChecklistCellViewHolder extends CellViewHolder<LinearLayoutBinding, ChecklistCell> {


    /**
     * Checklist callbacks go here; the base listener is passed as null, so the base class wires no
     * click or long-click handlers.
     */
    private final DocumentCellsAdapter.ChecklistChangeListener listener;
    /**
     * Row bindings in item order; their count is what bindValues compares with the item count.
     */
    private List<ChecklistItemBinding> checkboxes = Collections.emptyList();

    // Tracks whether the user has interacted with the checkboxes; once they have,
    // the items of the same cell are not rebound and the checkbox listeners are not reset
    private boolean needsRebind = true;
    /**
     * Compared by reference, not equality, to decide whether a bind can be skipped.
     */
    private ChecklistCell boundCell;

    ChecklistCellViewHolder(LinearLayoutBinding binding, DocumentCellsAdapter.ChecklistChangeListener listener,
                            javax.inject.Provider<ThemeColors> themeProvider) {
        super(binding, null, themeProvider);
        this.listener = listener;

    }

    /**
     * Loops over the rows and reads items at the same positions, so items must have at least as
     * many entries as there are rows; bindValues keeps the two sizes equal.
     */
    private void bindItems(List<ChecklistCell.Item> items, ChecklistCell cell) {
        for (int j = 0; j < checkboxes.size(); j++) {
            ChecklistCell.Item item = items.get(j);
            final ChecklistItemBinding checkboxBinding = checkboxes.get(j);
            checkboxBinding.setState(themeProvider.get());
            // Clear the listener so binding the item is not counted as user interaction
            checkboxBinding.checkBox.setOnCheckedChangeListener(null);
            checkboxBinding.setItem(item);
            checkboxBinding.executePendingBindings();

            // Fulfilled is recomputed from the on-screen state of every row; an item that may not
            // change is set back to its stored state, and the listener is told either way.
            checkboxBinding.checkBox.setOnCheckedChangeListener((checkbox, isChecked) -> {
                if (item.isAllowChangeState()) {
                    item.setChecked(isChecked);
                    cell.setTimestamp(System.currentTimeMillis());
                    cell.setFulfilled(org.apache.commons.collections4.IterableUtils.matchesAll(checkboxes, item1 -> item1.checkBox.isChecked()));
                } else {
                    checkboxBinding.checkBox.setChecked(item.isChecked());
                }
                listener.onChecklistChanged(cell, item.getId(), isChecked, item.isAllowChangeState());
                needsRebind = false;
            });

            if (j == checkboxes.size() - 1) {
                // Hide divider for the last element
                checkboxBinding.divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Discards all previous rows; attachToRoot true adds each new row to the container in item
     * order.
     */
    private void inflateItems(List<ChecklistCell.Item> items, LinearLayoutBinding binding) {
        binding.container.removeAllViews();
        checkboxes = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(binding.container.getContext());
        for (ChecklistCell.Item item : items) {
            ChecklistItemBinding checkboxBinding = DataBindingUtil.inflate(layoutInflater,
                    ResourceIds.checklist_item, binding.container,
                    true);
            checkboxes.add(checkboxBinding);
        }
    }

    @Override
    protected void bindValues(ChecklistCell cell, LinearLayoutBinding binding) {

        if (!needsRebind && cell == boundCell) {
            return;
        }
        boundCell = cell;

        List<ChecklistCell.Item> items = cell.getItems();
        // Four existing rows and a new cell with four items reuse the rows, while five items
        // rebuild all of them.
        if (checkboxes.size() != items.size()) {
            inflateItems(items, binding);
        }
        bindItems(items, cell);
    }
}
