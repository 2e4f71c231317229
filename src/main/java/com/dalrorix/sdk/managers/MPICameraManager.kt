/*
 * Turns camera requests into events sent through a DalrorixController, each carrying a payload
 * serialized with toSafeString(). Errors from the controller reach the caller through an optional
 * callback, or through an exception for the suspend setters. The rotation, tilt, zoom and
 * tempPosition fields are written from inside the module, not by these methods, and the class
 * reads them back as the current camera state. miController must be assigned before any public
 * method runs; otherwise Kotlin throws UninitializedPropertyAccessException on first use.
 */
package com.dalrorix.sdk.managers

import android.util.Log
import com.dalrorix.sdk.DalrorixController
import com.dalrorix.sdk.listeners.MPICameraListener
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData
import kotlin.Deprecated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("RedundantVisibilityModifier", "UNUSED")
class MPICameraManager {
    var listener: MPICameraListener? = null

    /**
     * Every command goes through this controller, which also supplies the map view that
     * getPosition uses to build coordinates.
     */
    internal lateinit var miController: DalrorixController

    /**
     * Outside callers can only read this value; the suspend setRotation returns whatever it holds
     * when the controller's callback fires.
     */
    public var rotation = 0.0
        internal set

    public var tilt = 0.0
        internal set

    public var zoom = 0.0
        internal set

    /**
     * Starts with all four insets at zero. Only setSafeAreaInsets changes it within this class.
     */
    public var safeAreaInsets = MPIOptions.CameraSetSafeAreaInsets(
        0.0,
        0.0,
        0.0,
        0.0
    )
        internal set

    private var position: MPIMap.MPICoordinate? = null
    /**
     * getPosition reads its lat and lon; the position field above is only written, through
     * setPosition.
     */
    internal var tempPosition: MPIWebData.TempCoordinate? = null

    /**
     * Both animate overloads send the same CAMERA_ANIMATE event and differ only in the payload
     * type built from the transform: node-based here, coordinate-based below.
     */
    public fun animate(
        config: MPIOptions.CameraTransformNode,
        options: MPIOptions.CameraAnimation? = null,
        callback: ((MPIError?) -> Unit)? = null
    ) {
        miController.sendEvent(
            BaseEvent.CAMERA_ANIMATE,
            MPIPayload(
                MPIWebData.CameraAnimateNode(config.toBridgeStruct(), options).toSafeString()
            )
        ) { _, error -> callback?.invoke(error) }
    }

    public fun animate(
        config: MPIOptions.CameraTransformCoordinate,
        options: MPIOptions.CameraAnimation? = null,
        callback: ((MPIError?) -> Unit)? = null
    ) {
        miController.sendEvent(
            BaseEvent.CAMERA_ANIMATE,
            MPIPayload(
                MPIWebData.CameraAnimateCoordinate(
                    config.toBridgeStruct(),
                    options
                ).toSafeString()
            )
        ) { _, error -> callback?.invoke(error) }
    }

    /**
     * Unlike animate, this sends CAMERA_SET, and no animation options can be passed.
     */
    public fun set(
        positionOptions: MPIOptions.CameraTransformNode,
        callback: ((MPIError?) -> Unit)? = null
    ) {
        miController.sendEvent(
            BaseEvent.CAMERA_SET,
            MPIPayload(MPIWebData.CameraSetNode(positionOptions.toBridgeStruct()).toSafeString())
        ) { _, error -> callback?.invoke(error) }
    }

    public fun set(
        positionOptions: MPIOptions.CameraTransformCoordinate,
        callback: ((MPIError?) -> Unit)? = null
    ) {
        miController.sendEvent(
            BaseEvent.CAMERA_SET,
            MPIPayload(
                MPIWebData.CameraSetCoordinate(positionOptions.toBridgeStruct()).toSafeString()
            )
        ) { _, error -> callback?.invoke(error) }
    }

    public fun focusOn(
        targets: MPIOptions.CameraTargets,
        options: MPIOptions.FocusOn? = null,
        callback: ((MPIError?) -> Unit)? = null
    ) {
        miController.sendEvent(
            BaseEvent.FOCUS_ON,
            MPIPayload(MPIWebData.FocusOn(targets.toBridgeStruct(), options).toSafeString())
        ) { _, error -> callback?.invoke(error) }
    }

    /**
     * The direction, the raw distance and the options go into one payload; the distance is not
     * checked or scaled here.
     */
    public fun translate(
        direction: MPIOptions.CAMERA_DIRECTION,
        distance: Double,
        options: MPIOptions.CameraAnimation? = null,
        callback: ((MPIError?) -> Unit)? = null
    ) {
        miController.sendEvent(
            BaseEvent.CAMERA_TRANSLATE,
            MPIPayload(
                MPIWebData.CameraTranslate(direction, distance, options).toSafeString()
            )
        ) { _, error -> callback?.invoke(error) }
    }

    /**
     * No callback is passed, so a failure from this call or from enableInteractions never reaches
     * the caller.
     */
    public fun disableInteractions() {
        miController.sendEvent(BaseEvent.CAMERA_DISABLE_INTERACTIONS, callback = null)
    }

    public fun enableInteractions() {
        miController.sendEvent(BaseEvent.CAMERA_ENABLE_INTERACTIONS, callback = null)
    }

    public fun getPosition(): MPIMap.MPICoordinate? {
        val lat = this.tempPosition?.lat
        val lon = this.tempPosition?.lon
        // Returns null if either part of the cached position is missing, or if the map view has no
        // current map.
        if (lat != null && lon != null) {
            return this.miController.mapView.currentMap?.createCoordinate(lat , lon)
        }
        return null
    }

    public fun setCameraInteractions(options: MPIOptions.CameraInteractionsSetOptions) {
        miController.sendEvent(
            BaseEvent.CAMERA_SET_INTERACTIONS,
            MPIPayload(MPIWebData.CameraSetInteractions(options).toSafeString()),
            null
        )
    }

    /**
     * Unlike the zoom limits below, this one hands any error to the caller's callback.
     */
    public fun setMaxTilt(tiltAngle: Double, callback: ((MPIError?) -> Unit)?) {
        miController.sendEvent(
            BaseEvent.SET_MAX_TILT,
            MPIPayload(MPIWebData.SetMaxTilt(tiltAngle).toSafeString())
        ) { _, error -> callback?.invoke(error) }
    }

    /**
     * The callback only logs whatever error value arrives and returns nothing to the caller, so
     * the caller cannot tell whether the limit was applied.
     */
    public fun setMaxZoom(zoomLevel: Double) {
        miController.sendEvent(
            BaseEvent.SET_MAX_ZOOM,
            MPIPayload(MPIWebData.SetMaxZoom(zoomLevel).toSafeString())
        ) { _, error ->
            Log.e("setMaxZoom error", error.toString())
        }
    }

    public fun setMinZoom(zoomLevel: Double) {
        miController.sendEvent(
            BaseEvent.SET_MIN_ZOOM,
            MPIPayload(MPIWebData.SetMinZoom(zoomLevel).toSafeString())
        ) { _, error ->
            Log.e("setMinZoom error", error.toString())
        }
    }

    /**
     * Only rotation is given to the transform; all other transform fields keep their constructor
     * defaults.
     */
    @Deprecated("")
    public fun setRotation(rotation: Double, callback: ((MPIError?) -> Unit)?) {
        val cameraCoordinate = MPIOptions.CameraTransformCoordinate(
            rotation = rotation
        )
        miController.sendEvent(
            BaseEvent.CAMERA_SET,
            MPIPayload(
                MPIWebData.CameraSetCoordinate(cameraCoordinate.toBridgeStruct()).toSafeString()
            )
        ) { _, error -> callback?.invoke(error) }
    }

    // Resumes with the stored rotation once the camera has been set, or fails with the error.
    public suspend fun setRotation(rotation: Double): Double {
        return suspendCoroutine { cont ->
            setRotation(rotation) { error ->
                if (error != null) {
                    // resumeWithException needs a Throwable, so the caller's coroutine gets the
                    // MPIError itself as the thrown exception.
                    cont.resumeWithException(error)
                } else {
                    cont.resume(this.rotation)
                }
            }
        }
    }

    @Deprecated("")
    public fun setTilt(tilt: Double, callback: ((MPIError?) -> Unit)?) {
        val cameraCoordinate = MPIOptions.CameraTransformCoordinate(
            tilt = tilt
        )
        miController.sendEvent(
            BaseEvent.CAMERA_SET,
            MPIPayload(
                MPIWebData.CameraSetCoordinate(cameraCoordinate.toBridgeStruct()).toSafeString()
            )
        ) { _, error -> callback?.invoke(error) }
    }

    /**
     * Works like the suspend setRotation: it resumes with the tilt field as it stands when the
     * callback runs. This class never writes that field itself, so the result may differ from the
     * requested angle.
     */
    public suspend fun setTilt(tilt: Double): Double {
        return suspendCoroutine { cont ->
            setTilt(tilt) { error ->
                if (error != null) {
                    cont.resumeWithException(error)
                } else {
                    cont.resume(this.tilt)
                }
            }
        }
    }

    @Deprecated("")
    public fun setZoom(zoom: Double, callback: ((MPIError?) -> Unit)? = null) {
        val cameraCoordinate = MPIOptions.CameraTransformCoordinate(
            zoom = zoom
        )
        miController.sendEvent(
            BaseEvent.CAMERA_SET,
            MPIPayload(
                MPIWebData.CameraSetCoordinate(cameraCoordinate.toBridgeStruct()).toSafeString()
            )
        ) { _, error -> callback?.invoke(error) }
    }

    /**
     * On success, returns the zoom field read at callback time, not the requested level; any error
     * is thrown into the caller's coroutine.
     */
    public suspend fun setZoom(zoom: Double): Double {
        return suspendCoroutine { cont ->
            setZoom(zoom) { error ->
                if (error != null) {
                    cont.resumeWithException(error)
                } else {
                    cont.resume(this.zoom)
                }
            }
        }
    }

    public fun setSafeAreaInsets(safeAreaInsets: MPIOptions.CameraSetSafeAreaInsets) {
        // The local copy is updated before the event is sent and without a callback, so it keeps
        // the new insets even if the send fails.
        this.safeAreaInsets = safeAreaInsets
        miController.sendEvent(
            BaseEvent.CAMERA_SET_SAFE_AREA_INSETS,
            MPIPayload(MPIWebData.CameraSetSafeAreaInsets(safeAreaInsets).toSafeString()),
            null
        )
    }

    // used only internally
    internal fun setPosition(position: MPIMap.MPICoordinate?) {
        this.position = position
    }
}
