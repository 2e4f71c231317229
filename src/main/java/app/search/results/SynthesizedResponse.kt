/*
 * Bundles answer text, citations mapped from Int keys, KG items and an optional raw result.
 */
package app.search.results

import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem

data class SynthesizedResponse(
    val content: String,
    val citations: Map<Int, Citation>,
    val kgList: List<KGItem>,
    val rawResult: RawSearchResult?,
)
