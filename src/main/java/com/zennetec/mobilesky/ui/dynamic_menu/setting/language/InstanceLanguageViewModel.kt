/*
 * Drives the instance-language settings screen by exposing a StateFlow of list UI state (loading,
 * success or error) and a SharedFlow of one-shot snackbar effects. The state starts as loading
 * with the repository's current language. An init block waits until something subscribes to the
 * events, then calls fetchLanguages, which loads the list into a success or error state. Selecting
 * a language through dispatch works only from a success state: it marks the selection as in
 * progress, saves the choice, records analytics, logs out with the language-change reason and then
 * stores the new current language. All work runs in viewModelScope on the IO context.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.Action.LanguageAction
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.Action.LanguageAction.LanguageSelected
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.LanguageListUiState
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.LanguageListUiState.LanguageListError
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.LanguageListUiState.LanguageListSuccess
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.LanguageListUiState.LoadingLanguageList
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.SettingsLanguageEffect
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.SettingsLanguageEffect.ShowLanguageSelectionFailErrorSnackBar
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageMessage.SettingsLanguageEffect.ShowListFailErrorSnackBar
import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageException.MissingLanguageException
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent.INSTANCE_LANGUAGE_SELECTED
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey.INSTANCE_LANGUAGE
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey.LANGUAGE_CODE
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel
import app.resources2.AppDispatchers
import app.language.InstanceLanguageRepository
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger

/**
 * If the repository is null, building the initial state throws MissingLanguageException, so no
 * instance can exist without a current language.
 */
class InstanceLanguageViewModel @Inject internal constructor(
    private val repository: InstanceLanguageRepository?,
    private val dispatchers: AppDispatchers,
    private val serviceNow: RestClient,
    private val analyticsTracker: Provider<AppseeAnalyticsTracker>,
) : ViewModel() {

    /**
     * Starts in the loading state with the current language. The throw also covers
     * getCurrentLanguage returning null.
     */
    private val _state =
        MutableStateFlow<LanguageListUiState>(
            LoadingLanguageList(
                repository?.getCurrentLanguage() ?: throw MissingLanguageException(),
            ),
        )
    val state: StateFlow<LanguageListUiState> = _state
    /**
     * A buffer of one lets a single effect be held without suspending the emitter while a
     * subscriber is slow.
     */
    private val _events = MutableSharedFlow<SettingsLanguageEffect>(extraBufferCapacity = 1)
    val events: SharedFlow<SettingsLanguageEffect> = _events

    /**
     * Returns without doing anything unless the list has loaded, because both the items and the
     * current language are read from a LanguageListSuccess state.
     */
    private fun handleInstanceLanguageSelected(selectedLanguage: InstanceLanguageModel) {
        viewModelScope.launch(dispatchers.ioContext) {
            val listItems = (_state.value as? LanguageListSuccess)?.items ?: return@launch
            val currentInstanceLanguage =
                (_state.value as? LanguageListSuccess)?.currentInstanceLanguage ?: return@launch

            // Keeps the same list and current language but raises the progress flag, so the UI can
            // show a selection in progress.
            _state.emit(
                LanguageListSuccess(
                    items = listItems,
                    isCurrentlyLoadingLanguageSelection = true,
                    currentInstanceLanguage = currentInstanceLanguage,
                ),
            )

            // Update the instance language setting.
            try {
                repository?.updateInstanceLanguage(selectedLanguage)
            } catch (e: Exception) {
                Logger.logger.e(e)
                // On failure, clears the flag, keeps the previous current language, shows the
                // selection-failure snackbar and skips the analytics, logout and final state.
                _state.value =
                    LanguageListSuccess(
                        isCurrentlyLoadingLanguageSelection = false,
                        items = listItems,
                        currentInstanceLanguage = currentInstanceLanguage,
                    )
                _events.emit(ShowLanguageSelectionFailErrorSnackBar)
                return@launch
            }
            // Analytics are recorded only after the update succeeds.
            trackLanguageSelection(selectedLanguage)

            // If successful, refresh the client and app for the language change.
            try {
                // A failed logout is only logged, and the state still moves to the selected
                // language.
                serviceNow.logoutWithReason(BravoTecReason.InstanceLanguageChange)
            } catch (e: Exception) {
                Logger.logger.d("Failed to refresh user_client and app after setting instance language: ${e.message}")
                // Do not emit error to UI if only refresh ui fails.
            }

            _state.value =
                LanguageListSuccess(
                    items = listItems,
                    isCurrentlyLoadingLanguageSelection = false,
                    currentInstanceLanguage = selectedLanguage,
                )
        }
    }

    /**
     * Adds only the fields that are not null. For example, a model with an id but no label
     * produces a map holding only LANGUAGE_CODE.
     */
    private fun trackLanguageSelection(newSelection: InstanceLanguageModel) {
        val props = mutableMapOf<String, String>()
        newSelection.id?.let { props[LANGUAGE_CODE.keyString] = it }
        newSelection.label?.let { props[INSTANCE_LANGUAGE.keyString] = it }
        // The tracker is taken from the Provider each time a selection is tracked.
        analyticsTracker.get().trackOrQueueEvent(INSTANCE_LANGUAGE_SELECTED.eventString, props)
    }

    fun dispatch(action: LanguageAction) {
        // LanguageSelected is the only action handled.
        when (action) {
            is LanguageSelected -> {
                handleInstanceLanguageSelected(action.selectedLanguage)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger.logger.info("onCleared")
    }

    init {
        // A SharedFlow without replay drops values emitted while nobody is collecting. Waiting for
        // the first collector keeps ShowListFailErrorSnackBar from being lost.
        viewModelScope.launch(dispatchers.ioContext) {
            _events.subscriptionCount
                .filter { count -> count > 0 }
                .first() // wait for the first subscriber to subscribe
            fetchLanguages() // now have an active subscriber
        }
    }

    /**
     * Public so the UI can retry. It reads the current language again on each call.
     */
    fun fetchLanguages() {
        viewModelScope.launch(dispatchers.ioContext) {
            val currentInstanceLanguage = repository?.getCurrentLanguage()
            // If there is no current language, this logs and throws MissingLanguageException
            // inside the coroutine, before the state changes.
            if (currentInstanceLanguage == null) {
                Logger.logger.d("Missing current instance language")
                throw MissingLanguageException()
            }
            _state.emit(LoadingLanguageList(currentInstanceLanguage = currentInstanceLanguage))
            // Shared by the empty-list path and the exception path. It sets the error state and
            // then emits the list-failure snackbar.
            suspend fun fetchFail() {
                _state.value = LanguageListError(currentInstanceLanguage = currentInstanceLanguage)
                _events.emit(ShowListFailErrorSnackBar)
            }
            try {
                val items = repository!!.fetchLanguages()
                // An empty list counts as a failure, the same as an exception.
                if (items.isNotEmpty()) {
                    _state.value =
                        LanguageListSuccess(
                            items = items,
                            isCurrentlyLoadingLanguageSelection = false,
                            currentInstanceLanguage = currentInstanceLanguage,
                        )
                } else {
                    fetchFail()
                }
            } catch (e: Exception) {
                Logger.logger.e(e)
                fetchFail()
            }
        }
    }
}
