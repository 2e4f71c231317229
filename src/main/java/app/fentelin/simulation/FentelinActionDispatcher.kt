package app.fentelin.simulation

import app.fentelin.FentelinPresenter
import android.content.Context
import com.zennetec.mobilesky.ui.utils.AppStarter
import indoormap.permission.PermissionProvider
import indoormap.permission.FentelinActionType
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.Action.User.DialogAction
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.SideEffect as FentelinActionMessages
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * dispatcher for routing and coordinating fentelin actions.
 * handles branching logic and coordinates between different use cases.
 */
internal class FentelinActionDispatcher(
  private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
  private val permissionProvider: PermissionProvider,
  private val context: Context,
) {

  private suspend fun handleActionType(
    stateProvider: FentelinPresenter,
    sideEffectEmitter: MutableSharedFlow<FentelinActionMessages>,
    action: DialogAction.ActionTypeSelected
  ) {
    // The when covers every action type, so adding a new FentelinActionType forces a branch
    // here.
    when (action.fentelinActionType) {
      FentelinActionType.GetDirections -> {
        // The map controller and template model are read from the state provider at dispatch time,
        // not stored in this class.
        handleLaunchStartLocationSelectionUseCase(
          stateProvider,
          stateProvider.mapController,
          stateProvider.fentelinTemplateModel,
          sideEffectEmitter
        )
      }
      // ShowLocation bypasses the state check entirely and starts fentelin directly, even in
      // Loading or Error state.
      FentelinActionType.ShowLocation -> {
        sideEffectEmitter.emit(FentelinActionMessages.ShowLocation)
      }
    }
  }

  private suspend fun emitStartLocationChanged(
    sideEffectEmitter: MutableSharedFlow<FentelinActionMessages>,
    action: DialogAction.StartLocationSelected
  ) {
    // Location permission is read at emit time, so the message carries the permission as it is
    // when the start location is picked.
    sideEffectEmitter.emit(
      FentelinActionMessages.StartLocationChanged(
        action.startLocation,
        AppStarter.hasLocationPermission(context)
      )
    )
  }

  /**
   * dispatches the fentelin action to the appropriate use case
   */
  suspend fun dispatch(
    stateProvider: FentelinPresenter,
    sideEffectEmitter: MutableSharedFlow<FentelinActionMessages>,
    action: DialogAction
  ) {
    // Each action produces at most the messages of one branch; nothing here retries or queues.
    when (action) {
      is DialogAction.StartLocationSelected -> {
        emitStartLocationChanged(sideEffectEmitter, action)
      }

      is DialogAction.ActionTypeSelected -> {
        handleActionType(stateProvider, sideEffectEmitter, action)
      }
    }
  }
}
