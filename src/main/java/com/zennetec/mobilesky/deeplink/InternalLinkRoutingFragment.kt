/*
 * Routes one incoming link or request, passed in the fragment arguments, through DeepLinkViewModel
 * and acts on what comes back. The request can be a deep link URI, a push notification, an
 * internal link string or an action id. onCreateView builds the binding and view model, then
 * registers the error-result listener, sets up the toolbar, starts routing from the arguments and
 * observes the view model's LiveData outputs. Those outputs lead to navigation, analytics, error
 * dialogs, snackbars or going back. An error dialog's choice returns as a fragment result, which
 * handleErrorResult turns into in-app or external loading, going back, or a logout that carries
 * the intents for an instance switch. The companion builders write the same argument keys that
 * initViewModel reads.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.support.CustomTabsOptions
import app.support.UrlOpener
import com.google.android.material.snackbar.Snackbar
import app.binding2.BaseProgressToolbarBinding
import com.zennetec.mobilesky.deeplink.DeepLinkErrorPresenter.DeepLinkAction
import com.zennetec.mobilesky.push.NotificationData
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.R
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.auth.RequestConfig
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import javax.inject.Inject
import javax.inject.Provider
import app.deeplink.DeepLinkViewModel
import app.snackbar2.StatusLevel
import app.model.ThemeColors
import app.toolbar.MenuProvider2
import app.barcode.di.ViewModelFactory2 as ViewModelFactory

/**
 * Screen that exists only to resolve a request: it shows progress while routing and then replaces
 * itself, opens another activity, or pops back.
 */
class InternalLinkRoutingFragment : SafeArgsDaggerFragment(), MenuProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>
    /**
     * Shows the deep link and push notification error dialogs on the activity's fragment manager.
     */
    @Inject
    lateinit var internalLinkRoutingErrorHandler: DeepLinkErrorPresenter
    @Inject
    lateinit var externalBrowserManager: UrlOpener
    /**
     * A Provider, so a fresh CustomTabsOptions is fetched each time an external URL is opened.
     */
    @Inject
    lateinit var customTabsOptions: Provider<CustomTabsOptions>
    @Inject
    lateinit var serviceNow: RestClient
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
    @Inject
    lateinit var documentRepository: DocumentRepository
    /**
     * Its resolveBaseUrl result is passed as the external browser package name when opening URLs
     * outside the app.
     */
    @Inject
    lateinit var browserMatcherProvider: Provider<RequestConfig>

    /**
     * Assigned in onCreateView before any other method reads it, so routing and result handling
     * must not run before the view is created.
     */
    private lateinit var viewModel: DeepLinkViewModel
    /**
     * Non-null only while the view exists; cleared in onDestroyView.
     */
    private var binding: BaseProgressToolbarBinding? = null

    /**
     * Builds the activity stack to start once an instance switch completes: the tabs activity
     * first, then a single-tab activity that opens this routing screen again for the same URL.
     * With this order, the user lands on the deep-linked screen and can navigate back to the tabs.
     */
    private fun createStartIntents(deepLinkUrl: String): List<Intent> {
        val intents = mutableListOf<Intent>()
        intents.add(TabsActivity.createIntent(requireContext()))
        val uri = Uri.parse(deepLinkUrl)
        intents.add(
            SingleTabActivity.createIntent(requireContext(), createDeepLinkDestination(uri)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        return intents
    }

    /**
     * The result bundle must hold the name of a DeepLinkAction constant under ERROR_RESULT_KEY,
     * because valueOf throws for any other string. The URL keys are cast to non-null String, so
     * each branch needs its key to be present.
     */
    private fun handleErrorResult(result: Bundle) {
        when (DeepLinkAction.valueOf(result.get(ERROR_RESULT_KEY).toString())) {
            DeepLinkAction.ON_CANCELLED -> {
                // Request has been cancelled, so finish
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            DeepLinkAction.ON_LOAD_INTERNAL -> {
                // Load the URL in the App Link Routing activity
                val internalUrl = result.get(INTERNAL_URL_KEY) as String
                dispatchDestination(viewModel.createUrlDestinationScreen(internalUrl))
            }
            DeepLinkAction.ON_LOAD_EXTERNAL -> {
                // Load the URL in the External Browser App
                val externalUrl = result.get(EXTERNAL_URL_KEY) as String
                externalBrowserManager.openInExternalBrowser(
                    context = requireContext(),
                    customTabsOptions = customTabsOptions.get(),
                    url = externalUrl,
                    errorString = R.string.deep_link_err_open_url,
                    externalBrowserPackageName = browserMatcherProvider.get().resolveBaseUrl()
                )
                // After handing the URL to the external browser, this routing screen has nothing
                // left to show, so it is popped.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            DeepLinkAction.ON_SWITCH_INSTANCE -> {
                // Start instance switch for the passed environment and deep linked url
                val switchUrl = result.get(SWITCH_INSTANCE_URL) as String
                // Environment name, URL and id may be absent and stay null; createDeepLinkReason
                // decides from the id which kind of logout reason to build.
                val errorEnvironmentName = result.get(ERROR_ENVIRONMENT_NAME_KEY) as String?
                val errorEnvironmentUrl = result.get(ERROR_ENVIRONMENT_URL_KEY) as String?
                serviceNow.logoutWithReason(
                    createDeepLinkReason(switchUrl, (result.get(ERROR_ENVIRONMENT_ID_KEY) as String?), errorEnvironmentName, errorEnvironmentUrl)
                )
            }
            DeepLinkAction.ON_SWITCH_INSTANCE_PUSH_NOTIFICATION -> {
                // Start instance switch for the passed environment and deep linked url
                val pushNotification = result.get(ERROR_PUSH_NOTIFICATION) as PushNotification
                // The push notification carries a hashed instance id; it is matched against the
                // known environments.
                val environment = viewModel.getEnvironmentByHashedId(pushNotification.instanceId)
                // If no environment matches the id, nothing happens and the routing screen stays
                // open.
                if (environment != null) {
                    serviceNow.logoutWithReason(
                        BravoTecReason.Notification(
                            environment,
                            false,
                            PushNotificationLaunchRedirectionActivity.buildIntentList(
                                requireContext(),
                                pushNotification,
                                true,
                                false,
                                NotificationData(),
                                serviceNow
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses the toolbar from the included layout as the support action bar and shows the up arrow;
     * presses on it arrive in onMenuItemSelected as android.R.id.home.
     */
    private fun setupActionBar() {
        binding?.run {
            val toolbarActivity = (activity as AppCompatActivity?)
            toolbarActivity?.run {
                setSupportActionBar(toolbarInclude.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Nothing happens if the host activity is not a MenuProvider2 or if any step of the chain
     * yields null.
     */
    private fun dispatchDestination(destinationScreen: DestinationScreen) {
        (activity as? MenuProvider2)?.provideMenu()?.get()?.replaceCurrent2(destinationScreen)
    }

    /**
     * All observers are bound to the view lifecycle, so they stop when the view is destroyed and
     * are added again when it is recreated.
     */
    private fun observeViewModel() {
        viewModel.destinationScreenLiveData.observe(viewLifecycleOwner) {
            onDestinationChanged(it)
        }
        viewModel.emptyResultLiveData.observe(viewLifecycleOwner) {
            onBackRequested()
        }
        viewModel.appLinkResultLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
        viewModel.actionErrorMessageLiveData.observe(viewLifecycleOwner) {
            showSnackbar(it)
        }
        viewModel.universalLinkDocumentLiveData.observe(viewLifecycleOwner) {
            showSecondaryDialog(it)
        }
    }

    /**
     * Action-button screens are launched as a new activity and never dispatched. Redirection
     * screens are tracked and then dispatched like every other screen.
     */
    private fun onDestinationChanged(screen: DestinationScreen) {
        if (screen is DestinationScreen.ActionButtonDestinationScreen) {
            appseeAnalyticsTracker.get()?.let { analytics ->
                screen.actionButtonModel.let { actionButtonModel ->
                    (actionButtonModel.actionModel as? RedirectionActionModel)
                        ?.parameterDocumentProperties
                        // Log only when target document is LIST or CALENDAR
                        ?.embeddedParameterDocument
                        ?.let { document ->
                            val templateType = document.template?.type
                            // The metadata is only built for LIST, CALENDAR and CALENDAR2
                            // templates. For any other type, or a null template, the chain yields
                            // null and the run block below is skipped, so nothing is tracked.
                            document.takeIf {
                                listOf(
                                    TemplateType.LIST,
                                    TemplateType.CALENDAR,
                                    TemplateType.CALENDAR2
                                ).contains(
                                    templateType
                                )
                            }?.let {
                                DocumentMetadata(
                                    document.id,
                                    document.template?.name,
                                    templateType?.name,
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                }?.run {
                    analytics.trackOpenApplet(this, emptyMap())
                }
            }
            launchActionButton(screen.actionButtonModel)
            // The action opens in its own activity, so this routing screen is popped, and the
            // early return keeps the screen from being dispatched as well.
            activity?.onBackPressedDispatcher?.onBackPressed()
            return
        } else if (screen is DestinationScreen.RedirectionDestinationScreen) {
            // Looks up the destination document's metadata in the repository and tracks it only
            // for the same three template types as above.
            appseeAnalyticsTracker.get()?.let { analytics ->
                // Analytics is only logged on LIST and CALENDAR document
                documentRepository.getDocumentMetadata(screen.redirection?.destination?.documentId)
                    ?.takeIf { document ->
                        listOf(
                            TemplateType.LIST,
                            TemplateType.CALENDAR,
                            TemplateType.CALENDAR2
                        ).contains(
                            document.templateType
                        )
                    }?.run {
                        analytics.trackOpenApplet(this, emptyMap())
                    }
            }
        }

        dispatchDestination(screen)
    }

    private fun onBackRequested() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun showErrorDialog(error: DeepLinkError) {
        activity?.run {
            internalLinkRoutingErrorHandler.showDeepLinkError(error, supportFragmentManager)
        }
    }

    /**
     * Each argument key is checked on its own, so a bundle that held several request types would
     * start each matching route in this order. For action routing, table and record id may be
     * null.
     */
    private fun initViewModel() {
        getSafeArguments().getParcelable<Uri>(KEY_MOBILE_DEEP_LINK_URI)?.let {
            viewModel.routeDeepLink(it, getSafeArguments().getBoolean(KEY_IS_APP_STORE_AWARE_DEEPLINK))
        }
        getSafeArguments().getParcelable<PushNotification>(KEY_PUSH_NOTIFICATION_ENTITY)?.let {
            viewModel.routePushNotification(it, requireContext())
        }
        getSafeArguments().getString(KEY_INTERNAL_LINK)?.let {
            viewModel.routeInternalLink(it)
        }
        getSafeArguments().getString(KEY_ACTION_ID)?.let {
            val table = getSafeArguments().getString(KEY_TABLE)
            val recordId = getSafeArguments().getString(KEY_RECORD_ID)
            viewModel.loadActionDestination(it, table, recordId)
        }
    }

    private fun dismissSnackbar(snackbar: Snackbar) {
        snackbar.dismiss()
    }

    /**
     * Shows an error-level snackbar themed with the current colors, with up to 3 lines of text and
     * a dismiss action, inside the fragment's view.
     */
    private fun showSnackbar(text: String) {
        CustomSnackbar.make(
            text,
            StatusLevel.ERROR,
            themeColors.value
        ).setAction(com.zennetec.lang.R.string.common_dismiss) {
            dismissSnackbar(it)
        }.withMaxLines(3).showIn(view)
    }

    private fun showSecondaryDialog(error: PushNotificationError) {
        activity?.run {
            internalLinkRoutingErrorHandler.showPushNotificationError(error, supportFragmentManager)
        }
    }

    /**
     * Registers the menu provider only when the view owner exists and the host is a
     * ComponentActivity. When the owner is passed, the provider is removed once that owner is
     * destroyed.
     */
    private fun registerMenuProvider(context: Context, owner: LifecycleOwner?) {
        if (owner != null && context is ComponentActivity) {
            context.addMenuProvider(this, owner)
        }
    }

    /**
     * Listens on the activity's fragment manager, the same one the error handler shows its dialogs
     * on. The listener is bound to the view lifecycle, so a result delivered after the view is
     * gone is not handled here.
     */
    private fun registerResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            ERROR_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            handleErrorResult(bundle)
        }
    }

    /**
     * If the id matches a known environment, a DeepLink reason carries that environment. Otherwise
     * a PrefillInstance reason carries the raw id. Both carry the error environment name, URL and
     * the start intents from createStartIntents.
     */
    private fun createDeepLinkReason(deepLinkUrl: String, hashInstanceId: String?, errorEnvironmentName: String?, errorEnvironmentUrl: String?): BravoTecReason.DeepLink {
        val startIntents = createStartIntents(deepLinkUrl)
        val environment = viewModel.getEnvironmentByInstanceId(hashInstanceId)
        return if (environment != null) {
            BravoTecReason.DeepLink(
                errorEnvironmentName, errorEnvironmentUrl, null, false,
                environment, startIntents
            )
        } else {
            BravoTecReason.PrefillInstance(
                hashInstanceId, errorEnvironmentName, errorEnvironmentUrl, null, false,
                startIntents
            )
        }
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity in the task is
     * brought forward with the activities above it cleared, and it receives the intent instead of
     * a new instance being created.
     */
    private fun launchActionButton(actionButtonModel: ActionButtonModel) {
        context?.let {
            val intent = TabsActivity.createActionIntent(it, actionButtonModel)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * The view lifecycle owner does not exist yet at attach time, so its LiveData is observed with
     * the fragment as owner, and the provider is registered whenever a view owner is emitted.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is registered once the view lifecycle owner is available
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            registerMenuProvider(context, owner)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated layout must produce a BaseProgressToolbarBinding, or the cast throws.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, com.zennetec.mobilesky.R.layout.fragment_link_routing, container, false
        ) as BaseProgressToolbarBinding
        this.binding = binding
        // Scoped to this fragment's own store, so the view model is not shared with other
        // fragments.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(DeepLinkViewModel::class.java)
        binding.run {
            status = this@InternalLinkRoutingFragment.viewModel
            traceData = this@InternalLinkRoutingFragment.themeColors
            lifecycleOwner = viewLifecycleOwner
        }
        // The result listener is registered before routing starts, so a dialog that routing causes
        // always finds it in place.
        registerResultListener()
        setupActionBar()
        initViewModel()
        observeViewModel()
        return binding.root
    }

    /**
     * Unbinds and drops the binding so the destroyed view hierarchy is not kept alive by this
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /**
     * No menu items are added; the provider is registered only to receive the home (up) selection.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                return true
            }
            else -> false
        }
    }

    /**
     * The KEY_ constants are written by the builders below and read in initViewModel. The ERROR_
     * and URL keys are read from error dialog results in handleErrorResult.
     */
    companion object {
        private const val KEY_MOBILE_DEEP_LINK_URI = "key_mobile_deep_link_uri"
        private const val KEY_IS_APP_STORE_AWARE_DEEPLINK = "key_is_app_store_aware_deeplink"
        private const val KEY_PUSH_NOTIFICATION_ENTITY = "key_push_notification_entity"
        private const val KEY_INTERNAL_LINK = "key_internal_link"
        private const val KEY_ACTION_ID = "key_action_id"
        private const val KEY_TABLE = "key_table"
        private const val KEY_RECORD_ID = "key_record_id"

        private const val ERROR_REQUEST_KEY = "deep_link_error_request_key"
        private const val ERROR_RESULT_KEY = "error_result_key"
        private const val INTERNAL_URL_KEY = "internal_url_key"
        private const val EXTERNAL_URL_KEY = "external_url_key"
        private const val SWITCH_INSTANCE_URL = "switch_instance_url_key"
        private const val ERROR_ENVIRONMENT_URL_KEY = "error_environment_url_key"
        private const val ERROR_ENVIRONMENT_NAME_KEY = "error_environment_name_key"
        private const val ERROR_ENVIRONMENT_ID_KEY = "error_environment_id_key"
        private const val ERROR_PUSH_NOTIFICATION = "error_push_notification_key"

        fun createInternalLinkDestination(url: String): DestinationScreen {
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.LINK_ROUTING, Bundle().apply {
                putString(KEY_INTERNAL_LINK, url)
            })
        }
        /**
         * All destination builders target the LINK_ROUTING static screen and differ only in the
         * argument bundle. Example: createDeepLinkDestination(uri) stores the uri and false for
         * the app-store-aware flag, so initViewModel calls routeDeepLink(uri, false).
         */
        fun createDeepLinkDestination(uri: Uri, isAppStoreAwareDeeplink: Boolean = false): DestinationScreen {
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.LINK_ROUTING, bundleOf(
                KEY_MOBILE_DEEP_LINK_URI to uri,
                KEY_IS_APP_STORE_AWARE_DEEPLINK to isAppStoreAwareDeeplink
            ))
        }
        @JvmStatic
        fun createPushNotificationDestination(pushNotification: PushNotification): DestinationScreen {
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.LINK_ROUTING, Bundle().apply {
                putParcelable(KEY_PUSH_NOTIFICATION_ENTITY, pushNotification)
            })
        }
        /**
         * Returns only the bundle, not a destination. Table and record id may be null; the action
         * id alone decides whether initViewModel starts action routing.
         */
        fun buildActionArgs(actionId: String, table: String?, recordId: String?): Bundle {
            return Bundle().apply {
                putString(KEY_ACTION_ID, actionId)
                putString(KEY_TABLE, table)
                putString(KEY_RECORD_ID, recordId)
            }
        }

        /**
         * A null argument bundle becomes an empty one, so every argument lookup in initViewModel
         * yields null and no routing starts.
         */
        fun newInstance(args: Bundle?): InternalLinkRoutingFragment {
            return InternalLinkRoutingFragment().apply {
                safeArguments = args ?: Bundle()
            }
        }
    }
}
