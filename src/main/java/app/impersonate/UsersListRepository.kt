/*
 * Builds paged LiveData of users that match a filter, fetching pages of 50 through
 * UsersDataSourceFactory with the REST client.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.impersonate.paging.UsersDataSourceFactory
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import javax.inject.Provider
import io.reactivex.rxjava3.disposables.CompositeDisposable

class UsersListRepository @javax.inject.Inject constructor(private val serviceRest: Provider<RestClient>) {
    private val disposables = CompositeDisposable()

    /**
     * Each call makes a new factory and a new LiveData, so a new filter starts a fresh list.
     * serviceRest.get() must not return null, or the !! throws.
     */
    fun loadUsers(filter: String): LiveData<PagedList<UsersItem>> =
        LivePagedListBuilder(
            UsersDataSourceFactory(disposables, filter, serviceRest.get()!!),
            PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setEnablePlaceholders(false)
                .build()
        )
            .build()

    companion object {
        private const val PAGE_SIZE = 50
    }
}
