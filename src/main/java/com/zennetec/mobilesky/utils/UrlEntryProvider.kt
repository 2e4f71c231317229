/*
 * Supplies the list of URL entries, each paired with a predicate that says which API versions it
 * applies to. The only entry returned applies to every version.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.ApiVersion
import javax.inject.Inject

class UrlEntryProvider @Inject constructor() {
    class UrlEntry(
        val url: String,
        private val isApplicable: (ApiVersion) -> Boolean
    ) {
        /**
         * Exposes the private predicate read-only, so callers can test entries but not replace the
         * predicate.
         */
        val applicablePredicate: (ApiVersion) -> Boolean
            get() = isApplicable
    }

    fun getUrlEntries(): List<UrlEntry> {
        return listOf(
            UrlEntry(
                url = "mesp",
                isApplicable = { true }
            ),
        )
    }
}
