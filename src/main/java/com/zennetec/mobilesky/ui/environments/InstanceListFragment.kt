/*
 * Shows the saved environments with their login status in a RecyclerView and lets the user switch
 * to, log out of, rename, remove or configure each one, plus toolbar actions for adding an
 * instance, the demo account, a diagnostic console and logging out of all environments. The list
 * view model supplies the rows, the logout-all visibility and the up-button state as LiveData that
 * is observed on the view lifecycle. Row actions arrive from the adapter through the
 * EnvironmentActionListener methods and are passed either to the activity-scoped
 * EnvironmentManagementViewModel or straight to the RestClient. As a SessionCallbacks listener,
 * registered in onCreate and removed in onDestroy, the fragment refreshes statuses and closes the
 * progress dialog when a switch is reported. The creation arguments set by the companion factories
 * decide in onCreate whether login state is read from cache, fetched fresh, or treated as the
 * aftermath of an active-instance logout.
 */
package com.zennetec.mobilesky.ui.environments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.lang.R
import com.zennetec.mobilesky.prelogin.PreLoginFragment
import com.zennetec.mobilesky.ui.dialogs.RenameInstanceDialogFragment
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.nowviews.dialogs.CustomProgressDialogFragment
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.sdk.utils.NetworkSecurityUtils
import app.resources2.AlertDialogFactory
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.binding2.ThemedListBinding
import app.locale.LocaleStringFormatter
import logging.Logger
import environment.EnvironmentState
import app.toolbar.NetworkErrorHandler
import org.parceler.Parcels
import app.snackbar2.StatusLevel
import app.resources2.ThemeAttrs
import app.model.ThemeColors
import app.ui.util.DialogUtils
import app.ui.util.ColorUtils2
import javax.inject.Inject
import javax.inject.Provider
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as the adapter's action listener, the RestClient's session listener and the host activity's
 * menu provider all at once, so each role's callbacks land in this one class.
 */
class InstanceListFragment : SafeArgsDaggerFragment(), EnvironmentActionListener, SessionCallbacks, MenuProvider {

    // Injected
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var loginErrorReporter: LoginErrorReporter
    /**
     * Observed for theming and bound into the layout, while the themeColors Provider below is read
     * once whenever the menu, toolbar or snackbar is styled.
     */
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var themeColors: Provider<ThemeColors>
    @Inject lateinit var serviceNow: RestClient
    @Inject lateinit var adapter: EnvironmentListAdapter
    /**
     * Nullable. When no demo environment is injected, the demo menu item does nothing but still
     * reports the tap as handled.
     */
    @JvmField @Inject var demoEnvironment: EnvironmentModel? = null
    /**
     * Only used to post up-button updates so they run after the current work on the handler's
     * looper.
     */
    @Inject lateinit var handler: Handler
    @Inject lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>
    @Inject lateinit var connectivityHelper: NetworkConnectivityMonitor
    @Inject lateinit var connectionAlertManager: NetworkErrorHandler

    @Inject
    lateinit var themedAlertDialog: AlertDialogFactory

    // UI
    private var binding: ThemedListBinding? = null
    /**
     * Assigned in setupToolbar and read later by applyHomeAsUp. It stays null until a view has
     * been created.
     */
    private var actionBar: ActionBar? = null
    /**
     * Kept after onCreateMenu so the canRemoveEnvironments observer can toggle it later. It is
     * null until the menu has been built.
     */
    private var logoutAllItem: MenuItem? = null
    private var demoItem: MenuItem? = null
    private lateinit var viewModel: EnvironmentsListViewModel
    /**
     * Shared by logout-all and showLogoutProgress. dismissProgressDialog never clears it, so
     * logout-all reuses whatever instance was last stored here.
     */
    private var progressDialog: CustomProgressDialogFragment? = null

    // Logic

    private var timer: Timer = Timer()

    /**
     * Scoped to the activity rather than the fragment, so login, rename, removal and settings
     * actions are seen by other observers of that same view model.
     */
    private lateinit var environmentManagementViewModel: EnvironmentManagementViewModel

    companion object Factory {

        /**
         * Stores only the cache flag. applyLoginState then loads login status from cache unless an
         * active-instance logout flag is set, and this factory never sets that flag.
         */
        fun createFromCache(setEnvironmentLoginStatusFromCache: Boolean): InstanceListFragment {
            val fragment = InstanceListFragment()
            val bundle = Bundle()
            bundle.putBoolean("key_set_environment_login_status_from_cache", setEnvironmentLoginStatusFromCache)
            fragment.setSafeArguments(bundle)
            return fragment
        }

        /**
         * With an ActiveInstanceLogout that has an explanation, both logout keys are true, so the
         * progress dialog is skipped. With an explanation of null, the with-reason key is false
         * and the progress dialog appears. With any other reason or with null, the with-reason key
         * is never written and reads back as false.
         */
        fun createForSwitch(bravoTecReason: BravoTecReason?, setEnvironmentLoginStatusFromCache: Boolean = false): InstanceListFragment {
            val fragment = InstanceListFragment()
            val bundle = Bundle()
            bundle.putBoolean("key_set_environment_login_status_from_cache", setEnvironmentLoginStatusFromCache)
            if (bravoTecReason is BravoTecReason.ActiveInstanceLogout) {
                bundle.putBoolean("key_is_active_instance_logout_with_reason", bravoTecReason.explanation != null)
            }
            bundle.putBoolean("key_is_active_instance_logout", bravoTecReason is BravoTecReason.ActiveInstanceLogout)
            fragment.setSafeArguments(bundle)
            return fragment
        }
    }

    // Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observed with the fragment as owner, so every newly created view registers the menu
        // provider again, tied to that view's lifecycle. The null emitted after the view is
        // destroyed is ignored by registerMenuProvider.
        viewLifecycleOwnerLiveData.observe(this) {
            registerMenuProvider(context, this@InstanceListFragment, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(EnvironmentsListViewModel::class.java)
        // Runs only after viewModel is assigned, because it calls into it. It may also show the
        // logout progress dialog, which needs the already attached activity.
        applyLoginState(viewModel)

        environmentManagementViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            EnvironmentManagementViewModel::class.java
        )
        // Paired with removeListener in onDestroy. Callbacks can therefore arrive while no view
        // exists, which is why onInstanceSwitched checks binding.
        serviceNow.addListener(this)

        // Receives the result that the advanced-settings sheet delivers on the parent fragment
        // manager. The request key and the result key read in handleAdvancedSettingsResult must
        // match what that sheet sends.
        setFragmentResultListener("environment_advanced_settings_request_key") { requestKey, bundle ->
            handleAdvancedSettingsResult(this@InstanceListFragment, requestKey, bundle)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is rebuilt on every invalidateMenu (see onStart), so the old items are cleared
        // first to avoid adding duplicates.
        menu.clear()

        // Every action sits inside one submenu behind a single always-shown "more" icon. Group ids
        // put logout-all in its own group, so a divider separates it from the other actions.
        val subMenu = menu.addSubMenu(0, ViewIds.moreMenu, 1, com.zennetec.mobilesky.R.string.instance_screen_more_menu)
            .apply { setIcon(DrawableIds.moreIcon) }
        menu.findItem(ViewIds.moreMenu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        subMenu.add(ViewIds.instanceActionsGroup, ViewIds.addInstance, 1, com.zennetec.mobilesky.R.string.instance_screen_add_instance)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            setIcon(DrawableIds.addIcon)
        }

        subMenu.add(ViewIds.instanceActionsGroup, ViewIds.demoAccount, 2, R.string.common_demo_account)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            setIcon(DrawableIds.demoIcon)
        }

        subMenu.add(ViewIds.instanceActionsGroup, ViewIds.diagnosticConsole, 3, com.zennetec.mobilesky.R.string.environments_open_diagnostic_console)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            setIcon(DrawableIds.diagnosticsIcon)
        }

        subMenu.add(ViewIds.logoutGroup, ViewIds.logoutAll, 4, com.zennetec.mobilesky.R.string.instance_screen_logout_all)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        }

        // Dividers are turned on both directly and through MenuCompat.
        menu.setGroupDividerEnabled(true)
        MenuCompat.setGroupDividerEnabled(menu, true)

        val mButtonItem = menu.findItem(ViewIds.moreMenu)
        mButtonItem?.icon?.setTint(themeColors.get().dialogTitleColor)

        menu.findItem(ViewIds.addInstance)?.apply { contentDescription = title }
        demoItem = menu.findItem(ViewIds.demoAccount)?.apply { contentDescription = title }
        logoutAllItem = menu.findItem(ViewIds.logoutAll)?.apply {
            contentDescription = title
        }

        // Apply the current logout-all visibility if it is already known
        viewModel.canRemoveEnvironments.value?.let { logoutAllItem?.isVisible = it }
        demoItem?.isVisible = viewModel.isDemoModeEnabled()

        // Hide the add instance item when the view model asks for it
        if (viewModel.canAddCustomInstance()) {
            val item = menu.findItem(ViewIds.addInstance)
            item.isVisible = false
        }

        // Each title is wrapped in a span across its full length, for example 0 to 11 for an
        // 11-character title. Logout-all uses the alert color and the other items use the dialog
        // title color. The content descriptions set above were copied from the plain titles before
        // this styling.
        val spanStr3 = SpannableString(logoutAllItem?.title)
        spanStr3.setSpan(ForegroundColorSpan(themeColors.get().alertColor), 0, spanStr3.length, 0)
        logoutAllItem?.title = spanStr3
        val spanStr1 = SpannableString(demoItem?.title)
        spanStr1.setSpan(ForegroundColorSpan(themeColors.get().dialogTitleColor), 0, spanStr1.length, 0)
        demoItem?.title = spanStr1
        demoItem?.icon?.setTint(themeColors.get().dialogTitleColor)

        val item = menu.findItem(ViewIds.addInstance)
        val spanStr2 = SpannableString(item?.title)
        spanStr2.setSpan(ForegroundColorSpan(themeColors.get().dialogTitleColor), 0, spanStr2.length, 0)
        item?.title = spanStr2
        item?.icon?.setTint(themeColors.get().dialogTitleColor)

        // findItem is dereferenced without a null check here, so the diagnostic console item added
        // above must exist. Its content description is taken from the already styled title.
        val configItem = menu.findItem(ViewIds.diagnosticConsole)
        configItem.run {
            isVisible = viewModel.isAppConfigEnabled()
            val spanStr : SpannableString = SpannableString(title)
            spanStr.setSpan(ForegroundColorSpan(themeColors.get().dialogTitleColor), 0, spanStr.length, 0)
            title = spanStr
            contentDescription = title
            icon?.setTint(themeColors.get().dialogTitleColor)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding receives the theme and environments LiveData, so the layout's own bindings
        // update themselves. It must be assigned before setupToolbar and setupRecyclerView, which
        // both return early while binding is null.
        binding = (DataBindingUtil.inflate(inflater, ResourceIds.fragmentInstanceList,
            container, false) as ThemedListBinding).apply {
            lifecycleOwner = this@InstanceListFragment
            setItem(themeColorsLiveData)
            setEnvironment(viewModel.environmentsLiveData)
        }

        setupToolbar()
        setupRecyclerView()

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again for the next view.
        viewModel.environmentsWithStatus.observe(viewLifecycleOwner) {
            onEnvironmentsChanged(this@InstanceListFragment, it)
        }

        viewModel.canRemoveEnvironments.observe(viewLifecycleOwner) {
            updateLogoutAllVisibility(this@InstanceListFragment, it)
        }

        viewModel.hasEnabledInstance.observe(viewLifecycleOwner) {
            updateHomeAsUp(this@InstanceListFragment, it)
        }

        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Forces onCreateMenu to run again, so item visibility reflects the view model's current
        // state each time the screen starts.
        binding?.toolbar?.invalidateMenu()
        binding?.toolbar?.applyThemeColors(themeColors.get())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A theme change rebinds every adapter row, which is why the NotifyDataSetChanged lint
        // warning is suppressed.
        themeColorsLiveData.observe(viewLifecycleOwner) { onThemeChanged(this@InstanceListFragment, it) }
        // Only checked once, when the view is created. Later connectivity changes are not observed
        // here.
        if (!connectivityHelper.hasInternet()) {
            connectionAlertManager.showNetworkError(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lock the screen to portrait while it is shown
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Persists login status, which applyLoginState later reloads when the cache flag is set or
        // when there is no network.
        viewModel.saveLoginStatusToCache()
        // Release the orientation lock
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceNow.removeListener(this)
        // Cancels any pending progress-dialog dismissal. A cancelled Timer cannot schedule again,
        // which fits because this is the end of this fragment instance.
        timer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the reference releases the view. Methods reached from callbacks
        // check binding for null before using it.
        binding?.unbind()
        binding = null
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Each handled id returns true. Unknown ids return false, so other menu handlers can still
        // take them.
        val result = when (menuItem.itemId) {
            ViewIds.addInstance -> {
                environmentManagementViewModel.postAction(
                    EnvironmentManagementViewModel.UiAction.EnvironmentSelected())
                trackAddInstanceTapped()
                true
            }

            ViewIds.demoAccount -> {
                // If the demo environment is already the available one, this simply goes back.
                // Otherwise it stores the environment and then requests a login with a null second
                // argument.
                demoEnvironment?.let { demoEnvironment ->
                    if (viewModel.isEnvironmentAvailable(demoEnvironment)) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        Logger.log("Already selected demo environment - nothing to switch to")
                    } else {
                        environmentManagementViewModel.updateEnvironment(demoEnvironment)
                        environmentManagementViewModel.postAction(EnvironmentManagementViewModel.UiAction.Login(demoEnvironment, null))
                    }
                }
                true
            }

            ViewIds.diagnosticConsole -> {
                viewModel.showAppConfig(requireContext())
                true
            }

            ViewIds.logoutAll -> {
                // Creates the dialog lazily and reuses it on later taps. It is dismissed from
                // onInstanceSwitched or by the timer scheduled in showLogoutProgress.
                if (progressDialog == null) {
                    progressDialog = CustomProgressDialogFragment.newInstance(resources.getString(com.zennetec.mobilesky.R.string.alerts_instance_logging_out))
                }
                progressDialog?.show(childFragmentManager, "CustomProgressDialogFragment")
                serviceNow.logoutAll(viewModel.getEnvironments())
                true
            }

            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> false
        }

        return result
    }

    override fun onInstanceSwitched(instance: ChatSession, bravoTecReason: BravoTecReason) {
        // Session callbacks can arrive after the view has been destroyed, and in that case nothing
        // is updated.
        binding ?: return
        viewModel.updateEnvironmentStatus()
        // RecyclerView rejects adapter notifications during a layout pass, so the row refresh is
        // skipped then. The status has already been updated in the view model.
        if (!binding!!.list.isComputingLayout) {
            adapter.notifyEnvironmentChanged(instance.instanceUrl)
        }
        dismissProgressDialog()
    }

    override fun onInstanceLogout(environmentToLogout: EnvironmentModel) {
        // Starts an asynchronous logout of that one environment, then shows the timed progress
        // dialog.
        serviceNow.logoutEnvironment(BravoTecReason.AsyncInstanceLogout, environmentToLogout)
        showLogoutProgress()
    }

    override fun onRemoveRequested(environment: EnvironmentModel) {
        // The currently available environment cannot be removed from here. Its dialog only
        // explains this, and its OK button just closes it.
        if (viewModel.isEnvironmentAvailable(environment)) {
            showActiveInstanceRemoveDialog()
        } else {
            showNonActiveRemoveDialog(environment)
        }
    }

    override fun onSwitchRequested(environment: EnvironmentModel) {
        // An insecure URL stops the request before any availability or login check runs.
        if (NetworkSecurityUtils.isInsecureUrl(environment.url)) {
            // found insecure environment url
            showMessage(com.zennetec.mobilesky.R.string.environments_err_insecure_url)
            return
        }

        // The checks run in order: an already available environment just goes back, a logged-in
        // current instance blocks the switch with a message, and only otherwise is a login posted.
        val isEnvironmentAvailable = viewModel.isEnvironmentAvailable(environment)
        if (isEnvironmentAvailable) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            Logger.log("Already selected environment - nothing to switch to")
        } else if (viewModel.isCurrentInstanceLoggedIn()) {
            // Block instance switch while current instance activity in progress.
            showMessage(com.zennetec.mobilesky.R.string.environments_sync_in_progress_cannot_instance_switch)
        } else {
            trackBravoTec()
            // The login counts as regular unless a PreLoginFragment is found under the prelogin
            // tag in the parent fragment manager.
            val isRegularLogin = parentFragmentManager.findFragmentByTag(
                    "prelogin_fragment_tag") !is PreLoginFragment
            environmentManagementViewModel.postAction(
                EnvironmentManagementViewModel.UiAction.Login(environment, null, isRegularLogin)
            )
        }
    }

    override fun showActions(environment: EnvironmentModel, isLoggedIn: Boolean) {
        EnvironmentActionBottomSheetFragment.Launcher.show(childFragmentManager, environment, isLoggedIn)
    }

    override fun onRenameRequested(environment: EnvironmentModel?) {
        // A null rename result is ignored. A non-null one is passed on to the management view
        // model.
        RenameInstanceDialogFragment
            .newInstance(environment) { renamed -> renamed?.let { onInstanceRenamed(this@InstanceListFragment, it) } }
            .show(childFragmentManager, "RenameInstanceDialogFragment")
    }

    override fun onAdvancedSettingsRequested(environment: EnvironmentModel) {
        // Shown on the parent fragment manager, which is where the fragment result listener
        // registered in onCreate listens.
        EnvironmentAdvancedSettingsBottomSheetFragment.Launcher.show(parentFragmentManager, environment)
    }

    private fun applyLoginState(viewModel: EnvironmentsListViewModel) {

        val args = getSafeArguments()
        // Priority order: an active-instance logout wins over the cache flag, then the cache flag,
        // then missing network, and otherwise a fresh fetch. For example, createForSwitch(null)
        // while offline ends up loading from cache.
        val isActiveInstanceLogout = args.getBoolean("key_is_active_instance_logout")

        when {
            isActiveInstanceLogout -> {
                viewModel.updateEnvironmentStatus()
                // Show the logout progress only when no reason was given
                if (!args.getBoolean("key_is_active_instance_logout_with_reason"))
                    showLogoutProgress()
            }

            // Load the login status from cache when requested
            args.getBoolean("key_set_environment_login_status_from_cache") -> {
                viewModel.loadLoginStatusFromCache()
            }
            // No network, load from cache
            !connectivityHelper.hasInternet() -> viewModel.loadLoginStatusFromCache()
            else -> viewModel.fetchInstanceStatus()
        }
    }
    /**
     * Does nothing while no activity is attached. Any previous dialog is dismissed before the
     * stored reference is replaced with what show returns.
     */
    private fun showLogoutProgress() {
        activity?.let {
            dismissProgressDialog()
            progressDialog = CustomProgressDialogFragment.newInstance(
                    resources.getString(com.zennetec.mobilesky.R.string.alerts_instance_logging_out))
                    .show(it)

            // Dismiss the progress dialog after a fixed delay
            timer.schedule(object : TimerTask() {
                override fun run() {
                    dismissProgressDialog()
                }
            }, 5000)
        }
    }

    /**
     * Any exception thrown by dismiss is caught and discarded, and progressDialog keeps its
     * reference.
     */
    fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (ex: Exception) {
        }
    }

    private fun registerMenuProvider(context: Context, fragment: InstanceListFragment, owner: LifecycleOwner?) {
        // A MenuProvider can only be added to a ComponentActivity host. Passing the view's
        // lifecycle owner removes the provider again when that view is destroyed.
        if (owner != null && context is ComponentActivity) {
            context.addMenuProvider(fragment, owner)
        }
    }

    private fun handleAdvancedSettingsResult(fragment: InstanceListFragment, string: String, bundle: Bundle) {
        // Unwraps the Parceler-wrapped model from the result bundle. When the result bundle has no
        // model under that key, the view model is not called.
        val environment: EnvironmentModel? = Parcels.unwrap(bundle.getParcelable<Parcelable>("resultKeyEnvironmentModel"))
        if (environment != null) {
            fragment.environmentManagementViewModel.updateAdvancedSettings(environment)
        }
    }

    private fun updateHomeAsUp(fragment: InstanceListFragment, enabled: Boolean) {
        // Posting defers the change until after the current message on the handler's looper.
        fragment.handler.post {
            applyHomeAsUp(fragment, enabled)
        }
    }

    /**
     * With two or more back-stack entries, up stays visible even when enabled is false. For
     * example, a count of 2 overrides false.
     */
    private fun applyHomeAsUp(fragment: InstanceListFragment, enabled: Boolean) {
        fragment.actionBar?.setDisplayHomeAsUpEnabled(enabled)

        fragment.activity?.let { activity ->
            if (activity.supportFragmentManager.backStackEntryCount > 1) {
                fragment.actionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun setupToolbar() {
        binding ?: return

        val activity = requireActivity() as AppCompatActivity

        activity.setSupportActionBar(binding!!.toolbar)
        actionBar = activity.supportActionBar
        // Show the X / Cancel icon only when there is an active environment
        actionBar?.setDisplayHomeAsUpEnabled(serviceNow.environment != null)
        actionBar?.title = ""

        // Replace the up button with a Cancel / X icon tinted with the theme color
        themeColorsLiveData.value?.let {
            val drawable = ColorUtils2.getTintedDrawable(context, DrawableIds.closeIcon, it.dialogTitleColor)

            actionBar?.setHomeAsUpIndicator(drawable)
            actionBar?.setHomeActionContentDescription(R.string.common_cancel)
        }
    }

    private fun onEnvironmentsChanged(fragment: InstanceListFragment, pair: Pair<EnvironmentGroups, List<EnvironmentState>>) {
        // The first value of the pair carries the environment groups and the second carries the
        // per-environment states, and both go to the adapter together.
        fragment.adapter.updateEnvironments(pair.first, pair.second)
    }

    private fun updateLogoutAllVisibility(fragment: InstanceListFragment, canRemoveEnvironments: Boolean) {
        fragment.logoutAllItem?.isVisible = canRemoveEnvironments
    }

    private fun onInstanceRenamed(fragment: InstanceListFragment, environment: EnvironmentModel) {
        fragment.environmentManagementViewModel.renameEnvironment(environment)
    }

    private fun setupRecyclerView() {
        binding ?: return
        binding!!.list.setHasFixedSize(true)
        binding!!.list.layoutManager = LinearLayoutManager(context)
        // Rows call back into this fragment's EnvironmentActionListener methods through the
        // adapter.
        adapter.setListener(this)
        binding!!.list.adapter = adapter
    }

    private fun onThemeChanged(fragment: InstanceListFragment, colors: ThemeColors) {
        fragment.adapter.notifyDataSetChanged()
    }

    private fun showActiveInstanceRemoveDialog() {
        val alertDialog = themedAlertDialog.newBuilder(requireContext())
            .setTitle(getString(com.zennetec.mobilesky.R.string.instance_screen_active_instance_remove_text))
            .setMessage(getString(com.zennetec.mobilesky.R.string.instance_screen_active_instance_remove_dialog))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.common_ok)) { dialogInterface, _ -> dismissDialog(dialogInterface) }
            .create()

        DialogUtils.show(alertDialog)

        // Style the dialog buttons
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
            it.isAllCaps = false
            // Falls back to the theme attribute color while no theme value has been emitted yet.
            it.setTextColor(themeColorsLiveData.value?.positiveButtonTextColor ?: requireContext().getColor(ThemeAttrs.buttonTextColor))
        }
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun showNonActiveRemoveDialog(environment: EnvironmentModel) {
        // Built with the platform AlertDialog builder rather than themedAlertDialog. Remove hands
        // the environment to the management view model, and Cancel only closes the dialog.
        val alertDialog = android.app.AlertDialog.Builder(context)
            .setTitle(LocaleStringFormatter.getStringFromResources(resources, com.zennetec.mobilesky.R.string.instance_screen_non_active_instance_remove_dialog_title, environment.name))
            .setMessage(getString(com.zennetec.mobilesky.R.string.instance_screen_instance_remove_dialog))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.common_remove)) { dialogInterface, _ -> removeEnvironment(environment, dialogInterface) }
            .setNegativeButton(getString(R.string.common_cancel)) { dialogInterface, _ -> cancelDialog(dialogInterface) }
            .create()

        alertDialog?.let { DialogUtils.show(it) }

        // Style the dialog buttons
        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            isAllCaps = false
            // Remove is colored with the alert color and Cancel with the positive button color,
            // each with the same fallback attributes used elsewhere.
            setTextColor(themeColorsLiveData.value?.alertColor ?: requireContext().getColor(ThemeAttrs.alertColor))
        }
        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            isAllCaps = false
            setTextColor(themeColorsLiveData.value?.positiveButtonTextColor ?: requireContext().getColor(ThemeAttrs.buttonTextColor))
        }
    }

    private fun removeEnvironment(environment: EnvironmentModel, dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        environmentManagementViewModel.selectEnvironment(environment)
    }

    private fun cancelDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun showMessage(@StringRes message: Int) {
        // The snackbar is indefinite and anchored on the coordinator. Nothing is shown once the
        // view is gone.
        binding ?: return
        CustomSnackbar.makeIndefiniteFromResId(message, StatusLevel.INFO, themeColors.get())
            .show(binding!!.coordinator)
    }

    // Analytics

    private fun trackAddInstanceTapped() {
        // The tracker is resolved from the Provider on each tap, and a null result is skipped.
        appseeAnalyticsTracker.get()?.trackAddNewInstance()
    }

    private fun trackBravoTec() {
        // Records an instance change triggered from this list screen, just before the login is
        // posted.
        appseeAnalyticsTracker.get()?.trackInstanceChange(AppseeAnalyticsTracker.TriggerType.INSTANCE_LIST_SCREEN)
    }
}
