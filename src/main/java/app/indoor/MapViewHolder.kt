/*
 * Owns a MapLibre MapView and forwards the host lifecycle's events to it. It saves and restores
 * the view's state through the owner's SavedStateRegistry under savedStateProviderKey. getMapAsync
 * creates an IndoorLocationController once the map is ready and hands it to the caller. After each
 * style load it also reports the style's source attributions.
 */
package app.indoor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.maplibre.android.maps.MapView

class MapViewHolder(
    context: Context,
    lifecycle: Lifecycle,
    private val savedStateProviderKey: String
) : Destroyable, DefaultLifecycleObserver {

    private val mapView: MapView = MapView(context)
    private var mapController: MapController? = null

    init {
        // Adding the observer replays events up to the lifecycle's current state, so a holder
        // created late still brings its MapView up to date.
        lifecycle.addObserver(this)
    }

    fun getMapAsync(
        styleReadyCallback: ((MapController) -> Unit)?,
        attributionCallback: ((List<String>) -> Unit)?
    ) {
        mapView.getMapAsync { map ->
            mapController = IndoorLocationController(map)
            styleReadyCallback?.invoke(mapController!!)
        }

        mapView.addOnDidFinishLoadingStyleListener {
            // If a style finishes loading before the map callback has created the controller,
            // nothing is reported.
            mapController?.getLevelIds()?.let { attributionCallback?.invoke(it) }
        }
    }

    val view: View
        get() = mapView

    override val isDestroyed: Boolean
        get() = mapView.isDestroyed

    override fun onCreate(owner: LifecycleOwner) {
        if (owner is SavedStateRegistryOwner) {
            // Unregistering first avoids the exception that SavedStateRegistry throws when a key
            // is already registered.
            owner.savedStateRegistry.unregisterSavedStateProvider(savedStateProviderKey)
            owner.savedStateRegistry.registerSavedStateProvider(savedStateProviderKey) {
                val outState = Bundle()
                mapView.onSaveInstanceState(outState)
                outState
            }

            // consumeRestoredStateForKey returns the saved bundle once and null when there is
            // none, in which case the map starts without saved state.
            mapView.onCreate(owner.savedStateRegistry.consumeRestoredStateForKey(savedStateProviderKey))
        } else {
            mapView.onCreate(null)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        mapView.onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        mapView.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView.onDestroy()
    }

    companion object
}
