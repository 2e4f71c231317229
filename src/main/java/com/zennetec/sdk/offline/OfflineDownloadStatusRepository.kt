package com.zennetec.sdk.offline

import com.zennetec.nowchat.utilities.defaultSchedulers
import com.zennetec.sdk.RestClient
import io.reactivex.Single
import javax.inject.Inject

class OfflineDownloadStatusRepository @Inject constructor(private val restClient: RestClient) {
    /**
     * Despite the name, this reads the incremental download status.
     */
    fun getOfflineDownloadEnabled(): Single<Boolean> {
        return defaultSchedulers(restClient.getUserEnabledOfflineIncrementalDownloadStatus())
    }

    /**
     * Each call wraps the REST request with defaultSchedulers, and nothing runs until the Single
     * is subscribed.
     */
    fun setScheduledDownloadEnabled(enabledStatus: Boolean): Single<Boolean> {
        return defaultSchedulers(restClient.postUserEnabledOfflineScheduledDownloadStatus(enabledStatus))
    }

    fun setOfflineDownloadEnabled(enabledStatus: Boolean): Single<Boolean> {
        return defaultSchedulers(restClient.postUserEnabledOfflineDownloadStatus(enabledStatus))
    }

    fun setIncrementalDownloadEnabled(enabledStatus: Boolean): Single<Boolean> {
        return defaultSchedulers(
            restClient.postUserEnabledOfflineIncrementalDownloadStatus(
                enabledStatus
            )
        )
    }

}
