/*
 * Hosts the reservation wrapper UI. In onCreate it fetches two view models from its parent
 * fragment's ViewModelStore. From onCreateView it launches a coroutine that passes them, together
 * with parentFragmentManager, to the injected ReservationRenderer, which does the showing. The
 * fragment itself returns whatever view its superclass builds. onCreate must run first so the
 * lateinit view models exist before the coroutine reads them.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation.wrapper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.reservationview.IndoorMapReservationWrapperViewModel
import app.reservationview.ReservationRenderer
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import androidx.lifecycle.ViewModelProvider

internal class IndoorMapReservationWrapperFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var indoorMapReservationConductor: ReservationRenderer

    private lateinit var indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel
    private lateinit var parameterViewModel: ParameterViewModel

    companion object {
        private val TAG = IndoorMapReservationWrapperFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): IndoorMapReservationWrapperFragment {
            return IndoorMapReservationWrapperFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // launchWhenCreated waits until the lifecycle is at least CREATED, by which time
        // initViewModel has run. The launch repeats on every onCreateView call, such as when the
        // view is recreated.
        lifecycleScope.launchWhenCreated {
            indoorMapReservationConductor.showReservationWrapper(
                indoorMapReservationWrapperViewModel, parameterViewModel, parentFragmentManager
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Without a parent fragment nothing is assigned, and the later renderer call throws
     * UninitializedPropertyAccessException.
     */
    private fun initViewModel() {
        // View models are shared through the parent fragment's store
        parentFragment?.viewModelStore?.let { viewModelStore ->
            indoorMapReservationWrapperViewModel =
                ViewModelProvider(viewModelStore, viewModelFactory).get(
                    IndoorMapReservationWrapperViewModel::class.java
                )
            parameterViewModel =
                ViewModelProvider(viewModelStore, viewModelFactory).get(ParameterViewModel::class.java)
        }
    }
}
