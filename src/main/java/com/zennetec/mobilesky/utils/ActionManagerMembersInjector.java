/*
 * Assigns ActionManager's dependencies one field at a time through static methods, each taking the
 * target instance and one value. Nothing here creates dependencies or enforces an order, so the
 * caller decides which methods run and in what sequence. ActionManager's fields are written
 * directly, so they must be visible from this package for these assignments to compile. Several
 * method names differ from the field they actually write, so read the field from the assignment,
 * not from the method name. Two methods write the same field, so call order decides which value
 * stays.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;
import android.os.Handler;

import app.alerts.AlertBodyFormatter;
import app.impersonation.ImpersonationViewModel;
import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;
import app.permissions.PermissionDelegate;
import app.resources2.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import app.support.MailSender;
import app.update.UpdateCallback;
import app.update.UpdateListener;

import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.DocumentRepository2;
import com.zennetec.mobilesky.ui.offline.OfflineSyncManager;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;

import talronor.PerformanceTraceReporter;

import app.offline.OfflineTransitionFeatureConditionHelper;

import dagger.MembersInjector;

import offline.snackbar.OfflineSnackBarPresenter;

import offline2.OnlineSwitchUseCase;
import offline2.RedirectionHandler;

/**
 * Static setters for ActionManager fields. Each one assigns a single field and does no checking,
 * so a null argument is stored as given. Parameter names do not always match their types: for
 * example, sessionManager holds a RestClient and networkMonitor an OfflineTransitionFeatureConditionHelper. Match them by
 * type.
 */
public final class ActionManagerMembersInjector {

    /**
     * Stores the UpdateListener in refreshController, while injectRefreshNotifier stores a
     * separate UpdateCallback in refreshNotifier, so the two refresh-related fields are set
     * independently.
     */
    public static void injectRefreshController(ActionManager instance, UpdateListener refreshController) {
        instance.refreshController = refreshController;
    }

    public static void injectWriteBackQueue(ActionManager instance, WritebackActionQueue writeBackQueue) {
        instance.writeBackQueue = writeBackQueue;
    }

    /**
     * The OnlineSwitchUseCase lands in snackbarFactory; the field name does not describe the type
     * it holds.
     */
    public static void injectSnackbarFactory(ActionManager instance, OnlineSwitchUseCase snackbarFactory) {
        instance.snackbarFactory = snackbarFactory;
    }

    public static void injectParameterDocumentService(ActionManager instance, DocumentRepository2 parameterDocumentService) {
        instance.parameterDocumentService = parameterDocumentService;
    }

    /**
     * Writes performanceTraceReporter, the same field injectPerformanceTraceReporter sets, not a
     * field named after analyticsLogger; whichever of the two runs last decides the stored
     * reporter.
     */
    public static void injectAnalyticsLogger(ActionManager instance, PerformanceTraceReporter analyticsLogger) {
        instance.performanceTraceReporter = analyticsLogger;
    }

    public static void injectPermissionRequester(ActionManager instance, PermissionDelegate permissionRequester) {
        instance.permissionRequester = permissionRequester;
    }

    public static void injectResources(ActionManager instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectSessionManager(ActionManager instance, RestClient sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectOfflineErrorHandler(ActionManager instance, OfflineSnackBarPresenter offlineErrorHandler) {
        instance.offlineErrorHandler = offlineErrorHandler;
    }

    public static void injectThemeColors(ActionManager instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectSnackbarTheme(ActionManager instance, ThemeColorsLiveData snackbarTheme) {
        instance.snackbarTheme = snackbarTheme;
    }

    public static void injectRefreshNotifier(ActionManager instance, UpdateCallback refreshNotifier) {
        instance.refreshNotifier = refreshNotifier;
    }

    /**
     * writeBackController receives a ReauthManager, which is unrelated to the WritebackActionQueue
     * stored by injectWriteBackQueue.
     */
    public static void injectWriteBackController(ActionManager instance, ReauthManager writeBackController) {
        instance.writeBackController = writeBackController;
    }

    public static void injectProgressController(ActionManager instance, UploadDialogController progressController) {
        instance.progressController = progressController;
    }

    public static void injectAlertMessageBuilder(ActionManager instance, AlertBodyFormatter alertMessageBuilder) {
        instance.alertMessageBuilder = alertMessageBuilder;
    }

    public static void injectAlpRepository(ActionManager instance, AlpRepository alpRepository) {
        instance.alpRepository = alpRepository;
    }

    public static void injectAnalyticsTracker(ActionManager instance, AnalyticsReporter analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectApiVersion(ActionManager instance, ApiVersion apiVersion) {
        instance.apiVersion = apiVersion;
    }

    /**
     * ssoHelper holds an AppPreferences instance, whatever its name suggests.
     */
    public static void injectSsoHelper(ActionManager instance, AppPreferences ssoHelper) {
        instance.ssoHelper = ssoHelper;
    }

    /**
     * Stores the Provider itself, not an AppScopeResolver taken from it; no get() happens here, so
     * resolving is left to the code that reads the field.
     */
    public static void injectAnalyticsProvider(ActionManager instance, javax.inject.Provider<AppScopeResolver> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    /**
     * Like injectAnalyticsProvider, this keeps the Provider unresolved; what it yields is an
     * AppseeAnalyticsTracker.
     */
    public static void injectDocumentViewProvider(ActionManager instance, javax.inject.Provider<AppseeAnalyticsTracker> documentViewProvider) {
        instance.documentViewProvider = documentViewProvider;
    }

    public static void injectChatLauncher(ActionManager instance, ChatActionHelper chatLauncher) {
        instance.chatLauncher = chatLauncher;
    }

    /**
     * Shares its target field with injectAnalyticsLogger, so calling both with different reporters
     * leaves only the later one in place.
     */
    public static void injectPerformanceTraceReporter(ActionManager instance, PerformanceTraceReporter performanceTraceReporter) {
        instance.performanceTraceReporter = performanceTraceReporter;
    }

    public static void injectDocumentRepository(ActionManager instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    public static void injectEmailSender(ActionManager instance, MailSender emailSender) {
        instance.emailSender = emailSender;
    }

    public static void injectReviewPrompter(ActionManager instance, FeedbackManager reviewPrompter) {
        instance.reviewPrompter = reviewPrompter;
    }

    /**
     * accessGate holds a RedirectionHandler.
     */
    public static void injectAccessGate(ActionManager instance, RedirectionHandler accessGate) {
        instance.accessGate = accessGate;
    }

    public static void injectImpersonationChecker(ActionManager instance, ImpersonationViewModel impersonationChecker) {
        instance.impersonationChecker = impersonationChecker;
    }

    public static void injectIntentFactory(ActionManager instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    /**
     * Writes the deepLinkRouter field, while injectUrlResolver below writes urlResolver with a
     * DeepLinkHandler; the two take different types and touch different fields.
     */
    public static void injectDeepLinkHandler(ActionManager instance, DeepLinkRouter deepLinkHandler) {
        instance.deepLinkRouter = deepLinkHandler;
    }

    public static void injectUrlResolver(ActionManager instance, DeepLinkHandler urlResolver) {
        instance.urlResolver = urlResolver;
    }

    public static void injectLocationManager(ActionManager instance, GeolocationPreferences locationManager) {
        instance.locationManager = locationManager;
    }

    /**
     * The field written is mainHandler, and the Handler is stored as given, with no check of which
     * Looper it is bound to.
     */
    public static void injectHandler(ActionManager instance, Handler mainHandler) {
        instance.mainHandler = mainHandler;
    }

    public static void injectSnackbarPresenter(ActionManager instance, SnackbarAlertGrouper snackbarPresenter) {
        instance.snackbarPresenter = snackbarPresenter;
    }

    public static void injectInputValidator(ActionManager instance, DocumentInputChecker inputValidator) {
        instance.inputValidator = inputValidator;
    }

    public static void injectOfflineCacheDownloader(ActionManager instance, OfflineSyncManager offlineCacheDownloader) {
        instance.offlineCacheDownloader = offlineCacheDownloader;
    }

    public static void injectOfflineStatus(ActionManager instance, OfflineModeManager offlineStatus) {
        instance.offlineStatus = offlineStatus;
    }

    public static void injectOfflineManager(ActionManager instance, OfflineCacheManager offlineManager) {
        instance.offlineManager = offlineManager;
    }

    /**
     * The value goes into offlineFeatureFlags; neither the method name nor the parameter name
     * matches that field.
     */
    public static void injectNetworkMonitor(ActionManager instance, OfflineTransitionFeatureConditionHelper networkMonitor) {
        instance.offlineFeatureFlags = networkMonitor;
    }
}
