/*
 * Defines the sync progress states: idle, success, alerts carrying a list of AlertModel, and
 * failures split into a generic error and request failures with no connection or a server error.
 */
package com.zennetec.mobilesky.offline.syncProgress

import com.zennetec.sdk.rest.models.actions.AlertModel

interface SyncProgressContract {
    sealed class State {
        object IdleState : State()
        object SuccessState : State()
        data class Alert(val alerts: List<AlertModel>) : State()
        sealed class FailureState : State() {
            object ErrorState: FailureState()
            sealed class RequestFailedState : FailureState() {
                 object NoConnectionState : RequestFailedState()
                 object ServerErrorState : RequestFailedState()
            }
        }
    }
}
