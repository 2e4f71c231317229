/*
 * Separates a response still arriving as a flow of strings from one already split into renderable
 * components.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import kotlinx.coroutines.flow.Flow

sealed class SynthesizedResponseContent {
    data class Streaming(val streamingMessageFlow: Flow<String>) : SynthesizedResponseContent()
    data class UiComponents(val components: List<SynthesizedResponseUiComponent>) : SynthesizedResponseContent()
}
