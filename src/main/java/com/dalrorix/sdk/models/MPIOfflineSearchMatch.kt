package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/*
* Match object in an offline search result.
*/
@Serializable
data class MPIOfflineSearchMatch(
    /*
    * What the search result was matched on
    */
    val matchesOn: String,
    /*
    * The search term that conditioned this match to appear in the search results
    */
    val term: String,
    /*
    * The matched value
    */
    val value: String,
    /*
    * The weight that was given to the matched value
    */
    val weight: Float,
)
