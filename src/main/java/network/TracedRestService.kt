/*
 * Wraps a ServiceGraphApi so that every call is forwarded unchanged to the wrapped restService.
 * Each returned Single or Completable is then passed through traceSingle or traceCompletable,
 * which come from TracedRestBase. Every override gives a trace label, usually a request path or a
 * short endpoint name, and sometimes a map of TraceAttribute keys to String values drawn from its
 * arguments. Arguments and results are passed on as they are. The only logic beyond delegation is
 * turning nullable ids into empty strings for attributes and, in removePushNotifications, working
 * out whether one id or several were sent. Any abstract member added to ServiceGraphApi must get a
 * matching override here for the class to compile.
 */
package network

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal
import com.zennetec.sdk.rest.bodies.BatchRequestBody
import com.zennetec.sdk.rest.bodies.BatchResponse
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody
import com.zennetec.sdk.rest.bodies.DailyCountersRequestBody
import com.zennetec.sdk.rest.bodies.FilterListDisplayValuesRequest
import com.zennetec.sdk.rest.bodies.FilterListDisplayValuesResult
import com.zennetec.sdk.rest.bodies.GcfPostAnalyticBody
import com.zennetec.sdk.rest.bodies.GenerativeAsyncRequestBody
import com.zennetec.sdk.rest.bodies.GetGroupBody
import com.zennetec.sdk.rest.bodies.GetSelreVanItemsBody
import com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody
import com.zennetec.sdk.rest.bodies.PostItemBody
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostPushMarkReadBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody
import com.zennetec.sdk.rest.bodies.PostSearchListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody
import com.zennetec.sdk.rest.bodies.PushActionBody
import com.zennetec.sdk.rest.bodies.RecordBody
import com.zennetec.sdk.rest.bodies.ReferenceInputDisplayValuesRequestBody
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody
import com.zennetec.sdk.rest.bodies.SGFilterRequest
import com.zennetec.sdk.rest.bodies.SetInstanceLanguageBody
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody
import com.zennetec.sdk.rest.bodies.UserPreferencesBody
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody
import com.zennetec.sdk.rest.bodies.VariantRequestBody
import com.zennetec.sdk.rest.models.SearchPurview
import com.zennetec.sdk.rest.models.TransactionInformation
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.events.EventResultBody
import com.zennetec.sdk.rest.models.general.BadgeCountsModel
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel
import com.zennetec.sdk.rest.models.language.LanguageBundle
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse
import com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse
import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.ApplicationsResponse
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements
import com.zennetec.sdk.rest.responces.AsyncServiceRequest
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult
import com.zennetec.sdk.rest.responces.ListResponse
import com.zennetec.sdk.rest.responces.MentionResponse
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse
import com.zennetec.sdk.rest.responces.RedirectionResponse
import com.zennetec.sdk.rest.responces.ReportResponse
import com.zennetec.nowchat.network.ResultResponse
import com.zennetec.sdk.rest.responces.SGFilterResponse
import com.zennetec.sdk.rest.responces.StrippedReportResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import com.zennetec.sdk.rest.responces.UserResponse
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse
import lanvito.feedback.SynthesizedAnalyticsEventsResponse
import app.impersonate.model.ImpersonateUserResponse
import app.analytics.TraceAttribute2 as TraceAttribute
import app.network2.ServiceGraphApi
import app.network2.TracedRestBase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps the real API in restService and hands performanceTracker to the TracedRestBase
 * constructor, whose traceSingle and traceCompletable extensions every override below relies on;
 * apart from the two constructor properties the class holds no state of its own.
 */
internal class TracedRestService(
    private val restService: ServiceGraphApi,
    private val performanceTracker: AnalyticsTracker
) : TracedRestBase(performanceTracker), ServiceGraphApi {

    /**
     * Uses the same label as postReferenceListV2, so traces from the two calls share one name and
     * nothing in the trace separates them.
     */
    override fun postReferenceList(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> =
        restService.postReferenceList(parameterReferenceListBody).traceSingle("reference_list")

    /**
     * A null alpId is turned into an empty string, so the ApiAlpId attribute value is always a
     * non-null String; the same pattern is used for every nullable id attribute in this class.
     */
    override fun getAppletLauncher(alpId: String?): Single<AlpModel> = restService.getAppletLauncher(alpId).traceSingle(
        "applet_launcher",
        mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
    )

    /**
     * The url is forwarded but kept out of the label, so every universal link lookup traces under
     * the single name ulink/document.
     */
    override fun getUlinkDocument(url: String?): Single<JsonElement> =
        restService.getUlinkDocument(url).traceSingle("ulink/document")

    override fun postReferenceListV2(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> =
        restService.postReferenceListV2(parameterReferenceListBody).traceSingle("reference_list")

    /**
     * The label keeps its mixed capitalization as written; editing it would change the name these
     * traces are recorded under.
     */
    override fun postReferenceInputDisplayValues(referenceInputDisplayValuesRequest: ReferenceInputDisplayValuesRequestBody): Single<JsonElement> =
        restService.postReferenceInputDisplayValues(referenceInputDisplayValuesRequest).traceSingle("Reference_Input_DisplayValues")

    /**
     * The label is written as a path with leading and trailing slashes, and the pollId is left out
     * of it, so every poll traces under one name.
     */
    override fun getGeniusResultsV2(pollId: String?): Single<JsonElement> =
        restService.getGeniusResultsV2(pollId).traceSingle("/api/now/v2/sg/search/genius/")

    /**
     * Pairs by label prefix with executeGenerative, which traces as generative/execute.
     */
    override fun initializeGenerative(): Single<ResultResponse<AsyncServiceRequest>> =
        restService.initializeGenerative().traceSingle("generative/initialize")

    /**
     * The userId is built into the label, so each user gives a distinct trace name; for example,
     * userId abc gives api/now/ui/impersonate/abc.
     */
    override fun impersonateUser(userId: String): Single<ResultResponse<ImpersonateUserResponse>> =
        restService.impersonateUser(userId).traceSingle("api/now/ui/impersonate/$userId")

    /**
     * Both nullable arguments are forwarded as given and neither appears in the trace; the
     * parameter name is kept as declared even though its type is a request.
     */
    override fun postFilter(sgFilterResponse: SGFilterRequest?, documentId: String?): Single<SGFilterResponse> =
        restService.postFilter(sgFilterResponse, documentId).traceSingle("filter")

    /**
     * The batch id is read from the body: a null body and a null batchRequestId both lead to an
     * empty ApiBatchId. For example, postBatch(null) traces batch with ApiBatchId set to an empty
     * string.
     */
    override fun postBatch(body: BatchRequestBody?): Single<BatchResponse> =
        restService.postBatch(body).traceSingle("batch", mapOf(TraceAttribute.ApiBatchId to (body?.batchRequestId ?: "")))

    /**
     * The raw JsonElement body is not inspected, so raw batches trace as rawBatch with no batch
     * id, unlike postBatch.
     */
    override fun postBatchJson(batchRequest: JsonElement?): Single<JsonElement> =
        restService.postBatchJson(batchRequest).traceSingle("rawBatch")

    override fun getFavorites(): Single<FavoriteList> =
        restService.getFavorites().traceSingle("favorites_list")

    /**
     * Completable endpoints go through traceCompletable rather than traceSingle; the favoriteId is
     * forwarded but not recorded.
     */
    override fun deleteFavorite(favoriteId: String): Completable =
        restService.deleteFavorite(favoriteId).traceCompletable("delete_favorite")

    /**
     * Uses the writeback label and ApiActionId attribute, the same as postWriteBackV2; the
     * reauthToken is forwarded but kept out of the trace map.
     */
    override fun postWriteBack(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): Single<AlertResponse> =
        restService.postWriteBack(body, actionId, reauthToken).traceSingle(
            "writeback",
            mapOf(TraceAttribute.ApiActionId to (actionId ?: ""))
        )

    /**
     * Neither start nor filter goes into the trace, so every page and filter of the user list
     * traces under the same path.
     */
    override fun getImpersonationUsers(start: Int, filter: String?): Single<ImpersonateListResponse> =
        restService.getImpersonationUsers(start, filter).traceSingle("api/now/sg/impersonation/users")

    override fun getServerProperties2(): Single<ServerPropertiesResponse> =
        restService.getServerProperties2().traceSingle("properties")

    /**
     * Traces as document/pre_fetch, while postPrefetchDocumentV2 uses the longer
     * v2/sg/document/pre_fetch label.
     */
    override fun postPrefetchDocument(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<JsonElement> =
        restService.postPrefetchDocument(prefetchDocumentRedirectionsBody).traceSingle("document/pre_fetch")

    override fun getOfflineGenerate(): Single<ResultResponse<OfflineGenerateResponse>> =
        restService.getOfflineGenerate().traceSingle("offline/generate")

    /**
     * Uses the favorite label and ApiFavoriteId, the same as navigateFavorite and
     * navigateFavoriteV2; the body and timeZoneId are only forwarded.
     */
    override fun postNavigateToFavorite(
        favoriteId: String?,
        body: NavigateToFavoriteBody?,
        timeZoneId: String?
    ): Single<JsonElement> =
        restService.postNavigateToFavorite(favoriteId, body, timeZoneId).traceSingle(
            "favorite",
            mapOf(TraceAttribute.ApiFavoriteId to (favoriteId ?: ""))
        )

    /**
     * postList, postFilterList and postSearchList all trace as list. Only the ApiType attribute
     * separates them: it is list here and search_list for the other two.
     */
    override fun postList(postListBody: PostListBody?, listId: String?): Single<ListResponse> =
        restService.postList(postListBody, listId).traceSingle(
            "list",
            mapOf(TraceAttribute.ApiType to "list")
        )

    /**
     * Uses rename_favorite, the same as renameFavoriteV2, which differs only in taking a nullable
     * body.
     */
    override fun renameFavorite(favoriteId: String?, body: RenameFavoriteBody): Single<FavoriteModel> =
        restService.renameFavorite(favoriteId, body).traceSingle("rename_favorite")

    /**
     * postGroup and postGroupV2 both trace as group with ApiDocumentId. The groupId is forwarded
     * but not recorded, so different groups of one document share a trace signature.
     */
    override fun postGroupV2(getGroupBody: GetGroupBody?, groupId: String?, documentId: String?): Single<JsonElement> =
        restService.postGroupV2(getGroupBody, groupId, documentId).traceSingle(
            "group",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    /**
     * The request is forwarded unchanged, and the list result passes through traceSingle as the
     * wrapped API returns it.
     */
    override fun postTransactionsInfo(request: TransactionInformationRequest): Single<List<TransactionInformation>> =
        restService.postTransactionsInfo(request).traceSingle("transaction_info")

    /**
     * The badgeCountIds string is forwarded but not recorded, so every badge query traces as
     * badge_counts.
     */
    override fun getBadgeCounts2(badgeCountIds: String): Single<BadgeCountsModel> =
        restService.getBadgeCounts2(badgeCountIds).traceSingle("badge_counts")

    /**
     * pushAppName is built into the label; for example, myapp gives push/myapp/installation.
     * deactivatePushNotification builds the matching removeInstallation path.
     */
    override fun registerPushNotification(pushAppName: String, request: PostPushNotificationRegistrationBody): Completable =
        restService.registerPushNotification(pushAppName, request).traceCompletable("push/$pushAppName/installation")

    /**
     * String.format gives the same shape as a string template would; for example, pushAppName
     * myapp yields push/myapp/markRead. A null payload is forwarded as it is.
     */
    override fun markPushNotificationRead(pushAppName: String, payload: PostPushMarkReadBody?): Completable =
        restService.markPushNotificationRead(pushAppName, payload).traceCompletable(String.format("push/%s/markRead", pushAppName))

    /**
     * Uses the same label as updateNotificationChannel; ApiHttpMethod get here and post there keep
     * the read and the update apart in traces.
     */
    override fun getNotificationChannelPreferences(): Single<ResultResponse<NotificationSettingsChannelResponse>> =
        restService.getNotificationChannelPreferences().traceSingle(
            "notification/preference/channel",
            mapOf(TraceAttribute.ApiHttpMethod to "get")
        )

    /**
     * All fourteen arguments are forwarded by position in the interface's order. If the parameters
     * in ServiceGraphApi were reordered without updating this call, same-typed values such as the
     * String ids would be swapped with no compile error. Traces as api/now/v2/sg/search, while
     * search uses the short label search.
     */
    override fun searchV2(
        globalSearchTerm: String?,
        globalSearchConfigId: String?,
        globalSearchSources: String?,
        pagingToken: String?,
        disableSpellCheck: Boolean,
        globalSearchAppConfigId: String?,
        nassEnabled: Boolean?,
        channel: String?,
        evamDefinitionId: String?,
        deploymentChannelId: String?,
        searchPurview: SearchPurview?,
        facets: String?,
        sorting: String?,
        multiContentEnabled: Boolean
    ): Single<JsonElement> = restService.searchV2(
        globalSearchTerm, globalSearchConfigId, globalSearchSources, pagingToken, disableSpellCheck, globalSearchAppConfigId,
        nassEnabled, channel, evamDefinitionId, deploymentChannelId, searchPurview, facets, sorting, multiContentEnabled
    ).traceSingle("api/now/v2/sg/search")

    /**
     * Returns a raw JsonElement instead of an AlertResponse but traces exactly like postWriteBack,
     * with the same label and the same ApiActionId attribute.
     */
    override fun postWriteBackV2(
        body: PostWriteBackActionBody?,
        actionId: String?,
        reauthToken: String?
    ): Single<JsonElement> = restService.postWriteBackV2(body, actionId, reauthToken).traceSingle(
        "writeback",
        mapOf(TraceAttribute.ApiActionId to (actionId ?: ""))
    )

    /**
     * The three search identifiers are forwarded only; traceCompletable gets the label and no
     * attribute map.
     */
    override fun publishSearchRefinement(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?
    ): Completable = restService.publishSearchRefinement(
        searchContextApplicationId, searchConfigId, searchTerm
    ).traceCompletable("search/analytics/publish/refinement")

    /**
     * A null body is forwarded unchanged; the label names the calendar daily count endpoint.
     */
    override fun postDailyItemsCounts(body: DailyCountersRequestBody?): Single<DailyItemsCountsResponse> =
        restService.postDailyItemsCounts(body).traceSingle("calendarV2/daily_indications_count")

    /**
     * The raw okhttp3 ResponseBody passes through traceSingle unread. Reading and closing it is
     * left to the subscriber, as OkHttp requires for any ResponseBody.
     */
    override fun retrieveOfflineResultV2(requestToken: String?): Single<okhttp3.ResponseBody> =
        restService.retrieveOfflineResultV2(requestToken).traceSingle("api/now/v2/sg/offline/retrieve")

    /**
     * Traces the same as navigateFavorite and postNavigateToFavorite; only the ApiFavoriteId
     * attribute identifies the favorite.
     */
    override fun navigateFavoriteV2(favoriteId: String?, timeZoneId: String?): Single<JsonElement> =
        restService.navigateFavoriteV2(favoriteId, timeZoneId).traceSingle(
            "favorite",
            mapOf(TraceAttribute.ApiFavoriteId to (favoriteId ?: ""))
        )

    /**
     * Takes no arguments, so the trace carries only the download_language_bundle label.
     */
    override fun getLanguageBundle2(): Single<LanguageBundle> =
        restService.getLanguageBundle2().traceSingle("download_language_bundle")

    override fun getVisualizationMetadata(body: GetVisualizationMetadataRequestBody): Single<VisualizationsMetadataResponse> =
        restService.getVisualizationMetadata(body).traceSingle("visualizations_metadata")

    /**
     * The label has a literal Google segment instead of a platform parameter; for example,
     * pushAppName myapp gives push/Google/myapp/badge/count/state.
     */
    override fun updateBadgeCountState2(
        pushAppName: String,
        request: BadgeCountStateBody
    ): Single<ResultResponse<BadgeCountStateResponse>> =
        restService.updateBadgeCountState2(pushAppName, request).traceSingle("push/Google/$pushAppName/badge/count/state")

    /**
     * platform and pushAppName shape the label, but types, offset and limit do not, so every page
     * of a listing traces under one name.
     */
    override fun getPushNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        offset: Int,
        limit: Int
    ): Single<ResultResponse<PushNotificationsList>> =
        restService.getPushNotifications(platform, pushAppName, types, offset, limit).traceSingle("push/$platform/$pushAppName/notifications")

    /**
     * The result is the retrofit2 Response wrapper, so the caller still gets the HTTP status and
     * headers; the scope is forwarded but not recorded.
     */
    override fun postMobileScriptInclude(body: JsonObject?, scope: String): Single<retrofit2.Response<JsonElement>> =
        restService.postMobileScriptInclude(body, scope).traceSingle("mobile_script_include")

    /**
     * The userId is forwarded but not part of the schedule label.
     */
    override fun getAgentSchedule(userId: String?): Single<ResultResponse<List<AgentDailySchedule>>> =
        restService.getAgentSchedule(userId).traceSingle("schedule")

    /**
     * Uses offline/schedule_generate, the same as generateOfflineSchedule, so the two versions
     * trace identically.
     */
    override fun generateOfflineScheduleV2(): Completable =
        restService.generateOfflineScheduleV2().traceCompletable("offline/schedule_generate")

    /**
     * The older variant traces under the non-v2 genius path and returns a typed model instead of
     * raw JSON.
     */
    override fun getGeniusResults(pollId: String): Single<GeniusResultsTemplateModel> =
        restService.getGeniusResults(pollId).traceSingle("/api/now/sg/search/genius/")

    override fun postEventResult(body: EventResultBody?): Single<JsonElement> =
        restService.postEventResult(body).traceSingle("event_result")

    /**
     * appName fills the path through String.format; for example, myapp yields
     * push/myapp/removeInstallation, which matches the installation path from
     * registerPushNotification.
     */
    override fun deactivatePushNotification(appName: String, request: PostPushNotificationDeactivateBody): Completable =
        restService.deactivatePushNotification(appName, request).traceCompletable(String.format("push/%s/removeInstallation", appName))

    /**
     * Has the same list label and ApiType value search_list as postSearchList, even though it
     * takes a filter body.
     */
    override fun postFilterList(postSearchListBody: PostFilterSearchListBody?, listId: String?): Single<ListResponse> =
        restService.postFilterList(postSearchListBody, listId).traceSingle(
            "list",
            mapOf(TraceAttribute.ApiType to "search_list")
        )

    /**
     * The older variant traces as offline/retrieve, while retrieveOfflineResultV2 uses the full
     * api/now/v2/sg/offline/retrieve path.
     */
    override fun retrieveOfflineResult(requestToken: String?): Single<okhttp3.ResponseBody> =
        restService.retrieveOfflineResult(requestToken).traceSingle("offline/retrieve")

    /**
     * None of the event fields, trackAsync included, are copied into the trace; they only reach
     * the wrapped API.
     */
    override fun postAnalyticsEvents(
        eventAction: String?,
        eventPriority: String?,
        trackAsync: Boolean,
        analyticsPayload: JsonElement?
    ): Single<SynthesizedAnalyticsEventsResponse> =
        restService.postAnalyticsEvents(eventAction, eventPriority, trackAsync, analyticsPayload).traceSingle("analytics/events")

    /**
     * getOfflinePreferences, getScheduledDownloadPreference and updateUserPreferences all trace as
     * preferences; only the update adds an attribute.
     */
    override fun getOfflinePreferences(): Single<ResultResponse<UserPreferencesBody>> =
        restService.getOfflinePreferences().traceSingle("preferences")

    /**
     * ApiSysparm is a fixed property name, not taken from userPreferencesBody, so every update
     * records it no matter which preferences the body holds.
     */
    override fun updateUserPreferences(userPreferencesBody: UserPreferencesBody): Completable =
        restService.updateUserPreferences(userPreferencesBody).traceCompletable(
            "preferences",
            mapOf(TraceAttribute.ApiSysparm to "glide.sg.offline.scheduled_download.enabled")
        )

    /**
     * Uses add_favorite, the same as createFavoriteV2, which accepts a nullable body.
     */
    override fun createFavorite(createFavoriteBody: CreateFavoriteBody): Single<FavoriteModel> =
        restService.createFavorite(createFavoriteBody).traceSingle("add_favorite")

    /**
     * Uses custom_map_list, the same as postCustomMapV2.
     */
    override fun postCustomMap(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> =
        restService.postCustomMap(parameterCustomMapBody).traceSingle("custom_map_list")

    /**
     * Shares its label and ApiType with initializeSectionsItems but returns raw JSON instead of
     * GetSelreVanItemsResponse.
     */
    override fun initializeSectionsItemsV2(getSelreVanItemsBody: GetSelreVanItemsBody): Single<JsonElement> =
        restService.initializeSectionsItemsV2(getSelreVanItemsBody).traceSingle(
            "item_sections",
            mapOf(TraceAttribute.ApiType to "item_sections_initialize")
        )

    /**
     * postDocument and postDocumentV2 trace identically, with the document label and
     * ApiDocumentId; a null documentId records an empty id.
     */
    override fun postDocument(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> =
        restService.postDocument(postDocumentBody, documentId).traceSingle(
            "document",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    /**
     * The sysId is forwarded but not recorded in the trace.
     */
    override fun deleteAttachment2(sysId: String): Completable =
        restService.deleteAttachment2(sysId).traceCompletable("delete_attachment")

    /**
     * Traces under applet_launcher/feed with ApiAlpId, so feed requests stay apart from
     * getAppletLauncher's applet_launcher label.
     */
    override fun getAppletLauncherFeed(alpId: String?): Single<AlpFeeds> =
        restService.getAppletLauncherFeed(alpId).traceSingle(
            "applet_launcher/feed",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    /**
     * streamId and the sample map go only to the wrapped API; the trace gets just the label.
     */
    override fun sendAnalytic(streamId: String?, eventSampleMap: Map<String, String>?): Completable =
        restService.sendAnalytic(streamId, eventSampleMap).traceCompletable("ua/analytics/sendAnalytic")

    /**
     * getNotificationCategoryPreferences and updateNotificationPreference both trace as
     * notification/preference with no attribute, unlike the channel pair, which adds
     * ApiHttpMethod.
     */
    override fun getNotificationCategoryPreferences(categoryId: String?): Single<ResultResponse<NotificationCategoryPreferencesResponse>> =
        restService.getNotificationCategoryPreferences(categoryId).traceSingle("notification/preference")

    override fun updateNotificationPreference(preferenceUpdateRequest: NotificationSettingsUpdateIndividualRequest?): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> =
        restService.updateNotificationPreference(preferenceUpdateRequest).traceSingle("notification/preference")

    /**
     * postItem and postItemV2 both trace as item, and the recordId is not recorded.
     */
    override fun postItemV2(body: PostItemBody?, recordId: String?): Single<JsonElement> =
        restService.postItemV2(body, recordId).traceSingle("item")

    override fun initializeSectionsItems(getSelreVanItemsBody: GetSelreVanItemsBody): Single<GetSelreVanItemsResponse> =
        restService.initializeSectionsItems(getSelreVanItemsBody).traceSingle(
            "item_sections",
            mapOf(TraceAttribute.ApiType to "item_sections_initialize")
        )

    /**
     * Uses ApiType search_list, the same value as postFilterList, under the shared list label.
     */
    override fun postSearchList(postSearchListBody: PostSearchListBody?, listId: String?): Single<ListResponse> =
        restService.postSearchList(postSearchListBody, listId).traceSingle(
            "list",
            mapOf(TraceAttribute.ApiType to "search_list")
        )

    /**
     * The label is preference/category, without the notification prefix used by the other
     * preference calls.
     */
    override fun getNotificationCategories(): Single<ResultResponse<NotificationSettingsCategoriesResponse>> =
        restService.getNotificationCategories().traceSingle("preference/category")

    /**
     * The search term, config id and sources are forwarded only; every suggestion request traces
     * as search/suggestions.
     */
    override fun getSearchSuggestions(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: String?
    ): Single<GlobalSearchSuggestionsResult> =
        restService.getSearchSuggestions(globalSearchTerm, globalSearchConfigId, globalSearchSources)
            .traceSingle("search/suggestions")

    override fun postCustomMapV2(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> =
        restService.postCustomMapV2(parameterCustomMapBody).traceSingle("custom_map_list")

    /**
     * Takes no arguments and traces as logout through traceCompletable.
     */
    override fun logout3(): Completable =
        restService.logout3().traceCompletable("logout")

    override fun getCurrentUser2(): Single<UserResponse> =
        restService.getCurrentUser2().traceSingle("user/current_user")

    override fun getInstanceLanguages2(): Single<List<InstanceLanguageModel>> =
        restService.getInstanceLanguages2().traceSingle("get_instance_languages")

    override fun getApplications2(): Single<ApplicationsResponse> =
        restService.getApplications2().traceSingle("applications")

    override fun postGroup(getGroupBody: GetGroupBody?, groupId: String?, documentId: String?): Single<JsonElement> =
        restService.postGroup(getGroupBody, groupId, documentId).traceSingle(
            "group",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    /**
     * The label keeps its capitalization as written, as Reference_Input_DisplayValues does.
     */
    override fun postRecordDocument(recordBody: RecordBody): Single<JsonElement> =
        restService.postRecordDocument(recordBody).traceSingle("Record_Document")

    override fun renameFavoriteV2(favoriteId: String?, body: RenameFavoriteBody?): Single<FavoriteModel> =
        restService.renameFavoriteV2(favoriteId, body).traceSingle("rename_favorite")

    /**
     * Records ApiActionId in the same way as the writeback calls; a null actionId records an empty
     * string.
     */
    override fun postChatHandshake(actionId: String?, body: ChatHandshakeBody?): Single<JsonElement> =
        restService.postChatHandshake(actionId, body).traceSingle(
            "chat_handshake",
            mapOf(TraceAttribute.ApiActionId to (actionId ?: ""))
        )

    /**
     * Uses the same label as generateOfflineScheduleV2.
     */
    override fun generateOfflineSchedule(): Completable =
        restService.generateOfflineSchedule().traceCompletable("offline/schedule_generate")

    /**
     * All three ids are forwarded. The label getMapBundleUrl is a name, not a request path.
     */
    override fun getCustomMapToken(customMapId: String, providerId: String, documentId: String): Single<CustomMapTokenResponse> =
        restService.getCustomMapToken(customMapId, providerId, documentId).traceSingle("getMapBundleUrl")

    /**
     * Uses the same search/autocomplete label as getSearchAutocomplete2; the two differ only in
     * being a Completable instead of a Single.
     */
    override fun deleteSearchAutocomplete2(globalSearchConfigId: String, globalSearchTerm: String): Completable =
        restService.deleteSearchAutocomplete2(globalSearchConfigId, globalSearchTerm)
            .traceCompletable("search/autocomplete")

    /**
     * The only override that computes something before delegating. The id list is still forwarded
     * unchanged, null included, and only the derived flag goes into the trace.
     */
    override fun removePushNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        commaSeparatedRequestIds: String?
    ): Single<ResultResponse<NotificationOperationResult>> {
        // A non-blank id list without a second comma-separated entry counts as a single deletion
        val isSingle = commaSeparatedRequestIds?.takeIf { it.isNotBlank() }?.let {
            // Worked values: a splits to one entry, giving true; a,b gives two entries, giving
            // false; a, splits into a and a trailing empty entry, so it also counts as two and
            // gives false.
            it.split(",").size <= 1
        } ?: false
        // The Boolean is stored as the text true or false because every attribute value in this
        // class is a String.
        return restService.removePushNotifications(platform, pushAppName, types, commaSeparatedRequestIds).traceSingle(
            "push/$platform/$pushAppName/notifications/remove",
            mapOf(TraceAttribute.NotificationsDeleteIsSingle to isSingle.toString())
        )
    }

    /**
     * initializeAppletLauncher2 and initializeAppletLauncherV2 use the same label and ApiAlpId, so
     * traces from the two versions cannot be told apart.
     */
    override fun initializeAppletLauncher2(alpId: String?): Single<JsonElement> =
        restService.initializeAppletLauncher2(alpId).traceSingle(
            "applet_launcher/initialize",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    /**
     * Takes no arguments; the label is the session path itself.
     */
    override fun getImpersonationSession2(): Single<ImpersonateRoleResponse> =
        restService.getImpersonationSession2().traceSingle("api/now/sg/session/current")

    /**
     * Uses offline/incremental, the same as getOfflineIncrementalV2. Neither resultID nor
     * lastFetchTs is recorded, and the raw body must be closed by the subscriber.
     */
    override fun getOfflineIncremental(resultID: String?, lastFetchTs: Long?): Single<okhttp3.ResponseBody> =
        restService.getOfflineIncremental(resultID, lastFetchTs).traceSingle("offline/incremental")

    /**
     * A null body is forwarded as is; the trace carries only set_instance_language.
     */
    override fun updateInstanceLanguage(setInstanceLanguageBody: SetInstanceLanguageBody?): Completable =
        restService.updateInstanceLanguage(setInstanceLanguageBody).traceCompletable("set_instance_language")

    /**
     * The parameter named GcfPostAnalyticBody shadows its own type name inside this method; it is
     * simply forwarded as the body.
     */
    override fun postGcfAnalytic(streamId: String?, GcfPostAnalyticBody: GcfPostAnalyticBody): Completable =
        restService.postGcfAnalytic(streamId, GcfPostAnalyticBody).traceCompletable("ua_gcf/postAnalytic")

    /**
     * Traces as deeplink/launch_button, apart from getDeeplinkRedirection's deeplink/redirect,
     * although both take a nullable payload string.
     */
    override fun getLaunchButtonDeeplink(payload: String?): Single<JsonElement> =
        restService.getLaunchButtonDeeplink(payload).traceSingle("deeplink/launch_button")

    /**
     * Uses a different label from postPrefetchDocument, so the two prefetch versions appear as
     * separate trace names.
     */
    override fun postPrefetchDocumentV2(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<JsonElement> =
        restService.postPrefetchDocumentV2(prefetchDocumentRedirectionsBody).traceSingle("v2/sg/document/pre_fetch")

    /**
     * Forwards the same fourteen positional arguments as searchV2. The slot that searchV2 calls
     * globalSearchConfigId is named globalSearchId here. This version returns a typed
     * GlobalSearchResultsResponse and traces under the short label search.
     */
    override fun search(
        globalSearchTerm: String?,
        globalSearchId: String?,
        globalSearchSources: String?,
        pagingToken: String?,
        disableSpellCheck: Boolean,
        globalSearchAppConfigId: String?,
        nassEnabled: Boolean?,
        channel: String?,
        evamDefinitionId: String?,
        deploymentChannelId: String?,
        searchPurview: SearchPurview?,
        facets: String?,
        sorting: String?,
        multiContentEnabled: Boolean
    ): Single<GlobalSearchResultsResponse> =
        restService.search(
            globalSearchTerm, globalSearchId, globalSearchSources, pagingToken,
            disableSpellCheck, globalSearchAppConfigId, nassEnabled, channel, evamDefinitionId,
            deploymentChannelId, searchPurview, facets, sorting, multiContentEnabled
        ).traceSingle("search")

    /**
     * refreshAppletLauncher and refreshAppletLauncherV2 use the same label and ApiAlpId attribute.
     */
    override fun refreshAppletLauncherV2(alpId: String?): Single<JsonElement> =
        restService.refreshAppletLauncherV2(alpId).traceSingle(
            "applet_launcher/refresh",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    /**
     * The type argument is forwarded but not recorded; getOfflineGenerate traces as
     * offline/generate instead.
     */
    override fun getOfflineGenerateV2(type: String): Single<ResultResponse<OfflineGenerateResponse>> =
        restService.getOfflineGenerateV2(type).traceSingle("api/now/v2/sg/offline/generate")

    /**
     * Tagged with ApiHttpMethod post to set it apart from getNotificationChannelPreferences, which
     * uses the same label.
     */
    override fun updateNotificationChannel(updateChannelRequest: PostNotificationSettingsUpdateBody?): Completable =
        restService.updateNotificationChannel(updateChannelRequest).traceCompletable(
            "notification/preference/channel",
            mapOf(TraceAttribute.ApiHttpMethod to "post")
        )

    override fun initializeAppletLauncherV2(alpId: String?): Single<JsonElement> =
        restService.initializeAppletLauncherV2(alpId).traceSingle(
            "applet_launcher/initialize",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    /**
     * The body is forwarded unchanged, and the typed AlertResponse passes through traceSingle.
     */
    override fun postPushAction2(pushActionBody: PushActionBody): Single<AlertResponse> =
        restService.postPushAction2(pushActionBody).traceSingle("push/action")

    /**
     * includeConsentSettings is forwarded but not reflected in the trace, so both settings
     * variants trace alike.
     */
    override fun getAnalyticsSettings2(includeConsentSettings: Boolean): Single<ResultResponse<AnalyticsProperties>> =
        restService.getAnalyticsSettings2(includeConsentSettings).traceSingle("analytics/settings")

    /**
     * A null body is forwarded as it is; no credential data goes into the trace.
     */
    override fun validateCredentials2(validateCredentialsBody: ValidateCredentialsBody?): Single<ValidateCredentialsResponse> =
        restService.validateCredentials2(validateCredentialsBody).traceSingle("validate_credentials")

    /**
     * Uses favorites_list, the same as getFavorites.
     */
    override fun getFavoritesV2(): Single<FavoriteList> =
        restService.getFavoritesV2().traceSingle("favorites_list")

    /**
     * getUserClientV2 and getUserClient2 both trace as user_client, and the event argument is not
     * recorded.
     */
    override fun getUserClientV2(event: String?): Single<UserClientModel> =
        restService.getUserClientV2(event).traceSingle("user_client")

    override fun postDocumentV2(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> =
        restService.postDocumentV2(postDocumentBody, documentId).traceSingle(
            "document",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    /**
     * Traces the same as postItemV2, with only the item label.
     */
    override fun postItem(body: PostItemBody?, recordId: String?): Single<JsonElement> =
        restService.postItem(body, recordId).traceSingle("item")

    override fun navigateFavorite(favoriteId: String?, timeZoneId: String?): Single<JsonElement> =
        restService.navigateFavorite(favoriteId, timeZoneId).traceSingle(
            "favorite",
            mapOf(TraceAttribute.ApiFavoriteId to (favoriteId ?: ""))
        )

    /**
     * The signal body is forwarded only; the trace gets the analytics publish path.
     */
    override fun publishAutocompleteSignal(autoCompleteSignal: AutoCompleteSignal): Completable =
        restService.publishAutocompleteSignal(autoCompleteSignal).traceCompletable("analytics/publish/autocomplete")

    override fun refreshAppletLauncher(alpId: String?): Single<JsonElement> =
        restService.refreshAppletLauncher(alpId).traceSingle(
            "applet_launcher/refresh",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    /**
     * Uses the same label as getOfflineIncremental, so the version shows only in the request the
     * wrapped API sends.
     */
    override fun getOfflineIncrementalV2(resultID: String?, lastFetchTs: Long?): Single<okhttp3.ResponseBody> =
        restService.getOfflineIncrementalV2(resultID, lastFetchTs).traceSingle("offline/incremental")

    /**
     * searchRank and clickedSignal reach only the wrapped API; traceCompletable gets just the
     * label.
     */
    override fun publishResultClicked(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?,
        searchRank: Int,
        clickedSignal: ClickedSignal?
    ): Completable = restService.publishResultClicked(
        searchContextApplicationId, searchConfigId, searchTerm, searchRank, clickedSignal
    ).traceCompletable("analytics/publish/resultclicked")

    /**
     * Takes no arguments; the label matches the analytics settings path family.
     */
    override fun getAnalyticsFrameworkDisabled2(): Single<AnalyticsFrameworkDisabledResult> =
        restService.getAnalyticsFrameworkDisabled2().traceSingle("ua/analytics/frameworkdisabled")

    /**
     * Sets ApiReportType without a report id, because this call identifies the report by the
     * configuration body.
     */
    override fun postReportSeries(body: ReportConfigurationBody?): Single<StrippedReportResponse> =
        restService.postReportSeries(body).traceSingle(
            "reporting/reports/series",
            mapOf(TraceAttribute.ApiReportType to "report_with_configuration")
        )

    /**
     * Adds ApiReportId next to the same report type value used by postReportSeries; a null
     * reportId records an empty id.
     */
    override fun postReportSeriesById(reportId: String?): Single<ReportResponse> =
        restService.postReportSeriesById(reportId).traceSingle(
            "reporting/reports/series",
            mapOf(
                TraceAttribute.ApiReportId to (reportId ?: ""),
                TraceAttribute.ApiReportType to "report_with_configuration"
            )
        )

    /**
     * Uses the preferences label, the same as getOfflinePreferences, with no attribute to tell
     * them apart.
     */
    override fun getScheduledDownloadPreference(): Single<ResultResponse<UserPreferencesBody>> =
        restService.getScheduledDownloadPreference().traceSingle("preferences")

    /**
     * The variant request is forwarded unchanged and traced as variant.
     */
    override fun changeThemeVariant(variantRequestBody: VariantRequestBody): Single<ChangeVariantResponse> =
        restService.changeThemeVariant(variantRequestBody).traceSingle("variant")

    override fun getDeeplinkRedirection(payload: String?): Single<RedirectionResponse> =
        restService.getDeeplinkRedirection(payload).traceSingle("deeplink/redirect")

    /**
     * The redirect url, term and limit are forwarded; the label is the fixed name
     * searchUsersForMention.
     */
    override fun getMentions(atMentionRedirectUrl: String, term: String, limit: Int): Single<MentionResponse> =
        restService.getMentions(atMentionRedirectUrl, term, limit).traceSingle("searchUsersForMention")

    override fun createFavoriteV2(createFavoriteBody: CreateFavoriteBody?): Single<FavoriteModel> =
        restService.createFavoriteV2(createFavoriteBody).traceSingle("add_favorite")

    /**
     * The screenId is forwarded but not recorded; every screen alert traces as alert.
     */
    override fun postScreenAlert(screenAlertRedirectionModel: ScreenAlertRedirectionModel, screenId: String?): Single<ScreenAlertResponseModel> =
        restService.postScreenAlert(screenAlertRedirectionModel, screenId).traceSingle("alert")

    /**
     * state is built into the label; for example, platform p, app a and state read give
     * push/p/a/notifications/status/read, so each state traces under its own name.
     */
    override fun updateNotificationStatus(
        platform: String,
        pushAppName: String,
        state: String,
        body: UpdateNotificationStateBody
    ): Single<ResultResponse<NotificationOperationResult>> =
        restService.updateNotificationStatus(platform, pushAppName, state, body).traceSingle("push/$platform/$pushAppName/notifications/status/$state")

    /**
     * The older variant traces as offline/synchronize, while postOfflineSynchronizeV2 uses the
     * full v2 path.
     */
    override fun postOfflineSynchronize(body: PostOfflineWriteBackActionsBody): Single<JsonElement> =
        restService.postOfflineSynchronize(body).traceSingle("offline/synchronize")

    override fun postOfflineSynchronizeV2(body: PostOfflineWriteBackActionsBody): Single<JsonElement> =
        restService.postOfflineSynchronizeV2(body).traceSingle("api/now/v2/sg/offline/synchronize")

    /**
     * Traces under notifications/delete, apart from removePushNotifications' notifications/remove
     * path, and adds no attribute.
     */
    override fun deleteNotifications(
        platform: String,
        pushAppName: String,
        body: UpdateNotificationStateBody
    ): Single<ResultResponse<NotificationOperationResult>> =
        restService.deleteNotifications(platform, pushAppName, body).traceSingle("push/$platform/$pushAppName/notifications/delete")

    /**
     * The request is forwarded unchanged and traced as filter_list_display_values.
     */
    override fun postFilterListDisplayValues(filterListDisplayValuesRequest: FilterListDisplayValuesRequest): Single<FilterListDisplayValuesResult> =
        restService.postFilterListDisplayValues(filterListDisplayValuesRequest).traceSingle("filter_list_display_values")

    override fun getUserClient2(event: String?): Single<UserClientModel> =
        restService.getUserClient2(event).traceSingle("user_client")

    /**
     * Takes a nullable favoriteId, unlike deleteFavorite, but uses the same delete_favorite label.
     */
    override fun deleteFavoriteV2(favoriteId: String?): Completable =
        restService.deleteFavoriteV2(favoriteId).traceCompletable("delete_favorite")

    /**
     * The consent body is forwarded only; the trace gets the now/consent/update label.
     */
    override fun updateUserConsent(updateUserConsentBody: UpdateUserConsentBody): Single<ResultResponse<AppseeConsentRequirements>> =
        restService.updateUserConsent(updateUserConsentBody).traceSingle("now/consent/update")

    /**
     * nassEnabledParam and searchAppConfigParam are forwarded only, so all autocomplete lookups
     * for any config trace under search/autocomplete.
     */
    override fun getSearchAutocomplete2(
        globalSearchConfigId: String,
        globalSearchTerm: String?,
        nassEnabledParam: Boolean?,
        searchAppConfigParam: String?
    ): Single<GlobalSearchAutoCompleteResponse> =
        restService.getSearchAutocomplete2(globalSearchConfigId, globalSearchTerm, nassEnabledParam, searchAppConfigParam).traceSingle("search/autocomplete")

    /**
     * Pairs with initializeGenerative by the shared generative label prefix; the body is forwarded
     * unchanged.
     */
    override fun executeGenerative(generativeAsyncRequestBody: GenerativeAsyncRequestBody): Single<ResultResponse<JsonElement>> =
        restService.executeGenerative(generativeAsyncRequestBody).traceSingle("generative/execute")
}
