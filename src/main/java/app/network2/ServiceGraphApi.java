/*
 * Declares the Retrofit contract for the app's server calls: each method is one HTTP request, with
 * the verb and path taken from its annotation. Request bodies are serialized from the given body
 * types, and the @Query, @Path and @Header arguments fill in the URL and the headers. Nothing is
 * sent until a Retrofit instance builds the proxy and a caller subscribes to the returned Single
 * or Completable, and each new subscription sends the request again. Several endpoints come in
 * pairs under api/now/sg and api/now/v2/sg with the same arguments, and in some pairs the v2 form
 * returns a raw JsonElement where the other returns a typed model. Paths that start with a slash
 * resolve from the host root and drop any path in the base URL; the others are appended to it.
 */
package app.network2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.bodies.DailyCountersRequestBody;
import com.zennetec.sdk.rest.bodies.FilterListDisplayValuesRequest;
import com.zennetec.sdk.rest.bodies.FilterListDisplayValuesResult;
import com.zennetec.sdk.rest.bodies.GcfPostAnalyticBody;
import com.zennetec.sdk.rest.bodies.GenerativeAsyncRequestBody;
import com.zennetec.sdk.rest.bodies.GetGroupBody;
import com.zennetec.sdk.rest.bodies.GetSelreVanItemsBody;
import com.zennetec.sdk.rest.bodies.NavigateToFavoriteBody;
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest;
import com.zennetec.sdk.rest.bodies.ParameterCustomMapBody;
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody;
import com.zennetec.sdk.rest.bodies.PostDocumentBody;
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody;
import com.zennetec.sdk.rest.bodies.PostItemBody;
import com.zennetec.sdk.rest.bodies.PostListBody;
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody;
import com.zennetec.sdk.rest.bodies.PostPushMarkReadBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody;
import com.zennetec.sdk.rest.bodies.PostSearchListBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.PrefetchDocumentRedirectionsBody;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.bodies.ReferenceInputDisplayValuesRequestBody;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody;
import com.zennetec.sdk.rest.bodies.SGFilterRequest;
import com.zennetec.sdk.rest.bodies.SetInstanceLanguageBody;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.UpdateNotificationStateBody;
import com.zennetec.sdk.rest.bodies.UpdateUserConsentBody;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody;
import com.zennetec.sdk.rest.bodies.VariantRequestBody;
import com.zennetec.sdk.rest.models.SearchPurview;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertResponseModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse;
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.events.EventResultBody;
import com.zennetec.sdk.rest.models.general.BadgeCountsModel;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel;
import com.zennetec.sdk.rest.models.language.LanguageBundle;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody;
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateResponse;
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult;
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList;
import com.zennetec.sdk.rest.models.theme.ChangeVariantResponse;
import com.zennetec.sdk.rest.models.visualization.GetVisualizationMetadataRequestBody;
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.AppseeConsentRequirements;
import com.zennetec.sdk.rest.responces.AsyncServiceRequest;
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse;
import com.zennetec.sdk.rest.responces.GetSelreVanItemsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult;
import com.zennetec.sdk.rest.responces.ListResponse;
import com.zennetec.sdk.rest.responces.MentionResponse;
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse;
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse;
import com.zennetec.sdk.rest.responces.RedirectionResponse;
import com.zennetec.sdk.rest.responces.ReportResponse;
import com.zennetec.nowchat.network.ResultResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.rest.responces.StrippedReportResponse;
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse;
import com.zennetec.sdk.rest.responces.UserResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import com.zennetec.sdk.properties.AnalyticsProperties;

import app.impersonate.model.ImpersonateUserResponse;
import lanvito.feedback.SynthesizedAnalyticsEventsResponse;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ServiceGraphApi {
	/**
	 * Posts the reference list parameters as a JSON body and returns the reply as an unparsed JSON
	 * tree, so mapping it to models is up to the caller, as with every JsonElement method in this
	 * interface.
	 */
	@POST("api/now/sg/reference_list")
	Single<JsonElement> postReferenceList(@Body ParameterReferenceListBody params);

	@POST("api/now/v2/sg/custom_map")
	Single<JsonElement> postCustomMapV2(@Body ParameterCustomMapBody parameters);

	/**
	 * The launcher id goes in the applet_launcher_id query parameter; a null id drops that
	 * parameter rather than failing the call.
	 */
	@GET("api/now/sg/applet_launcher")
	Single<AlpModel> getAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

	/**
	 * The whole url is one query value that Retrofit URL-encodes, so any '&' or '?' inside it
	 * stays part of the value and does not split into more parameters.
	 */
	@GET("api/now/sg/ulink/document")
	Single<JsonElement> getUlinkDocument(@Query("url") String url);

	@POST("api/now/v2/sg/reference_list")
	Single<JsonElement> postReferenceListV2(@Body ParameterReferenceListBody params);

	@POST("api/now/sg/reference_input/display_values")
	Single<JsonElement> postReferenceInputDisplayValues(@Body ReferenceInputDisplayValuesRequestBody body);

	/**
	 * Leading slash, so this resolves from the host root. It reaches the same poll path as
	 * getGeniusResults under the v2 prefix, but returns raw JSON instead of a
	 * GeniusResultsTemplateModel.
	 */
	@GET("/api/now/v2/sg/search/genius/{pollId}")
	Single<JsonElement> getGeniusResultsV2(@Path("pollId") String pollId);

	@POST("api/now/v1/sg/generative/initialize")
	Single<ResultResponse<AsyncServiceRequest>> initializeGenerative();

	/**
	 * The user id fills one path segment and is percent-encoded, so a '/' in the id becomes %2F
	 * and cannot reach a different path.
	 */
	@POST("api/now/ui/impersonate/{user_id}")
	Single<ResultResponse<ImpersonateUserResponse>> impersonateUser(@Path("user_id") String userId);

	/**
	 * Sends the filter request as the JSON body and the document id as the DocumentId query value
	 * in the same call.
	 */
	@POST("api/now/sg/filter")
	Single<SGFilterResponse> postFilter(@Body SGFilterRequest body, @Query("DocumentId") String documentId);

	/**
	 * Shares the batch path with postBatchJson; this form serializes a typed BatchRequestBody and
	 * parses the reply into a BatchResponse.
	 */
	@POST("api/now/v1/batch")
	Single<BatchResponse> postBatch(@Body BatchRequestBody body);

	/**
	 * Sends a JSON tree the caller has already built, unchanged, and returns the reply unparsed,
	 * for batches that the typed postBatch models do not cover.
	 */
	@POST("api/now/v1/batch")
	Single<JsonElement> postBatchJson(@Body JsonElement body);

	@GET("api/now/sg/favorite")
	Single<FavoriteList> getFavorites();

	/**
	 * The reply body is ignored, so only the HTTP status decides whether the Completable completes
	 * or errors.
	 */
	@DELETE("api/now/sg/favorite/{favoriteId}")
	Completable deleteFavorite(@Path("favoriteId") String favoriteId);

	/**
	 * The Reauth-Token header is added only when reauthToken is non-null. ActionId goes as a query
	 * value next to the write-back body, and the reply is parsed into an AlertResponse.
	 */
	@POST("api/now/sg/writeback")
	Single<AlertResponse> postWriteBack(@Body PostWriteBackActionBody postWriteBackActionBody, @Query("ActionId") String actionId, @Header("Reauth-Token") String reauthToken);

	/**
	 * start is a primitive int, so it is always sent, for example start=0 for the first page;
	 * filter is left out when null.
	 */
	@GET("api/now/sg/impersonation/users")
	Single<ImpersonateListResponse> getImpersonationUsers(@Query("start") int start, @Query("filter") String filter);

	@GET("api/now/sg/properties")
	Single<ServerPropertiesResponse> getServerProperties2();

	@POST("api/now/sg/document/pre_fetch")
	Single<JsonElement> postPrefetchDocument(@Body PrefetchDocumentRedirectionsBody params);

	/**
	 * Takes no arguments, unlike getOfflineGenerateV2, which adds a type query value on the v2
	 * path.
	 */
	@GET("api/now/sg/offline/generate")
	Single<ResultResponse<OfflineGenerateResponse>> getOfflineGenerate();

	/**
	 * Uses all three parameter kinds: favoriteId in the path, the navigation body, and
	 * time_zone_id as a query value that is dropped when null. navigateFavoriteV2 reaches the same
	 * path with GET and no body.
	 */
	@POST("api/now/v2/sg/favorite/navigate/{favoriteId}")
	Single<JsonElement> postNavigateToFavorite(@Path("favoriteId") String favoriteId, @Body NavigateToFavoriteBody body, @Query("time_zone_id") String timeZoneId);

	/**
	 * Shares the api/now/sg/list path with postSearchList; the two differ only in the body type
	 * that is serialized, and both parse into ListResponse.
	 */
	@POST("api/now/sg/list")
	Single<ListResponse> postList(@Body PostListBody params, @Query("ListId") String listId);

	/**
	 * PATCH sends only the rename body for the favorite named in the path and parses the updated
	 * FavoriteModel from the reply.
	 */
	@PATCH("api/now/sg/favorite/{favoriteId}")
	Single<FavoriteModel> renameFavorite(@Path("favoriteId") String favoriteId, @Body RenameFavoriteBody body);

	/**
	 * V2 RESTAPI
	 */
	@POST("api/now/v2/sg/group")
	Single<JsonElement> postGroupV2(@Body GetGroupBody params, @Query("GroupId") String groupId, @Query("DocumentId") String documentId);

	/**
	 * The reply is parsed as a top-level JSON array into a List, not as an object wrapper; the
	 * leading slash makes the path ignore any base URL prefix.
	 */
	@POST("/api/now/sg/transactions_info")
	Single<List<TransactionInformation>> postTransactionsInfo(@Body TransactionInformationRequest params);

	/**
	 * All ids travel in the single sysparm_badge_count_ids string, so any joining of several ids
	 * happens before this call.
	 */
	@GET("api/now/sg/badge_count")
	Single<BadgeCountsModel> getBadgeCounts2(@Query("sysparm_badge_count_ids") String badgeCountIds);

	/**
	 * Leading slash, so the path resolves from the host root; the application name fills the path
	 * and the registration body is posted as JSON.
	 */
	@POST("/api/now/v1/push/{appName}/installation")
	Completable registerPushNotification(@Path("appName") String appName, @Body PostPushNotificationRegistrationBody registrationBody);

	/**
	 * The platform segment is fixed in this path, unlike updateNotificationStatus, which takes
	 * platform and state as path arguments; only the application name varies here.
	 */
	@PATCH("api/now/push/Google/{pushApplicationName}/notification/status/read")
	Completable markPushNotificationRead(@Path("pushApplicationName") String pushApplicationName,
			@Body PostPushMarkReadBody body);

	@GET("/api/now/v1/notification/preference/channel")
	Single<ResultResponse<NotificationSettingsChannelResponse>> getNotificationChannelPreferences();

	/**
	 * Takes the same fourteen query parameters as search, in the same order, but returns raw JSON.
	 * The two primitive booleans are always sent as true or false, while the boxed nassEnabled and
	 * every String or SearchPurview value are left out when null. searchPurview is turned into
	 * text by the string converter Retrofit finds, which by default is its toString().
	 */
	@GET("api/now/v2/sg/search")
	Single<JsonElement> searchV2(@Query("sysparm_term") String term,
									@Query("sysparm_search_config") String searchConfig,
									@Query("sysparm_sources") String label,
									@Query("sysparm_next_token") String nextToken,
									@Query("sysparm_disable_spell_check") boolean disableSpellCheck,
									@Query("sysparm_search_app_config") String appConfigName,
									@Query("sysparm_nass_enabled") Boolean nassEnabled,
									@Query("sysparm_channel") String channel,
									@Query("sysparm_evam_definition_id") String evamDefinitionId,
									@Query("sysparm_deployment_channel_id") String nassId,
									@Query("sysparm_search_purview") SearchPurview searchPurview,
									@Query("sysparm_facets") String facets,
									@Query("sysparm_sorting") String sorting,
									@Query("sysparm_multi_content_enabled") boolean multiContentEnabled);

	/**
	 * Takes the same body, ActionId query value and optional Reauth-Token header as postWriteBack,
	 * but leaves the reply as raw JSON instead of an AlertResponse.
	 */
	@POST("api/now/v2/sg/writeback")
	Single<JsonElement> postWriteBackV2(@Body PostWriteBackActionBody postWriteBackActionBody, @Query("ActionId") String actionId, @Header("Reauth-Token") String reauthToken);

	@PATCH("/api/now/sg/search/analytics/publish/refinement")
	Completable publishSearchRefinement(@Query("sysparm_search_context_application_id") String applicationId,	@Query("sysparm_search_config") String searchConfig,	@Query("sysparm_term") String searchTerm);

	@POST("api/now/sg/aggregate/daily_items_counts")
	Single<DailyItemsCountsResponse> postDailyItemsCounts(@Body DailyCountersRequestBody params);

	@GET("api/now/v2/sg/offline/retrieve/{result_token}")
	@Streaming
	Single<ResponseBody> retrieveOfflineResultV2(@Path("result_token") String resultToken);

	/**
	 * Sends the outbox's offline write-back actions (same paths as OfflineSyncService); the answer
	 * comes back as raw JSON for the session's DataAdapter.
	 */
	@POST("api/now/sg/offline/synchronize")
	Single<JsonElement> postOfflineSynchronize(@Body com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody body);

	/**
	 * Posts the same outbox body type as postOfflineSynchronize, but to the v2 path, and also
	 * returns unparsed JSON.
	 */
	@POST("api/now/v2/sg/offline/synchronize")
	Single<JsonElement> postOfflineSynchronizeV2(@Body com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody body);

	@GET("api/now/v2/sg/favorite/navigate/{favoriteId}")
	Single<JsonElement> navigateFavoriteV2(@Path("favoriteId") String favoriteId, @Query("time_zone_id") String timeZoneId);

	@GET("api/now/sg/language_bundle")
	Single<LanguageBundle> getLanguageBundle2();

	/**
	 * Despite the get prefix, this is a POST that carries the metadata request model as its JSON
	 * body.
	 */
	@POST("api/now/sg/visualization")
	Single<VisualizationsMetadataResponse> getVisualizationMetadata(@Body GetVisualizationMetadataRequestBody params);

	/**
	 * The platform segment is fixed in the path; the badge state body is sent with PATCH and the
	 * reply is wrapped in ResultResponse.
	 */
	@PATCH("api/now/push/Google/{pushApplicationName}/badge/count/state")
	Single<ResultResponse<BadgeCountStateResponse>> updateBadgeCountState2(
			@Path("pushApplicationName") String pushApplicationName,
			@Body BadgeCountStateBody body
	);

	/**
	 * Paging uses offset and limit, both primitive ints and so always present; for example, offset
	 * 40 with limit 20 skips 40 entries and asks for the next 20. types is dropped when null.
	 */
	@GET("api/now/push/{platform}/{appName}/notifications")
	Single<ResultResponse<PushNotificationsList>> getPushNotifications(
			@Path("platform") String platform,
			@Path("appName") String appName,
			@Query("types") String notificationTypes,
			@Query("sysparm_offset") int offset,
			@Query("sysparm_limit") int limit
	);

	/**
	 * Unlike the other Single methods, the Response wrapper delivers non-2xx replies as values,
	 * not errors, so callers must check the status themselves. body() is null on such replies and
	 * the error payload is in errorBody(). The scope header is left off when scopeId is null.
	 */
	@POST("api/now/sg/mobile_script_include")
	Single<Response<JsonElement>> postMobileScriptInclude(@Body JsonObject params,
			@Header("X-MobileClientScriptScope") String scopeId);

	/**
	 * Retrofit passes the full generic return type to the converter, so the nested List element
	 * type is kept when the ResultResponse is parsed.
	 */
	@GET("api/now/sg/schedule/{user_id}")
	Single<ResultResponse<List<AgentDailySchedule>>> getAgentSchedule(@Path("user_id") String userId);

	/**
	 * The reply body is discarded, so only the HTTP outcome reaches the subscriber; the non-v2
	 * generateOfflineSchedule does the same on the unprefixed path.
	 */
	@GET("api/now/v2/sg/offline/schedule_generate")
	Completable generateOfflineScheduleV2();

	/**
	 * Leading slash; this is the typed counterpart of getGeniusResultsV2 and parses the reply into
	 * a GeniusResultsTemplateModel.
	 */
	@GET("/api/now/sg/search/genius/{pollId}")
	Single<GeniusResultsTemplateModel> getGeniusResults(@Path("pollId") String pollId);

	/**
	 * Leading slash; posts the event result body and returns the reply as raw JSON.
	 */
	@POST("/api/now/sg/event_result")
	Single<JsonElement> postEventResult(@Body EventResultBody body);

	@POST("/api/now/v1/push/{appName}/removeInstallation")
	Completable deactivatePushNotification(@Path("appName") String appName, @Body PostPushNotificationDeactivateBody deactivationBody);

	/**
	 * The filter search body is posted with the list id as the ListId query value, and the reply
	 * is parsed into the same ListResponse that postList uses.
	 */
	@POST("api/now/sg/filter_list")
	Single<ListResponse> postFilterList(@Body PostFilterSearchListBody body, @Query("ListId") String listId);

	/**
	 * Follows the same streaming rules as retrieveOfflineResultV2: the caller reads and closes the
	 * returned body, here on the unprefixed path.
	 */
	@GET("api/now/sg/offline/retrieve/{result_token}")
	@Streaming
	Single<ResponseBody> retrieveOfflineResult(@Path("result_token") String resultToken);

	/**
	 * trackAsync is a primitive and is always sent. The events collection is posted as an
	 * arbitrary JSON tree, so its shape is not checked before sending.
	 */
	@POST("/api/now/analytics/events")
	Single<SynthesizedAnalyticsEventsResponse> postAnalyticsEvents(@Query("sysparm_event_action") String eventAction,
																	  @Query("sysparm_event_priority") String eventPriority,
																	  @Query("sysparm_track_async") boolean trackAsync,
																	  @Body JsonElement eventsCollection);

	/**
	 * Both preference names are fixed in the annotation as a repeated sysparm_pref_name query,
	 * which Retrofit keeps as written. The two string parts are joined at compile time, so the
	 * leading '&' of the second part is what separates the two parameters.
	 */
	@GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled" +
			"&sysparm_pref_name=glide.sg.offline.incremental.enabled")
	Single<ResultResponse<UserPreferencesBody>> getOfflinePreferences();

	/**
	 * Leading slash; posts the same UserPreferencesBody type that the preference reads return
	 * inside their ResultResponse.
	 */
	@POST("/api/now/sg/preferences")
	Completable updateUserPreferences(@Body UserPreferencesBody body);

	/**
	 * Asks for only the first of the two preferences that getOfflinePreferences reads, with the
	 * same reply wrapper.
	 */
	@GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled")
	Single<ResultResponse<UserPreferencesBody>> getScheduledDownloadPreference();

	/**
	 * Posts the new favorite and parses the created FavoriteModel from the reply; createFavoriteV2
	 * does the same on the v2 path.
	 */
	@POST("api/now/sg/favorite")
	Single<FavoriteModel> createFavorite(@Body CreateFavoriteBody body);

	@POST("api/now/sg/custom_map")
	Single<JsonElement> postCustomMap(@Body ParameterCustomMapBody parameters);

	@POST("api/now/v2/sg/section/initialize")
	Single<JsonElement> initializeSectionsItemsV2(@Body GetSelreVanItemsBody params);

	@POST("api/now/sg/document")
	Single<JsonElement> postDocument(@Body PostDocumentBody params, @Query("DocumentId") String documentId);

	/**
	 * The sysId is percent-encoded into one path segment, so it can name only a single attachment.
	 */
	@DELETE("api/now/attachment/{sysId}")
	Completable deleteAttachment2(@Path("sysId") String attachmentSysId);

	@GET("api/now/sg/applet_launcher/feed")
	Single<AlpFeeds> getAppletLauncherFeed(@Query("applet_launcher_id") String appletId);

	@POST("/api/now/v1/ua/analytics/sendAnalytic")
	Completable sendAnalytic(@Query("sysparm_streamid") String streamId, @Body Map<String, String> postParams);

	/**
	 * RecordId goes as a query value next to the item body; postItem reaches the unprefixed path
	 * with the same arguments, though its parameter is named mapProviderId.
	 */
	@POST("api/now/v2/sg/item")
	Single<JsonElement> postItemV2(@Body PostItemBody params, @Query("RecordId") String recordId);

	/**
	 * Same body type as initializeSectionsItemsV2, but the reply is parsed into a
	 * GetSelreVanItemsResponse instead of staying raw JSON.
	 */
	@POST("api/now/sg/section/initialize")
	Single<GetSelreVanItemsResponse> initializeSectionsItems(@Body GetSelreVanItemsBody params);

	/**
	 * Reaches the same path as postList with a search body; only the serialized body type differs.
	 */
	@POST("api/now/sg/list")
	Single<ListResponse> postSearchList(@Body PostSearchListBody body, @Query("ListId") String listId);

	/**
	 * The id argument is sent under the query name category and is left out when null.
	 */
	@GET("/api/now/v1/notification/preference")
	Single<ResultResponse<NotificationCategoryPreferencesResponse>> getNotificationCategoryPreferences(
			@Query("category") String id
	);

	/**
	 * Leading slash; posts one preference change and returns the result wrapped in ResultResponse.
	 */
	@POST("/api/now/v1/notification/preference")
	Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateNotificationPreference(
			@Body NotificationSettingsUpdateIndividualRequest body
	);

	@GET("/api/now/v1/notification/preference/category")
	Single<ResultResponse<NotificationSettingsCategoriesResponse>> getNotificationCategories();

	/**
	 * Each of the three query values is dropped when null, so a null search context or source list
	 * sends only the term.
	 */
	@GET("api/now/search/suggestions")
	Single<GlobalSearchSuggestionsResult> getSearchSuggestions(@Query("sysparm_term") String searchTerm,
																  @Query("sysparm_search_context_config_id") String searchContextId,
																  @Query("sysparm_search_sources") String searchSources);

	/**
	 * Requests logout.do relative to the base URL; as a Completable it discards any reply body and
	 * reports only the HTTP outcome.
	 */
	@GET("logout.do")
	Completable logout3();

	@GET("/api/now/ui/user/current_user")
	Single<UserResponse> getCurrentUser2();

	/**
	 * The reply is parsed as a top-level JSON array straight into a List of languages.
	 */
	@GET("api/now/sg/languages")
	Single<List<InstanceLanguageModel>> getInstanceLanguages2();

	@GET("api/now/sg/applications")
	Single<ApplicationsResponse> getApplications2();

	/**
	 * Takes the same body and the same two query ids as postGroupV2, but on the unprefixed path.
	 */
	@POST("api/now/sg/group")
	Single<JsonElement> postGroup(@Body GetGroupBody params, @Query("GroupId") String groupId, @Query("DocumentId") String documentId);

	@POST("api/now/sg/record/document")
	Single<JsonElement> postRecordDocument(@Body RecordBody params);

	@PATCH("api/now/v2/sg/favorite/{favoriteId}")
	Single<FavoriteModel> renameFavoriteV2(@Path("favoriteId") String favoriteId, @Body RenameFavoriteBody body);

	/**
	 * The action id fills the path and the handshake body is posted as JSON; the reply is returned
	 * unparsed.
	 */
	@POST("api/now/sg/chat_handshake/{actionId}")
	Single<JsonElement> postChatHandshake(@Path("actionId") String actionId, @Body ChatHandshakeBody body);

	@GET("api/now/sg/offline/schedule_generate")
	Completable generateOfflineSchedule();

	/**
	 * The path uses a single sg_custom_map segment instead of the sg/ prefix, and the query names
	 * are camelCase; each of the three is left out when null.
	 */
	@GET("api/now/sg_custom_map/token")
	Single<CustomMapTokenResponse> getCustomMapToken(@Query("externalId") String externalId,
														@Query("providerId") String providerId,
														@Query("documentId") String documentId);

	/**
	 * A DELETE with no body, so the entry to remove is identified only by the config and term
	 * query values.
	 */
	@DELETE("api/now/sg/search/autocomplete")
	Completable deleteSearchAutocomplete2(@Query("sysparm_search_config") String searchConfig, @Query("sysparm_term") String term);

	/**
	 * Removes through query values on a DELETE, while deleteNotifications takes a request body
	 * instead. mobileRequestIds is a single string, so any list is joined before the call.
	 */
	@DELETE("api/now/push/{platform}/{appName}/notification/remove")
	Single<ResultResponse<NotificationOperationResult>> removePushNotifications(
			@Path("platform") String platform,
			@Path("appName") String appName,
			@Query("types") String notificationTypes,
			@Query("mobileRequestIds") String mobileRequestIds
	);

	/**
	 * Returns raw JSON on the unprefixed path; initializeAppletLauncherV2 sends the same query
	 * value to the v2 path.
	 */
	@GET("api/now/sg/applet_launcher/initialize")
	Single<JsonElement> initializeAppletLauncher2(@Query("applet_launcher_id") String appletId);

	@GET("api/now/sg/impersonation/session")
	Single<ImpersonateRoleResponse> getImpersonationSession2();

    /**
     * lastUpdateTS is a boxed Long, so null leaves the parameter out; a value is written in
     * decimal, for example lastUpdateTS=12345. The streamed body must be read and closed by the
     * subscriber.
     */
    @GET("api/now/sg/offline/incremental/{resultId}")
    @Streaming
    Single<ResponseBody> getOfflineIncremental(@Path("resultId") String resultId, @Query("lastUpdateTS") Long lastUpdateTS);

	@PATCH("api/now/sg/language")
	Completable updateInstanceLanguage(@Body SetInstanceLanguageBody body);

	@POST("/api/now/ua_gcf/postAnalytic")
	Completable postGcfAnalytic(@Query("sysparm_streamid") String streamId, @Body GcfPostAnalyticBody body);

	/**
	 * The payload is percent-encoded into one path segment, so characters such as '/' or '?' stay
	 * inside that segment.
	 */
	@GET("api/now/sg/deeplink/launch_button/{payload}")
	Single<JsonElement> getLaunchButtonDeeplink(@Path("payload") String payload);

	@POST("api/now/v2/sg/document/pre_fetch")
	Single<JsonElement> postPrefetchDocumentV2(@Body PrefetchDocumentRedirectionsBody params);

	@GET("api/now/v2/sg/applet_launcher/refresh")
	Single<JsonElement> refreshAppletLauncherV2(@Query("applet_launcher_id") String appletId);

	/**
	 * The typed counterpart of searchV2 with the same query parameters; the reply is parsed into a
	 * GlobalSearchResultsResponse.
	 */
	@GET("api/now/sg/search")
	Single<GlobalSearchResultsResponse> search(@Query("sysparm_term") String searchTerm,
											   @Query("sysparm_search_config") String targetName,
											   @Query("sysparm_sources") String label,
											   @Query("sysparm_next_token") String nextToken,
											   @Query("sysparm_disable_spell_check") boolean disableSpellCheck,
                                               @Query("sysparm_search_app_config") String appConfigName,
                                               @Query("sysparm_nass_enabled") Boolean nassEnabled,
											   @Query("sysparm_channel") String channel,
											   @Query("sysparm_evam_definition_id") String evamDefinitionId,
											   @Query("sysparm_deployment_channel_id") String nassId,
											   @Query("sysparm_search_purview") SearchPurview searchPurview,
											   @Query("sysparm_facets") String facets,
											   @Query("sysparm_sorting") String sorting,
											   @Query("sysparm_multi_content_enabled") boolean multiContentEnabled);

	/**
	 * Adds the type query value to the v2 generate path; a null type is dropped and the request
	 * looks like the argument-free form.
	 */
	@GET("api/now/v2/sg/offline/generate")
	Single<ResultResponse<OfflineGenerateResponse>> getOfflineGenerateV2(@Query("type") String type);

	@POST("/api/now/v1/notification/preference/channel")
	Completable updateNotificationChannel(@Body PostNotificationSettingsUpdateBody body);

	/**
	 * Same query value as initializeAppletLauncher2, but sent to the v2 path.
	 */
	@GET("api/now/v2/sg/applet_launcher/initialize")
	Single<JsonElement> initializeAppletLauncherV2(@Query("applet_launcher_id") String appletId);

	@POST("api/now/sg/push/action")
	Single<AlertResponse> postPushAction2(@Body PushActionBody params);

	/**
	 * include_consent_settings is a primitive boolean, so it is always sent, as true or false.
	 */
	@GET("api/now/sg/analytics/settings")
	Single<ResultResponse<AnalyticsProperties>> getAnalyticsSettings2(@Query("include_consent_settings") boolean includeAppseeConsentSettings);

	@POST("api/now/sg/validate_credentials")
	Single<ValidateCredentialsResponse> validateCredentials2(@Body ValidateCredentialsBody params);

	@GET("api/now/v2/sg/favorite")
	Single<FavoriteList> getFavoritesV2();

	/**
	 * The X-Mobile-Event header is sent only when event is non-null; getUserClient2 does the same
	 * on the unprefixed path.
	 */
	@GET("api/now/v2/sg/user_client")
	Single<UserClientModel> getUserClientV2(@Header("X-Mobile-Event") String event);

	/**
	 * The DocumentId query value comes from the targetName argument; postDocument sends the same
	 * body to the unprefixed path.
	 */
	@POST("api/now/v2/sg/document")
	Single<JsonElement> postDocumentV2(@Body PostDocumentBody params, @Query("DocumentId") String targetName);

	@POST("api/now/sg/item")
	Single<JsonElement> postItem(@Body PostItemBody params, @Query("RecordId") String mapProviderId);

	/**
	 * A GET with the favorite id in the path and an optional time_zone_id query value;
	 * postNavigateToFavorite reaches the v2 form of this path with a body.
	 */
	@GET("api/now/sg/favorite/navigate/{favoriteId}")
	Single<JsonElement> navigateFavorite(@Path("favoriteId") String favoriteId, @Query("time_zone_id") String timeZoneId);

	@POST("/api/now/sg/search/analytics/publish/autocomplete")
	Completable publishAutocompleteSignal(@Body AutoCompleteSignal autoCompleteSignal);

	@GET("api/now/sg/applet_launcher/refresh")
	Single<JsonElement> refreshAppletLauncher(@Query("applet_launcher_id") String appletId);

    /**
     * Same streaming and nullable lastUpdateTS rules as getOfflineIncremental, on the v2 path.
     */
    @GET("api/now/v2/sg/offline/incremental/{resultId}")
    @Streaming
    Single<ResponseBody> getOfflineIncrementalV2(@Path("resultId") String resultId, @Query("lastUpdateTS") Long lastUpdateTS);

	/**
	 * Mixes query values with a JSON body on a PATCH; position is a primitive int, so
	 * sysparm_click_rank is always sent.
	 */
	@PATCH("/api/now/sg/search/analytics/publish/resultclicked")
	Completable publishResultClicked(@Query("sysparm_search_context_application_id") String applicationId,
							  @Query("sysparm_search_config") String searchConfig,
							  @Query("sysparm_term") String searchTerm,
							  @Query("sysparm_click_rank") int position,
							  @Body ClickedSignal resultBody);

    @GET("/api/now/v1/ua/analytics/frameworkdisabled")
    Single<AnalyticsFrameworkDisabledResult> getAnalyticsFrameworkDisabled2();

	/**
	 * The reply is parsed into a StrippedReportResponse, while postReportSeriesById parses into a
	 * full ReportResponse.
	 */
	@POST("api/now/v2/reporting/reports/series")
	Single<StrippedReportResponse> postReportSeries(@Body ReportConfigurationBody params);

	@POST("api/now/v2/reporting/reports/series/{report_id}")
	Single<ReportResponse> postReportSeriesById(@Path("report_id") String reportId);

	@POST("api/now/sg/theme/variant")
	Single<ChangeVariantResponse> changeThemeVariant(@Body VariantRequestBody params);

	@GET("api/now/sg/deeplink/redirect/{payload}")
	Single<RedirectionResponse> getDeeplinkRedirection(@Path("payload") String payload);

	/**
	 * The whole relative path comes from the argument. Because encoded = true, it is inserted
	 * without percent-encoding, so slashes and existing escapes stay as given. term is added as a
	 * query value, and limit is always sent because it is a primitive int.
	 */
	@GET("{atMentionRedirectUrl}")
	Single<MentionResponse> getMentions(@Path(value = "atMentionRedirectUrl", encoded = true) String atMentionRedirectUrl, @Query("term") String searchTerm, @Query("limit") int limit);

	@POST("api/now/v2/sg/favorite")
	Single<FavoriteModel> createFavoriteV2(@Body CreateFavoriteBody body);

	/**
	 * The ScreenId query value comes from the mapProviderId argument, next to the JSON alert body.
	 */
	@POST("api/now/sg/alert")
	Single<ScreenAlertResponseModel> postScreenAlert(@Body ScreenAlertRedirectionModel params, @Query("ScreenId") String mapProviderId);

	/**
	 * The target state is a path segment, so the URL ends in notification/status/{state};
	 * markPushNotificationRead uses the same path shape with the platform and state fixed.
	 */
	@PATCH("api/now/push/{platform}/{appName}/notification/status/{state}")
	Single<ResultResponse<NotificationOperationResult>> updateNotificationStatus(
			@Path("platform") String platform,
			@Path("appName") String appName,
			@Path("state") String state,
			@Body UpdateNotificationStateBody body
	);

	/** Deletes the listed push notifications (all of them for an empty id list), next to the status update above. */
	@HTTP(method = "DELETE", path = "api/now/push/{platform}/{appName}/notifications", hasBody = true)
	Single<ResultResponse<NotificationOperationResult>> deleteNotifications(
			@Path("platform") String platform,
			@Path("appName") String appName,
			@Body UpdateNotificationStateBody body
	);

	/**
	 * Posts the filter list request and parses the display values from the reply into a
	 * FilterListDisplayValuesResult.
	 */
	@POST("api/now/sg/filter_list_display_values")
	Single<FilterListDisplayValuesResult> postFilterListDisplayValues(@Body FilterListDisplayValuesRequest body);

	@GET("api/now/sg/user_client")
	Single<UserClientModel> getUserClient2(@Header("X-Mobile-Event") String event);

	/**
	 * As with deleteFavorite, only the HTTP status decides the outcome, here on the v2 path.
	 */
	@DELETE("api/now/v2/sg/favorite/{favoriteId}")
	Completable deleteFavoriteV2(@Path("favoriteId") String favoriteId);

	/**
	 * Leading slash; the consent update reply is parsed into AppseeConsentRequirements inside a
	 * ResultResponse.
	 */
	@POST("/api/now/consent/update")
	Single<ResultResponse<AppseeConsentRequirements>> updateUserConsent(@Body UpdateUserConsentBody body);

	/**
	 * nassEnabled is a boxed Boolean, so null leaves the flag out instead of sending false; a null
	 * appConfigName is also dropped.
	 */
	@GET("api/now/sg/search/autocomplete")
	Single<GlobalSearchAutoCompleteResponse> getSearchAutocomplete2(@Query("sysparm_search_config") String searchConfig,
																	   @Query("sysparm_term") String searchTerm,
																	   @Query("sysparm_nass_enabled") Boolean nassEnabled,
																	   @Query("sysparm_search_app_config") String appConfigName);

	/**
	 * The result is a ResultResponse around an untyped JsonElement, so the caller picks apart the
	 * generated output itself.
	 */
	@POST("api/now/v1/sg/generative/execute")
	Single<ResultResponse<JsonElement>> executeGenerative(@Body GenerativeAsyncRequestBody body);
}
