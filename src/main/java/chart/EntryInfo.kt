package chart

/**
 * One dated value of a score entry; the score header shows the date of the first one as the
 * "since" text.
 */
data class EntryInfo(val date: String)
