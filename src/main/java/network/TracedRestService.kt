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
import tracing.TraceAttribute
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Wraps every ServiceGraphApi call by delegating to restService and attaching a trace name, plus
 * optional attributes, to the returned stream. The tracker goes to TracedRestBase, which supplies
 * traceSingle and traceCompletable. Requests and results pass through unchanged, so callers see
 * the same values and errors as from restService.
 */
class TracedRestService(
    private val restService: ServiceGraphApi,
    private val performanceTracker: AnalyticsTracker
) : TracedRestBase(performanceTracker), ServiceGraphApi {

    /**
     * Both this and the V2 variant record under "reference_list", so their timings land under one
     * name.
     */
    override fun getReferenceListDocument(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> =
        restService.getReferenceListDocument(parameterReferenceListBody).traceSingle("reference_list")

    /**
     * A null alpId becomes an empty string, so the attribute is always present. The other applet
     * launcher calls follow the same rule.
     */
    override fun getAlp(alpId: String?): Single<AlpModel> = restService.getAlp(alpId).traceSingle(
        "applet_launcher",
        mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
    )

    override fun getUniversalLinkDocument(url: String?): Single<JsonElement> =
        restService.getUniversalLinkDocument(url).traceSingle("ulink/document")

    /**
     * This shares "reference_list" with the non-V2 call, so traces do not distinguish the two
     * versions.
     */
    override fun getReferenceListV2Document(parameterReferenceListBody: ParameterReferenceListBody): Single<JsonElement> =
        restService.getReferenceListV2Document(parameterReferenceListBody).traceSingle("reference_list")

    override fun getDisplayValues(referenceInputDisplayValuesRequest: ReferenceInputDisplayValuesRequestBody): Single<JsonElement> =
        restService.getDisplayValues(referenceInputDisplayValuesRequest).traceSingle("Reference_Input_DisplayValues")

    /**
     * This name keeps its leading and trailing slashes and the version segment, unlike most names
     * here, so it does not group with the V1 genius name.
     */
    override fun getGeniusSearchResultsV2(pollId: String?): Single<JsonElement> =
        restService.getGeniusSearchResultsV2(pollId).traceSingle("/api/now/v2/sg/search/genius/")

    override fun initializeAsyncRequest(): Single<ResultResponse<AsyncServiceRequest>> =
        restService.initializeAsyncRequest().traceSingle("generative/initialize")

    /**
     * The user id is part of the trace name, so each impersonated user yields a distinct name
     * rather than one shared bucket.
     */
    override fun performImpersonateUser(userId: String): Single<ResultResponse<ImpersonateUserResponse>> =
        restService.performImpersonateUser(userId).traceSingle("api/now/ui/impersonate/$userId")

    override fun getFilter(sgFilterResponse: SGFilterRequest?, documentId: String?): Single<SGFilterResponse> =
        restService.getFilter(sgFilterResponse, documentId).traceSingle("filter")

    /**
     * A null body or null batchRequestId becomes an empty attribute value, so the map never holds
     * null.
     */
    override fun doBatch(body: BatchRequestBody?): Single<BatchResponse> =
        restService.doBatch(body).traceSingle("batch", mapOf(TraceAttribute.ApiBatchId to (body?.batchRequestId ?: "")))

    override fun makeRawBatchRequest(batchRequest: JsonElement?): Single<JsonElement> =
        restService.makeRawBatchRequest(batchRequest).traceSingle("rawBatch")

    /**
     * This shares "favorites_list" with getFavoriteListV2.
     */
    override fun getFavoriteList(): Single<FavoriteList> =
        restService.getFavoriteList().traceSingle("favorites_list")

    override fun deleteFavoriteItem(favoriteId: String): Completable =
        restService.deleteFavoriteItem(favoriteId).traceCompletable("delete_favorite")

    /**
     * Both writeback variants share "writeback" and tag ApiActionId. The reauth token is forwarded
     * but never added to the trace attributes.
     */
    override fun postWriteBackAction(body: PostWriteBackActionBody?, actionId: String?, reauthToken: String?): Single<AlertResponse> =
        restService.postWriteBackAction(body, actionId, reauthToken).traceSingle(
            "writeback",
            mapOf(TraceAttribute.ApiActionId to (actionId ?: ""))
        )

    override fun getImpersonateList(start: Int, filter: String?): Single<ImpersonateListResponse> =
        restService.getImpersonateList(start, filter).traceSingle("api/now/sg/impersonation/users")

    override fun getServerProperties(): Single<ServerPropertiesResponse> =
        restService.getServerProperties().traceSingle("properties")

    override fun getPrefetchDocuments(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<JsonElement> =
        restService.getPrefetchDocuments(prefetchDocumentRedirectionsBody).traceSingle("document/pre_fetch")

    override fun generateOfflineCache(): Single<ResultResponse<OfflineGenerateResponse>> =
        restService.generateOfflineCache().traceSingle("offline/generate")

    /**
     * All favorite screen overloads record under "favorite", keyed by ApiFavoriteId. A null id
     * becomes an empty string.
     */
    override fun getFavoriteScreenDetails(
        favoriteId: String?,
        body: NavigateToFavoriteBody?,
        timeZoneId: String?
    ): Single<JsonElement> =
        restService.getFavoriteScreenDetails(favoriteId, body, timeZoneId).traceSingle(
            "favorite",
            mapOf(TraceAttribute.ApiFavoriteId to (favoriteId ?: ""))
        )

    /**
     * getList, searchList and searchFilterList all record under "list". The ApiType value is what
     * separates plain lists ("list") from searches ("search_list").
     */
    override fun getList(postListBody: PostListBody?, listId: String?): Single<ListResponse> =
        restService.getList(postListBody, listId).traceSingle(
            "list",
            mapOf(TraceAttribute.ApiType to "list")
        )

    /**
     * This shares "rename_favorite" with renameFavoriteElementV2.
     */
    override fun renameFavoriteElement(favoriteId: String?, body: RenameFavoriteBody): Single<FavoriteModel> =
        restService.renameFavoriteElement(favoriteId, body).traceSingle("rename_favorite")

    /**
     * getGroup and getV2Group share "group". Only the document id is attached; groupId is not in
     * the attributes.
     */
    override fun getV2Group(getGroupBody: GetGroupBody?, groupId: String?, documentId: String?): Single<JsonElement> =
        restService.getV2Group(getGroupBody, groupId, documentId).traceSingle(
            "group",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    override fun getTransactionInformation(request: TransactionInformationRequest): Single<List<TransactionInformation>> =
        restService.getTransactionInformation(request).traceSingle("transaction_info")

    override fun getBadgeCounts(badgeCountIds: String): Single<BadgeCountsModel> =
        restService.getBadgeCounts(badgeCountIds).traceSingle("badge_counts")

    /**
     * The push app name is interpolated, so each app is traced under its own name.
     */
    override fun registerForPushNotifications(pushAppName: String, request: PostPushNotificationRegistrationBody): Completable =
        restService.registerForPushNotifications(pushAppName, request).traceCompletable("push/$pushAppName/installation")

    /**
     * String.format with a single %s gives the same text as template interpolation would, for
     * example "push/myApp/markRead".
     */
    override fun markPushAsRead(pushAppName: String, payload: PostPushMarkReadBody?): Completable =
        restService.markPushAsRead(pushAppName, payload).traceCompletable(String.format("push/%s/markRead", pushAppName))

    /**
     * This shares a trace name with updateNotificationSettingsChannelPreference. The ApiHttpMethod
     * attribute, "get" here and "post" there, is what tells the two apart.
     */
    override fun getNotificationSettingsChannels(): Single<ResultResponse<NotificationSettingsChannelResponse>> =
        restService.getNotificationSettingsChannels().traceSingle(
            "notification/preference/channel",
            mapOf(TraceAttribute.ApiHttpMethod to "get")
        )

    /**
     * All fourteen arguments are forwarded in the same order as declared. Changing the order
     * silently mismatches parameters of the same type.
     */
    override fun performGlobalSearchV2(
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
    ): Single<JsonElement> = restService.performGlobalSearchV2(
        globalSearchTerm, globalSearchConfigId, globalSearchSources, pagingToken, disableSpellCheck, globalSearchAppConfigId,
        nassEnabled, channel, evamDefinitionId, deploymentChannelId, searchPurview, facets, sorting, multiContentEnabled
    ).traceSingle("api/now/v2/sg/search")

    override fun postWriteBackActionV2(
        body: PostWriteBackActionBody?,
        actionId: String?,
        reauthToken: String?
    ): Single<JsonElement> = restService.postWriteBackActionV2(body, actionId, reauthToken).traceSingle(
        "writeback",
        mapOf(TraceAttribute.ApiActionId to (actionId ?: ""))
    )

    override fun postSearchResultRefinedAnalytics(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?
    ): Completable = restService.postSearchResultRefinedAnalytics(
        searchContextApplicationId, searchConfigId, searchTerm
    ).traceCompletable("search/analytics/publish/refinement")

    override fun makeDailyCountersRequest(body: DailyCountersRequestBody?): Single<DailyItemsCountsResponse> =
        restService.makeDailyCountersRequest(body).traceSingle("calendarV2/daily_indications_count")

    override fun getOfflineCacheV2(requestToken: String?): Single<okhttp3.ResponseBody> =
        restService.getOfflineCacheV2(requestToken).traceSingle("api/now/v2/sg/offline/retrieve")

    override fun getFavoriteScreenDetailsV2(favoriteId: String?, timeZoneId: String?): Single<JsonElement> =
        restService.getFavoriteScreenDetailsV2(favoriteId, timeZoneId).traceSingle(
            "favorite",
            mapOf(TraceAttribute.ApiFavoriteId to (favoriteId ?: ""))
        )

    override fun getLanguageBundle(): Single<LanguageBundle> =
        restService.getLanguageBundle().traceSingle("download_language_bundle")

    override fun getVisualizationsMetadata(body: GetVisualizationMetadataRequestBody): Single<VisualizationsMetadataResponse> =
        restService.getVisualizationsMetadata(body).traceSingle("visualizations_metadata")

    override fun updateBadgeCountState(
        pushAppName: String,
        request: BadgeCountStateBody
    ): Single<ResultResponse<BadgeCountStateResponse>> =
        restService.updateBadgeCountState(pushAppName, request).traceSingle("push/Google/$pushAppName/badge/count/state")

    /**
     * Platform and app name both vary the trace name, so each platform and app pair is traced
     * separately.
     */
    override fun getNotificationsList(
        platform: String,
        pushAppName: String,
        types: String,
        offset: Int,
        limit: Int
    ): Single<ResultResponse<PushNotificationsList>> =
        restService.getNotificationsList(platform, pushAppName, types, offset, limit).traceSingle("push/$platform/$pushAppName/notifications")

    override fun mobileScriptInclude(body: JsonObject?, scope: String): Single<retrofit2.Response<JsonElement>> =
        restService.mobileScriptInclude(body, scope).traceSingle("mobile_script_include")

    override fun getAgentDailySchedules(userId: String?): Single<ResultResponse<List<AgentDailySchedule>>> =
        restService.getAgentDailySchedules(userId).traceSingle("schedule")

    /**
     * The V1 and V2 enqueue calls share "offline/schedule_generate".
     */
    override fun enqueueGenerateOfflineCacheV2(): Completable =
        restService.enqueueGenerateOfflineCacheV2().traceCompletable("offline/schedule_generate")

    override fun getGeniusSearchResults(pollId: String): Single<GeniusResultsTemplateModel> =
        restService.getGeniusSearchResults(pollId).traceSingle("/api/now/sg/search/genius/")

    override fun getEventResult(body: EventResultBody?): Single<JsonElement> =
        restService.getEventResult(body)

    override fun deregisterPushNotifications(appName: String, request: PostPushNotificationDeactivateBody): Completable =
        restService.deregisterPushNotifications(appName, request).traceCompletable(String.format("push/%s/removeInstallation", appName))

    /**
     * This uses the same "list"/"search_list" pair as searchList, so the filter and plain searches
     * share one trace bucket.
     */
    override fun searchFilterList(postSearchListBody: PostFilterSearchListBody?, listId: String?): Single<ListResponse> =
        restService.searchFilterList(postSearchListBody, listId).traceSingle(
            "list",
            mapOf(TraceAttribute.ApiType to "search_list")
        )

    override fun getOfflineCache(requestToken: String?): Single<okhttp3.ResponseBody> =
        restService.getOfflineCache(requestToken).traceSingle("offline/retrieve")

    override fun postLanviToAnalyticsEvent(
        eventAction: String?,
        eventPriority: String?,
        trackAsync: Boolean,
        analyticsPayload: JsonElement?
    ): Single<SynthesizedAnalyticsEventsResponse> =
        restService.postLanviToAnalyticsEvent(eventAction, eventPriority, trackAsync, analyticsPayload).traceSingle("analytics/events")

    /**
     * This shares "preferences" with getOfflineScheduledDownloadPref and postOfflineDownloadPref.
     * Only the post adds an ApiSysparm attribute.
     */
    override fun getOfflineDownloadPref(): Single<ResultResponse<UserPreferencesBody>> =
        restService.getOfflineDownloadPref().traceSingle("preferences")

    /**
     * The sysparm attribute is a fixed string, so it is recorded the same way whatever the body
     * holds.
     */
    override fun postOfflineDownloadPref(userPreferencesBody: UserPreferencesBody): Completable =
        restService.postOfflineDownloadPref(userPreferencesBody).traceCompletable(
            "preferences",
            mapOf(TraceAttribute.ApiSysparm to "glide.sg.offline.scheduled_download.enabled")
        )

    override fun createNewFavorite(createFavoriteBody: CreateFavoriteBody): Single<FavoriteModel> =
        restService.createNewFavorite(createFavoriteBody).traceSingle("add_favorite")

    override fun getCustomMap(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> =
        restService.getCustomMap(parameterCustomMapBody).traceSingle("custom_map_list")

    /**
     * Both item sections calls, the JSON one and the typed one, record the same name and ApiType.
     */
    override fun getV2SelreVanItems(getSelreVanItemsBody: GetSelreVanItemsBody): Single<JsonElement> =
        restService.getV2SelreVanItems(getSelreVanItemsBody).traceSingle(
            "item_sections",
            mapOf(TraceAttribute.ApiType to "item_sections_initialize")
        )

    /**
     * getDocuments and getV2Documents share "document", keyed by ApiDocumentId with null mapped to
     * an empty string.
     */
    override fun getDocuments(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> =
        restService.getDocuments(postDocumentBody, documentId).traceSingle(
            "document",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    override fun deleteAttachment(sysId: String): Completable =
        restService.deleteAttachment(sysId).traceCompletable("delete_attachment")

    override fun alpGetFeeds(alpId: String?): Single<AlpFeeds> =
        restService.alpGetFeeds(alpId).traceSingle(
            "applet_launcher/feed",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    /**
     * The stream id and sample map are forwarded as is, and nothing from them goes into the trace.
     */
    override fun postAnalytics(streamId: String?, eventSampleMap: Map<String, String>?): Completable =
        restService.postAnalytics(streamId, eventSampleMap).traceCompletable("ua/analytics/sendAnalytic")

    /**
     * Reading and updating category preferences share the name "notification/preference".
     */
    override fun getNotificationsForCategory(categoryId: String?): Single<ResultResponse<NotificationCategoryPreferencesResponse>> =
        restService.getNotificationsForCategory(categoryId).traceSingle("notification/preference")

    override fun updateNotificationSettingsPreference(preferenceUpdateRequest: NotificationSettingsUpdateIndividualRequest?): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> =
        restService.updateNotificationSettingsPreference(preferenceUpdateRequest).traceSingle("notification/preference")

    override fun getRefreshedItemV2(body: PostItemBody?, recordId: String?): Single<JsonElement> =
        restService.getRefreshedItemV2(body, recordId).traceSingle("item")

    override fun getSelreVanItems(getSelreVanItemsBody: GetSelreVanItemsBody): Single<GetSelreVanItemsResponse> =
        restService.getSelreVanItems(getSelreVanItemsBody).traceSingle(
            "item_sections",
            mapOf(TraceAttribute.ApiType to "item_sections_initialize")
        )

    override fun searchList(postSearchListBody: PostSearchListBody?, listId: String?): Single<ListResponse> =
        restService.searchList(postSearchListBody, listId).traceSingle(
            "list",
            mapOf(TraceAttribute.ApiType to "search_list")
        )

    override fun getNotificationSettingsCategories(): Single<ResultResponse<NotificationSettingsCategoriesResponse>> =
        restService.getNotificationSettingsCategories().traceSingle("preference/category")

    override fun getSearchSuggestionsResult(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: String?
    ): Single<GlobalSearchSuggestionsResult> =
        restService.getSearchSuggestionsResult(globalSearchTerm, globalSearchConfigId, globalSearchSources)
            .traceSingle("search/suggestions")

    override fun getV2CustomMap(parameterCustomMapBody: ParameterCustomMapBody): Single<JsonElement> =
        restService.getV2CustomMap(parameterCustomMapBody).traceSingle("custom_map_list")

    override fun logout(): Completable =
        restService.logout().traceCompletable("logout")

    override fun getCurrentUser(): Single<UserResponse> =
        restService.getCurrentUser().traceSingle("user/current_user")

    override fun getInstanceLanguages(): Single<List<InstanceLanguageModel>> =
        restService.getInstanceLanguages().traceSingle("get_instance_languages")

    override fun getApplications(): Single<ApplicationsResponse> =
        restService.getApplications().traceSingle("applications")

    override fun getGroup(getGroupBody: GetGroupBody?, groupId: String?, documentId: String?): Single<JsonElement> =
        restService.getGroup(getGroupBody, groupId, documentId).traceSingle(
            "group",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    override fun getRecordDocument(recordBody: RecordBody): Single<JsonElement> =
        restService.getRecordDocument(recordBody).traceSingle("Record_Document")

    override fun renameFavoriteElementV2(favoriteId: String?, body: RenameFavoriteBody?): Single<FavoriteModel> =
        restService.renameFavoriteElementV2(favoriteId, body).traceSingle("rename_favorite")

    /**
     * Only the action id is attached to the trace, not the handshake body.
     */
    override fun chatHandshake(actionId: String?, body: ChatHandshakeBody?): Single<JsonElement> =
        restService.chatHandshake(actionId, body).traceSingle(
            "chat_handshake",
            mapOf(TraceAttribute.ApiActionId to (actionId ?: ""))
        )

    override fun enqueueGenerateOfflineCache(): Completable =
        restService.enqueueGenerateOfflineCache().traceCompletable("offline/schedule_generate")

    override fun getMapBundleUrl(customMapId: String, providerId: String, documentId: String): Single<CustomMapTokenResponse> =
        restService.getMapBundleUrl(customMapId, providerId, documentId).traceSingle("getMapBundleUrl")

    /**
     * Deleting and fetching autocomplete share "search/autocomplete".
     */
    override fun deleteSearchAutocomplete(globalSearchConfigId: String, globalSearchTerm: String): Completable =
        restService.deleteSearchAutocomplete(globalSearchConfigId, globalSearchTerm)
            .traceCompletable("search/autocomplete")

    override fun deleteNotifications(
        platform: String,
        pushAppName: String,
        types: String,
        commaSeparatedRequestIds: String?
    ): Single<ResultResponse<NotificationOperationResult>> {
        // A non-blank id list without a second comma-separated entry counts as a single deletion
        val isSingle = commaSeparatedRequestIds?.takeIf { it.isNotBlank() }?.let {
            // For example, "a" gives size 1 and counts as single, while "a,b" gives size 2 and
            // does not. A trailing comma, as in "a,", also yields two entries, so it is not
            // counted as single. Null or blank input never reaches this split and falls through to
            // false.
            it.split(",").size <= 1
        } ?: false
        // The attribute is derived only from the id string; the request forwards
        // commaSeparatedRequestIds unchanged, including null or blank.
        return restService.deleteNotifications(platform, pushAppName, types, commaSeparatedRequestIds).traceSingle(
            "push/$platform/$pushAppName/notifications/remove",
            mapOf(TraceAttribute.NotificationsDeleteIsSingle to isSingle.toString())
        )
    }

    /**
     * The initialize and V2 initialize calls share one name and attribute key; the refresh pair
     * below does the same.
     */
    override fun alpInitialize(alpId: String?): Single<JsonElement> =
        restService.alpInitialize(alpId).traceSingle(
            "applet_launcher/initialize",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    override fun getImpersonationSession(): Single<ImpersonateRoleResponse> =
        restService.getImpersonationSession().traceSingle("api/now/sg/session/current")

    /**
     * The V1 and V2 incremental calls share "offline/incremental". The timestamp and result id are
     * forwarded but not traced.
     */
    override fun getIncrementalOfflineCache(resultID: String?, lastFetchTs: Long?): Single<okhttp3.ResponseBody> =
        restService.getIncrementalOfflineCache(resultID, lastFetchTs).traceSingle("offline/incremental")

    override fun setInstanceLanguage(setInstanceLanguageBody: SetInstanceLanguageBody?): Completable =
        restService.setInstanceLanguage(setInstanceLanguageBody).traceCompletable("set_instance_language")

    override fun postAnalyticsGcf(streamId: String?, GcfPostAnalyticBody: GcfPostAnalyticBody): Completable =
        restService.postAnalyticsGcf(streamId, GcfPostAnalyticBody).traceCompletable("ua_gcf/postAnalytic")

    override fun getDeepLinkLaunchButton(payload: String?): Single<JsonElement> =
        restService.getDeepLinkLaunchButton(payload).traceSingle("deeplink/launch_button")

    override fun getV2PrefetchDocuments(prefetchDocumentRedirectionsBody: PrefetchDocumentRedirectionsBody): Single<JsonElement> =
        restService.getV2PrefetchDocuments(prefetchDocumentRedirectionsBody).traceSingle("v2/sg/document/pre_fetch")

    /**
     * The argument order must match restService.performGlobalSearch exactly, since several
     * adjacent String? parameters would accept each other's values.
     */
    override fun performGlobalSearch(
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
        restService.performGlobalSearch(
            globalSearchTerm, globalSearchId, globalSearchSources, pagingToken,
            disableSpellCheck, globalSearchAppConfigId, nassEnabled, channel, evamDefinitionId,
            deploymentChannelId, searchPurview, facets, sorting, multiContentEnabled
        ).traceSingle("search")

    override fun alpRefreshV2(alpId: String?): Single<JsonElement> =
        restService.alpRefreshV2(alpId).traceSingle(
            "applet_launcher/refresh",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    override fun generateOfflineCacheV2(type: String): Single<ResultResponse<OfflineGenerateResponse>> =
        restService.generateOfflineCacheV2(type).traceSingle("api/now/v2/sg/offline/generate")

    /**
     * This uses the same name as getNotificationSettingsChannels and is separated by ApiHttpMethod
     * "post".
     */
    override fun updateNotificationSettingsChannelPreference(updateChannelRequest: PostNotificationSettingsUpdateBody?): Completable =
        restService.updateNotificationSettingsChannelPreference(updateChannelRequest).traceCompletable(
            "notification/preference/channel",
            mapOf(TraceAttribute.ApiHttpMethod to "post")
        )

    override fun alpInitializeV2(alpId: String?): Single<JsonElement> =
        restService.alpInitializeV2(alpId).traceSingle(
            "applet_launcher/initialize",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    override fun postPushAction(pushActionBody: PushActionBody): Single<AlertResponse> =
        restService.postPushAction(pushActionBody).traceSingle("push/action")

    override fun getAnalyticsSettings(includeConsentSettings: Boolean): Single<ResultResponse<AnalyticsProperties>> =
        restService.getAnalyticsSettings(includeConsentSettings).traceSingle("analytics/settings")

    override fun validateCredentials(validateCredentialsBody: ValidateCredentialsBody?): Single<ValidateCredentialsResponse> =
        restService.validateCredentials(validateCredentialsBody).traceSingle("validate_credentials")

    override fun getFavoriteListV2(): Single<FavoriteList> =
        restService.getFavoriteListV2().traceSingle("favorites_list")

    override fun getV2UserClient(event: String?): Single<UserClientModel> =
        restService.getV2UserClient(event).traceSingle("user_client")

    override fun getV2Documents(postDocumentBody: PostDocumentBody?, documentId: String?): Single<JsonElement> =
        restService.getV2Documents(postDocumentBody, documentId).traceSingle(
            "document",
            mapOf(TraceAttribute.ApiDocumentId to (documentId ?: ""))
        )

    override fun getRefreshedItem(body: PostItemBody?, recordId: String?): Single<JsonElement> =
        restService.getRefreshedItem(body, recordId).traceSingle("item")

    override fun getFavoriteScreenDetails(favoriteId: String?, timeZoneId: String?): Single<JsonElement> =
        restService.getFavoriteScreenDetails(favoriteId, timeZoneId).traceSingle(
            "favorite",
            mapOf(TraceAttribute.ApiFavoriteId to (favoriteId ?: ""))
        )

    override fun postSearchAutoCompleteAnalytics(autoCompleteSignal: AutoCompleteSignal): Completable =
        restService.postSearchAutoCompleteAnalytics(autoCompleteSignal).traceCompletable("analytics/publish/autocomplete")

    override fun alpRefresh(alpId: String?): Single<JsonElement> =
        restService.alpRefresh(alpId).traceSingle(
            "applet_launcher/refresh",
            mapOf(TraceAttribute.ApiAlpId to (alpId ?: ""))
        )

    override fun getIncrementalOfflineCacheV2(resultID: String?, lastFetchTs: Long?): Single<okhttp3.ResponseBody> =
        restService.getIncrementalOfflineCacheV2(resultID, lastFetchTs).traceSingle("offline/incremental")

    override fun postSearchResultClickedAnalytics(
        searchContextApplicationId: String?,
        searchConfigId: String?,
        searchTerm: String?,
        searchRank: Int,
        clickedSignal: ClickedSignal?
    ): Completable = restService.postSearchResultClickedAnalytics(
        searchContextApplicationId, searchConfigId, searchTerm, searchRank, clickedSignal
    ).traceCompletable("analytics/publish/resultclicked")

    override fun getAnalyticsFrameworkDisabled(): Single<AnalyticsFrameworkDisabledResult> =
        restService.getAnalyticsFrameworkDisabled().traceSingle("ua/analytics/frameworkdisabled")

    /**
     * getReport uses the same trace name and ApiReportType value. Only getReport adds ApiReportId.
     */
    override fun getReportWithConfiguration(body: ReportConfigurationBody?): Single<StrippedReportResponse> =
        restService.getReportWithConfiguration(body).traceSingle(
            "reporting/reports/series",
            mapOf(TraceAttribute.ApiReportType to "report_with_configuration")
        )

    override fun getReport(reportId: String?): Single<ReportResponse> =
        restService.getReport(reportId).traceSingle(
            "reporting/reports/series",
            mapOf(
                TraceAttribute.ApiReportId to (reportId ?: ""),
                TraceAttribute.ApiReportType to "report_with_configuration"
            )
        )

    override fun getOfflineScheduledDownloadPref(): Single<ResultResponse<UserPreferencesBody>> =
        restService.getOfflineScheduledDownloadPref().traceSingle("preferences")

    override fun changeVariant(variantRequestBody: VariantRequestBody): Single<ChangeVariantResponse> =
        restService.changeVariant(variantRequestBody).traceSingle("variant")

    override fun getDeepLinkRedirection(payload: String?): Single<RedirectionResponse> =
        restService.getDeepLinkRedirection(payload).traceSingle("deeplink/redirect")

    /**
     * The redirect URL and term are not traced; only the fixed name is recorded.
     */
    override fun searchUsersForMention(atMentionRedirectUrl: String, term: String, limit: Int): Single<MentionResponse> =
        restService.searchUsersForMention(atMentionRedirectUrl, term, limit).traceSingle("searchUsersForMention")

    override fun createNewFavoriteV2(createFavoriteBody: CreateFavoriteBody?): Single<FavoriteModel> =
        restService.createNewFavoriteV2(createFavoriteBody).traceSingle("add_favorite")

    override fun getAlert(screenAlertRedirectionModel: ScreenAlertRedirectionModel, screenId: String): Single<ScreenAlertResponseModel> =
        restService.getAlert(screenAlertRedirectionModel, screenId).traceSingle("alert")

    /**
     * The state also goes into the name, so each target state is traced as its own endpoint name.
     */
    override fun updateNotificationsState(
        platform: String,
        pushAppName: String,
        state: String,
        body: UpdateNotificationStateBody
    ): Single<ResultResponse<NotificationOperationResult>> =
        restService.updateNotificationsState(platform, pushAppName, state, body).traceSingle("push/$platform/$pushAppName/notifications/status/$state")

    override fun getFilterListDisplayValues(filterListDisplayValuesRequest: FilterListDisplayValuesRequest): Single<FilterListDisplayValuesResult> =
        restService.getFilterListDisplayValues(filterListDisplayValuesRequest).traceSingle("filter_list_display_values")

    override fun getUserClient(event: String?): Single<UserClientModel> =
        restService.getUserClient(event).traceSingle("user_client")

    override fun deleteFavoriteItemV2(favoriteId: String?): Completable =
        restService.deleteFavoriteItemV2(favoriteId).traceCompletable("delete_favorite")

    override fun updateAppseeTrackingUserConsent(updateUserConsentBody: UpdateUserConsentBody): Single<ResultResponse<AppseeConsentRequirements>> =
        restService.updateAppseeTrackingUserConsent(updateUserConsentBody).traceSingle("now/consent/update")

    override fun getSearchAutocomplete(
        globalSearchConfigId: String,
        globalSearchTerm: String?,
        nassEnabledParam: Boolean?,
        searchAppConfigParam: String?
    ): Single<GlobalSearchAutoCompleteResponse> =
        restService.getSearchAutocomplete(globalSearchConfigId, globalSearchTerm, nassEnabledParam, searchAppConfigParam).traceSingle("search/autocomplete")

    override fun executeAsyncRequest(generativeAsyncRequestBody: GenerativeAsyncRequestBody): Single<ResultResponse<JsonElement>> =
        restService.executeAsyncRequest(generativeAsyncRequestBody).traceSingle("generative/execute")
}
