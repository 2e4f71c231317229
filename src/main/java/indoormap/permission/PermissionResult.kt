package indoormap.permission

/**
 * The result of a single permission request. See [Denied] and [Granted] for possible values.
 */
internal sealed class PermissionResult {
    /**
     * A permission was granted. Data can be obtained, and the relevant action can be performed.
     */
    object Granted : PermissionResult()

    /**
     * A permission request was denied. Data will not be available without explicit user permission, and the relevant
     * action should not be performed.
     */
    data class Denied(val rationaleRequired: Boolean) : PermissionResult()
}
