/*
 * Receives a deep link URI, decides which screen should open it, starts that screen and then
 * finishes itself. onCreate first relaunches any pending popup host. It then asks the zero-trust
 * access handler, off the main thread, whether it takes over the link. If the handler does not, or
 * if that check fails, handleDeepLink parses the link's parameters and branches on prefill
 * actions, on isNotificationsEnabled and on whether the link's instance matches the current one.
 * Branches start LaunchActivity, TabsActivity or a SingleTabActivity intent, the last after
 * fetching settings and recording analytics. The activity is also the handler's IntentProvider:
 * its intents property repeats the same branching but returns the intents instead of starting
 * them.
 */
package com.zennetec.mobilesky.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.analytics.AnalyticsPresenter
import com.zennetec.mobilesky.ui.dynamic_menu.core.CrossInstanceData
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.nowviews.ProgressView
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.utils.HashUtils
import environment.EnvironmentStatusRepository
import app.auth.tokenaccess.TokenAccessHandler
import app.binding2.ProgressViewBinding
import app.deeplink.DeepLinkParamsParser
import app.resources2.OfflineModeManager
import documents.templates.actions.PopupVisibilityTracker
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DeepLinkLaunchRedirectionActivity : CustomLanguageBaseDaggerActivity(),
    TokenAccessHandler.IntentProvider {

    /**
     * Supplies the environment passed to the zero-trust check and the isMockEnvironment flag used
     * by both unlogged branches.
     */
    @Inject
    lateinit var serviceNow: RestClient
    /**
     * Injected as a Provider, so the tracker is fetched anew at each tracking call rather than at
     * injection time.
     */
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>

    @Inject
    lateinit var appseePreferencesActivityPresenter: AnalyticsPresenter
    @Inject
    lateinit var deepLinkParamsDecoder: DeepLinkParamsParser
    @Inject
    lateinit var offlineModeTracker: OfflineModeManager
    @Inject
    lateinit var environmentStatusRepository: EnvironmentStatusRepository
    @Inject
    lateinit var instanceMatchChecker: InstanceIdValidator
    @Inject
    lateinit var hashUtils: HashUtils
    @Inject
    lateinit var popupsVisibilityTracker: PopupVisibilityTracker
    @Inject
    lateinit var zeroTrustAccessManager: TokenAccessHandler
    /**
     * Assigned in onCreate before any routing runs; launchBravoTec reads its progressView.
     */
    private lateinit var layoutBinding: ProgressViewBinding

    companion object {
        /**
         * Key of the boolean extra written by launch and read by buildSingleTabIntent for every
         * single-tab intent; an absent extra counts as false.
         */
        const val EXTRAS_IS_APP_STORE_AWARE_DEEPLINK =
            "extras_is_app_store_aware_deeplink"

        /**
         * Builds an explicit ACTION_VIEW intent whose data is the URI, which onCreate later reads
         * back as intent.data.
         */
        fun launch(context: Context, deepLinkUri: Uri, isAppStoreDeeplink: Boolean) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                deepLinkUri,
                context,
                DeepLinkLaunchRedirectionActivity::class.java
            )
            intent.putExtra(EXTRAS_IS_APP_STORE_AWARE_DEEPLINK, isAppStoreDeeplink)
            context.startActivity(intent)
        }

        /**
         * This callback and the three below ignore their result or error, so success and failure
         * of fetchSettings take the same path: record the opened link, record a deep-link launch,
         * then open the link in a single tab.
         */
        private fun onSsoError(
            activity: DeepLinkLaunchRedirectionActivity,
            deepLinkUri: Uri,
            @Suppress("UNUSED_PARAMETER") throwable: Throwable?
        ) {
            activity.trackDeepLinkOpened(deepLinkUri)
            activity.trackDeepLinkLaunchEnd()
            activity.launchIntent(deepLinkUri)
        }

        private fun onSsoSuccess(
            activity: DeepLinkLaunchRedirectionActivity,
            deepLinkUri: Uri,
            @Suppress("UNUSED_PARAMETER") bool: Boolean?
        ) {
            activity.trackDeepLinkOpened(deepLinkUri)
            activity.trackDeepLinkLaunchEnd()
            activity.launchIntent(deepLinkUri)
        }

        /**
         * This pair serves the logged-in branch, while the SSO pair above serves the unlogged
         * branch.
         */
        private fun onLoginError(
            activity: DeepLinkLaunchRedirectionActivity,
            deepLinkUri: Uri,
            @Suppress("UNUSED_PARAMETER") throwable: Throwable?
        ) {
            activity.trackDeepLinkOpened(deepLinkUri)
            activity.trackDeepLinkLaunchEnd()
            activity.launchIntent(deepLinkUri)
        }

        private fun onLoginSuccess(
            activity: DeepLinkLaunchRedirectionActivity,
            deepLinkUri: Uri,
            @Suppress("UNUSED_PARAMETER") bool: Boolean?
        ) {
            activity.trackDeepLinkOpened(deepLinkUri)
            activity.trackDeepLinkLaunchEnd()
            activity.launchIntent(deepLinkUri)
        }
    }

    /**
     * Missing params or missing fields become empty strings, so both handlers receive non-null
     * ids, URLs and names.
     */
    private fun routeWithParams(deepLinkUri: Uri, deepLinkParams: DeepLinkParams?) {
        val deeplinkInstanceId = deepLinkParams?.instanceId.orEmpty()
        val deeplinkInstanceUrl = deepLinkParams?.instanceUrl.orEmpty()
        val deeplinkInstanceName = deepLinkParams?.instanceName.orEmpty()
        if (environmentStatusRepository.isNotificationsEnabled()) {
            handleLoggedInDeepLink(
                deepLinkUri,
                deeplinkInstanceId,
                deeplinkInstanceUrl,
                deeplinkInstanceName
            )
        } else {
            handleUnloggedDeepLink(deepLinkUri, deeplinkInstanceId)
        }
    }

    /**
     * intentList is null when no URI is given, which is what handleDeepLink passes for prefill
     * actions, so LaunchActivity then gets no follow-up intents.
     */
    private fun launchPrefillInstance(deepLinkParams: DeepLinkParams, deepLinkUri: Uri?) {
        val intentList = deepLinkUri?.let { buildIntentList(it) }
        LaunchActivity.startActivity(
            this@DeepLinkLaunchRedirectionActivity,
            BravoTecReason.PrefillInstance(
                deepLinkParams.instanceId,
                deepLinkParams.instanceName,
                deepLinkParams.instanceUrl,
                deepLinkParams.forceSsoId,
                deepLinkParams.forceLocalLogin,
                intentList,
            )
        )
    }

    /**
     * Hides the progress view before handing off to LaunchActivity, then finishes itself.
     */
    private fun launchBravoTec(
        progressIndicator: ProgressView,
        deeplinkInstanceUrl: String,
        deeplinkInstanceName: String,
        environment: EnvironmentModel?,
        deepLinkUri: Uri
    ) {
        progressIndicator.visibility = View.GONE
        LaunchActivity.startActivity(
            this@DeepLinkLaunchRedirectionActivity,
            BravoTecReason.DeepLink(
                deeplinkInstanceName,
                deeplinkInstanceUrl,
                null,
                false,
                environment,
                buildIntentList(deepLinkUri)
            )
        )
        finish()
    }

    /**
     * Three outcomes. If the instance matches and is known, settings are fetched and the link
     * opens in a single tab. If it matches but is not known, the app switches instance through
     * TabsActivity. If it does not match, the link goes to prefill or LaunchActivity. The
     * environment is looked up first but is only used in the last case.
     */
    private fun handleLoggedInDeepLink(
        deepLinkUri: Uri,
        deeplinkInstanceId: String,
        deeplinkInstanceUrl: String,
        deeplinkInstanceName: String
    ) {
        val environment =
            instanceMatchChecker.findEnvironment(deeplinkInstanceId, false)
        val isTargetInstance =
            instanceMatchChecker.matchesCurrentInstance(deeplinkInstanceId, false)
        if (isTargetInstance) {
            if (instanceMatchChecker.isKnownInstance(deeplinkInstanceId, false)) {
                appseePreferencesActivityPresenter.fetchSettings(
                    this,
                    { b -> onLoginSuccess(this, deepLinkUri, b) },
                    { e -> onLoginError(this, deepLinkUri, e) })
            } else {
                openTabsWithDeepLink(
                    deepLinkUri,
                    deeplinkInstanceUrl,
                    deeplinkInstanceId,
                    deeplinkInstanceName
                )
            }
        } else {
            // The URI is parsed again here. handleDeepLink only reaches this point for non-prefill
            // actions, so any other parsed action (e.g. REDIRECT) for a non-matching instance
            // still starts the prefill flow with these params and this URI.
            val deepLinkParams = deepLinkParamsDecoder.parseParams(deepLinkUri)
            when {
                deepLinkParams != null -> launchPrefillInstance(deepLinkParams, deepLinkUri)
                else -> {
                    val progressIndicator = layoutBinding.progressView
                    launchBravoTec(
                        progressIndicator,
                        deeplinkInstanceUrl,
                        deeplinkInstanceName,
                        environment,
                        deepLinkUri
                    )
                }
            }
        }
    }

    /**
     * Runs when isNotificationsEnabled is false. The instance id is used as a hash key for the
     * environment lookup and the current-instance check. Settings are fetched only when both the
     * hash check and isMockEnvironment pass; otherwise LaunchActivity gets a DeepLink reason with
     * no name or URL.
     */
    private fun handleUnloggedDeepLink(deepLinkUri: Uri, deeplinkInstanceId: String) {
        val environment = environmentStatusRepository.findEnvironmentByHash(deeplinkInstanceId)
        if (environmentStatusRepository.isCurrentByHash(deeplinkInstanceId) &&
            serviceNow.isMockEnvironment()
        ) {
            appseePreferencesActivityPresenter.fetchSettings(
                this,
                { b -> onSsoSuccess(this, deepLinkUri, b) },
                { e -> onSsoError(this, deepLinkUri, e) })
        } else {
            LaunchActivity.startActivity(
                this@DeepLinkLaunchRedirectionActivity,
                BravoTecReason.DeepLink(null, null, null, false, environment, buildIntentList(deepLinkUri))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the zero-trust check starts, so the handler can read intents while
        // that check runs; onDestroy undoes this with reset.
        zeroTrustAccessManager.attachListener(this)

        layoutBinding = ProgressViewBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)

        // Must run before intent.data is read, because it clears the data when a popup host is
        // launched, which makes the check below finish this activity without routing.
        launchStartScreen()

        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }

        // Routing continues asynchronously, and the activity stays open until the check reports
        // back.
        checkZeroTrustAndRoute(uri)
    }

    /**
     * Banner flag is false here. CLEAR_TOP closes any activities above an existing instance of the
     * target in the task.
     */
    private fun launchIntent(deepLinkUri: Uri) {
        buildSingleTabIntent(deepLinkUri, false).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }.also {
            startActivity(it)
        }
    }

    /**
     * The cross-instance data carries the link's instance fields plus the intents to run after
     * switching. The boolean passed here is false, while the intents property passes true.
     */
    private fun openTabsWithDeepLink(
        deepLinkUri: Uri,
        deeplinkInstanceUrl: String,
        deeplinkInstanceId: String,
        deeplinkInstanceName: String
    ) {
        val switchingData = CrossInstanceData.DeepLinkData(
            deeplinkInstanceUrl,
            deeplinkInstanceId,
            deeplinkInstanceName,
            buildIntentList(deepLinkUri)
        )
        startActivity(
            TabsActivity.createCrossInstanceIntent(this, switchingData, false)
        )
        finish()
    }

    /**
     * Both trackers call startAppsee before recording. This one records a DEEP_LINK launch with
     * the current offline state.
     */
    private fun trackDeepLinkLaunchEnd() {
        val tracker = appseeAnalyticsTracker.get() ?: return
        tracker.startAppsee()
        tracker.trackAppLaunch(
            AppseeAnalyticsTracker.LaunchType.DEEP_LINK,
            offlineModeTracker.isOffline()
        )
        tracker.setScreenType(AppseeAnalyticsTracker.EventSource.DEEP_LINK.stringValue)
    }

    private fun trackDeepLinkOpened(uri: Uri) {
        val tracker = appseeAnalyticsTracker.get() ?: return
        tracker.startAppsee()
        val eventDetails = hashMapOf<String, String>()
        // Only the URI path is recorded, not its query; a null path is recorded as an empty
        // string.
        eventDetails[AppseeAnalyticsTracker.AnalyticsKey.DEEP_LINK.keyString] = uri.path.orEmpty()
        tracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.APP_LAUNCH_EXTERNAL.eventString, eventDetails)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pending zero-trust subscription, so its callbacks cannot route after the
        // activity is destroyed.
        zeroTrustAccessManager.reset()
        disposables.clear()
    }

    private fun launchStartScreen() {
        // If a popup is visible or waiting to be shown, its host activity is launched first
        // so that the popup can be displayed.
        val hasVisiblePopups = popupsVisibilityTracker.hasVisiblePopups()
        // Either condition triggers the relaunch.
        val hasPopupsToShow = popupsVisibilityTracker.hasPopupsToShow()
        if (hasVisiblePopups || hasPopupsToShow) {
            // only the host of the first popup state is used, falling back to TabsActivity
            val activity = popupsVisibilityTracker.states.firstOrNull()?.host ?: TabsActivity::class.java
            val intent =
                // a single tab host is relaunched with this activity's deep link, or an empty uri
                if (activity == SingleTabActivity::class.java) {
                    buildSingleTabIntent(this.intent?.data ?: Uri.EMPTY, false)
                } else {
                    // any other host is launched directly
                    Intent(this, activity)
                }
            // With CLEAR_TOP and SINGLE_TOP an already running host is brought forward instead of
            // stacked again; NEW_TASK lets it start outside this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Clearing the data makes onCreate finish right after this method returns, so the deep
            // link is not routed.
            this.intent.data = null
        }
    }

    /**
     * PREFILL_INSTANCE and SSO_PREFILL skip every instance and login check. finish is called after
     * every branch has been dispatched.
     */
    fun handleDeepLink(deepLinkUri: Uri) {
        val deepLinkParams = deepLinkParamsDecoder.parseParams(deepLinkUri)
        // When parsing returns null both comparisons fail, so deepLinkParams is non-null inside
        // the if branch.
        if (deepLinkParams?.action == DeepLinkParams.Action.PREFILL_INSTANCE || deepLinkParams?.action == DeepLinkParams.Action.SSO_PREFILL)
            launchPrefillInstance(deepLinkParams, null)
        else {
            routeWithParams(deepLinkUri, deepLinkParams)
        }
        finish()
    }

    /**
     * Builds the intents used to open the deep link:
     * 1. A TabsActivity intent, added only if the referrer is this app.
     * 2. A SingleTabActivity intent for handling the deep link.
     *
     * @return List<Intent> The intents to launch, in order.
     */
    private fun buildIntentList(deepLinkUri: Uri): List<Intent> {
        val intents = mutableListOf<Intent>()

        // if we are coming straight from the app we return back to it
        val caller = referrer
        // Activity.referrer is an android-app URI whose authority is the calling package. Opened
        // from inside this app the list is [Tabs, SingleTab]; from a browser, or with a null
        // referrer, it is just [SingleTab].
        val doesCallerUserOurApp = TextUtils.equals(caller?.authority, packageName)
        if (doesCallerUserOurApp) {
            intents.add(TabsActivity.createIntent(this))
        }

        intents.add(buildSingleTabIntent(deepLinkUri, true))

        return intents
    }

    private fun buildSingleTabIntent(
        deepLinkUri: Uri,
        showLoginStatusBanner: Boolean
    ): Intent {
        // Read from this activity's own intent, so it reflects the flag given to launch.
        val isAppStoreAware =
            intent.extras?.getBoolean(EXTRAS_IS_APP_STORE_AWARE_DEEPLINK) ?: false
        // createDeepLinkDestination must return a StaticDestinationScreen, because the cast throws
        // otherwise; its arguments become the routing fragment's arguments.
        return SingleTabActivity.createStartIntent(
            this, InternalLinkRoutingFragment.newInstance(
                (InternalLinkRoutingFragment.createDeepLinkDestination(
                deepLinkUri,
                isAppStoreAware
            ) as DestinationScreen.StaticDestinationScreen).arguments), showLoginStatusBanner
        )
    }

    /**
     * Unlike buildIntentList, this always puts TabsActivity first, regardless of the referrer, and
     * adds CLEAR_TOP to the single-tab intent; only the intents property uses it.
     */
    private fun buildIntentPair(uri: Uri): List<Intent> {
        return listOf(
            TabsActivity.createIntent(this),
            buildSingleTabIntent(uri, true).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        )
    }

    @SuppressLint("CheckResult")
    fun checkZeroTrustAndRoute(deepLinkUri: Uri) {
       // Runs on the io scheduler and delivers its result on the main thread, because both
       // outcomes start activities or finish.
       zeroTrustAccessManager.shouldShowBanner(
            environment = serviceNow.environment,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isHandled ->
                if (!isHandled) {
                    Timber.i("#ZTA - checkIfZTAHandlingDeepLinkOrNot isHandled %s", isHandled)
                    handleDeepLink(deepLinkUri)
                } else {
                    Timber.i("#ZTA - checkIfZTAHandlingDeepLinkOrNot isHandled")
                    // A true result means the handler has taken over the link, so this activity
                    // only closes.
                    finish()
                }
            }, {
                // Any error routes the link as if the handler had not taken it.
                handleDeepLink(deepLinkUri)
            }).also {
               // Kept so onDestroy can dispose a check that is still pending.
               disposables.add(it)
           }
    }

    /**
     * Initialized at construction, so it exists before onCreate subscribes, even though it is
     * declared below its first use.
     */
    private val disposables = CompositeDisposable()
    /**
     * Mirrors the routing decision without starting anything. It returns an empty list wherever
     * routing would go to LaunchActivity or prefill instead of opening the link directly.
     */
    override val intents: List<Intent> get() {
        // Without a URI there is nothing to rebuild, so the activity finishes and no intents are
        // given.
        val deepLinkUri = intent.data ?: run {
            Timber.i("#ZTA - getIntentListForZTAAppRefresh deepLinkUri is null")
            finish()
            return emptyList()
        }
        val deeplinkParams = deepLinkParamsDecoder.parseParams(deepLinkUri)
        Timber.i("#ZTA - getIntentListForZTAAppRefresh")

        val deeplinkInstanceId = deeplinkParams?.instanceId.orEmpty()
        val deeplinkInstanceUrl = deeplinkParams?.instanceUrl.orEmpty()
        val deeplinkInstanceName = deeplinkParams?.instanceName.orEmpty()
        // Same predicate as in routeWithParams, so this getter splits on the same condition as
        // live routing.
        val isTargetInstanceLoggedIn = environmentStatusRepository.isNotificationsEnabled()
        return if (isTargetInstanceLoggedIn) {
            val isTargetInstance = instanceMatchChecker.matchesCurrentInstance(
                deeplinkInstanceId,
                false
            )

            if (isTargetInstance) {
                Timber.i("#ZTA - getIntentListForZTAAppRefresh loggedIn")
                val isKnown = instanceMatchChecker.isKnownInstance(
                    deeplinkInstanceId,
                    false
                )
                if (isKnown) {
                  // Matching known instance: Tabs plus the single-tab link, in place of the
                  // settings fetch used during live routing.
                  buildIntentPair(deepLinkUri)
                } else {
                    Timber.i("#ZTA - getIntentListForZTAAppRefresh nonActive loggedIn")
                    val crossInstanceData = CrossInstanceData.DeepLinkData(
                        deeplinkInstanceUrl,
                        deeplinkInstanceId,
                        deeplinkInstanceName,
                        buildIntentList(deepLinkUri)
                    )
                    listOf(
                        TabsActivity.createCrossInstanceIntent(
                            this,
                            crossInstanceData,
                            true,
                        )
                    )
                }
            } else {
                Timber.i("#ZTA - getIntentListForZTAAppRefresh returning null")
                // A non-matching instance yields no intents, whereas live routing would start
                // prefill or LaunchActivity.
                emptyList()
            }
        } else {
            val isTargetInstance =
                environmentStatusRepository.isCurrentByHash(deeplinkParams?.instanceId.orEmpty())
            if (isTargetInstance && serviceNow.isMockEnvironment()) {
                buildIntentPair(deepLinkUri)
            } else {
                Timber.i("#ZTA - getIntentListForZTAAppRefresh returning null")
                emptyList()
            }
        }
    }
}
