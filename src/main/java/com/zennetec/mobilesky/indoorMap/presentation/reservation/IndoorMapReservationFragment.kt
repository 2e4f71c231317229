/*
 * Builds the reservation screen from its fragment arguments: newInstance packs the template, the
 * input and the reservable items into a Bundle, and onCreateView reads them back, inflates the
 * item detail layout and hands both to the injected screen factory. View models come from the
 * parent fragment's store, or the activity's when there is no parent, so they outlive this
 * fragment's view. The arguments must be set through newInstance before the view is created.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.barcode.di.ViewModelFactory2
import app.binding2.ItemDetailBinding3
import app.di.indoormap.ReservationScreenFactory
import app.indoormap.reservation.ReservableItemResponse
import app.model.ThemeColors
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse.Companion.fromModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import writeback.ParameterScreenWritebackManagerFactoryImpl

/**
 * Modal indoor map reservation screen: hosts the reservation pseudo-fragment in the item detail
 * layout. Its view models come from the parent's store, which the wrapper fragment shares, so the
 * parameter screen's view model is the one the selections are written back to.
 */
class IndoorMapReservationFragment : DaggerFragment() {
    @Inject
    lateinit var presenter: ReservationScreenFactory

    /**
     * Theme colours bound into the layout; the binding observes them with the view's lifecycle
     * owner.
     */
    @Inject
    lateinit var viewState: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when no Bundle was set, so the fragment has to be created
        // through newInstance.
        val arguments = requireArguments()
        // Each checkNotNull throws an IllegalStateException with its message when a key is missing
        // or holds another type, so a bad Bundle fails here at view creation rather than later
        // inside the screen.
        val template = checkNotNull(
            BundleCompat.getParcelable(arguments, ARG_TEMPLATE, IndoorMapTemplateModel.ReservationTemplateModel::class.java)
        ) { "Reservation template is missing" }
        val input = checkNotNull(BundleCompat.getParcelable(arguments, ARG_INPUT, Input::class.java)) { "Input is missing" }
        val response = checkNotNull(
            BundleCompat.getParcelable(arguments, ARG_RESERVABLE_ITEMS, ReservableUiItemResponse::class.java)
        ) { "Reservable items are missing" }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = ItemDetailBinding3.inflate(inflater, container, false)
        // Using the view lifecycle rather than the fragment's stops LiveData updates reaching the
        // binding after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setData(viewState)

        // The provider keys view models by class in this store, so a later view creation, for
        // example after a configuration change, gets back the same instances.
        val viewModelProvider = ViewModelProvider((parentFragment ?: requireActivity()).viewModelStore, viewModelFactory)
        val reservationViewModel = viewModelProvider[IndoorMapReservationViewModel::class.java]
        val parameterViewModel = viewModelProvider[ParameterViewModel::class.java]
        // This runs on every view creation, each time with the same arguments read from the
        // Bundle.
        presenter.createScreen(
            binding = binding,
            indoorMapReservationViewModel = reservationViewModel,
            parameterScreenWritebackManager = ParameterScreenWritebackManagerFactoryImpl().create(parameterViewModel),
            input = input,
            lifecycleOwner = viewLifecycleOwner,
        ).initialize(template, response)
        return binding.root
    }

    companion object {
        private const val ARG_TEMPLATE = "reservation_template"
        private const val ARG_INPUT = "reservation_input"
        private const val ARG_RESERVABLE_ITEMS = "reservation_reservable_items"

        fun newInstance(
            reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
            input: Input,
            reservableItemResponse: ReservableItemResponse,
        ): IndoorMapReservationFragment = IndoorMapReservationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_TEMPLATE, reservationTemplateModel)
                putParcelable(ARG_INPUT, input)
                // The domain response is turned into its Parcelable UI form, the type onCreateView
                // reads back under this key.
                putParcelable(ARG_RESERVABLE_ITEMS, reservableItemResponse.fromModel())
            }
        }
    }
}
