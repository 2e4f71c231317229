package app.fentelin.simulation

import android.content.Context
import com.zennetec.mobilesky.ui.utils.AppStarter
import indoormap.permission.PermissionProvider
import indoormap.permission.FentelinActionType
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract.SideEffect as FentelinActionMessages
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * use case for handling ShowLocation actions in fentelin.
 * encapsulates the business logic for emitting show location messages.
 */
internal class ShowLocationUseCase(
  private val permissionProvider: PermissionProvider,
  private val context: Context,
) {

  /**
   * emits a ShowLocation action message with the current permission state
   */
  suspend fun emitShowLocation(sideEffectEmitter: MutableSharedFlow<FentelinActionMessages>) {
    // Permission is sampled when the message is built, so a permission granted later is not
    // reflected in this message.
    sideEffectEmitter.emit(
      FentelinActionMessages.ShowLocationAction(
        FentelinActionType.ShowLocation,
        AppStarter.hasLocationPermission(context)
      )
    )
  }
}
