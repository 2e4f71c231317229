/*
 * Wraps RestClient calls that read or post the user's offline download settings, and applies
 * defaultSchedulers to each returned Single.
 */
package com.zennetec.sdk.offline

import com.zennetec.nowchat.utilities.defaultSchedulers
import com.zennetec.sdk.RestClient
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class OfflineDownloadStatusRepository @Inject constructor(private val restClient: RestClient) {
    /**
     * Despite its name, this reads the incremental download status endpoint, not the plain offline
     * download endpoint that setOfflineDownloadEnabled posts to.
     */
    fun getOfflineDownloadEnabled(): Single<Boolean> {
        return restClient.getUserEnabledOfflineIncrementalDownloadStatus().defaultSchedulers()
    }

    fun setScheduledDownloadEnabled(enabledStatus: Boolean): Single<Boolean> {
        return restClient.postUserEnabledOfflineScheduledDownloadStatus(enabledStatus).defaultSchedulers()
    }

    fun setOfflineDownloadEnabled(enabledStatus: Boolean): Single<Boolean> {
        return restClient.postUserEnabledOfflineDownloadStatus(enabledStatus).defaultSchedulers()
    }

    fun setIncrementalDownloadEnabled(enabledStatus: Boolean): Single<Boolean> {
        return restClient.postUserEnabledOfflineIncrementalDownloadStatus(
                enabledStatus
            ).defaultSchedulers()
    }

}
