/*
 * Exposes, as read-only properties, the Application, three strings (appId, deviceId and locale),
 * and host objects such as a CookieStore, CollectionPolicy, AppSettings, OkHttpConfigurator,
 * SearchLauncher and IntentReceiver. Implementers must supply every value, because none has a
 * default.
 */
package com.zennetec.sdk

import android.app.Application
import com.zennetec.sdk.utils.CrashlyticsUtils
import com.zennetec.adaptive_auth.AdaptiveAuthDelegates
import service.IntentReceiver
import app.support.AppSettings
import app.support.CollectionPolicy
import app.support.CookieStore
import app.support.OkHttpConfigurator

interface SdkConfig {
    val application: Application
    val reportConfig: CookieStore
    val networkConfig: CollectionPolicy
    val authConfig: AppSettings
    val analytics: AdaptiveAuthDelegates
    val appId: String
    val deviceId: String
    val locale: String
    val preferences: CrashlyticsUtils
    val restConfig: OkHttpConfigurator
    val searchLauncher: SearchLauncher
    val tracker: IntentReceiver
}
