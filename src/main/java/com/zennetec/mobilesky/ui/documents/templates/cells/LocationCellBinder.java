/*
 * Binds a cell with a title, an optional text value and, when the cell's action carries a
 * location, a map centred on that location. Title, value and highlight colors come from the theme.
 * Map setup and click handling happen only for location actions. For any other action the map
 * container is hidden and its click listener is removed.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.model.LatLng;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;
import com.zennetec.sdk.utils.AccessibilityUtils;

import app.binding2.BaseMapBinding;

import app.model.ThemeColors;

public class LocationCellBinder extends CellViewHolder<BaseMapBinding, Cell> {

    LocationCellBinder(final BaseMapBinding itemBinding,
        final CellClickListener listener, final javax.inject.Provider<ThemeColors> themeProvider) {
        super(itemBinding, listener, themeProvider);
    }

    @Override
    protected void bindValues(final Cell cell, final BaseMapBinding itemBinding) {
        itemBinding.titleText.setTextColor(themeProvider.get().getNegativeButtonTextColor());
        itemBinding.valueText.setTextColor(themeProvider.get().getDialogTitleColor());
        final int accentColour = themeProvider.get().getPositiveButtonTextColor();
        // (int) (255 * 0.2) is 51, so the highlight is the accent colour with alpha 51 of 255,
        // about 20% opaque.
        final int accentColourWithAlpha = ColorUtils.setAlphaComponent(accentColour, (int) (255 * 0.2));
        itemBinding.valueText.setHighlightColor(accentColourWithAlpha);

        // The title is hidden when it is null or empty.
        if (TextUtils.isEmpty(cell.getTitle())) {
            itemBinding.titleText.setVisibility(View.GONE);
        } else {
            itemBinding.titleText.setText(cell.getTitle());
            itemBinding.titleText.setVisibility(View.VISIBLE);
        }

        final Context context = itemBinding.getRoot().getContext();

        // Only text-value cells set the value text; other cell types clear it so a recycled view
        // keeps no stale value.
        if (cell instanceof TextValueCell) {
            TextValueCell textValueCell = (TextValueCell) cell;
            itemBinding.valueText.setText(textValueCell.getText(context));
        } else {
            itemBinding.valueText.setText(null);
        }

        if (cell.getAction() instanceof LocationActionModel) {
            final Location location = ((LocationActionModel) cell.getAction()).getLocation();

            // On each bind with a location, the map view is created with no saved state before the
            // map is requested.
            itemBinding.mapView.onCreate(null);
            itemBinding.mapView.setClickable(false);
            // Move the map camera to the action's coordinates once the map is ready
            itemBinding.mapView.getMapAsync(map -> {
                // newLatLng moves only the centre and leaves the zoom unchanged. The location and
                // its coordinates must be non-null, or the callback throws.
                map.moveCamera(
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(location.getCoordinates().getLatitude(),
                                location.getCoordinates().getLongitude())));

            });
            // Hides the map and all of its children from accessibility services, so the row is
            // announced by its text and click label.
            itemBinding.mapView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

            itemBinding.mapContainer.setVisibility(View.VISIBLE);
            // The click action label is set on the root, so accessibility services announce a
            // view-map action for the row.
            AccessibilityUtils.setClickActionLabel(itemBinding.getRoot(),
                    context.getString(R.string.indoor_maps_view_map));
            // Wires the map container to the cell click listener for this cell.
            setupClickListeners(itemBinding.mapContainer, listener, cell);
        } else {
            itemBinding.mapContainer.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from reporting clicks for a location cell
            // it showed earlier.
            itemBinding.mapContainer.setOnClickListener(null);
        }
    }
}
