/*
 * Runs a settings screen for choosing a theme variant. onAction launches each intent on
 * viewModelScope: Init publishes the given variants as Ready, and a variant selection shows
 * Loading, applies the variant, then refreshes user data and reloads the variants on the IO
 * dispatcher before refreshing the other tabs on the main dispatcher. Screen state is held in a
 * state flow that starts as Loading, and errors are sent as one-off side effects.
 */
package com.zennetec.mobilesky.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.theme.Variant
import talronor.PerformanceTraceReporter
import app.resources2.AppDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.refresh3.RefreshEvent
import app.theme2.ThemeRepository
import app.analytics.PerformanceTrace2 as PerformanceTrace

class SettingsThemeViewModel(
    private val themeRepository: ThemeRepository,
    private val mainRepository: TabBarRepository,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
    private val coroutineDispatchers: AppDispatchers,
    private val bottomTabsController: DynamicMenuViewModel,
) : ViewModel() {

    private val stateFlow = MutableStateFlow<SettingsThemeContract.State>(SettingsThemeContract.State.Loading)
    /**
     * With no replay, a side effect emitted while nothing collects is lost; the one extra slot
     * lets a single emission pass without suspending while a collector is busy.
     */
    private val eventFlow = MutableSharedFlow<SettingsThemeContract.SideEffect>(extraBufferCapacity = 1)

    val state get() = stateFlow
    val events get() = eventFlow

    private fun startTrace() {
        performanceTraceRepository.reportTrace(app.analytics.SelectThemeVariantTrace)
    }

    private fun stopTrace() {
        performanceTraceRepository.reportPerformanceTrace(app.analytics.SelectThemeVariantTrace)
    }

    private suspend fun handleClickAction(action: SettingsThemeContract.Intent.VariantIntent) {
        when (action) {
            is SettingsThemeContract.Intent.VariantIntent.VariantSelected -> handleVariantSelected(action.variant)
        }
        // handleVariantSelected only launches a separate job and returns, so the trace starts once
        // that job is launched, not after it finishes.
        startTrace()
    }

    private suspend fun handleSelection(action: SettingsThemeContract.Intent.Init) {
        stateFlow.emit(SettingsThemeContract.State.Ready(action.variants))
    }

    /**
     * The selection work runs in its own viewModelScope coroutine, so the caller is not held while
     * the theme is applied.
     */
    private suspend fun handleVariantSelected(variant: Variant) {
        viewModelScope.launch {
            stateFlow.emit(SettingsThemeContract.State.Loading)
            appseeAnalyticsTrackerProvider.get()?.trackThemeVariantTap(variantName = variant.name)

            val result = themeRepository.applyThemeVariant(variant)
            if (result.isSuccess) {
                withContext(coroutineDispatchers.ioContext) {
                    try {
                        // Reload the user data, then publish the refreshed variant list
                        mainRepository.refreshUserClient(RefreshEvent.ThemeChange).blockingAwait()
                        val variants = themeRepository.loadVariants()
                        stateFlow.emit(SettingsThemeContract.State.Ready(variants.get()))
                        // The trace is stopped only when the refresh and reload both succeed.
                        stopTrace()
                    } catch (cause: Exception) {
                        eventFlow.emit(SettingsThemeContract.SideEffect.ShowError)
                    }
                }
                // The other tabs are refreshed even when the block above caught an error.
                withContext(coroutineDispatchers.mainContext) {
                    bottomTabsController.refreshOtherTabs()
                }
            }

            // If applying the variant fails, the state stays Loading and only the error side
            // effect is emitted.
            if (result.exceptionOrNull() != null) {
                eventFlow.emit(SettingsThemeContract.SideEffect.ShowError)
            }
        }
    }

    fun onAction(action: SettingsThemeContract.Intent) {
        viewModelScope.launch {
            when (action) {
                is SettingsThemeContract.Intent.Init -> { handleSelection(action) }
                is SettingsThemeContract.Intent.VariantIntent -> handleClickAction(action)
            }
        }
    }
}
