/*
 * Pages impersonatable users from RestClient by start offset for the Paging library, using one
 * fixed filter. loadInitial fetches from offset 0 and loadAfter from the key the previous page
 * returned, with each response's nextStart becoming the next key. Subscriptions go into the shared
 * CompositeDisposable, so disposing it cancels loads still running. Errors are only logged and the
 * callback is not invoked, so that page stays unloaded; backward paging does nothing.
 */
package app.impersonate.paging

import androidx.paging.PageKeyedDataSource
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class UsersDataSource(
  private val compositeDisposable: CompositeDisposable,
  private val filter: String,
  private val restClient: RestClient
) :
  PageKeyedDataSource<Int, UsersItem>() {
  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UsersItem>) {
    val start = params.key
    // A negative key ends paging with an empty page and a null next key.
    if (start < 0) {
      callback.onResult(emptyList(), null)
      return
    }
    compositeDisposable.add(
      restClient.getImpersonateUsers(start, filter).subscribe(LoadAfterConsumer(callback), LoadAfterErrorConsumer)
    )
  }

  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UsersItem>) {}
  override fun loadInitial(
    params: LoadInitialParams<Int>,
    callback: LoadInitialCallback<Int, UsersItem>
  ) {
    compositeDisposable.add(
      restClient.getImpersonateUsers(0, filter).subscribe(LoadInitialConsumer(callback), LoadInitialErrorConsumer)
    )
  }

  private class LoadInitialConsumer(
    private val callback: LoadInitialCallback<Int, UsersItem>
  ) : Consumer<ImpersonateListResponse> {
    override fun accept(response: ImpersonateListResponse) {
      // A negative nextStart becomes null, which means no further page; for example, nextStart -1
      // stops paging after the first page.
      callback.onResult(response.users?.filterNotNull() ?: listOf(), null, response.nextStart?.takeIf { it >= 0 })
    }
  }

  private object LoadInitialErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
      Logger.e(it)
    }
  }

  private class LoadAfterConsumer(
    private val callback: LoadCallback<Int, UsersItem>
  ) : Consumer<ImpersonateListResponse> {
    override fun accept(response: ImpersonateListResponse) {
      // nextStart is passed unchanged; a negative value reaches loadAfter, which ends paging
      // there.
      callback.onResult(response.users?.filterNotNull() ?: listOf(), response.nextStart)
    }
  }

  private object LoadAfterErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
      Logger.e(it)
    }
  }
}
