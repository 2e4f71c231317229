/*
 * Inline item for a synthesized response, with its content, citations and kgItems, drawn by
 * SynthesizedResponseInlineControl. Every SearchData member is delegated to searchData, so the
 * search flows come from that object. The avatar is forced hidden while the content is Streaming.
 */
package com.zennetec.nowchat.ui.models

import app.search.results.CardCitation
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseContent
import kotlin.reflect.KClass

class SynthesizedResponseViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val content: SynthesizedResponseContent,
    val citations: List<CardCitation>,
    val searchData: SynthesizedResponseSearchData,
    val kgItems: List<KGItem>,
    override val stringRepresentation: String?,
    val nassStyling: Boolean,
    val isCitationsEnabled: Boolean
) : InlineViewModel(
    id = id,
    alignment = Alignment.NONE,
    senderName = senderName,
    avatarPath = avatarPath
), SearchData by searchData {
    override fun getControlClass(): KClass<out InlineControl> = SynthesizedResponseInlineControl::class

    /**
     * Null leaves the avatar to the base rule; only Streaming forces false.
     */
    override val overrideIsAvatarVisible: Boolean? = when (content) {
        // when streaming avatar is hidden
        is SynthesizedResponseContent.Streaming -> false
        // when not streaming, fall back to the default value
        else -> null
    }

    /**
     * searchData and stringRepresentation are not compared, so a change in search state or text
     * alone keeps the same look, while a different id always counts as a change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return (otherItem is SynthesizedResponseViewModel
            && otherItem.id == id
            && otherItem.content == content
            && otherItem.citations == citations
            && otherItem.nassStyling == nassStyling
            && otherItem.kgItems == kgItems
            && otherItem.isCitationsEnabled == isCitationsEnabled)
    }
}
