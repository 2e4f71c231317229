/*
 * Provides an inline list control that shows a location map inside a RecyclerView item. configure
 * returns a GeoMapViewHolder over the container binding. bind puts Compose content into the
 * inflated item, and that content draws GeoLocationMapItem for the view model's latLng. A map tap
 * first tries to open an external maps app with a geo: URI and then calls the onClick passed to
 * bind.
 */
package com.zennetec.nowchat.ui.controls.inline.location

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringIds
import com.google.android.gms.maps.model.LatLng
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineComposableContainerItemBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

class GeoMapCustomControl @javax.inject.Inject constructor(): InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InflatedLayoutInlineControlViewHolder {
        // The holder inflates inline_composable_container_item into the container and keeps the
        // supplied ComposeView.
        return GeoMapViewHolder(inlineControlContainerBinding, composeView)
    }

    class GeoMapViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding, R.layout.inline_composable_container_item, composeView) {

        /**
         * theme is empty, so the map item takes no styling from ThemingManager.
         */
        override fun theme(themingManager: ThemingManager) {}

        /**
         * The safe cast means a null view model, or any type other than GeoMapViewModel, skips
         * setContent, and the view keeps whatever content it already had.
         */
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            (inlineViewModel as? GeoMapViewModel)?.let { viewModel ->
                InlineComposableContainerItemBinding.bind(holderView).composeView.setContent {
                    val context = LocalContext.current

                    // Keyed on context and onClick, the tap handler is rebuilt only when either of
                    // these changes.
                    val onMapClick = remember(context, onClick) {
                        { clickedLocation: LatLng ->
                            val userLocationLabel = context.getString(StringIds.userLocation)
                            val lat = clickedLocation.latitude
                            val long = clickedLocation.longitude

                            // Opens the location in an external maps app
                            try {
                                // Only ActivityNotFoundException is caught, and it is ignored. Any
                                // other exception thrown by startActivity escapes, and onClick
                                // then does not run.
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("geo:$lat,$long?q=$userLocationLabel@$lat,$long")
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                // No installed app can show the location
                            }

                            // The outer callback runs after the maps intent has been attempted, so
                            // it fires on every map tap.
                            onClick()
                        }
                    }

                    // viewModel.latLng is captured when bind runs, so binding a new model calls
                    // setContent again with the new location.
                    GeoLocationMapItem(viewModel.latLng, onMapClick)
                }
            }
        }
    }
}
