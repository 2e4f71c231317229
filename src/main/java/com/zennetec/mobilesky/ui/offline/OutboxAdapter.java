/*
 * Shows outbox items in a RecyclerView through ListAdapter, which diffs each submitted list with
 * diffCallback. Each row is inflated with data binding, gets its item and the shared theme-colors
 * LiveData, and shows its date in short date-time form. A header with Delete and Resolve buttons
 * appears only for items needing resolution (both buttons) or with a sync error (Delete only).
 * Button taps go to the OutboxActionListener captured when a holder is created, so
 * setActionListener must be called before rows are built.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.lang.R;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.SyncStatus;

import app.resources2.ResourceIds;

import app.binding2.BaseOutboxBinding;

import java.text.DateFormat;
import java.util.Locale;

import app.model.ThemeColors;

public class OutboxAdapter extends ListAdapter<OutboxItem, OutboxAdapter.OutboxViewHolder> {
    /**
     * Items count as the same row only when date, label and sync status all match, so a status
     * change makes DiffUtil remove the old row and insert a new one instead of updating it in
     * place; contents compare with equals.
     */
    private static final DiffUtil.ItemCallback<OutboxItem> diffCallback = new DiffUtil.ItemCallback<OutboxItem>() {
        @Override
        public boolean areItemsTheSame(OutboxItem oldItem, OutboxItem newItem) {
            return oldItem.getDate().equals(newItem.getDate()) &&
                    oldItem.getLabel().equals(newItem.getLabel()) &&
                    oldItem.getSyncStatus().equals(newItem.getSyncStatus());
        }

        @Override
        public boolean areContentsTheSame(OutboxItem oldItem, OutboxItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    static class OutboxViewHolder extends RecyclerView.ViewHolder {
        private final OutboxActionListener listener;
        private final BaseOutboxBinding binding;
        /**
         * Created per holder with short date and time in the device's default locale, fixed when
         * the holder is created.
         */
        private final DateFormat dateFormat = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());

        OutboxViewHolder(@NonNull BaseOutboxBinding binding, OutboxActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Sets both button labels every time but shows Resolve only when error is true; Delete
         * stays visible whenever the header is shown.
         */
        private void bindButtons(Context context, OutboxItem item, boolean error) {
            binding.footerOne.button.setText(context.getString(R.string.common_delete));
            binding.footerTwo.button.setText(context.getString(com.zennetec.mobilesky.R.string.settings_resolve_sync_error));
            binding.footerTwo.button.setVisibility(error ? View.VISIBLE : View.GONE);

            binding.header.setVisibility(View.VISIBLE);
            // The item is captured at each bind, so a recycled holder reports the item it
            // currently shows; a null listener makes taps do nothing.
            binding.footerOne.button.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDeleteClicked(item);
                }
            });

            binding.footerTwo.button.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onResolveClicked(item);
                }
            });
        }

        /**
         * Every branch sets the header's visibility, which recycled holders need so a header from
         * a previous item does not stay visible.
         */
        public void bind(OutboxItem pd, LiveData<ThemeColors> themeColors) {
            Context context = binding.getRoot().getContext();

            binding.setItem(pd);
            binding.setData(themeColors);

            binding.subtitle.setText(dateFormat.format(pd.getDate()));

            if (pd.needsResolution()) {
                // item needs resolving: offer resolve and delete
                bindButtons(context, pd, true);
            } else if (pd.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                // allow user to delete any errored upsync
                bindButtons(context, pd, false);
            } else {
                // Items that are neither awaiting resolution nor in sync error hide the header and
                // its buttons.
                binding.header.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The same LiveData instance is given to every row.
     */
    private final LiveData<ThemeColors> stateLiveData;
    /**
     * Read only in onCreateViewHolder, so a later change does not reach existing holders.
     */
    private OutboxActionListener listener;

    @javax.inject.Inject
    OutboxAdapter(LiveData<ThemeColors> state) {
        super(diffCallback);
        stateLiveData = state;
    }

    @Override
    public void onBindViewHolder(@NonNull OutboxViewHolder holder, int position) {
        OutboxItem pd = getItem(position);

        holder.bind(pd, stateLiveData);
    }

    @NonNull
    @Override
    public OutboxViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        BaseOutboxBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds.OUTBOX_ITEM_LAYOUT, parent, false);

        return new OutboxViewHolder(b, listener);
    }

    /**
     * Affects only holders created after this call.
     */
    public void setActionListener(OutboxActionListener actionListener) {
        listener = actionListener;
    }

    /**
     * Receives taps from the row header buttons, each carrying the row's current item.
     */
    public interface OutboxActionListener {
        void onResolveClicked(OutboxItem item);

        void onDeleteClicked(OutboxItem item);
    }
}
