package report.page

/**
 * Any object from which a [PageViewHolderReuseData] can be derived
 */
internal interface ViewHolderReuseDataProvider {
    /**
     * Equality of this value follows only its page.
     */
    val reuseData: PageViewHolderReuseData
}
