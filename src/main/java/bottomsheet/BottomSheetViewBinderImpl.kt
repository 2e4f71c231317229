/*
 * bind stores the binding that every later call reads, so it has to run before any rendering.
 * Until then, renderState and renderRouteState return without effect, while the three suspend
 * render functions return a failed Result. Each of those three goes through render, which draws
 * the collapsed content first and then measures it to get the height it reports.
 */
package bottomsheet

import android.view.View
import app.binding2.ActivityItemBinding
import app.fentelin.style.FentelinStyler
import app.sgv.SgvViewFactory
import branoren.LocationLabelProvider
import com.zennetec.sdk.ApiVersion
import indoormap.logging.IndoorMapEventLogger

/**
 * Binds the wayfinding sheet onto the item card: the buttons of its action grid (in their order)
 * and the footer button start the sheet's actions; the footer row shows the travel time, the
 * remaining distance and the arrival time; the route steps go in the card's list. The peek height
 * is the measured height of the card's content.
 */
class BottomSheetViewBinderImpl(
    private val mapMobileViewGenerator: SgvViewFactory,
    private val indoorMapLogger: IndoorMapEventLogger,
    private val bottomSheetThemingManager: FentelinStyler,
    private val stringProvider: LocationLabelProvider,
    private val directionsAdapter: DirectionsAdapter,
    private val apiVersion: ApiVersion,
) : BottomSheetViewBinder {

    /**
     * Null until bind runs; a later bind replaces it.
     */
    private var binding: ActivityItemBinding? = null

    override fun bind(
        binding: ActivityItemBinding,
        onEditLocation: () -> Unit,
        onGetDirections: () -> Unit,
        onViewSteps: () -> Unit,
        onViewMap: () -> Unit,
        onDirections: () -> Unit,
        onCustomAction: () -> Unit,
        onCustomMoreAction: () -> Unit,
    ) {
        this.binding = binding
        with(binding.actionInclude) {
            button1.setOnClickListener { onEditLocation() }
            button2.setOnClickListener { onGetDirections() }
            button3.setOnClickListener { onViewSteps() }
            button4.setOnClickListener { onViewMap() }
            button6.setOnClickListener { onDirections() }
            button7.setOnClickListener { onCustomAction() }
        }
        binding.footerInclude.button.setOnClickListener { onCustomMoreAction() }
        // The adapter is attached here only; this class passes it no items.
        binding.recyclerView.adapter = directionsAdapter
    }

    override fun renderState(state: BottomSheetUiState) {
        val binding = binding ?: return
        // One binding serves every state, so Hidden takes the whole card out of layout with GONE
        // and any other state makes it visible again.
        binding.root.visibility = if (state == BottomSheetUiState.Hidden) View.GONE else View.VISIBLE
        when (state) {
            is BottomSheetUiState.RouteOverview -> showTimes(
                binding, state.estimatedTravelTime, state.remainingTravelDistance, state.estimatedTimeOfArrival,
            )
            is BottomSheetUiState.Navigation -> showTimes(
                binding, state.estimatedTravelTime, state.remainingTravelDistance, state.estimatedTimeOfArrival,
            )
            // Without a route the footer is set to GONE, so times from an earlier route or
            // navigation do not stay on screen; showTimes turns it back on for the route states.
            BottomSheetUiState.DestinationOverview,
            BottomSheetUiState.Hidden -> binding.footerInclude.root.visibility = View.GONE
        }
    }

    override fun renderRouteState(state: BottomSheetUiState) {
        val binding = binding ?: return
        // The step list shows only while a route exists, in RouteOverview or Navigation.
        val hasRoute = state is BottomSheetUiState.RouteOverview || state is BottomSheetUiState.Navigation
        binding.recyclerView.visibility = if (hasRoute) View.VISIBLE else View.GONE
    }

    override suspend fun renderDestinationOverview(state: BottomSheetUiState.DestinationOverview): Result<Int> =
        render(state)

    override suspend fun renderNavigation(state: BottomSheetUiState.Navigation): Result<Int> = render(state)

    override suspend fun renderRouteOverview(state: BottomSheetUiState.RouteOverview): Result<Int> = render(state)

    private fun render(state: BottomSheetUiState): Result<Int> = runCatching {
        // Inside runCatching, the IllegalStateException from checkNotNull becomes a failed Result
        // instead of a crash when render is called before bind.
        val binding = checkNotNull(binding) { "The bottom sheet is not bound" }
        renderState(state)
        // The width is capped at the root's current width (AT_MOST) and the height is left
        // UNSPECIFIED, so the content reports its full natural height. root.width is 0 until the
        // root has been laid out, and that 0 then becomes the cap.
        binding.contentLayout.measure(
            View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // The measured height in pixels is the Result's value: the peek height the collapsed sheet
        // needs.
        binding.contentLayout.measuredHeight
    }

    private fun showTimes(
        binding: ActivityItemBinding,
        travelTime: String,
        distance: String,
        arrival: String,
    ) {
        // Navigation states built by createOverview pass an empty travel time, so the title shows
        // blank text rather than being hidden.
        with(binding.footerInclude) {
            root.visibility = View.VISIBLE
            titleText.text = travelTime
            subtitleText.text = distance
            rightText.text = arrival
        }
    }
}
