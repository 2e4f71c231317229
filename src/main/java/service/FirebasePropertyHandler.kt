package service

/** Receives the device management policy's say on data collection by the analytics services. */
interface FirebasePropertyHandler {
    fun setDataCollectionEnabled(enabled: Boolean) {}
}
