/*
 * Displays the application list in a RecyclerView. The fragment hands over a full list of items,
 * and each row shows the app's name, its icon and a favorite toggle. Row taps and toggle changes
 * go to one listener. The offline manager is passed into every holder so that each bind can dim
 * rows for apps that cannot open while offline.
 */
package com.zennetec.mobilesky.ui.applist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ToggleRowBinding;
import app.resources2.OfflineModeManager;

import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    /**
     * Callbacks the fragment implements; both receive the bound application model rather than a
     * position.
     */
    public interface Listener {
        void onFavoriteChanged(ApplicationModel item, boolean isFavorite);
        void onItemClick(ApplicationModel item);
    }

    private Listener listener;
    /**
     * Owned list whose contents setItems replaces, so later structural changes to the caller's
     * list do not reach the adapter.
     */
    private final List<AppListItem> items = new ArrayList<>();
    private final OfflineModeManager offlineManager;

    AppsAdapter(OfflineModeManager offlineManager) {
        this.offlineManager = offlineManager;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                com.zennetec.mobilesky.R.layout.item_application,
                parent,
                false),
                offlineManager);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Null is treated as an empty list, and the whole dataset is redrawn on every call because no
     * diff is computed.
     */
    public void setItems(List<AppListItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private final ToggleRowBinding binding;
        private final OfflineModeManager offlineManager;

        private AppViewHolder(ToggleRowBinding binding, OfflineModeManager offlineManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.offlineManager = offlineManager;
        }

        public void bind(AppListItem item, Listener listener) {

            final ApplicationModel app = item.getModel();
            binding.appName.setText(app.getName());
            IconModel icon = app.getIconModel();
            // Apps with no icon model fall back to the default icon, so a recycled row never keeps
            // the previous app's icon.
            if (icon != null) {
                binding.appIcon.setIcon(icon.colorfulIcon());
            } else {
                binding.appIcon.setIcon(IconModel.legacyDefaultIcon());
            }

            // Attach a click listener to the entire row
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(app);
                }
            });

            // Attach a checked-change/favorite listener to the toggle
            binding.favoriteToggle.setOnCheckedChangeListener(null);
            // The listener must be cleared first; otherwise setChecked on a recycled row would
            // fire the previous binding's callback and change that app's favorite flag.
            binding.favoriteToggle.setChecked(item.getFavorite());
            binding.favoriteToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) {
                    listener.onFavoriteChanged(app, isChecked);
                }
            });

            // If offline, gray out the applications that don't support offline access
            itemView.setAlpha(offlineManager.isOffline() && !app.isOfflineSupported() ? 0.5f : 1f);
        }
    }
}
