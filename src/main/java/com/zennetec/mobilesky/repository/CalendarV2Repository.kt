package com.zennetec.mobilesky.repository

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.offline.OfflineDocumentLoader
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2Group
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.responces.DailyItemCounts
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import com.zennetec.sdk.utils.getLocaleFirstDayOfWeek
import app.core.LocaleSettings
import app.environment.DateTimePreferences
import app.resources2.OfflineModeManager
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import io.reactivex.rxjava3.functions.Function
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.HashMap
import kotlin.math.max
import timber.log.Timber

/**
 * Chooses between the REST client and the offline cache on each call, based on the offline flag
 * read at that moment. The REST client and preferences manager may be null, and each method falls
 * back when they are.
 */
class CalendarV2Repository @Inject internal constructor(
    private val restClient: RestClient?,
    private val serviceNow: RestClient,
    private val offlineModeTracker: OfflineModeManager,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val firstDayOfWeekPreferencesManager: DateTimePreferences?,
    private val offlineGroupsRepositoryProvider: Provider<OfflineDocumentLoader>,
    private val offlineRepositoryProvider: Provider<OfflineCacheManager>,
    private val localeProvider: LocaleSettings,
) {

    /**
     * Turns the server's daily counts into a map keyed by calendar date. A day listed twice keeps
     * the count that comes last.
     */
    private object DailyCountsMapper : Function<DailyItemsCountsResponse, HashMap<LocalDate, Int>> {
        override fun apply(t: DailyItemsCountsResponse): HashMap<LocalDate, Int> {
            return HashMap<LocalDate, Int>().apply {
                for (dailyCount: DailyItemCounts in t.dailyItemsCounts) {
                    // The month is passed as a number to LocalDate.of, which throws
                    // DateTimeException for a month outside 1 to 12 or an invalid day.
                    put(LocalDate.of(dailyCount.dateComponent.year, dailyCount.dateComponent.month, dailyCount.dateComponent.day), dailyCount.count)
                }
            }
        }
    }

    /**
     * Parses a JsonElement into an SGVGroup of calendar items.
     */
    private class GroupResponseParser(private val repository: CalendarV2Repository) : Function<JsonElement, SGVGroup<Calendar2ListItem>> {
        override fun apply(t: JsonElement): SGVGroup<Calendar2ListItem> {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // Calendar2ListItem entries instead of raw maps.
            val typeToken = object : TypeToken<SGVGroup<Calendar2ListItem>>() {}
            return repository.serviceNow.gson.fromJson<SGVGroup<Calendar2ListItem>>(
                t, typeToken.type
            )
        }
    }

    /**
     * Get the page size from server properties, or the default when it is not positive.
     */
    fun getPageSize(): Int {
        val pageSize = serverPropertiesRepoProvider.get().calendarMinimumItemCount
        // Zero or a negative server value falls back to 20. For example, -5 yields 20 and 50
        // yields 50.
        return if (pageSize <= 0) DEFAULT_LIST_SIZE else pageSize
    }

    /**
     * Returns the calendar pagination debounce from server properties, never negative.
     */
    fun getCacheMaxAge(): Long {
        // Clamps a negative debounce to zero, so -100 becomes 0.
        return max(0L, serverPropertiesRepoProvider.get().calendarPaginationDebounceMilliseconds)
    }

    /**
     * Get the first day of week preference, falling back to the locale's first day of week.
     */
    fun getFirstDayOfWeek(): DayOfWeek {
        // The stored preference wins. The locale is consulted only when the preferences manager is
        // null or holds no value.
        return firstDayOfWeekPreferencesManager?.getFirstDayOfWeek() ?: localeProvider.locale.getLocaleFirstDayOfWeek()
    }

    /**
     * Loads the daily item counts of the calendar for the given date range.
     *
     * @param uiParams the ui params
     * @param parameterData the server's parameter data
     * @param documentContext the document context
     * @param filterParams the view filter params
     * @param startDateEpoch the beginning date to query
     * @param endDateEpoch the end date to query
     * @param offlineDailyCountersRequestBody the daily counters request body
     * @param documentId the document ID
     * @return a map containing the daily counts for each day in the range or an empty map
     */
    suspend fun fetchDailyCounts(
        documentId: String?,
        documentContext: JsonElement?,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        filterParams: List<ParamValue<*>>?,
        startDateEpoch: Long,
        endDateEpoch: Long,
        offlineDailyCountersRequestBody: String?,
    ): Map<LocalDate, Int> {
        // Only the offline path takes the prebuilt request body, and only the online path takes
        // uiParams and filterParams.
        val document: Single<DailyItemsCountsResponse>? = if (offlineModeTracker.isOffline) {
            offlineRepositoryProvider.get()?.fetchDailyCounters(
                documentId, documentContext, parameterData, startDateEpoch, endDateEpoch, offlineDailyCountersRequestBody
            )
        } else {
            restClient?.fetchCalendar2DailyCounts(
                documentId,
                documentContext,
                uiParams,
                parameterData,
                filterParams,
                startDateEpoch,
                endDateEpoch
            )
        }
        // blockingGet blocks the calling thread even in this suspend function and rethrows any
        // error from the source. A null source, such as a missing client, yields an empty map.
        return document?.map<HashMap<LocalDate, Int>>(DailyCountsMapper)?.blockingGet() ?: emptyMap()
    }

    /**
     * Returns a calendar group, loaded from the offline cache while offline.
     *
     * @param groupId the group ID
     * @param documentId the document ID
     * @param uiParams the ui params
     * @param parameterData the server's parameter data
     * @param queryParameters the paging params
     * @param documentContext the document context
     * @param filterParams the view filter params
     * @param offlineDataSourceDocumentCacheKey the offline cache key of the data source document
     * @return a calendar group
     */
    fun getGroup(
        groupId: String,
        documentId: String,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        queryParameters: QueryParameters,
        documentContext: String?,
        filterParams: List<ParamValue<*>>?,
        offlineDataSourceDocumentCacheKey: String?,
    ): Single<SGVGroup<Calendar2ListItem>> {
        // Logs eagerly at call time, while the fetch itself waits for subscription.
        Timber.v("Calendar V2: getGroup was called")
        // defer postpones the offline check until subscribe, so a later resubscribe can take the
        // other path.
        return Single.defer {
            fetchGroup(
                documentId, groupId, documentContext, offlineDataSourceDocumentCacheKey, queryParameters, uiParams, parameterData, filterParams
            )
        }
    }

    private fun fetchGroup(
        documentId: String,
        groupId: String,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        queryParameters: QueryParameters,
        uiParams: List<ServerParamValue<*>>?,
        parameterData: ParameterData?,
        filterParams: List<ParamValue<*>>?,
    ): Single<SGVGroup<Calendar2ListItem>> {
        // Online with no REST client is an error, while offline with no document falls through to
        // the empty END group.
        val document = if (!offlineModeTracker.isOffline) {
            restClient?.fetchCalendar2Group(
                queryParameters,
                groupId,
                documentId,
                uiParams,
                parameterData,
                documentContext,
                filterParams,
            ) ?: return Single.error(Throwable("Unable to get rest client"))
        } else {
            val docLoaderResponses = offlineGroupsRepositoryProvider.get().
            fetchDocument(
                documentId,
                groupId,
                "",
                documentContext,
                offlineDataSourceDocumentCacheKey,
                queryParameters,
                null
            )
            docLoaderResponses?.map(GroupResponseParser(this))
        }

        // A missing offline document becomes an empty group in END state, so paging stops instead
        // of failing.
        return document
            ?: Single.just(Calendar2Group(groupId, null, null, true, SGVGroup.GroupState.END, emptyList(), 0))
    }

    companion object {
        private const val DEFAULT_LIST_SIZE = 20
    }
}
