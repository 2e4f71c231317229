/*
 * Builds one-time work requests that always run the proxy worker. The target worker's class, id
 * and factory class name are carried in the input data. The factory is registered first so it can
 * later be looked up by the name stored here.
 */
package app.work

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerFactory
import com.zennetec.sdk.workmanager.NowProxyWorker

object WorkerRequests {
    private val factoryRegistry = WorkerFactoryRegistry

    data class RequiredWorkerData(
        val workerFactory: WorkerFactory,
        val workerClass: kotlin.reflect.KClass<out ListenableWorker>,
        val workerId: String?,
        val workerData: Data? = null
    )

    private fun registerFactory(workerFactory: WorkerFactory) {
        factoryRegistry.register(workerFactory)
    }

    private fun buildInputData(data: RequiredWorkerData) = Data.Builder().apply {
        data.workerData?.let {
            putAll(it)
        }
        // These keys are written after the caller's data, so same-named keys in workerData are
        // overwritten.
        putString("delegate_worker_class_name", data.workerClass.qualifiedName)
        putString(
            "delegate_worker_id", data.workerId
        )
        putString(
            "delegate_worker_factory_class_name", data.workerFactory.javaClass.canonicalName
        )
    }.build()

    fun createWorkRequest(data: RequiredWorkerData): OneTimeWorkRequest.Builder {
        registerFactory(data.workerFactory)
        Data.Builder().build()
        // Returns the builder rather than a built request, so callers can still set further
        // options before build().
        return OneTimeWorkRequest.Builder(NowProxyWorker::class.java)
            .setInputData(buildInputData(data))
    }
}
