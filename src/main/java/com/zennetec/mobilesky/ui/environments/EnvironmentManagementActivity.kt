/*
 * Lets the user pick or confirm an environment before SSO, then returns the choice to the caller.
 * A caller launches it through EnvironmentManagementContract with an EnvironmentManagementType.
 * onCreate reads that type, creates the view model, binds the layout and applies any deep link. On
 * first creation it then routes to a pre-login fragment, a direct login, the instance list or the
 * add-environment screen. Later screens talk back through UiActions that the view model posts on
 * actions2 and dispatchUiEvent handles; a Login action ends the activity with extras that
 * parseResult turns back into a LaunchResult.
 */
package com.zennetec.mobilesky.ui.environments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.prelogin.PreLoginFragment
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.PrefillData
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.UiAction
import com.zennetec.mobilesky.ui.offline.OfflineActivityController
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.nowviews.dialogs.CustomProgressDialogFragment
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.prelogin.PreLoginConfig
import com.zennetec.sdk.rest.responces.PreAuthResponse

import app.model.ThemeColors
import app.model.ThemedActivityHelper
import app.binding2.EnvironmentBindingBase
import app.resources2.OfflineModeManager
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.notifications.PostNotificationPermissionHelper
import app.ui.util.ViewUtils
import logging.AppLogger

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

import net.openid.appauth.AuthorizationException

import org.parceler.Parcels

class EnvironmentManagementActivity : CustomLanguageBaseDaggerActivity(){
    companion object

    /**
     * Every lateinit field below throws UninitializedPropertyAccessException if read before it has
     * been injected.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var sdkClient: RestClient

    @Inject
    lateinit var offlineModeManager: OfflineModeManager

    @Inject
    lateinit var themedActivityHelper: ThemedActivityHelper

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    @Inject
    lateinit var themeColorsLiveData : LiveData<ThemeColors>

    @Inject
    lateinit var environmentErrorHandler : LoginErrorReporter

    /**
     * Read with get() at each click in onSwitchClicked, so the flag is checked when the user taps
     * rather than once at creation.
     */
    @Inject
    lateinit var bravoTecEnabledFlagProvider: Provider<Boolean>

    /**
     * Nullable: when null, setupSwitchClick registers no listener on the demo account button.
     */
    @Inject
    @JvmField
    var environmentModel: EnvironmentModel? = null

    @Inject
    lateinit var offlineController: OfflineActivityController

    @Inject
    lateinit var pushNotificationPermissionHelper: PostNotificationPermissionHelper

    /**
     * Kept so setProgressVisible can skip a second show while one is added and dismiss the same
     * instance later.
     */
    private var customProgressDialogFragment: CustomProgressDialogFragment? = null
    /**
     * Set to null in onDestroy; the binding!! reads in showError and handleInitialError throw if
     * they run after that.
     */
    private var binding: EnvironmentBindingBase? = null //This is to avoid memory leaks
    private lateinit var viewModel: EnvironmentManagementViewModel
    /**
     * Set in onCreate from the "type" extra, or StandardInstanceList if absent. It is replaced by
     * StandardInstanceList after EnvironmentSelected, so later screens no longer see a LoggedOut
     * reason.
     */
    private lateinit var type: EnvironmentManagementType

    /**
     * Each call adds a new back-stack entry tagged "content", which backPressCallback counts.
     * commitAllowingStateLoss lets it commit even after state is saved, but then the transaction
     * is lost if the activity is recreated.
     */
    @SuppressLint("CommitTransaction")
    private fun Fragment.addFragment() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .add(ViewIds.fragment_container, this, "content")
                .addToBackStack(null)
                .commitAllowingStateLoss()

        showActionBar()
    }

    /**
     * Passes the config to PreLoginFragment under "prelogin_config". Unlike addFragment, it does
     * not show the action bar.
     */
    private fun showPreLoginFragment(preLoginConfig: PreLoginConfig) {
        getSupportFragmentManager().beginTransaction()
            .add(ViewIds.fragment_container,
                PreLoginFragment().apply { safeArguments = bundleOf("prelogin_config" to preLoginConfig) },
                "prelogin_fragment_tag")
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * The launch input; it is Parcelable so createIntent can put it in the "type" extra and
     * onCreate can read it back.
     */
    sealed class EnvironmentManagementType : Parcelable {
        /** The user was logged out; [logoutReason] tells why. */
        @Parcelize
        data class LoggedOut(val logoutReason: BravoTecReason) : EnvironmentManagementType()

        /** The plain instance list. */
        @Parcelize
        data class StandardInstanceList @JvmOverloads constructor(val isEmbeddedUI: Boolean = false) : EnvironmentManagementType()

        /** Authorization failed; [data] may carry the error. */
        @Parcelize
        data class AuthError(val data: Intent?) : EnvironmentManagementType()

        /** The environment failed validation. */
        @Parcelize
        data class EnvironmentValidationError(val error: Throwable) : EnvironmentManagementType() {
            /**
             * A Throwable is not Parcelable, so it is written as Serializable and cast back on
             * read. Writing fails if the throwable holds anything that cannot be serialized.
             */
            companion object : Parceler<EnvironmentValidationError> {
                override fun create(parcel: Parcel): EnvironmentValidationError =
                    EnvironmentValidationError(parcel.readSerializable() as Throwable)

                override fun EnvironmentValidationError.write(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(error)
                }
            }
        }

        @Parcelize
        object PreLoginScreen: EnvironmentManagementType()

    }

    /** Result of the environment selection. */
    sealed class LaunchResult {
        /** Environment canceled. */
        object Canceled : LaunchResult()

        /** Environment selected, SSO can be started. */
        data class LaunchSSO(val environmentModel: EnvironmentModel,
                             val preAuthResponse: PreAuthResponse?,
                             val shouldShowPreLoginPage: Boolean,
                             val prefillData: PrefillData?) : LaunchResult()
    }

    /**
     * Shows the explanation as the message, with an OK button and the logged-out title, in a
     * dialog tagged "dialog".
     */
    private fun showLogoutDialog(logoutExplanation: String) {
        val fragment = LogoutExplanationFragment.newInstance(
            logoutExplanation,
            getString(com.zennetec.lang.R.string.common_ok),
            getString(R.string.alerts_logged_out_alert)
        )
        fragment.show(supportFragmentManager, "dialog")
    }

    /**
     * A stored non-empty message in preferences wins over the explanation of an
     * ActiveInstanceLogout reason. For example, a stored "" with an ActiveInstanceLogout whose
     * explanation is "x" shows "x". The stored message is cleared after showing so it does not
     * appear again. Runs on first creation and on each ForceLogout action.
     */
    private fun showLogoutIfNeeded() {

            val forceLogoutMessage = type.let {
                when (it) {
                    is EnvironmentManagementType.LoggedOut ->
                        (it.logoutReason as? BravoTecReason.ActiveInstanceLogout)?.explanation
                    else -> null
                }
            }
            val environmentSwitchedMessage = preferences.forceLogoutExplanationMsg?.takeIf(String::isNotEmpty)
            val logoutMessage = environmentSwitchedMessage ?: forceLogoutMessage

            if (logoutMessage != null) {
                showLogoutDialog(logoutMessage)
                preferences.clearForceLogoutExplanationMsg()
            }
        }



    /**
     * The extra keys must match those read in parseResult. Parcels.wrap is used because these
     * models are unwrapped with Parcels.unwrap there.
     */
    private fun finishWithResult(environmentModel: EnvironmentModel, preAuthResponse: PreAuthResponse?, shouldShowPreLoginPage: Boolean, prefillData: PrefillData?){
        val resultData = Intent().apply{
            putExtra("environmentModel", Parcels.wrap(environmentModel))
            putExtra("preAuthResponse", Parcels.wrap(preAuthResponse))
            putExtra("shouldShowPreLoginPage", shouldShowPreLoginPage)
            putExtra("prefillData", Parcels.wrap(prefillData))
        }
        setResult(RESULT_OK, resultData)
        finish()
    }

    class EnvironmentManagementContract : ActivityResultContract<EnvironmentManagementType, LaunchResult>() {
        override fun createIntent(context: Context, input: EnvironmentManagementType): Intent {
            return Intent(context, EnvironmentManagementActivity::class.java)
                .putExtra("type", input)
        }

        /**
         * Only RESULT_OK with an environmentModel present gives LaunchSSO; every other case,
         * including the RESULT_CANCELED set by a plain finish, gives Canceled. A missing
         * shouldShowPreLoginPage extra counts as true.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): LaunchResult {
            if (resultCode == Activity.RESULT_OK) {
                val environmentModel = intent?.extras?.getParcelable<Parcelable>("environmentModel")?.let { Parcels.unwrap<EnvironmentModel>(it) }
                val preAuthResponse = intent?.extras?.getParcelable<Parcelable>("preAuthResponse")?.let { Parcels.unwrap<PreAuthResponse>(it) }
                val shouldShowPreLoginPage = intent?.extras?.getBoolean("shouldShowPreLoginPage", true) ?: true
                val prefillData  = intent?.extras?.getParcelable<Parcelable>("prefillData")?.let{
                    Parcels.unwrap<PrefillData>(it)
                }

                if (environmentModel != null) {
                    return LaunchResult.LaunchSSO(environmentModel, preAuthResponse, shouldShowPreLoginPage, prefillData)
                }
            }
            return LaunchResult.Canceled
        }
    }

    /**
     * Only a single stored environment can skip the list. If it has a pre-login config and
     * selection is required, the pre-login fragment is shown. If auto-login is eligible, a config
     * still leads to pre-login; without one, login starts at once. Any other case, including zero
     * or several environments, falls back to showEnvironmentScreen.
     */
    private fun routeType(type: EnvironmentManagementType) = when {
        viewModel.hasSingleEnvironment() -> {
            val env = viewModel.getFirstEnvironment()
            val preLoginConfig = viewModel.getPreLoginConfig(env)
            when {

                preLoginConfig != null && viewModel.isEnvironmentSelectionRequired(type) -> showPreLoginFragment(preLoginConfig)

                viewModel.isAutoLoginEligible(type) -> {
                    if (preLoginConfig != null) {
                        showPreLoginFragment(preLoginConfig)
                    } else {
                        viewModel.startLogin()
                    }
                }

                else -> {
                    showEnvironmentScreen()
                }
            }
        }

        else -> {
            showEnvironmentScreen()
        }
    }

    /**
     * Hides progress, then picks the fragment to add. The default is the instance list, carrying
     * the logout reason when type is LoggedOut. With an empty store and prefill data, a Login
     * action is posted for the environment built from the prefill. With an empty store, no prefill
     * and an active environment, the add-environment screen is used with the demo account shown.
     */
    private fun showEnvironmentScreen(){
        viewModel.postAction(EnvironmentManagementViewModel.UiAction.ShowProgress(enabled = false))
        val hasActiveEnvironment = environmentRepository.hasActiveEnvironment()
        // Takes the current value of the mutable property so both casts below read the same
        // instance.
        val type = type
        var fragment: SafeArgsDaggerFragment = InstanceListFragment.createForSwitch((type as? EnvironmentManagementType.LoggedOut)?.logoutReason)
        if (viewModel.isEnvironmentStoreEmpty()) {
            if (viewModel.getPrefillData() != null) {
                val env = viewModel.createEnvironmentFromPrefill()
                if (env != null) {
                    // shouldShowPreLoginPage is false only for a DeepLink reason whose
                    // deepLinkState is non-empty. A non-DeepLink reason makes the inner cast null,
                    // and no LoggedOut type also ends in true.
                    viewModel.postAction(EnvironmentManagementViewModel.UiAction.Login(
                        environmentModel = env,
                        preAuthResponse = null,
                        shouldShowPreLoginPage = (type as? EnvironmentManagementType.LoggedOut)?.logoutReason?.let {
                            (it as? BravoTecReason.DeepLink)?.deepLinkState?.isNullOrEmpty()
                        } ?: true,
                        prefillData = viewModel.getPrefillData()))
                }
            } else if (hasActiveEnvironment) {
                viewModel.setShowDemoAccount(true)
                fragment = AddEnvironmentFragment.newInstance()
            }
        }

        // Runs even after a Login was posted above, so a fragment is still added on that path.
        fragment.addFragment()

    }

    /**
     * Must run after binding is set in onCreate, because binding!! throws while it is null.
     */
    private fun setupSwitchClick(){
        environmentModel?.let{ model ->
            binding!!.demoAccountButton.setOnClickListener{ view ->
                onSwitchClicked(model, view)
            }
        }
    }

    /**
     * When the flag is on, the view model is given the model before the Login action is posted.
     * That action is what leads dispatchUiEvent to finish with the result.
     */
    private fun onSwitchClicked(model: EnvironmentModel, view: View){
        if (bravoTecEnabledFlagProvider.get()){
            viewModel.updateEnvironment(model)
        }
        viewModel.postAction(EnvironmentManagementViewModel.UiAction.Login(
            environmentModel = model,
            preAuthResponse = null,
        ))
        ViewUtils.hideSoftKeyboard(view)
    }


    /**
     * Login ends the activity with a result. EnvironmentSelected stacks an add-environment screen
     * for that model and switches type to the plain list. Idle calls showEnvironmentScreen again,
     * which adds a new fragment entry each time. A null value is ignored.
     */
    private fun dispatchUiEvent(action: UiAction?) {
        when (action) {
            is UiAction.Login -> {
                finishWithResult(action.environmentModel, action.preAuthResponse, action.shouldShowPreLoginPage, action.prefillData)
            }

            is UiAction.EnvironmentSelected -> {
                viewModel.setShowDemoAccount(false)
                val fragment = AddEnvironmentFragment.newInstance(action.environmentModel)
                fragment.addFragment()
                type = EnvironmentManagementType.StandardInstanceList()
            }
            is UiAction.ShowProgress -> setProgressVisible(showDialog = action.enabled)
            is UiAction.ShowValidationError -> showError(action.throwable)
            UiAction.ForceLogout -> showLogoutIfNeeded()
            UiAction.Idle -> showEnvironmentScreen()
            null -> Unit
        }
    }

    /**
     * A BlockedAppError gets the not-allowed dialog with its redirectUrl; any other error,
     * including null, goes to handleError with the coordinator view.
     */
    private fun showError(throwable: Throwable?) {
        if (throwable is EnvironmentFlowError.BlockedAppError) {
            environmentErrorHandler.showAppNotAllowedDialog(supportFragmentManager, throwable.redirectUrl)
        }else {
            val view = binding!!.environmentCoordinator
            environmentErrorHandler.handleError(throwable, view, supportFragmentManager)
        }
    }

     /**
      * With showDialog true, returns early while the held dialog is still added, so rapid
      * ShowProgress(true) actions show one dialog. With false, it dismisses only if one was ever
      * created.
      */
     private fun setProgressVisible( showDialog:Boolean){
        if (showDialog){
            if (customProgressDialogFragment?.isAdded == true) return
            val title = getString(R.string.alerts_loading_text)
            customProgressDialogFragment = CustomProgressDialogFragment.newInstance(title, false).show(
                this)
        }else{
            customProgressDialogFragment?.dismiss()
        }
    }

    /**
     * The first fragment is also added to the back stack, so a count of 1 means only the first
     * screen remains. Back then finishes without setResult, which parseResult reports as Canceled.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 1) {
                // Step back through the fragment history
                supportFragmentManager.popBackStack()
            } else {
                // Otherwise, finish the activity as usual
                finish()
            }
        }
    }

    /**
     * The order matters: type must be read before routing, and the view model must exist before
     * the binding receives it. The deep link is applied before routeType, so what handleDeepLink
     * sets in the view model is in place for routing. Routing, the permission check, the logout
     * dialog and initial errors run only when savedInstanceState is null, since the fragment
     * manager restores fragments on recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        //Fetch the type of flow the activity is launched on
        type = intent.extras?.getParcelable("type")
            ?: EnvironmentManagementType.StandardInstanceList()
        viewModel = ViewModelProvider(this, viewModelFactory)[EnvironmentManagementViewModel::class.java].also {
            it.resetEnvironments(this)
        }
        binding = DataBindingUtil.setContentView<EnvironmentBindingBase>(this, LayoutIds.activity_environment).apply {
            setStatus(themeColorsLiveData)
            lifecycleOwner = this@EnvironmentManagementActivity
            setViewModel(this@EnvironmentManagementActivity.viewModel)
        }
        applyDeepLink(isFirstInitialization = savedInstanceState == null).also {
            if (savedInstanceState==null){
                routeType(type)
                if (!pushNotificationPermissionHelper.askedForPermission()){
                    pushNotificationPermissionHelper.checkPostNotificationPermission(this)
                }
            }

            // The observer is bound to this activity's lifecycle, so actions arrive only while it
            // is at least started.
            viewModel.actions2.observe(this@EnvironmentManagementActivity){ action -> dispatchUiEvent(action)}
            if (savedInstanceState == null) showLogoutIfNeeded()
            handleInitialError(isFirstInitialization = savedInstanceState == null)
            setupSwitchClick()
            onBackPressedDispatcher.addCallback(this, backPressCallback)
        }
    }

    /*
        Handle Deeplink here
     */
    private fun applyDeepLink(isFirstInitialization: Boolean) {
            // Acts only on first creation and only for a LoggedOut type whose reason is a
            // DeepLink.
            if (isFirstInitialization){
                (type as? EnvironmentManagementType.LoggedOut)
                    ?.let {(it.logoutReason as? BravoTecReason.DeepLink)
                        ?.let { logoutReason -> viewModel.handleDeepLink(logoutReason) }
                    }
        }
    }

    /**
     * For AuthError, an AuthorizationException under "key_error_code" gets specific handling. A
     * missing intent or any other extra value is logged and shown as a generic error. A validation
     * error goes through showError, so BlockedAppError still gets its own dialog.
     */
    private fun handleInitialError(isFirstInitialization: Boolean) {
        if (isFirstInitialization) {
            val type = type

            when (type) {
                is EnvironmentManagementType.AuthError -> {
                    val intent = type.data
                    if (intent != null) {
                        val error = intent.getSerializableExtra("key_error_code")
                        if (error is AuthorizationException) {
                         environmentErrorHandler.handleError(error,
                             binding!!.environmentCoordinator,
                             supportFragmentManager)
                        } else {
                            AppLogger.log("AuthError not returned in intent data")
                            environmentErrorHandler.showGenericError(binding!!.environmentCoordinator, supportFragmentManager)
                        }
                    } else {
                        AppLogger.log("Intent is null in handleLoginFail()")
                        environmentErrorHandler.showGenericError(binding!!.environmentCoordinator, supportFragmentManager)
                    }
                }

                is EnvironmentManagementType.EnvironmentValidationError ->
                        showError(type.error)

                else -> {}
            }
        }
    }

    /**
     * Does nothing when the current theme provides no action bar.
     */
    private fun showActionBar() {
        if (supportActionBar != null) {
            supportActionBar?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped after super.onDestroy so the destroyed activity's views are no longer reachable
        // through this field.
        binding = null // Avoid memory leak
    }

}
