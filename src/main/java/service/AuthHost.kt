package service

import android.app.Activity
import android.content.Intent
import io.reactivex.rxjava3.core.Observable

/**
 * The app's side of device management (MAM): registration at start, the sign-in activity's
 * result, and the authorization states that follow.
 */
interface AuthHost {
    /** Each authorization state, from the registration started by [initialize] on. */
    fun authorizationStates(): Observable<AuthorizationState>

    fun initialize(activity: Activity)

    fun handleActivityResult(data: Intent?, resultCode: Int, requestCode: Int)
}
