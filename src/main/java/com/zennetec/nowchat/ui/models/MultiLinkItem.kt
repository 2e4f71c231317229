/*
 * Data class of four non-null strings, compared and copied by value.
 */
package com.zennetec.nowchat.ui.models

data class MultiLinkItem(val context: String, val action: String, val description: String, val label: String)
