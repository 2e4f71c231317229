/*
 * Wraps a MapView, hands its lifecycle callbacks to the view, and stores the view's state through
 * the owner's saved-state registry under a caller-chosen key. When the map becomes ready, a
 * controller is built around it and given to a callback. Content-change notifications reach the
 * caller only after that controller exists.
 */
package com.zennetec.indoormap.mapcore

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import app.indoor.MapController
import app.indoor.Destroyable as MapEngineView
import app.indoor.IndoorLocationController as MapLibreController

class MapLibreView(context: Context, lifecycle: Lifecycle, private val savedStateProviderKey: String) :
    MapEngineView, DefaultLifecycleObserver {
    /**
     * Null until the getMapAsync callback runs dispatchMapReady.
     */
    private var mapHandle: MapController? = null

    private val mapView = MapView(context)

    companion object {}

    init {
        // Registering here means a lifecycle already past CREATED delivers catch-up events
        // (onCreate, onStart, and so on) at once.
        lifecycle.addObserver(this)
    }

    fun setListeners(
        onMapReady: ((MapController) -> Unit)?,
        onContentChanged: ((List<String>) -> Unit)?
    ) {
        // Each call adds a new pair of callbacks; earlier registrations are not removed.
        mapView.getMapAsync { map ->
            dispatchMapReady(onMapReady, map)
        }
        mapView.l {
            notifyListChanged(onContentChanged)
        }
    }

    private fun dispatchMapReady(onMapReady: ((MapController) -> Unit)?, map: MapboxMap) {
        val handle = MapLibreController(map)

        // Stored before the callback runs, so content notifications fired from inside onMapReady
        // already see the controller.
        this.mapHandle = handle

        onMapReady?.invoke(handle)
    }

    // Does nothing until the map is ready and a controller exists
    private fun notifyListChanged(onContentChanged: ((List<String>) -> Unit)?) {
        mapHandle?.getListAll()?.let { symbols -> onContentChanged?.invoke(symbols) }
    }

    fun getView(): View = mapView

    override fun isDestroyed(): Boolean = mapView.y()

    override fun onCreate(owner: LifecycleOwner) {
        if (owner is SavedStateRegistryOwner) {
            // Registering a key that is already registered throws, so any earlier provider under
            // this key is removed first.
            owner.savedStateRegistry.unregisterSavedStateProvider(savedStateProviderKey)
            owner.savedStateRegistry.registerSavedStateProvider(savedStateProviderKey) {
                saveViewState()
            }
            // Null on a fresh start. The restored bundle is cleared after this first read.
            val savedState =
                owner.savedStateRegistry
                    .consumeRestoredStateForKey(savedStateProviderKey)
            mapView.B(savedState)
        } else {
            // Owners without a saved-state registry get no persisted state.
            mapView.B(null)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        mapView.G()
    }

    override fun onResume(owner: LifecycleOwner) {
        mapView.E()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView.D()
    }

    override fun onStop(owner: LifecycleOwner) {
        mapView.H()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView.C()
    }

    /**
     * Called by the registry whenever the owner saves state; each time it builds a fresh Bundle.
     */
    private fun saveViewState() =
        Bundle().apply {
            mapView.F(this)
        }
}
