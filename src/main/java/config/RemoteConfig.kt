package config

/**
 * The remote configuration service as a component of the Firebase app (FirebaseApp.get). Its data
 * collection follows the device management permission.
 */
interface RemoteConfig {
    fun setCollectionEnabled(enabled: Boolean)
}
