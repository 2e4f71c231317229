/*
 * Serializes a PushNotificationWrapper to JSON and parses it back with the supplied Gson, naming
 * the wrapper class as the type in both directions.
 */
package com.zennetec.mobilesky.database.app

import com.google.gson.Gson
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

class PushNotificationJsonMapper(private val gson: Gson) {
  fun toJson2(pushNotification: PushNotificationWrapper): String {
    return gson.toJson(pushNotification, PushNotificationWrapper::class.java)
  }

  fun fromJson2(json: String): PushNotificationWrapper {
    return gson.fromJson(json, PushNotificationWrapper::class.java)
  }
}
