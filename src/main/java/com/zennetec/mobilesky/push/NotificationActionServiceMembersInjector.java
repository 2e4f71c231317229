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
 * NotificationActionService. The method names do not always match the field they set.
 */
public final class NotificationActionServiceMembersInjector implements MembersInjector<NotificationActionService> {
    private final javax.inject.Provider<EnvironmentRepository> repositoryProvider;
    private final javax.inject.Provider<Provider<NotificationActionService.InlineReplyTimer>> actionProviderProvider;
    private final javax.inject.Provider<BravoTecManager> settingsProvider;
    private final javax.inject.Provider<DeviceHelper> preferencesProvider;
    private final javax.inject.Provider<NotificationAnalyticsTracker> notifierProvider;
    private final javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider;
    private final javax.inject.Provider<NotificationFactory> loggerProvider;
    private final javax.inject.Provider<PushNotificationsRepository> notificationRepositoryProvider;
    private final javax.inject.Provider<RestClient> sdkClientProvider;
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    public NotificationActionServiceMembersInjector(javax.inject.Provider<EnvironmentRepository> repositoryProvider, javax.inject.Provider<Provider<NotificationActionService.InlineReplyTimer>> actionProviderProvider, javax.inject.Provider<BravoTecManager> settingsProvider, javax.inject.Provider<DeviceHelper> preferencesProvider, javax.inject.Provider<NotificationAnalyticsTracker> notifierProvider, javax.inject.Provider<NotificationManagerCompat> notificationManagerProvider, javax.inject.Provider<NotificationFactory> loggerProvider, javax.inject.Provider<PushNotificationsRepository> notificationRepositoryProvider, javax.inject.Provider<RestClient> sdkClientProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.actionProviderProvider = actionProviderProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.notifierProvider = notifierProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.loggerProvider = loggerProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.sdkClientProvider = sdkClientProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(NotificationActionService instance) {
        injectRepository(instance, repositoryProvider.get());
        injectActionProvider(instance, actionProviderProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectNotifier(instance, notifierProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectNotificationRepository(instance, notificationRepositoryProvider.get());
        injectSdkClient(instance, sdkClientProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
    }

    public static void injectRepository(NotificationActionService instance,
            EnvironmentRepository environmentRepository) {
        instance.environmentRepository = environmentRepository;
    }

    public static void injectActionProvider(NotificationActionService instance,
            Provider<NotificationActionService.InlineReplyTimer> inlineReplyTimerProvider) {
        // Stores a provider rather than a timer, so the service can obtain a timer whenever it
        // needs one.
        instance.inlineReplyTimerProvider = inlineReplyTimerProvider;
    }

    public static void injectSettings(NotificationActionService instance,
            BravoTecManager multiBravoTecManager) {
        instance.multiBravoTecManager = multiBravoTecManager;
    }

    /**
     * Despite its name, this method sets networkHelper to a DeviceHelper.
     */
    public static void injectPreferences(NotificationActionService instance, DeviceHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectNotifier(NotificationActionService instance,
            NotificationAnalyticsTracker notificationAppseeTracker) {
        instance.notificationAppseeTracker = notificationAppseeTracker;
    }

    public static void injectNotificationManager(NotificationActionService instance,
            NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }

    /**
     * Despite its name, this method sets notificationbuilder to a NotificationFactory.
     */
    public static void injectLogger(NotificationActionService instance, NotificationFactory notificationbuilder) {
        instance.notificationbuilder = notificationbuilder;
    }

    public static void injectNotificationRepository(NotificationActionService instance,
            PushNotificationsRepository repository) {
        instance.repository = repository;
    }

    public static void injectSdkClient(NotificationActionService instance, RestClient serviceNow) {
        instance.serviceNow = serviceNow;
    }

    public static void injectThemeColors(NotificationActionService instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }
}
