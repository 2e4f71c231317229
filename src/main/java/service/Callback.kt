package service

/**
 * Told when the device management policy of the app changes. The app's default (bound in
 * app.di5.AppModule) does nothing.
 */
interface Callback {
    fun onPolicyUpdated() {}
}
