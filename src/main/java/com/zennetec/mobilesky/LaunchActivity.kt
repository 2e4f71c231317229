package com.zennetec.mobilesky

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.deeplink.InstallReferrerChecker
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import app.resources2.IntentStackBuilderFactory
import app.resources2.LaunchViewModel
import app.resources2.OfflineModeManager
import app.toolbar.NetworkErrorHandler
import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity
import com.zennetec.mobilesky.deeplink.DeepLinkRouter
import com.zennetec.mobilesky.ui.environments.EnvironmentLoginEvent
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.LaunchResult
import com.zennetec.mobilesky.ui.environments.EnvironmentsFlow
import com.zennetec.mobilesky.ui.pin.PinLockManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import talronor.PerformanceTraceReporter
import timber.log.Timber

/**
 * The screen every start goes through: from the launcher (AppLaunchActivity), a push
 * notification, a deep link, a logout or an instance switch. It asks LaunchViewModel to register
 * with device management and to resume the session, and shows a loading screen until the view
 * model says where to go: the instance list (environment management), the sign-in of the chosen
 * instance, the PIN lock, or the app's start screen.
 */
class LaunchActivity : CustomLanguageBaseDaggerActivity() {

    @Inject
    @JvmField
    var configProvider: Any? = null

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>

    @Inject
    lateinit var helper: NetworkErrorHandler

    @Inject
    lateinit var networkConnectivityMonitor: NetworkConnectivityMonitor

    @Inject
    lateinit var installReferrerChecker: InstallReferrerChecker

    @Inject
    lateinit var deepLinkRouter: DeepLinkRouter

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var offlineModeTracker: OfflineModeManager

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceReporter

    @Inject
    lateinit var pinManager: PinLockManager

    @Inject
    lateinit var restClient: RestClient

    @Inject
    lateinit var taskStackBuilderFactory: IntentStackBuilderFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themedActivityHelper: ThemedActivityHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: LaunchViewModel
    private var bravoTecReason: BravoTecReason? = null
    /** The launch (Init) waits for this screen to listen: the state flow keeps no replay. */
    private var initPending = false

    /** Opens environment management and, when an instance was chosen there, signs in to it. */
    private val environmentManagement: ActivityResultLauncher<EnvironmentManagementType> =
        registerForActivityResult(EnvironmentManagementActivity.EnvironmentManagementContract()) { result ->
            onEnvironmentManagementResult(result)
        }

    /** The sign-in page of the instance (browser or login screen); its result resumes the launch. */
    private val login: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginResult(result.resultCode, result.data)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(loadingView())
        bravoTecReason = reasonOf(intent)
        viewModel = ViewModelProvider(this, viewModelFactory)[LaunchViewModel::class.java]

        // Device management registration starts the launch; after recreation the view model
        // still holds the state it reached. The state flow keeps no replay, so Init is sent only
        // once this screen listens: states sent before would be lost.
        initPending = savedInstanceState == null
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState()
                    .onSubscription {
                        if (initPending) {
                            initPending = false
                            viewModel.onAction(EnvironmentLoginEvent.Init(this@LaunchActivity, bravoTecReason))
                        }
                    }
                    .collect { flow -> onFlow(flow) }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        bravoTecReason = reasonOf(intent)
        // A stopped screen gets the intent before it starts again: the launch waits for it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.onAction(EnvironmentLoginEvent.Init(this, bravoTecReason))
        } else {
            initPending = true
        }
    }

    private fun loadingView() = FrameLayout(this).apply {
        themeColorsLiveData.value?.let { setBackgroundColor(it.splashBackgroundColor) }
        addView(ProgressBar(context).apply { isIndeterminate = true },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun onFlow(flow: EnvironmentsFlow) {
        Timber.d("Launch flow: %s", flow)
        // A link delivered to the launcher: once the session is known, the link's screen routes it
        // (signed in or not; it comes back here with a reason when a sign-in or switch is needed).
        val link = intent?.data
        if (link != null && bravoTecReason == null && (flow is EnvironmentsFlow.StartScreenFlow
                || flow is EnvironmentsFlow.LaunchEnvironmentManagementFlow)) {
            intent.data = null
            DeepLinkLaunchRedirectionActivity.launch(this, link, false)
            finish()
            return
        }
        when (flow) {
            is EnvironmentsFlow.LaunchEnvironmentManagementFlow -> openEnvironmentManagement(flow.validationError)
            is EnvironmentsFlow.StartScreenFlow -> openStartScreen(flow.showLoginStatusBanner)
            EnvironmentsFlow.PinLockFlow -> {
                openStartScreen(false)
                pinManager.promptForPin()
            }
            EnvironmentsFlow.PreLoginFlow -> environmentManagement.launch(EnvironmentManagementType.PreLoginScreen)
            EnvironmentsFlow.BravoTecFlow -> openReasonTarget()
            EnvironmentsFlow.MamErrorFlow -> showMamError()
            EnvironmentsFlow.FinishFlow -> finish()
            EnvironmentsFlow.LoadingFlow,
            EnvironmentsFlow.LoginFlow,
            EnvironmentsFlow.AddEnvironmentFlow,
            EnvironmentsFlow.MainScreenFlow,
            EnvironmentsFlow.OfflineFlow -> Unit
        }
    }

    private fun openEnvironmentManagement(validationError: Throwable?) {
        val reason = bravoTecReason
        val type = when {
            validationError != null -> EnvironmentManagementType.EnvironmentValidationError(validationError)
            reason != null -> EnvironmentManagementType.LoggedOut(reason)
            else -> EnvironmentManagementType.StandardInstanceList()
        }
        environmentManagement.launch(type)
    }

    private fun onEnvironmentManagementResult(result: LaunchResult) {
        when (result) {
            LaunchResult.Canceled -> finish()
            is LaunchResult.LaunchSSO -> {
                viewModel.clearBravoTecReason()
                viewModel.setShouldRecordLogin(true)
                viewModel.login(
                    this,
                    login,
                    result.environmentModel,
                    result.preAuthResponse,
                    result.prefillData?.instanceUrl,
                    result.prefillData?.forceLocalLogin,
                    result.shouldShowPreLoginPage,
                )
            }
        }
    }

    private fun onLoginResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.setPreLoginSuppressed(false)
            viewModel.setLaunchLoginOnNextLoad(true)
            viewModel.launchLoginFlow(viewModel.getBravoTecReason())
        } else {
            environmentManagement.launch(EnvironmentManagementType.AuthError(data))
        }
    }

    private fun openStartScreen(showLoginStatusBanner: Boolean) {
        // A link or notification that waited for the sign-in (or the switch) opens its screens over the start screen.
        val linkIntents = (bravoTecReason as? BravoTecReason.DeepLink)?.intentList
            ?: (bravoTecReason as? BravoTecReason.Notification)?.intents
        if (!linkIntents.isNullOrEmpty()) {
            bravoTecReason = null
            startActivities(taskStackBuilderFactory.buildBackStack(this, listOf(tabsIntent()) + linkIntents).intents)
            finish()
            return
        }
        startActivity(tabsIntent().putExtra("show_login_status_banner", showLoginStatusBanner))
        finish()
    }

    /** A notification, deep link or refresh brings its own screens: they open over the start screen. */
    private fun openReasonTarget() {
        // An instance picked in the running app (EnvironmentManagementLauncher, or reselected by
        // RestClient.selectEnvironment) while signed out: its sign-in, as after a pick in the
        // instance list opened from here.
        (bravoTecReason as? BravoTecReason.InstanceSelected)?.let {
            onEnvironmentManagementResult(LaunchResult.LaunchSSO(it.environment, it.preauthResponse, true, null))
            return
        }
        // A link for a saved instance that is signed out (a switch from the link's screen), or a
        // notification of another saved instance (its switch confirmed, or its mismatch screen's):
        // that instance's sign-in first; the link's or notification's screens open after it
        // (openStartScreen).
        ((bravoTecReason as? BravoTecReason.DeepLink)?.environment
            ?: (bravoTecReason as? BravoTecReason.Notification)?.environment)?.let {
            onEnvironmentManagementResult(LaunchResult.LaunchSSO(it, null, true, null))
            return
        }
        val intents = when (val reason = bravoTecReason) {
            is BravoTecReason.Notification -> reason.intents
            is BravoTecReason.DeepLink -> reason.intentList
            is BravoTecReason.AppRefresh -> reason.intents
            else -> null
        }
        viewModel.clearBravoTecReason()
        if (intents.isNullOrEmpty()) {
            openStartScreen(false)
        } else {
            startActivities(taskStackBuilderFactory.buildBackStack(this, listOf(tabsIntent()) + intents).intents)
            finish()
        }
    }

    /** The start screen, named as IntentStackBuilderFactory names the screens it stacks. */
    private fun tabsIntent(): Intent =
        Intent().setClassName(this, "com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity")

    private fun showMamError() {
        AlertDialog.Builder(this)
            .setMessage("This app could not register with your organization's device management.")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }

    companion object {
        const val EXTRA_BRAVO_TEC_REASON = "bravo_tec_reason"

        private fun reasonOf(intent: Intent?): BravoTecReason? =
            intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_BRAVO_TEC_REASON, BravoTecReason::class.java) }

        @JvmStatic
        fun createIntent(context: Context, reason: BravoTecReason?): Intent =
            Intent(context, LaunchActivity::class.java).apply {
                if (reason != null) putExtra(EXTRA_BRAVO_TEC_REASON, reason)
            }

        /** The launcher's start: the launcher's own intent data (a deep link) comes along. */
        @JvmStatic
        fun bootstrap(activity: Activity, reason: BravoTecReason?) {
            val intent = createIntent(activity, reason).apply {
                data = activity.intent?.data
                activity.intent?.extras?.let { putExtras(it) }
            }
            activity.startActivity(intent)
        }

        /** A start from outside an activity (a logout, a push): a new task replaces the old one. */
        @JvmStatic
        fun launch(context: Context, reason: BravoTecReason) {
            context.startActivity(createIntent(context, reason)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        /** A start from another screen of the app: the screens above this one close. */
        @JvmStatic
        fun startActivity(context: Context, reason: BravoTecReason) {
            val intent = createIntent(context, reason).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
