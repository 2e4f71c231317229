/*
 * Shows a map card that cannot be moved by touch, centred on a given location at zoom 15 with a
 * titled marker, and reports taps through onClick. The camera state is created once and then moved
 * back onto the location by an effect whenever the location changes, while the marker state is
 * rebuilt for each new location. Any tap on the map passes the supplied geolocation to onClick,
 * not the point that was touched.
 */
@file:JvmName("GeoMapCustomControlKt")

package com.zennetec.nowchat.ui.controls.inline.location

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import app.resources.StringIds

@ExcludeFromJacocoGeneratedReport
@Composable
fun GeoLocationMapItem(
    geolocation: LatLng,
    onClick: ((LatLng) -> Unit)
) {
    // Every gesture, the zoom buttons and the map toolbar are turned off, so the view stays fixed
    // on the location. Holding the settings in remembered state passes the same object to
    // GoogleMap on each recomposition.
    val uiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }

    val mapProperties by remember {
        mutableStateOf(
            MapProperties(mapType = MapType.NORMAL)
        )
    }

    // This initializer runs only on the first composition, so on its own it would ignore later
    // changes to geolocation.
    val cameraPositionState = rememberCameraPositionState {
        val newPosition = CameraPosition.fromLatLngZoom(geolocation, 15f)
        position = newPosition
    }
    // Keyed on geolocation, this effect restarts when a different location arrives. For example, a
    // change from A to B sets the camera to B at zoom 15 even though the remembered state above
    // was built for A.
    LaunchedEffect(geolocation) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(geolocation, 15f)
    }

    // The marker position is taken from the current location.
    val markerState = remember(geolocation) {
        MarkerState(position = geolocation)
    }

    // The height follows from the width and the aspect ratio, so a card 300dp wide is about 198dp
    // tall.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .aspectRatio(1.5115207f),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
    ) {
        // The touched coordinate it is discarded and geolocation is passed instead. The lambda is
        // rebuilt only when onClick or geolocation changes.
        val onMapClick = remember(onClick, geolocation) {
            ({it: LatLng -> onClick(geolocation)})
        }

        GoogleMap(
            cameraPositionState = cameraPositionState,
            uiSettings = uiSettings,
            properties = mapProperties,
            onMapClick = onMapClick
        ) {
            // The title is read from a string resource through the composition's context.
            Marker(
                state = markerState,
                title = LocalContext.current.getString(StringIds.userLocation)
            )
        }
    }
}
