/*
 * Keeps snapshots of a ViewTracker's two weak-reference view lists: refresh copies
 * owner.ignoredViews into views and owner.trackedViews into otherViews. The snapshot shares the
 * WeakReference objects themselves, so a view collected after a refresh reads as null in both
 * places, while additions to or removals from the owner's lists show up only after the next
 * refresh.
 */
package com.zennetec.analytics.internal.utils;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Holds copies of a View Tracker's view lists. */
final class ViewRefCache {

    /**
     * Source of both lists; refresh reads its ignoredViews and trackedViews fields directly, with
     * no locking.
     */
    final ViewTracker owner;

    /**
     * Mirrors owner.ignoredViews as of the last refresh and starts empty; otherViews does the same
     * for owner.trackedViews.
     */
    @NonNull
    List<WeakReference<View>> views;

    @NonNull
    List<WeakReference<View>> otherViews;

    ViewRefCache(final @NonNull ViewTracker owner) {
        this.owner = owner;
        this.views = new ArrayList<>();
        this.otherViews = new ArrayList<>();
    }

    private void copyReferences(@NonNull List<WeakReference<View>> source,
                                @NonNull List<WeakReference<View>> dest) {

        // Clearing first makes each refresh a full replacement; without it repeated refreshes
        // would append duplicates.
        dest.clear();

        // adds the weak references themselves, not their referents.
        for (int i = 0; i < source.size(); i++) {
            dest.add(source.get(i));
        }
    }

    void refresh() {
        // copy lists from owner
        copyReferences(owner.ignoredViews, this.views);
        copyReferences(owner.trackedViews, this.otherViews);
    }
}
