/*
 * Builds the indoor map reservation screen by combining per-screen values from the caller with
 * dependencies held by the factory. The constructor captures the shared collaborators once: theme
 * and dark mode LiveData, binders, the animation helper, the reservation data factory, the map
 * controller use case, the dialog presenters and the document repository. createScreen then
 * supplies the binding, view model, writeback manager, input and lifecycle owner for one screen.
 * The factory's fields are all read-only, so each call yields a new
 * IndoorMapReservationPseudoFragment that shares the same injected collaborators.
 */
package app.di.indoormap

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.indoormap.reservation2.PointOfInterestBinder
import app.binding2.ItemDetailBinding3
import app.model.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationPseudoFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import accessibility3.FentelinBinder
import indoor.map.ui.AttributionDialogPresenter
import indoor.map.ui.LegendDialogPresenter
import floorselector.FloorSelectorBinder as IndoorMapReservationFloorSelectorViewHolderBinder
import reservation.usecase.CreateReservationsMapControllerUseCase as ReservationsMapController
import writeback.ParameterScreenWritebackManager
import animation.AnimationHelper

/**
 * This class is used to create the indoor map reservation screen.
 */
class ReservationScreenFactory internal constructor(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val indoorMapReservationFloorSelectorViewHolderBinder: IndoorMapReservationFloorSelectorViewHolderBinder,
    private val indoorMapReservationSelectedPointOfInterestViewHolderBinder: PointOfInterestBinder,
    private val animationHelper: AnimationHelper,
    private val reservationDataFactory: ReservationDataFactory,
    private val createReservationsMapController: ReservationsMapController,
    private val handleShowMapLegend: LegendDialogPresenter,
    private val handleShowAttribution: AttributionDialogPresenter,
    private val indoorMapAccessibilityVoiceOver: FentelinBinder,
    private val documentRepository: DocumentRepository,
    private val isDark: LiveData<Boolean>,
    ) {
    /**
     * Arguments are passed by position, so their order must match the
     * IndoorMapReservationPseudoFragment constructor. The five per-screen values come first,
     * followed by the factory's fields in an order that differs from their declaration here.
     */
    internal fun createScreen(
        binding: ItemDetailBinding3,
        indoorMapReservationViewModel: IndoorMapReservationViewModel,
        parameterScreenWritebackManager: ParameterScreenWritebackManager,
        input: Input,
        lifecycleOwner: LifecycleOwner,
    ) = IndoorMapReservationPseudoFragment(
        binding,
        indoorMapReservationViewModel,
        parameterScreenWritebackManager,
        input,
        lifecycleOwner,
        indoorMapReservationFloorSelectorViewHolderBinder,
        indoorMapReservationSelectedPointOfInterestViewHolderBinder,
        animationHelper,
        themeColorsLiveData,
        reservationDataFactory,
        createReservationsMapController,
        handleShowMapLegend,
        handleShowAttribution,
        indoorMapAccessibilityVoiceOver,
        documentRepository,
        isDark
    )
}
