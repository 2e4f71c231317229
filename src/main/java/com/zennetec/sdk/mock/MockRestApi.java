/*
 * Answers the service graph API from JSON assets in a "mocks/" folder instead of calling a server.
 * The injected JsonAssetLoader is the only state the methods share. Three helpers wrap it: one
 * returns a Single built from a class, one returns a Single built from a reflective Type for
 * generic wrappers, and one returns a plain value that can be edited before it is emitted. A few
 * endpoints choose their asset from a request field such as a document id, report id, event key,
 * page start, event name or URL. Many others give fixed answers: an immediate Completable, an
 * empty list, or a ResultResponse built from null. Several V2 and numbered variants delegate to a
 * sibling method, so both variants return the same mock.
 */
package com.zennetec.sdk.mock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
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
import com.zennetec.sdk.utils.JsonAssetLoader;

import lanvito.feedback.SynthesizedAnalyticsEventsResponse;
import app.network2.ServiceGraphApi;
import app.impersonate.model.ImpersonateUserResponse;

import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;
import okhttp3.MediaType;
import io.reactivex.rxjava3.core.Completable;

/**
 * {@link ServiceGraphApi} MOCK implementation, for testing purposes
 *
 */
public class MockRestApi implements ServiceGraphApi {
    /**
     * Loader behind every asset-backed answer in this class. It is set once in the constructor,
     * and every helper and raw-body method reads through it from the "mocks/" folder.
     */
    private JsonAssetLoader client;

    /**
     * Carries the JSR-330 javax.inject Inject annotation, so an injection container that honors it
     * can build this class with the loader it provides. Nothing else is done at construction, and
     * no asset is read until an endpoint is called.
     */
    @javax.inject.Inject
    public MockRestApi(JsonAssetLoader client) {
        this.client = client;
    }

    /**
     * Takes a java.lang.reflect.Type rather than a Class because generic wrappers such as
     * ResultResponse<PushNotificationsList> cannot be written as a class literal under erasure.
     * Callers build that Type with an anonymous Gson TypeToken subclass and getType().
     */
    private <T> Single<T> loadMockWithType(String fileName, Type type) {
        return client.loadSingleOfType("mocks/", fileName, type);
    }

    /**
     * Returns the deserialized value directly rather than wrapped in a Single. postSearchList
     * needs this because it reads and edits the response inside its own Single.create body before
     * emitting it.
     */
    private <T> T loadMockValue(String fileName, Class<T> type) {
        return client.load("mocks/", fileName, type);
    }

    /**
     * Public class-based variant that most endpoints use. The name is passed to the loader
     * unchanged, together with the "mocks/" folder prefix, and the asset is returned as a Single
     * of the requested class.
     */
    public <T> Single<T> loadMock(String fileNoExtension, Class<T> clazz) {
        return client.loadSingle("mocks/", fileNoExtension, clazz);
    }

    @Override
    public Single<RedirectionResponse> getDeeplinkRedirection(String instance) {
        return null;
    }

    @Override
    public Completable generateOfflineSchedule() {
        return Completable.complete();
    }

    @Override
    public Single<ListResponse> postSearchList(PostSearchListBody postSearchListBody, String url)  {
        return Single.create(singleEmitter -> {
            // simulated network delay before filtering the mocked list by the search query
            Thread.sleep(1000);
            // Read as a plain value because its item list is rewritten in place below before the
            // response is emitted.
            ListResponse response = loadMockValue("get_list", ListResponse.class);
            // This is the list object that the response itself holds. Edits made through this
            // reference are therefore what the subscriber receives.
            List<ParamListItem> originalList = response.getList().getItems();

            // Captured before the list is cleared, because the message built below needs the count
            // from before filtering.
            int originalSize = originalList.size();
            // Example: for the query "Net" and titles "Network", "Printer" and "internet", two
            // items are kept, because "network" and "internet" both contain "net" and "printer"
            // does not.
            List<ParamListItem> filteredList = new ArrayList<>();
            for (ParamListItem item: originalList) {
                // Keeps items whose lowercased title contains the lowercased query, so matching
                // ignores case.
                if (item.getTitle().toLowerCase().contains(postSearchListBody.getSubmittedForm().getSearchQuery().toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // Clearing and refilling the same list writes the matches back into the response
            // without replacing its list object. Building filteredList as a separate list first
            // keeps the loop above from changing the collection it iterates.
            originalList.clear();
            originalList.addAll(filteredList);

            // When nothing matches, the message is null. Otherwise it shows matches against the
            // original count, so 2 matches out of 10 items gives "2/10 Results.".
            String message = originalList.isEmpty() ? null :
                    String.format("%d/%d Results.", originalList.size(), originalSize);
            response.getList().setMessage(message);

            // The response is emitted once, after the list and message have both been updated.
            singleEmitter.onSuccess(response);
        });
    }

    @Override
    public Single<JsonElement> navigateFavoriteV2(String tableName, String formId) {
        return navigateFavorite(tableName, formId);
    }

    @Override
    public Single<ResultResponse<JsonElement>> executeGenerative(GenerativeAsyncRequestBody generativeAsyncRequestBody) {
        return null;
    }

    @Override
    public Single<ChangeVariantResponse> changeThemeVariant(VariantRequestBody variantRequestBody)  {
        return null;
    }

    @Override
    public Single<JsonElement> navigateFavorite(String tableName, String formId)  {
        return loadMock("document_form_template", JsonElement.class);
    }

    @Override
    public Single<JsonElement> postDocument(PostDocumentBody body, String url)  {
        switch (body.getDocumentId()) {
            case "document_chart_template_incident_bar":
                return loadMock("document_chart_template_incident_bar", JsonElement.class);
            case "23679f35533273007c06ddeeff7b123a":
                return loadMock("popup_list_document", JsonElement.class);
            case "e741fe0453a223007c06ddeeff7b12d9":
                return loadMock("document_master_details_new_york", JsonElement.class);
            case "3d418dbf81ce3010f877b0a43f74e46a":
                return loadMock("card_size_document_1", JsonElement.class);
            case "d832057381027010f877b0a43f74e435":
                return loadMock("card_size_document_2", JsonElement.class);
            case "6542457381027010f877b0a43f74e49c":
                return loadMock("card_size_document_3", JsonElement.class);
            case "url_template":
                return loadMock("document_url_template", JsonElement.class);
            case "document_chart_template_1":
                return loadMock("document_chart_template_1", JsonElement.class);
            case "document_chart_template_2":
                return loadMock("document_chart_template_2", JsonElement.class);
            case "document_master_details_on_demand":
                return loadMock("document_master_details_on_demand", JsonElement.class);
            case "calendar_template":
                return loadMock("document_calendar_template", JsonElement.class);
            case "12e6fabddbda63002f7cf1471d9619ca":
                return loadMock("document_form_template", JsonElement.class);
            case "document_form_with_media":
                return loadMock("document_form_with_media", JsonElement.class);
            case "fe4fd42ac7400010639d953c14c2603a":
                return loadMock("document_form_dynamic_segment_template", JsonElement.class);
            case "b97959bb118ae410f877b36a3f063f7b":
                return loadMock("liav_section", JsonElement.class);
            case "e1a5489adba6941031f09eb1ca96190a":
                return loadMock("form_section_document_1", JsonElement.class);
            case "8fb2a851c7a00010639d953c14c2601b":
                return loadMock("document_segment_all_week_details", JsonElement.class);
            case "59bce4aec7400010639d953c14c260ef":
                return loadMock("document_segment_details", JsonElement.class);
            case "document_master_with_master":
                return loadMock("document_mdt_with_mdt", JsonElement.class);
            case "list_template":
                return loadMock("document_list_template", JsonElement.class);
            case "efb2d60487132300e0ef0cf888cb0b90":
                return loadMock("document_filter_form", JsonElement.class);
            case "sgv_test_1":
                return loadMock("sgv_test_1", JsonElement.class);
            case "sgv_test_2":
                return loadMock("sgv_test_2", JsonElement.class);
            case "sgv_test_3":
                return loadMock("sgv_test_3", JsonElement.class);
            case "sgv_test_4":
                return loadMock("sgv_test_4", JsonElement.class);
            case "e90395b6535d40107c06ddeeff7b1289":
                return loadMock("liav_form", JsonElement.class);
            case "document_cells":
                return loadMock("document_cells", JsonElement.class);
            case "e492daa5ff021300bf3b883b73e11c19":
                return loadMock("document_map_template", JsonElement.class);
            case "document_activity_stream":
                return loadMock("document_activity_stream", JsonElement.class);
            case "d3aa922635630010f877eff2827a1f5e":
                return loadMock("document_List_typography", JsonElement.class);
            case "document_form_screen":
                return loadMock("document_form_screen", JsonElement.class);
            case "document_form_screen2":
                return loadMock("document_form_screen2", JsonElement.class);
            // Any id not listed above, including an id with a typo or different case, falls back
            // to the master-details document.
            default:
                return loadMock("document_master_details", JsonElement.class);
        }
    }

    @Override
    public Single<StrippedReportResponse> postReportSeries(@retrofit2.http.Body ReportConfigurationBody body)  {
        return loadMock("chart_report_pa_follow_up", StrippedReportResponse.class);
    }

    @Override
    public Single<JsonElement> postNavigateToFavorite(String type, NavigateToFavoriteBody navigateToFavoriteBody, String documentId) {
        return navigateFavorite(type, documentId);
    }

    @Override
    public Single<JsonElement> initializeAppletLauncherV2(String applicationSysId) {
        return loadMock("card_sizes_alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> getUlinkDocument(String appId) {
        return null;
    }

    @Override
    public Single<ApplicationsResponse> getApplications2() {
        // Always the same applications list, deserialized as ApplicationsResponse.
        return loadMock("get_applications", ApplicationsResponse.class);
    }

    @Override
    public Single<AlpModel> getAppletLauncher(String alpId) {
        // Ignores the launcher id. Every launcher resolves to the same card-size AlpModel.
        return loadMock("card_size_alp", AlpModel.class);
    }

    @Override
    public Single<JsonElement> getLaunchButtonDeeplink(String alpId) {
        return null;
    }

    @Override
    public Single<JsonElement> refreshAppletLauncher(String alpId) {
        // refreshAppletLauncher and refreshAppletLauncherV2 both emit the same alp_refresh JSON
        // for any launcher id.
        return loadMock("alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> refreshAppletLauncherV2(String alpId) {
        return loadMock("alp_refresh", JsonElement.class);
    }

    @Override
    public Single<JsonElement> postBatchJson(JsonElement jsonElement) {
        return Single.just(new JsonObject());
    }

    @Override
    public Single<UserResponse> getCurrentUser2() {
        // Always the same user, whatever session or credentials came before.
        return loadMock("get_current_user", UserResponse.class);
    }

    @Override
    public Single<ImpersonateListResponse> getImpersonationUsers(int requestParameter, String requestMethod)  {
        return null;
    }

    @Override
    public Single<JsonElement> postPrefetchDocument(PrefetchDocumentRedirectionsBody body)  {
        return null;
    }

    @Override
    public Single<ResultResponse<ImpersonateUserResponse>> impersonateUser(String requestMethod) {
        return null;
    }

    @Override
    public Single<ResponseBody> retrieveOfflineResultV2(String sessionId) {
        return Single.just(ResponseBody.create(MediaType.get("application/json"),
                client.readAssetJson("mocks/", "offline_cache_payload.json")));
    }

    @Override
    public Single<JsonElement> postWriteBackV2(PostWriteBackActionBody body, String documentId, String attachmentName)  {
        return null;
    }

    @Override
    public Single<ResultResponse<OfflineGenerateResponse>> getOfflineGenerate() {
        return loadMockWithType("offline_generate_cache",
                new TypeToken<ResultResponse<OfflineGenerateResponse>>(){}.getType());
    }

    @Override
    public Single<ResultResponse<OfflineGenerateResponse>> getOfflineGenerateV2(String identifier) {
        return loadMockWithType("offline_generate_cache",
                new TypeToken<ResultResponse<OfflineGenerateResponse>>(){}.getType());
    }

    @Override
    public Single<ServerPropertiesResponse> getServerProperties2() {
        return loadMock("server_properties_response", ServerPropertiesResponse.class);
    }

    @Override
    public Single<ValidateCredentialsResponse> validateCredentials2(ValidateCredentialsBody credentialsBody)  {
        return loadMock("validate_credentials", ValidateCredentialsResponse.class);
    }

    @Override
    public Single<JsonElement> postReferenceList(ParameterReferenceListBody body)  {
        return null;
    }

    @Override
    public Single<ResultResponse<NotificationSettingsChannelResponse>> getNotificationChannelPreferences()  {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<AlertResponse> postWriteBack(PostWriteBackActionBody body, String documentId, String attachmentName)  {
        return loadMock("dynamic_segment_writeback", AlertResponse.class);
    }

    @Override
    public Single<AlertResponse> postPushAction2(PushActionBody body)  {
        return null;
    }

    @Override
    public Single<ScreenAlertResponseModel> postScreenAlert(ScreenAlertRedirectionModel redirectionBody, String url)  {
        return null;
    }

    @Override
    public Single<Response<JsonElement>> postMobileScriptInclude(JsonObject json, String url) {
        return Single.error(new IllegalStateException("not mocked"));
    }

    @Override
    public Completable updateUserPreferences(UserPreferencesBody userPreferencesBody) {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<BadgeCountStateResponse>> updateBadgeCountState2(String userId, BadgeCountStateBody body) {
        // The result is always a state built with 0, whatever the request.
        return Single.just(new ResultResponse<>(new BadgeCountStateResponse(0)));
    }

    @Override
    public Single<JsonElement> postEventResult(EventResultBody eventResultBody) {
        if (eventResultBody.getEventKey().equals("6a471fa4eb0c01103d6b2ff2a252281a")) {
            return loadMock("event_result_v2", JsonElement.class);
        }
        return Single.error(new IllegalStateException("event result id not found"));
    }

    @Override
    public Single<List<TransactionInformation>> postTransactionsInfo(TransactionInformationRequest transactionInformationRequest) {
        return Single.just(Collections.emptyList());
    }

    @Override
    public Completable postGcfAnalytic(String transactionId, GcfPostAnalyticBody analyticBody) {
        return Completable.complete();
    }

    @Override
    public Completable generateOfflineScheduleV2() {
        return Completable.complete();
    }

    @Override
    public Single<List<InstanceLanguageModel>> getInstanceLanguages2() {
        return null;
    }

    @Override
    public Completable updateInstanceLanguage(SetInstanceLanguageBody body) {
        return null;
    }

    @Override
    public Single<DailyItemsCountsResponse> postDailyItemsCounts(DailyCountersRequestBody requestBody)  {
        return null;
    }

    @Override
    public Completable markPushNotificationRead(String userId, PostPushMarkReadBody body) {
        return Completable.complete();
    }

    @Override
    public Completable deactivatePushNotification(String userId, PostPushNotificationDeactivateBody body) {
        return Completable.complete();
    }

    @Override
    public Completable registerPushNotification(String userId, PostPushNotificationRegistrationBody body) {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<PushNotificationsList>> getPushNotifications(String userId, String type, String topic, int startItem, int pageSize) {
        return loadMockWithType(startItem == 0? "notifications/get_notifications_list":"notifications/get_notifications_list_page2",
                new TypeToken<ResultResponse<PushNotificationsList>>(){}.getType());
    }

    @Override
    public Completable logout3()  {
        return Completable.complete();
    }

    @Override
    public Completable deleteSearchAutocomplete2(String userId, String messageId)  {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<NotificationSettingsCategoriesResponse>> getNotificationCategories() {
        // Like the other ResultResponse endpoints built from null, this emits success with no
        // category data.
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateNotificationPreference(NotificationSettingsUpdateIndividualRequest individualRequest) {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Completable sendAnalytic(String userId, Map<String, String> body) {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<List<AgentDailySchedule>>> getAgentSchedule(String date) {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<ResultResponse<NotificationCategoryPreferencesResponse>> getNotificationCategoryPreferences(String userId) {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<ResultResponse<NotificationOperationResult>> removePushNotifications(String userId, String operation, String messageId, String applicationId) {
        return loadMockWithType("notifications/notification_operation_response",
                new TypeToken<ResultResponse<NotificationOperationResult>>(){}.getType());
    }

    @Override
    public Completable deleteFavorite(String requestMethod) {
        return Completable.complete();
    }

    @Override
    public Single<ResultResponse<NotificationOperationResult>> updateNotificationStatus(String userId, String operation, String messageId, UpdateNotificationStateBody body) {
        return loadMockWithType("notifications/notification_operation_response",
                new TypeToken<ResultResponse<NotificationOperationResult>>(){}.getType());
    }

    @Override
    public Single<ResultResponse<NotificationOperationResult>> deleteNotifications(String platform, String appName, UpdateNotificationStateBody body) {
        // Deleting answers with the same operation result mock as a status update.
        return loadMockWithType("notifications/notification_operation_response",
                new TypeToken<ResultResponse<NotificationOperationResult>>(){}.getType());
    }

    @Override
    public Single<JsonElement> postOfflineSynchronize(com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> postOfflineSynchronizeV2(com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody body) {
        return null;
    }

    @Override
    public Single<SynthesizedAnalyticsEventsResponse> postAnalyticsEvents(String url, String authToken, boolean frameworkEventOnly, JsonElement body) {
        // Emits a fixed SynthesizedAnalyticsEventsResponse built from null and the string
        // "Success". The URL, token, flag and body are not used.
        return Single.just(new SynthesizedAnalyticsEventsResponse(null, "Success"));
    }

    @Override
    public Single<FavoriteList> getFavorites() {
        return loadMock("get_favorites_list", FavoriteList.class);
    }

    @Override
    public Single<FavoriteModel> renameFavorite(String userId, RenameFavoriteBody favoriteBody) {
        return loadMock("add_favorite", FavoriteModel.class);
    }

    @Override
    public Single<GeniusResultsTemplateModel> getGeniusResults(String paramIssueName) {
        return null;
    }

    @Override
    public Single<FavoriteList> getFavoritesV2() {
        return getFavorites();
    }

    @Override
    public Single<ResultResponse<UserPreferencesBody>> getOfflinePreferences()  {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<JsonElement> postDocumentV2(PostDocumentBody body, String url)  {
        if (url.equals("b9840fb1f3620210b5fe1ffa56968c1c")) {
            return loadMock("igt_list_screen_v2.json", JsonElement.class);
        }
        return null;
    }

    @Override
    public Single<FavoriteModel> createFavorite(CreateFavoriteBody favoriteBody) {
        return loadMock("add_favorite", FavoriteModel.class);
    }

    @Override
    public Single<JsonElement> initializeSectionsItemsV2(GetSelreVanItemsBody body)  {
        return loadMock("mock_sections_initialize", JsonElement.class);
    }

    @Override
    public Single<JsonElement> postItem(PostItemBody body, String url)  {
        return null;
    }

    @Override
    public Single<JsonElement> postItemV2(PostItemBody body, String url)  {
        return null;
    }

    @Override
    public Single<JsonElement> initializeAppletLauncher2(String alpId) {
        // Same asset as initializeAppletLauncherV2, so the launcher id does not affect the result.
        return loadMock("card_sizes_alp_refresh", JsonElement.class);
    }

    @Override
    public Single<AlpFeeds> getAppletLauncherFeed(String alpId) {
        // Feed for any launcher id, deserialized as AlpFeeds.
        return loadMock("card_sizes_get_feeds", AlpFeeds.class);
    }

    @Override
    public Single<MentionResponse> getMentions(String query, String useId, int pageSize) {
        // Always emits an empty mention list, whatever the query, user or page size.
        return Single.just(new MentionResponse(Collections.emptyList()));
    }

    @Override
    public Single<GlobalSearchResultsResponse> search(String paramSearchQuery, String baseFilter, String paramSearchView, String paramSubmittedSearchQuery, boolean paramEncodeQuery, String siteId, Boolean paramEnableSuggestions, String paramIdentifier, String paramESId, String searchId, SearchPurview paramSearchPurview, String isTopResults, String paramProduct, boolean paramProduction) {
        return loadMock("document_global_search_template", GlobalSearchResultsResponse.class);
    }

    @Override
    public Single<JsonElement> searchV2(String paramSearchQuery, String baseFilter, String paramSearchView, String paramSubmittedSearchQuery, boolean paramEncodeQuery, String siteId, Boolean paramEnableSuggestions, String paramIdentifier, String paramESId, String searchId, SearchPurview paramSearchPurview, String isTopResults, String paramProduct, boolean paramProduction) {
        return null;
    }

    @Override
    public Single<GlobalSearchSuggestionsResult> getSearchSuggestions(String paramSearchQuery, String paramSearchView, String paramProduct) {
        return null;
    }

    @Override
    public Single<GlobalSearchAutoCompleteResponse> getSearchAutocomplete2(String paramSearchQuery, String searchId, Boolean highlight, String paramRealTimeToken) {
        // Emits an autocomplete response built from an empty list and an empty string, so no
        // suggestions appear for any query.
        return Single.just(new GlobalSearchAutoCompleteResponse(Collections.emptyList(), ""));
    }

    @Override
    public Single<ResultResponse<AppseeConsentRequirements>> updateUserConsent(UpdateUserConsentBody body) {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<ResultResponse<AnalyticsProperties>> getAnalyticsSettings2(boolean enablePreviewProperties) {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<ResponseBody> getOfflineIncremental(String key, Long since)  {
        return Single.just(ResponseBody.create(MediaType.get("application/json"),
                client.readAssetJson("mocks/", "offline_get_cache")));
    }


    @Override
    public Single<ResponseBody> retrieveOfflineResult(String key) {
        return Single.just(ResponseBody.create(MediaType.get("application/json"),
                client.readAssetJson("mocks/", "offline_get_cache")));
    }

    @Override
    public Single<ResponseBody> getOfflineIncrementalV2(String key, Long since) {
        return Single.just(ResponseBody.create(MediaType.get("application/json"),
                client.readAssetJson("mocks/", "offline_get_cache")));
    }

    @Override
    public Completable publishAutocompleteSignal(AutoCompleteSignal signal) {
        return Completable.complete();
    }

    @Override
    public Completable deleteAttachment2(String transactionId) {
        return null;
    }

    @Override
    public Single<FavoriteModel> renameFavoriteV2(String visitId, RenameFavoriteBody reason) {
        return renameFavorite(visitId, reason);
    }

    @Override
    public Completable deleteFavoriteV2(String requestMethod) {
        return deleteFavorite(requestMethod);
    }

    @Override
    public Single<GetSelreVanItemsResponse> initializeSectionsItems(GetSelreVanItemsBody body)  {
        return loadMock("card_size_initialize", GetSelreVanItemsResponse.class);
    }

    @Override
    public Completable updateNotificationChannel(PostNotificationSettingsUpdateBody body) {
        return Completable.complete();
    }

    @Override
    public Single<FilterListDisplayValuesResult> postFilterListDisplayValues(FilterListDisplayValuesRequest request) {
        // One display-values result for any filter request.
        return loadMock("get_filter_list_display_values", FilterListDisplayValuesResult.class);
    }

    @Override
    public Single<CustomMapTokenResponse> getCustomMapToken(String url, String refreshToken, String clientId)  {
        return null;
    }

    @Override
    public Single<JsonElement> getGeniusResultsV2(String paramString) {
        return null;
    }

    @Override
    public Single<JsonElement> postChatHandshake(String type, ChatHandshakeBody chatHandshakeBody)  {
        return null;
    }

    @Override
    public Single<SGFilterResponse> postFilter(SGFilterRequest redirectionBody, String url)  {
        // Ignores the request and url and always emits the backend filter asset.
        return loadMock("get_backend_filter", SGFilterResponse.class);
    }

    @Override
    public Single<UserClientModel> getUserClientV2(String event) {
        return loadMock("popups_user_client", UserClientModel.class);
    }

    @Override
    public Single<UserClientModel> getUserClient2(String event) {
        if (Objects.equals(event, "Login")) {
            return loadMock("popups_user_client_with_event", UserClientModel.class);
        }
        return loadMock("popups_user_client_without_event", UserClientModel.class);
    }

    @Override
    public Completable publishSearchRefinement(String url, String language, String demoDuration) {
        return Completable.complete();
    }

    @Override
    public Single<JsonElement> postReferenceListV2(ParameterReferenceListBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> postReferenceInputDisplayValues(ReferenceInputDisplayValuesRequestBody body) {
        return null;
    }

    @Override
    public Single<ResultResponse<AsyncServiceRequest>> initializeGenerative() {
        return null;
    }

    @Override
    public Single<BatchResponse> postBatch(@retrofit2.http.Body BatchRequestBody body) {
        return loadMock("batch_charts", BatchResponse.class);
    }

    @Override
    public Single<ListResponse> postList(PostListBody body, String url) {
        return loadMock("get_list", ListResponse.class);
    }

    @Override
    public Single<JsonElement> postGroup(GetGroupBody body, String url, String id) {
        return null;
    }

    @Override
    public Single<BadgeCountsModel> getBadgeCounts2(String userId) {
        return null;
    }

    @Override
    public Single<LanguageBundle> getLanguageBundle2() {
        return null;
    }

    @Override
    public Single<VisualizationsMetadataResponse> getVisualizationMetadata(GetVisualizationMetadataRequestBody body) {
        return null;
    }

    @Override
    public Single<ListResponse> postFilterList(PostFilterSearchListBody body, String url) {
        return null;
    }

    @Override
    public Single<JsonElement> postCustomMap(ParameterCustomMapBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> postCustomMapV2(ParameterCustomMapBody body) {
        return null;
    }

    @Override
    public Single<JsonElement> postGroupV2(GetGroupBody body, String url, String id) {
        return null;
    }

    @Override
    public Single<JsonElement> postRecordDocument(RecordBody body) {
        return null;
    }

    @Override
    public Single<ImpersonateRoleResponse> getImpersonationSession2() {
        return null;
    }

    @Override
    public Single<JsonElement> postPrefetchDocumentV2(PrefetchDocumentRedirectionsBody body) {
        return null;
    }

    @Override
    public Completable publishResultClicked(String url, String transactionId, String searchId, int position, ClickedSignal signal) {
        return Completable.complete();
    }

    @Override
    public Single<AnalyticsFrameworkDisabledResult> getAnalyticsFrameworkDisabled2() {
        return Single.just(new AnalyticsFrameworkDisabledResult());
    }

    @Override
    public Single<ReportResponse> postReportSeriesById(String reportId) {
        switch (reportId) {
            case "chart_report_incident_bar":
                return loadMock("chart_report_incident_bar", ReportResponse.class);
            case "chart_report_pa":
                return loadMock("chart_report_pa", ReportResponse.class);
            default:
                return loadMock("chart_report_line", ReportResponse.class);
        }
    }

    @Override
    public Single<ResultResponse<UserPreferencesBody>> getScheduledDownloadPreference() {
        return Single.just(new ResultResponse<>(null));
    }

    @Override
    public Single<FavoriteModel> createFavoriteV2(CreateFavoriteBody favoriteBody) {
        return createFavorite(favoriteBody);
    }
}
