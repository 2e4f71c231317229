/*
 * Shows a reservation error either by inflating a matching view into a given layout or by adding a
 * matching fragment on the back stack. Both methods branch on the same two error types. View
 * inflation and footer visibility are delegated to the binding helper.
 */
package app.reservationview

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding2.ItemDetailBinding3
import com.zennetec.mobilesky.indoorMap.presentation.error.IndoorMapErrorFragment
import com.zennetec.mobilesky.indoorMap.presentation.error.IndoorMapNoReservableItemsFragment

internal class IndoorMapErrorDisplayImpl constructor(
    private val indoorMapDataBindingHelper: IndoorMapDataBindingHelper
) : IndoorMapErrorDisplay {
    override fun showErrorInView(
        indoorMapReservationsViewError: ReservationErrorType,
        parentBinding: ItemDetailBinding3,
        errorRelativeLayout: ViewGroup
    ) {
        // Both branches yield a view binding, and only its root is used below.
        val binding = when (indoorMapReservationsViewError) {
            ReservationErrorType.IndoorMapError -> indoorMapDataBindingHelper.inflateErrorView(errorRelativeLayout.context)
            ReservationErrorType.NoReservableItems -> indoorMapDataBindingHelper.inflateNoReservableItemsView(
                errorRelativeLayout.context
            )
        }
        // Clearing first keeps at most one error view in the layout when this is called
        // repeatedly.
        errorRelativeLayout.removeAllViews()
        // Hides the parent screen's footer so it does not show alongside the error.
        indoorMapDataBindingHelper.setProgressVisible(parentBinding, false)
        errorRelativeLayout.addView(binding.root)
    }

    override fun showErrorFragment(
        errorContainer: Int,
        indoorMapReservationsViewError: ReservationErrorType,
        fragmentManager: FragmentManager
    ) {
        val errorFragmentInfo = when (indoorMapReservationsViewError) {
            ReservationErrorType.NoReservableItems -> IndoorMapNoReservableItemsFragment.newInstance() to IndoorMapNoReservableItemsFragment.TAG
            ReservationErrorType.IndoorMapError -> IndoorMapErrorFragment.newInstance() to IndoorMapErrorFragment.TAG
        }

        val fragment = errorFragmentInfo.first
        val fragmentTag = errorFragmentInfo.second

        // The same tag names both the fragment and the back-stack entry, so pressing back pops the
        // error fragment. The commit is asynchronous and throws if the manager's state is already
        // saved.
        fragmentManager.
        beginTransaction().
        add(errorContainer, fragment, fragmentTag).
        addToBackStack(fragmentTag).
        commit()
    }
}
