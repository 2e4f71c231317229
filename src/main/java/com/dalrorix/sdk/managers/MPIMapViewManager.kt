package com.dalrorix.sdk.managers

import android.content.Context
import com.dalrorix.sdk.DalrorixController
import com.dalrorix.sdk.models.MPIDestinationSet
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPILanguage
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPITinyCoordinate
import com.dalrorix.sdk.models.MPITinyObject
import com.dalrorix.sdk.safeDecodeFromString
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIError
import com.dalrorix.sdk.web.MPIOptions
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData
import kotlinx.serialization.json.Json

class MPIMapViewManager {
    /**
     * This must be assigned before any method here is called. Every call goes through it, and
     * accessing it unassigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var miController: DalrorixController

    /**
     * Display HTML as a label on the given node.
     *
     * @param node The node to display the tooltip on.
     * @param contentHtml HTML string to insert into floating label.
     * @param selector CSS selector referencing your interactive floating label.
     * @param options Necessary optional floating label properties.
     * @param callback Completion function that returns CSS selector.
     */
    fun createCustomTooltip(
        node: MPINavigatable.MPINode,
        contentHtml: String,
        selector: String,
        options: MPIOptions.Tooltip,
        callback: ((createCustomTooltipOnNode: String?) -> Unit)? = null
    ) {

        // The node is sent as its id and type only. The selector is passed through unchanged, and
        // the callback receives whatever payload the response decodes to.
        return miController.sendEvent(
            BaseEvent.CREATE_CUSTOM_TOOLTIP,
            MPIPayload(
                MPIWebData.CreateCustomTooltipOnNode(
                    node = getSerializedNode(node),
                    contentHtml = contentHtml,
                    selector = selector,
                    options = options
                ).toSafeString()
            ),
            { data, error ->
                handleTooltipResponse(data, error, callback)
            }
        )
    }

    /**
     * Display HTML as a marker on the given node.
     *
     * @param nodeOrCoordinate The node to display the marker on.
     * @param contentHtml HTML string to insert into marker.
     * @param options Necessary optional marker properties.
     */
    fun createMarker(nodeOrCoordinate: MPINavigatable.MPINode, contentHtml: String, options: MPIOptions.Marker) =
        miController.sendEvent(
            BaseEvent.CREATE_MARKER,
            MPIPayload(
                MPIWebData.CreateMarker(
                    getSerializedNode(nodeOrCoordinate),
                    contentHtml = contentHtml,
                    options = options
                ).toSafeString()
            ),
            null
        ).let {
            // This returns the caller-supplied options.id, not anything sent back by the map view,
            // because the event is sent with no response handler. The marker ID is only as unique
            // as the ID the caller put in options; removeMarker needs that same value.
            options.id
        }

    /**
     * Display HTML as a label on the given node.
     *
     * @param node The node to display the label on.
     * @param contentHtml HTML string to insert into label.
     * @param options Necessary optional label properties.
     * @param callback Completion function that returns CSS selector.
     */
    fun createTooltip(
        node: MPINavigatable.MPINode,
        contentHtml: String,
        options: MPIOptions.Tooltip,
        callback: ((createCustomTooltipOnNode: String?) -> Unit)? = null
    ) {
        // The response goes through handleTooltipResponse, so the callback receives the decoded
        // payload string, or null if decoding fails.
        return miController.sendEvent(
            BaseEvent.CREATE_TOOLTIP,
            MPIPayload(
                MPIWebData.CreateTooltip(
                    getSerializedNode(node),
                    contentHtml = contentHtml,
                    options = options
                ).toSafeString()
            ),
            { data, error ->
                handleTooltipResponse(data, error, callback)
            }
        )
    }

    /**
     * Fetches the directions between two destinations
     * @param to The single destination.
     * @param from The origin.
     * @param accessible If true, returns directions for wheelchairs and step-free accessibility by filtering out stairs and escalators.
     */
    fun getDirections(
        to: MPINavigatable,
        from: MPINavigatable,
        accessible: Boolean,
        directionsCallback: (directions: MPIDirections?) -> Unit
    ) {
        // Both endpoints are reduced to an id plus navigatableType before being sent. Any other
        // state on the navigatable objects does not reach the directions request.
        return miController.sendEvent(
            BaseEvent.GET_DIRECTIONS,
            MPIPayload(
                MPIWebData.GetDirections(
                    to = MPITinyObject(id = to.id, objectType = to.navigatableType),
                    from = MPITinyObject(id = from.id, objectType = from.navigatableType),
                    accessible
                ).toSafeString()
            ),
            { data, _ ->
                Json.safeDecodeFromString<MPIWebData.GetDirectionsResult>(
                    data ?: ""
                )?.let {
                    // The decoded payload is passed on as-is. If the response is null it is
                    // replaced with an empty string, and if it cannot be decoded the fallback
                    // below reports null. Unlike some other calls here, the error argument is
                    // ignored.
                    directionsCallback(it.payload)
                } ?: run {
                    directionsCallback(null)
                }
            }
        )
    }

    /**
     * Fetches the directions from the origin to a set of destinations
     * @param to The set of destinations.
     * @param from The origin.
     * @param accessible If true, returns directions for wheelchairs and step-free accessibility by filtering out stairs and escalators.
     */
    fun getDirections(
        to: MPIDestinationSet,
        from: MPINavigatable,
        accessible: Boolean,
        directionsCallback: (directions: List<MPIDirections>?) -> Unit
    ) {
        // This sends the same GET_DIRECTIONS event as the single-destination overload, but with a
        // list of destinations. Which result type applies depends only on this payload shape, and
        // the response is decoded as GetMultiDirectionsResult.
        return miController.sendEvent(
            BaseEvent.GET_DIRECTIONS,
            MPIPayload(
                MPIWebData.GetMultiDirections(
                    to = to.destinations.map {
                        // Destinations keep the order of to.destinations. If the set is empty, an
                        // empty list is sent.
                        MPITinyObject(id = it.id, objectType = it.navigatableType)
                    },
                    from = MPITinyObject(id = from.id, objectType = from.navigatableType),
                    accessible
                ).toSafeString()
            ),
            { data, _ ->
                Json.safeDecodeFromString<MPIWebData.GetMultiDirectionsResult>(
                    data ?: ""
                )?.let {
                    directionsCallback(it.payload)
                } ?: run {
                    directionsCallback(null)
                }
            }
        )
    }

    /**
     * Only id and navigatableType are serialized for a node. Marker and tooltip events reference
     * nodes by these two values alone.
     */
    private fun getSerializedNode(node: MPINavigatable.MPINode): MPITinyObject =
        MPITinyObject(
            node.id,
            node.navigatableType
        )

    /**
     * The x and y arguments are physical pixels. The callback may be null, in which case the
     * result is dropped.
     */
    fun getDalrorixCoordinateAtScreenCoordinate(
        x: Int,
        y: Int,
        map: MPIMap,
        context: Context,
        callback: ((MPIMap.MPICoordinate?) -> Unit)?
    ) {
        /*
         * The x and y coordinates are given in pixels, but the GetDalrorixCoordinateAtScreenCoordinate event expects them in DP.
         *
         * Density is the ratio of physical pixels to logical pixels.
         * For example, a 2x density display has 2 physical pixels for every logical pixel. This means that a 30x30 logical pixel image
         * will be 60x60 physical pixels.
         *
         * To convert between the two, we divide the x and y coordinates by the density. This gives us the x and y coordinates
         * in dp.
         */
        val density = context.resources.displayMetrics.density
        // Pixels are divided by density before sending, and the result is truncated toward zero by
        // toInt. For example, with density 2.625, x = 100 gives 38.09, which is sent as 38. The y
        // value is converted the same way. Callers must pass raw screen pixels; passing values
        // already in dp would shrink them a second time.
        return miController.sendEvent(
            BaseEvent.GET_DALRORIX_COORDINATE_AT_SCREEN_COORDINATE,
            MPIPayload(
                MPIWebData.GetDalrorixCoordinateAtScreenCoordinate(
                    x = (x / density).toInt(),
                    y = (y / density).toInt(),
                    mapId = map.id
                ).toSafeString()
            ),
            { data, _ ->
                var called = false
                // A null response is replaced with "{}" rather than an empty string, so decoding
                // still runs. The result is only used when safeDecodeFromString returns a non-null
                // object.
                Json.safeDecodeFromString<MPIWebData.GetDalrorixCoordinateAtScreenCoordinateResult>(
                    data ?: "{}"
                )?.let {
                    // The returned latitude and longitude are turned into a coordinate on the map
                    // that was passed in, not on a map named in the response. The result is always
                    // tied to the caller's map.
                    val coordinate = map.createCoordinate(
                        latitude = it.payload.lat,
                        longitude = it.payload.lon
                    )
                    // The flag is set before the callback runs. Even if the callback itself
                    // misbehaves, the fallback below cannot fire a second time for the same
                    // response.
                    called = true
                    callback?.invoke(coordinate)
                }
                // When decoding yields null, this branch runs instead. The callback therefore gets
                // exactly one call per response: either a coordinate or null.
                if (!called) {
                    callback?.invoke(null)
                }
            }
        )
    }


    /**
     * The x and y values are sent without the density division used in
     * getDalrorixCoordinateAtScreenCoordinate. A null map is passed through unchanged to the
     * payload.
     */
    fun getNearestNodeByScreenCoordinates(
        x: Int,
        y: Int,
        map: MPIMap?,
        nearestNodeCallback: (MPINavigatable.MPINode?) -> Unit
    ) = miController.sendEvent(
        BaseEvent.GET_NEAREST_NODE_BY_SCREEN_COORDINATES,
        MPIPayload(
            MPIWebData.GetNearestNodeScreen(x, y, map).toSafeString()
        ),
        { data, _ ->
            Json.safeDecodeFromString<MPIWebData.GetNearestNodeScreenResult>(
                data ?: "{}"
            )?.let {
                // Decode failure or a null response leads to nearestNodeCallback(null) below. The
                // callback receives exactly one call either way.
                nearestNodeCallback(it.payload)
            } ?: run {
                nearestNodeCallback(null)
            }
        }
    )


    /**
     * The coordinate is sent with its own map id. Options may be null and are forwarded unchanged.
     */
    fun getPolygonsAtCoordinate(
        coord: MPIMap.MPICoordinate,
        options: MPIOptions.GetPolygonsAtCoordinate?,
        polygonsCallback: (List<MPINavigatable.MPIPolygon>?) -> Unit
    ) = miController.sendEvent(
        BaseEvent.GET_POLYGONS_AT_COORDINATE,
        MPIPayload(
            MPIWebData.GetPolygonsAtCoordinate(
                getTinyCoordinate(coord),
                options
            ).toSafeString()
        ),
        { data, _ ->
            Json.safeDecodeFromString<MPIWebData.GetPolygonsAtCoordinateResult>(
                data ?: "{}"
            )?.let {
                // A null payload and a failed decode both end up in a null-or-payload callback.
                // Callers cannot tell an empty hit list apart from a failure unless the payload
                // itself is an empty list.
                polygonsCallback(it.payload)
            } ?: run {
                polygonsCallback(null)
            }
        }
    )

    /**
     * Like getNearestNodeByScreenCoordinates, the x and y values are not density-converted here,
     * unlike getDalrorixCoordinateAtScreenCoordinate.
     */
    fun getPolygonsAtScreenCoordinate(
        x: Int,
        y: Int,
        options: MPIOptions.GetPolygonsAtCoordinate?,
        polygonsCallback: (List<MPINavigatable.MPIPolygon>?) -> Unit
    ) = miController.sendEvent(
        BaseEvent.GET_POLYGONS_AT_SCREEN_COORDINATE,
        MPIPayload(
            MPIWebData.GetPolygonsAtScreenCoordinate(
                x,
                y,
                options
            ).toSafeString()
        ),
        { data, _ ->
            Json.safeDecodeFromString<MPIWebData.GetPolygonsAtScreenCoordinateResult>(
                data ?: "{}"
            )?.let {
                // A null response or a failed decode leads to a single polygonsCallback(null)
                // below.
                polygonsCallback(it.payload)
            } ?: run {
                polygonsCallback(null)
            }
        }
    )

    /**
     * Add a floating label to all locations on the map.
     *
     * @param options floating label options object
     */
    fun labelAllLocations(options: MPIOptions.FloatingLabelAllLocations?) =
        miController.sendEvent(
            BaseEvent.FLOATING_LABEL_ALL_LOCATIONS,
            MPIPayload(
                MPIWebData.FloatingLabelAllLocations(
                    options = options
                ).toSafeString()
            ),
            null
        )

    /**
     * Add a new floating label to the specified polygon.
     *
     * @param polygonId The ID polygon to add the floating label to.
     * @param options floating label options object.
     */
    fun labelPolygon(
        polygonId: String,
        options: MPIOptions.FloatingLabel?
    ) = miController.sendEvent(
        BaseEvent.LABEL_POLYGON,
        MPIPayload(
            MPIWebData.FloatingLabelPolygon(
                polygonId = polygonId,
                options = options
            ).toSafeString()
        ),
        null
    )


    /**
     * Display flat labels on all the locations on the map.
     *
     * @param options Necessary optional flat label properties.
     */
    fun labelAllLocations(options: MPIOptions.FlatLabelAllLocations?) =
        miController.sendEvent(
            BaseEvent.FLAT_LABEL_ALL_LOCATIONS,
            MPIPayload(
                MPIWebData.FlatLabelAllLocations(
                    MPIOptions.FlatLabelAllLocationsInternal(
                        _enable = true,
                        appearance = options?.appearance,
                        locationsAppearance = options?.locations
                    )
                ).toSafeString()
            ),
            null
        )

    /**
     * Display flat label on a polygon.
     *
     * @param options Necessary optional flat label properties.
     */
    fun labelPolygon(polygonId: String, options: MPIOptions.FlatLabel?) =
        miController.sendEvent(
            BaseEvent.LABEL_POLYGON,
            MPIPayload(
                MPIWebData.FlatLabelPolygon(
                    polygonId = polygonId,
                    options = MPIOptions.FlatLabelInternal(
                        _enable = true,
                        text = options?.text,
                        appearance = options?.appearance
                    )
                ).toSafeString()
            ),
            null
        )

    /**
     * Add an interactive label to a polygon so the user can interact with it on the map directly.
     *
     * @param polygonId The Id of the polygon to label.
     */
    fun addInteractivePolygon(polygonId: String) =
        miController.sendEvent(
            BaseEvent.ADD_INTERACTIVE_POLYGON,
            MPIPayload(
                MPIWebData.PolygonId(polygonId = polygonId).toSafeString()
            ),
            null
        )

    /**
     * Change the currently displayed language.
     *
     * @param languageCode The language code you want to change to.
     * @param cache Whether the language value should be cached.
     */
    fun changeLanguage(languageCode: String, cache: Boolean) =
        miController.sendEvent(
            BaseEvent.CHANGE_LANGUAGE,
            MPIPayload(MPIWebData.ChangeLanguage(languageCode, cache = cache).toSafeString()),
            null
        )

    /**
     * Clears all polygon colors.
     *
     * @param completionCallback Returns an optional and possible MPIErrors.
     */
    fun clearAllPolygonColors(completionCallback: ((MPIError?) -> Unit)?) {
        // This uses an empty payload. The callback receives only the error value, which is null
        // when the operation reports no error.
        miController.sendEvent(
            BaseEvent.CLEAR_ALL_POLYGON_COLORS,
            MPIPayload(),
            { _, error ->
                completionCallback?.invoke(error)
            }
        )
    }

    /**
     * Creates a path between the objects in the array in the order they are provided.
     *
     * @param path An array of objects (nodes) that the path will be drawn between in the order of the array.
     * @param pathOptions Path options; defaults are used when null.
     */
    fun drawPath(path: List<MPINavigatable.MPINode>, pathOptions: MPIOptions.Path?) =
        miController.sendEvent(
            BaseEvent.DRAW_PATH,
            MPIPayload(
                MPIWebData.DrawPath(path = path.map { it.id }, pathOptions = pathOptions ?: MPIOptions.Path())
                    .toSafeString()
            ),
            null
        )

    /**
     * Flips the texture on a polygon right to left while it remains facing towards the screen.
     *
     * @param polygon The polygon to be flipped.
     */
    fun enableImageFlippingForPolygon(polygon: MPINavigatable.MPIPolygon) =
        miController.sendEvent(
            BaseEvent.ENABLE_IMAGE_FLIPPING_FOR_POLYGON,
            MPIPayload(
                MPIWebData.EnableImageFlippingForPolygon(
                    polygon = MPITinyObject(
                        id = polygon.id,
                        objectType = "Polygon"
                    )
                ).toSafeString()
            ),
            null
        )

    /**
     * Return the current language the renderer is in.
     * Callback returns a MPILanguage object
     */
    fun getCurrentLanguage(languageCallback: (language: MPILanguage?) -> Unit) =
        miController.sendEvent(
            BaseEvent.GET_CURRENT_LANGUAGE,
            MPIPayload(),
            { data, _ ->
                Json.safeDecodeFromString<MPIWebData.GetCurrentLanguageResult>(
                    data ?: ""
                )?.let {
                    // Both a missing response and an undecodable one lead to
                    // languageCallback(null).
                    languageCallback(it.payload)
                } ?: run {
                    languageCallback(null)
                }
            }
        )

    /**
     * Fetches the distance between two destinations
     * @param to The single destination.
     * @param from The origin.
     * @param accessible If true, returns the distance for wheelchairs and step-free accessibility by filtering out stairs and escalators.
     */
    fun getDistance(
        to: MPINavigatable,
        from: MPINavigatable,
        accessible: Boolean,
        distanceToCallback: (distanceTo: Float?) -> Unit
    ) = miController.sendEvent(
        BaseEvent.GET_DISTANCE_TO,
        MPIPayload(
            MPIWebData.GetDistance(
                to = MPITinyObject(id = to.id, objectType = to.navigatableType),
                from = MPITinyObject(id = from.id, objectType = from.navigatableType),
                accessible = accessible
            ).toSafeString()
        ),
        { data, _ ->
            Json.safeDecodeFromString<MPIWebData.GetDistanceResult>(
                data ?: ""
            )?.let {
                // The distance comes only from the decoded payload. A failure, including an empty
                // response, gives null rather than zero.
                distanceToCallback(it.payload)
            } ?: run {
                distanceToCallback(null)
            }
        }
    )

    /**
     * Removes all paths from the map.
     *
     * @param completionCallback Returns an optional and possible MPIErrors.
     */
    fun removeAllPaths(completionCallback: ((MPIError?) -> Unit)?) =
        miController.sendEvent(BaseEvent.REMOVE_ALL_PATHS) { _, error -> completionCallback?.invoke(error) }


    /**
     * Removes a marker from the map.
     *
     * @param markerId The ID of the marker you want to remove.
     */
    fun removeMarker(markerId: String) {
        miController.sendEvent(
            BaseEvent.REMOVE_MARKER,
            MPIPayload(
                MPIWebData.RemoveMarker(markerId = markerId).toSafeString()
            ),
            null
        )
    }

    /**
     * Removes a tooltip from the map.
     *
     * @param tooltipId The ID of the tooltip you want to remove.
     */
    fun removeTooltip(tooltipId: String) {
        miController.sendEvent(
            BaseEvent.REMOVE_TOOLTIP,
            MPIPayload(
                MPIWebData.RemoveTooltip(tooltipId = tooltipId).toSafeString()
            ),
            null
        )
    }

    /**
     * Controls the properties of the ambient occlusion effect used by the map
     * @param ambientOcclusionConfiguration The new configuration to be applied
     */
    fun setAmbientOcclusionConfiguration(ambientOcclusionConfiguration: MPIOptions.AmbientOcclusionConfiguration) =
        miController.sendEvent(
            BaseEvent.SET_AMBIENT_OCCLUSION_CONFIGURATION,
            MPIPayload(
                MPIWebData.SetAmbientOcclusionConfiguration(ambientOcclusionConfiguration = ambientOcclusionConfiguration)
                    .toSafeString()
            ),
            null
        )

    /**
     * Controls the properties of the anti-aliasing filter used by the map
     * @param antialiasConfiguration The new configuration to be applied
     */
    fun setAntialiasConfiguration(antialiasConfiguration: MPIOptions.AntialiasConfiguration) =
        miController.sendEvent(
            BaseEvent.SET_ANTI_ALIAS_CONFIGURATION,
            MPIPayload(
                MPIWebData.SetAntiAliasConfiguration(antialiasConfiguration = antialiasConfiguration).toSafeString()
            ),
            null
        )

    /**
     * Set which map to display.
     *
     * @param mapId The id of the map to change to.
     * @param completionCallback Returns an optional and possible MPIErrors.
     */
    fun setMap(mapId: String, completionCallback: ((MPIError?) -> Unit)?) =
        miController.sendEvent(
            BaseEvent.SET_MAP,
            MPIPayload(
                MPIWebData.SetMap(mapId = mapId).toSafeString()
            ),
            { _, error -> completionCallback?.invoke(error) }
        )

    /// Changes the color of a polygon.
    /// - Parameter
    ///     - polygon: The polygon to change the color on.
    ///     - color: The color you want to make the polygon.
    fun setPolygonColor(
        polygon: MPINavigatable.MPIPolygon,
        color: String
    ) = miController.sendEvent(
        BaseEvent.SET_POLYGON_COLOR,
        MPIPayload(
            MPIWebData.SetPolygon(
                polygon = MPITinyObject(
                    id = polygon.id,
                    objectType = "Polygon"
                ),
                color = color
            ).toSafeString()
        ),
        null
    )

    /**
     * Loads map image data into the engine.
     *
     * @param options The options to be provided to the map engine to load map images.
     * @param showVenueOptions The options used to show the venue; defaults are used when null.
     * @param errorCallback A callback function that takes an optional Error object.
     */
    fun loadVenue(
        options: MPIOptions.Init,
        showVenueOptions: MPIOptions.ShowVenue?,
        errorCallback: ((MPIError?) -> Unit)?
    ) =
        miController.sendEvent(
            BaseEvent.LOAD_VENUE,
            MPIPayload(
                MPIWebData.Init(
                    showVenueOptions = showVenueOptions ?: MPIOptions.ShowVenue(),
                    mapData = options,
                    sdkPlatform = "androidsdk"
                ).toSafeString()
            ),
            { _, error ->
                if (error != null) {
                    // Any non-null error is replaced with the fixed MPIError.LOAD_VENUE, so the
                    // original error is not passed on. On success the callback is never invoked.
                    errorCallback?.invoke(MPIError.LOAD_VENUE)
                }
            }
        )

    /**
     * Shows the venue.
     *
     * @param showVenueOptions The options used to show the venue.
     * @param errorCallback A callback function that takes an optional Error object.
     */
    fun showVenue(showVenueOptions: MPIOptions.ShowVenue?, errorCallback: ((MPIError) -> Unit)?) =
        miController.sendEvent(
            BaseEvent.SHOW_VENUE,
            MPIPayload(
                MPIWebData.ShowVenue(
                    showVenueOptions,
                    "jsonstring"
                ).toSafeString()
            ),
            { _, error ->
                if (error != null) {
                    // Any non-null error is mapped to MPIError.SHOW_VENUE. On success the callback
                    // is not called at all, so callers cannot wait on it for completion.
                    errorCallback?.invoke(MPIError.SHOW_VENUE)
                }
            }
        )


    // Internal function to getting the TinyCoordinate
    private fun getTinyCoordinate(coordinate: MPIMap.MPICoordinate): MPITinyCoordinate =
        MPITinyCoordinate(
            "Coordinate",
            coordinate.map.id,
            coordinate.latitude,
            coordinate.longitude
        )

    /**
     * This is shared by every tooltip-creating call. The error argument is never read, so a
     * failure shows up only as a null result when the message does not decode. A null message is
     * treated as "{}".
     */
    private fun handleTooltipResponse(
        message: String?,
        error: MPIError?,
        callback: ((createCustomTooltipOnNode: String?) -> Unit)?
    ) {
        Json.safeDecodeFromString<MPIWebData.CreateTooltipResponse>(
            message ?: "{}"
        )?.let {
            // Returning from the function here stops the ?: run branch below from also invoking
            // the callback. Because of the early return, a tooltip response reaches the callback
            // exactly once.
            callback?.invoke(it.payload)

            return@handleTooltipResponse
        } ?: run {
            // This runs only when decoding returned null. The callback then receives null in place
            // of a selector.
            callback?.invoke(null)
        }
    }

    /**
     * Create an HTML marker at the specified coordinate on the map.
     *
     * @param coordinate The coordinate to display the marker at.
     * @param contentHtml HTML string to insert into floating label.
     * @param options Necessary optional label properties.
     * @returns Returns the ID of the marker.
     */
    fun createMarker(coordinate: MPIMap.MPICoordinate, contentHtml: String, options: MPIOptions.Marker) =
        miController.sendEvent(
            BaseEvent.CREATE_MARKER,
            MPIPayload(
                MPIWebData.CreateMarkerOnCoordinate(
                    coordinate = getTinyCoordinate(coordinate),
                    contentHtml = contentHtml,
                    options = options
                ).toSafeString()
            ),
            null
        ).let {
            // As with the node overload, the returned ID is options.id from the caller, since no
            // response handler is registered. Remove the marker with the same value.
            options.id
        }

    /**
     * Create an HTML tooltip at the specified coordinate on the map.
     *
     * @param coordinate The coordinate to display the tooltip at.
     * @param contentHtml HTML string to insert into floating label.
     * @param options Necessary optional label properties.
     * @param callback Completion function that returns CSS selector.
     */
    fun createTooltip(
        coordinate: MPIMap.MPICoordinate, contentHtml: String,
        options: MPIOptions.Tooltip,
        callback: ((String?) -> Unit)? = null
    ) =
        miController.sendEvent(
            BaseEvent.CREATE_TOOLTIP,
            MPIPayload(
                MPIWebData.CreateTooltipOnCoordinate(
                    coordinate = getTinyCoordinate(coordinate),
                    contentHtml = contentHtml,
                    options = options
                ).toSafeString()
            ),
            { data, error ->
                handleTooltipResponse(data, error, callback)
            }
        )

    fun createCustomTooltip(
        coordinate: MPIMap.MPICoordinate,
        contentHtml: String,
        selector: String,
        options: MPIOptions.Tooltip,
        callback: ((createCustomTooltipOnNode: String?) -> Unit)? = null
    ) {

        // This is the coordinate counterpart of the node-based createCustomTooltip. The coordinate
        // is sent with its map id, so it is tied to that map.
        return miController.sendEvent(
            BaseEvent.CREATE_CUSTOM_TOOLTIP,
            MPIPayload(
                MPIWebData.CreateCustomTooltipOnCoordinate(
                    coordinate = getTinyCoordinate(coordinate),
                    contentHtml = contentHtml,
                    selector = selector,
                    options = options
                ).toSafeString()
            ),
            { data, error ->
                handleTooltipResponse(data, error, callback)
            }
        )
    }


}
