/*
 * Fetches a full document as a Single and logs any fetch error through ErrorLogConsumer.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SdkHelper @Inject constructor(private val serviceNow: RestClient) {

  fun fetchFullDocument(tableName: String?, recordId: String?): Single<FullDocumentNetworkModel> {
    return when {
      // Both values are required; if either is null, an error Single is returned and no request is
      // made.
      tableName != null && recordId != null -> {
        // If the client call yields null, the chain falls back to an error Single.
        serviceNow
            ?.getFullDocument(tableName, recordId)
            ?.doOnError(ErrorLogConsumer::accept) ?: Single.error(Throwable("Unable to get rest client"))
      }
      else -> {
        Single.error(Throwable("Invalid table name or record id"))
      }
    }
  }
}
