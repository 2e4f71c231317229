/*
 * Drives a notification channel settings screen by turning repository calls into a stream of
 * NotificationSettingsState values. loadChannelState combines the user-level channel status with
 * the server's category flag, then uses getChannelEnabled to choose ReadOnly or Editable.
 * setChannelEnabled updates the channel and reloads its categories. The sorted list is kept in the
 * shared categories field, which selectCategory indexes by position. Every subscription lives in
 * disposables until onCleared.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings

import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.rest.responces.Category
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Collections
import javax.inject.Inject
import app.notifications.NotificationAnalyticsTracker
import app.inject.NotificationSettingsRepository
import timber.log.Timber

class NotificationSettingsViewModel @Inject constructor(
    private val settingsManager: NotificationSettingsRepository,
    private val notificationAppseeTracker: NotificationAnalyticsTracker,
) : ViewModel() {

    /**
     * Replays only the latest state, so where a pair such as Idle then CategoriesHidden is
     * emitted, a late subscriber sees just the second.
     */
    private val stateSubject: BehaviorSubject<NotificationSettingsState> = BehaviorSubject.create()
    /**
     * Has no replay: a selection made while nothing is subscribed is lost.
     */
    private val categorySelectSubject: PublishSubject<NotificationSettingsState> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Written by loadCategories and handleSetAllResult and read by selectCategory; it is empty
     * until one of those succeeds.
     */
    private var categories: List<Category> = listOf()

    fun getCategorySelections(): Observable<NotificationSettingsState> = categorySelectSubject.hide()

    fun getStates(): Observable<NotificationSettingsState> = stateSubject.hide()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loadChannelState(channelName: String) {
        stateSubject.onNext(NotificationSettingsState.Loading)
        // combine the notification channels enabled status (user level) and fetch
        // the server preference of notification management to determine the
        // behavior of the view.
        val dialogs = settingsManager
            .observeChannelStatus(channelName)
            ?.zipWith(settingsManager.fetchNotificationsManagementEnabled())
            ?.map { (dialog, category) ->
                when (dialog) {
                    // These onNext calls run inside map, before observeOnMainSingle, so they
                    // happen on whichever thread the zipped sources deliver on.
                    true -> {
                        Timber.i("Notification channel enabled on user level")
                        stateSubject.onNext(NotificationSettingsState.ChannelEnabled)
                    }
                    else -> {
                        Timber.i("Notification channel disabled on user level")
                        stateSubject.onNext(NotificationSettingsState.ChannelDisabled)
                    }
                }

                when {
                    // Example: dialog and category both true emit ChannelEnabled, then
                    // loadCategories starts; dialog false with category true emits
                    // ChannelDisabled, Idle, CategoriesHidden. The last two branches emit the same
                    // states.
                    category && dialog -> {
                        Timber.i("Show categories enabled on server level")
                        loadCategories(channelName)
                    }

                    category && !dialog -> {
                        Timber.i("Allowed to show categories, but channel is not enabled on the user level")
                        stateSubject.onNext(NotificationSettingsState.Idle)
                        stateSubject.onNext(NotificationSettingsState.CategoriesHidden)
                    }

                    else -> {
                        Timber.i("Show categories disabled on server level")
                        stateSubject.onNext(NotificationSettingsState.Idle)
                        stateSubject.onNext(NotificationSettingsState.CategoriesHidden)
                    }
                }
            }
        // Runs only after the zipped check succeeds; true from getChannelEnabled emits ReadOnly,
        // anything else Editable. If observeChannelStatus yields null, the whole chain is null and
        // the elvis emits Idle instead.
        dialogs
            ?.flatMap { settingsManager.getChannelEnabled(channelName) }
            ?.map { readOnly ->
                when (readOnly) {
                    true -> {
                        Timber.i("Notifications are read only, disabling switch")
                        stateSubject.onNext(NotificationSettingsState.ReadOnly)
                    }
                    else -> {
                        Timber.i("Notifications are NOT read only, enabling switch")
                        stateSubject.onNext(NotificationSettingsState.Editable)
                    }
                }
            }?.observeOnMainSingle()
            ?.subscribeBy(onError = { error -> handleChannelStatusError(error) })
            ?.addTo(disposables) ?: stateSubject.onNext(NotificationSettingsState.Idle)
    }

    /**
     * Any failure in the status, flag or getChannelEnabled calls ends here; success needs no
     * handler because every state was already emitted inside the maps.
     */
    private fun handleChannelStatusError(error: Throwable) {
        stateSubject.onNext(NotificationSettingsState.Error)
        Timber.e(error, "Unable to determine if notifications are enabled ${error.message}")
    }

    private fun loadCategories(channelName: String) {
        // Emitted before the fetch starts; onCategoriesLoaded later follows it with Editable,
        // while the error path emits only Idle.
        stateSubject.onNext(NotificationSettingsState.ReadOnly)
        settingsManager
            .getCategoriesForChannel(channelName)
            .map { CategoryListSorter.sortCategories(it) }
            .map { categories = it }
            .observeOnMainSingle()
            .subscribeBy({ error -> handleLoadCategoriesError(error) }, { onCategoriesLoaded(it) })
            .addTo(disposables)
    }

    /**
     * Takes Unit because the map above stores the sorted list in categories and returns nothing,
     * so this reads the field.
     */
    private fun onCategoriesLoaded(it: Unit) {
        stateSubject.onNext(NotificationSettingsState.Idle)
        stateSubject.onNext(NotificationSettingsState.Editable)
        stateSubject.onNext(NotificationSettingsState.CategoriesLoaded(categories))
        Timber.i("Got notification category list")
    }

    private fun handleLoadCategoriesError(error: Throwable) {
        stateSubject.onNext(NotificationSettingsState.Idle)
        Timber.e(error, "Couldn't fetch notification categories ${error.message}")
    }

    fun setChannelEnabled(checked: Boolean, channelName: String) {
        stateSubject.onNext(NotificationSettingsState.Loading)
        // Completion of updateChannelForApp only triggers the chain: flatMap drops the checked
        // value and fetches the channel's categories, and checked reaches handleSetAllResult
        // through the closure.
        val single = settingsManager
            .updateChannelForApp(channelName)
            .andThen(Single.just(checked))
            .flatMap { settingsManager.getCategoriesForChannel(channelName) }

        // A failed flag fetch becomes true, so categories are shown rather than failing; errors
        // from the update or the category fetch still reach handleEnableAllError.
        single
            .zipWith(
                settingsManager.fetchNotificationsManagementEnabled()
                    .onErrorReturnItem(true),
            )
            .observeOnMainSingle()
            .subscribeBy(
                { error -> handleEnableAllError(error) },
                { onComplete -> handleSetAllResult(checked, onComplete) })
            .addTo(disposables)
    }

    private fun handleEnableAllError(error: Throwable) {
        stateSubject.onNext(NotificationSettingsState.Error)
        Timber.e(error, "Failed to update all notification prefs ${error.message}")
    }

    private fun handleSetAllResult(
        enabled: Boolean,
        onComplete: Pair<List<Category>, Boolean>
    ) {
        categories = onComplete.first
        // The field is replaced even when disabling; sortedBy builds a new list.
        categories = categories.sortedBy(Category::name)
        // Example: enabled with the flag false emits Idle then Editable; disabled records the
        // change with the tracker and emits Idle then CategoriesHidden, whatever the flag.
        if (enabled) {
            Timber.i("Successfully enabled all notifications")
            if (onComplete.second) {
                Timber.i("Server allows categories to be shown")
                stateSubject.onNext(NotificationSettingsState.Idle)
                stateSubject.onNext(NotificationSettingsState.CategoriesLoaded(categories))
            } else {
                Timber.i("Server does not allow categories to be shown")
                stateSubject.onNext(NotificationSettingsState.Idle)
                stateSubject.onNext(NotificationSettingsState.Editable)
            }
        } else {
            Timber.i("Successfully disabled all notifications")
            notificationAppseeTracker.trackNotificationsDisabled()
            stateSubject.onNext(NotificationSettingsState.Idle)
            stateSubject.onNext(NotificationSettingsState.CategoriesHidden)
        }
    }

    fun selectCategory(position: Int) {
        // position must be a valid index into the last stored categories list, or the indexing
        // throws.
        categories[position].let { category ->
            categorySelectSubject.onNext(
                NotificationSettingsState.CategorySelected(
                    category.sys_id,
                    category.name,
                ),
            )
        }
    }

    private object CategoryListSorter {
        fun sortCategories(categories: List<Category>): List<Category> {
            // Sorts the given list in place and returns that same instance; lists of zero or one
            // element come back unchanged.
            if (categories.size > 1) {
                Collections.sort(categories, CategoryNameSortComparator)
            }
            return categories
        }

        private object CategoryNameSortComparator : Comparator<Category> {
            override fun compare(lhs: Category, rhs: Category): Int {
                return compareValues(lhs.name, rhs.name)
            }
        }
    }
}
