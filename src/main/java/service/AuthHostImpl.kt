package service

import android.app.Activity
import android.content.Intent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The app without a device management service: registration always succeeds, so every start is
 * authorized as soon as it begins.
 */
class AuthHostImpl : AuthHost {
    private val states = BehaviorSubject.create<AuthorizationState>()

    override fun authorizationStates(): Observable<AuthorizationState> = states.hide()

    override fun initialize(activity: Activity) {
        states.onNext(AuthorizationState.Authorized)
    }

    override fun handleActivityResult(data: Intent?, resultCode: Int, requestCode: Int) {
        states.onNext(AuthorizationState.Authorized)
    }
}
