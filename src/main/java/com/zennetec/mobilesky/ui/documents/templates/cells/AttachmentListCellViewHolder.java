/*
 * Binds an attachment cell by giving its attachments to a nested RecyclerView driven by one
 * AttachmentAdapter, which is created with the holder and reused for every cell it binds.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import app.binding2.RecyclerCellBindingBase;

import app.model.ThemeColors;

import javax.inject.Provider;

public class AttachmentListCellViewHolder extends CellViewHolder<RecyclerCellBindingBase, AttachmentCell> {
    private final AttachmentAdapter adapter;
    private final boolean showNested;

    AttachmentListCellViewHolder(RecyclerCellBindingBase binding,
                                 DocumentCellsAdapter.ActionClickListener actionClickListener,
                                 Provider<ThemeColors> themeProvider,
                                 OfflineImageLoader imageLoader,
                                 boolean showNested) {
        // No cell click listener is passed to the base; attachment clicks go through the adapter's
        // ActionClickListener.
        super(binding, null, themeProvider);
        this.adapter = new AttachmentAdapter(actionClickListener, themeProvider, imageLoader);
        this.showNested = showNested;
    }

    @Override
    protected void bindValues(AttachmentCell cell, RecyclerCellBindingBase binding) {
        ThemeColors themeColors = themeProvider.get();
        binding.setItem(themeColors);
        binding.captionText.setTextColor(themeColors.getHeaderTextColor());
        binding.rootLayout.setBackgroundColor(themeColors.getHeaderBackgroundColor());
        adapter.setCell(cell);

        // Only when there are attachments and showNested is true does the list get the adapter,
        // lose nested scrolling and hide rootLayout; otherwise rootLayout is shown and the list is
        // not given the adapter.
        if (adapter.getItemCount() != 0 && showNested) {
            binding.attachmentList.setNestedScrollingEnabled(false);
            binding.rootLayout.setVisibility(View.GONE);
            binding.attachmentList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
