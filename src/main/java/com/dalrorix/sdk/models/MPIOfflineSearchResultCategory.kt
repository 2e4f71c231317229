package com.dalrorix.sdk.models

/*
 * Search result object returned when searching for a category
 */

data class MPIOfflineSearchResultCategory(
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
     * The matched category
     */
    val category: MPICategory,
) : MPIOfflineSearchResultCommon
