package permissions

import android.Manifest

/**
 * A runtime permission the app may request, identified by its manifest name [value]. Two
 * permissions with the same manifest name are equal, so a name coming back from a request maps
 * onto the permission that was requested.
 */
open class Permission(val value: String) {

    object Camera : Permission(Manifest.permission.CAMERA)

    object FineLocation : Permission(Manifest.permission.ACCESS_FINE_LOCATION)

    object CoarseLocation : Permission(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun equals(other: Any?): Boolean = other is Permission && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        private val known: List<Permission>
            get() = listOf(Camera, FineLocation, CoarseLocation, BluetoothConnectPermission, BluetoothScanPermission)

        /** The permission of the given manifest name. */
        fun from(value: String): Permission = known.firstOrNull { it.value == value } ?: Permission(value)
    }
}

/** Connecting to paired Bluetooth devices (Android 12 and later). */
object BluetoothConnectPermission : Permission(Manifest.permission.BLUETOOTH_CONNECT)

/** Scanning for nearby Bluetooth devices (Android 12 and later). */
object BluetoothScanPermission : Permission(Manifest.permission.BLUETOOTH_SCAN)
