/*
 * Shows a bottom sheet listing the floors passed in its arguments and reports the floor the user
 * taps back to whoever opened it. show() stores the floors in safeArguments, shows the sheet and
 * registers a result listener on the activity's fragment manager. A tap goes from the adapter to
 * onItemClick, which posts a fragment result under REQUEST_KEY, and that listener forwards the
 * floor to onFinish. onAttach must inject themeColors before onCreateView builds the adapter, and
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.floorSelector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerViewBinding
import app.model.ThemeColors
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment
import indoormap.floorselector.FloorSelectorAdapter
import javax.inject.Inject

class FloorSelectorBottomSheetDialogFragment : SafeArgsBottomSheetDialogFragment() {

    /**
     * Rebuilt in setupRecyclerView each time the view is created; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var floorSelectorAdapter: FloorSelectorAdapter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: RecyclerViewBinding? = null

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Read from the arguments on every access; the literal key must equal BUNDLE_KEY_MODEL, which
     * show() writes, or checkNotNull throws IllegalStateException with this message.
     */
    private val floors: MutableList<FloorSelectorUiModel>
        get() {
            return checkNotNull(safeArguments.getParcelableArrayList("bundle_key_model")) {
                "This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?"
            }
        }

    /**
     * Throws NullPointerException if used outside the view's lifetime.
     */
    private val requireBinding get() = binding!!

    private fun onItemClick(item: FloorSelectorUiModel) {
        sendSelectionResult(item)
    }

    /**
     * Posts to the activity's fragment manager rather than the sheet's own, because that is where
     * show() registers the listener for REQUEST_KEY.
     */
    private fun sendSelectionResult(selectedFloor: FloorSelectorUiModel) {
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_KEY, bundleOf(BUNDLE_KEY_SELECTED_FLOOR to selectedFloor)
        )
    }

    private fun setupRecyclerView() {
        // Needs themeColors, so the injection in onAttach must already have run.
        floorSelectorAdapter = FloorSelectorAdapter(themeColors, ::onItemClick)
        floorSelectorAdapter.submitList(floors)

        requireBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = floorSelectorAdapter
        }
    }

    /**
     * Injection runs before super.onAttach, so themeColors is set before any later lifecycle step
     * reads it.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).getAppComponent().injectFloorSelectorSheet(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the activity was recreated, the sheet has lost the listener show()
        // registered, so a floor tapped would reach no one: it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigned before setupRecyclerView, which reaches the view through requireBinding.
        binding = RecyclerViewBinding.inflate(layoutInflater, container, false)
        setupRecyclerView()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view; the fragment instance can outlive it.
        binding = null
    }

    companion object {
        private const val REQUEST_KEY = "request_key_floor_selector"
        private const val BUNDLE_KEY_SELECTED_FLOOR = "bundle_key_selected_floor"
        private const val BUNDLE_KEY_MODEL = "bundle_key_model"

        /**
         * The activity is the listener's lifecycle owner, so the listener is removed when the
         * activity is destroyed, even if no floor was picked.
         */
        fun show(
            activity: FragmentActivity,
            floors: List<FloorSelectorUiModel>,
            onFinish: (FloorSelectorUiModel?) -> Unit,
        ) {
            val bottomSheetDialogFragment = FloorSelectorBottomSheetDialogFragment()
            // Set before show() so the floors getter can read them once the view is created.
            bottomSheetDialogFragment.safeArguments = bundleOf(BUNDLE_KEY_MODEL to floors)
            bottomSheetDialogFragment.show(activity.supportFragmentManager, "FloorSelectorBottomSheetDialogFragment")

            // Hands the picked floor to the caller once, then closes the sheet.
            activity.supportFragmentManager.setFragmentResultListener(REQUEST_KEY, activity) { requestKey, bundle ->
                if (requestKey == REQUEST_KEY) {
                    // getParcelable returns null if the bundle lacks the key, which is why
                    // onFinish takes a nullable floor.
                    onFinish(bundle.getParcelable(BUNDLE_KEY_SELECTED_FLOOR))

                    activity.supportFragmentManager.clearFragmentResultListener(REQUEST_KEY)
                    bottomSheetDialogFragment.dismiss()
                }
            }
        }
    }
}
