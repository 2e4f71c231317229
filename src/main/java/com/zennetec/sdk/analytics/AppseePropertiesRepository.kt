package com.zennetec.sdk.analytics

import android.content.Context
import android.content.res.Resources
import com.zennetec.sdk.AppConstants
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.PropertyChangeEvent
import com.zennetec.sdk.utils.UrlHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The session's usage-analytics settings as the instance last sent them (AnalyticsPropertiesRepo):
 * whether analytics is on, and where and with which keys events are sent. [isSessionStarted] is
 * the analytics manager's own state of the current analytics session.
 */
class AppseePropertiesRepository(
    private val analyticsPropertiesRepo: AnalyticsPropertiesRepo,
    private val chatSession: ChatSession,
    private val resources: Resources,
    private val urlHelper: UrlHelper,
    private val context: Context,
    private val appConstants: AppConstants,
) {
    var isSessionStarted: Boolean = false

    val isEnabled: Boolean
        get() = isAnalyticsEnabled()

    val changes: Observable<PropertyChangeEvent<AnalyticsPropertiesRepo.AnalyticsPropertyKey>>
        get() = analyticsPropertiesRepo.changes

    /** Stores the settings the instance sent; [changes] tells of the ones that changed. */
    fun commit(properties: AnalyticsProperties): Completable = analyticsPropertiesRepo.commit(properties)

    fun isAnalyticsEnabled(): Boolean = analyticsPropertiesRepo.isStoredAnalyticsEnabled

    fun getStoredInstanceId(): String? = analyticsPropertiesRepo.storedInstanceId

    fun getStoredApiKey(): String? = analyticsPropertiesRepo.storedApiKey

    fun getStoredApiAuth(): String? = analyticsPropertiesRepo.storedApiAuth

    /** The token the analytics endpoint takes: the instance's analytics API authorization. */
    fun getStoredAuthToken(): String? = analyticsPropertiesRepo.storedApiAuth

    fun getStoredEndpointUrl(): String? = analyticsPropertiesRepo.storedEndpointUrl

    /** The instance's application record the analytics events are reported under. */
    val hostApp: String?
        get() = analyticsPropertiesRepo.storedApplicationSysId
}
