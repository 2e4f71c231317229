package com.zennetec.mobilesky.ui.dynamic_menu

/**
 * Each state is a singleton object, so `is` checks and equality compare identity.
 */
sealed class FavoritesUiState {

    object Idle : FavoritesUiState()

    sealed class ErrorState : FavoritesUiState() {
        /**
         * NetworkError extends ActionState, so `is ErrorState` checks do not match it.
         */
        object NetworkError : ActionState()
        object ServerError : ErrorState()
        object AuthError : ErrorState()
        object OfflineError : ErrorState()
        object NotFoundError : ErrorState()
        object TimeoutError : ErrorState()
        object UnknownError : ErrorState()
    }

    sealed class ActionState : FavoritesUiState() {
        object OpenAction : ActionState()
        object DeleteAction : ActionState()
        object RenameAction : ActionState()
        object RefreshAction : ActionState()
        object SortAction : ActionState()
        object ShareAction : ActionState()
        /**
         * MoveAction extends ErrorState, so it matches `is ErrorState` and not `is ActionState`.
         */
        object MoveAction : ErrorState()
        object DismissAction : ActionState()
    }
}
