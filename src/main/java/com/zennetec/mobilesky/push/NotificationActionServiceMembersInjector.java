/*
 * Fills the dependency fields of an already constructed NotificationActionService. The constructor
 * only stores ten providers; injectMembers resolves each once, in a fixed order, and passes the
 * value to the matching static setter, which assigns it to the instance. The static setters can
 * also be called on their own to set a single field. One field receives a Provider rather than a
 * value, so the service can create InlineReplyTimer objects later instead of getting one at
 * injection time.
 */
package com.zennetec.mobilesky.push;

import androidx.core.app.NotificationManagerCompat;

import app.notifications.NotificationAnalyticsTracker;
import app.notifications.NotificationFactory;
import app.model.ThemeColors;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.utils.DeviceHelper;
import com.zennetec.sdk.RestClient;

import environment.BravoTecManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method writes one dependency straight into a package-visible field of
 * NotificationActionService.
 */
public final class NotificationActionServiceMembersInjector implements MembersInjector<NotificationActionService> {
    /**
     * Each field holds the provider for one service field; none is resolved when the injector is
     * built, only inside injectMembers.
     */
    private final javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider;
    /**
     * A provider of a Provider: resolving it at injection time yields the inner Provider, which is
     * stored unresolved so the service can ask for InlineReplyTimer instances whenever it needs
     * them.
     */
    private final javax.inject.Provider<Provider<NotificationActionService.InlineReplyTimer>> inlineReplyTimerProviderProvider;
    private final javax.inject.Provider<BravoTecManager> multiBravoTecManagerProvider;
    private final javax.inject.Provider<DeviceHelper> networkHelperProvider;
    private final javax.inject.Provider<NotificationAnalyticsTracker> notificationAppseeTrackerProvider;
    private final javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider;
    private final javax.inject.Provider<NotificationFactory> notificationbuilderProvider;
    private final javax.inject.Provider<PushNotificationsRepository> repositoryProvider;
    private final javax.inject.Provider<RestClient> sdkClientProvider;
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    /**
     * Only stores the providers, so building the injector creates no dependency objects.
     */
    public NotificationActionServiceMembersInjector(javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, javax.inject.Provider<Provider<NotificationActionService.InlineReplyTimer>> inlineReplyTimerProviderProvider, javax.inject.Provider<BravoTecManager> multiBravoTecManagerProvider, javax.inject.Provider<DeviceHelper> networkHelperProvider, javax.inject.Provider<NotificationAnalyticsTracker> notificationAppseeTrackerProvider, javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider, javax.inject.Provider<NotificationFactory> notificationbuilderProvider, javax.inject.Provider<PushNotificationsRepository> repositoryProvider, javax.inject.Provider<RestClient> sdkClientProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.inlineReplyTimerProviderProvider = inlineReplyTimerProviderProvider;
        this.multiBravoTecManagerProvider = multiBravoTecManagerProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.notificationAppseeTrackerProvider = notificationAppseeTrackerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.notificationbuilderProvider = notificationbuilderProvider;
        this.repositoryProvider = repositoryProvider;
        this.sdkClientProvider = sdkClientProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(NotificationActionService instance) {
        // Each line resolves one provider and writes the value at once, so a provider that throws
        // leaves the fields set before it assigned and the ones after it untouched.
        injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
        // Resolves only the outer provider; no InlineReplyTimer is created here.
        injectInlineReplyTimerProvider(instance, inlineReplyTimerProviderProvider.get());
        injectMultiBravoTecManager(instance, multiBravoTecManagerProvider.get());
        injectNetworkHelper(instance, networkHelperProvider.get());
        injectNotificationAppseeTracker(instance, notificationAppseeTrackerProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
        injectNotificationbuilder(instance, notificationbuilderProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectSdkClient(instance, sdkClientProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
    }

    /**
     * Static so a single field can be set without an injector instance; it assigns directly and
     * performs no null check.
     */
    public static void injectEnvironmentRepository(NotificationActionService instance,
            EnvironmentRepository environmentRepository) {
        instance.environmentRepository = environmentRepository;
    }

    /**
     * Stores the inner Provider itself; what each later get() on it returns is up to that
     * provider, for example a fresh timer when it is NotificationActionProvider.
     */
    public static void injectInlineReplyTimerProvider(NotificationActionService instance,
            Provider<NotificationActionService.InlineReplyTimer> inlineReplyTimerProvider) {
        instance.inlineReplyTimerProvider = inlineReplyTimerProvider;
    }

    public static void injectMultiBravoTecManager(NotificationActionService instance,
            BravoTecManager multiBravoTecManager) {
        instance.multiBravoTecManager = multiBravoTecManager;
    }

    public static void injectNetworkHelper(NotificationActionService instance, DeviceHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectNotificationAppseeTracker(NotificationActionService instance,
            NotificationAnalyticsTracker notificationAppseeTracker) {
        instance.notificationAppseeTracker = notificationAppseeTracker;
    }

    public static void injectNotificationManager(NotificationActionService instance,
            NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectNotificationbuilder(NotificationActionService instance, NotificationFactory notificationbuilder) {
        instance.notificationbuilder = notificationbuilder;
    }

    public static void injectRepository(NotificationActionService instance,
            PushNotificationsRepository repository) {
        instance.repository = repository;
    }

    /**
     * The parameter and the target field carry a different name from the method; the RestClient is
     * written to the service field named like the parameter.
     */
    public static void injectSdkClient(NotificationActionService instance, RestClient serviceNow) {
        instance.serviceNow = serviceNow;
    }

    public static void injectThemeColors(NotificationActionService instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
