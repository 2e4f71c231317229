package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.filters.callbacks.FilterActions;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

/**
 * Base filter fragment. Passes filter events on to the parent {@link ItemStreamDocumentFragment}
 * and, when the hosting activity handles filters, to that activity.
 */
public abstract class BasicFilterFragment extends SafeArgsDaggerFragment {
    private ItemStreamDocumentFragment itemStreamFragment;
    private CellFilter filter;

    /**
     * Returns null when the activity is absent or does not implement FilterActions, so callers
     * must check before use.
     */
    @Nullable
    private FilterActions getFilterHost() {
        if (getActivity() instanceof FilterActions) {
            return (FilterActions)getActivity();
        } else {
            return null;
        }
    }

    /**
     * Asks the parent item stream to refresh
     */
    public void refreshItems() {
        if (itemStreamFragment != null) {
            itemStreamFragment.refreshItems();
        }
    }

    /**
     * Stores the filter and passes it to the parent item stream
     * @param filter the filter selected
     */
    public void setFilter(CellFilter filter) {
        this.filter = filter;
        if (itemStreamFragment != null) {
            itemStreamFragment.applyCellFilterSelection(filter);
        }
    }

    /**
     * Sets the filters mode
     * @param mode the mode to use
     */
    public void setFilterMode(FilterMode mode) {
        if (itemStreamFragment != null) {
            itemStreamFragment.setFilterModeSelection(mode);
        }
    }


    /**
     * Asks the parent item stream to reset its filters
     */
    public void resetFilters() {
        if (itemStreamFragment != null) {
            itemStreamFragment.onResetFilters();
        }
    }

    /**
     * Stores the filter, applies it on the parent item stream and passes it to the host activity
     * @param ignoreFilter the filter to apply
     */
    public void applyFilter(CellFilter ignoreFilter) {
        filter = ignoreFilter;
        if (itemStreamFragment != null) {
            itemStreamFragment.applyCellFilterSelection(ignoreFilter);
        }
        // The host is looked up again here because the activity can change between attach and this
        // call; a null filter is never passed to the host.
        if (getFilterHost() != null && ignoreFilter != null) {
            getFilterHost().removeFilter(ignoreFilter);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the hosting activity handles filters and a filter is already stored, the filter goes
        // to the activity and the method returns early, so itemStreamFragment is not assigned on
        // this attach.
        if (getFilterHost() != null && filter != null) {
            getFilterHost().removeFilter(filter);
            return;
        }
        // The parent is kept only when it is an ItemStreamDocumentFragment; otherwise every
        // forwarding method here does nothing.
        if (getParentFragment() != null && getParentFragment() instanceof ItemStreamDocumentFragment) {
            itemStreamFragment = (ItemStreamDocumentFragment)getParentFragment();
        }
    }
}
