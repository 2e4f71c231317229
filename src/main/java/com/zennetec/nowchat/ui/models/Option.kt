package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * A view model responsible for holding and managing the state of a response suggestion chip item.
 *
 * @param displayValue the text to show
 * @param value the meaning/value of the text
 * @param selected whether this item is selected or not
 * @param priority priority of the suggested item
 * @param attachment path to the attachment image
 * @param description description for the suggested item
 * @param promoted indicates whether item is a promoted suggestion
 */
@JsonClass(generateAdapter = true)
data class Option<out T>(
    override val displayValue: String,
    val value: T,
    var selected: Boolean = false,
    var priority: Double? = null,
    var attachment: String? = null,
    var description: String? = null,
    var promoted: Boolean? = null
) : DisplayValue {

    /**
     * Flips selection in place; the data class is mutable, so a copy used as a map key or set
     * member changes its hash.
     */
    fun toggle() {
        selected = !selected
    }
}
