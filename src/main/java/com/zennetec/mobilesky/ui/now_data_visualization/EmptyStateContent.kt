/*
 * Content for a chart's empty state: either Hidden, or a message. ResourceEmptyState formats the
 * message once, at construction, from string resources and the given total and label.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.res.Resources
import com.zennetec.mobilesky.R
import app.locale.LocaleStringFormatter

sealed class EmptyStateContent {

    object Hidden : EmptyStateContent()

    abstract class EmptyStateMessage : EmptyStateContent() {
        abstract val message: String
    }

    class ResourceEmptyState(
        total: String,
        label: String,
        isDuration: Boolean,
        resources: Resources,
    ) : EmptyStateMessage() {

        /**
         * The duration string takes no label. Both strings get 100 as their last format argument,
         * after the total and, for the non-duration string, the label.
         */
        override val message = if (isDuration) {
            LocaleStringFormatter.getStringFromResources(
                resources,
                R.string.data_visualization_informational_empty_state_duration,
                total,
                100
            )
        } else {
            LocaleStringFormatter.getStringFromResources(
                resources,
                R.string.data_visualization_informational_empty_state,
                total,
                label,
                100
            )
        }
    }
}
