/*
 * Hands out the SQL query executor held by the given RestClient.
 */
package app.di

import com.zennetec.sdk.RestClient
import com.zennetec.storage.SqlQueryExecutor

class StorageModule {
    fun provideStorage(serviceNow: RestClient): SqlQueryExecutor = serviceNow.sqlQueryExecutor
}
