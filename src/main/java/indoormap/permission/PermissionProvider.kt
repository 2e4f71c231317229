package indoormap.permission

import permissions.Permission

/**
 * Interface for determining which permissions need to be requested based
 * on the permission request's business logic.
 */
internal interface PermissionProvider {

    /**
     * Gets the list of permissions to request.
     */
    val permissions: @kotlin.jvm.JvmSuppressWildcards List<Permission>
}
