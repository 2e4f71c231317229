/*
 * Fetches indoor map data over HTTP with OkHttp and turns the JSON replies into model objects.
 * Each public method builds a URL through buildUrlBuilder, which always adds icon sizing
 * parameters, sends an asynchronous call on the client the companion shares, and parses a 2xx body
 * with the Gson set up for polymorphic map objects and layers. Suspend methods resume their
 * coroutine with a Result from the OkHttp callback thread, while initialize reports through a
 * callback instead. The shared client adds auth headers only to requests aimed at the instance URL
 * and, when authentication fails, clears the session and retries with a new token, up to three
 * responses per chain. A non-2xx reply becomes an IOException whose message is the error body.
 */
package com.zennetec.indoormap.repository

import domain.Campus
import agnostic.Coordinates
import domain.Destination
import directions.DirectionMode
import domain.MapSelection
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.indoormap.data.model.CampusResultEntity
import com.zennetec.indoormap.data.model.DirectionBody
import com.zennetec.indoormap.data.model.FloorBody
import com.zennetec.indoormap.data.model.GeojsonLayerEntity
import com.zennetec.indoormap.data.model.GetOneBody
import com.zennetec.indoormap.data.model.InitializationBody
import com.zennetec.indoormap.data.model.LayerEntity
import com.zennetec.indoormap.data.model.MapBuildingEntity
import com.zennetec.indoormap.data.model.MapCampusEntity
import com.zennetec.indoormap.data.model.MapFloorEntity
import com.zennetec.indoormap.data.model.MapObjectEntity
import com.zennetec.indoormap.data.model.MapPlaceEntity
import com.zennetec.indoormap.data.model.RasterLayerEntity
import app.map.AccessTokenSource
import app.map.MapViewOptions
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.internal.typeadapters.RuntimeTypeAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Remote data source which uses HTTP.
 */
internal class Remote(private val instanceUrl: String, private val authCallback: AccessTokenSource?, private val density: Float, private val unit: String) : MapRepository {

  /**
   * Each path is joined straight onto instanceUrl by a string template. getFloor and getCampus
   * then add a further slash and the id.
   */
  private val initPath = "/api/sn_map_core/sdk/init"
  private val campusPath = "/api/sn_map_core/sdk/campus"
  private val floorPath = "/api/sn_map_core/sdk/floor"
  private val getOnePath = "/api/sn_map_core/sdk/get_one"
  private val directionsPath = "/api/sn_map_core/directions"



  fun getAuthCallback() = authCallback

  fun getInstanceUrl() = instanceUrl

  /**
   * Decodes response bodies. A FeatureCollection is turned back into JSON text and parsed by the
   * MapLibre parser. MapObjectEntity subclasses are picked by the value of the object_class field
   * (Campus, Building, Place, Floor), and LayerEntity subclasses by content_type (raster_tiles,
   * geojson). serializeNulls only affects output, and this class uses the instance only for
   * fromJson.
   */
  private val gson = GsonBuilder()
    .registerTypeAdapter(FeatureCollection::class.java, object : JsonDeserializer<FeatureCollection> {
      override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FeatureCollection {
        return FeatureCollection.fromJson(json.toString())
      }
    })
    .registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(MapObjectEntity::class.java, "object_class")
      .registerSubtype(MapCampusEntity::class.java, "Campus")
      .registerSubtype(MapBuildingEntity::class.java, "Building")
      .registerSubtype(MapPlaceEntity::class.java, "Place")
      .registerSubtype(MapFloorEntity::class.java, "Floor"))
    .registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(LayerEntity::class.java, "content_type")
      .registerSubtype(RasterLayerEntity::class.java, "raster_tiles")
      .registerSubtype(GeojsonLayerEntity::class.java, "geojson"))
    .serializeNulls()
    .create()


  // region private methods

  private fun buildDirectionBody(campusSysId: String?, directionModeSysId: String?, from: JsonObject?, to: JsonObject?): String {
    // Builds the directions POST body, shaped as {campus:{sys_id}, direction_mode:{sys_id}, from,
    // to, unit}. JsonObject stores a null id or a null point as a JSON null member, so every key
    // is present whatever the inputs.
    val body = JsonObject()

    // campus
    val campusbody = JsonObject()
    campusbody.addProperty("sys_id", campusSysId)
    body.add("campus", campusbody)

    // direction_mode
    val modebody = JsonObject()
    modebody.addProperty("sys_id", directionModeSysId)
    body.add("direction_mode", modebody)

    // from
    body.add("from", from)

    // to
    body.add("to", to)

    // unit
    body.addProperty("unit", unit)

    return body.toString()
  }

  /**
   * Maps a route end point to its JSON form. A place becomes {place:{sys_id}}, and a coordinate
   * becomes {coordinates:{latitude, longitude, floor}}. Any other Destination, or null, gives
   * null, which buildDirectionBody then stores as a JSON null.
   */
  private fun directionPointToJson(directionPoint: Destination?): JsonObject? {
    when (directionPoint) {
      is MapSelection.Place -> {
        val placeJson = JsonObject()
        val placeProperty = JsonObject()
        placeProperty.addProperty("sys_id", directionPoint.sysId)
        placeJson.add("place", placeProperty)
        return placeJson
      }
      is Coordinates -> {
        val coordinatesJson = JsonObject()
        val coordinates = JsonObject()
        coordinates.addProperty("latitude", directionPoint.latitude)
        coordinates.addProperty("longitude", directionPoint.longitude)
        // The floor member is an object holding the floor's sys_id only when the point lies on an
        // indoor floor. Otherwise it is JSON null.
        val floorJson = if (directionPoint.indoorMapFloor != null) {
          JsonObject().apply {
            addProperty("sys_id", directionPoint.indoorMapFloor!!.sysId)
          }
        } else {
          null
        }
        coordinates.add("floor", floorJson)
        coordinatesJson.add("coordinates", coordinates)
        return coordinatesJson
      }
      else -> return null
    }
  }



  // endregion private methods

  // region INTERFACE MapRepository

  /**
   * Requests the given floor and suspends until the response arrives.
   * @param viewTypeId The map view type's sysid.
   * @param floorId The floor sys_id of the given floor to get
   */
  override suspend fun getFloor(viewTypeId: String?, floorId: String?): Result<FloorBody> = suspendCoroutine { cont ->
    val request = buildUrlBuilder("$instanceUrl$floorPath/$floorId")?.addQueryParameter("view_type_id", viewTypeId)?.build()?.let { Request.Builder().url(it).build() }
      ?: return@suspendCoroutine cont.resume(Result.failure(IllegalArgumentException("Failed to get UrlBuilder. UrlBuilder was null.")))
    // A URL that cannot be parsed resumes the coroutine at once with a failure, and no call is
    // made. suspendCoroutine is not cancellable, so a cancelled caller stays suspended until
    // OkHttp answers.
    getClient(authCallback, instanceUrl).newCall(request)
      .enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
          // Only a 2xx status is parsed. The body is read into a string before Gson sees it. A
          // read or parse exception is caught and resumes with failure, so each branch resumes the
          // continuation exactly once.
          if (response.isSuccessful) {
            try {
              val json = response.body?.string()
              cont.resume(Result.success(gson.fromJson(json, FloorBody::class.java)))
            } catch (e: Exception) {
              Timber.e(e)
              cont.resume(Result.failure(e))
            }
          } else {
            Timber.e("Failed: %s", response.message)
            // The failure message is the error body text, or null when reading the body throws.
            cont.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
          }
        }

        override fun onFailure(call: Call, e: IOException) {
          Timber.e(e, "Failed")
          cont.resume(Result.failure(e))
        }
      })
  }

  /**
   * Returns without doing anything when options or callback is null, and likewise when the URL
   * cannot be parsed. Otherwise the callback runs on an OkHttp thread, either with the parsed body
   * and null or with null and the exception.
   */
  override fun initialize(mapViewOptions: MapViewOptions?, callback: Function2<InitializationBody?, Exception?, Unit>?) {
    if (mapViewOptions == null || callback == null) return
    val call = "$instanceUrl$initPath"
    buildUrlBuilder(call)?.addQueryParameter("view_type_id", mapViewOptions.viewTypeId)?.also {
      mapViewOptions.centerOnCampusId?.let { campusId -> it.addQueryParameter("center_on_campus_id", campusId) }
      mapViewOptions.centerOnBuildingId?.let { buildingId -> it.addQueryParameter("center_on_building_id", buildingId) }
      mapViewOptions.centerOnFloorId?.let { floorId -> it.addQueryParameter("center_on_floor_id", floorId) }
      mapViewOptions.centerOnPlaceId?.let { placeId -> it.addQueryParameter("center_on_place_id", placeId) }
      // Each id becomes its own campus_id parameter, so ids a and b give campus_id=a&campus_id=b.
      // instance_url is added last.
      mapViewOptions.campusesIds?.forEach { campus ->
        it.addQueryParameter("campus_id", campus)
      }
      it.addQueryParameter("instance_url", instanceUrl)
    }?.also {
      val request = Request.Builder().url(it.build()).build()
      getClient(authCallback, instanceUrl).newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
          Timber.e(e, "Failed")
          callback(null, e)
        }

        override fun onResponse(call: Call, response: Response) {
          if (response.isSuccessful) {
            try {
              callback(gson.fromJson(response.body?.string(), InitializationBody::class.java), null)
            } catch (e: Exception) {
              Timber.e("Failed: %s", e.message)
              callback(null, e)
            }
          } else {
            Timber.e("Failed: %s", response.message)
            callback(null, IOException(runCatching { response.body?.string() }.getOrNull()))
          }
        }
      })
    }
  }

  /**
   * POSTs a JSON body to the directions endpoint and parses a DirectionBody. The body is built
   * from the campus sys_id, the mode's routeId and the two end points.
   */
  override suspend fun getDirections(campus: MapSelection.Campus?, directionMode: DirectionMode?, from: Destination?, to: Destination?): Result<DirectionBody?> {
    val url = "$instanceUrl$directionsPath"
    val urlBuilder = buildUrlBuilder(url)
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val jsonString = buildDirectionBody(campus?.sysId, directionMode?.routeId, directionPointToJson(from), directionPointToJson(to))
    val requestBody: RequestBody? = jsonString.toRequestBody(mediaType)

    // request is still a Request.Builder here; it is only built when the call is made.
    val request = urlBuilder?.build()?.let {
      Request.Builder().url(it)
    }

    // post changes the builder in place, which turns the request into a POST carrying the JSON
    // body before it is built below.
    requestBody?.let {
      request?.post(requestBody)
    }

    // A URL that cannot be parsed resumes with failure, and no call is made.
    return suspendCoroutine { cont ->
      if (request == null) cont.resume(Result.failure(IllegalArgumentException("Invalid url given"))) else
        getClient(authCallback, instanceUrl).newCall(request.build()).enqueue(object : Callback {
          override fun onFailure(call: Call, e: IOException) {
            Timber.e(e, "Failed")
            cont.resume(Result.failure(e))
          }

          override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
              try {
                val json = response.body?.string()
                cont.resume(Result.success(gson.fromJson(json, DirectionBody::class.java)))
              } catch (e: Exception) {
                Timber.e(e)
                cont.resume(Result.failure(e))
              }
            } else {
              Timber.e("Failed: %s", response.message)
              cont.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
            }
          }
        })
    }
  }

  /**
   * Requests the given campus and suspends until the response arrives.
   * @param viewTypeId Id of the map view type to get this campus from
   * @param campusId Campus sys_id
   */
  override suspend fun getCampus(viewTypeId: String?, campusId: String?): Result<Campus> {
    // The campus id goes into the path and view_type_id into the query. A null builder skips the
    // request and falls through to the failure below.
    val urlBuilder = buildUrlBuilder("$instanceUrl$campusPath/${campusId}")
    urlBuilder?.addQueryParameter("view_type_id", viewTypeId)
    // Works in two stages. The network call yields a CampusResultEntity, then Campus.from converts
    // its result.
    val campusResultEntity = urlBuilder?.let {
      suspendCoroutine<Result<CampusResultEntity>> { cont ->
        val request = Request.Builder().url(it.build()).build()
        getClient(authCallback, instanceUrl).newCall(request).enqueue(object : Callback {
          override fun onFailure(call: Call, e: IOException) {
            Timber.e(e, "Failed")
            cont.resume(Result.failure(e))
          }

          override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
              try {
                val json = response.body?.string()
                val result = gson.fromJson(json, CampusResultEntity::class.java)
                cont.resume(Result.success(result))
              } catch (e: Exception) {
                Timber.e(e)
                cont.resume(Result.failure(e))
              }
            } else {
              Timber.e("Failed: %s", response.message)
              cont.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
            }
          }
        })
      }
    } ?: Result.failure(IllegalArgumentException("Invalid url given"))
    // getOrThrow rethrows any failure stored by the first stage. The catch turns that, or any
    // exception thrown by Campus.from, back into a failure, so one try covers both stages.
    return try {
      Result.success(Campus.from(campusResultEntity.getOrThrow().result))
    } catch (e: Throwable) {
      Result.failure(e)
    }
  }

  /**
   * Looks up one object on the get_one endpoint, passing view type, sys_id and object_class as
   * query parameters. Returns failure without a call if the URL cannot be parsed.
   */
  override suspend fun getObject(viewTypeId:String?, sysId: String?, objectClass: String?): Result<GetOneBody> {
    val urlBuilder = buildUrlBuilder("$instanceUrl$getOnePath")?.addQueryParameter("view_type_id", viewTypeId)?.addQueryParameter("sys_id", sysId)?.addQueryParameter("object_class", objectClass)
    return urlBuilder?.let {
      suspendCoroutine<Result<GetOneBody>> { cont ->
        val request = Request.Builder().url(it.build()).build()
        getClient(authCallback, instanceUrl).newCall(request).enqueue(object : Callback {
          override fun onFailure(call: Call, e: IOException) {
            Timber.e(e, "Failed")
            cont.resume(Result.failure(e))
          }

          override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
              try {
                val json = response.body?.string()
                cont.resume(Result.success(gson.fromJson(json, GetOneBody::class.java)))
              } catch (e: Exception) {
                Timber.e(e)
                cont.resume(Result.failure(e))
              }
            } else {
              Timber.e("Failed: %s", response.message)
              cont.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
            }
          }
        })
      }
    } ?: Result.failure(IllegalArgumentException("Invalid url given"))
  }

  // endregion INTERFACE MapRepository

  // region helpers

  private fun buildUrlBuilder(url: String?): HttpUrl.Builder? = url?.toHttpUrlOrNull()?.newBuilder()?.apply {
    // Every request URL carries icon_scale equal to density and icon_size equal to density times
    // 30. For example, density 2.0 gives icon_scale=2.0 and icon_size=60.0. A null or unparsable
    // url yields null, which callers treat as failure.
    addQueryParameter("icon_scale", density.toString())
    addQueryParameter("icon_size", (density * 30).toString())
  }

  // endregion helpers

  /**
   * Companion object for Remote class
   */
  companion object Companion {
    /**
     * Shared by every Remote. One client is kept together with the instance URL and token source
     * it was built for, and getClient reuses it only while both still match.
     */
    private var client: OkHttpClient? = null
    private var cachedInstanceUrl: String? = null
    private var cachedAuthCallback: AccessTokenSource? = null

    private fun addAuthHeader(
      builder: OkHttpClient.Builder,
      authCallback: AccessTokenSource?,
      instanceUrl: String
    ): OkHttpClient.Builder {
      // runBlocking lets this synchronous OkHttp hook call the suspend token methods. Only
      // requests whose URL text contains instanceUrl get headers: Authorization from fetchToken
      // and, when fetchState succeeds with a value, one extra header with that name and value. All
      // other requests go through unchanged.
      builder.addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
          val request = chain.request()
          if (request.url.toString().contains(instanceUrl)) {
            val tokenHeader = authCallback?.fetchState()?.getOrNull()
            chain.proceed(request.newBuilder().apply {
              addHeader("Authorization", authorizationHeader(authCallback))
              tokenHeader?.let { addHeader(tokenHeader.name, tokenHeader.value) }
            }.build())
          } else {
            chain.proceed(request)

          }
        }
      })
      return builder

    }

    /**
     * Throws IllegalStateException when there is no token source or fetchToken returns a failure.
     * Otherwise returns the token's header value.
     */
    private suspend fun authorizationHeader(authCallback: AccessTokenSource?): String {
      val token = authCallback?.fetchToken()
      if (token == null || !token.isSuccess) {
        error("AuthCallback and Authorization Token must not be null")
      }
      return token.getOrThrow().headerValue
    }

    private fun refreshTokenIfAuthFails(
      builder: OkHttpClient.Builder,
      authCallback: AccessTokenSource?,
      instanceUrl: String
    ): OkHttpClient.Builder {
      // OkHttp calls the authenticator when a response asks for authentication. A returned request
      // is sent as the retry, and null ends the attempt.
      builder.authenticator(object : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
          return refreshOnAuthFailure(instanceUrl, authCallback, route, response)
        }
      })

      return builder
    }

    private fun refreshOnAuthFailure(
      s: String,
      authCallback: AccessTokenSource?,
      route: Route?,
      response: Response
    ): Request? {
      // Gives up once the chain already holds three responses. The first 401 counts 1 and retries,
      // the second counts 2 and retries, and the third counts 3 and returns null.
      if (countResponseRetries(response) >= 3) {
        return null
      }
      // Only requests to the instance URL are retried. The session is cleared first so fetchToken
      // supplies a new token, and header replaces the old Authorization value instead of adding a
      // second one.
      return if (!response.request.url.toString().contains(s)) {
        null
      } else {
        runBlocking {
          authCallback?.clearSession()
          response.request.newBuilder()
            .header("Authorization", authorizationHeader(authCallback))
            .build()
        }
      }
    }

    // Counts the given response together with all of its prior responses.
    private fun countResponseRetries(response: Response?): Int {
      // Starts at 1 for the given response and adds one for each priorResponse, so a first
      // response counts 1. A null response also gives 1.
      var retries = 1
      var currentResponse = response?.priorResponse
      while (true) {
        currentResponse ?: break
        retries++
        currentResponse = currentResponse.priorResponse
      }
      return retries
    }

    private fun applyTimeouts(builder: OkHttpClient.Builder): OkHttpClient.Builder {
      // Connect and read wait up to 10 seconds each, and writes up to 30.
      builder.connectTimeout(10, TimeUnit.SECONDS)
      builder.readTimeout(10, TimeUnit.SECONDS)
      builder.writeTimeout(30, TimeUnit.SECONDS)
      return builder
    }

    /**
     * Returns the cached client when instanceUrl is equal and authCallback is the same object,
     * compared by identity rather than equals. Otherwise it records both values and builds a new
     * client with the auth interceptor, the authenticator and the timeouts, which replaces the
     * cached one.
     */
    fun getClient(authCallback: AccessTokenSource?, instanceUrl: String): OkHttpClient {
      // client is null, or instance or token source has changed, build a new one.
      return client?.takeIf { instanceUrl == cachedInstanceUrl && authCallback === cachedAuthCallback } ?: run {
        cachedInstanceUrl = instanceUrl
        cachedAuthCallback = authCallback
        OkHttpClient.Builder().run {
          addAuthHeader(this, authCallback, instanceUrl)
          refreshTokenIfAuthFails(this, authCallback, instanceUrl)
          applyTimeouts(this).build().also {
            client = it
          }
        }
      }
    }

  }
}
