package fentelin

import com.zennetec.mobilesky.indoorMap.presentation.fentelin.FentelinContract

/**
 * identifies what FocusOption the user was pursuing based on the fentelin state
 */
interface FocusStateMapper {
    /**
     * Fails rather than throwing when the state carries no focus option.
     */
    fun mapState(state: FentelinContract.State): Result<FocusOption>
}
