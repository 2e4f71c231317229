/*
 * Binds a point of interest item into either of two card layouts. Both public entry points hand
 * the layout's theme binding the shared theme colours and then pass three views to one common
 * routine. That routine rebuilds the generated place view, tints the card background and wires a
 * debounced click. The theme colours are read once per bind, so a later colour change does not
 * retint the card until it is bound again.
 */
package app.indoormap.reservation2

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.binding2.CardBinding
import app.binding2.CardHolderBinding
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import app.model.ThemeColors
import app.sgv.SgvViewFactory
import indoormap.presentation.bridge.clicks
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IndoorMapReservationSelectedPointOfInterestViewHolderBinder(private val mapMobileViewGenerator: SgvViewFactory, private val indoorMapLogger: IndoorMapEventLogger, private val themeColorsLiveData: LiveData<ThemeColors>) {

    private fun setItemBinding(item: IndoorMapReservationPointOfInterestItem, mobileViewContainer: FrameLayout, cardBackground: FrameLayout, cardView: CardView, lifecycleOwner: LifecycleOwner, onClickListener: (clickedItem: IndoorMapReservationPointOfInterestItem) -> Unit) {
        mobileViewContainer.run {
            // Clearing first keeps a recycled container from showing the previous item's view next
            // to the new one.
            this.removeAllViews()
            // The factory returns a success-or-failure result, so a failed view for this place is
            // logged and the container stays empty.
            val view = mapMobileViewGenerator.createView(this.context, item.placeId)
            view.onSuccess {
                this.addView(it)
            }
            view.onFailure {
                indoorMapLogger.log(IndoorMapEvent.MobileViewGenerationFailure(it))
            }
        }

        // If the LiveData has no value yet, the tint is not touched and the card keeps whatever
        // tint it already had.
        themeColorsLiveData.value?.let {
            cardBackground.backgroundTintList = if (item.isSelected) ColorStateList.valueOf(it.positiveButtonTextColor) else ColorStateList.valueOf(it.dialogBackgroundColor)
        }

        // Debounce emits only after 300 ms with no further click, so a burst of taps calls the
        // listener once, with this item. The collection is tied to the lifecycle scope, so it
        // stops when the owner is destroyed.
        cardView.clicks()
            .debounce(300)
            .onEach {
                onClickListener(item)
            }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    /**
     * The card layout puts the generated view in the trailing frame and tints the leading frame.
     */
    fun bindCardItem(binding: CardBinding, item: IndoorMapReservationPointOfInterestItem, lifecycleOwner: LifecycleOwner, onClickListener: (clickedItem: IndoorMapReservationPointOfInterestItem) -> Unit) {
        binding.setStateData(themeColorsLiveData)

        val mobileViewContainer = binding.trailingFrame
        val flCardBackground = binding.leadingFrame
        val cardView = binding.cardView

        setItemBinding(item, mobileViewContainer, flCardBackground, cardView, lifecycleOwner, onClickListener)
    }

    /**
     * Same as bindCardItem but for the holder layout, where the right panel holds the generated
     * view and the left panel is tinted.
     */
    fun bindMobileItem(binding: CardHolderBinding, item: IndoorMapReservationPointOfInterestItem, lifecycleOwner: LifecycleOwner, onClickListener: (clickedItem: IndoorMapReservationPointOfInterestItem) -> Unit) {
        binding.setData(themeColorsLiveData)

        val flMobileViewContainer = binding.rightPanel
        val flCardBackground = binding.leftPanel
        val cardView = binding.cardView

        setItemBinding(item, flMobileViewContainer, flCardBackground, cardView, lifecycleOwner, onClickListener)
    }

    companion object
}
