/*
 * A pre-login screen that picks an environment, preloads its pre-auth data and validates it when
 * the login label is tapped, then passes the outcome as a UI action to an environment view model
 * shared with the activity. onAttach fills the arguments and creates the LoginViewModel before
 * onCreateView uses it. onCreateView applies the theme, starts a pre-auth load and observes the
 * result, error and snackbar LiveData. A progress dialog opens before each validation and is
 * hidden by either the result handler or the error handler. Four quick taps on a hidden area post
 * an Idle action.
 */
package com.zennetec.mobilesky.prelogin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.di3.LoginViewModel
import app.snackbar.SnackbarAlertGrouper
import app.toolbar.NetworkErrorHandler
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.deeplink.DeepLinkParams
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.nowviews.dialogs.CustomProgressDialogFragment
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.prelogin.PreLoginConfig
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.RxErrorLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class PreLoginFragment : VelvirexFragment() {
    /**
     * The counter is a single instance for the whole process, so a count carries over between
     * instances of this fragment.
     */
    private val tapCounter = ClickCounter.instance
    private lateinit var environmentManagementViewModel: EnvironmentManagementViewModel

    private var progressDialogFragment: CustomProgressDialogFragment? = null

    @Inject
    lateinit var sdkClient: RestClient

    /**
     * Cached environment, filled on first use by getSelectedEnvironment.
     */
    private var selectedEnvironment: EnvironmentModel? = null
    private lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var connectionAlertManager: NetworkErrorHandler

    @Inject
    lateinit var connectivityHelper: NetworkConnectivityMonitor

    @Inject
    lateinit var messageManager: SnackbarAlertGrouper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the activity, so actions posted here reach any other observer of the same
        // activity's view model.
        environmentManagementViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(EnvironmentManagementViewModel::class.java)

        val selectedEnv = getSelectedEnvironment()
        if (selectedEnv != null) {
            themeProvider.applyTheme(getPreLoginConfig()?.themeId ?: "", selectedEnv.url)
            // viewModel is already set here because onAttach runs before onCreateView.
            viewModel.loadPreAuth(selectedEnv, postResult = false)
        }

        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // even if the fragment lives on.
        viewModel.preAuthResult.observe(viewLifecycleOwner) { handlePreAuth(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handlePreAuthErrors(it) }
        messageManager.getCustomSnackbarLiveData().observe(viewLifecycleOwner) { showUiMessage(it) }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showConfiguredLabel(getPreLoginConfig()?.loginResourceId)

        // Connectivity is checked only once, when the view is created.
        if (!connectivityHelper.hasInternet()) {
            connectionAlertManager.showNetworkError(view)
        }
    }

    fun handleDeepLink(deepLinkParams: DeepLinkParams) {
        val environment = environmentManagementViewModel.createEnvironmentFromDeepLink(deepLinkParams)
        // A deep link that yields no environment does nothing, and no dialog is opened.
        if (environment != null) {
            showProgressDialog(getString(R.string.alerts_loading_text))
            viewModel.validateEnvironment(environment)
        }
    }

    private fun getPreLoginConfig() =
        safeArguments.getParcelable<PreLoginConfig>("prelogin_config")

    /**
     * Returns the cached environment, or else the last one in the repository and caches it; with
     * an empty list this returns null and caches nothing, so the next call asks the repository
     * again.
     */
    private fun getSelectedEnvironment(): EnvironmentModel? = selectedEnvironment
        ?: environmentRepository.getEnvironmentState().getAllEnvironments().lastOrNull().also { selectedEnvironment = it }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The URL model is built from the config already held in the same arguments bundle.
        safeArguments.putParcelable("extra_url_model", buildUrlModel())
        safeArguments.putBoolean("extra_should_display_up_as_enabled", false)
        // Created here because onCreateView reads viewModel before anything else sets it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    private fun showUiMessage(snackbarAlert: CustomSnackbar?) {
        // Null alerts are ignored.
        snackbarAlert?.let { messageManager.show(it, binding.root) }
    }

    private fun buildUrlModel(): UrlModel {
        val config = getPreLoginConfig()
        return UrlModel(redirectURL = config?.preLoginUrl)
    }

    private fun showConfiguredLabel(configuredLabel: String?) {
        binding.contentLayout.loginLabel.visibility = View.VISIBLE
        binding.contentLayout.loginLabel.setText(viewModel.resolveLabelResId(requireActivity(), configuredLabel))
        binding.contentLayout.loginLabel.setOnClickListener {
            // The dialog is shown only after the null check, so it opens only when a result or
            // error will arrive to hide it.
            val selectedEnvironment = getSelectedEnvironment() ?: return@setOnClickListener
            showProgressDialog(getString(R.string.alerts_loading_text))
            viewModel.validateEnvironment(selectedEnvironment)
        }
        binding.contentLayout.tapArea.setOnClickListener {
            // Example: four taps, each within one second of the one before, return 1, 2, 3 and 4;
            // the fourth meets MAX_TAPS, the count drops to 0 and Idle is posted.
            if (tapCounter.registerTap() >= MAX_TAPS) {
                tapCounter.resetTaps()
                environmentManagementViewModel.postAction(EnvironmentManagementViewModel.UiAction.Idle)
            }
        }
    }

    private fun handlePreAuth(pair: Pair<EnvironmentModel, PreAuthResponse>) {
        notifyPreAuthResult(pair.first, pair.second)
    }

    private fun handlePreAuthErrors(error: Throwable) {
        hideProgressDialog()
        environmentManagementViewModel.postAction(EnvironmentManagementViewModel.UiAction.ShowValidationError(error))
    }

    private fun notifyPreAuthResult(model: EnvironmentModel, preAuthResponse: PreAuthResponse) {
        hideProgressDialog()
        environmentManagementViewModel.postAction(EnvironmentManagementViewModel.UiAction.Login(model, preAuthResponse, shouldShowPreLoginPage = false))
    }

    private fun showProgressDialog(message: String) {
        // If a dialog is still showing, only its message changes, so a second dialog is never
        // stacked on top.
        progressDialogFragment?.let {
            if (it.isAdded) {
                it.setMessage(message)
                return
            }
        }

        // With no activity attached, no dialog is shown and the field keeps its previous value.
        activity?.let {
            progressDialogFragment = CustomProgressDialogFragment.newInstance(
                message = message,
                isCancelable = false
            ).show(it)
        }
    }

    private fun hideProgressDialog() {
        // The reference is kept after dismissal; showProgressDialog checks isAdded, so a dismissed
        // instance is replaced the next time.
        progressDialogFragment?.dismiss()
    }

    // Counts rapid taps; the count resets one second after the last tap.
    private class ClickCounter private constructor() {
        /**
         * Disposing the pending timer stops an older timer from clearing the count in the middle
         * of a tap sequence.
         */
        private fun cancelTimer() {
            timerDisposable?.dispose()
        }


        @Synchronized
        fun registerTap(): Int {
            // Each tap restarts a 1000 ms timer. Example: taps at 0, 400 and 800 ms return 1, 2
            // and 3; the timer fires at 1800 ms and resets the count, so a tap at 2000 ms returns
            // 1.
            tapCount++
            cancelTimer()
            timerDisposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribe(
                    CounterResetConsumer(),
                    ErrorLogConsumer()
                )
            return tapCount
        }

        @Synchronized
        fun resetTaps() {
            tapCount = 0
        }

        private class CounterResetConsumer : Consumer<Long> {
            override fun accept(value: Long) {
                // Runs on the timer's thread; resetTaps shares the instance lock with registerTap,
                // so a reset and a tap never interleave.
                instance.resetTaps()
            }
        }

        private class ErrorLogConsumer : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                // If the timer fails, the error is logged and the count is left unchanged.
                RxErrorLogger.logError(error)
            }
        }

        companion object {
            /**
             * tapCount and timerDisposable live in the companion, so they are shared the same way
             * as this single instance.
             */
            val instance = ClickCounter()
            private var tapCount = 0
            private var timerDisposable: Disposable? = null
        }
    }

    companion object {
        /**
         * The tap count that triggers the Idle action.
         */
        private const val MAX_TAPS = 4
    }
}
