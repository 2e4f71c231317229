/*
 * Runs the failed-attachment retention pass for every known environment when the first activity is
 * created or the cache is cleared. For each environment it builds a temporary client instance and
 * hands that instance's stores and server properties to a new AttachmentRetryManager. The
 * resulting retryFailures calls run one after another on the IO scheduler, and their outcome is
 * only logged.
 */
package app.attachments.failure

import android.annotation.SuppressLint
import lifecycle.BackgroundLifecycleObserver
import lifecycle.BackgroundListener
import app.resources2.AppStartCacheCleaner
import app.resources2.CacheClearListener
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.utils.FileUtils
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers

class ExpiredAttachmentCleaner @Inject constructor(
    private val environmentRepository: EnvironmentRepository,
    lifecycleObserver: BackgroundLifecycleObserver,
    private val serviceNow: RestClient,
    private val devicePINManager: PinSecurityChecker,
    private val fileUtil: FileUtils,
    private val isDebug: Boolean,
    appForegroundTracker: AppStartCacheCleaner
) : BackgroundListener, CacheClearListener {

    init {
        // Registration happens at construction, so the cleaner receives both callbacks as soon as
        // it is injected.
        lifecycleObserver.addListener(this)
        appForegroundTracker.addListener(this)
    }

    private fun buildAllEnvironmentRetries(): Completable {
        // The mapping is eager: each client instance and retry Completable is built on the calling
        // thread before subscribeOn applies.
        return environmentRepository.environmentState.allEnvironments
            .map { environmentModel: EnvironmentModel ->
                val tempInstance = serviceNow.createInstance(
                    environmentModel.url,
                    environmentModel.name,
                    ApiVersion.parse(environmentModel.minVersion),
                    false,
                    false,
                    true,
                    environmentModel.emailSysId,
                    environmentModel.isMobileHop,
                    environmentModel.isReadWriteMode,
                    environmentModel.hopTaskNumber
                )

                tempInstance?.run {
                    // These are captured once, so the lambda providers always return these same
                    // objects.
                    val metadataStore = attachmentFailureRepository
                    val storageManager = attachmentFileStore
                    val serverProperties = this.serverProperties
                    AttachmentRetryManager(
                        { serverProperties },
                        devicePINManager,
                        { storageManager },
                        { metadataStore },
                        isDebug,
                        fileUtil
                    ).retryFailures()
                } ?: Completable.complete()
            }.let { completables -> Completable.concat(completables) }
    }

    @SuppressLint("CheckResult")
    private fun clearExpiredFailures() {
        // The Disposable is discarded, so a started pass cannot be cancelled.
        buildAllEnvironmentRetries()
            .subscribeOn(Schedulers.io())
            .subscribe(this::logClearSuccess) { failure ->
                Timber.e(failure, "failed to clear expired attachment failures")
            }
    }

    private fun logClearSuccess() {
        Timber.d("Successfully cleared expired attachment failures")
    }

    override fun onFirstActivityCreated() {
        clearExpiredFailures()
    }

    fun onClearCache() {
        clearExpiredFailures()
    }
}
