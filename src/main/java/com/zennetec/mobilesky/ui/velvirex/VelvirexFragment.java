/*
 * Hosts a WebView that loads a URL taken from the fragment arguments and wires it to the
 * JavaScript bridge, the web and chrome clients and the plugin callbacks this class implements.
 * The arguments that createInstance builds decide the header, the up button, favorites and the
 * context record. onCreateView inflates the binding, and onViewCreated configures the WebView and
 * loads the page unless saved state restores it. Page callbacks such as pageLoadingStarted,
 * pageLoadingFinished, onSetNavigationButtons, onSetBottomButtons and the title setters update the
 * toolbar, menu, spinner and bottom bar, while publishBackState keeps the canGoBack and
 * interceptBack LiveData in step for hosts. A session timer runs from onResume to onPause and
 * polls the page's login state. Re-authentication, uploads, downloads and link routing run as Rx
 * chains held in compositeDisposable, which onDestroy disposes.
 */
package com.zennetec.mobilesky.ui.velvirex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerController;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionDelegate;

import app.support.MailSender;
import app.support.CollectionPolicy;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.velvirex.AttachmentVelvirexPlugin;
import com.zennetec.velvirex.VelvirexBridge;
import com.zennetec.velvirex.VelvirexButton;
import com.zennetec.velvirex.VelvirexButtonIcons;
import com.zennetec.velvirex.VelvirexButtonView;
import com.zennetec.velvirex.VelvirexHomeButtonGenerator;
import com.zennetec.velvirex.VelvirexServiceWorkerClient;
import com.zennetec.velvirex.VelvirexWebViewClient;
import com.zennetec.velvirex.CameraVelvirexPlugin;
import com.zennetec.velvirex.FlowControlVelvirexPlugin;
import com.zennetec.velvirex.MessageVelvirexPlugin;
import com.zennetec.velvirex.ModalVelvirexPlugin;
import com.zennetec.velvirex.NavigationVelvirexPlugin;
import com.zennetec.velvirex.NowAppVelvirexPlugin;
import com.zennetec.velvirex.R;
import com.zennetec.velvirex.ViewLayoutVelvirexPlugin;
import com.zennetec.velvirex.reAuth.ReAuthVelvirexCallback;
import com.zennetec.velvirex.reAuth.ReAuthCookieRemover;
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.deeplink.DeepLinkParams;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.prelogin.PreLoginFragment;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.ModalWebViewActivity;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.DocumentTemplateForm;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.search.GlobalSearchLauncher;
import com.zennetec.mobilesky.ui.utils.LocationPermissions;
import com.zennetec.mobilesky.ui.utils.ToolbarUtils;
import com.zennetec.mobilesky.ui.utils.ViewUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.mobilesky.utils.Timer2;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.TimingTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.UploadSource;
import com.zennetec.sdk.utils.UploadFileState;
import com.zennetec.sdk.utils.UrlHelper;
import com.zennetec.storage.FileStore;

import talronor.PerformanceTraceReporter;

import app.deeplink.DeepLinkParamsParser;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;

import app.attachment.FavoriteMenuController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;


import app.velvirex.EmptyMarker;
import app.velvirex.UploadCallbacks;
import app.velvirex.ToolbarButtonColors;
import app.velvirex.UploadUrlListener;
import app.velvirex.VelvirexAnalyticsTracker;

import app.resources2.OfflineModeManager;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.resources2.AlertDialogFactory;

import app.snackbar2.StatusLevel;

import bindings.CabrilloBinding;

import app.model.ThemeColors;

import app.attachments2.UrlModelFactory;
import app.attachments2.AttachmentUploader;

import app.theme2.ThemeRepository;

import app.download.DownloadCallback;

import app.analytics.PerformanceTrace2;
import app.analytics.ScreenLoadTrace;
import app.analytics.EventFactory;

import app.ui.webview.WebViewStateRestorer;

import screens.ScreenTypeProvider;

import app.toolbar.MenuProvider2;
import app.toolbar.PinChecker;

import app.locale.LocaleStringFormatter;

import app.resources.PluralIds;

import app.ui.util.DialogUtils;
import app.ui.util.InternalFileChecker;

import app.data.ContextRecordSerializer;

import chat.link.LinkBehavior;

import functions.FunctionTypeResolver;
import functions.FunctionType;

import velvirex.VelvirexEventDispatcher;

import logging.Logger;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import logging.RxErrorLogger;

import javax.inject.Inject;
import javax.inject.Provider;
import navigation.BackPressHandler;

import spinner.SpinnerController;
import spinner.SpinnerEvent;

import title.TitleResult;
import title.TitleSource;

import cartbadge.CartBadge;

import menubadge.BadgeDrawer;

import webview.WebViewClientDelegates;

import telemetry.Telemetry;

/**
 * Fragment that has a webview to load the velvirex screen.
 */
public class VelvirexFragment extends AttachmentFragment<VelvirexViewModel>
        implements ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback,
        AttachmentVelvirexPlugin.AttachmentVelvirexCallback, VelvirexWebViewClient.WebviewViewController,
        ModalVelvirexPlugin.ModalVelvirexCallback, NavigationVelvirexPlugin.NavigationVelvirexCallback,
        MessageVelvirexPlugin.MessageVelvirexCallback, FlowControlVelvirexPlugin.FlowControlVelvirexCallback,
        VelvirexWebViewClient.InvalidAuthHandler, VelvirexWebViewClient.BackButtonVisibilityHandler,
        CameraVelvirexPlugin.CameraVelvirexCallback, NowAppVelvirexPlugin.NowAppVelvirexPluginCallback, PinChecker,
        DownloadListener, VelvirexWebChromeClient.Callbacks, EditFavoriteTitleDialogFragment.FavoriteTitleListener, EmptyMarker, ScreenTypeProvider,
        UploadCallbacks, ViewTreeObserver.OnScrollChangedListener, ReAuthVelvirexCallback, MenuProvider,
        NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider, BackPressHandler {
    /**
     * Used in onAttach to build viewModel, either in this fragment's store or in the parent
     * fragment's store.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    VelvirexBridge velvirexBridge;
    @Inject
    VelvirexWebViewClient velvirexWebViewClient;
    private CabrilloBinding binding;
    /**
     * Captured in onAttach before onCreate switches the window to ADJUST_RESIZE. onDetach restores
     * it, and so does a camera focus in setSoftInputModeForFocus.
     */
    private int originalSoftInputMode;
    private VelvirexViewModel viewModel;
    /**
     * Stored by onGeolocationPrompt together with geolocationOrigin and answered in
     * onRequestPermissionsResult under request code 999. It stays null until a prompt arrives.
     */
    private GeolocationPermissions.Callback geolocationCallback;
    private String geolocationOrigin;
    private FavoriteMenuController favoriteMenuController;
    /**
     * Makes authInvalidCallback start at most one reAuthenticate chain at a time. Both
     * onReAuthSucceeded and onReAuthFailed clear it, so a later invalid-auth event can try again.
     */
    private boolean isReAuthenticating = false;
    private View.OnAttachStateChangeListener attachStateChangeListener;
    /**
     * Kept so that showExternalContentDialog returns early while an earlier copy is still showing.
     */
    private AlertDialog externalContentDialog;
    /**
     * Set in onViewCreated. readFileUri reads through it, so file reads must not start before the
     * view exists.
     */
    private ContentResolver contentResolver;
    @Inject
    VelvirexButtonIcons velvirexButtonIcons;
    /**
     * Null whenever no countdown is running. startSessionTimer sets it and cancelSessionTimer
     * clears it.
     */
    private CountDownTimer sessionCheckTimer;
    @Inject
    VelvirexHomeButtonGenerator homeButtonGenerator;
    @Inject
    RestClient sessionManager;
    @Inject
    FlowEndedListener flowEndedListener;
    @Inject
    VelvirexEventDispatcher eventDispatcher;
    @Inject
    DeepLinkHandler deepLinkHandler;
    @Inject
    File downloadDirectory;
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    @Inject
    Provider<ThemeColors> themeColorsProvider;
    @Inject
    LiveData<ThemeColors> themeColorsLiveData;
    @Inject
    PermissionDelegate permissionDelegate;
    @Inject
    PerformanceTraceReporter performanceTracker;
    @Inject
    DeepLinkResolver deepLinkResolver;
    @Inject
    TimingTracker timingTracker;
    @Inject
    FileStore fileStore;
    @Inject
    Telemetry telemetry;
    @Inject
    DeepLinkRouter deepLinkRouter;
    /**
     * Latched to the first page id that isFavoritePageFinish sees. Every later page id is compared
     * against it.
     */
    private String favoritePageId;
    private DocumentTemplateForm templateForm;
    /**
     * Rebuilt by the theme observer in observeCartBadge. createOptionsMenu uses it only for
     * buttons with a badge count, so those need a theme value to have been delivered first.
     */
    private CartBadge cartBadge;
    @Inject
    ApiVersion apiVersion;
    @Inject
    protected OfflineModeManager offlineModeManager;
    @Inject
    MailSender mailSender;
    @Inject
    WebViewClientDelegates webViewClientDelegates;
    @Inject
    DocumentRepository documentRepository;
    @Inject
    ContextRecordSerializer contextRecordSerializer;
    @Inject
    VelvirexAnalyticsTracker velvirexAnalyticsTracker;
    @Inject
    WebViewStateRestorer webViewStateRestorer;
    @Inject
    SpinnerController spinnerController;
    @Inject
    Provider<ServerPropertiesPreferences> serverPropertiesProvider;
    @Inject
    UrlModelFactory urlModelFactory;
    @Inject
    AttachmentUploader attachmentUploader;
    @Inject
    FunctionTypeResolver functionTypeResolver;
    @Inject
    VelvirexServiceWorkerClient serviceWorkerClient;
    @Inject
    ReAuthCookieRemover reAuthCookieRemover;
    @Inject
    ToolbarButtonColors toolbarButtonColors;
    @Inject
    ThemeRepository themeRepository;
    @Inject
    Gson gson;
    @Inject
    UrlHelper urlHelper;
    @Inject
    DeepLinkParamsParser deepLinkParamsParser;
    @Inject
    GlobalSearchLauncher globalSearchLauncher;
    @Inject
    DeviceCapabilities deviceCapabilities;
    @Inject
    CollectionPolicy collectionPolicy;
    @Inject
    LiveData<Boolean> dialogThemeFlag;
    private VelvirexWebChromeClient chromeClient;
    /**
     * Disposed in onDestroy rather than onDestroyView, so subscriptions added here outlive a
     * recreated view. That is why the callbacks check binding before touching views.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Replaced in full by onSetNavigationButtons. createOptionsMenu assigns the menu ids, and
     * findButtonByMenuItem maps a clicked item back to its button through those ids.
     */
    private final List<VelvirexButton> navigationButtons = new ArrayList<>();
    private boolean isFavoritePage = false;
    /**
     * Only stopSessionChecks sets this to false, and no code sets it back. After that,
     * startSessionTimer never creates a timer for this instance.
     */
    private boolean sessionChecksEnabled = true;
    // Set when the session checker reloads the page; history is cleared once that load finishes.
    boolean reloadedBySessionCheck = false;
    /**
     * Set to true by addFile and to false by onFileChooser. shouldCopyLocally returns it to choose
     * the upload path in uploadIntent.
     */
    private boolean attachmentFlowActive = false;
    /**
     * Set by the first pageLoadingFinished and never reset. Redirects before the first finished
     * load are routed as redirects in handleUrlOutsideCurrentWebView and
     * shouldLoadUrlIntoCurrentWebView.
     */
    private boolean pageLoaded = false;
    /**
     * When this is null or empty, renderBottomButtons hides the bottom container.
     */
    private List<VelvirexButton> bottomButtons = null;


    /**
     * Long.MIN_VALUE marks that no bottom-button call with an id has been applied since the last
     * page load started. pageLoadingStarted resets it.
     */
    private long lastBottomButtonsCallId = Long.MIN_VALUE;
    /**
     * Elapsed-realtime stamp of the last applied bottom-button update. shouldApplyBottomButtons
     * compares it against a 750 ms window.
     */
    private long lastBottomButtonsAppliedAt = 0;

    /**
     * Interface to be implemented by hosting activities to notify when a Velvirex Flow has ended.
     */
    public interface FlowEndedListener {
        /**
         * success and the bundle string are passed on unchanged from handleFlowEnded together with
         * the fragment itself.
         */
        void onFlowEnded(VelvirexFragment velvirexFragment, String bundle, boolean success);
    }

    /**
     * Interface to be implemented by hosting activities to control the host's UI.
     */
    public interface VelvirexHost {

        /**
         * Hooks to customize the Activity support action bar.
         */
        ActionBar supportActionBar();

        /*
         * Finish the hosting activity
         */
        void finishHost();
    }

    /**
     * Outcome of a boolean Velvirex call made through evaluateJavascript. OTHER_ERROR is never
     * produced here. A thrown exception is reported to the listener as null instead.
     */
    enum BooleanCheckResult {
        TRUE, FALSE, WEBVIEW_NOT_READY, METHOD_NOT_FOUND, JS_ERROR, OTHER_ERROR
    }

    /**
     * Asks the page's isLoggedIn Velvirex method for the session state. SessionCheckTimer calls it
     * on every tick.
     */
    final void checkLoginStatus(Consumer<BooleanCheckResult> listener) {
        // The page must define this method for the check to succeed. If it is missing, the result
        // is METHOD_NOT_FOUND and the timer stops checking.
        final String isLoggedInMethod = "isLoggedIn";
        callVelvirexBooleanMethod(isLoggedInMethod, null, listener);
    }

    @Override
    protected void uploadIntent(Intent data, Boolean multiple, UploadSource source) {
        // In the attachment flow started by addFile, the superclass copies the intent data.
        // Otherwise handleFileIntent reads the files here and validates them before uploading.
        if (shouldCopyLocally()) {
            super.uploadIntentData(data, multiple, source);
        } else {
            handleFileIntent(data, multiple, source);
        }
    }

    private void uploadSelectedFile(String tempFilePath, UploadSource source) {
        // requestCode, resultCode, resultData and fileValidator are inherited fields. The target
        // field name is resolved from the request code and the URI in the last result.
        String targetField = viewModel.session.resolveFileName(requestCode, resultData.getData());
        final kotlin.Pair<Integer, String> inputValidation = fileValidator.validateResult(
                resultCode,
                requestCode,
                targetField,
                resultData.getData(),
                tempFilePath,
                getContext()
        );
        // A first value of -2 aborts the upload. The message goes to the bridge as a cancelled
        // result, and then the upload flow is closed with the same message.
        if (inputValidation.getFirst() == -2) {
            onUploadError(inputValidation.getSecond());
            handleUploadErrorAndClose(inputValidation.getSecond());
            return;
        }

        // The destination comes from getDestinationUrl, which uses the URL and title recorded by
        // addFile.
        viewModel.startUpload(
                tempFilePath,
                targetField,
                getDestinationUrl(tempFilePath),
                allowsDuplicateUploads(),
                source
        );
    }

    private void uploadFileList(List<UploadFileState> files, UploadSource source) {
        // Every file is validated before any upload starts, and the first failure aborts the whole
        // batch. For example, with three files where the second fails, the error is reported and
        // uploadFiles is never called, so the first file is not uploaded either.
        for (final UploadFileState fileState : files) {
            final kotlin.Pair<Integer, String> inputValidation = fileValidator.validateResult(
                    resultCode,
                    requestCode,
                    fileState.getContentType(),
                    fileState.getUri(),
                    fileState.getFileName(),
                    getContext()
            );
            // Any first value other than -1 counts as a failure here.
            if (inputValidation.getFirst() != -1) {
                onUploadError(inputValidation.getSecond());
                handleUploadErrorAndClose(inputValidation.getSecond());
                return;
            }
        }
        uploadFiles(files);
    }

    private void hideKeyboard() {
        // Hides the keyboard through the root view's window token. It needs an attached activity
        // and a live binding.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    private void updateToolbar() {
        // The hide-header argument wins. Otherwise the header shows only when the fragment is not
        // embedded.
        if (hasNativeHeaderHidden()) {
            binding.setHeaderVisible(false);
        } else {
            binding.setHeaderVisible(!isEmbedded());
        }

        if (!isEmbedded()) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();

            // Each call makes this fragment's toolbar the activity's support action bar, so the
            // fragment shown last owns the action bar.
            activity.setSupportActionBar(binding.header.toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                boolean shouldDisplayUpAsEnabled = shouldDisplayUpEnabled();
                actionBar.setDisplayHomeAsUpEnabled(shouldDisplayUpAsEnabled);
                // The back-button description is built from a localized pattern filled with the
                // title argument, or an empty string when there is none, and then trimmed.
                actionBar.setHomeActionContentDescription(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                        com.zennetec.lang.R.string.common_accessibility_parameter_back_button, Objects.requireNonNullElse(getTitleArg(), "")).trim());
                if (shouldDisplayUpAsEnabled) {
                    int backButtonRes = getUpIconResource();
                    // The up icon comes from the extra_up_icon argument, falling back to the
                    // default back icon, and is tinted with the header text color.
                    final Drawable drawable = getTintedDrawable(backButtonRes);
                    binding.header.toolbar.setNavigationIcon(drawable);
                } else {
                    // Without an up button the title view is hidden as well.
                    ViewUtils.hide(binding.header.title);
                }
            }

            final String title = getTitleArg();
            if (title != null) {
                // The title argument goes through the view model as an Argument source. Only a
                // Resolved result changes the header text and color.
                final TitleResult titleResult = viewModel.resolveItem(
                        new TitleSource.Argument(title),
                        isEmbedded()
                );
                if (titleResult instanceof TitleResult.Resolved) {
                    final String newTitle = ((TitleResult.Resolved) titleResult).getTitle();
                    if (newTitle != binding.header.title.getText()) {
                        binding.header.title.setTextColor(themeColorsProvider.get().getScreenHeaderTextColor());
                        binding.header.title.setText(newTitle);
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebView webView = getWebView();

        // Prelogin flags are set on the deep-link handler, bridge and web client before the
        // clients are initialized and attached below.
        enablePreloginMode();

        velvirexWebViewClient.initialize(webView, webViewClientDelegates);
        // The environment URL is the signed-in instance URL from the session manager.
        velvirexWebViewClient.setEnvironmentUrl(sessionManager.getInstanceUrl());
        webView.setWebViewClient(velvirexWebViewClient);
        chromeClient = new VelvirexWebChromeClient(requireActivity(), this, permissionDelegate, themeColorsProvider);
        webView.setWebChromeClient(chromeClient);
        // ServiceWorkerController is a process-wide singleton, so the fragment that last ran
        // setupWebView supplies the service worker client.
        ServiceWorkerController.getInstance().setServiceWorkerClient(serviceWorkerClient);
        webView.setDownloadListener(this);
        webView.setBackgroundColor(themeColorsProvider.get().getDialogBackgroundColor());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // Media in the page can start playing without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        AppseeAnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();
        if (analyticsTracker != null) {
            analyticsTracker.attachWebView(webView);
        } else {
            Logger.info("Couldn't get a valid reference to AppseeAnalyticsTracker");
        }

        // The bridge is initialized after the clients and settings are in place. It shares the
        // analytics tracker that onCreate has already linked to it.
        velvirexBridge.initialize(webView, velvirexAnalyticsTracker);
        // Returning true consumes the long click, so the WebView's default long-press handling is
        // suppressed whenever the view model reports it is ready.
        webView.setOnLongClickListener((v) -> viewModel.isReady());
    }

    private boolean isEmbedded() {
        // Defaults to false when the argument is absent, which applies to the newInstance
        // factories.
        return getSafeArguments().getBoolean("extra_is_embedded", false);
    }

    /**
     * Checks if fragment is currently visible.
     * returns true if fragment is visible and active
     */
    private boolean isFragmentVisible() {
        return this.isVisible();
    }

    private boolean isLaunchedFromUrlTemplate() {
        return getSafeArguments().getBoolean("extra_is_launched_from_url_template", false);
    }

    private Boolean isPreLogin() {
        // True only for PreLoginFragment instances. It switches the toolbar, link routing, spinner
        // and session-timer behavior throughout this class.
        return this instanceof PreLoginFragment;
    }

    private void loadUrl(String url) {
        loadWebUrl(new UrlModel(url));
    }

    final void loadWebUrl(final UrlModel url) {
        // Loading goes through UploadUrlListener.onUploadUrl. If the WebView does not implement
        // that interface, the call does nothing.
        if (getWebView() instanceof UploadUrlListener) {
            UploadUrlListener listener = (UploadUrlListener) getWebView();
            listener.onUploadUrl(url);
        }
    }

    private void showLoadingSpinner() {
        // While pull-to-refresh shows its own indicator, the progress bar is left untouched.
        if (binding.swipeRefresh.isRefreshing()) {
            return;
        }
        // The accessibility announcement fires only when the bar goes from GONE to visible, so
        // repeated calls while it is already showing stay silent.
        if (binding.progressBar.getVisibility() == View.GONE) {
            String announcement = getString(com.zennetec.mobilesky.R.string.velvirex_spinner_accessibility);
            binding.progressBar.announceForAccessibility(announcement);
        }
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenType() {
        return AppseeAnalyticsTracker.ScreenType.BROWSER.getValue();
    }

    public static VelvirexFragment newInstance(final UrlModel url, final String title) {
        // Shows the up button with no document, favorites, context record or template form.
        return createInstance(url, title, null, false, true, false, false, false, null, null, null);
    }

    private void addFavoriteMenuItem(Menu menu) {
        if (getContext() != null) {
            // A new controller is created each time the menu is built, and it passes 99 to
            // createFavoriteMenuItem. onDestroyView removes the item and drops the controller.
            favoriteMenuController = new FavoriteMenuController(accessibilityHelper);
            favoriteMenuController.createFavoriteMenuItem(menu, this::onMenuItemSelected, themeColorsLiveData, getContext(), 99);
        }
        // Visibility then follows isFavoritePage and the favorite-button argument through
        // updateFavoriteButton.
        updateFavoriteButton();
    }

    /**
     * Everything except templateForm goes into the safe-arguments bundle. templateForm is held
     * only in a field and is set after the bundle.
     */
    public static VelvirexFragment createInstance(UrlModel urlModel, String title, String documentId, boolean hideNativeHeader, boolean shouldDisplayUpAsEnabled, boolean isLaunchedFromUrlTemplate, boolean isEmbedded, boolean shouldShowFavoriteButton, String favoriteId, String contextRecord, DocumentTemplateForm templateForm) {
        VelvirexFragment velvirexFragment = new VelvirexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("extra_document", documentId);
        bundle.putParcelable("extra_url_model", urlModel);
        bundle.putBoolean("extra_hide_native_header", hideNativeHeader);
        bundle.putBoolean("extra_should_display_up_as_enabled", shouldDisplayUpAsEnabled);
        bundle.putBoolean("extra_is_launched_from_url_template", isLaunchedFromUrlTemplate);
        bundle.putBoolean("extra_is_embedded", isEmbedded);
        bundle.putBoolean("extra_should_show_favorite_button", shouldShowFavoriteButton);
        bundle.putString("extra_favorite_id", favoriteId);
        bundle.putString("extra_document_context", contextRecord);
        velvirexFragment.setSafeArguments(bundle);
        velvirexFragment.setTemplateForm(templateForm);
        return velvirexFragment;
    }

    /**
     * Applies the button's drawable and label as the home indicator. A null button passed in still
     * goes to the generator. Does nothing unless the activity is a VelvirexHost with an action
     * bar.
     */
    private void setHomeButtonOverride(VelvirexButton button) {
        final boolean isActivityHost = getActivity() instanceof VelvirexFragment.VelvirexHost;
        if (isActivityHost) {
            VelvirexFragment.VelvirexHost velvirexHost = (VelvirexFragment.VelvirexHost) getActivity();
            ActionBar actionBar = velvirexHost.supportActionBar();
            if (actionBar != null) {
                // The generator receives the button, which may be null, and the header text color.
                // It returns a pair of a drawable and a description string.
                Pair homeDrawable = homeButtonGenerator.generateHomeOverrideDrawable(button, themeColorsProvider.get().getScreenHeaderTextColor());
                actionBar.setHomeAsUpIndicator((Drawable) homeDrawable.first);
                String htmlString = (String) homeDrawable.second;
                // An empty description leaves the existing home content description in place.
                if (!TextUtils.isEmpty(htmlString)) {
                    actionBar.setHomeActionContentDescription(htmlString);
                }
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    private void createOptionsMenu(Menu menu) {
        // A hidden fragment leaves the menu untouched, so it does not overwrite the menu of the
        // fragment that is showing.
        if (!isFragmentVisible()) {
            return;
        }
        // The menu is rebuilt from scratch on every call from navigationButtons.
        menu.clear();

        boolean backReplacementButton = false;
        // Only the first default-style button is always shown in the action bar
        int buttonsInActionBarCount = 0;

        for (int i = 0; i < navigationButtons.size(); i++) {
            // Menu.FIRST is 1, so three buttons get ids 100, 101 and 102, in list order.
            navigationButtons.get(i).setMenuId(i + Menu.FIRST + 99);
        }

        toolbarButtonColors.setButtons(navigationButtons);
        // Publishing here updates interceptBack, which depends on whether a replace-back button is
        // in the new list.
        publishBackState();

        addFavoriteMenuItem(menu);
        for (int i = 0; i < navigationButtons.size(); i++) {
            VelvirexButton button = navigationButtons.get(i);
            // A replace-back button is never added as a menu item. It replaces the home indicator
            // instead, and handleBackPress runs it.
            if (button.getButtonStyle() == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                setHomeButtonOverride(button);
                backReplacementButton = true;
            } else {
                String title = button.getTitle();
                MenuItem item = menu.add(Menu.NONE, button.getMenuId(), 1, title);
                SpannableString s = new SpannableString(title);
                // The title is wrapped in a span so each item's text takes the color
                // toolbarButtonColors picks for its button.
                s.setSpan(new ForegroundColorSpan(toolbarButtonColors.colorFor(button)), 0, s.length(), 0);
                item.setTitle(s);
                int showAsAction;

                // Example: styles DEFAULT, DEFAULT, OVERFLOW and any other style become ALWAYS,
                // IF_ROOM, NEVER and IF_ROOM. Only the first DEFAULT gets ALWAYS.
                if (buttonsInActionBarCount < 1 && button.getButtonStyle() == VelvirexButton.Style.DEFAULT) {
                    buttonsInActionBarCount++;
                    showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS;
                } else if (button.getButtonStyle() == VelvirexButton.Style.OVERFLOW) {
                    showAsAction = MenuItem.SHOW_AS_ACTION_NEVER;
                } else {
                    showAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
                }

                // Before login, two or more buttons that are not replace-back buttons all go to
                // the overflow. For example, two DEFAULT buttons both become NEVER.
                if (isPreLogin() && navigationButtons.size() > 1 && navigationButtons.stream().filter(btn -> !btn.getButtonStyle().equals(VelvirexButton.Style.REPLACE_BACK_BUTTON)).collect(Collectors.toList()).size() > 1) {
                    showAsAction = MenuItem.SHOW_AS_ACTION_NEVER;
                }
                item.setShowAsAction(showAsAction);
                item.setEnabled(button.isEnabled());
                if (button.getImageName() != null) {
                    Pair pair = velvirexButtonIcons.get(button.getImageName(), button.getTextColor());
                    // A null pair from the icon lookup leaves the item as text only.
                    if (pair != null) {
                        ((Drawable) pair.first).setTint(toolbarButtonColors.colorFor(button));
                        String contentDescription;
                        if (button.getBadgeCount() != null) {
                            int badgeNumber = button.getBadgeCount();
                            // Badge drawing needs cartBadge from the theme observer. The
                            // accessibility text then includes the count through
                            // buildButtonDescription.
                            BadgeDrawer.apply(getActivity(), item, (Drawable) pair.first, cartBadge.scaled(25), badgeNumber);
                            contentDescription = buildButtonDescription(button, item, (String) pair.second, badgeNumber);
                        } else {
                            item.setIcon((Drawable) pair.first);
                            contentDescription = (String) pair.second;
                        }
                        com.zennetec.sdk.utils.AccessibilityUtils.prepareActionView(item.getActionView());
                        View actionView = item.getActionView();

                        // The description goes on the action view when one exists, and on the menu
                        // item otherwise.
                        if (actionView != null) {
                            actionView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            actionView.setContentDescription(contentDescription);
                        } else {
                            MenuItemCompat.setContentDescription(item, contentDescription);
                        }
                    }
                }
            }
        }
        if (!backReplacementButton && canNavigateBack()) {
            // Reset the home icon when back navigation is possible without a replacement button
            setHomeButtonOverride(null);
        }
    }

    private void observeCartBadge() {
        // Runs for each theme value while the view lifecycle is active. It redraws bottom buttons,
        // rebuilds the badge, retints the title and overflow icon, and invalidates the menu so
        // items pick up the new colors.
        themeColorsLiveData.observe(getViewLifecycleOwner(), themeColors -> {
            renderBottomButtons();
            int badgeColor = themeColors.getBadgeBackgroundColor();
            int badgeTextColor = themeColors.getBadgeTextColor();
            cartBadge = new CartBadge(CartBadge.Style.DEFAULT, R.layout.velvirex_cart_badge,
                    badgeColor, badgeColor, badgeTextColor);
            binding.header.title.setTextColor(themeColorsProvider.get().getScreenHeaderTextColor());

            Drawable menuIcon = getTintedDrawable(DrawableIds.OVERFLOW_MENU);
            binding.header.toolbar.setOverflowIcon(menuIcon);

            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        });
    }

    private void openScreenFromDestination(String screenName, String recordId, String contextId) {
        DestinationScreen screen;
        // A non-empty screen name opens a document screen. A null or empty one opens the record
        // destination for the context id and record id.
        if (screenName != null && !screenName.isEmpty()) {
            screen = DestinationFactory.createDocumentScreenDestination(
                    screenName, contextId, recordId, documentRepository, contextRecordSerializer);
        } else {
            screen = DestinationFactory.createRecordDestination(contextId, recordId);
        }
        openDestination(screen);
    }

    private void observeViewModel() {
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // These observers use the view lifecycle, so they stop when the view is destroyed and
        // attach again for a new view.
        viewModel.getFavoriteLoaded().observe(viewLifecycleOwner, this::updateFavoriteMenuVisibility);
        viewModel.getFavoriteEnabled().observe(viewLifecycleOwner, this::updateFavoriteMenuEnabled);
        viewModel.getFavoritePending().observe(viewLifecycleOwner, this::updateFavoriteMenuState);
        viewModel.getFavoriteMessage().observe(viewLifecycleOwner, this::showFavoriteTitleDialog);
        viewModel.getGetErrorMessageResIdLiveData().observe(viewLifecycleOwner, this::showErrorSnackbar);
        viewModel.getFavoriteTitle().observe(viewLifecycleOwner, this::showFavoriteSavedSnackbar);

        // The arguments are pushed into the view model after the observers are registered.
        viewModel.setShowFavoriteButton(shouldShowFavoriteButton());
        viewModel.setDocumentId(getDocumentId());
        viewModel.setDocumentContext(getDocumentContext());
        viewModel.applyFavoriteParams(null, getFavoriteId());
    }

    // Calls a Velvirex method that returns a boolean and reports the outcome to the listener
    private void callVelvirexBooleanMethod(
            final String method, final List<String> arguments, final Consumer<BooleanCheckResult> listener) {
        try {
            // Any exception while building the script or evaluating it is caught below, and the
            // listener then receives null instead of an enum value.
            final String script = viewModel.buildScriptCall(method, arguments);
            final android.webkit.WebView webView = getWebView();
            if (webView != null) {
                // The result arrives as a JSON-encoded string, so a boolean comes back as true or
                // false. Example: "FALSE" still maps to FALSE because the comparison ignores case.
                webView.evaluateJavascript(script, result -> {
                    Logger.info(
                            "Session Checker callVelvirexBooleanResultMethod eval JS result: %s", result);
                    if (result.equalsIgnoreCase("true")) {
                        listener.accept(BooleanCheckResult.TRUE);
                        return;
                    }
                    if (result.equalsIgnoreCase("false")) {
                        listener.accept(BooleanCheckResult.FALSE);
                        return;
                    }
                    // Exception:TypeError is treated as the called Velvirex method not existing
                    if (result.equalsIgnoreCase("Exception:TypeError")) {
                        listener.accept(BooleanCheckResult.METHOD_NOT_FOUND);
                        return;
                    }
                    // Any other text, including the string null for an undefined result, counts as
                    // a script error.
                    listener.accept(BooleanCheckResult.JS_ERROR);
                });
            } else {
                // Without a WebView no script runs, and the listener is told the view is not
                // ready.
                listener.accept(BooleanCheckResult.WEBVIEW_NOT_READY);
            }
        } catch (Exception e) {
            Logger.error(e, "callVelvirexBooleanResultMethod Error");
            listener.accept(null);
        }
    }

    private void detachMenuProvider() {
        // Undone in onHiddenChanged when the fragment becomes visible again.
        requireActivity().removeMenuProvider(this);
    }

    private void updateHistoryState() {
        // Back state is published first. If back is possible the back button is shown; otherwise
        // the web client's visited-history updates are turned back on.
        publishBackState();
        if (canNavigateBack()) {
            showBackButton();
        } else {
            velvirexWebViewClient.setDoUpdateVisitedHistoryEnabled(true);
        }
    }

    final void cancelSessionTimer() {
        // Cancels and clears the field so the next startSessionTimer always starts a fresh
        // countdown.
        CountDownTimer timer = sessionCheckTimer;
        if (timer != null) {
            timer.cancel();
            sessionCheckTimer = null;
        }
    }

    private void setupToolbarState() {
        updateToolbar();
    }

    private void onReAuthFailed(final Throwable error) {
        isReAuthenticating = false;
        // Failure logs the user out with the inactivity message after recording the error message
        // to telemetry.
        Logger.error(error, "Re-auth Unable to refresh access token, logging out");
        telemetry.record("WebView Re-auth Unable to refresh access token", error.getMessage());
        sessionManager.logout(getString(com.zennetec.mobilesky.R.string.alerts_logged_out_inactivity));
    }

    private void onReAuthSucceeded(final String token) {
        Logger.debug("Re-auth succeeded, attempting to reload");
        isReAuthenticating = false;
        // Auth cookies for the instance URL are removed first. The reload runs only while the view
        // still exists.
        reAuthCookieRemover.removeAuthCookies(sessionManager.getInstanceUrl());
        if (binding != null) {
            loadWebUrl(getUrlModel());
        }
    }

    private void handleLinkNavigation(String url, boolean isRedirect) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Before login, prefill and SSO-prefill deep links go straight to
        // PreLoginFragment.handleDeepLink, and every other URL goes through handleUrl.
        if (isPreLogin()) {
            if (deepLinkHandler.isMobileDeepLink(url)) {
                DeepLinkParams params = deepLinkParamsParser.parseParams(Uri.parse(url));
                if (params != null && (params.getAction() == DeepLinkParams.Action.PREFILL_INSTANCE || params.getAction() == DeepLinkParams.Action.SSO_PREFILL)) {
                    if (this instanceof PreLoginFragment) {
                        ((PreLoginFragment) this).handleDeepLink(params);
                    }
                    return;
                }
            }
            final Disposable disposable = deepLinkHandler.handleUrl(context, url)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Logger.debug("#Prelogin is link handled :" + result.isHandled());
                        // An unhandled result with an external link follows the stored link
                        // behavior. ACCEPT_RISK loads it here, USE_EXTERNAL_BROWSER opens it
                        // outside the app, and no stored choice shows the dialog.
                        if (!result.isHandled() && result.getExternalLink() != null) {
                            if (sessionManager.getLinkBehavior() == LinkBehavior.ACCEPT_RISK) {
                                loadUrl(result.getExternalLink().getUrl());
                                return;
                            }
                            if (sessionManager.getLinkBehavior() == LinkBehavior.USE_EXTERNAL_BROWSER) {
                                deepLinkHandler.openExternally(requireActivity(), result.getExternalLink().getUrl());
                                return;
                            }
                            showExternalContentDialog(result.getExternalLink().getUrl());
                        }
                    }, Logger::error);
            compositeDisposable.add(disposable);
            return;
        }
        // After login, the URL is resolved on the computation scheduler and the result is routed
        // on the main thread.
        final Disposable disposable = deepLinkHandler.handleUrl(context, url)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ScreenStackManager screenStackManager;
                    // Routing needs the screen stack from a MenuProvider2 host. With any other
                    // activity the result is dropped.
                    if (getActivity() instanceof MenuProvider2) {
                        screenStackManager = (ScreenStackManager) ((MenuProvider2) getActivity()).provideMenu().get();
                    } else {
                        screenStackManager = null;
                    }
                    if (screenStackManager == null) {
                        return;
                    }
                    // For a handled redirect, the current screen is popped, or a SingleTabActivity
                    // with one screen is finished. An unhandled redirect is pushed, and a normal
                    // link is routed.
                    if (isRedirect) {
                        if (result.isHandled()) {
                            Activity activity = requireActivity();
                            if (activity instanceof SingleTabActivity && screenStackManager.getScreenStates().size() == 1) {
                                activity.finish();
                                return;
                            }
                            screenStackManager.pop();
                            return;
                        }
                        deepLinkRouter.pushInFragmentStack(result, screenStackManager, url);
                        return;
                    }
                    deepLinkRouter.routeInFragmentStack(result, screenStackManager, url);
                }, Logger::error);
        compositeDisposable.add(disposable);
    }

    public static Fragment newInstanceFromBundle(Bundle extras) {
        // Creates an instance from a ready-made bundle. No template form is set.
        SafeArgsDaggerFragment velvirexFragment = new VelvirexFragment();
        velvirexFragment.setSafeArguments(extras);
        return velvirexFragment;
    }

    private void openDestination(DestinationScreen screen) {
        // A null destination is reported as UnsupportedScreen, which shows the generic
        // screen-loading error.
        if (screen == null) {
            handleNowAppError(NowAppVelvirexPlugin.NowAppError.UnsupportedScreen);
        } else {
            AppseeAnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();
            if (analyticsTracker != null) {
                // The environment type is set as a screen property before navigating, when an
                // analytics tracker is available.
                analyticsTracker.setScreenProperties(java.util.Collections.singletonMap(
                        AppseeAnalyticsTracker.AnalyticsKey.VELVIREX_ENVIRONMENT_TYPE.getKeyString(),
                        velvirexAnalyticsTracker.getAnalyticsEnvironment().getStringValue()));
            }
            // actionManager is inherited and performs the navigation.
            actionManager.navigateTo(screen);
        }
    }

    public static VelvirexFragment newInstanceWithIcon(UrlModel urlModel, String title, String velvirexCallback, int upIcon) {
        VelvirexFragment velvirexFragment = createInstance(urlModel, title, null, false, true, false, false, false, null, null, null);
        BaseBundle args = velvirexFragment.getSafeArguments();
        // The up icon and dismiss callback are added to the bundle createInstance already built.
        if (args != null) {
            args.putInt("extra_up_icon", upIcon);
            args.putString("extra_dismiss_velvirex_callback", velvirexCallback);
        }
        return velvirexFragment;
    }

    private void openDownloadedFile(final Context context, final String fileName, final String mimeType) {
        File file;
        try {
            // The name must match a file in fileStore. If it is missing, the error is logged and
            // nothing opens.
            file = fileStore.getFile(fileName);
        } catch (FileNotFoundException e) {
            Logger.error(e);
            return;
        }

        final boolean isCollectionBlocked = collectionPolicy.isCollectionBlocked();
        boolean isTablet = deviceCapabilities.isTablet();
        // A PDF opens in the PDF viewer on tablets. On phones it falls through to an external app.
        if (mimeType.equals("application/pdf")) {
            if (isTablet) {
                PdfViewActivity.launch(getContext(), fileName, fileName, mimeType, 0);
                return;
            }
        } else if (mimeType.startsWith("image/")) {
            PreviewMediaActivity.launch(getContext(),
                    file.getAbsolutePath(), PreviewMediaActivity.MediaItem.IMAGE);
            return;
        } else if (mimeType.startsWith("video/")) {
            // Video previews in-app when collection is blocked or on tablets. Otherwise it goes to
            // an external app.
            if (isCollectionBlocked || isTablet) {
                PreviewMediaActivity.launch(getContext(),
                        file.getAbsolutePath(), PreviewMediaActivity.MediaItem.VIDEO);
                return;
            }
        } else if (isCollectionBlocked || isTablet) {
            CustomSnackbar snackbar = CustomSnackbar.makeWithAction(com.zennetec.mobilesky.R.string.alerts_action_blocked_policy, StatusLevel.ERROR, themeColorsProvider.get());
            snackbar.setAction(com.zennetec.lang.R.string.common_dismiss, Snackbar::dismiss);
            snackbar.showIn(requireActivity().findViewById(ViewIds.ROOT_VIEW));
            return;
        }

        // Other apps receive a FileProvider content URI rather than a file path.
        final Uri uri = FileProvider.getUriForFile(context,
                "com.zennetec.b2b.bentelernowmobile.requestor.fileprovider", file);

        Intent intent;
        try {
            // A MAM block shows the policy snackbar. A null intent means no app can handle the
            // type, and the no-app snackbar names the MIME type.
            intent = intentFactory.openFileIntent(mimeType, uri, context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            CustomSnackbar snackbar = CustomSnackbar.makeWithAction(com.zennetec.mobilesky.R.string.alerts_action_blocked_policy, StatusLevel.ERROR, themeColorsProvider.get());
            snackbar.setAction(com.zennetec.lang.R.string.common_dismiss, Snackbar::dismiss);
            snackbar.showIn(requireActivity().findViewById(ViewIds.ROOT_VIEW));
            return;
        }

        context.getPackageManager();
        if (intent != null) {
            context.startActivity(intent);
        } else {
            CustomSnackbar snackbar = CustomSnackbar.make(LocaleStringFormatter.INSTANCE.getStringFromContext(context, com.zennetec.lang.R.string.common_err_no_app_for_file_param, mimeType),
                    StatusLevel.ERROR, themeColorsProvider.get());
            snackbar.showIn(requireActivity().findViewById(ViewIds.ROOT_VIEW));
        }
    }

    private void handleFileIntent(Intent data, Boolean multiple, UploadSource source) {
        // Clip data means several files were picked. Each is queued, errors are turned into
        // upload-manager reports, and the list is validated in uploadFileList on the main thread.
        if (data.getClipData() != null) {
            final Disposable subscribe = buildUploadObservable(
                    null,
                    createQueueFromClipData(data, source),
                    Boolean.TRUE,
                    new ArrayList<>(),
                    null)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(error ->
                            viewModel.uploadManager.reportError(error, getResources().getString(com.zennetec.mobilesky.R.string.upload_manager_err_preparing_files)).toObservable()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .toList()
                    .subscribe((List<UploadFileState> files) -> uploadFileList(files, source), RxErrorLogger::log);

            compositeDisposable.add(subscribe);

            return;
        }

        // A single URI is read into a temporary file, and that file's path is then validated and
        // uploaded.
        final Disposable subscribe = readFileUri(data.getData(), multiple)
                .subscribe(tempFilePath -> uploadSelectedFile(tempFilePath, source), RxErrorLogger::log);

        compositeDisposable.add(subscribe);
    }

    private boolean hasNativeHeaderHidden() {
        return getSafeArguments().getBoolean("extra_hide_native_header", false);
    }

    private void showExternalContentDialog(final String url) {
        // Returns early while a copy of this dialog is already on screen.
        if (externalContentDialog != null && externalContentDialog.isShowing()) {
            return;
        }
        externalContentDialog = new AlertDialogFactory.ThemedMaterialDialogBuilder(requireActivity(), dialogThemeFlag.getValue())
                .setTitle(com.zennetec.mobilesky.R.string.prelogin_external_content_risks_title)
                .setMessage(getString(com.zennetec.mobilesky.R.string.prelogin_external_content_risks_message))
                .setPositiveButton(com.zennetec.lang.R.string.common_accept, (dialog, which) -> {
                    sessionManager.setLinkBehavior(LinkBehavior.ACCEPT_RISK);
                    loadUrl(url);
                    dialog.dismiss();
                })
                .setNeutralButton(com.zennetec.lang.R.string.common_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton(com.zennetec.mobilesky.R.string.prelogin_use_external_browser, (dialog, which) -> {
                    sessionManager.setLinkBehavior(LinkBehavior.USE_EXTERNAL_BROWSER);
                    deepLinkHandler.openExternally(requireActivity(), url);
                    dialog.dismiss();
                })
                .setCancelable(false)
                .create();
        if (externalContentDialog.getWindow() != null) {
            externalContentDialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        // Button colors come from the theme value at show time. If there is none yet, the default
        // colors remain.
        externalContentDialog.setOnShowListener(dialog -> {
            final ThemeColors themeColors = themeColorsLiveData.getValue();
            if (themeColors != null) {
                externalContentDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColors.getPositiveButtonTextColor());
                externalContentDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(themeColors.getPositiveButtonTextColor());
                externalContentDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColors.getPositiveButtonTextColor());
            }
        });
        DialogUtils.show(externalContentDialog);
    }

    /**
     * Returns the last button whose menu id matches, or null for items that are not Velvirex
     * buttons, such as home or favorite.
     */
    private VelvirexButton findButtonByMenuItem(MenuItem item) {
        VelvirexButton result = null;

        // The loop goes to the end, so if two buttons share an id the last one wins.
        for (int i = 0; i < navigationButtons.size(); i++) {
            if (item.getItemId() == navigationButtons.get(i).getMenuId()) {
                result = navigationButtons.get(i);
            }
        }

        return result;
    }

    private void renderBottomButtons() {
        final Context context = getContext();
        if (context != null) {
            // Views are removed and rebuilt on each call. Weight 1 on every button splits the
            // width equally.
            binding.bottomButtonContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.weight = 1;
            if (bottomButtons == null || bottomButtons.isEmpty()) {
                // No buttons to render, hide the container
                binding.bottomButtonContainer.setVisibility(View.GONE);
                return;
            }
            binding.bottomButtonContainer.setVisibility(View.VISIBLE);
            for (final VelvirexButton button : this.bottomButtons) {
                // A click logs the button title to analytics when a tracker exists, then runs the
                // button through the bridge.
                final ThemeColors themeColors = themeColorsProvider.get();
                final View btnView = VelvirexButtonView.create(context, button, themeColors.getPositiveButtonTextColor(), themeColors.getBadgeTextColor());
                btnView.setOnClickListener(v -> {
                    final AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsTrackerProvider.get();
                    if (appseeAnalyticsTracker != null) {
                        appseeAnalyticsTracker.trackVelvirexFunction(button.getTitle());
                    }
                    velvirexBridge.executeButton(button);
                });
                binding.bottomButtonContainer.addView(btnView, params);
            }
        }
    }

    /**
     * Returns null when the fragment is embedded, hidden, or the host is not a VelvirexHost. In
     * that case the back-button show and hide calls do nothing.
     */
    private ActionBar getActionBarForFragment() {
        // Before login the activity's own action bar is used, whatever the host type or
        // visibility. The cast assumes an AppCompatActivity.
        if (isPreLogin()) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            return activity.getSupportActionBar();
        }
        if (getActivity() instanceof VelvirexFragment.VelvirexHost && !isEmbedded() && isFragmentVisible()) {
            VelvirexHost host = (VelvirexHost) getActivity();
            return host.supportActionBar();
        }
        return null;
    }

    private void updateFavoriteMenuEnabled(boolean isEnabled) {
        Logger.debug("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? "
                + isEnabled + " | (favoriteMenuItem == null) ? " + (favoriteMenuController == null));
        if (favoriteMenuController != null) {
            // The favorite item stays disabled while offline even when the view model enables it.
            favoriteMenuController.setFavoriteMenuEnabled(isEnabled && !offlineModeManager.isOffline());
        }
    }

    private void updateFavoriteMenuVisibility(boolean isVisible) {
        Logger.debug("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? "
                + isVisible + " | (favoriteMenuItem == null) ? " + (favoriteMenuController == null));
        if (favoriteMenuController != null) {
            // Calls before the menu is created are dropped, because the controller does not exist
            // yet.
            favoriteMenuController.setFavoriteMenuVisible(isVisible);
        }
    }

    private void updateFavoriteMenuState(boolean isFavorite) {
        Context ctx = getContext();
        if (favoriteMenuController != null && ctx != null) {
            // The offline state is passed in as well.
            favoriteMenuController.updateFavoriteMenuItem(isFavorite, ctx, themeColorsLiveData, offlineModeManager.isOffline());
        }
    }

    private WebView getWebView() {
        // Looked up through the binding on every call, so it works only between onCreateView and
        // onDestroyView.
        View root = binding.getRoot();
        return root.findViewById(ViewIds.WEB_VIEW);
    }

    private void setAttachmentFlowActive(boolean isActive) {
        this.attachmentFlowActive = isActive;
    }

    private String buildButtonDescription(VelvirexButton button, MenuItem item, String desc, int badgeNumber) {
        // The label is the accessibility label, then the item title, then the icon description.
        // Example: label "Cart", no value, badge 3 gives "Cart. " followed by the plural string
        // for 3 items.
        String current = "";
        if (button.getAccessibilityLabel() != null) {
            current = current + button.getAccessibilityLabel();
        } else if (!item.getTitle().toString().isEmpty()) {
            current = current + item.getTitle().toString();
        } else if (!desc.isEmpty()) {
            current = current + desc;
        }
        current = current + ".";
        current = current + " ";
        if (button.getAccessibilityValue() != null) {
            current = current + button.getAccessibilityValue();
        } else {
            current = current + LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), PluralIds.ITEMS, badgeNumber, badgeNumber);
        }
        return current;
    }

    private void enablePreloginMode() {
        // Before login, the deep-link handler is told a login flow is pending, the bridge and web
        // client switch modes, and the banner shows.
        if (isPreLogin()) {
            deepLinkHandler.setLoginFlowPending(true);
            velvirexBridge.setPrelogin(true);
            velvirexWebViewClient.setPreLogin(true);
            binding.header.preloginBanner.setVisibility(View.VISIBLE);
        }
    }

    private ContextRecord getContextRecord() {
        // If there's no context record supplied, assume global scope.
        if (getDocumentContext() == null) {
            // GLOBAL is used with no table or record id. Otherwise the argument is parsed as JSON
            // into a ContextRecord.
            return new ContextRecord(null, null, "GLOBAL");
        }
        return gson.fromJson(getDocumentContext(), ContextRecord.class);
    }

    private void loadIfNeeded(Bundle savedState) {
        // Does nothing before the view exists.
        if (binding == null) {
            return;
        }
        // Only making the page load call if state wasn't restored already
        if (!webViewStateRestorer.restoreWebState(getWebView(), savedState)) {
            // The timer is stopped in pageLoadingFinished to record load duration. Title metadata
            // is reported only when the screen was not opened from a URL template.
            Timer2.start("webviewLoad");
            if (!isLaunchedFromUrlTemplate()) {
                performanceTracker.reportTraceMetadataBundle(EventFactory.INSTANCE.titleEvent(getTitleArg()));
            }
            // Before login, the spinner and overlay show right away instead of waiting for
            // pageLoadingStarted.
            if (isPreLogin()) {
                showLoadingSpinner();
                binding.progressBar.setProgress(0);
                binding.loadingOverlay.setVisibility(View.VISIBLE);
            }
            loadWebUrl(getUrlModel());
        }
    }

    private String getDocumentContext() {
        return getSafeArguments().getString("extra_document_context");
    }

    /**
     * Example: with 10 last applied, call 12 is accepted. Call 8 is refused within 750 ms of that
     * update and accepted after 800 ms. A null id is always accepted.
     */
    private boolean shouldApplyBottomButtons(Long callId) {
        // No ID so we allow opportunistically
        if (callId == null) {
            return true;
        }

        // Nothing has been applied yet
        if (lastBottomButtonsCallId == Long.MIN_VALUE) {
            return true;
        }

        // If this call is newer, apply it
        if (callId >= lastBottomButtonsCallId) {
            return true;
        }

        // Older calls are accepted again once 750ms have passed since the last update
        if (SystemClock.elapsedRealtime() - lastBottomButtonsAppliedAt > 750) {
            return true;
        }

        Logger.debug("Ignoring bottom button update for callId %d because a newer callId %d was already applied", callId, lastBottomButtonsCallId);
        return false;
    }

    private String getFavoriteId() {
        return getSafeArguments().getString("extra_favorite_id");
    }

    private boolean canNavigateBack() {
        // Back is never possible while an upload runs.
        if (viewModel.isUploading()) {
            return false;
        }
        // When the up-enabled argument is true, this stays true even with no web history.
        return shouldDisplayUpEnabled() || getWebView().canGoBack();
    }

    private String getDocumentId() {
        return getSafeArguments().getString("extra_document");
    }

    private void showFavoriteTitleDialog(String title) {
        // The lookup is in the child manager the dialog is shown in, so this check sees a dialog
        // that is already open.
        if (getChildFragmentManager().findFragmentByTag("FavoriteTextInputModal") == null) {
            // The dialog starts with the current header title.
            EditFavoriteTitleDialogFragment.newAddInstance(binding.header.title.getText().toString())
                    .show(getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    private boolean shouldDisplayUpEnabled() {
        return getSafeArguments().getBoolean("extra_should_display_up_as_enabled", true);
    }

    private String getTitleArg() {
        return getSafeArguments().getString("extra_title");
    }

    private void showErrorSnackbar(int textResId) {
        CustomSnackbar snackbar = CustomSnackbar.make(textResId, StatusLevel.ERROR, themeColorsProvider.get());
        snackbar.showIn(getView());
    }

    private void showFavoriteSavedSnackbar(String title) {
        CustomSnackbar snackbar = CustomSnackbar.make(LocaleStringFormatter.INSTANCE.getStringFromResources(
                getResources(), com.zennetec.mobilesky.R.string.parameter_screen_x_saved_to_your_saved_screens,
                title), StatusLevel.SUCCESS, themeColorsProvider.get());
        snackbar.setAction(com.zennetec.lang.R.string.common_show, sb -> {
            sb.dismiss();
            if (getActivity() instanceof TabsActivity) {
                TabsActivity activity = (TabsActivity) getActivity();
                activity.selectFavoritesTab();
            }
        });
        snackbar.showIn(getView());
    }

    final UrlModel getUrlModel() {
        return getSafeArguments().getParcelable("extra_url_model");
    }

    private VelvirexButton findBackReplacementButton() {
        for (VelvirexButton button : navigationButtons) {
            if (button.getButtonStyle() == VelvirexButton.Style.REPLACE_BACK_BUTTON) {
                return button;
            }
        }
        return null;
    }

    private void updateFavoriteButton() {
        if (favoriteMenuController != null) {
            // Shows only when the current page is the latched favorite page and the argument
            // allows favorites.
            favoriteMenuController.setFavoriteMenuVisible((isFavoritePage && shouldShowFavoriteButton()));
        }
    }

    private void finishHostIfNeeded() {
        if (getActivity() instanceof VelvirexHost) {
            ((VelvirexHost) getActivity()).finishHost();
        }
    }

    private boolean shouldShowFavoriteButton() {
        return getSafeArguments().getBoolean("extra_should_show_favorite_button", false);
    }

    private Single<String> readFileUri(Uri fileUri, Boolean multiple) {
        // The display name comes through the content resolver. Without one, an error shows and the
        // returned Single fails.
        String displayName = FileUtils.getFileName(fileUri, contentResolver);
        if (displayName == null) {
            showErrorMessage(getResources().getString(com.zennetec.mobilesky.R.string.parameter_screen_err_reading_file));
            return Single.error(new FileNotFoundException());
        }
        // Internal files are rejected when multiple selection is requested.
        try {
            // The internal-file check applies only when multiple selection was requested. A match
            // closes the upload flow with its own message.
            if (multiple && InternalFileChecker.isInternalFile(viewModel.getApplication().getApplicationContext(), fileUri)) {
                handleUploadErrorAndClose(getResources().getString(com.zennetec.mobilesky.R.string.parameter_screen_err_reading_internal_file));
                return Single.error(new SecurityException("Internal file cannot be uploaded"));
            }
        } catch (IOException fileNotFoundException) {
            showErrorMessage(getResources().getString(com.zennetec.mobilesky.R.string.parameter_screen_err_reading_file));
            return Single.error(new FileNotFoundException());
        }
        try {
            InputStream stream = contentResolver.openInputStream(fileUri);
            // secureStream turns the opened stream into the Single of the temporary file path.
            return viewModel.secureStream(displayName, stream);

        } catch (FileNotFoundException e) {
            showErrorMessage(getResources().getString(com.zennetec.mobilesky.R.string.parameter_screen_err_reading_file));
            return Single.error(e);
        } catch (SecurityException e) {
            handleUploadErrorAndClose(getResources().getString(com.zennetec.mobilesky.R.string.parameter_screen_err_reading_file));
            return Single.error(e);
        }
    }

    private void startSessionTimer() {
        if (sessionChecksEnabled && !isPreLogin()) {
            // Starts only after login and until stopSessionChecks. The page is polled every 500 ms
            // for 30 seconds.
            sessionCheckTimer = new SessionCheckTimer(this, 30000, 500);
            sessionCheckTimer.start();
        }
    }

    private Drawable getTintedDrawable(final int drawableId) {
        // Tinted with the header text color, matching the title.
        Drawable menuIcon = ContextCompat.getDrawable(getContext(), drawableId);
        menuIcon.setTint(themeColorsProvider.get().getScreenHeaderTextColor());
        return menuIcon;
    }

    final void stopSessionChecks() {
        // Disables checks for the rest of this instance's life, not just the current countdown.
        sessionChecksEnabled = false;
        cancelSessionTimer();
    }

    private boolean goBackInWebView() {
        android.webkit.WebView webView = getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            // Loading is set from whether history remains after stepping back.
            viewModel.setLoading(webView.canGoBack());
            requireActivity().closeOptionsMenu();
            return true;
        } else {
            return false;
        }
    }

    final boolean isOnMobileMPage() {
        // Example: a URL whose path ends in $m.do returns true. A null URL or one with no path
        // segments returns false.
        final List<String> segments = urlHelper.parsePathSegments(getWebView().getUrl());
        if (segments == null || segments.isEmpty()) {
            return false;
        }
        final String lastSegment = segments.get(segments.size() - 1);
        return lastSegment.equals("$m.do");
    }

    private void handleBackPress() {
        final VelvirexButton backReplacementButton = findBackReplacementButton();
        // A replace-back button takes precedence over the WebView's own history.
        if (backReplacementButton != null) {
            velvirexBridge.executeButton(backReplacementButton);
        } else {
            if (getWebView().canGoBack()) {
                goBackInWebView();
            }
        }
    }

    public void applyToolbarStyle() {
        ToolbarUtils.applyToolbarStyle(binding.header.toolbar, getContext());
    }

    @Override
    protected void onUploadMessageChanged(String statusMessage) {
        // The existing result intent is reused, or a new one is created. The status message and
        // total file count go to the bridge as an OK result under 9583.
        resultData = resultData != null ? resultData : new Intent();
        resultData.putExtra("SERVER_RESPONSE", statusMessage);
        resultData.putExtra("TOTAL_FILES_COUNT", (Serializable) viewModel.getTotalCountLive().getValue());
        velvirexBridge.handleOnActivityResult(9583, Activity.RESULT_OK, resultData);
    }

    @Override
    protected void onUploadError(String errorMessage) {
        resultData = resultData != null ? resultData : new Intent();
        resultData.putExtra("SERVER_RESPONSE", errorMessage);
        // Errors use the same request code as progress, but with RESULT_CANCELED.
        velvirexBridge.handleOnActivityResult(9583, Activity.RESULT_CANCELED, resultData);
    }

    @Override
    public void onPermissionsNeeded(String[] permissions, final String permissionError) {
        // Request code 111 comes back to onRequestPermissionsResult, which retries the chrome
        // client's pending permission.
        permissionDelegate.requestPermissionsFromFragment(this, permissionError, permissions, 111);
    }

    // What a hosting activity (ModalWebViewActivity) needs to take over back: the page has web history, or a
    // back-replacement button is set.
    private final MutableLiveData<Boolean> canGoBack = new MutableLiveData<>(false);
    /**
     * Mirrors whether a replace-back button is present. Only publishBackState writes either
     * LiveData.
     */
    private final MutableLiveData<Boolean> interceptBack = new MutableLiveData<>(false);

    public LiveData<Boolean> getCanGoBack() {
        return canGoBack;
    }

    public LiveData<Boolean> getInterceptBack() {
        return interceptBack;
    }

    /** Publishes the current back state to {@link #getCanGoBack()} and {@link #getInterceptBack()} when it changed. */
    private void publishBackState() {
        // Without a binding, history counts as false, so this can run after the view is gone.
        WebView webView = binding != null ? getWebView() : null;
        boolean history = webView != null && webView.canGoBack();
        boolean replacement = findBackReplacementButton() != null;
        // Values are set only when they change, so observers do not receive repeated equal values.
        if (!Boolean.valueOf(history).equals(canGoBack.getValue())) {
            canGoBack.setValue(history);
        }
        if (!Boolean.valueOf(replacement).equals(interceptBack.getValue())) {
            interceptBack.setValue(replacement);
        }
    }

    public boolean hasBackAction() {
        // There is a back action if there is a back page or a back button replacement is set.
        return findBackReplacementButton() != null || getWebView().canGoBack();
    }

    @Override
    protected boolean shouldCopyLocally() {
        // True only after addFile started the attachment flow.
        return attachmentFlowActive;
    }

    public void hideBackButton() {
        // The action bar may be null when the fragment is embedded or hidden; then only the back
        // state is published.
        publishBackState();
        ActionBar actionBar = getActionBarForFragment();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            ViewUtils.hide(binding.header.title);
        }
    }

    @Override
    protected void onUploadFinished() {
        // A second finished upload does not open another dialog while one is showing.
        if (!confirmationShown) {
            showConfirmationDialog(getString(com.zennetec.lang.R.string.common_file_upload_confirmation), null);
        }
    }

    // Set while a confirmation dialog is on screen, so a finished upload does not stack a second one.
    private boolean confirmationShown;

    /** Shows message in a dialog with an OK button; onDismiss, when given, runs once it closes. */
    private void showConfirmationDialog(String message, Runnable onDismiss) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // The flag is cleared in the dismiss listener, whichever way the dialog closes.
        confirmationShown = true;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    confirmationShown = false;
                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                })
                .show();
    }

    @Override
    public boolean isPinRequired() {
        // While a full-screen custom view is showing, this returns false and leaves back to other
        // handlers. Otherwise it steps back through web history and returns true when there was
        // history.
        if (chromeClient != null && chromeClient.hasCustomView()) {
            return false;
        }

        if (getWebView().canGoBack()) {
            getWebView().goBack();
            viewModel.setLoading(getWebView().canGoBack());
            publishBackState();
            return true;
        } else {
            return false;
        }
    }

    /** Back in the tabs screen goes back in the page's history first (as isPinRequired does for the modal screen). */
    @Override
    public boolean handleBackPressed() {
        // Returning false lets the tab host handle back itself.
        return isPinRequired();
    }

    @Override
    public void onTitleSubmitted(String newTitle, String serviceName) {
        // The title the user entered becomes the favorite's name.
        viewModel.addScreenToFavorites(newTitle);
    }

    public void setSoftInputModeForFocus(boolean isCameraClick) {
        // A camera click hides the keyboard and restores the original soft-input mode. Otherwise
        // ADJUST_RESIZE is set and the toolbar is re-attached as the action bar.
        if (isCameraClick) {
            hideKeyboard();
            getActivity().getWindow().setSoftInputMode(originalSoftInputMode);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            AppCompatActivity activity = (AppCompatActivity) requireActivity();

            activity.setSupportActionBar(binding.header.toolbar);
        }
    }

    protected void uploadFiles(List<UploadFileState> files) {
        // Only the names reach the view model.
        List<String> fileNames = files.stream()
                .map(UploadFileState::getFileName)
                .collect(Collectors.toList());

        viewModel.onFilesSelected(fileNames);
    }

    @Override
    public void addFile(
            String currentUrl, String pageTitle, String pageId, boolean allowMultiple,
            String uploadId
    ) {
        // The URL and title are stored for getDestinationUrl when the upload starts later.
        viewModel.setCurrentUrl(currentUrl);
        viewModel.setCurrentTitle(pageTitle);
        viewModel.setPageId(pageId);

        // Single selection marks an upload in progress. setUploadInProgress is inherited.
        setUploadInProgress(!allowMultiple);

        // Makes shouldCopyLocally true, so the chosen files go through the superclass copy path.
        setAttachmentFlowActive(true);
        viewModel.clearUploadId(uploadId);

        final AttachmentSelectionProperties attachmentselectionproperties =
                new AttachmentSelectionProperties(uploadId, Boolean.valueOf(!allowMultiple), null, Boolean.FALSE, null);

        viewModel.session.showChooser(this, attachmentselectionproperties);
    }

    @Override
    public void authInvalidCallback() {
        Logger.debug("Re-auth Auth invalidated, attempting refresh access token");

        // Skipped when reload is disabled or a refresh is already running.
        if (!isReloadEnabled()) {
            Logger.info("Re-auth aborted. Not enabled");
            return;
        }

        if (isReAuthenticating) {
            Logger.info("Re-auth aborted. already re-authing");
            return;
        }

        isReAuthenticating = true;

        // The token refresh runs on io, and the result handlers run on the main thread.
        Disposable disposable = sessionManager.reAuthenticate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReAuthSucceeded, this::onReAuthFailed);

        compositeDisposable.add(disposable);
    }

    @Override
    public boolean onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The callback is stored so the view model can answer the page's file input later.
        viewModel.setFilePathCallback(filePathCallback);

        final boolean multiple =
                (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        // Files picked from the page's file input are read here rather than copied by the
        // superclass.
        setAttachmentFlowActive(false);
        getViewModel().session.setFileChosenHandler(this);

        if (fileChooserParams.isCaptureEnabled()) {
            for (final String type : fileChooserParams.getAcceptTypes()) {
                if (type.contains("image")) {
                    AttachmentSelectionProperties properties =
                            new AttachmentSelectionProperties(102,
                                    Boolean.valueOf(multiple), Boolean.FALSE);

                    getViewModel().session.launchCollector(102, properties);
                    return true;
                } else if (type.contains("video")) {
                    AttachmentSelectionProperties properties =
                            new AttachmentSelectionProperties(103,
                                    Boolean.valueOf(multiple), Boolean.FALSE);

                    getViewModel().session.launchCollector(103, properties);
                    return true;
                }
            }
        }
        AttachmentSelectionProperties properties = new AttachmentSelectionProperties(
                null, Boolean.valueOf(multiple), null, Boolean.FALSE, null
        );
        getViewModel().session.showChooser(this, properties);
        return true;
    }

    public void dismissModalWindow() {
        // The bridge dismisses the modal.
        velvirexBridge.dismissModal();
    }

    @Override
    public void velvirexHideBackButton() {
        // Unlike hideBackButton, this also records the hidden state in the view model, and only
        // when an action bar is available.
        ActionBar actionBar = getActionBarForFragment();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            ViewUtils.hide(binding.header.title);
            viewModel.setBackButtonHidden(true);
        }
    }

    @Override
    public void velvirexShowBackButton() {
        ActionBar actionBar = getActionBarForFragment();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            ViewUtils.show(binding.header.title);
            viewModel.setBackButtonHidden(false);
        }
    }

    @Override
    public void dismissModal(Intent result) {
        // Only inside ModalWebViewActivity. It returns RESULT_OK with the given intent, finishes,
        // and clears the modal flag.
        if (!(requireActivity() instanceof ModalWebViewActivity)) {
            Logger.warn("Attempting to dismiss a model but not currently in ModelWebViewActivity!");
            return;
        }
        requireActivity().setResult(Activity.RESULT_OK, result);
        requireActivity().finish();
        viewModel.setModalPresented(false);
    }

    @Override
    public void onPageTitleReceived(String payload) {
        // Goes through the same resolver as the argument title, using the Changed source.
        final TitleResult titleResult = viewModel.resolveItem(
                new TitleSource.Changed(payload),
                isEmbedded()
        );
        if (titleResult instanceof TitleResult.Resolved) {
            final String newTitle = ((TitleResult.Resolved) titleResult).getTitle();
            binding.header.title.setText(newTitle);
        }
    }

    public Set<Integer> getAllowedRequestCodes() {
        // The upload session decides which request codes onActivityResult sends to the superclass.
        return viewModel.session.getRequestCodes();
    }

    @Override
    public Object getAppContext() {
        // Example: with no context argument, type is GLOBAL and table and recordId are null.
        final Map<String, Object> appContext = new HashMap<>();
        final ContextRecord contextRecord = getContextRecord();

        appContext.put("type", contextRecord.getContextType());
        appContext.put("table", contextRecord.getTableName());
        appContext.put("recordId", contextRecord.getRecordId());

        return appContext;
    }

    @Override
    public Object getMobileProperties() {
        final Map<String, Object> mobileProps = new HashMap<>();
        // The view model's flag is sent as a string.
        mobileProps.put("sidebarEnabled", viewModel.getPropertyFlag().toString());
        return mobileProps;
    }

    @Override
    public Object getTheme() {
        final Map<String, Object> theme = new HashMap<>();
        theme.put("themeId", themeRepository.getThemeId());
        theme.put("variantId", themeRepository.getVariantId());
        theme.put("themeColors", themeRepository.getThemeColors());
        return theme;
    }

    @Override
    public String getTitle() {
        // Reads the header text, so it needs a live binding.
        return binding.header.title.getText().toString();
    }

    @Override
    public void goBack() {
        // Web history is tried first. Activity back runs only when nothing was consumed, state is
        // not yet saved, and the fragment is still added.
        if (!isPinRequired() && !isStateSaved() && isAdded()) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void goTo(String url, Boolean openInNewScreen) {
        // A new screen pushes another web-view destination with this URL and the current document
        // context. Otherwise in-app URLs load here and other URLs are routed as plain links.
        if (openInNewScreen && getActivity() instanceof MenuProvider2) {
            final ScreenStackManager screenStackManager = (ScreenStackManager) ((MenuProvider2) getActivity()).provideMenu().get();
            final Bundle safeArguments = new Bundle();
            safeArguments.putParcelable("extra_url_model", new UrlModel(url));
            safeArguments.putString("extra_document_context", getDocumentContext());
            DestinationScreen screen = DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.VELVIREX_WEBVIEW, safeArguments);
            if (screenStackManager != null) {
                screenStackManager.push(screen);
            }
        } else {
            if (deepLinkHandler.shouldOpenInApp(url)) {
                loadUrl(url);
            } else {
                handleLinkNavigation(url, false);
            }
        }
    }

    public CabrilloBinding getBinding() {
        return binding;
    }

    @Override
    public void handleFlowEnded(String bundle, boolean success) {
        // The injected listener is told; a null listener ignores the event.
        if (flowEndedListener != null) {
            flowEndedListener.onFlowEnded(this, bundle, success);
        }
    }

    @Override
    public void handleNowAppError(NowAppVelvirexPlugin.NowAppError error) {
        // The error type is not inspected. Every error shows the same loading message.
        showErrorMessage(getResources().getString(com.zennetec.mobilesky.R.string.velvirex_nowapp_plugin_screen_loading_error));
    }

    @Override
    public void handleOpenLauncherScreen(String screenType) {
        DestinationScreen launcherScreen = DestinationFactory.createAlpDestination(screenType);
        openDestination(launcherScreen);
    }

    @Override
    public void handleOpenScreen(String screenName) {
        openScreenFromDestination(screenName, null, null);
    }

    @Override
    public void handleOpenScreenWithRecordContext(String screen, String recordId, String table) {
        openScreenFromDestination(screen, recordId, table);
    }

    @Override
    public void handlePerformFunction(String functionId, String table, String recordId) {
        // ATTACHMENT functions start an attachment action for the table and record. Any other type
        // routes through a link destination.
        FunctionType functionType = functionTypeResolver.resolve(functionId);

        if (functionType == FunctionType.ATTACHMENT) {
            startAttachmentAction(attachmentUploader.createAttachmentAction(urlModelFactory.getAttachmentPath(), table, recordId));
        } else {
            openDestination(DestinationFactory.createLinkRoutingDestination(functionId, table, recordId));
        }
    }

    @Override
    public void handleRefresh() {
        // Refresh is handed to the event dispatcher; the page is not reloaded here.
        eventDispatcher.dispatch();
    }

    @Override
    public void handleUrlOutsideCurrentWebView(WebResourceRequest request) {
        // Only redirects that happen before the first page finished loading take the redirect path
        // in handleLinkNavigation.
        final boolean shouldRedirect = request.isRedirect() && !pageLoaded;
        handleLinkNavigation(request.getUrl().toString(), shouldRedirect);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void hideSpinner() {
        // Hides the global spinner, the progress bar and the overlay. The touch listener then
        // returns false again, undoing the block set in showSpinner.
        spinnerController.emit(SpinnerEvent.Hide.INSTANCE);
        binding.progressBar.setVisibility(View.GONE);
        binding.loadingOverlay.setVisibility(View.GONE);
        // allow user interactions
        getWebView().setOnTouchListener((v, event) -> false);
    }

    @Override
    public void initializePage(String payload) {
        // The payload is ignored; the bridge initializes the page.
        velvirexBridge.initializePage();
    }

    @Override
    public boolean isBackButtonHidden() {
        // The back button is hidden exactly while an upload runs.
        return viewModel.isUploading();
    }

    @Override
    public String isFavoritePageFinish(String pageId) {
        // Example: a first call with "a" latches "a" and marks it favorite. A later call with "b"
        // is not favorite and still returns "a". A null id is never favorite.
        if (favoritePageId == null) {
            favoritePageId = pageId;
        }
        isFavoritePage = (pageId != null && (favoritePageId.equals(pageId)));
        updateFavoriteButton();
        return favoritePageId;
    }

    @Override
    public boolean isReloadEnabled() {
        // Reload is allowed when properties are missing or the server is not in test mode. In test
        // mode it depends on the extend-web-session property.
        boolean isFakeServerAllowReload = true;
        if ((serverPropertiesProvider.get() != null)) {
            isFakeServerAllowReload = serverPropertiesProvider.get().isExtendWebSessionEnabled();
        }

        return !apiVersion.isTestMode() || isFakeServerAllowReload;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return viewModel.getLoading();
    }

    public void setTemplateForm(DocumentTemplateForm templateForm) {
        this.templateForm = templateForm;
    }

    @Override
    public void launchBarcodeScanner() {
        // The scanner result returns through onActivityResult under request code 998.
        BarcodeActivity.launch(
                this, 998, "barcode",
                new BarcodeActivity.Style(
                        themeColorsProvider.get().getPrimaryColor(),
                        requireActivity().getColor(ColorIds.BARCODE_ACCENT),
                        themeColorsProvider.get().getPositiveButtonTextColor(),
                        requireActivity().getColor(ColorIds.BARCODE_ACCENT)
                ),
                true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes owned by the upload session, plus 107, go to the attachment superclass.
        // All other codes go to the Velvirex bridge.
        if (getAllowedRequestCodes().contains(requestCode) || requestCode == 107) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            velvirexBridge.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view model is keyed by document id in the parent's store, so fragments with the same
        // document id under one parent share it.
        if (getParentFragment() != null && getDocumentId() != null) {
            // Scope this viewModel to the parent fragment when a document id exists.
            viewModel = new ViewModelProvider(
                    getParentFragment().getViewModelStore(), viewModelFactory
            ).get(getDocumentId(), VelvirexViewModel.class);

        } else {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(VelvirexViewModel.class);
        }
        // Captured before onCreate changes the mode, so onDetach can restore it.
        originalSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole activity window uses resize mode while this fragment exists.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The analytics tracker is linked to the bridge here, before setupWebView initializes the
        // bridge with it.
        velvirexAnalyticsTracker.setBridge(velvirexBridge);
        // The view model takes the tracker as a disposable.
        viewModel.setDisposable(velvirexAnalyticsTracker);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Only draw the menu after the view is available.
        if (getView() != null) {
            createOptionsMenu(menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding uses the view lifecycle owner. The content stub's layout is chosen by login
        // state and inflated before the toolbar and WebView are used.
        binding = DataBindingUtil.inflate(
                inflater, LayoutIds.VELVIREX_FRAGMENT, container, false);
        binding.setThemeLiveData(themeColorsLiveData);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        if (isPreLogin()) {
            binding.contentStub.getViewStub().setLayoutResource(LayoutIds.PRELOGIN_STUB);
        } else {
            binding.contentStub.getViewStub().setLayoutResource(LayoutIds.VELVIREX_STUB);
        }

        binding.contentStub.getViewStub().inflate();

        setupToolbarState();

        observeViewModel();

        observeCartBadge();

        // The scroll listener lives on the view tree observer only while the WebView is attached.
        // onScrollChanged then updates the template form.
        attachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                getWebView().getViewTreeObserver().addOnScrollChangedListener(VelvirexFragment.this);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                getWebView().getViewTreeObserver().removeOnScrollChangedListener(VelvirexFragment.this);
            }
        };
        getWebView().addOnAttachStateChangeListener(attachStateChangeListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Runs once per fragment instance, after any number of view recreations.
        compositeDisposable.dispose();
        velvirexBridge.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Menu items, the menu provider and the attach listener are removed before super. The
        // WebView is destroyed and the binding released after.
        if (favoriteMenuController != null) {
            favoriteMenuController.removeFavoriteMenuItem();
            favoriteMenuController = null;
        }
        requireActivity().removeMenuProvider(this);
        if (attachStateChangeListener != null) {
            getWebView().removeOnAttachStateChangeListener(attachStateChangeListener);
            attachStateChangeListener = null;
        }
        super.onDestroyView();
        if (binding != null) {
            getWebView().destroy();
            binding.unbind();
            binding = null;
        }
        // The session no longer calls back into this fragment after the view is gone.
        if (viewModel.getSession() != null) {
            viewModel.getSession().clearFileChosenHandler();
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the mode captured in onAttach.
        getActivity().getWindow().setSoftInputMode(originalSoftInputMode);
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, final String mimeType, long contentLength) {
        // Only URLs the handler says open in the app are downloaded. Others are ignored.
        if (!deepLinkHandler.shouldOpenInApp(url)) {
            return;
        }
        final UrlModel urlModel = new UrlModel(url);
        // The name comes from a file created for the MIME type in the download directory.
        final String fileName = FileUtils.createFileForMimeType(downloadDirectory, mimeType).getName();
        // The context is captured before the asynchronous download so the callbacks do not depend
        // on the fragment still being attached.
        final Context context = requireContext();

        // A plain spinner is shown, without the page overlay.
        showSpinner(false, null);
        final RestClient restClient = sessionManager.getSyncService();
        if (restClient != null) {
            restClient.downloadFile(false, urlModel, new DownloadCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> payload) {
                    // Results that arrive after the view is destroyed are ignored.
                    if (binding != null) {
                        hideSpinner();
                        openDownloadedFile(context, fileName, mimeType);

                        final String currentUrl = getWebView().getUrl();
                        final String attachUrl = urlModel.getFullUrl();
                        // Because && binds tighter than ||, the host finishes when the current URL
                        // contains sys_attachment, or when there is no current URL and the
                        // download URL does.
                        if (
                                currentUrl != null && currentUrl.contains("sys_attachment") ||
                                        currentUrl == null && attachUrl.contains("sys_attachment")
                        ) {
                            // Close the host after downloading an attachment
                            finishHostIfNeeded();
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (binding == null) {
                        return;
                    }
                    showErrorMessage(e.getMessage());
                    hideSpinner();
                }

                @Override
                public void onProgress(int progress) {
                }
            }, fileName);
        } else {
            // Without a sync client, no download runs and the spinner is hidden again.
            Logger.debug("Rest client is lost");
            hideSpinner();
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(error);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment drops its menu provider and pauses the WebView. When shown again, the
        // toolbar is re-attached, the provider is added with the view lifecycle, and the WebView
        // resumes.
        if (hidden) {
            detachMenuProvider();
            getWebView().onPause();
        } else {
            setupToolbarState();
            requireActivity().addMenuProvider(this, getViewLifecycleOwner());
            getWebView().onResume();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // The favorite item is checked first. Home runs the back action, or finishes a
        // VelvirexHost when there is none. Any other id is looked up among the buttons.
        final boolean isBackButton = item.getItemId() == android.R.id.home;

        if (item.getItemId() == ViewIds.FAVORITE_ITEM) {
            viewModel.onFavoriteClicked();
            return true;
        }
        if (isBackButton) {
            if (hasBackAction()) {
                handleBackPress();
                return true;
            } else if (getActivity() instanceof VelvirexHost) {
                // Allows the back button to finish the activity
                // for fragments that do not have web page back actions.
                ((VelvirexHost) getActivity()).finishHost();
                return true;
            }
        }

        final VelvirexButton button = findButtonByMenuItem(item);
        if (button != null) {
            velvirexBridge.executeButton(button);
            final AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsTrackerProvider.get();
            if (appseeAnalyticsTracker != null) {
                appseeAnalyticsTracker.trackVelvirexFunction(button.getTitle());
            }
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        // The timer stops whenever the fragment pauses, and onResume starts a new one.
        cancelSessionTimer();
        super.onPause();
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        // When applyColors returns true, the menu is invalidated once more to redraw with the new
        // colors. Favorite state is refreshed on every prepare.
        if (binding != null && binding.header.toolbar instanceof ThemedToolbar && toolbarButtonColors.applyColors((ThemedToolbar) binding.header.toolbar)) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
        updateFavoriteMenuState(viewModel.getFavoritePending().isTrue());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For 999, the stored geolocation callback is answered with the current location
        // permission, and the choice is not retained. 111 retries the chrome client's request, and
        // other codes go to the superclass.
        if (requestCode == 999) {
            if (geolocationCallback == null) {
                Logger.info("GeolocationPermissionsCallback is null, cannot invoke callback");
                return;
            }
            if (permissionDelegate.hasPermissions(LocationPermissions.geolocation())) {
                geolocationCallback.invoke(geolocationOrigin, true, false);
            } else {
                geolocationCallback.invoke(geolocationOrigin, false, false);
            }
        } else if (requestCode == 111) {
            if (chromeClient != null) {
                chromeClient.retryPendingPermission();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // History state is updated first, then the timer is restarted from scratch on every
        // resume.
        updateHistoryState();
        cancelSessionTimer();
        startSessionTimer();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state saved here is what loadIfNeeded later restores instead of loading the URL
        // again.
        super.onSaveInstanceState(outState);
        // The binding may already be released, so check before saving the webview state
        if (binding != null) {
            getWebView().saveState(outState);
        }
    }

    @Override
    public void onScrollChanged() {
        // The template form is told the page is at the top exactly when scrollY is 0.
        DocumentTemplateForm form = templateForm;
        if (form != null && binding != null) {
            form.setScrolledToTop(getWebView().getScrollY() == 0);
        }
    }

    @Override
    public void onSetBottomButtons(final Long callId, final List<VelvirexButton> buttons) {
        if (!shouldApplyBottomButtons(callId)) {
            return;
        }

        // Valid callId, so we'll apply
        if (callId != null) {
            lastBottomButtonsCallId = callId;
            lastBottomButtonsAppliedAt = SystemClock.elapsedRealtime();
        } else {
            lastBottomButtonsCallId = Long.MIN_VALUE;
            lastBottomButtonsAppliedAt = SystemClock.elapsedRealtime();
        }

        // The list is kept so theme changes can redraw it.
        bottomButtons = buttons;
        renderBottomButtons();
    }

    @Override
    public void onSetNavigationButtons(List<VelvirexButton> buttons) {
        // Buttons are copied into the fragment's own list.
        navigationButtons.clear();
        navigationButtons.addAll(buttons);
        // Only refresh the menu while the fragment is visible
        if (isFragmentVisible()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onSetTitle(final String payload) {
        // Page-set titles use the Page source, and only resolved titles replace the header.
        final TitleResult titleResult = viewModel.resolveItem(
                new TitleSource.Page(payload),
                isEmbedded()
        );
        if (titleResult instanceof TitleResult.Resolved) {
            final String newTitle = ((TitleResult.Resolved) titleResult).getTitle();
            binding.header.title.setText(newTitle);
        }
    }

    @Override
    public void onShowMessage(MessageVelvirexPlugin.VelvirexMessageStyle messageStyle, String message) {
        if (messageStyle == null) {
            Logger.info("Velvirex show message style is null. Skip showing message.");
            return;
        }

        // Success shows a confirmation dialog. Warning, error and info use the inherited message
        // helpers.
        switch (messageStyle) {
            case SUCCESS_MESSAGE_STYLE:
                showConfirmationDialog(message, null);
                break;
            case WARNING_MESSAGE_STYLE:
                showWarningMessage(message);
                break;
            case ERROR_MESSAGE_STYLE:
                showErrorMessage(message);
                break;
            case INFO_MESSAGE_STYLE:
                showInfoMessage(message);
                break;
            default:
                Logger.info("Unsupported message style: %s", messageStyle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Options menus are turned on only for fragments that are not embedded. This is set before
        // the superclass call.
        setHasOptionsMenu(!isEmbedded());
        super.onViewCreated(view, savedInstanceState);
        // Set before the WebView is configured and loaded, because file reads need it.
        contentResolver = requireActivity().getContentResolver();
        setupWebView();
        // The WebView is configured, loaded or restored, and then the back state is computed.
        loadIfNeeded(savedInstanceState);
        updateHistoryState();
        final TextView titleView = binding.header.title;
        final String toolbarTitle = titleView.getText().toString();
        // Example: header "Tasks" gives Web "Tasks". An empty header gives just Web.
        final String screenName = "Web" + (TextUtils.isEmpty(toolbarTitle) ? "" : " \"" + toolbarTitle + "\"");
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsTrackerProvider.get();
        if (appseeAnalyticsTracker != null) {
            appseeAnalyticsTracker.setScreenName(screenName);
        }

        // Pull-to-refresh is disabled while offline. A refresh reloads the URL from the arguments,
        // not the page currently shown.
        binding.swipeRefresh.setEnabled(!offlineModeManager.isOffline());

        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadWebUrl(getUrlModel());
        });
    }

    public void showBackButton() {
        publishBackState();
        ActionBar actionBar = getActionBarForFragment();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            ViewUtils.show(binding.header.title);
        }
    }

    @Override
    public void pageLoadingFinished() {
        this.pageLoaded = true;
        // The duration is recorded only when the load timer returns a value.
        final Long result = Timer2.stop("webviewLoad");
        if (result != null) {
            String url = getUrlModel() == null ? "" : getUrlModel().getFullUrl();
            timingTracker.recordDuration(url, result);
        }

        // Screens opened from a URL template end their app-open and screen-load traces. Other
        // screens end the web-view load trace.
        if (isLaunchedFromUrlTemplate()) {
            // Stop any traces which started on load of this activity
            performanceTracker.reportPerformanceTrace(PerformanceTrace2.OpenAppletTrace.INSTANCE);
            performanceTracker.reportPerformanceTrace(PerformanceTrace2.TelemScreenLoadTrace.INSTANCE);
            performanceTracker.reportPerformanceTrace(ScreenLoadTrace.MobileWebScreenLoadTrace.INSTANCE);
        } else {
            performanceTracker.reportPerformanceTrace(PerformanceTrace2.LoadWebViewTrace.INSTANCE);
        }

        // The bar and overlay are hidden here only while the spinner controller is active.
        // Otherwise hideSpinner does it.
        if (spinnerController.isActive()) {
            binding.progressBar.setVisibility(View.GONE);
            binding.loadingOverlay.setVisibility(View.GONE);
            updateFavoriteButton();
        }
        // A refresh reloads the start URL, so earlier history is cleared and the back button is
        // hidden.
        if (binding.swipeRefresh.isRefreshing()) {
            getWebView().clearHistory();
            binding.swipeRefresh.setRefreshing(false);
            hideBackButton();
            updateHistoryState();
        }
        if (reloadedBySessionCheck) {
            reloadedBySessionCheck = false;
            getWebView().clearHistory();
            hideBackButton();
            updateHistoryState();
        }
    }

    @Override
    public void pageLoadingStarted(boolean velvirexPage, String globalTitle) {
        // reset bottom buttons, act as though they are not set
        lastBottomButtonsCallId = Long.MIN_VALUE;
        lastBottomButtonsAppliedAt = 0;

        // The global spinner gets the page title. The overlay covers the page only for Velvirex
        // pages.
        spinnerController.emit(new SpinnerEvent.PageLoad(globalTitle));
        showLoadingSpinner();
        binding.progressBar.setProgress(0);
        binding.loadingOverlay.setVisibility(velvirexPage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void performSearch(final String term, final String program) {
        Logger.debug(program + " launching search with: " + term);
        // Search runs in the given program with the term, opened as a new destination.
        final DestinationScreen searchScreen = globalSearchLauncher.createDestinationScreen(program, GlobalSearchLauncher.LaunchContext.Velvirex, null, term, false, false, null, false);
        openDestination(searchScreen);
    }


    @Override
    public void presentModal(ModalVelvirexPlugin.ModalParameters params, String sessionToken) {
        // The modal flag is cleared again in dismissModal.
        ModalWebViewActivity.startModal(this, params, sessionToken);
        viewModel.setModalPresented(true);
    }

    @Override
    public String provideDismissModalVelvirexCallbackString() {
        // Set only by newInstanceWithIcon; null otherwise.
        return getSafeArguments().getString("extra_dismiss_velvirex_callback");
    }

    @Override
    protected UrlModel getDestinationUrl(String currentProgressFile) {
        // Built from the URL and title that addFile stored. The file path argument is not used.
        return urlModelFactory.buildUploadUrl(urlModelFactory.getAttachmentPath(),
                viewModel.getCurrentUrl(), viewModel.getCurrentTitle());
    }

    @Override
    public Single<String> refreshServiceNowAccessToken() {
        // The refresh is subscribed on io; the caller chooses where to observe.
        return sessionManager.refreshAccessToken().subscribeOn(Schedulers.io());
    }

    @Override
    public void registerDisposable(final Disposable disposable) {
        // Plugin subscriptions share the fragment's disposable, so they end in onDestroy.
        compositeDisposable.add(disposable);
    }

    public ThemeRepository getThemeProvider() {
        return themeRepository;
    }

    @Override
    public void reloadOnError(Throwable error) {
        // The error itself is not shown; a fixed retry message is.
        showErrorMessage(getResources().getString(com.zennetec.mobilesky.R.string.velvirex_retry_or_contact_error));
    }

    @Override
    public Completable reloadWebUrl(String refreshToken) {
        reAuthCookieRemover.removeAuthCookies(sessionManager.getInstanceUrl());
        // Requires the WebView to be an AuthenticatedWebView; any other type fails the cast.
        return ((AuthenticatedWebView) this.getWebView()).reloadWithToken(refreshToken);
    }

    @Override
    public void onVisitedHistoryUpdated() {
        // Each history change updates canGoBack for hosts.
        publishBackState();
    }

    @Override
    public void webviewClientHideBackButton() {
        hideBackButton();
    }

    @Override
    public void resetBackButtonState() {
        viewModel.setBackButtonHidden(false);
    }

    @Override
    public void webviewClientShowBackButton() {
        showBackButton();
    }

    @Override
    public boolean shouldLoadUrlIntoCurrentWebView(WebResourceRequest request) {
        // Before login, a URL stays unless it is a prelogin redirect relative to the starting
        // host. Otherwise, early redirects to mobile links stay, and URLs meant for the app leave.
        String url = request.getUrl().toString();
        String initHost = Uri.parse(getUrlModel().getFullUrl()).getHost();
        //pre-login has different rules than the current web view.
        if (isPreLogin()) {
            return !deepLinkHandler.isPreLoginRedirect(url, initHost);
        } else if (request.isRedirect() && !pageLoaded
                && deepLinkHandler.isMobileDeepLink(url)) {
            // Redirects to mobile links before the page has finished loading stay in the current web view
            return true;
        }

        return !deepLinkHandler.shouldOpenInApp(url);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showSpinner(boolean velvirexPage, String color) {
        spinnerController.emit(SpinnerEvent.Show.INSTANCE);

        // show local spinner
        showLoadingSpinner();

        binding.loadingOverlay.setVisibility(velvirexPage ? View.VISIBLE : View.GONE);
        int backgroundColor = themeColorsProvider.get().getDialogBackgroundColor();

        if (color != null && !color.isEmpty()) {
            try {
                backgroundColor = Color.parseColor(color);
            } catch (Exception e) {
            }
        }

        binding.loadingOverlay.setBackgroundColor(backgroundColor);
        // disable user interactions
        getWebView().setOnTouchListener((v, event) -> true);
    }

    @Override
    public void stopLoadingWebView() {
        getWebView().stopLoading();
    }

    public LiveData<Boolean> getSpinnerLiveData() {
        // Exposes the view model's enabled state.
        return viewModel.getEnabled();
    }

    @Override
    public void viewFile(String currentAttachmentId) {
        // Builds the relative URL sys_attachment.do with the id as sys_id, shows a download
        // progress dialog, and lets the view model fetch it.
        final String url = new Uri.Builder()
                .scheme(null)
                .encodedPath("sys_attachment.do")
                .appendQueryParameter("sys_id", currentAttachmentId)
                .build()
                .toString();
        showProgressDialog(AttachmentFragment.TransferStage.DOWNLOAD, "");
        viewModel.downloadAttachment(
                url
        );
    }

    public int getUpIconResource() {
        // Falls back to the default back icon when the argument is absent.
        return getSafeArguments().getInt("extra_up_icon", DrawableIds.backIcon);
    }

    @Override
    protected void showNoAppForAction() {
        // The snackbar is anchored to the no-app view in the activity.
        CustomSnackbar.make(com.zennetec.lang.R.string.common_err_no_app_for_action, StatusLevel.ERROR, themeColorsLiveData.getValue()).
                showIn(requireActivity().findViewById(ViewIds.NO_APP_ANCHOR));
    }

    @Override
    public VelvirexViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onGeolocationPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The callback is kept until request 999 returns; nothing is answered here.
        this.geolocationCallback = callback;
        geolocationOrigin = origin;
    }
}
