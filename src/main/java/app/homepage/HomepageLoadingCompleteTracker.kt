/*
 * Turns session callbacks into an authorization signal: injectInto posts true and
 * onBravoTecRequested posts false to the authorized event LiveData, while every other callback
 * does nothing.
 */
package app.homepage

import app.livedata.SingleEventLiveData2
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import io.reactivex.rxjava3.core.Completable

class HomepageLoadingCompleteTracker @javax.inject.Inject constructor() {
    val authorized = SingleEventLiveData2<Boolean>()

    val bravoTecListener = object : SessionCallbacks {
        override fun setVerbose(isAuthorized: Boolean) {
        }

        override fun onSessionStarted(environment: ChatSession) {
        }

        override fun injectInto(environment: ChatSession) {
            authorized.postValue(true)
        }

        override fun onSessionCleared() {
        }

        override fun onBravoTecRequested(
            environment: ChatSession,
            bravoTecReason: BravoTecReason
        ): Completable {
            // Returns an already completed Completable, so the request is not held up here.
            authorized.postValue(false)
            return Completable.complete()
        }

        override fun onBravoTecCompleted(
            environment: ChatSession,
            bravoTecReason: BravoTecReason
        ) {
        }
    }
}
