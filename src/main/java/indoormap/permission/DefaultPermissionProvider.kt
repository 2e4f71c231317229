package indoormap.permission

import permissions.BluetoothConnectPermission
import permissions.BluetoothScanPermission
import permissions.Permission

/**
 * Implementation of [PermissionProvider] that provides the default permissions
 * requested for the Fentelin feature.
 */
internal class DefaultPermissionProvider : PermissionProvider {
    /**
     * A getter, so each read builds a new list: camera first, then Bluetooth connect, then
     * Bluetooth scan.
     */
    override val permissions: List<Permission>
        get() = listOf(
            Permission.Camera,
            BluetoothConnectPermission,
            BluetoothScanPermission
        )
}
