package app.telemetry

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The push registration settings: the device's Firebase messaging token, keyed by its scope. The
 * token is asked for on each subscription, so a refreshed token is seen by the next caller.
 */
class Settings @Inject constructor() : ConfigSource {

    override fun getData(): Single<ConfigEntry> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> emitter.onSuccess(ConfigEntry(FirebaseMessaging.INSTANCE_ID_SCOPE, token)) }
            .addOnFailureListener { error -> emitter.tryOnError(error) }
    }
}
