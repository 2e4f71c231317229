package service

/** Wipes the app's data and logs out when device management denies the app access. */
interface Marker {
    fun wipeDataAndLogout()
}
