/*
 * Immutable value pairing an encoded query and its table with display text and a link.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

data class KGItem(
    val encodedQuery: String,
    val table: String,
    val tableDisplayValue: String,
    val href: String
)
