/*
 * Loads one category's notification preferences from NotificationSettingsRepository, keeps only
 * those the given channel can change, and publishes the result as ChannelPreferencesState values.
 * Toggling works on the list that loading cached, so it does nothing until a load has finished.
 * Both operations update the cached list and the state subject. Their subscriptions are cleared in
 * onCleared.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences

import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.Preference
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.toObservable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import app.inject.NotificationSettingsRepository
import timber.log.Timber

class NotificationChannelPreferencesViewModel @Inject constructor(
    private val settingsManager: NotificationSettingsRepository
) : ViewModel() {

    /**
     * Replays the latest state to each new subscriber, so a recreated view gets the current list
     * without loading again. It has no initial value.
     */
    private val stateSubject: BehaviorSubject<ChannelPreferencesState> =
        BehaviorSubject.create()

    private val disposables = CompositeDisposable()
    /**
     * The filtered list currently shown. It stays null until a load succeeds, and adapter
     * positions index into it.
     */
    private var preferences: List<Preference>? = null

    /**
     * hide() exposes only the Observable, so subscribers cannot push states.
     */
    val states: Observable<ChannelPreferencesState>
        get() = stateSubject.hide()

    fun loadCategory(categoryId: String, channelName: String) {
        stateSubject.onNext(ChannelPreferencesState.Loading)
        // A null result leaves the chain empty, toList turns that into an empty list, and the
        // screen ends in the Empty state.
        settingsManager.getCategoryPreferences(categoryId)
            .filter { it.result != null }
            .map {
                val categoryPreferencesResponse = it.result as NotificationCategoryPreferencesResponse
                // Each preference sets its active and read-only flags for this channel before
                // filtering. For example, three preferences with one read-only for the channel
                // give ListReady with two.
                categoryPreferencesResponse.preferences.forEach {
                    it.setIsActiveForCurrentChannel(channelName)
                    it.setIsReadOnlyForCurrentChannel(channelName) }
                categoryPreferencesResponse.preferences
            }
            .flatMapObservable { preferenceList ->
                preferenceList.toObservable()
            }
            .filter { !it.readOnly }
            .toList()
            .map {  channelPreferences ->
                preferences = channelPreferences
                // States are pushed here, before the switch to the main thread; the fragment moves
                // them to the main thread itself.
                if (channelPreferences.isEmpty()) {
                    stateSubject.onNext(ChannelPreferencesState.Empty)
                } else {
                    stateSubject.onNext(ChannelPreferencesState.ListReady(channelPreferences))
                }
            }
            .observeOnMainSingle()
            .subscribeBy(
                onError = { error ->
                    handleLoadError(categoryId, error)
                },
                onSuccess = { result ->
                    logLoadSuccess(categoryId, result)
                }
            ).addTo(disposables)
    }

    private fun logLoadSuccess(categoryId: String, result: Unit) {
        Timber.d("Got notification preferences for category $categoryId")
    }

    private fun handleLoadError(
        categoryId: String,
        error: Throwable
    ) {
        // Any load failure shows the Empty state.
        stateSubject.onNext(ChannelPreferencesState.Empty)
        Timber.e("Couldn't fetch notification preferences for category $categoryId - ${error.message}")
    }

    fun togglePreference(
        checked: Boolean,
        position: Int,
        channelName: String
    ) {
        // Ignores toggles that arrive before a list has loaded.
        val preferencesList = preferences ?: return

        // Sends the chosen preference along with the whole cached list. On success, the returned
        // list replaces the cache.
        settingsManager.updatePreference(
            enable = checked,
            preference = preferencesList[position],
            channelName = channelName,
            data = preferencesList
        ).observeOnMainSingle()
            .subscribeBy(
                onError = { error ->
                    handleToggleError(error)
                },
                onSuccess = { result ->
                    handleToggleSuccess(result)
                }).addTo(disposables)
    }

    private fun handleToggleSuccess(result: List<Preference>) {
            preferences = result
            stateSubject.onNext(ChannelPreferencesState.ListReady(result))

        Timber.d("Successfully toggled pref $result")
    }

    private fun handleToggleError(error: Throwable) {
        preferences?.let {
            // Re-emits the cached list so the fragment redraws every row, setting each switch
            // again from its preference's active value.
            stateSubject.onNext(ChannelPreferencesState.ListReady(it))
        }
        Timber.e(error, "Could not toggle pref ${error.message}")
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
