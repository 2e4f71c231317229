/*
 * Inflates a fixed binding with no state, arguments or injection, so the system can recreate the
 * fragment through its no-argument constructor; newInstance only calls that constructor.
 */
package com.zennetec.mobilesky.indoorMap.presentation.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding2.NoReservableItemsBinding

/**
 * Shown in place of the reservation map when the selected floor has no reservable items.
 */
class IndoorMapNoReservableItemsFragment : Fragment() {

    /**
     * Passes false because the fragment manager attaches the returned view to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = NoReservableItemsBinding.inflate(inflater, container, false).root

    companion object {
        val TAG: String = IndoorMapNoReservableItemsFragment::class.java.simpleName

        fun newInstance(): IndoorMapNoReservableItemsFragment = IndoorMapNoReservableItemsFragment()
    }
}
