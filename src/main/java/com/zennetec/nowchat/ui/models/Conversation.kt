/*
 * Holds a single conversation text as an immutable data value.
 */
package com.zennetec.nowchat.ui.models

data class Conversation(val text: String)
