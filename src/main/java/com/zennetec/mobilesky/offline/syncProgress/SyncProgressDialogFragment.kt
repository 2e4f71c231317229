package com.zennetec.mobilesky.offline.syncProgress

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import javax.inject.Inject

/**
 * Shows a progress dialog that cannot be cancelled while outbox changes sync, then replaces it
 * with a snackbar message once the outcome arrives. onAttach injects the snackbar controller and
 * view model factory before the lazy view model is first read. onCreateView subscribes to the view
 * model's LiveData. Every state except Idle dismisses the dialog and then shows a matching
 * message. Failure states pass through handleFailure and handleRequestFailure, following the
 * nesting in SyncProgressContract.
 */
class SyncProgressDialogFragment : DialogFragment() {

    @Inject
    lateinit var offlineSnackbarBuilder: OfflineSnackbarController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is read only after onAttach has injected it. Reading it earlier would
     * throw UninitializedPropertyAccessException.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(SyncProgressViewModel::class.java)
    }

    /**
     * Injection runs here, ahead of onCreateView, which is the first place viewModel is read.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).getAppComponent().injectSyncProgressDialog(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ProgressDialog.show displays the dialog at once, and the same instance becomes this
        // fragment's dialog. Back presses and outside taps cannot close it, so only a state change
        // dismisses it.
        val progress = ProgressDialog.show(
            context,
            requireContext().getString(R.string.alerts_syncing_changes),
            requireContext().getString(R.string.alerts_uploading_changes)
        ).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            isIndeterminate = true
        }
        return progress
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // LiveData delivers its current value to a new observer. The first call sees IdleState and
        // does nothing, but a result that arrived earlier is delivered at once and closes the
        // dialog.
        viewModel.getState().observe(this, Observer(::handleStateChange))
        return view
    }

    private fun handleStateChange(state: SyncProgressContract.State) {
        // The when covers every direct subtype of the sealed State, so Idle is the only case that
        // leaves the dialog open.
        when (state) {
            is SyncProgressContract.State.Alert -> {
                dismiss()
                offlineSnackbarBuilder.showAlerts(state.alerts)
            }
            is SyncProgressContract.State.SuccessState -> {
                dismiss()
                offlineSnackbarBuilder.showSyncSuccessful()
            }
            is SyncProgressContract.State.IdleState -> {
                // do nothing
            }
            is SyncProgressContract.State.FailureState -> {
                handleFailure(state)
            }
        }
    }

    private fun handleFailure(state: SyncProgressContract.State.FailureState) {
        when (state) {
            is SyncProgressContract.State.FailureState.ErrorState -> {
                dismiss()
                // A generic error shows no fixed message. Instead it hands off to the controller's
                // outbox-count observation.
                offlineSnackbarBuilder.observeOutboxCountAndNotify()
            }
            is SyncProgressContract.State.FailureState.RequestFailedState -> {
                handleRequestFailure(state)
            }
        }
    }

    private fun handleRequestFailure(state: SyncProgressContract.State.FailureState.RequestFailedState) {
        when (state) {
            is SyncProgressContract.State.FailureState.RequestFailedState.NoConnectionState -> {
                dismiss()
                offlineSnackbarBuilder.showInternetNotDetected()
            }
            is SyncProgressContract.State.FailureState.RequestFailedState.ServerErrorState -> {
                // A request failure while connected ends here with a sync-failed message.
                dismiss()
                offlineSnackbarBuilder.showSyncFailed()
            }
        }
    }

    companion object
}
