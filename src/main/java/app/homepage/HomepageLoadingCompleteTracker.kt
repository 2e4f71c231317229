package app.homepage

import app.livedata.SingleEventLiveData2
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import lx.b

/**
 * authorized is set to true on injectInto and to false when an instance switch is requested.
 * postValue lets these callbacks run off the main thread.
 */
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
        ): b {
            authorized.postValue(false)
            return b.o()
        }

        override fun onBravoTecCompleted(
            environment: ChatSession,
            bravoTecReason: BravoTecReason
        ) {
        }
    }
}
