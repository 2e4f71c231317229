package com.dalrorix.sdk.models

/*
* Common fields between Search result types.
*/
interface MPIOfflineSearchResultCommon {
    /*
     * The score of this match
     */
    val score: Float

    /*
     * The search entity type
     */
    val type: String

    /*
     * The matches found in this search result
     */
    val matches: List<MPIOfflineSearchMatch>
}
