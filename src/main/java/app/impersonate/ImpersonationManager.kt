package app.impersonate

import app.impersonation.ImpersonationRepository
import app.push2.PushRegistrationManager
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import lx.x
import javax.inject.Inject
import javax.inject.Provider

class ImpersonationManager @Inject constructor(
    private val pushRegistrationManagerProvider: Provider<PushRegistrationManager>,
    private val firebaseTokenProviderSingle: x<String>,
    private val impersonationRepositoryProvider: Provider<ImpersonationRepository>,
) {
    private val impersonationRepository: ImpersonationRepository
        get() = impersonationRepositoryProvider.get() ?: throw Exception("Null ImpersonationRepository")

    /**
     * Deferred so the provider is read at subscribe time; a missing manager becomes an error
     * completable rather than a throw at call time.
     */
    private fun deferPushRegistration(): lx.b =
        lx.b.t {
            pushRegistrationManagerProvider.get()?.registerDeviceFromTokenProvider(firebaseTokenProviderSingle, true)
                ?: lx.b.D(Exception("Null push registration manager"))
        }

    fun impersonateSelfRx(): lx.b =
        lx.b.t {
            // The push registration error is swallowed, so the session change still runs when
            // registration fails.
            deferPushRegistration()
                .R()
                .h(impersonationRepository.endImpersonation())
        }
            .observeOnMainCompletable()

    fun impersonateUserRx(userId: String): lx.b =
        lx.b.t {
            deferPushRegistration()
                .R()
                .h(impersonationRepository.fetchSession(userId))
        }
            .observeOnMainCompletable()
}
