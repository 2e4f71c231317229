/*
 * ActionManager turns document actions and redirections into app behaviour: it routes a
 * Redirection by type, collects any parameters, signature, acknowledgement or confirmation the
 * action needs, runs the write-back through DocumentRepository off the main thread, and turns the
 * AlertResponse into snackbars, navigation and listener callbacks. It reaches the screen through
 * an ActionHost, which wraps an Activity or a Fragment behind a weak reference, and it receives
 * its dependencies from the app component when it is built. Steps that wait on the user keep
 * shared state between calls: pendingAction for dialogs, pendingRedirection and pendingMetadata
 * for location permission, permissionCallback for form submits, and pendingCallbacks for
 * completion actions. The owning screen must forward activity results to handleActivityResult and
 * permission outcomes to handlePermissionResult or handlePermissionDenied so that those waiting
 * steps can resume.
 */
package com.zennetec.mobilesky.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.snackbar.SnackbarAlertGrouper;
import io.reactivex.rxjava3.functions.Action;
import logging.RxErrorLogger;
import offline2.OnlineSwitchUseCase;
import offline2.RedirectionHandler;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.alerts.AlertBodyFormatter;
import app.impersonation.ImpersonationViewModel;
import app.support.MailSender;
import app.toolbar.MenuProvider2;
import offline.snackbar.OfflineSnackBarPresenter;
import app.permissions.PermissionDelegate;
import app.update.UpdateListener;
import app.update.UpdateCallback;
import reporting.ErrorReporter;
import app.support.AppSettings;
import app.snackbar2.StatusLevel;
import app.resources2.OfflineModeManager;
import talronor.PerformanceTraceReporter;
import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;
import app.analytics.EventFactory;
import app.analytics.PerformanceTrace2;
import app.analytics.TraceAttribute2;
import app.analytics.TraceMetadataBundle;
import app.input.InputValidator;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateContainerFragment;
import com.zennetec.mobilesky.parameter.input.signature.SingleSignatureBottomSheetFragment;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.DocumentRepository2;
import com.zennetec.mobilesky.ui.documents.DocumentFragment;
import com.zennetec.mobilesky.ui.documents.ModalTextFieldFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.SignatureBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.offline.OfflineSyncManager;
import com.zennetec.mobilesky.ui.params.ParamFieldUtils;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.utils.AppStarter;
import com.zennetec.mobilesky.ui.utils.WriteBackResultBuilder;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.TimingTracker;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.analytics.AppScopeResolver;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineCacheRequestType;
import com.zennetec.sdk.rest.ConnectivityError;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.EmailActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.general.Email;
import com.zennetec.sdk.rest.models.general.FieldPropertyOverrides;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.rest.models.general.signature.SignType;
import com.zennetec.sdk.rest.models.general.signature.Signature;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import java.io.EOFException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import org.parceler.Parcel;
import org.parceler.Parcels;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Registered as an observer on the host's Lifecycle by attachHost. Its only lifecycle work is in
 * onStop, which drops the subscriptions collected in the subscriptions field.
 */
public class ActionManager implements DefaultLifecycleObserver {

    /**
     * Request codes that this class passes to the host and later matches. The two PERMISSION_
     * codes are checked in handlePermissionResult and handlePermissionDenied, and the two
     * REQUEST_CODE_ values are checked in handleActivityResult after extractRequestCode masks the
     * incoming code.
     */
    private static final int PERMISSION_REQUEST_LOCATION_SUBMIT_FORM = 1111;
    private static final int PERMISSION_REQUEST_LOCATION_OPEN_DOC = 4444;
    private static final int REQUEST_CODE_SSO_LOGIN = 5555;
    private static final int REQUEST_CODE_OPEN_DOCUMENT = 6666;

    /**
     * Callbacks to run when a write-back completes.
     * The keys are random UUIDs.
     */
    private final Map<String, Action> pendingCallbacks = new HashMap<>();

    @javax.inject.Inject RedirectionHandler accessGate;
    @javax.inject.Inject WritebackActionQueue writeBackQueue;
    @javax.inject.Inject DeepLinkHandler urlResolver;
    @javax.inject.Inject OfflineModeManager offlineStatus;
    @javax.inject.Inject OfflineCacheManager offlineManager;
    @javax.inject.Inject DocumentRepository documentRepository;
    @javax.inject.Inject AnalyticsReporter analyticsTracker;
    /**
     * Read through a Provider at each use. Several call sites check the result of get() for null
     * before tracking anything.
     */
    @javax.inject.Inject javax.inject.Provider<AppseeAnalyticsTracker> documentViewProvider;
    @javax.inject.Inject ImpersonationViewModel impersonationChecker;
    @javax.inject.Inject RestClient sessionManager;
    @javax.inject.Inject SnackbarAlertGrouper snackbarPresenter;
    @javax.inject.Inject OnlineSwitchUseCase snackbarFactory;
    @javax.inject.Inject Resources resources;
    @javax.inject.Inject OfflineSnackBarPresenter offlineErrorHandler;
    @javax.inject.Inject ThemeColors themeColors;
    @javax.inject.Inject javax.inject.Provider<AppScopeResolver> analyticsProvider;
    @javax.inject.Inject
    ThemeColorsLiveData snackbarTheme;
    @javax.inject.Inject
    AlpRepository alpRepository;
    @javax.inject.Inject
    PermissionDelegate permissionRequester;
    @javax.inject.Inject
    UploadDialogController progressController;
    @javax.inject.Inject PerformanceTraceReporter performanceTraceReporter;
    @javax.inject.Inject OfflineTransitionFeatureConditionHelper offlineFeatureFlags;
    @javax.inject.Inject ApiVersion apiVersion;
    @javax.inject.Inject DocumentRepository2 parameterDocumentService;
    /**
     * Used to post snackbars with a delay when no AlertDisplay is listening: 250 ms in
     * dispatchSnackbar and 800 ms in showSnackbarDelayed.
     */
    @javax.inject.Inject public Handler mainHandler;
    @javax.inject.Inject FeedbackManager reviewPrompter;
    @javax.inject.Inject ChatActionHelper chatLauncher;
    @javax.inject.Inject AppSettings appSettings;
    @javax.inject.Inject AppPreferences ssoHelper;
    @javax.inject.Inject TimingTracker sdkSettings;
    @javax.inject.Inject DeepLinkRouter deepLinkRouter;
    @javax.inject.Inject UpdateCallback refreshNotifier;
    @javax.inject.Inject UpdateListener refreshController;
    @javax.inject.Inject DocumentInputChecker inputValidator;
    @javax.inject.Inject AlertBodyFormatter alertMessageBuilder;
    @javax.inject.Inject OfflineSyncManager offlineCacheDownloader;
    @javax.inject.Inject MailSender emailSender;

    /**
     * Used as the offline data source cache key whenever a caller supplies none. It goes into
     * routeRedirection for TO_ACTION and into createWriteBackAction and
     * openParamsActivityFromParams.
     */
    private String defaultDocumentId;

    private List<ListParamFilterValue> paramFilters;

    /**
     * Current screen context, set together by setScreenContext. It is sent with write-back
     * requests, embedded in form and destination arguments, and used as the source screen id for
     * alerts and traces.
     */
    private String screenId;
    private String documentTitle;

    private List<? extends ParamValue<?>> paramValues;

    /**
     * The response last handled by handleAlertResponse. refreshAlertResponse reads it once and
     * then clears it.
     */
    private AlertResponse lastAlertResponse;

    @javax.inject.Inject IntentFactory intentFactory;
    @javax.inject.Inject GeolocationPreferences locationManager;
    /**
     * Weak references, so that this manager does not keep a closed screen or its listener alive. A
     * cleared reference is treated the same as no listener at all.
     */
    @Nullable private WeakReference<AlertDisplay> alertListenerRef;
    @Nullable private WeakReference<ActionListener> actionListenerRef;
    /**
     * Must be set with setChatSessionSource before any path reaches subscribeParamResult, because
     * that method calls createRequest on it without checking for null.
     */
    private PendingWbaRegistry chatSessionSource;
    /**
     * Holds the refreshParameterScreenAfterAction flag of the most recent response passed to
     * handleAlertResponse.
     */
    private boolean refreshAfterAction = false;
    /**
     * Saved when a document needs location permission, so that retryPendingLocationAction can open
     * it once the permission outcome arrives. Both fields are cleared after that retry.
     */
    private Redirection pendingRedirection;
    private DocumentMetadata pendingMetadata;
    private String screenTitle;
    /**
     * Forwarded unchanged to executeWriteBackAction. It stays -1 unless setRequestCode is called.
     */
    private int requestCode = -1;
    /**
     * Set to true only by openParamsActivityFromParams. Once true, processWriteBack hands
     * actionListenerRef to parameterDocumentService before it opens ParamsActivity, so the
     * response can reach the original listener through notifyScreenListener.
     */
    private boolean redirectFromParams = false;
    /**
     * Two separate groups of subscriptions. subscriptions holds the push-registration subscription
     * and is cleared in onStop. pendingSubscriptions holds the parameter-result subscriptions from
     * subscribeParamResult and is cleared only by clearSubscriptions.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final CompositeDisposable pendingSubscriptions = new CompositeDisposable();
    /**
     * Set by startWriteBackAction before location permission is requested. It is invoked with true
     * or false when the PERMISSION_REQUEST_LOCATION_SUBMIT_FORM outcome comes back.
     */
    private PermissionCallback permissionCallback = null;
    @javax.inject.Inject ReauthManager writeBackController;
    private Context appContext;
    /**
     * The action that is waiting for user input from the modal text field, signature, credentials
     * or acknowledgement step. The handler for that input consumes it and then clears it.
     */
    private WriteBackAction pendingAction;

    /**
     * Passes a null AlertDisplay, so snackbars go to snackbarPresenter after a delay.
     */
    public ActionManager(FragmentActivity activity) {
        this(activity, null);
    }

    /**
     * Delegates first, which attaches the host and runs injection, and only then stores the
     * listener as a weak reference. A null listener leaves actionListenerRef unset.
     */
    public ActionManager(ActionListener actionListener, FragmentActivity activity) {
        this(activity, null);
        if (actionListener != null) {
            actionListenerRef = new WeakReference<>(actionListener);
        }
    }

    /**
     * Builds a fragment-hosted manager, with alertScreenId becoming the FragmentHost tag. The
     * listener is then stored weakly.
     */
    public ActionManager(ActionListener actionListener, Fragment fragment, String alertScreenId) {
        this(fragment, alertScreenId);
        if (actionListener != null) {
            actionListenerRef = new WeakReference<>(actionListener);
        }
    }

    /**
     * The order is required: the host must be attached before registerLifecycle, because
     * registerLifecycle reads host.getContext() to find the application and inject fields. The
     * injected progressController is still null inside attachHost, so registerLifecycle attaches
     * it afterwards.
     */
    public ActionManager(FragmentActivity activity, AlertDisplay listener) {
        if (listener != null) this.alertListenerRef = new WeakReference<>(listener);
        attachActivityHost(activity);
        registerLifecycle();
    }


    /**
     * Same sequence as the activity constructor, using a FragmentHost that stores alertId as its
     * tag.
     */
    public ActionManager(Fragment fragment, String alertId) {
        attachFragmentHost(fragment, alertId);
        registerLifecycle();
    }

    public void setDefaultDocumentId(String defaultDocumentId) {
        this.defaultDocumentId = defaultDocumentId;
    }

    public void hideProgress() {
        progressController.hide();
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    /**
     * Forwarded to executeWriteBackAction for every write-back sent after this call.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setChatSessionSource(PendingWbaRegistry pendingWbaStore) {
        this.chatSessionSource = pendingWbaStore;
    }

    /**
     * Stores the values as given. Later calls read the list when they build form bundles,
     * write-back requests and destination documents.
     */
    public void setScreenContext(String screenId, List<? extends ParamValue<?>> paramValues, String documentTitle) {
        this.screenId = screenId;
        this.paramValues = paramValues;
        this.documentTitle = documentTitle;
    }

    public void setParamFilters(List<ListParamFilterValue> paramFilters) {
        this.paramFilters = paramFilters;
    }

    /**
     * Receives outcomes of write-backs. onResponseReceived is called for non-error responses from
     * handleAlertResponse and submitParameterValues. onAlertsShown is called by deliverAlerts for
     * error alerts and failures.
     */
    public interface ActionListener {
        void onResponseReceived(final List<AlertModel> alerts, final boolean resetScreen, final DestinationScreen screen, final Redirection redirection, final Map<String, AlertResponse.AttachmentResponse> attachments, final boolean isAlertsFromSubmit);

        void onAlertsShown(List<AlertModel> alerts, boolean resetScreen, boolean refreshScreen);
    }

    /**
     * When a live AlertDisplay is registered, snackbars go to it instead of snackbarPresenter.
     * dispatchSnackbar calls showSnackbarFromListener, showSnackbarDelayed calls showAlertBanner,
     * and showSnackbar calls showAlertSnackbar.
     */
    public interface AlertDisplay {
        void showSnackbarFromListener(CustomSnackbar snackbar, String message);
        void showAlertBanner(CustomSnackbar snackbar, String message);
        /**
         * Callback to pass back a pre-built snackbar for displaying Alerts.
         */
        void showAlertSnackbar(final CustomSnackbar subject, final String message);
    }

    /**
     * Replaces any earlier listener. The new one is held only weakly, so the caller must keep its
     * own strong reference.
     */
    public void setActionListener(ActionListener listener) {
        actionListenerRef = new WeakReference<>(listener);
    }

    /**
     * Callback for the result of a location permission request.
     */
    private interface PermissionCallback {
        /**
         * granted is true when called from handlePermissionResult and false when called from
         * handlePermissionDenied. Both calls happen only for
         * PERMISSION_REQUEST_LOCATION_SUBMIT_FORM.
         */
        void onResult(boolean granted);
    }

    /**
     * Abstracts the Activity or Fragment hosting the ActionManager.
     */
    public interface ActionHost {
        /**
         * The two implementations hold the Activity or Fragment weakly. Once it has been
         * collected, getters return null and launch or request calls do nothing, so callers must
         * tolerate null.
         */
        void launchActivity(Intent intent);
        Activity getActivity();
        FragmentManager getFragmentManager();
        Context getContext();
        Lifecycle getLifecycle();
        LifecycleOwner getLifecycleOwner();
        void startActivityForResult(Intent intent, int REQUEST_CODE);
        void requestPermissions(String rationale, String[] requestPermissions, int permissionRequestLocationOpenDoc);
        /**
         * May return null. This happens for an ActivityHost whose activity is not a MenuProvider2,
         * or for a FragmentHost whose fragment had no MenuProvider2 activity at construction.
         */
        javax.inject.Provider<ScreenStackManager> getNavigatorProvider();
    }

    /**
     * Hosts actions inside a fragment. The navigator provider is captured once, in the
     * constructor. If the fragment is not attached to a MenuProvider2 activity at that moment,
     * navigation through this host stays disabled.
     */
    private class FragmentHost implements ActionHost {
        private final WeakReference<Fragment> ref;
        private final String screenId;
        private javax.inject.Provider<ScreenStackManager> navigatorProvider;

        FragmentHost(Fragment fragment, String screenId) {
            ref = new WeakReference<>(fragment);
            this.screenId = screenId;
            FragmentActivity a = fragment.getActivity();
            if (a instanceof MenuProvider2) {
                navigatorProvider = ((MenuProvider2) a).provideMenu();
            }
        }

        @Override
        public javax.inject.Provider<ScreenStackManager> getNavigatorProvider() {
            return navigatorProvider;
        }

        /**
         * Returns the screen id given at construction. notifyDynamicMenuTab uses it to remove this
         * fragment's screen from the navigator stack.
         */
        public String getTag() {
            return screenId;
        }

        @Override
        public LifecycleOwner getLifecycleOwner() {
            return ref.get();
        }

        @Override
        public void requestPermissions(String rationale, String[] permissions, int requestCode) {
            Fragment f = ref.get();
            if (f != null) {
                permissionRequester.requestPermissionsFromFragment(f, rationale, permissions, requestCode);
            }
        }

        @Override
        public void launchActivity(Intent i) {
            Fragment f = ref.get();
            if (f == null) return;
            f.startActivity(i);
        }

        @Override
        public Activity getActivity() {
            Fragment f = ref.get();
            if (f != null) {
                return f.getActivity();
            }
            return null;
        }

        /**
         * Returns the child fragment manager, so dialogs shown through this host are owned by the
         * fragment rather than by its activity.
         */
        @Override
        public FragmentManager getFragmentManager() {
            Fragment f = ref.get();
            if ( f == null ) {
                return null;
            }
            return f.getChildFragmentManager();
        }

        /**
         * A fragment that still exists but is detached has no context. In that case the
         * application context saved by registerLifecycle is returned, so string lookups can still
         * succeed.
         */
        @Override
        public Context getContext() {
            Fragment f = ref.get();
            if ( f == null ) {
                return null;
            }

            if (f.getContext() != null) {
                return f.getContext();
            }

            return appContext;
        }

        @Override
        public Lifecycle getLifecycle() {
            Fragment f = ref.get();
            if ( f == null ) {
                return null;
            }
            return f.getLifecycle();
        }

        @Override
        public void startActivityForResult(Intent intent, int REQUEST_CODE) {
            Fragment f = ref.get();
            if ( f == null ) {
                return;
            }
            f.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Hosts actions directly in an activity. Unlike FragmentHost, it looks up the MenuProvider2
     * navigator on every call to getNavigatorProvider.
     */
    private class ActivityHost implements ActionHost {
        private final WeakReference<FragmentActivity> ref;

        ActivityHost(FragmentActivity a) {
            ref = new WeakReference<>(a);
        }

        @Override
        public javax.inject.Provider<ScreenStackManager> getNavigatorProvider() {
            FragmentActivity a = ref.get();
            if (a instanceof MenuProvider2) {
                return ((MenuProvider2) a).provideMenu();
            }
            return null;
        }

        @Override
        public LifecycleOwner getLifecycleOwner() {
            return ref.get();
        }

        @Override
        public void requestPermissions(String rationale, String[] permissions, int requestCode) {
            FragmentActivity a = ref.get();
            if (a != null) {
                permissionRequester.requestPermissionsFromActivity(a, rationale, permissions, requestCode);
            }
        }

        @Override
        public void launchActivity(Intent i) {
            FragmentActivity a = ref.get();
            if (a != null) a.startActivity(i);
        }

        @Override
        public Activity getActivity() {
            return ref.get();
        }

        /**
         * Returns the support fragment manager, so dialogs are attached at activity level.
         */
        @Override
        public FragmentManager getFragmentManager() {
            FragmentActivity a = ref.get();
            if ( a == null ) {
                return null;
            }
            return a.getSupportFragmentManager();
        }

        @Override
        public Context getContext() {
            return ref.get();
        }

        @Override
        public Lifecycle getLifecycle() {
            FragmentActivity a = ref.get();
            if ( a == null ) {
                return null;
            }
            return a.getLifecycle();
        }

        @Override
        public void startActivityForResult(Intent intent, int REQUEST_CODE) {
            FragmentActivity a = ref.get();
            if ( a == null ) {
                return;
            }

            a.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * The current host. It is replaced only through attachHost, which also moves the lifecycle
     * observer and the progress controller to the new host.
     */
    ActionHost host;

    /**
     * Returns null when the redirection, its destination or the action metadata lookup is missing.
     * The built action has no completeActionId, so no completion callback will run for it, and it
     * uses defaultDocumentId as its offline cache key.
     */
    public WriteBackAction createWriteBackAction(Redirection redirection, String previousDocumentId, String previousAlpId) {
        ActionMetadataModel actionMetadata = resolveActionMetadata(redirection);
        if (actionMetadata != null) {
            return new WriteBackAction(actionMetadata, redirection, previousDocumentId, previousAlpId, defaultDocumentId);
        } else {
            return null;
        }
    }

    /**
     * Turns a failed write-back into a single error alert. Re-auth failures clear the RestClient
     * auth cache and get their own messages; any other error gets the generic message. The alert
     * is delivered first, and then the error is reported and the re-auth failure is tracked with
     * the same message.
     */
    private void handleWriteActionError(final WriteBackAction action, final Throwable t) {
        final Context context = currentContext();
        if (context == null) return;
        final String message;
        final ReauthResult authResult = writeBackController.classifyError(t);
        if (authResult == ReauthResult.RE_AUTH_FAILED || authResult == ReauthResult.RE_AUTH_FAILED_USER_MISMATCH) {
            sessionManager.clearAuthCache();
        }
        switch (authResult) {
            case RE_AUTH_FAILED:
                message = context.getString(com.zennetec.lang.R.string.common_err_making_action_reauth_failed);
                break;
            case RE_AUTH_FAILED_USER_MISMATCH:
                message = context.getString(com.zennetec.lang.R.string.common_err_making_action_reauth_user_mismatch);
                break;
            default:
                message = context.getString(R.string.parameter_screen_err_making_action);
        }
        deliverAlerts(Collections.singletonList(
                new AlertModel(null, message, AlertModel.AlertType.error)),
                false,
                false);

        ErrorReporter.reportException(t, message);
        writeBackController.trackReauthFailure(action, message);
    }

    /**
     * Every style other than SCREEN counts as modal, and that includes null.
     */
    private static boolean isModalStyle(PresentationStyle style) {
        return style != PresentationStyle.SCREEN;
    }

    /**
     * This class contains the properties needed to make a writeback action.
     */
    @Parcel
    public static class WriteBackAction {
        @Nullable ParamValue.ParamValueListWrapper destinationDocParams;
        /**
         * Set by processWriteBack when the parameter document comes from the prefetch cache or the
         * network. Any embedded document in parameterDocumentProperties takes precedence over it.
         */
        @Nullable FullDocumentNetworkModel fetchedParameterDocument;
        /**
         * Explicit parameter data. When it is null, getParameterData extracts the data from the
         * embedded or fetched parameter document instead.
         */
        ParameterData parameterData;
        @Nullable ParameterDocumentProperties parameterDocumentProperties;
        /**
         * Filled only when an offline write-back finds a cached parameter document result, as done
         * in processWriteBack.
         */
        private Map<String, List<AttachedFile>> parameterInputAttachments;
        String reAuthToken = null;
        ActionMetadataModel actionMetadata;
        Redirection redirection;
        @Nullable String previousDocumentId;
        @Nullable String previousAlpId;
        /**
         * Key into ActionManager.pendingCallbacks. sendWriteBack removes and runs the matching
         * callback when a write-back succeeds. It is null when no completion callback was
         * supplied.
         */
        @Nullable String completeActionId;
        private String offlineDataSourceDocumentCacheKey;
        /**
         * When true, handleAlertResponse strips redirections from the returned alerts and shows
         * them, instead of navigating to the destination.
         */
        private boolean shouldBlockActionCompletion;
        @Nullable String masterItemId;
        boolean isFavoriteFormScreen;
        LocationTracking locationTracking;
        /**
         * When true, processWriteBack goes straight to confirmation or submission, and
         * handleParameterDocument reopens the parameters through openParamsActivityFromParams.
         */
        private boolean shouldRetainParameterScreenData;
        private boolean refreshParameterScreenAfterAction;
        private boolean showUpdatesButton;
        /**
         * The parameter values that are sent. Wrapping them keeps the list Parcel-serialisable,
         * and getParams unwraps it again, returning null if it was never set.
         */
        @Nullable ParamValue.ParamValueListWrapper params;

        /**
         * Gives Parceler an empty constructor to rebuild instances from a Parcel.
         */
        public WriteBackAction() { }

        /**
         * Full form used by startWriteBackAction, which covers every TO_ACTION redirection.
         */
        public WriteBackAction(ActionMetadataModel action, Redirection redirection, String previousDocumentId, String previousAlpId,
                               String completeActionId, String masterItemId, boolean isFavoriteFormScreen, LocationTracking locationTracking,
                               String offlineDataSourceDocumentCacheKey, boolean shouldRetainParameterScreenData,
                               boolean refreshParameterScreenAfterAction, boolean shouldBlockActionCompletion,
                               boolean showUpdatesButton) {
            this.shouldBlockActionCompletion = shouldBlockActionCompletion;
            this.actionMetadata = action;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
            this.completeActionId = completeActionId;
            this.masterItemId = masterItemId;
            this.isFavoriteFormScreen = isFavoriteFormScreen;
            this.locationTracking = locationTracking;
            this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
            this.shouldRetainParameterScreenData = shouldRetainParameterScreenData;
            this.refreshParameterScreenAfterAction = refreshParameterScreenAfterAction;
            this.showUpdatesButton = showUpdatesButton;
        }

        /**
         * Short form used by createWriteBackAction. It sets completeActionId to null, so no
         * completion callback is tied to the action.
         */
        public WriteBackAction(
                ActionMetadataModel action, Redirection redirection, String previousDocumentId, String previousAlpId,
                String offlineDataSourceDocumentCacheKey) {
            this.actionMetadata = action;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
            completeActionId = null;
            this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
        }

        /**
         * Used when parameter values are already known. The list is wrapped immediately, so later
         * in-place edits such as updateParam change the same list.
         */
        public WriteBackAction(List<ParamValue<?>> params, ActionMetadataModel action, Redirection redirection, String previousDocumentId, String previousAlpId) {
            this.params = new ParamValue.ParamValueListWrapper(params);
            this.actionMetadata = action;
            this.redirection = redirection;
            this.previousDocumentId = previousDocumentId;
            this.previousAlpId = previousAlpId;
        }

        /**
         * Casts the document's template to ParameterTemplateModel. A document with any other
         * template type throws ClassCastException here.
         */
        private ParameterData extractParameterDataFromParameterDocument(FullDocumentNetworkModel parameterDocument) {
            ParameterTemplateModel parameterTemplateModel = (ParameterTemplateModel) parameterDocument.getTemplate();
            return parameterTemplateModel != null ? parameterTemplateModel.getParameterData() : null;
        }

        public ActionMetadataModel getActionMetadata() {
            return actionMetadata;
        }

        public List<ParamValue<?>> getDestinationDocParams() {
            return destinationDocParams != null ? destinationDocParams.getParamValues() : null;
        }

        /**
         * Prefers the document embedded in parameterDocumentProperties and falls back to
         * fetchedParameterDocument. The result is null when neither is present.
         */
        public FullDocumentNetworkModel getEmbeddedOrFetchedParameterDocument() {
            return (parameterDocumentProperties != null && parameterDocumentProperties.getEmbeddedParameterDocument() != null ?
                    parameterDocumentProperties.getEmbeddedParameterDocument() :
                    fetchedParameterDocument);
        }

        public FullDocumentNetworkModel getFetchedParameterDocument() {
            return fetchedParameterDocument;
        }

        public LocationTracking getLocationTracking() {
            return locationTracking;
        }

        public String getOfflineDataSourceDocumentCacheKey() {
            return offlineDataSourceDocumentCacheKey;
        }

        /**
         * Explicit data wins. Otherwise the data comes from whichever parameter document
         * getEmbeddedOrFetchedParameterDocument returns, and the result is null if there is none.
         */
        public ParameterData getParameterData() {
            if (parameterData != null) {
                return parameterData;
            }
            FullDocumentNetworkModel parameterDocument = getEmbeddedOrFetchedParameterDocument();
            return parameterDocument != null ? extractParameterDataFromParameterDocument(parameterDocument) : null;

        }

        public ParameterDocumentProperties getParameterDocumentProperties() {
            return parameterDocumentProperties;
        }

        public Map<String, List<AttachedFile>> getParameterInputAttachments() {
            return parameterInputAttachments;
        }

        public List<ParamValue<?>> getParams() {
            return params != null ? params.getParamValues() : null;
        }

        public String getPreviousAlpId() {
            return previousAlpId;
        }

        public String getPreviousDocumentId() {
            return previousDocumentId;
        }

        public String getReAuthToken() {
            return reAuthToken;
        }

        public Redirection getRedirection() {
            return redirection;
        }

        public String getRequestContext() {
            return redirection != null ? redirection.getRequestContext() : null;
        }

        /**
         * Delegates to the injected checker using the same embedded-or-fetched document.
         * handleParameterDocument uses the answer to decide whether input values must be populated
         * before submitting.
         */
        public boolean hasNoInputValues(DocumentInputChecker inputValidator) {
            return inputValidator.hasNoInputs(getEmbeddedOrFetchedParameterDocument());
        }

        public boolean isFavoriteFormScreen() {
            return isFavoriteFormScreen;
        }

        /**
         * Always replaces the wrapper. Passing null produces a wrapper around null rather than
         * clearing the field.
         */
        public void setDestinationDocParams(List<ParamValue<?>> destinationDocParams) {
            this.destinationDocParams = new ParamValue.ParamValueListWrapper(destinationDocParams);
        }

        public void setFetchedParameterDocument(FullDocumentNetworkModel fetchedParameterDocument) {
            this.fetchedParameterDocument = fetchedParameterDocument;
        }

        public void setParameterData(ParameterData parameterData) {
            this.parameterData = parameterData;
        }

        public void setParameterDocumentProperties(@Nullable ParameterDocumentProperties parameterDocumentProperties) {
            this.parameterDocumentProperties = parameterDocumentProperties;
        }

        public void setParameterInputAttachments(Map<String, List<AttachedFile>> parameterInputAttachments) {
            this.parameterInputAttachments = parameterInputAttachments;
        }

        public void setParams(List<ParamValue<?>> params) {
            this.params = new ParamValue.ParamValueListWrapper(params);
        }

        public void setReAuthToken(String token) {
            this.reAuthToken = token;
        }

        public boolean shouldBlockActionCompletion() {
            return shouldBlockActionCompletion;
        }
    }

    /**
     * Points analytics at the previous document's metadata so that following events are attributed
     * to it. Nothing happens when no tracker is available.
     */
    private void markPreviousDocument(String previousDocumentId){
        final AppseeAnalyticsTracker documentView = getDocumentView();
        if (documentView != null) {
            DocumentMetadata previousScreenMetadata = documentRepository.getDocumentMetadata(previousDocumentId);
            documentView.setDocumentContext(previousScreenMetadata);
        }
    }

    /**
     * With a live ActionListener, the alerts go to onAlertsShown and the repository's callback ref
     * is cleared. Inside a ParamsActivity, the activity is also finished and a snackbar is shown.
     * If a listener reference was set but has been collected, nothing is shown at all. Only when
     * no listener was ever set does the snackbar path run on its own.
     */
    private void deliverAlerts(final List<AlertModel> alerts,
                              final boolean resetScreen, boolean refreshUpdates) {
        WeakReference<ActionListener> reference = actionListenerRef;
        if (reference != null) {
            ActionListener listener = reference.get();
            if (listener != null) {
                listener.onAlertsShown(alerts, resetScreen, refreshUpdates);
                parameterDocumentService.setActionCallbackRef(null);

                // A ParamsActivity host is closed, and the alerts are then also shown as a
                // snackbar from this manager.
                final Activity activity = host.getActivity();
                if ( activity instanceof ParamsActivity ) {
                    activity.finish();
                    showAlerts(true, alerts, resetScreen);
                }
            }
            return;
        }
        showAlerts(true, alerts, resetScreen);
    }

    /**
     * Saves the application context, which FragmentHost uses as a fallback, and injects the fields
     * when the application is SkyNowApp. The progress controller can only be attached after
     * injection. If the host has no context at this point, getApplicationContext is called on null
     * and throws.
     */
    private void registerLifecycle() {
        Context applicationContext = host.getContext().getApplicationContext();
        appContext = applicationContext;
        if (applicationContext instanceof SkyNowApp) {
            ((SkyNowApp) applicationContext).getAppComponent().injectActionManager(this);
        }

        UploadDialogController progressController = this.progressController;
        if (progressController != null) {
            progressController.attach(host);
        }
    }

    /**
     * A template action that carries a full document becomes full form arguments, with
     * masterDocumentId and previousId passed through. A template-only action becomes template
     * arguments. Returns null when the action has neither, and performAction then skips
     * navigation.
     */
    @Nullable
    private Bundle buildTemplateBundle(TemplateActionModel action, @Nullable String masterDocumentId, @Nullable String previousId) {
        FullDocumentNetworkModel fullDoc = action.getFullDocumentNetworkModel();
        if (fullDoc != null) {
            return FormScreenFragment.createArguments(screenId, paramValues, null,
                    null, fullDoc,
                    screenId, action.getMasterItemId(), null, masterDocumentId, previousId);
        }
        TemplateModel template = action.getTemplateModel();
        if (template == null) {
            return null;
        }
        return FormScreenFragment.createTemplateArguments(screenId, paramValues, null,
                template, screenId, action.getMasterItemId(), null);
    }

    /**
     * For example: screenId null with previousAlpId "x" gives true; screenId "x" with
     * previousAlpId "x" gives true; screenId "x" with previousAlpId null gives false; both null
     * gives true, because Objects.equals treats two nulls as equal.
     */
    private boolean isSamePreviousAlp(WriteBackAction action) {
        String  previousAlpId = action.previousAlpId;

        return (screenId == null && previousAlpId != null) || Objects.equals(previousAlpId, screenId);
    }

    /**
     * Reports which screen triggered a function, and is skipped while offline. When the action
     * came from the same ALP, the tracker's current screen name and previousAlpId are used.
     * Otherwise the previous document's metadata name and id are used, with an empty name if no
     * metadata exists.
     */
    private void trackScreenTrigger(WriteBackAction  action, String previousScreenId) {
        if (offlineStatus.isOffline()) return;
        Map<TraceAttribute2, String> attr = new HashMap<>();

        String  previousAlpId = action.previousAlpId;

        String screenName = "";
        String screenIdTrigger = previousScreenId;
        if (isSamePreviousAlp(action)){
            if (documentViewProvider.get() != null) {
                screenName = documentViewProvider.get().getCurrentScreenName();
            }
            screenIdTrigger = previousAlpId;
        }else{
            final DocumentMetadata previousScreenMetadata = documentRepository.getDocumentMetadata(previousScreenId);
            screenName = previousScreenMetadata != null ? previousScreenMetadata.getName() : "";
        }
        attr.put(TraceAttribute2.ScreenIdTrigger, screenIdTrigger);
        // The tracker can return a null screen name, so that attribute is left out rather than
        // stored as null.
        if (screenName != null)
            attr.put(TraceAttribute2.ScreenNameTrigger, screenName);

        ActionMetadataModel actionMetadataModel = action.getActionMetadata();
        if (actionMetadataModel != null) {
            attr.put(TraceAttribute2.FunctionName, actionMetadataModel.getName());
        }
        Redirection redirection = action.redirection;
        if (redirection != null) {
            attr.put(TraceAttribute2.Location, redirection.getUILocation());
        }
        TraceMetadataBundle metadata = EventFactory.instance.functionEvent(attr);
        performanceTraceReporter.reportTraceMetadataBundle(metadata);
    }

    /**
     * Resumes an action after the modal text field returns a value. It does nothing unless
     * showModalTextField stored pendingAction. The updated param then goes to confirmation or
     * straight to queueWriteBack, and the pending action is cleared either way.
     */
    public void onParamUpdated(ParamValue param) {
        if (pendingAction == null) {
            return;
        }
        updateParam(param);

        Redirection redirection = pendingAction.getRedirection();
        if (redirection != null && !TextUtils.isEmpty(redirection.getConformationText())) {
            showConfirmationDialog(pendingAction);
        } else {
            queueWriteBack(pendingAction, true);
        }

        pendingAction = null;
    }

    /**
     * Replaces the param with the same id in place, or appends it when no id matches. For example,
     * with params [a, b], an update with id b replaces index 1, while an update with id c gives
     * [a, b, c]. It requires pendingAction and its params to be non-null.
     */
    public void updateParam(ParamValue param) {
        for (int i = 0; i < pendingAction.params.getParamValues().size(); i++) {
            ParamValue<?> originalParam = pendingAction.params.getParamValues().get(i);
            if (TextUtils.equals(param.getId(), originalParam.getId())) {
                pendingAction.params.getParamValues().set(i, param);
                return;
            }
        }
        pendingAction.params.getParamValues().add(param);
    }

    /**
     * Called when a parameter screen submits its values. The wbAction argument must be a
     * WriteBackAction, otherwise the cast throws. The values replace the action's params, a render
     * event is traced, and the action is queued with the progress dialog shown.
     */
    public void onParamsSubmitted(List<ParamValue<?>> mParamsArray, Object wbAction) {
        WriteBackAction wba = ((WriteBackAction) wbAction);
        wba.setParams(mParamsArray);

        ActionMetadataModel action = wba.actionMetadata;
        String componentId = action.getId();
        String componentName = action.getName();
        final TraceMetadataBundle metadata = EventFactory.instance.renderWritebackEvent(componentId, componentName);
        performanceTraceReporter.reportTraceMetadataBundle(metadata);

        queueWriteBack(wba, true);
    }

    public void clearPendingAction() {
        pendingAction = null;
    }

    /**
     * Cancels the outstanding parameter-result subscriptions created by subscribeParamResult. The
     * subscriptions stopped in onStop are not affected.
     */
    public void clearSubscriptions() {
        pendingSubscriptions.clear();
    }

    /**
     * Looks up metadata by the destination's action id. Returns null when the redirection or its
     * destination is missing, or when the repository has no entry.
     */
    private ActionMetadataModel resolveActionMetadata(Redirection redirection) {
        ActionMetadataModel actionMetadata = null;

        if (redirection != null && redirection.getDestination() != null) {
            actionMetadata = documentRepository.getActionMetadata(redirection.getDestination().getActionId());
        }

        return actionMetadata;
    }

    private SubmittedForm buildSubmittedForm(String actionId, List<JsonElement> params) {
        return new SubmittedForm(null);
    }

    /**
     * Shows a warning-styled snackbar through dispatchSnackbar, so it reaches the AlertDisplay or
     * is posted after 250 ms.
     */
    private void showErrorSnackbar(String message) {
        CustomSnackbar subject = SnackbarHelper.createWarningSnackbar(message, snackbarTheme.getValue());
        dispatchSnackbar(subject, message);
    }

    /**
     * Entry point for TO_ACTION redirections. Nothing happens when the action metadata cannot be
     * resolved. Otherwise the completion callback is stored, the action is built, and the
     * write-back is blocked while impersonating if re-auth would be required. When the action
     * needs GPS, permissionCallback is set up before location permission is checked.
     */
    private void startWriteBackAction(
            Redirection redirection, final String previousDocumentId, String previousAlpId, String masterId,
            Action onComplete, List<? extends ParamValue<?>> params, ParameterData parameterData,
            boolean isFavoriteFormScreen, ParameterDocumentProperties parameterDocumentProperties,
            LocationTracking locationTracking, String offlineDataSourceDocumentCacheKey,
            boolean shouldRetainParameterScreenData, boolean refreshParameterScreenAfterAction,
            boolean shouldBlockActionCompletion, boolean showUpdatesButton) {
        final ActionMetadataModel action = resolveActionMetadata(redirection);
        if (action != null) {
            // save the pending callback and get an ID for it
            final String completeActionId;
            if (onComplete != null) {
                completeActionId = UUID.randomUUID().toString();
                pendingCallbacks.put(completeActionId, onComplete);
            } else {
                completeActionId = null;
            }
            final WriteBackAction action_2 = new WriteBackAction(action, redirection, previousDocumentId, previousAlpId,
                    completeActionId, masterId, isFavoriteFormScreen, locationTracking, offlineDataSourceDocumentCacheKey,
                    shouldRetainParameterScreenData, refreshParameterScreenAfterAction,
                    shouldBlockActionCompletion, showUpdatesButton);
            // Re-auth cannot run while impersonating, so the action stops here with a warning
            // instead of starting an SSO login.
            if ( writeBackController.requiresReauth(action_2) && impersonationChecker.isImpersonating()  ) {
                final Context c = currentContext();
                if ( c == null ) return;
                String message = c.getString(com.zennetec.lang.R.string.common_impersonation_action_unavailable);
                showErrorSnackbar(message);
                return;
            }

            // The callback must be stored before permission is requested, because the result comes
            // back later through handlePermissionResult or handlePermissionDenied. Without
            // parameter data or properties, it submits whether or not permission was granted. With
            // them, it submits only when permission was granted.
            if (ParamFieldUtils.hasLocationField(action.getParamFields()) || InputValidator.INSTANCE.hasGpsVariable(parameterDocumentProperties)) {
                if (parameterDocumentProperties == null && parameterData == null) {
                    permissionCallback = granted -> submitWriteBack(action_2, params, null, null);
                } else {
                    permissionCallback = granted -> {
                        if (granted) {
                            submitWriteBack(action_2, params, parameterData, parameterDocumentProperties);
                        }
                    };
                }
                submitAfterLocationCheck(action_2, params, parameterData, parameterDocumentProperties);
            } else {
                submitWriteBack(action_2, params, parameterData, parameterDocumentProperties);
            }
        }
    }

    /**
     * When the redirection names an auto-redirect destination, default param values are built from
     * that destination's metadata. They are stored on the action before the request goes out.
     */
    private void prepareDestinationParams(WriteBackAction action) {
        // If a destination is preset, build its params
        if ( action.getRedirection() != null ) {
            String dAction = action.getRedirection().getAutoRedirectDestinationId();
            if ( !TextUtils.isEmpty(dAction) ) {
                final DocumentMetadata model = documentRepository.getDocumentMetadata(dAction);
                if ( model != null ) {
                    action.setDestinationDocParams(
                            ParamFieldUtils.buildParamValues(host.getContext(), model.getParamFields(), null)
                    );
                }
            }
        }
    }

    private void logCoreEvents() {
        performanceTraceReporter.reportPerformanceTrace(PerformanceTrace2.LoadWritebackTrace.INSTANCE);
        performanceTraceReporter.reportPerformanceTrace(PerformanceTrace2.RenderWritebackTrace.INSTANCE);
        performanceTraceReporter.reportPerformanceTrace(PerformanceTrace2.TelemFunctionExecutionTrace.INSTANCE);
    }

    /**
     * Requires the action to carry metadata, since its id and name are read without a null check.
     */
    private void logActionSubmitted(WriteBackAction originAction) {
        ActionMetadataModel actionMetadata = originAction.getActionMetadata();
        String componentId = actionMetadata.getId();
        String componentName = actionMetadata.getName();
        final TraceMetadataBundle metadata = EventFactory.instance.actionEvent(componentId, componentName);
        performanceTraceReporter.reportTraceMetadataBundle(metadata);
    }

    /**
     * The order matters. The re-auth tap is tracked first. If re-auth is needed, SSO login starts
     * and the send stops until the login result returns. Only then are destination params and
     * field overrides applied and the request made. shouldBridgeWriteBack decides whether the
     * response is turned into alerts and navigation here.
     */
    @SuppressLint("CheckResult")
    public void sendWriteBack(final WriteBackAction action, boolean shouldShowProgressDialog, final boolean shouldBridgeWriteBack) {
        if (action == null) {
            return;
        }

        writeBackController.trackReauthButtonTap(action);

        if (writeBackController.handleReauth(action)) {
            launchSsoLogin(action);
            return;
        }

        prepareDestinationParams(action);
        applyRedirectionOverrides(action);

        if (shouldShowProgressDialog) {
            showProgress();
        }
        // The request runs on the io scheduler and its results arrive on the main thread. The
        // trigger trace fires when the request is subscribed, and the submitted event fires on
        // either outcome.
        documentRepository.executeWriteBackAction(screenId, paramValues, documentTitle, requestCode, action, shouldBridgeWriteBack)
                .doOnEvent((response, throwable) -> logActionSubmitted(action))
                .doOnSubscribe(disposable -> trackScreenTrigger(action, screenId))
                .doOnError(Timber::e)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    writeBackController.onSingleUseComplete(action);
                    writeBackController.setReauthInProgress(false);
                })
                .subscribe(response -> {
                    // A response arrived, so any copy saved in the offline write-back queue is no
                    // longer needed.
                    writeBackQueue.clear();
                    handleOfflineCacheTrigger(response);
                    if (response.isSuccessful()) {
                        trackLocation(action.locationTracking);
                    }
                    if (shouldShowProgressDialog) {
                        hideProgress();
                    }
                    if (shouldBridgeWriteBack) {
                        handleActionResponse(response, action);
                    }
                    // Taking the callback out of the map means it runs at most once. A failed
                    // write-back leaves its entry in place.
                    Action onComplete = pendingCallbacks.remove(action.completeActionId);
                    if (onComplete != null) {
                        onComplete.run();
                    }
                    logCoreEvents();
                    final AppseeAnalyticsTracker documentView = getDocumentView();
                    // Success is tracked only when the response has no error alert and a tracker
                    // exists.
                    if (!hasErrorAlerts(response) && documentView != null) {
                        documentView.trackFunctionSuccess(action.getRedirection(),
                                offlineStatus.isOffline(), resolveDocumentName(action), action.getActionMetadata());
                    }
                    writeBackController.trackReauthSuccess(action, response);
                }, throwable -> {
                    if (shouldShowProgressDialog) {
                        hideProgress();
                    }
                    // Kept in the offline queue; no error is shown
                    if (offlineFeatureFlags.isOfflineQueueEnabled()
                            && throwable instanceof ConnectivityError.NoNetworkConnectivityException) {
                        OfflineCacheManager offlineManager = this.offlineManager;
                        if (offlineManager != null && offlineManager.isOfflineAvailable()) {
                            return;
                        }
                    }
                    writeBackQueue.clear();
                    offlineErrorHandler.refresh();
                    // An EOFException ends here, after the queue has been cleared and the offline
                    // state refreshed, without an alert.
                    if (throwable instanceof EOFException) {
                        return;
                    }
                    handleWriteActionError(action, throwable);
                    logCoreEvents();
                });
    }

    private void trackLocation(final LocationTracking locationTracking) {
        locationManager.handleTrackingAction(locationTracking);
    }

    /**
     * Applies overrides only when the action carries params. Destination params are not changed.
     */
    private void applyRedirectionOverrides(final WriteBackAction writeBackAction) {
        final List<ParamValue<?>> params = writeBackAction.getParams();
        if (params != null) {
            applyFieldPropertyOverrides(writeBackAction.redirection, params);
        }
    }

    /**
     * Requires a non-null redirection whose override map is not null. For each param with an
     * override, an encryption context takes priority and skips the field and table settings.
     * Otherwise the field and table are copied, even when they are null.
     */
    private void applyFieldPropertyOverrides(Redirection redirection, List<ParamValue<?>> params) {
        Map<String, FieldPropertyOverrides> fieldPropertyOverrides = redirection.getFieldPropertyOverrides();
        if (!fieldPropertyOverrides.isEmpty()) {
            for (ParamValue<?> value : params) {
                FieldPropertyOverrides overrides = fieldPropertyOverrides.get(value.getId());
                if (overrides == null) {
                    continue;
                }
                if (overrides.getEncryptionContext() != null) {
                    value.setEncryptionContext(overrides.getEncryptionContext());
                    continue;
                }
                value.setEncryptionField(overrides.getEncryptionField());
                value.setEncryptionTable(overrides.getEncryptionTable());
            }
        }
    }

    /**
     * Stores the action in the ReauthManager so resumePendingAction can retry it when the login
     * activity returns REQUEST_CODE_SSO_LOGIN.
     */
    private void launchSsoLogin(final WriteBackAction action) {
        writeBackController.setWriteBackAction(action);
        SSOLoginActivity.startReAuth(host.getActivity(), REQUEST_CODE_SSO_LOGIN, ssoHelper.isPreventAppKillOnAuth());
    }

    /**
     * Empty confirmation text means the action is queued at once. Otherwise the confirmation
     * dialog decides.
     */
    private void confirmOrSubmit(WriteBackAction action) {
        if (TextUtils.isEmpty(action.getRedirection().getConformationText())) {
            queueWriteBack(action, true);
        } else {
            showConfirmationDialog(action);
        }
    }

    private ScreenStackManager getDynamicMenuNavigator() {
        ActionHost host = this.host;
        // Returns null when the host has no navigator provider, for example an activity that is
        // not a MenuProvider2. Navigation calls then do nothing.
        if (host != null && host.getNavigatorProvider() != null) {
            return this.host.getNavigatorProvider().get();
        }
        return null;
    }

    /**
     * Shows the generic action error and reports the throwable. It does nothing when no context is
     * available.
     */
    private void showActionError(final Throwable t) {
        final Context context = currentContext();
        if (context == null) {
           return;
        }

        final String message = context.getString(R.string.parameter_screen_err_making_action);
        showErrorMessage(message);

        ErrorReporter.reportException(t, message);
    }

    /**
     * Attaches the inputs by precedence. Document properties come with their parameter data;
     * parameter data alone comes next. With neither, default values are built from the action's
     * param fields and redirection, then merged with the caller's params. An acknowledgement is
     * shown first unless the parameter data is already marked ready for write-back.
     */
    private void submitWriteBack(WriteBackAction action, final List<? extends ParamValue<?>> params,  final ParameterData parameterData,  final ParameterDocumentProperties parameterDocumentProperties) {
        final ActionMetadataModel writeBackAction = action.getActionMetadata();
        final Redirection redirection = action.getRedirection();
        if (parameterDocumentProperties != null) {
            action.setParameterDocumentProperties(parameterDocumentProperties);
            action.setParameterData(parameterData);
        } else if (parameterData != null) {
            action.setParameterData(parameterData);
        } else {
            // Uses currentContext, which may be null when the host is gone. The merge lets
            // caller-supplied values take part alongside the metadata defaults.
            final List<ParamValue<?>> subsetFields = ParamFieldUtils.buildParamValues(currentContext(), writeBackAction.getParamFields(), redirection.getParams(writeBackAction));
            action.setParams(params != null ? ParamFieldUtils.mergeParamValues(subsetFields, params) : subsetFields);
        }
        if (redirection.getAcknowledgement() != null && (parameterData == null || !parameterData.isReadyForWriteback())) {
            showAcknowledgement(action);
        } else {
            processWriteBack(action);
        }
    }

    /**
     * Null alerts become an empty list. A single warning alert gets its own snackbar that opens
     * the alerts screen. Otherwise errors are shown immediately and everything else after 800 ms,
     * or through the AlertDisplay when one is alive.
     */
    private void showAlerts(boolean isError, final List<AlertModel> alerts, boolean isAlertsFromSubmit) {
        final Context context = currentContext();
        if (context == null) {
            return;
        }

        final List<AlertModel> safeAlerts = (alerts == null) ? Collections.emptyList() : alerts;

        final String message = alertMessageBuilder.formatAlertBody(safeAlerts);
        final CustomSnackbar subject = buildAlertSnackbar(safeAlerts, message, isError, isAlertsFromSubmit);

        if (safeAlerts.size() == 1 && safeAlerts.get(0).getType() == AlertModel.AlertType.warning) {
            showAlertSnackbarFor(safeAlerts.get(0));
        } else if (isError) {
            showSnackbar(subject, message);
        } else {
            showSnackbarDelayed(subject, message);
        }
    }

    /**
     * The alert body becomes the snackbar title. Dismissing the snackbar opens the alerts screen
     * for that one alert.
     */
    private void showAlertSnackbarFor(AlertModel alert) {
        String title = alert.getBody();
        CustomSnackbar customSnackbarSubject = SnackbarHelper.createWarningSnackbar(title, snackbarTheme.getValue());
        DestinationScreen screen = DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.ALERTS,
                AlertsFragment.newArgumentsForAlert(alert, screenId));
        final SnackbarAction action = SnackbarAction.openDestination(com.zennetec.lang.R.string.common_view, screen);

        customSnackbarSubject.setDismissIntent(action);
        dispatchSnackbar(customSnackbarSubject, title);
    }

    /**
     * Returns null when the host's Activity or Fragment has been collected. Callers check for null
     * before showing messages.
     */
    private Context currentContext() {
        return host.getContext();
    }

    /**
     * A null redirection logs and shows an invalid-redirection error. When the device is online
     * but the network is not considered secure, the gate either continues routing or shows the
     * no-network snackbar. Everything else is routed directly.
     */
    public void performRedirection(
            @Nullable Redirection redirection, @Nullable String previousDocumentId, @Nullable String previousAlpId, @Nullable String masterItemId,
            @Nullable Action onComplete, @Nullable List<? extends ParamValue<?>> params, @Nullable ParameterData parameterData,
            boolean isFavoriteFormScreen, @Nullable ParameterDocumentProperties parameterDocumentProperties,
            String title, LocationTracking locationTracking,
            @Nullable String offlineDataSourceDocumentCacheKey, boolean shouldRetainParameterScreenData,
            boolean refreshParameterScreenAfterAction, boolean shouldBlockActionCompletion,
            boolean showUpdatesButton) {
        if (redirection == null) {
            Timber.e("Redirection is null");
            if ( currentContext() != null && snackbarTheme != null ) {
                final String message = currentContext().getString(com.zennetec.lang.R.string.common_err_invalid_redirection);
                showErrorMessage(message);
            }
            return;
        }

        // The security check is skipped while offline and when there is no context, so routing
        // goes straight ahead in those cases.
        if(!offlineStatus.isOffline() && currentContext() != null && !NetworkSecurityUtils.isNetworkSecure(currentContext())) {
            accessGate.handleRedirection(
                    redirection,
                    () -> {
                        routeRedirection(
                                redirection, previousDocumentId, previousAlpId, masterItemId, onComplete,
                                params, parameterData, isFavoriteFormScreen, parameterDocumentProperties, title, locationTracking, offlineDataSourceDocumentCacheKey, shouldRetainParameterScreenData,
                                refreshParameterScreenAfterAction, shouldBlockActionCompletion, showUpdatesButton);
                        return kotlin.Unit.INSTANCE;
                    },
                    () -> {
                        showNoNetworkSnackbar();
                        return kotlin.Unit.INSTANCE;
                    });
            return;
        }
        routeRedirection(
                redirection, previousDocumentId, previousAlpId, masterItemId, onComplete,
                params, parameterData, isFavoriteFormScreen, parameterDocumentProperties, title, locationTracking, offlineDataSourceDocumentCacheKey, shouldRetainParameterScreenData,
                refreshParameterScreenAfterAction, shouldBlockActionCompletion, showUpdatesButton);
    }

    /**
     * TO_ACTION starts a write-back, using defaultDocumentId when no cache key was given. TO_ALP
     * opens the applet. TO_DOCUMENT opens the document, sets the previous-document analytics
     * context and tracks the open. Any other type does nothing.
     */
    private void routeRedirection(Redirection redirection, String previousDocumentId, String previousAlpId, String masterItemId, Action onComplete, List<? extends ParamValue<?>> params, ParameterData parameterData, boolean isFavoriteFormScreen, ParameterDocumentProperties parameterDocumentProperties, String title, LocationTracking locationTracking, @Nullable String offlineDataSourceDocumentCacheKey, boolean shouldRetainParameterScreenData, boolean refreshParameterScreenAfterAction, boolean shouldBlockActionCompletion, boolean showUpdatesButton) {
        switch (redirection.getType()) {
            case TO_ACTION:
                startWriteBackAction(redirection, previousDocumentId, previousAlpId,
                        masterItemId, onComplete, params, parameterData, isFavoriteFormScreen,
                        parameterDocumentProperties, locationTracking, offlineDataSourceDocumentCacheKey == null ? defaultDocumentId : offlineDataSourceDocumentCacheKey,
                        shouldRetainParameterScreenData, refreshParameterScreenAfterAction, shouldBlockActionCompletion, showUpdatesButton);
                return;
            case TO_ALP:
                openAlp(redirection);
                return;
            case TO_DOCUMENT:
                openDocument(redirection, offlineDataSourceDocumentCacheKey);
                markPreviousDocument(previousDocumentId);
                openDocumentRedirection(redirection);
                return;
            default:
                return;
        }
    }

    /**
     * An empty destination ALP id shows the unavailable message. Otherwise analytics are updated
     * when the model and tracker exist, and the destination is pushed without params.
     */
    private void openAlp(final Redirection redirection) {
        final String alpId = redirection.getDestinationAlpId();

        if (TextUtils.isEmpty(alpId)) {
            Timber.e("Null or empty alpId for redirection: %s", redirection.getTitle());
            showAppletUnavailable();
            return;
        }

        AlpModel alpModel = alpRepository.getAlpModel(alpId);
        if (alpModel != null) {
            AppseeAnalyticsTracker trackDocument = getDocumentView();
            if (trackDocument != null) {
                if (alpModel.getTitle() != null) {
                    trackDocument.setTabTitle(alpModel.getTitle());
                }
                trackDocument.trackLauncherScreenOpen(alpModel, offlineStatus.isOffline());
            }
        }

        openDestination(redirection, null, null, null);
    }

    /**
     * Used when the action's form is a single text field. It does nothing when the action has no
     * param fields. The first field configures the dialog and the first param value prefills it.
     * pendingAction is stored so onParamUpdated can resume. It requires the action's params to be
     * non-null.
     */
    private void showModalTextField(WriteBackAction action) {
        final List<ParamFieldModel> paramFieldModels = action.getActionMetadata().getParamFields();
        if ( paramFieldModels == null || paramFieldModels.isEmpty() ) {
            return;
        }

        markPreviousDocument(action.previousDocumentId);

        openDocumentRedirection(action.getRedirection());

        final ParamFieldModel model = paramFieldModels.get(0);
        pendingAction = action;
        final List<ParamValue<?>> paramFormatted = action.getParams();
        String paramText = paramFormatted.isEmpty() ? null : paramFormatted.get(0).toString();
        final DialogFragment dialog =
                ModalTextFieldFragment.newInstance(model.getId(),
                        model.getVisualization().getTitle(),
                        model.getVisualization().getPlaceholder(),
                        paramText,
                        model.isMandatory(),
                        false);
        final FragmentManager fmt = host.getFragmentManager();
        if(fmt != null) dialog.show(fmt,"ModalTextField");
    }

    /**
     * Only tracks analytics. It loads app-scope info and records an applet open when the
     * destination document has metadata and a tracker exists.
     */
    private void openDocumentRedirection(Redirection redirection) {
        if(redirection.getDestination()==null ||
                redirection.getDestination().getDocumentId() == null)
            return;
        final String documentId = redirection.getDestination().getDocumentId();
        final DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
        if(documentMetadata != null) {
            final AppseeAnalyticsTracker documentView = getDocumentView();
            if ( documentView != null )  {
                documentView.loadAppScopeInfo(documentId, documentRepository.getDocumentMetadata(documentId));
                Map params = new HashMap<>();
                params.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineStatus.isOffline());
                documentView.trackOpenApplet(documentMetadata, params);
            }
        }
    }

    /**
     * There are three paths. A document with its own parameter document is fetched while online,
     * and has input values filled when it has none. Direct redirections, or documents without
     * visible fields, open at once. Otherwise ParamsActivity collects the values.
     */
    @SuppressLint("CheckResult")
    private void openParameterDocument(final Redirection redirection, final DocumentMetadata documentMetadata, String requestContext) {
        if ( documentMetadata == null ) {
            showAppletUnavailable();
            return;
        }
        final List<ParamValue<?>> paramValues =
                ParamFieldUtils.buildParamValues(host.getContext(),
                        documentMetadata.getParamFields(),
                        redirection.getParams(documentMetadata));

        final boolean hasAttributes = ParamFieldUtils.hasVisibleFields(documentMetadata.getParamFields());
        final String documentID = documentMetadata.getParameterDocumentId();

        if (!TextUtils.isEmpty(documentID) && !offlineStatus.isOffline()) {

            // Progress is shown while the fetch runs and is hidden on either outcome. Failures
            // show the general action error.
            parameterDocumentService.fetchByDocumentId(documentID, redirection)
                    .flatMap(model -> {
                        if (inputValidator.hasNoInputs(model)) {
                            return parameterDocumentService.populateInputValues(model);
                        } else {
                            return Single.just(model);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showProgress())
                    .doFinally(this::hideProgress)
                    .subscribe(parameterTemplateDocumentNetworkModel -> {
                        // A document that still has no inputs after population needs no user
                        // entry, so its parameter data is passed straight to the destination.
                        if (inputValidator.hasNoInputs(parameterTemplateDocumentNetworkModel)) {
                            TemplateModel bodyModel = parameterTemplateDocumentNetworkModel.getTemplate();
                            if (bodyModel instanceof ParameterTemplateModel){
                                ParameterData parameterData = ((ParameterTemplateModel)bodyModel).getParameterData();
                                openRedirectionWithData(redirection, parameterData);
                            }
                            return;
                        }

                        // With MODAL passed, isModalStyle returns true, so when a context exists
                        // the document opens in ParameterActivity for REQUEST_CODE_OPEN_DOCUMENT.
                        // The container fragment is pushed only when there is no context.
                        if (isModalStyle(PresentationStyle.MODAL) && currentContext() != null) {
                            final Intent paramsIntent = ParameterActivity.createDocumentIntent(
                                    currentContext(), parameterTemplateDocumentNetworkModel, redirection);
                            host.startActivityForResult(paramsIntent, REQUEST_CODE_OPEN_DOCUMENT);
                        } else {
                            navigateTo(ParameterTemplateContainerFragment.createForDocument(parameterTemplateDocumentNetworkModel, redirection, subscribeParamResult()));
                        }
                    }, throwable -> showErrorMessage(resources.getString(R.string.parameter_screen_err_action_general)));

        } else if (redirection.isDirect() || !hasAttributes) {
            openDestination(redirection, paramValues, null, requestContext);
        } else {
            openDocumentParamsScreen(redirection, documentMetadata, paramValues);
        }
    }

    /**
     * A lone overlay signature input opens a signature bottom sheet with the full write-back
     * context. Every other case requires parameterDocumentProperties. It opens either as a pushed
     * container screen or as ParameterActivity, and both are wired to a result key from
     * subscribeParamResult.
     */
    private void openParamsScreen(WriteBackAction action, String requestContext) {
        final Context context = currentContext();
        if (context == null) {
            Timber.e("No context!");
            return;
        }

        if (isSignatureOverlay(action)) {
            Input mSignatureInput = action.getParameterDocumentProperties().getAllInputs().get(0);
            SingleSignatureBottomSheetFragment f =
                    SingleSignatureBottomSheetFragment.newInstance(action.redirection, requestContext, action.getEmbeddedOrFetchedParameterDocument(), action.parameterData,
                            action.previousDocumentId, paramValues, action.actionMetadata.getId(), screenId, paramFilters, screenTitle,
                            mSignatureInput, action.locationTracking, action.offlineDataSourceDocumentCacheKey);
            f.show(host.getFragmentManager(), "single_signature_bottom_sheet_fragment");
        } else {
            // This branch reads parameterDocumentProperties without a null check. Callers reach it
            // through processWriteBack, where either those properties or parameter data with an id
            // are present.
            boolean shouldOpenInScreenMode = action.parameterDocumentProperties.shouldOpenInScreenMode();
            PresentationStyle presentationStyle = action.parameterDocumentProperties.getPresentationStyle();
            String key = subscribeParamResult();

            if (shouldOpenInScreenMode) {
                navigateTo(ParameterTemplateContainerFragment.createScreen(requestContext, action,
                        paramValues, screenId, paramFilters, screenTitle, key, presentationStyle));
            } else {
                Intent paramsIntent = ParameterActivity.createWriteBackIntent(context,
                        requestContext, action, paramValues,
                        screenId, paramFilters, screenTitle, presentationStyle, key);
                host.launchActivity(paramsIntent);
            }

            markPreviousDocument(action.previousDocumentId);

            openDocumentRedirection((action.getRedirection()));
        }
    }

    /**
     * True only for exactly one input, of type SIGNATURE, whose attributes set overlay to TRUE.
     * Missing properties, any other count, another type or a null overlay flag all give false.
     */
    private boolean isSignatureOverlay(WriteBackAction action) {
        final ParameterDocumentProperties properties = action.getParameterDocumentProperties();
        if (properties == null) {
            return false;
        }

        final List<Input> inputs = properties.getAllInputs();
        if (inputs.size() != 1) {
            return false;
        }

        final Input input = inputs.get(0);
        if (input.getType() != InputType.SIGNATURE) {
            return false;
        }

        return  (input.getAttributes() != null
                && Boolean.TRUE.equals(input.getAttributes().isOverlay()));
    }

    @SuppressLint("CheckResult")
    private String subscribeParamResult() {
        // Registers for the result of a parameter screen and returns its key
        final kotlin.Pair registration = chatSessionSource.createRequest();
        final String requestContext = (String) registration.getFirst();
        final Single<IntentResult> single = (Single<IntentResult>) registration.getSecond();
        // The result arrives as if it were an activity result with RESULT_OK, so
        // handleActivityResult routes it by its request code. Adding the subscription to
        // pendingSubscriptions lets clearSubscriptions cancel it.
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(pendingSubscriptions::add)
                .subscribe(t -> {
                    if (t != null) {
                        Intent it = t.getResultData();
                        handleActivityResult(t.getRequestCode(), Activity.RESULT_OK, it);
                    }
                }, Timber::e);
        return requestContext;
    }

    /**
     * Starts ParamsActivity with request code 3333. handleActivityResult answers that code by
     * opening the returned redirection with the entered values. The redirection is dereferenced
     * after it is reported, so a null redirection still throws.
     */
    private void openDocumentParamsScreen(Redirection redirection,
                                  DocumentMetadata documentModel,
                                  List<ParamValue<?>> paramValues) {
        if (redirection == null) {
            ErrorReporter.reportMessage("opening ParamsActivity; redirection is null");
        }
        String actionId = null;
        if (redirection.getDestination() != null) {
            actionId = redirection.getDestination().getActionId();
        }

        final Intent paramsIntent = ParamsActivity.createParamsIntent(currentContext(),
                redirection, actionId, documentModel.getName(),
                documentModel.getParamFields(), paramValues,
                documentModel.getForm().getPolicies(), documentModel.getForm().getSymbolsMap());

        host.startActivityForResult(paramsIntent, 3333);
    }

    /**
     * Turns the entered inputs into returnable parameter data and marks the redirect as coming
     * from a parameter screen. It then runs the full redirection again, using defaultDocumentId as
     * the cache key. parameterData must be non-null.
     */
    public void openParamsActivityFromParams(Redirection redirection,
                                  ParameterData parameterData,
                                  String previousDocumentId,
                                  List<Input> inputs,
                                  ParameterDocumentProperties parameterDocumentProperties,
                                  LocationTracking locationTracking,
                                  boolean refreshAfterAction,
                                  boolean showUpdates) {
        ParameterData returnableParameterData = parameterData.prepareForWritebackAction(inputs);
        redirectFromParams = true;
        performRedirection(redirection, previousDocumentId, null, null, null,
                null, returnableParameterData, false, parameterDocumentProperties, redirection.getTitle(),
                locationTracking, defaultDocumentId, false,
                refreshAfterAction, false, showUpdates);
    }

    /**
     * Requires the action's metadata to have a param form model. The returned values come back
     * through the key from subscribeParamResult, and a load-screen trace is reported before the
     * launch.
     */
    private void openParamsActivity(WriteBackAction action) {
        ActionMetadataModel actionMetadata = action.actionMetadata;
        Redirection redirection = action.redirection;
        List<ParamValue<?>> paramValues = action.getParams();

        final Intent paramsIntent =
                ParamsActivity.createWriteBackIntent(currentContext(),
                        actionMetadata.getId(), actionMetadata.getName(), action,
                        redirection, actionMetadata.getParamFields(), paramValues,
                    actionMetadata.getParamFormNetworkModel().getPolicies(), actionMetadata.getParamFormNetworkModel().getSymbolsMap(),
                    action.getPreviousDocumentId(), this.paramValues, documentTitle, action.masterItemId, subscribeParamResult());

        String componentId = actionMetadata.getId();
        String componentName = actionMetadata.getName();
        final TraceMetadataBundle metadata = EventFactory.instance.loadParamScreenEvent(componentId, componentName);
        performanceTraceReporter.reportTraceMetadataBundle(metadata);
        host.launchActivity(paramsIntent);
        markPreviousDocument(action.previousDocumentId);
    }

    /**
     * A missing destination, empty document id or unknown metadata each log and show the
     * unavailable message. Documents with location fields go through the permission check first.
     * The second argument is passed on as the request context.
     */
    private void openDocument(final Redirection redirection, @Nullable final String previousDocumentId) {
        if (redirection.getDestination() == null) {
            Timber.e("Destination invalid for redirection: %s", redirection.getTitle());
            showAppletUnavailable();
            return;
        }
        final String documentId = redirection.getDestination().getDocumentId();
        if (TextUtils.isEmpty(documentId)) {
            Timber.e("Null or empty documentId for redirection: %s", redirection.getTitle());
            showAppletUnavailable();
            return;
        }
        final DocumentMetadata documentModel = documentRepository.getDocumentMetadata(documentId);
        if ( documentModel == null ) {
            Timber.e("No document metadata found for doc: %s", documentId);
            showAppletUnavailable();
            return;
        }

        if (ParamFieldUtils.hasLocationField(documentModel.getParamFields())) {
            requestLocationPermission(redirection, documentModel);
        } else {
            openParameterDocument(redirection, documentModel, previousDocumentId);
        }
    }

    /**
     * With permission already granted, the document opens at once. Otherwise the redirection and
     * metadata are kept for retryPendingLocationAction and the host asks for permission under
     * PERMISSION_REQUEST_LOCATION_OPEN_DOC.
     */
    private void requestLocationPermission(Redirection redirection, DocumentMetadata documentModel) {
        if (hasLocationPermission()) {
            openParameterDocument(redirection, documentModel, null);
        } else {
            pendingRedirection = redirection;
            pendingMetadata = documentModel;
            String rationale = resources.getString(R.string.map_screen_action_location_permission_temporarily_denied_rational);
            host.requestPermissions(rationale, AppStarter.getLocationPermissions(), PERMISSION_REQUEST_LOCATION_OPEN_DOC);
        }
    }

    /**
     * Nothing is shown when the host's fragment manager is gone.
     */
    private void showConfirmationDialog(WriteBackAction action) {
        final FragmentManager fm = host.getFragmentManager();
        if (fm != null) {
            ActionConfirmationDialog.newInstance(fm, action);
        }
    }

    /**
     * With permission already granted, the action is submitted right away. Otherwise the request
     * goes out, and the permissionCallback set by startWriteBackAction finishes the submit later.
     */
    private void submitAfterLocationCheck(WriteBackAction action, List<? extends ParamValue<?>> params,
                                          ParameterData parameterData, ParameterDocumentProperties parameterDocumentProperties) {
        if(hasLocationPermission()) {
            submitWriteBack(action, params, parameterData, parameterDocumentProperties);
        } else {
            String rational = resources.getString(R.string.map_screen_action_location_permission_temporarily_denied_rational);
            host.requestPermissions(rational, AppStarter.getLocationPermissions(), PERMISSION_REQUEST_LOCATION_SUBMIT_FORM);
        }
    }

    /**
     * Requests an offline cache download only for responses without error alerts that ask for one.
     */
    private void handleOfflineCacheTrigger(AlertResponse alertResponse) {
        if (!hasErrorAlerts(alertResponse) && alertResponse.getTriggerOfflineCacheDownload()) {
            offlineCacheDownloader.requestDownload(OfflineCacheRequestType.Action.INSTANCE);
        }
    }

    /**
     * The credentials dialog is found by the tag used in showSignatureDialog. A valid response
     * dismisses it and queues pendingAction. An invalid or null response shows the server message,
     * or the generic error, in the dialog and hides its submit button. A null response with no
     * context throws.
     */
    private void handleCredentialsResponse(ValidateCredentialsResponse response) {
        Fragment fragment = host.getFragmentManager().findFragmentByTag("credentials_dialog");
        CredentialsBottomSheetDialogFragment credentialsDialog;
        if (fragment instanceof CredentialsBottomSheetDialogFragment) {
            credentialsDialog = (CredentialsBottomSheetDialogFragment) fragment;
        } else {
            credentialsDialog = null;
        }
        if (response != null && response.isValid()) {
            if (credentialsDialog != null) {
                credentialsDialog.dismissAllowingStateLoss();
            }
            queueWriteBack(pendingAction, true);
            pendingAction = null;
            return;
        }
        String message = response != null ? response.getMessage()
                : currentContext().getString(R.string.parameter_screen_err_making_action);
        if (credentialsDialog != null) {
            credentialsDialog.showError(message);
            credentialsDialog.hideSubmit();
        }
    }

    /**
     * The 800 ms delay applies only when no AlertDisplay is alive. A live listener gets the banner
     * at once.
     */
    private void showSnackbarDelayed(CustomSnackbar delayedSnackbar, String message) {
        if (alertListenerRef != null && alertListenerRef.get() != null) {
            alertListenerRef.get().showAlertBanner(delayedSnackbar, message);
        } else {
            mainHandler.postDelayed(() -> presentSnackbar(delayedSnackbar), 800L);
        }
    }

    private void showSnackbar(CustomSnackbar snackbarSubject, String message) {
        if (alertListenerRef != null && alertListenerRef.get() != null) {
            alertListenerRef.get().showAlertSnackbar(snackbarSubject, message);
        } else {
            presentSnackbar(snackbarSubject);
        }
    }

    /**
     * The style is chosen like this: submit-persisted alerts or several alerts use the error or
     * success message styles; a single alert uses the error style when isError, otherwise a style
     * matching its type. For example, one info alert with isError false gives an info snackbar,
     * and two alerts with isError false give a success message. alertModels must not be empty when
     * only one alert path is taken.
     */
    public CustomSnackbar buildAlertSnackbar(List<AlertModel> alertModels, String message, boolean isError, boolean isAlertsFromSubmit) {
        CustomSnackbar snackbarSubject;
        if (isAlertsFromSubmit || alertModels.size() > 1) {
            if (isError) {
                snackbarSubject = SnackbarHelper.createErrorMessage(message, snackbarTheme.getValue());
            } else {
                snackbarSubject = SnackbarHelper.createSuccessSnackbar(message, snackbarTheme.getValue());
            }
        } else if (isError) {
            snackbarSubject = SnackbarHelper.createErrorSnackbar(message, snackbarTheme.getValue());
        } else {
            switch (alertModels.get(0).getType()) {
                case info:
                    snackbarSubject = SnackbarHelper.createInfoSnackbar(message, snackbarTheme.getValue());
                    break;
                case warning:
                    snackbarSubject = SnackbarHelper.createWarningSnackbar(message, snackbarTheme.getValue());
                    break;
                case error:
                    snackbarSubject = SnackbarHelper.createErrorSnackbar(message, snackbarTheme.getValue());
                    break;
                default:
                    snackbarSubject = SnackbarHelper.createSuccessNoAction(message, snackbarTheme.getValue());
                    break;
            }
        }

        DestinationScreen screen = DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.ALERTS,
                AlertsFragment.newArguments(alertModels, screenId));
         final SnackbarAction action =
                        SnackbarAction.openDestination(com.zennetec.lang.R.string.common_view, screen);

        snackbarSubject.setActionText(screenId);

        // One alert gets an open action when it carries a redirection, or a dismiss action when it
        // does not. Several alerts link to the alerts screen when a navigator exists; otherwise
        // they fall back to starting AlertActivity.
        if (alertModels.size() == 1) {
            final AlertModel alertModel = alertModels.get(0);
            if (alertModel.getRedirection() != null) {
                DocumentMetadata metadata = documentRepository.getDocumentMetadata(alertModel.getRedirection().getDestinationDocumentId());
                snackbarSubject.setAction(com.zennetec.lang.R.string.common_alert_open, v -> openParameterDocument(alertModel.getRedirection(), metadata, null));
            } else {
                snackbarSubject.setAction(com.zennetec.lang.R.string.common_dismiss, Snackbar::dismiss);
            }
            snackbarSubject.setDismissIntent(action);
        } else if (getDynamicMenuNavigator() != null) {
            snackbarSubject.setIntent(action);
        } else {
            final Context context = currentContext();
            if ( context != null ) {
                snackbarSubject.setAction(com.zennetec.lang.R.string.common_view, v -> {
                    String screenName = screenId;
                    AlertActivity.start(context, alertModels, screenName);
                });
            } else {
                ErrorReporter.reportMessage("Context and FragmntStackManager null in ActionManager.getCustomSnackbar");
            }
        }

        return snackbarSubject;
    }

    /**
     * Stops the subscriptions in the subscriptions field, such as push registration.
     * pendingSubscriptions and requests that are not tracked keep running.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        subscriptions.clear();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    /**
     * Returns early without a context or URL. The URL is resolved on the computation scheduler,
     * and the open is tracked before the request is routed. The navigator may be null when the
     * host has no menu provider.
     */
    @SuppressLint("CheckResult")
    public void openUrl(UrlModel url, String actionName, ActionModel action) {
        final Context context = currentContext();
        if (context == null || url == null)
            return;
        urlResolver.handleUrlModel(context, url)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> {
                    String urlString = url.getFullUrl();
                    notifyUrlOpened(urlString);
                    deepLinkRouter.routeInFragmentStack(request, getDynamicMenuNavigator(), urlString);
                }, Timber::e);
    }

    /**
     * Skipped when no tracker is available or the URL string is null.
     */
    private void notifyUrlOpened(String url) {
        AppseeAnalyticsTracker tracker = documentViewProvider.get();
        if (tracker == null || url == null) return;
        Map params = new HashMap<>();
        params.put(AppseeAnalyticsTracker.AnalyticsKey.URL_ADDRESS.getKeyString(), url);
        params.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineStatus.isOffline());
        tracker.trackMobileWebContentOpen(params);
    }

    /**
     * Casts host to FragmentHost. Its only caller checks host's type first. The fragment's screen
     * is removed from the navigator stack by its tag.
     */
    private void notifyDynamicMenuTab() {
        FragmentHost fh = (FragmentHost) host;
        ScreenStackManager navigator = getDynamicMenuNavigator();
        if (navigator != null) {
            navigator.removeScreen(fh.getTag());
        }
    }

    /**
     * Reaches the listener that processWriteBack stored in the repository for a write-back started
     * from a parameter screen. The ref is cleared after one delivery so the listener is called
     * once.
     */
    private void notifyScreenListener(
            final DestinationScreen destinationScreen,
            List<AlertModel> alerts,
            final boolean resetScreen,
            final Redirection redirection,
            final Map<String, AlertResponse.AttachmentResponse> attachmentResponseMap,
            final boolean isAlertsFromSubmit) {

        if (parameterDocumentService.getActionCallbackRef() != null) {
            ActionListener actionListener = (ActionListener) parameterDocumentService.getActionCallbackRef().get();
            if ( actionListener != null ) {
                actionListener.onResponseReceived(alerts, resetScreen, destinationScreen, redirection, attachmentResponseMap, isAlertsFromSubmit);
                parameterDocumentService.setActionCallbackRef(null);
            }
        }
    }

    /**
     * Does nothing when the host offers no navigator. Otherwise a redirection destination built
     * from the given params, data and current screenId is pushed.
     */
    public void openDestination(Redirection redirection,
                                @Nullable List<ParamValue<?>> destinationParams,
                                ParameterData parameterData,
                                String offlineDataSourceDocumentCacheKey) {
        final ScreenStackManager navigator = getDynamicMenuNavigator();
        if (navigator != null) {
            navigator.push(DestinationFactory.createRedirectionDestination(
                    redirection,
                    destinationParams,
                    parameterData,
                    screenId,
                    offlineDataSourceDocumentCacheKey));
        }
    }

    private void confirmThenSubmit(WriteBackAction action) {
        if (TextUtils.isEmpty(action.redirection.getConformationText())) {
            queueWriteBack(action, true);
        } else {
            showConfirmationDialog(action);
        }
    }

    /**
     * With offline write-back enabled, a copy is saved in the queue before sending. The request is
     * sent either way, and sendWriteBack clears the queue once the send finishes, unless it failed
     * on connectivity while offline data is available.
     */
    public void queueWriteBack(WriteBackAction action, boolean shouldShowProgressDialog) {
        if (offlineFeatureFlags.isOfflineWritebackEnabled()) {
            Timber.d( "saving writeback");
            writeBackQueue.enqueue(new WritebackDetails(this, action, shouldShowProgressDialog, true));
        }
        sendWriteBack(action, shouldShowProgressDialog, true);

    }

    private void openRedirectionWithData(Redirection redirection, @Nullable ParameterData parameterData) {
        openDestination(redirection, null, parameterData, null);
    }

    /**
     * Runs when SSO login returns. The stored action is taken and cleared from the ReauthManager,
     * marked as a re-auth retry, and queued again. sendWriteBack's doFinally resets that flag.
     */
    private void resumePendingAction() {
        WriteBackAction requestAction = writeBackController.getWriteBackAction();
        writeBackController.setWriteBackAction(null);
        writeBackController.setReauthInProgress(true);

        queueWriteBack(requestAction, true);
    }

    /**
     * Error alerts go through deliverAlerts with the action's updates-button flag. Any other
     * response goes through handleAlertResponse with the action's blocking and refresh settings.
     */
    private void handleActionResponse(AlertResponse alertResponse, WriteBackAction action) {
        if (hasErrorAlerts(alertResponse)) {
            deliverAlerts(alertResponse.getAlerts(), alertResponse.shouldPersistAlerts(), action.showUpdatesButton);
        } else {
            handleAlertResponse(alertResponse, action.shouldBlockActionCompletion(), action.refreshParameterScreenAfterAction);
        }
    }

    /**
     * A document without input values is populated first and then submitted, skipping any screen.
     * Retained screen data sends the inputs back through openParamsActivityFromParams. Otherwise
     * the parameter screen opens.
     */
    @SuppressLint("CheckResult")
    private void handleParameterDocument(WriteBackAction action, String requestContext) {
        if (action.hasNoInputValues(inputValidator)) {
            parameterDocumentService.populateInputValues(action.getEmbeddedOrFetchedParameterDocument())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        action.setFetchedParameterDocument(model);
                        confirmThenSubmit(action);
                    }, RxErrorLogger::log);
            return;
        }
        if (action.shouldRetainParameterScreenData) {
            openParamsActivityFromParams(action.redirection, action.parameterData, action.previousDocumentId,
                    action.parameterDocumentProperties.getAllInputs(), action.parameterDocumentProperties,
                    action.locationTracking, action.refreshParameterScreenAfterAction, action.showUpdatesButton);
            return;
        }
        openParamsScreen(action, requestContext);
    }

    @SuppressLint("CheckResult")
    private void processWriteBack(WriteBackAction action) {
        ActionMetadataModel actionMetadata = action.getActionMetadata();
        Redirection redirection = action.getRedirection();
        ParameterData parameterData = action.parameterData;
        ParameterDocumentProperties parameterDocumentProperties = action.parameterDocumentProperties;
        // While offline, attachments are copied from the cached parameter document result for the
        // same document id, params, data and request context, so they travel with the write-back.
        // A null id becomes an empty-string key.
        if (offlineStatus.isOffline() && parameterData != null) {
            String documentId = Optional.ofNullable(parameterData.getId()).orElse("");
            FullDocumentNetworkModel value = (FullDocumentNetworkModel) parameterDocumentService.getDocumentResultLiveData(
                    new DocumentKey(documentId, action.getParams(), parameterData,
                            redirection.getRequestContext())).getValue();
            if (value != null && value.getContent() != null
                    && value.getContent().getTemplate() instanceof ParameterTemplateModel) {
                action.setParameterInputAttachments(((ParameterTemplateModel) value.getContent().getTemplate())
                        .getParameterData().getAttachments());
            }
        }
        if (action.shouldRetainParameterScreenData) {
            confirmOrSubmit(action);
            return;
        }
        // Properties that did not come from a submit need the parameter document. The embedded
        // copy is used first, then the prefetch cache, then a network fetch. Each of these ends in
        // handleParameterDocument.
        if (parameterDocumentProperties != null && !parameterDocumentProperties.isFromSubmit()) {
            Redirection parameterDocumentRedirection = parameterDocumentProperties.getParameterDocumentRedirection();
            FullDocumentNetworkModel embeddedParameterDocument = parameterDocumentProperties.getEmbeddedParameterDocument();
            if (embeddedParameterDocument == null && parameterDocumentRedirection != null) {
                embeddedParameterDocument = parameterDocumentService.findPrefetchedDocument(parameterDocumentRedirection);
                action.fetchedParameterDocument = embeddedParameterDocument;
            }
            if (embeddedParameterDocument != null) {
                handleParameterDocument(action, embeddedParameterDocument.getId());
                return;
            }
            parameterDocumentService.fetchByRedirection(parameterDocumentRedirection)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showProgress())
                    .doFinally(this::hideProgress)
                    .subscribe(model -> {
                        action.setFetchedParameterDocument(model);
                        handleParameterDocument(action, model.getId());
                    }, throwable -> showErrorMessage(resources.getString(R.string.parameter_screen_err_action_general)));
            return;
        }
        // Parameter data with an id that is not yet ready for write-back must still be filled in
        // on the parameter screen.
        if (parameterData != null && parameterData.getId() != null && !parameterData.isReadyForWriteback()) {
            openParamsScreen(action, parameterData.getId());
            return;
        }
        if (redirection.getSign() != null) {
            showSignatureDialog(action);
            return;
        }
        // Non-direct redirections with visible fields need input. A single text field uses the
        // modal dialog; any other form opens ParamsActivity.
        if (!redirection.isDirect() && ParamFieldUtils.hasVisibleFields(actionMetadata.getParamFields())) {
            if (ParamFieldUtils.isSingleTextField(actionMetadata.getParamFormNetworkModel())) {
                showModalTextField(action);
                return;
            }
            if (redirectFromParams) {
                WeakReference<ActionListener> reference = actionListenerRef;
                if (reference != null) {
                    parameterDocumentService.setActionCallbackRef(reference);
                }
            }
            openParamsActivity(action);
            return;
        }
        // Reached only when no input is needed, so the action is queued now unless confirmation
        // text asks the user first.
        if (TextUtils.isEmpty(redirection.getConformationText())) {
            queueWriteBack(action, true);
            return;
        }
        showConfirmationDialog(action);
    }

    /**
     * Stores pendingAction so the dialog's result can resume it. A typed-name field is reset
     * before the signature sheet opens. Any sign type other than SIGNATURE opens the credentials
     * dialog that handleCredentialsResponse looks up by tag. Without a sign, the action is queued
     * at once.
     */
    private void showSignatureDialog(WriteBackAction action) {
        Sign sign = action.getRedirection().getSign();
        if (sign != null) {
            this.pendingAction = action;
            if (sign.getType() == SignType.SIGNATURE) {
                Signature signature = (Signature) sign;
                clearTypedNameField(signature);
                SignatureBottomSheetDialogFragment.show(host.getFragmentManager(), signature);
            } else {
                new CredentialsBottomSheetDialogFragment().show(host.getFragmentManager(), "credentials_dialog");
            }
            markPreviousDocument(action.previousDocumentId);
            openDocumentRedirection(action.getRedirection());
            return;
        }
        queueWriteBack(action, true);
        this.pendingAction = null;
    }

    /**
     * Reads pendingAction, so it must run after showSignatureDialog stores the action. Only the
     * first param whose id matches the typed-name field and which is empty is set to null.
     */
    private void clearTypedNameField(Signature signature) {
        if (signature.getTypedNameFieldId() != null) {
            ParamValue.ParamValueListWrapper params = pendingAction.params;
            if (params != null && params.getParamValues() != null && !pendingAction.params.getParamValues().isEmpty()) {
                for (ParamValue<?> value : pendingAction.params.getParamValues()) {
                    if (signature.getTypedNameFieldId().equals(value.getId()) && value.isEmpty()) {
                        value.setValue(null);
                        return;
                    }
                }
            }
        }
    }

    public void attachFragmentHost(Fragment fragment, String alertId) {
        attachHost(new FragmentHost(fragment, alertId));
    }

    public void attachActivityHost(final FragmentActivity activity) {
        attachHost(new ActivityHost(activity));
    }

    /**
     * The lifecycle observer and the progress controller move from the old host to the new one, so
     * only the current screen's lifecycle stops subscriptions. The progress controller is attached
     * only when the new host has a lifecycle.
     */
    private void attachHost(ActionHost newHost) {
        ActionHost oldHost = host;
        if (oldHost != null) {
            Lifecycle lifecycle = oldHost.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }

            if (progressController != null) {
                progressController.detach(host);
            }
        }

        host = newHost;

        Lifecycle lifecycle = newHost.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
            if (progressController != null) {
                progressController.attach(newHost);
            }
        }
    }

    /**
     * A live AlertDisplay shows the snackbar itself. Otherwise it is posted to snackbarPresenter
     * after 250 ms.
     */
    private void dispatchSnackbar(CustomSnackbar customSnackbarSubject, String message) {
        if ( alertListenerRef != null && alertListenerRef.get() != null ) {
            alertListenerRef.get().showSnackbarFromListener(customSnackbarSubject, message);
        } else {
            mainHandler.postDelayed(() -> presentSnackbar(customSnackbarSubject), 250L);
        }
    }

    private void showNoAppError(){
        if(currentContext() != null) showErrorMessage(currentContext().getString(com.zennetec.lang.R.string.common_err_no_app_for_action));
    }

    /**
     * Offers a settings action that opens the wireless settings and dismisses the snackbar. It is
     * shown only when a context exists for the message text.
     */
    private void showNoNetworkSnackbar() {
        final CustomSnackbar ss = CustomSnackbar.makeFromResId(com.zennetec.lang.R.string.common_err_no_network, StatusLevel.WARNING, snackbarTheme.getValue())
                .setAction(com.zennetec.lang.R.string.common_settings, v -> {
                    openWirelessSettings();
                    v.dismiss();
                });
        if(currentContext() != null) showSnackbar(ss, currentContext().getString(com.zennetec.lang.R.string.common_err_no_network));
    }

    public void showErrorMessage(String message) {
        final CustomSnackbar snackbarSubject = SnackbarHelper.createErrorSnackbar(message, snackbarTheme.getValue());
        showSnackbar(snackbarSubject, message);
    }

    private void presentSnackbar(CustomSnackbar snackbarSubject) {
        snackbarPresenter.postSnackbar(snackbarSubject);
    }

    /**
     * Consumes the stored response, so a second call without a new response passes a null message.
     * The refresh runs even when nothing is stored.
     */
    public void refreshAlertResponse() {
        AlertResponse response = lastAlertResponse;
        String refreshMessage = null;
        if (response != null) {
            refreshMessage = response.getRefreshMessage();
            lastAlertResponse = null;
        }
        notifyRefresh(refreshMessage);
    }

    /**
     * Offline refreshes go to the UpdateListener and online ones to the UpdateCallback.
     */
    private void notifyRefresh(String refreshMessage) {
        if (offlineStatus.isOffline()){
            refreshController.onUpdate(refreshMessage);
        }else{
            refreshNotifier.handleUpdate(refreshMessage);
        }
    }

    /**
     * Falls back to the no-app error when there is no context or no activity can handle the
     * settings intent.
     */
    private void openWirelessSettings() {
        final Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (currentContext() != null && intent.resolveActivity(currentContext().getPackageManager()) != null) {
            currentContext().startActivity(intent);
        } else {
            showNoAppError();
        }
    }

    public void showErrorResource(int message) {
        final Context context = currentContext();
        if (context == null) {
            return;
        }
        showErrorMessage(context.getString(message));
    }

    private void showAppletUnavailable() {
        final Context second = currentContext();
        if ( second != null ) {
            showErrorMessage(second.getString(R.string.alerts_applet_unavailable_msg));
        }
    }

    private void showPolicyBlockedToast(){
        Context second = currentContext();
        if ( second != null ) {
            Toast.makeText(second, R.string.alerts_action_blocked_policy, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores pendingAction so resumeAcknowledgedAction can continue. Empty acknowledgement text
     * continues at once. Otherwise the acknowledgement sheet is shown and is expected to call
     * back.
     */
    private void showAcknowledgement(WriteBackAction action) {
        this.pendingAction = action;
        final Redirection redirection = action.getRedirection();
        if (redirection != null && redirection.getAcknowledgement() != null) {
            final Acknowledgement acknowledgement = redirection.getAcknowledgement();
            if (TextUtils.isEmpty(acknowledgement.getText())) {
                resumeAcknowledgedAction();
            } else {
                AcknowledgementBottomSheetDialogFragment.show(host.getFragmentManager(),
                        acknowledgement);
            }
        }
    }

    /**
     * For actions from the same ALP, the tracker's current screen name is used; the provider's
     * result is not null-checked here. Otherwise the name comes from the current screen's
     * metadata, or is empty when there is none.
     */
    private String resolveDocumentName(WriteBackAction writeBackAction) {
        final String documentName;

        if (isSamePreviousAlp(writeBackAction)) {
            documentName = documentViewProvider.get().getCurrentScreenName();
        } else {
            DocumentMetadata metadata = documentRepository.getDocumentMetadata(screenId);
            documentName = metadata != null ? metadata.getName() : "";
        }

        return documentName;
    }

    /**
     * Clears pendingAction before continuing. processWriteBack does not check acknowledgements, so
     * the same acknowledgement is not shown again.
     */
    public void resumeAcknowledgedAction() {
        WriteBackAction action = pendingAction;
        if (action == null) {
            return;
        }
        pendingAction = null;
        processWriteBack(action);
    }

    /**
     * Unpacks the response, with nulls when the response itself is null, and stores it for
     * refreshAlertResponse. It then refreshes through the online or offline updater. A live
     * ActionListener takes the whole result. Without one, the alerts are shown with their
     * redirections stripped, or the app navigates and then shows them.
     */
    public void handleAlertResponse(final AlertResponse alertResponse, boolean shouldBlockActionCompletion, boolean refreshParameterScreenAfterAction) {
        List<AlertModel> alertModels = null;
        boolean shouldDismissScreen = false;
        Redirection redirection = null;
        boolean isAlertsFromSubmit = false;
        String refreshMessage = null;
        Map<String, AlertResponse.AttachmentResponse> attachmentResponseMap = null;
        final DestinationScreen destinationScreen = buildDestinationScreen(alertResponse);

        if (alertResponse != null) {
            alertModels = alertResponse.getAlerts();
            shouldDismissScreen = alertResponse.isDismissScreen();
            redirection = alertResponse.getRedirection();
            attachmentResponseMap = alertResponse.getAttachments();
            isAlertsFromSubmit = alertResponse.shouldPersistAlerts();
            refreshMessage = alertResponse.getRefreshMessage();
        }

        lastAlertResponse = alertResponse;
        refreshAfterAction = refreshParameterScreenAfterAction;

        List<AlertModel> alerts = alertModels != null ? alertModels : Collections.emptyList();

        if (offlineStatus.isOffline()) {
            refreshController.onUpdate(refreshMessage);
        } else {
            refreshNotifier.handleUpdate(refreshMessage);
        }

        // A live listener receives the response, and so does any listener the repository holds for
        // parameter-screen redirects. This path returns without showing alerts or navigating here.
        if (actionListenerRef != null) {
            if (actionListenerRef.get() != null) {
                actionListenerRef.get().onResponseReceived(alerts, shouldDismissScreen, destinationScreen, redirection, attachmentResponseMap, isAlertsFromSubmit);
                notifyScreenListener(destinationScreen, alerts, shouldDismissScreen, redirection, attachmentResponseMap, isAlertsFromSubmit);
                return;
            }
        }

        if(shouldBlockActionCompletion){

            // Each alert that has a redirection is rebuilt with only its title, body and type, so
            // its snackbar cannot navigate anywhere. The list is edited in place.
            for (int i = 0; i < alerts.size() ; i++) {
                AlertModel alert = alerts.get(i);
                if(alert.getRedirection() != null){
                    alerts.set(i, new AlertModel(alert.getTitle(), alert.getBody(), alert.getType()));
                }
            }

            showAlertsIfAny(alerts, isAlertsFromSubmit);
        }else{
            navigateAfterAlerts(alerts, shouldDismissScreen, destinationScreen, redirection, isAlertsFromSubmit);
        }


    }

    /**
     * The current screen is dismissed first, by removing a fragment screen or popping the stack
     * for an activity host. The app then navigates to the destination, shows the alerts, and may
     * ask for a review.
     */
    private void navigateAfterAlerts(List<AlertModel> alertModels, boolean shouldDismissScreen, DestinationScreen destinationScreen, Redirection redirection, boolean isAlertsFromSubmit) {
        if (shouldDismissScreen) {
            if ( host instanceof FragmentHost) {
                notifyDynamicMenuTab();
            } else if (host instanceof ActivityHost) {
                ScreenStackManager navigator = getDynamicMenuNavigator();
                if (navigator != null) {
                    navigator.pop();
                }
            }
        }
        navigateToScreen(destinationScreen, redirection);
        showAlertsIfAny(alertModels, isAlertsFromSubmit);
        maybeRequestReview();
    }

    /**
     * The prompt needs a FragmentActivity host and the FeedbackManager's approval for the current
     * context.
     */
    private void maybeRequestReview() {
        if ((!(host.getActivity() instanceof FragmentActivity)) ||
                !reviewPrompter.shouldShowFeedbackPrompt(currentContext())) return;

        reviewPrompter.showFeedbackPrompt((FragmentActivity) host.getActivity());
    }

    /**
     * A prebuilt destination screen is pushed when a navigator exists. Otherwise a redirection
     * falls back to openDocument. Neither happens when both are missing.
     */
    private void navigateToScreen(DestinationScreen destinationScreen, Redirection redirection) {
        ScreenStackManager navigator = getDynamicMenuNavigator();
        if (destinationScreen != null
                && navigator != null) {
            navigator.push(destinationScreen);
        } else if (redirection != null) {
            openDocument(redirection, null);
        }

    }

    /**
     * Empty or null lists show nothing. The error style is used when at least one alert is an
     * error.
     */
    private void showAlertsIfAny(@Nullable List<AlertModel> list, boolean isAlertsFromSubmit) {
        if (list != null && !list.isEmpty()) {
            final boolean hasError = list.stream().anyMatch(alert -> alert.getType() == AlertModel.AlertType.error);
            showAlerts(hasError, list, isAlertsFromSubmit);
        }
    }

    /**
     * For example, 68869, which is 0x10D05, masks to 0x0D05, which is 3333. Codes that come back
     * with extra high bits set still match the cases in handleActivityResult.
     */
    public int extractRequestCode(int requestCode) {
        // Only the lower 16 bits carry the request code
        return requestCode & 0xFFFF;
    }

    /**
     * Any result other than RESULT_OK is ignored. Codes are matched after masking, and most
     * handled cases return true. REQUEST_CODE_OPEN_DOCUMENT breaks out of the switch instead, so
     * it opens the destination but the method returns false. The 2222 check afterwards compares
     * the unmasked code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        final int code = extractRequestCode(requestCode);
        switch(code) {
            case 3333:
                // A result with no redirection is reported and counted as handled, so callers do
                // not process it again.
                final Redirection paramsDestination = extractRedirection(data);
                if ( paramsDestination == null ) {
                    ErrorReporter.reportException(new IllegalArgumentException("Cannot navigate to destination without Redirection"),
                            "ActionManager.onActivityResult() has no Redirection");
                    return true;
                }
                final List<ParamValue<?>> paramValues = ParamsActivity.getResultParamValues(data);
                applyFieldPropertyOverrides(paramsDestination, paramValues);
                openDestination(paramsDestination, paramValues, null, null);
                return true;

            case 3334:
            case 3335:
                handleBundledIntent(data);
                return true;

            case REQUEST_CODE_SSO_LOGIN:
                resumePendingAction();
                return true;
            case REQUEST_CODE_OPEN_DOCUMENT:
                Redirection redirection = (Redirection) Parcels.unwrap(data.getParcelableExtra("action_model"));
                ParameterData parameterData = (ParameterData) Parcels.unwrap(data.getParcelableExtra("DOCUMENT_PARAMETER_DATA"));
                openRedirectionWithData(redirection, parameterData);
                break;
            default:
                break;
        }

        if (requestCode == 2222) {
            handleBundledIntent(data);
            return true;
        }

        return false;
    }


    /**
     * Replays a bundled write-back result through the same dismiss, navigate and alert sequence
     * used for live responses.
     */
    private void handleBundledIntent(Intent data) {
        navigateAfterAlerts(
                WriteBackResultBuilder.getAlerts(data),
                WriteBackResultBuilder.getDismissScreen(data),
                WriteBackResultBuilder.getDestinationScreen(data),
                WriteBackResultBuilder.getRedirection(data),
                WriteBackResultBuilder.getAlertsRequireDismissal(data));
    }

    /**
     * Prefers the redirection written by WriteBackResultBuilder and falls back to ParamsActivity's
     * result key object. Returns null when neither is present.
     */
    public Redirection extractRedirection(Intent data) {
        Redirection redirection = WriteBackResultBuilder.getRedirection(data);
        if (redirection == null && ParamsActivity.hasResultKeyObject(data)) {
            redirection = (Redirection) ParamsActivity.getResultKeyObject(data);
        }
        return redirection;
    }

    /**
     * A document waiting on location permission is retried. A form submit runs its callback with
     * granted set to true.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_LOCATION_OPEN_DOC:
                retryPendingLocationAction();
                break;
            case PERMISSION_REQUEST_LOCATION_SUBMIT_FORM:
                if (permissionCallback != null) {
                    permissionCallback.onResult(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A denied permission still retries a waiting document open, which then opens without
     * location. A form submit receives false, and the callback decides whether to submit anyway.
     */
    public void handlePermissionDenied(int i) {
        switch (i) {
            case PERMISSION_REQUEST_LOCATION_OPEN_DOC:
                retryPendingLocationAction();
                break;
            case PERMISSION_REQUEST_LOCATION_SUBMIT_FORM:
                if (permissionCallback != null) {
                    permissionCallback.onResult(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without a context the permission counts as missing, so the request path is taken.
     */
    private boolean hasLocationPermission() {
        if ( currentContext() != null ) {
            return AppStarter.hasLocationPermission(currentContext());
        } else {
            return false;
        }
    }

    /**
     * Opens the saved document once, if one is waiting, and always clears both fields so a later
     * outcome cannot open it again.
     */
    private void retryPendingLocationAction() {
        if (pendingRedirection != null && pendingMetadata != null) {
            openParameterDocument(pendingRedirection, pendingMetadata, null);
        }
        pendingRedirection = null;
        pendingMetadata = null;
    }

    /**
     * Returns true when at least one alert has type error. A null response, null alerts and an
     * empty alert list all give false.
     */
    private boolean hasErrorAlerts(@Nullable final AlertResponse response) {
        if (response == null || response.getAlerts() == null || response.getAlerts().isEmpty()) {
            return false;
        }

        for (final AlertModel alert : response.getAlerts()) {
            if (alert.getType() == AlertModel.AlertType.error) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a destination only when the response carries a full document that has known metadata.
     * The document is processed into the repository before the destination is created, so the
     * pushed screen can find it.
     */
    @Nullable
    private DestinationScreen buildDestinationScreen(@Nullable final AlertResponse response) {
        if (response == null) {
            return null;
        }

        DestinationDocumentModel model = response.getDestinationDocumentModel();
        if (model == null || model.getFullDocumentNetworkModel() == null) {
            return null;
        }

        final DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(model.getFullDocumentNetworkModel().getId());
        if (documentMetadata == null) {
            return null;
        }

        documentRepository.processDocument(model.getFullDocumentNetworkModel(), paramValues, null, model.getRequestContext(), true);
        return DestinationFactory.createDocumentDestination(documentMetadata, model, screenId);
    }

    /**
     * While offline, a null model or one not available offline dismisses the offline snackbar and
     * stops. Redirections, templates and chat launchers are handled here. Every other type goes to
     * dispatchActionModel, and an MAM policy block from any of them becomes a toast.
     */
    @SuppressLint("CheckResult")
    void performAction(ActionModel model, final String actionName, final String previousDocumentId, final String previousAlpId, final Action onComplete, String masterId, final List<? extends ParamValue<?>> params, ParameterData data, final boolean isFavoriteFormScreen, String componentId, String offlineDataSourceDocumentCacheKey, boolean shouldBlockActionCompletion) {
        try {

            if (offlineStatus.isOffline()) {
                if (model == null || !model.isAvailableOffline()) {
                    offlineErrorHandler.dismissSnackBar();
                    return;
                }
            }
            if (model != null) {
                switch (model.getType()) {
                    case REDIRECTION: {
                        final RedirectionActionModel redirectionActionModel = (RedirectionActionModel) model;
                        Redirection redirection = redirectionActionModel.getRedirection();
                        LocationTracking locationTracking = redirectionActionModel.getLocationTracking();
                        ParameterData pd = data;
                        // Parameter data taken from the model rather than the caller is marked not
                        // ready, so processWriteBack sends the user through the parameter screen
                        // before submitting.
                        if (data == null) {
                            pd = redirectionActionModel.getParameterData();

                            if (pd != null) {
                                pd.setReadyForWriteback(false);
                            }
                        }
                        boolean shouldRetainParameterScreenData = redirectionActionModel.shouldRetainParentParameterScreen();
                        performRedirection(redirection, previousDocumentId, previousAlpId, masterId, onComplete,
                                params, pd, isFavoriteFormScreen, redirectionActionModel.getParameterDocumentProperties(), actionName, locationTracking,
                                offlineDataSourceDocumentCacheKey, shouldRetainParameterScreenData, model.shouldRefreshParameterScreenAfterAction(),
                                shouldBlockActionCompletion, false);
                        break;
                    }
                    // Empty template actions and those with no buildable bundle do not navigate.
                    // The rest push a form screen whose master document is componentId.
                    case TEMPLATE: {
                        if (!model.isEmpty()) {
                            Bundle bundle = buildTemplateBundle((TemplateActionModel) model, componentId, offlineDataSourceDocumentCacheKey);
                            if (bundle == null) {
                                break;
                            }

                            DestinationScreen screen = DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.FORM_SCREEN, bundle);
                            navigateTo(screen);
                        }
                        break;
                    }
                    // Chat is unavailable while impersonating, and a dialog explains this when a
                    // context exists. A client input form with no context, action id or params
                    // stops with a log entry, as does a missing start-session request.
                    case CHAT_LAUNCHER: {
                        ImpersonationViewModel impersonationChecker = this.impersonationChecker;
                        if ( impersonationChecker != null && impersonationChecker.isImpersonating() ) {
                            Context context = currentContext();
                            if ( context == null ) {
                                break;
                            }
                            ImpersonationFeatureUnavailableDialogFragment.newInstance(context, actionName)
                                    .show(host.getFragmentManager(), "ImpersonatingTag");
                            return;
                        }

                        // Starts as already complete, so when there is no RestClient the chat
                        // still launches without creating a session.
                        Completable generatingSession = Completable.complete();
                        final ChatActionModel chatActionModel = (ChatActionModel) model;
                        ChatActionModel.ClientInputForm clientInputForm = chatActionModel.getClientInputForm();

                        if (clientInputForm == null) {
                            Timber.e("Client input form missing");
                            return;
                        }
                        String id = clientInputForm.getActionId();
                        JsonElement ctx = clientInputForm.getContext();
                        List<JsonElement> qp = clientInputForm.getParams();

                        SubmittedForm submittedForm = buildSubmittedForm(id, qp);
                        if (ctx == null || id == null || qp == null) {
                            Timber.e("Client input form missing values. Context: %s, ActionId: %s, Params: %s", ctx, id, qp);
                            return;
                        }


                        StartSessionRequest startSessionRequest = chatLauncher.createSessionRequest(chatActionModel);

                        if (startSessionRequest == null) {
                            Timber.e("Start Session Request information missing");
                            return;
                        }

                        Map headers = chatLauncher.buildContextParams(ctx);
                        RestClient client = sessionManager.getSyncService();
                        if (client != null) {
                            generatingSession = client.createChatSession(id, ctx, submittedForm, startSessionRequest, headers).flatMapCompletable(jsonElement ->
                                    Completable.fromAction(() ->
                                            sessionManager.onChatSessionCreated(jsonElement)
                                    )
                            );

                            // Push registration is kept in subscriptions, which onStop clears.
                            // Errors are only logged.
                            subscriptions.add(client.registerPushNotifications(resources.getString(R.string.push_app_name))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {}, Timber::e));
                        }

                        generatingSession
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(disposable ->
                                        showProgress()
                                )
                                .doAfterTerminate(this::hideProgress)
                                .subscribe(() -> {
                                    Context context = currentContext();
                                    if (context != null) {
                                        // A null UI location counts as a push notification source,
                                        // "PROMINENT_ACTION" as the prominent button, and anything
                                        // else as a tap.
                                        String triggerSource =
                                                chatActionModel.getUILocation() == null ?
                                                        AppseeAnalyticsTracker.TriggerSource.PUSH_NOTIFICATION.getValue() :
                                                        chatActionModel.getUILocation().equals("PROMINENT_ACTION") ?
                                                                AppseeAnalyticsTracker.TriggerSource.PROMINENT_ACTION_BUTTON.getValue() :
                                                                AppseeAnalyticsTracker.TriggerSource.TAP.getValue();
                                        chatLauncher.launch(context, chatActionModel, triggerSource);
                                    }
                                    }, Timber::e);
                        return;
                    }
                    default:
                        dispatchActionModel(model, actionName);
                }
            }
        } catch (IntentFactory.MAMBlockedException e) {
            showPolicyBlockedToast();
        }
    }

    /**
     * Convenience form that runs an action with only destination params. It treats the action as a
     * favorite form screen and passes no callback, cache key or blocking.
     */
    public void performModelAction(ActionModel model, List<? extends ParamValue<?>> destinationDocParams) {
        performAction(model, null, null, null, null, null, destinationDocParams, null, true, null, null, false);
    }

    /**
     * Links open through openUrl, and emails through MailSender, when a context exists. Other
     * types need an intent from IntentFactory, and a null intent shows a routing error. Phone
     * actions show number options instead of launching, as long as a fragment manager exists.
     */
    private void dispatchActionModel(ActionModel model, String actionName) throws IntentFactory.MAMBlockedException {
        final Context context = currentContext();
        if (model.getType() == ActionType.LINK) {
            UrlModel url = ((LinkActionModel)model).getLink().getUrl();
            openUrl(url, actionName, model);
        } else if (model.getType() == ActionType.EMAIL) {
            EmailActionModel emailActionModel = (EmailActionModel) model;
            if ( context == null ) {
                return;
            }
            Email email = emailActionModel.getEmail();
            emailSender.sendEmail(
                    context,
                    email.getTo(),
                    email.getSubject(),
                    email.getLabel(),
                    email.getBody(),
                    com.zennetec.lang.R.string.common_err_no_app_for_action,
                    com.zennetec.lang.R.string.common_chooser_title_universal);
        } else {
            final Intent intent = intentFactory.createActionIntent(model, offlineStatus.isOffline());
            if (intent == null) {
                showErrorResource(R.string.deep_link_internal_link_routing_error_loading_action);
                return;
            }
            if(ActionType.PHONE == model.getType() && host != null) {
                FragmentManager fragmentManager = host.getFragmentManager();
                if(fragmentManager != null) {
                    PhoneActionModel phoneActionModel = (PhoneActionModel)model;
                    PhoneNumberOptionsFragment.newInstance(phoneActionModel.getPhone(), themeColors.getThemeColor()).show(fragmentManager, PhoneNumberOptionsFragment.TAG);
                    return;
                }
            }
            if(context != null) intentFactory.launchIntent(context, intent);
        }
    }

    /**
     * Does nothing without a navigator. After pushing, list and calendar screens are tracked as
     * applet opens using the document id from their arguments.
     */
    public void navigateTo(DestinationScreen screen) {
        ScreenStackManager navigator = getDynamicMenuNavigator();
        if (navigator == null) return;
        navigator.push(screen);

        if (screen instanceof DestinationScreen.StaticDestinationScreen) {
            DestinationScreen.StaticDestinationScreen staticDestinationScreen = (DestinationScreen.StaticDestinationScreen) screen;
            if (staticDestinationScreen.getScreenType() == DestinationScreen.StaticDestinationScreen.ScreenType.LIST
                    || staticDestinationScreen.getScreenType() == DestinationScreen.StaticDestinationScreen.ScreenType.CALENDAR
                    || staticDestinationScreen.getScreenType() == DestinationScreen.StaticDestinationScreen.ScreenType.CALENDAR2) {
                String docId = DocumentFragment.getDocumentIdFromArguments(staticDestinationScreen.getArguments());
                DocumentMetadata metadata = documentRepository.getDocumentMetadata(docId);
                final AppseeAnalyticsTracker documentView = getDocumentView();
                if ( documentView != null ) {
                    Map params = new HashMap<>();
                    params.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), offlineStatus.isOffline());
                    documentView.trackOpenApplet(metadata, params);
                }
            }
        }
    }

    protected AppseeAnalyticsTracker getDocumentView() {
        return documentViewProvider.get();
    }

    /**
     * Starts a redirection using only its title and the previous ids. There are no params,
     * callback, cache key or extra flags.
     */
    public void startWriteBack(Redirection redirection, final String previousDocumentId, String previousAlpId) {
        String title = null;
        if (redirection != null) {
            title = redirection.getTitle();
        }
        performRedirection(redirection, previousDocumentId, previousAlpId, null, null,
            null, null, false, null, title, null, null, false,
            false,false, false);
    }

    /**
     * Submits values for an offline action request code with the progress dialog shown. Error
     * alerts and failures go through deliverAlerts. Successes are passed on, and navigation
     * follows, only when a live ActionListener exists.
     */
    public void submitParameterValues(int actionRequestCode, List<ParamValue<?>> params, ParameterData parameterData) {
        showProgress();
        documentRepository.submitOfflineAction(actionRequestCode, params, parameterData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    if (hasErrorAlerts(response)) {
                        deliverAlerts(response.getAlerts(), false, false);
                        return;
                    }
                    WeakReference<ActionListener> reference = actionListenerRef;
                    if (reference != null && reference.get() != null) {
                        actionListenerRef.get().onResponseReceived(response.getAlerts(), false, null, null, null, false);
                        navigateAfterAlerts(response.getAlerts(), false, null, null, false);
                    }
                }, throwable -> {
                    hideProgress();
                    if (currentContext() != null) {
                        String message = currentContext().getString(R.string.parameter_screen_err_making_action);
                        deliverAlerts(Collections.singletonList(new AlertModel(null, message, AlertModel.AlertType.error)),
                                false, false);
                    }
                });
    }

    /**
     * Validates credentials on the io scheduler and hands the response to
     * handleCredentialsResponse on the main thread. Errors show the generic action error and hide
     * progress. When the RestClient is unavailable, the call only logs.
     */
    @SuppressLint("CheckResult")
    public void validateCredentials(String credentials) {
        RestClient client = sessionManager.getSyncService();
        if (client != null) {
            client.validateCredentials(credentials)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> handleCredentialsResponse(response), throwable -> {
                        showActionError(throwable);
                        hideProgress();
                        RxErrorLogger.log(throwable);
                    });
            return;
        }
        Timber.d("Rest client is lost");
    }

    public void showProgress() {
        progressController.show();
    }

    public UploadDialogController getProgressController() {
        return progressController;
    }

}
