/*
 * Wraps ending or starting an impersonation session as Rx Completables. Each one first deregisters
 * the device from push and then calls the repository. Both the push manager and the repository are
 * fetched from their providers inside Completable.defer, so nothing is resolved until
 * subscription.
 */
package app.impersonate

import app.impersonation.ImpersonationViewModel as ImpersonationRepository
import app.push2.PushRegistrationManager
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import io.reactivex.rxjava3.core.Completable

class ImpersonationManager @Inject constructor(
    private val pushRegistrationManagerProvider: Provider<PushRegistrationManager>,
    private val firebaseTokenProviderSingle: Single<String>,
    private val impersonationRepositoryProvider: Provider<ImpersonationRepository>,
) {
    /**
     * The repository is looked up again on every access, and a null from the provider becomes an
     * error in the surrounding stream.
     */
    private val impersonationRepository: ImpersonationRepository
        get() = impersonationRepositoryProvider.get() ?: throw Exception("Null ImpersonationRepository")

    private fun deferPushRegistration(): Completable =
        Completable.defer {
            pushRegistrationManagerProvider.get()?.deregisterDevice(firebaseTokenProviderSingle, true)
                ?: Completable.error(Exception("Null push registration manager"))
        }

    /**
     * onErrorComplete lets a failed or missing push deregistration fall through, so the session
     * switch still runs.
     */
    fun impersonateSelfRx(): Completable =
        Completable.defer {
            deferPushRegistration()
                .onErrorComplete()
                .andThen(impersonationRepository.endImpersonation())
        }
            .observeOnMainCompletable()

    fun impersonateUserRx(userId: String): Completable =
        Completable.defer {
            deferPushRegistration()
                .onErrorComplete()
                .andThen(impersonationRepository.fetchSession(userId))
        }
            .observeOnMainCompletable()
}
