/*
 * Wraps view-binding inflation and footer visibility so the error display can swap in error or
 * empty-state views without using LayoutInflater itself.
 */
package app.reservationview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding2.ItemDetailBinding3
import app.binding2.MapBinding2 as MapViewBinding
import app.binding2.NoReservableItemsBinding
import app.binding2.StatusBadgeBindingBase

class IndoorMapDataBindingHelper {
    fun inflateErrorView(context: Context): StatusBadgeBindingBase {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent, so the caller must add the root to a container.
        return StatusBadgeBindingBase.inflate(layoutInflater)
    }

    fun inflateNoReservableItemsView(context: Context): NoReservableItemsBinding {
        val layoutInflater = LayoutInflater.from(context)
        return NoReservableItemsBinding.inflate(layoutInflater)
    }

    fun inflateMapView(context: Context): MapViewBinding {
        val layoutInflater = LayoutInflater.from(context)
        // A null parent with attachToParent false leaves the root detached, and layout params from
        // the XML root are not applied until a parent adds it.
        return MapViewBinding.inflate(layoutInflater, null, false)
    }

    fun setProgressVisible(binding: ItemDetailBinding3, value: Boolean) {
        // GONE rather than INVISIBLE, so the footer gives up its layout space while hidden.
        binding.footerContainer.visibility = if (value) View.VISIBLE else View.GONE
    }
}
