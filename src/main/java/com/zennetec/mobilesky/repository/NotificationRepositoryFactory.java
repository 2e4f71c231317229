/*
 * Builds a PushNotificationsRepository from thirteen providers: twelve are resolved on every
 * get(), and the instance id provider is handed over unresolved, so the repository reads the id
 * whenever it needs it rather than once at construction. create and newInstance expose the same
 * steps to other generated code. Two providers share the type Provider<String>, so the push app
 * name and the instance id are told apart only by their position in each parameter list.
 */
package com.zennetec.mobilesky.repository;

import android.app.NotificationManager;
import android.content.res.Resources;

import app.notifications.NotificationAnalyticsTracker;
import app.resources2.AppDispatchers;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.HashUtils;

import environment.BravoTecManager;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationRepositoryFactory implements Factory<PushNotificationsRepository> {
    private final Provider<RestClient> sdkClientProvider;

    private final Provider<AppDatabase> databaseProvider;

    private final Provider<NotificationManager> notificationManagerProvider;

    private final Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * One of two String providers; swapping it with instanceIdProvider in a constructor call still
     * compiles, so argument order must match exactly.
     */
    private final Provider<String> pushAppNameProvider;

    private final Provider<DocumentRepository> documentRepositoryProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<HashUtils> hashUtilsProvider;

    /**
     * Never resolved here; passed as-is so every read of the instance id goes through this
     * provider.
     */
    private final Provider<String> instanceIdProvider;

    private final Provider<BravoTecManager> bravoTecManagerProvider;

    /**
     * Resolved once per get(), so the repository receives the list object current at that moment.
     */
    private final Provider<List<String>> supportedNotificationTypesProvider;

    private final Provider<AppDispatchers> coroutineDispatchersProvider;

    /**
     * Stores providers only; no dependency is built until get().
     */
    public NotificationRepositoryFactory(Provider<RestClient> sdkClientProvider,
            Provider<AppDatabase> databaseProvider, Provider<NotificationManager> notificationManagerProvider,
            Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider,
            Provider<Resources> resourcesProvider, Provider<String> pushAppNameProvider,
            Provider<DocumentRepository> documentRepositoryProvider, Provider<AppPreferences> appPreferencesProvider,
            Provider<HashUtils> hashUtilsProvider, Provider<String> instanceIdProvider,
            Provider<BravoTecManager> bravoTecManagerProvider,
            Provider<List<String>> supportedNotificationTypesProvider,
            Provider<AppDispatchers> coroutineDispatchersProvider) {
        this.sdkClientProvider = sdkClientProvider;
        this.databaseProvider = databaseProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.notificationAnalyticsTrackerProvider = notificationAnalyticsTrackerProvider;
        this.resourcesProvider = resourcesProvider;
        this.pushAppNameProvider = pushAppNameProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.hashUtilsProvider = hashUtilsProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.bravoTecManagerProvider = bravoTecManagerProvider;
        this.supportedNotificationTypesProvider = supportedNotificationTypesProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    /**
     * Static entry point for generated components; it behaves exactly like the constructor, with
     * the same order-sensitive String providers.
     */
    public static NotificationRepositoryFactory create(Provider<RestClient> sdkClientProvider,
            Provider<AppDatabase> databaseProvider, Provider<NotificationManager> notificationManagerProvider,
            Provider<NotificationAnalyticsTracker> notificationAnalyticsTrackerProvider,
            Provider<Resources> resourcesProvider, Provider<String> pushAppNameProvider,
            Provider<DocumentRepository> documentRepositoryProvider, Provider<AppPreferences> appPreferencesProvider,
            Provider<HashUtils> hashUtilsProvider, Provider<String> instanceIdProvider,
            Provider<BravoTecManager> bravoTecManagerProvider,
            Provider<List<String>> supportedNotificationTypesProvider,
            Provider<AppDispatchers> coroutineDispatchersProvider) {
        return new NotificationRepositoryFactory(sdkClientProvider, databaseProvider, notificationManagerProvider,
                notificationAnalyticsTrackerProvider, resourcesProvider, pushAppNameProvider,
                documentRepositoryProvider, appPreferencesProvider, hashUtilsProvider, instanceIdProvider,
                bravoTecManagerProvider, supportedNotificationTypesProvider, coroutineDispatchersProvider);
    }

    /**
     * Unlike the other parameters, instanceIdProvider is a javax.inject.Provider, so direct
     * callers pass a provider, not a String.
     */
    public static PushNotificationsRepository newInstance(RestClient sdkClient, AppDatabase database,
            NotificationManager notificationManager, NotificationAnalyticsTracker notificationAnalyticsTracker,
            Resources resources, String pushAppName, DocumentRepository documentRepository,
            AppPreferences appPreferences, HashUtils hashUtils, javax.inject.Provider<String> instanceIdProvider,
            BravoTecManager bravoTecManager, List<String> supportedNotificationTypes,
            AppDispatchers coroutineDispatchers) {
        return new PushNotificationsRepository(sdkClient, database, notificationManager,
                notificationAnalyticsTracker, resources, pushAppName, documentRepository, appPreferences, hashUtils,
                instanceIdProvider, bravoTecManager, supportedNotificationTypes, coroutineDispatchers);
    }

    @Override
    public PushNotificationsRepository get() {
        // Every other provider is resolved again on each get(), left to right in the repository
        // constructor's order, so unscoped dependencies such as DocumentRepository are built anew
        // for each repository.
        return newInstance(sdkClientProvider.get(), databaseProvider.get(), notificationManagerProvider.get(),
                notificationAnalyticsTrackerProvider.get(), resourcesProvider.get(), pushAppNameProvider.get(),
                documentRepositoryProvider.get(), appPreferencesProvider.get(), hashUtilsProvider.get(),
                instanceIdProvider, bravoTecManagerProvider.get(), supportedNotificationTypesProvider.get(),
                coroutineDispatchersProvider.get());
    }
}
