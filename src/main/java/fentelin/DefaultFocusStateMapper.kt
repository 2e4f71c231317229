/*
 * Turns the current fentelin state into the focus option a resolver needs. Loading and Error yield
 * a failed Result. RouteOverview and Navigating map to the matching options, and Loaded maps to
 * DestinationOverview.
 */
package fentelin

import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract

/**
 * Maps each loaded fentelin state one-to-one onto the FocusOption of the same name.
 */
class DefaultFocusStateMapper: FocusStateMapper {
    override fun mapState(state: FentelinContract.State): Result<FocusOption> {
        return when (state) {
            is FentelinContract.State.Loading,
            is FentelinContract.State.Error -> {
                Result.failure(IllegalStateException("cannot focus while fentelin state is loading or error"))
            }
            is FentelinContract.State.Ready.RouteOverview -> Result.success(FocusOption.RouteOverview)
            is FentelinContract.State.Ready.Loaded -> Result.success(FocusOption.DestinationOverview)
            is FentelinContract.State.Ready.Navigating -> Result.success(FocusOption.Navigation)
        }
    }

}
