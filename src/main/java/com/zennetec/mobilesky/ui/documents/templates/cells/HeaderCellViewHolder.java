/*
 * Shows a document header inside an SG view container; the header is drawn through bindHeader, not
 * through the cell binding.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;

import binding.ContainerLayoutBinding;

import app.model.ThemeColors;

import app.theme2.ThemeColorKey;

import javax.inject.Provider;

public class HeaderCellViewHolder extends CellViewHolder<ContainerLayoutBinding, Cell> {
    private final RootSGViewContainer container;

    HeaderCellViewHolder(RootSGViewContainer container, ContainerLayoutBinding binding, Provider<ThemeColors> themeProvider) {
        super(binding, null, themeProvider);
        this.container = container;
    }

    @Override
    protected void bindValues(Cell cell, ContainerLayoutBinding binding) {
        // No Op
    }

    public void bindHeader(Header header) {
        // The theme is turned into a hex colour map for the container, and the offline indicator
        // then follows the header's own modified-offline flag.
        container.applyDecoration(header, ThemeColorKey.Companion.toHexMapFromProvider(themeProvider));
        updateOfflineIndicator(header.isModifiedOffline());
    }
}
