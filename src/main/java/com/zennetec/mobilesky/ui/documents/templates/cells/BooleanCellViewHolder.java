/*
 * Binds a boolean cell into a title, a subtitle holding the cell's text, and an optional action
 * icon, all coloured from the current theme.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;

import app.binding2.OfflineCloudBinding4;

import app.model.ThemeColors;

import javax.inject.Provider;

public class BooleanCellViewHolder extends CellViewHolder<OfflineCloudBinding4, BooleanCell> {
    BooleanCellViewHolder(OfflineCloudBinding4 binding, CellClickListener listener, Provider<ThemeColors> themeProvider) {
        super(binding, listener, themeProvider);
    }

    @Override
    protected void bindValues(BooleanCell cell, OfflineCloudBinding4 binding) {
        binding.titleView.setTextColor(themeProvider.get().getNegativeButtonTextColor());
        binding.subtitleView.setTextColor(themeProvider.get().getDialogTitleColor());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        if (TextUtils.isEmpty(cell.getTitle())) {
            binding.titleView.setVisibility(View.GONE);
        } else {
            binding.titleView.setText(cell.getTitle());
            binding.titleView.setVisibility(View.VISIBLE);
        }

        Context context = itemView.getContext();

        binding.subtitleView.setText(cell.getText(context));

        int colorWithoutAlpha = themeProvider.get().getPositiveButtonTextColor();
        // Alpha 51 of 255 gives the positive-button colour at 20% opacity for text highlights.
        binding.subtitleView.setHighlightColor(ColorUtils.setAlphaComponent(colorWithoutAlpha, 51));

        // Without a valid action the icon is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (cell.hasValidAction()) {
            binding.iconView.setImageDrawable(createActionIcon(cell));
            binding.iconView.setColorFilter(themeProvider.get().getPositiveButtonTextColor());
            binding.iconView.setContentDescription(context.getString(getActionIconRes(cell)));
            // The description is set, but the icon is excluded from accessibility, so screen
            // readers skip it.
            binding.iconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.INVISIBLE);
        }
    }
}
