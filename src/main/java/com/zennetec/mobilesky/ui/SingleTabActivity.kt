package com.zennetec.mobilesky.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import app.resources2.ViewIds
import app.toolbar.MenuProvider2
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.database.app.ActionModelAction
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenState
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Shows one destination outside the tabs: a deep link, a push notification, a prominent action,
 * a reminder of the offline settings. Screens opened from it stack up in its own screen stack
 * (the fragments find it through [MenuProvider2]); Back pops that stack and closes the activity
 * at its root.
 */
class SingleTabActivity : PinPromptingDaggerActivity(), MenuProvider2 {

    @Inject
    internal lateinit var destinationFragmentFactory: DestinationFragmentFactory

    @Inject
    lateinit var restClient: RestClient

    private lateinit var screenStack: ScreenStackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened from a push while the app had no session: the launch resumes it first and
        // brings this intent along.
        if (intent.getBooleanExtra(EXTRA_INITIALIZE_SESSION, false) && !restClient.isLoggedIn()) {
            LaunchActivity.bootstrap(this, null)
            finish()
            return
        }

        setContentView(FrameLayout(this).apply { id = ViewIds.SingleTabContainer })

        val destination = IntentCompat.getParcelableExtra(intent, EXTRA_DESTINATION, DestinationScreen::class.java)
        screenStack = if (destination != null) {
            ScreenStackManager(destination, HashSet())
        } else {
            // The intent's fragment stands outside the stack: the screen it routes to (a link's
            // target) takes its place.
            object : ScreenStackManager(false, HashSet()) {
                override fun replaceCurrent2(screen: DestinationScreen) =
                    if (screenStates.isEmpty()) push(screen) else super.replaceCurrent2(screen)
            }
        }
        if (destination == null && savedInstanceState == null) {
            showFragmentFromIntent()
        }

        screenStack.currentScreenState.observe(this) { state -> showScreen(state) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!screenStack.pop()) finish()
            }
        })
    }

    override fun provideMenu(): Provider<ScreenStackManager> = Provider { screenStack }

    /** True while the activity shows only the screen it was opened with. */
    fun isSingleTab(): Boolean = !screenStack.hasMultipleScreens()

    private fun showScreen(state: ScreenState) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag(state.tagId) != null) return
        val fragment = destinationFragmentFactory.createFragment(state.screen)
        if (fragment == null) {
            Timber.w("No screen for destination %s", state.screen)
            if (!screenStack.pop()) finish()
            return
        }
        fragmentManager.beginTransaction()
            .replace(ViewIds.SingleTabContainer, fragment, state.tagId)
            .commit()
    }

    /** A fragment given by class and arguments (see [createIntent] with a fragment). */
    private fun showFragmentFromIntent() {
        val className = intent.getStringExtra(EXTRA_FRAGMENT_CLASS) ?: run {
            finish()
            return
        }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className).apply {
            arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS)
        }
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.SingleTabContainer, fragment)
            .commit()
    }

    companion object {
        private const val EXTRA_DESTINATION = "single_tab_destination"
        private const val EXTRA_FRAGMENT_CLASS = "single_tab_fragment_class"
        private const val EXTRA_FRAGMENT_ARGUMENTS = "single_tab_fragment_arguments"
        private const val EXTRA_INITIALIZE_SESSION = "single_tab_initialize_session"
        private const val EXTRA_SHOW_LOGIN_STATUS_BANNER = "show_login_status_banner"

        @JvmStatic
        fun createIntent(context: Context, destination: DestinationScreen): Intent =
            Intent(context, SingleTabActivity::class.java).putExtra(EXTRA_DESTINATION, destination)

        /**
         * A push action button: opens the action's redirection (params are left to the destination,
         * as without document metadata); the action rides along under "push_action_extra".
         */
        @JvmStatic
        fun createIntent(context: Context, action: ActionModelAction): Intent {
            val intent = Intent(context, SingleTabActivity::class.java).putExtra("push_action_extra", action)
            val redirection = (action.actionModel as? RedirectionActionModel)?.redirection ?: return intent
            return intent.putExtra(EXTRA_DESTINATION,
                DestinationFactory.createRedirectionDestination(redirection, null, null, null))
        }

        /** The fragment is rebuilt here from its class and arguments, as after a process restart. */
        @JvmStatic
        fun createIntent(context: Context, fragment: Fragment): Intent =
            Intent(context, SingleTabActivity::class.java)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragment.javaClass.name)
                .putExtra(EXTRA_FRAGMENT_ARGUMENTS, fragment.arguments)

        /** Started from a push: [initializeSession] resumes the session through the launch first. */
        @JvmStatic
        fun newIntent(context: Context, destination: DestinationScreen, initializeSession: Boolean): Intent =
            createIntent(context, destination).putExtra(EXTRA_INITIALIZE_SESSION, initializeSession)

        /** The screen of a start (deep link after sign-in), with the sign-in banner flag as the tabs get it. */
        @JvmStatic
        fun createStartIntent(context: Context, fragment: Fragment, showLoginStatusBanner: Boolean): Intent =
            createIntent(context, fragment).putExtra(EXTRA_SHOW_LOGIN_STATUS_BANNER, showLoginStatusBanner)

        @JvmStatic
        fun start(context: Context, destination: DestinationScreen) {
            val intent = createIntent(context, destination)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, fragment: Fragment) {
            val intent = createIntent(context, fragment)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
