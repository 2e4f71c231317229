/*
 * Holds the provider methods that the factory classes call to build app-wide objects: a Gson setup
 * with many custom type adapters, Retrofit and OkHttp pieces, Room databases opened through an
 * EncryptedDatabaseFactory, Android system services, and views onto parts of a RestClient. Static
 * methods need no module instance and are called as AppModule.method, while instance methods are
 * reached through the AppModule each factory keeps. Their parameter and return types line up into
 * chains: createParamValueMapDeserializer feeds provideGson, whose builder goes to createGson,
 * then createGsonConverter, createRetrofitBuilder and finally provideApiService; likewise
 * provideAccountDatabase feeds provideAccountDao, which feeds provideAuthStore. The class has no
 * fields, so each call creates or looks up its result afresh.
 */
package app.di4;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;
import androidx.room.migration.Migration;

import app.access.AccessState;
import app.model.ThemeColors;
import app.network2.DeviceIdProvider;
import app.network2.PreAuthService;
import app.support.PlainSocketFactory;
import app.support.CookieStore;
import app.support.CustomTabsOptions;
import app.support.OkHttpConfigurator;
import app.telemetry.LogoutEventLogger;
import imageannotation.BrushSize;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.nowchat.di.NowChatComponentProvider;
import com.zennetec.nowchat.di.ProductionComponentProvider;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedCallback;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.sdk.DatabaseMigrations;
import com.zennetec.sdk.AppConstants;
import com.zennetec.sdk.DrawableRes;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.MainActivityHandler;
import com.zennetec.sdk.RestCallRecordListener;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.TimingTracker;
import com.zennetec.sdk.auth.AccountDao;
import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.auth.AccountManagerApi;
import com.zennetec.sdk.auth.AccountManagerAdapter;
import com.zennetec.sdk.auth.FileVaultDiskCache;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ActivityModelDeserializer;
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer;
import com.zennetec.sdk.rest.deserializers.AxisValueDeserializer;
import com.zennetec.sdk.rest.deserializers.CellDeserializer;
import com.zennetec.sdk.rest.deserializers.CellsItemDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartReportModelDeserializer;
import com.zennetec.sdk.rest.deserializers.ChartStyleConfigurationDeserializer;
import com.zennetec.sdk.rest.deserializers.ClientRefreshMobilePropertyEntityDeserializer;
import com.zennetec.sdk.rest.deserializers.CustomMapDetailsDeserializer;
import com.zennetec.sdk.rest.deserializers.FavoritesModelDeserializer;
import com.zennetec.sdk.rest.deserializers.FiltersModelDeserializer;
import com.zennetec.sdk.rest.deserializers.HomepageSectionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.IconModelAdapterFactory;
import com.zennetec.sdk.rest.deserializers.ItemSortingModelDeserializer;
import com.zennetec.sdk.rest.deserializers.OperandDeserializer;
import com.zennetec.sdk.rest.deserializers.ParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;
import com.zennetec.sdk.rest.deserializers.ParameterRenderTypeDeserializer;
import com.zennetec.sdk.rest.deserializers.SGVDeserializer;
import com.zennetec.sdk.rest.deserializers.ServerParamValueDeserializer;
import com.zennetec.sdk.rest.deserializers.SignDeserializer;
import com.zennetec.sdk.rest.deserializers.StatementDeserializer;
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer;
import com.zennetec.sdk.rest.deserializers.TemplateModelDeserializer;
import com.zennetec.sdk.rest.deserializers.VisualizationDataMetadataDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties;
import com.zennetec.sdk.rest.models.visualization.VisualizationPropertiesDeserializer;
import com.zennetec.sdk.rest.responces.ZonedDate;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;
import com.zennetec.sdk.rest.serializers.ActivityModelSerializer;
import com.zennetec.sdk.rest.serializers.CellSerializer;
import com.zennetec.sdk.rest.serializers.CellsItemSerializer;
import com.zennetec.sdk.rest.serializers.HomepageSectionModelSerializer;
import com.zennetec.sdk.rest.serializers.OperandSerializer;
import com.zennetec.sdk.rest.serializers.ParamValueSerializer;
import com.zennetec.sdk.rest.serializers.SGVSerializer;
import com.zennetec.sdk.rest.serializers.SignSerializer;
import com.zennetec.sdk.rest.serializers.StatementSerializer;
import com.zennetec.sdk.rest.serializers.TabModelSerializer;
import com.zennetec.sdk.rest.serializers.TemplateModelSerializer;
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter;
import com.zennetec.sdk.rest.serializers.ZonedDateTypeAdapter;
import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.scripts.ScriptRepository;
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter;
import com.zennetec.sdk.zeroTrust.AccessStateDeserializer;
import com.zennetec.sdk.zeroTrust.AccessStateSerializer;
import com.zennetec.storage.EncryptedDatabaseFactory;
import com.zennetec.storage.FileStore;

import retrofit2.converter.gson.GsonConverterFactory;

import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.engine.cache.DiskCache;

import okhttp3.OkHttpClient;

import jsmetrics.MetricsCallback;

import java.util.Date;

import javax.net.SocketFactory;

import retrofit2.Retrofit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import service.OkHttpUrlFactory;

import telemetry.Telemetry;

import app.nass.ThemeHelper;

import okhttp3.Authenticator;

import persistence.OfflineWriteBackActionsDao;

public class AppModule {

    /**
     * Each call builds a fresh GsonBuilder with new adapter instances, except paramDes, which is
     * the caller's object and is registered as is for ParameterDataValueMap. The
     * IconModelAdapterFactory is consulted for every type Gson looks up, while registerTypeAdapter
     * entries match only their exact class; for example the Date adapter does not apply to
     * subclasses of Date. The builder is returned unbuilt, so its registrations can still be
     * extended before createGson.
     */
    public static GsonBuilder provideGson(ParameterDataValueMapDeserializer paramDes) {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new IconModelAdapterFactory())
                .registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter())
                .registerTypeAdapter(ZonedDate.class, new ZonedDateTypeAdapter())
                .registerTypeAdapter(Date.class, new UTCDateTypeAdapter())
                .registerTypeAdapter(SGVModel.class, new SGVDeserializer())
                .registerTypeAdapter(SGVModel.class, new SGVSerializer())
                .registerTypeAdapter(Cell.class, new CellDeserializer())
                .registerTypeAdapter(Cell.class, new CellSerializer())
                .registerTypeAdapter(ActivityModel.class, new ActivityModelDeserializer())
                .registerTypeAdapter(ActivityModel.class, new ActivityModelSerializer())
                .registerTypeAdapter(TemplateModel.class, new TemplateModelDeserializer())
                .registerTypeAdapter(TemplateModel.class, new TemplateModelSerializer())
                .registerTypeAdapter(Statement.class, new StatementDeserializer())
                .registerTypeAdapter(Statement.class, new StatementSerializer())
                .registerTypeAdapter(Operand.class, new OperandDeserializer())
                .registerTypeAdapter(Operand.class, new OperandSerializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelDeserializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelSerializer())
                .registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelDeserializer())
                .registerTypeAdapter(AlpSectionModel.class, new HomepageSectionModelSerializer())
                .registerTypeAdapter(TabModel.class, new TabModelDeserializer())
                .registerTypeAdapter(TabModel.class, new TabModelSerializer())
                .registerTypeAdapter(ServerParamValue.class, new ServerParamValueDeserializer())
                .registerTypeAdapter(Sign.class, new SignDeserializer())
                .registerTypeAdapter(Sign.class, new SignSerializer())
                .registerTypeAdapter(FavoriteModel.class, new FavoritesModelDeserializer())
                .registerTypeAdapter(CellsItem.class, new CellsItemDeserializer())
                .registerTypeAdapter(CellsItem.class, new CellsItemSerializer())
                .registerTypeAdapter(ChartReportModel.class, new ChartReportModelDeserializer())
                .registerTypeAdapter(AxisValue.class,new AxisValueDeserializer())
                .registerTypeAdapter(VisualizationProperties.class, new VisualizationPropertiesDeserializer())
                .registerTypeAdapter(BaseVisualizationDataMetadata.class, new VisualizationDataMetadataDeserializer())
                .registerTypeAdapter(ChartStyleConfiguration.class, new ChartStyleConfigurationDeserializer())
                .registerTypeAdapter(FiltersModel.class, new FiltersModelDeserializer())
                .registerTypeAdapter(ItemSorting.class, new ItemSortingModelDeserializer())
                .registerTypeAdapter(Attributes.class, new AttributesDeserializer())
                .registerTypeAdapter(CustomMapDetails.class, new CustomMapDetailsDeserializer())
                .registerTypeAdapter(RenderType.class, new ParameterRenderTypeDeserializer())
                .registerTypeAdapter(ParameterDataValueMap.class, paramDes)
                .registerTypeAdapter(ParamValue.class, new ParamValueSerializer())
                .registerTypeAdapter(ParamValue.class, new ParamValueDeserializer())
                .registerTypeAdapter(ClientRefreshMobilePropertyEntity.class, new ClientRefreshMobilePropertyEntityDeserializer())
                .registerTypeAdapter(AccessState.class, new AccessStateSerializer())
                .registerTypeAdapter(AccessState.class, new AccessStateDeserializer())
                ;
    }

    /**
     * create snapshots the builder's current registrations, so later changes to the same builder
     * never reach a Gson already made; each call returns a new Gson.
     */
    public static Gson createGson(GsonBuilder gsonBuilder) {
        return gsonBuilder.create();
    }

    /**
     * A new ContentExpandedManager per call, exposed only through the ContentExpandedCallback
     * type.
     */
    static ContentExpandedCallback provideContentExpandedCallback() {
        return new ContentExpandedManager();
    }

    /**
     * Returns the shared coroutine Default dispatcher, a pool sized to the CPU cores for CPU-bound
     * work, not a new dispatcher.
     */
    static CoroutineDispatcher createDefaultScheduler() {
        return Dispatchers.getDefault();
    }

    /**
     * The cast relies on JOB_SCHEDULER_SERVICE yielding a JobScheduler; a null return is passed
     * through unchecked by this method.
     */
    static JobScheduler provideJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Called statically by AlarmManagerFactory, which rejects a null result.
     */
    static AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    static NowChatComponentProvider provideComponentProvider() {
        return new ProductionComponentProvider();
    }

    /**
     * Returns the constant false; no input or state makes it true.
     */
    boolean isOfflineMode() {
        return false;
    }

    /**
     * Hands out the object RestClient.getCredentials returns, typed as MetricsCallback; nothing
     * new is created.
     */
    MetricsCallback provideCacheConfig(RestClient sdkAppSettings) {
        return sdkAppSettings.getCredentials();
    }

    /**
     * Opens a ScriptDatabase under the name "mobile-script-db" with no migrations, a different
     * name from the "script-db" that provideScriptDatabase opens with a migration.
     */
    ScriptDatabase provideMobileScriptDatabase(EncryptedDatabaseFactory builder) {
        return builder
                .openDatabase(ScriptDatabase.class, "mobile-script-db");
    }

    /**
     * The check is on the exact object injected, so an activity implementing MainActivityHandler
     * is used directly, while an application context or a wrapper around an activity falls to the
     * else branch.
     */
    MainActivityHandler provideMainActivityHandler(Context context) {
        if (context instanceof MainActivityHandler) {
            return (MainActivityHandler) context;
        } else {
            // Contexts that do not handle it themselves get a handler that always answers false.
            return () -> false;
        }
    }

    /**
     * Reads the DAO off the write-back database passed in rather than creating one.
     */
    OfflineWriteBackActionsDao provideOfflineActionDao(OfflineWriteBackActionsDatabase database) {
        return database.getWriteBackActionDao();
    }

    OfflineWriteBackActionsDatabase provideOfflineWriteBackDatabase(EncryptedDatabaseFactory builder) {
        // The steps form an unbroken chain, 1 to 2, 2 to 3, 3 to 4, so a database file at version
        // 1, 2 or 3 can be brought to 4 one step at a time; a new schema version needs its step
        // appended at the end.
        Migration[] migrations = {DatabaseMigrations.MIGRATION_1_2_WRITE_BACK_PARAMS, DatabaseMigrations.MIGRATION_2_3_WRITE_BACK_REDIRECT, DatabaseMigrations.MIGRATION_3_4_WRITE_BACK_METADATA};
        return builder
                .openDatabase(OfflineWriteBackActionsDatabase.class, "offline-wb-db", migrations);
    }

    /**
     * Returns RestClient.getReporter() under the RestCallRecordListener type; despite the method
     * name no settings object is built.
     */
    RestCallRecordListener provideSdkAppSettings(RestClient sdkAppSettings) {
        return sdkAppSettings.getReporter();
    }

    /**
     * Returns a constant base URL that ends in a slash; Retrofit rejects a base URL whose path
     * does not end in one.
     */
    static String defaultBaseUrl() {
        return "https://www.vendor.example/";
    }

    /**
     * create() yields synchronous Observables with no default scheduler, so the subscribing Rx
     * chain decides which thread each request runs on.
     */
    static RxJava3CallAdapterFactory createRxAdapter() {
        return RxJava3CallAdapterFactory.create();
    }


    /**
     * Wraps the Gson passed in, so Retrofit request and response bodies are converted with that
     * Gson's adapters.
     */
    static GsonConverterFactory createGsonConverter(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * The converter is added first; Retrofit tries converters in the order added, and the Gson
     * converter accepts any type, so a converter added after it on this builder would never be
     * reached.
     */
    static Retrofit.Builder createRetrofitBuilder(GsonConverterFactory gsonConverterFactory,
                                                   RxJava3CallAdapterFactory rxJava2CallAdapterFactory) {
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory);

    }

    /**
     * ContextCompat.getSystemService may return null when the service is missing, and nothing in
     * this method checks for that.
     */
    ConnectivityManager provideConnectivityManager(Context context) {
        return ContextCompat.getSystemService(context, ConnectivityManager.class);
    }

    /**
     * Each build call creates a new FileVaultDiskCache over the same FileStore and
     * SafeKeyGenerator captured here, so every cache built from one factory shares those two
     * objects.
     */
    DiskCache.Factory provideAccountBuilder(FileStore fileStore, SafeKeyGenerator tokenHelper) {
        return new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return new FileVaultDiskCache(fileStore, tokenHelper);
            }
        };
    }

    /**
     * Resources come from the application context, so the result does not depend on which Context
     * subclass is injected.
     */
    Resources provideResources(Context context) {
        return context.getApplicationContext().getResources();
    }

    /**
     * The injected Retrofit.Builder is mutable, so setting baseUrl and client here changes that
     * builder object too; each call also builds a new OkHttpClient from the wrapper builder. A
     * wcsUrl with a path not ending in a slash makes baseUrl throw IllegalArgumentException.
     */
    PreAuthService provideApiService(Retrofit.Builder retrofitBuilder,
                                     Gson gson,
                                     Context context,
                                     OkHttpClient.Builder builderWrapper,
                                     String wcsUrl) {

        return retrofitBuilder
                .baseUrl(wcsUrl)
                .client(builderWrapper.build())
                .build()
                .create(PreAuthService.class);
    }


    /**
     * Captures the time of the call, so an injected Date is as old as the injection, not the time
     * it is read.
     */
    Date provideCurrentDate() {
        return new Date();
    }

    ThemeHelper provideThemeHelper(com.zennetec.sdk.properties.ServerPropertiesPreferences serverProperties) {
        return new ThemeHelper(serverProperties);
    }

    /**
     * Maps theme colors onto the custom tab: status-bar color for the toolbar, positive-button
     * text color for the secondary toolbar and header text color for the close icon; the title is
     * always shown.
     */
    CustomTabsOptions provideToolbarConfig(Context context,
                                           ThemeColors colors) {
        return new CustomTabsOptions(context)
                .setShowTitle(true)
                .setToolbarColor(colors.getStatusBarColor())
                .setSecondaryToolbarColor(colors.getPositiveButtonTextColor())
                .setDrawableResource(DrawableRes.toolbarIcon)
                .setCloseIconColor(colors.getScreenHeaderTextColor());
    }

    /**
     * baseClient is built before configureCookies runs, so that client is a snapshot without
     * whatever configureCookies adds, while the builder itself is changed for any later build. The
     * Authenticator handed out wraps baseClient.
     */
    Authenticator provideAuthenticator(OkHttpClient.Builder clientBuilderWrapper,
                                    OkHttpConfigurator configurator,
                                    CookieStore cookieStore) {
        final OkHttpClient baseClient = clientBuilderWrapper.build();
        configurator.configureCookies(clientBuilderWrapper, cookieStore.getCookieJar());
        return new OkHttpUrlFactory(baseClient);
    }

    /**
     * Returns RestClient.getRouter() typed as AnalyticsTracker; no new object.
     */
    AnalyticsTracker provideFeatureFlags(RestClient sdkAppSettings) {
        return sdkAppSettings.getRouter();
    }

    /**
     * Reads the AccountDao from the account database; AccountManagerDaoFactory reaches this
     * through its AppModule instance.
     */
    AccountDao provideAccountDao(AccountManagerDatabase db) {
        return db.getAccountDao();
    }

    /**
     * Opens "account-db" with no migrations passed, unlike the script and write-back databases.
     */
    AccountManagerDatabase provideAccountDatabase(EncryptedDatabaseFactory builder) {
        return builder
                .openDatabase(AccountManagerDatabase.class, "account-db");
    }

    ScriptRepository provideScriptDao(ScriptDatabase db) {
        return db.getScriptRepository();
    }

    /**
     * Only one step, 1 to 2, is listed for "script-db".
     */
    ScriptDatabase provideScriptDatabase(EncryptedDatabaseFactory builder) {
        Migration[] migrations = {DatabaseMigrations.MIGRATION_1_2_SCRIPT_VARIABLES};
        return builder
                .openDatabase(ScriptDatabase.class, "script-db", migrations);
    }

    /**
     * Wraps the DAO in an AccountManagerAdapter, giving callers the AccountManagerApi type instead
     * of the DAO itself.
     */
    AccountManagerApi provideAuthStore(AccountDao accountDao) {
        return new AccountManagerAdapter(accountDao);
    }

    /**
     * Same AppConstants object that provideUserAgent reads the user agent from.
     */
    AppConstants provideDiagnostics(RestClient restClient) {
        return restClient.getDiagnostics();
    }

    /**
     * Goes through getDiagnostics, so it equals provideDiagnostics(...).getUserAgent() for the
     * same RestClient.
     */
    String provideUserAgent(RestClient cacheConfig) {
        String userAgent = cacheConfig.getDiagnostics().getUserAgent();
        return userAgent;
    }

    /**
     * Exposes PlainSocketFactory under the javax.net SocketFactory type without wrapping.
     */
    SocketFactory provideSocketFactory(PlainSocketFactory socketFactory) {
        return socketFactory;
    }

    String provideTokenHelperDeviceId(Context context) {
        return DeviceIdProvider.getDeviceId(context);
    }

    /**
     * Same object returned, widened to the Telemetry type; ConfigProviderFactory calls this.
     */
    Telemetry bindConfigProvider(LogoutEventLogger logoutEventLogger) {
        return logoutEventLogger;
    }

    /**
     * A new SafeKeyGenerator per call; provideAccountBuilder takes one as input.
     */
    SafeKeyGenerator createTokenHelper() {
        return new SafeKeyGenerator();
    }

    /**
     * Returns RestClient.getTracker() typed as TimingTracker.
     */
    TimingTracker provideSdkSettings(RestClient sdkAppSettings) {
        return sdkAppSettings.getTracker();
    }

    /**
     * Builds the deserializer that provideGson registers for ParameterDataValueMap, tying that
     * JSON parsing to the given BrushSize.
     */
    ParameterDataValueMapDeserializer createParamValueMapDeserializer(BrushSize brushSize){
        return new ParameterDataValueMapDeserializer(brushSize);
    }

}
