/*
 * Binds an image cell into an optional title and a logo view loaded from the cell's image URL.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.text.TextUtils;
import android.view.View;

import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;

import app.binding2.CornerCloudBinding2;

import app.model.ThemeColors;

import javax.inject.Provider;

public class ImageCellViewHolder extends CellViewHolder<CornerCloudBinding2, ImageCell> {
    ImageCellViewHolder(CornerCloudBinding2 binding, CellClickListener listener, Provider<ThemeColors> themeProvider) {
        super(binding, listener, themeProvider);
    }

    @Override
    protected void bindValues(ImageCell cell, CornerCloudBinding2 binding) {
        binding.title.setTextColor(themeProvider.get().getNegativeButtonTextColor());

        // A null or empty title is hidden so it takes no space; otherwise it is set and made
        // visible, which undoes a hide from an earlier bind of the recycled view.
        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setText(cell.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }

        binding.logo.setImageModel(cell.getImageUrl());
    }
}
