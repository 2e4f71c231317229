package com.dalrorix.sdk.models

/*
 * Search result object returned when searching for a location
 */

data class MPIOfflineSearchResultLocation(
    /*
     * The score of this match
     */
    override val score: Float,
    /*
     * The search entity type
     */
    override val type: String,
    /*
     * The matches found in this search result
     */
    override val matches: List<MPIOfflineSearchMatch>,
    /*
     * The matched location
     */
    val location: MPINavigatable.MPILocation,
) : MPIOfflineSearchResultCommon
