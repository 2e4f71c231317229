package fentelin

import com.zennetec.mobilesky.indoorMap.presentation.fentelin.BrushSize

/**
 * Maps each loaded fentelin state one-to-one onto the FocusOption of the same name.
 */
class DefaultFocusStateMapper: FocusStateMapper {
    override fun mapState(state: BrushSize.FentelinState): Result<FocusOption> {
        return when (state) {
            is BrushSize.FentelinState.Loading,
            is BrushSize.FentelinState.Error -> {
                // Loading and Error have no overview to focus, so the caller gets a failure to
                // handle instead of an exception.
                Result.failure(IllegalStateException("cannot focus while fentelin state is loading or error"))
            }
            is BrushSize.FentelinState.Loaded.RouteOverview -> Result.success(FocusOption.RouteOverview)
            is BrushSize.FentelinState.Loaded.DestinationOverview -> Result.success(FocusOption.DestinationOverview)
            is BrushSize.FentelinState.Loaded.Navigation -> Result.success(FocusOption.Navigation)
        }
    }

}
