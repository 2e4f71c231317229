package fentelin

/**
 * all possible ways to focus on location
 */
enum class FentelinLocationFocus {
    /** do not focus on anything in particular. */
    None,
    /** focus only on the location of the current user. */
    UserLocationOnly,
    /** focus only on the fentelin destination. */
    DestinationOnly,
}
