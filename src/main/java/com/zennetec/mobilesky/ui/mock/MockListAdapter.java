/*
 * Shows SGV mocks in a RecyclerView. setItems copies the given mocks into an internal list and
 * redraws every row. onCreateViewHolder inflates a FrameLayout row, and onBindViewHolder renders
 * the mock at that position and wires its click and long-click callbacks. MockViewHolder builds a
 * fresh root SG view on each bind. Subclasses may override onCreateViewHolder to supply another
 * layout and layout-param type.
 */
package com.zennetec.mobilesky.ui.mock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColorsReader;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.mock.SgvMockData;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;

import java.util.ArrayList;
import java.util.List;

public class MockListAdapter extends RecyclerView.Adapter<MockListAdapter.MockViewHolder> {
    private final List<SgvMockData> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;

    @Override
    public void onBindViewHolder(@NonNull MockViewHolder holder, int position) {
        SgvMockData item = items.get(position);
        holder.bindMock(item);
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still receives clicks. With no listener set, the click is ignored.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(item);
                // Returning true consumes the long press. Returning false when no listener is set
                // leaves the press unhandled.
                return true;
            } else {
                return false;
            }
        });
    }

    @NonNull
    @Override
    public MockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FrameLayout container = (FrameLayout) inflater.inflate(ResourceIds.itemSgvMockList, parent, false);
        // Each holder captures analyticsProvider when it is created. setAnalyticsProvider must
        // therefore run before the RecyclerView first creates holders, because rows made earlier
        // keep the old value, which may be null.
        return new MockViewHolder(container, container, SGViewFactory.LayoutParamType.MATCH_WIDTH, analyticsProvider);
    }

    public void setAnalyticsProvider(javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setItems(List<SgvMockData> data) {
        // The caller's list is copied in, so later changes to that list don't reach the adapter
        // until setItems is called again.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(SgvMockData mock);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(SgvMockData mock);
    }

    public static class MockViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout container;
        private final SGViewFactory.LayoutParamType layoutSize;
        private final javax.inject.Provider<ThemeColors> sgvContextProvider;
        private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;


        public MockViewHolder(View itemView, FrameLayout container, SGViewFactory.LayoutParamType layoutParamType, javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider) {
            super(itemView);
            this.container = container;
            this.layoutSize = layoutParamType;
            // Theme colors are read anew from the row's context on every get() rather than kept in
            // the holder.
            this.sgvContextProvider = () -> new ThemeColorsReader(itemView.getContext()).read();
            this.analyticsProvider = analyticsProvider;
        }

        private void bindMock(SgvMockData mock) {
            RootSGViewContainer rootView = SGViewFactory.createRootViewWithLayoutType(
                    container.getContext(),
                    mock.getRootView(),
                    sgvContextProvider, false, true, false, layoutSize, analyticsProvider);
            rootView.applyDecoration(mock, null);
            // The old content is removed first, so after a recycled holder is rebound its
            // container holds only the newly built root view.
            container.removeAllViews();
            container.addView(rootView);
        }
    }
}
