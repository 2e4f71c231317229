package com.zennetec.mobilesky.ui.dynamic_menu

/**
 * Each state is a singleton object, so `is` checks and equality compare identity.
 */
sealed class FavoritesUiState {

    object Idle : FavoritesUiState()

    sealed class ErrorState : FavoritesUiState() {
        /**
         * NetworkError extends ErrorState, so `is ErrorState` checks match it.
         */
        object NetworkError : ErrorState()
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
         * MoveAction extends ActionState, so it matches `is ActionState` and not `is ErrorState`.
         */
        object MoveAction : ActionState()
        object DismissAction : ActionState()
    }
}
