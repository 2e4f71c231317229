package indoormap.permission

import permissions.Permission

/**
 * A representation of the result of a request for Fentelin-required permissions.
 *
 * @param locationPermissionUse The type of action of which the location permission may be used.
 * @param permissionResults A map from each requested permission to the result of the request, either
 * [PermissionResult.Granted] or [PermissionResult.Denied].
 */
internal data class IndoorMapPermissionRequestResult(
    val locationPermissionUse: FentelinActionType,
    val permissionResults: Map<Permission, PermissionResult>
)
