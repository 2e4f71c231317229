/*
 * Creates a fresh UsersDataSource each time Paging asks for one, all sharing the same filter,
 * RestClient and CompositeDisposable, so changing the filter needs a new factory.
 */
package app.impersonate.paging

import androidx.paging.DataSource
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

class UsersDataSourceFactory(
  private val compositeDisposable: CompositeDisposable,
  private val filter: String,
  private val restClient: RestClient
) :
  DataSource.Factory<Int, UsersItem>() {
  override fun create(): DataSource<Int, UsersItem> {
    return UsersDataSource(compositeDisposable, filter, restClient)
  }
}
