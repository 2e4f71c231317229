/*
 * Binds an indoor-map reservation input inline in the parameter list. It hides the enclosing
 * section label, then waits until the lifecycle owner reaches CREATED, resets the wrapper view
 * model to the idle map-provider state, and hands all view models, the binding and the input to
 * the renderer. Theme colours are set on the binding straight away, without waiting for the
 * coroutine.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.binding2.ItemDetailBinding3
import app.custommap.CustomMapViewModel
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.reservationview.IndoorMapReservationWrapperViewModel
import app.reservationview.MapProviderState
import app.reservationview.ReservationRenderer
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every view model and the lifecycle owner are nullable, and the renderer is only called when all
 * of them are present.
 */
internal class ParameterIndoorMapReservationWrapperInlineViewHolder(
    val binding: ItemDetailBinding3,
    val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    val parameterCustomMapViewModel: CustomMapViewModel?,
    val parameterViewModel: ParameterViewModel?,
    val indoorMapReservationConductor: ReservationRenderer,
    val lifecycleOwner: LifecycleOwner?,
    private val hideParentSectionLabel: () -> Unit
) : ParameterInputViewHolder(binding) {
    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        val input = inputValue.inputElement

        // Hide the parent section label
        hideParentSectionLabel()

        // With no lifecycle owner nothing is launched, so neither the idle reset nor the renderer
        // call happens, but the theme binding below still runs.
        lifecycleOwner?.lifecycleScope?.launchWhenCreated {

            withContext(Dispatchers.IO) {
                // This runs before the null checks below, so the reset to Idle happens even when a
                // later argument is missing and rendering is skipped.
                indoorMapReservationWrapperViewModel?.onAction(MapProviderState.Idle)

                // Call into the renderer
                indoorMapReservationConductor.showReservationView(
                    indoorMapReservationWrapperViewModel ?: return@withContext,
                    indoorMapReservationViewModel ?: return@withContext,
                    parameterCustomMapViewModel ?: return@withContext,
                    parameterViewModel ?: return@withContext,
                    binding,
                    binding.imageContainer,
                    input,
                    lifecycleOwner ?: return@withContext
                )
            }
        }

        binding.setData(themeColorsLiveData)
    }
}
