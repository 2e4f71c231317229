/*
 * Captures the generic type ArrayList of Actions so Gson can deserialize list elements despite
 * erasure.
 */
package com.zennetec.mobilesky.database.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActionsListTypeToken extends TypeToken<ArrayList<PushNotificationEntityOld.Actions>> {
}
