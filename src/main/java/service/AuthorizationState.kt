package service

/** Whether device management lets the app be used. */
enum class AuthorizationState {
    Authorized,
    UnAuthorized,
    Pending,
}
