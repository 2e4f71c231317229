/*
 * Wraps a NotificationSettingsDataSource that may be null in RxJava streams for notification
 * categories, preferences and channels. When the source is null, most methods return a finished
 * stream with an empty or false value, but observeChannelStatus returns null itself. Category
 * lookup chains into per-category preference fetches, and updatePreference sends one change and
 * feeds the returned record back into the preference.
 */
package app.inject

import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.PreferenceRequest
import com.zennetec.sdk.rest.responces.Category
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.Preference
import com.zennetec.sdk.rest.responces.Record
import com.zennetec.nowchat.network.ResultResponse
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import app.push2.NotificationSettingsDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.flatMapIterable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class NotificationSettingsRepository
    @Inject
    constructor(
        private val repository: NotificationSettingsDataSource?,
    ) {
        // Preferences for each category are fetched concurrently on the io scheduler, and an error
        // gets up to five retries before it fails the whole result, so the collected categories
        // may come out in a different order. After leading read-only preferences are dropped, a
        // category is kept if any preference remains: [read-only A, writable B] keeps it, and
        // [read-only A] alone drops it.
        fun getCategoriesForChannel(channelName: String) =
            fetchCategories()
                .map { it.categories }
                .toObservable()
                .flatMapIterable { it }
                .flatMapSingle { category ->
                    return@flatMapSingle getCategoryPreferences(category.sys_id).retry(5).subscribeOn(Schedulers.io())
                }
                .filter { it.result != null }
                .map { it.result ?: error("NotificationCategoryPreferenceResponse is null") }
                .filter { it.preferences.isNotEmpty() }
                .map { it.preferences }
                .map {
                    // skip the leading preferences whose record for this channel is read-only
                    it.dropWhile { preference ->
                        preference.getRecordForCurrentChannel(channelName) != null &&
                            if (preference.getRecordForCurrentChannel(channelName) != null) {
                                (preference.getRecordForCurrentChannel(channelName) as Record).readonly
                            } else {
                                false
                            }
                    }
                }
                .filter { it.isNotEmpty() }
                .collectInto(mutableListOf<Category>()) { list, preferences ->
                    list.add(preferences.first().category)
                }

        // A null source yields no categories, so getCategoriesForChannel emits an empty list.
        private fun fetchCategories() =
        repository?.getNotificationCategories()
                ?: Single.just(NotificationSettingsCategoriesResponse(emptyList()))

        fun getCategoryPreferences(categoryId: String) =
        repository?.getCategoryPreferences(categoryId)
                ?: Single.just(ResultResponse(NotificationCategoryPreferencesResponse(emptyList())))

        fun getChannelEnabled(channelName: String) =
        repository?.getChannelEnabled(channelName)
                ?: Single.just(false)

        // There is no fallback here: with a null source this returns null, and callers must handle
        // that.
        fun observeChannelStatus(currentChannelName: String) =
            repository?.getChannelStatus(currentChannelName)

        // A missing uiProperties and a null flag both give false.
        fun fetchNotificationsManagementEnabled() =
            repository?.getUserClient()
                ?.map { user ->
                    return@map user.systemProperties.uiProperties?.let { uiProperties ->
                        uiProperties.isNotificationsManagementEnabled ?: false
                    } ?: false
                }
                ?: Single.just(false)

        // The request takes its ids from this channel's record, and each is null if the preference
        // has none. The emitted value is always the data list passed in, and a null source emits
        // it at once without sending anything.
        fun updatePreference(
            enable: Boolean,
            preference: Preference,
            channelName: String,
            data: List<Preference>,
        ) = preference
                .getRecordForCurrentChannel(channelName)
            .let { PreferenceRequest(it?.sys_id, it?.table, it?.channel?.sys_id, enable, preference.notification.sys_id) }
                .let { NotificationSettingsUpdateIndividualRequest(it) }
                .let { request -> repository?.updateIndividualPreference(request) }?.map { responseBody ->
                val result = responseBody.result
                // A null result or an empty record list leaves the preference untouched and raises
                // no error.
                if (result != null && result.records.isNotEmpty()) {
                    result.records.find {
                            it.channel.name == channelName
                    }?.let {
                        preference.replaceRecordForCurrentChannel(it, channelName)
                        preference.setIsActiveForCurrentChannel(channelName)
                    }
                }
                return@map preference
                }
            ?.map {
                    data.map { cachedPreference ->
                        if (cachedPreference.name == it.name) it else cachedPreference
                    }
                    // the replaced list is not used; the cached data is passed on as is
                    data
                }?.map {
                    data
                }
            ?: Single.just(data)

        // A null result or channel list makes map throw, so the Completable fails. Each channel
        // named appName is sent back with its own sysId and isActive, and if none matches it
        // completes without a call.
        fun updateChannelForApp(appName: String) =
        repository?.getNotificationChannels()
            ?.map { resultResponse ->
                return@map resultResponse.result ?: error("NotificationSettingChannelResponse is null")
            }?.map { response ->
                return@map response.channelList ?: error("NotificationSettingChannelModel list is null")
            }?.toObservable()
            ?.flatMapIterable()
                ?.filter {
                    return@filter it.name == appName
                }?.flatMapCompletable {
                // The !! holds because this chain is only built when repository, a val, was
                // non-null.
                return@flatMapCompletable repository!!.updateChannel(it.sysId, it.isActive)
            } ?: Completable.complete()

        // Returns the injected source, which may be null.
        fun getRepository() = repository

    }
