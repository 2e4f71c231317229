/*
 * Keeps one triple of SGV model, decoration item and layout param type per model id in a map. A
 * lookup miss comes back as a failed Result holding CacheException.SgvItemNotFoundInCache rather
 * than as a thrown exception.
 */
package app.cache

import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.SGViewFactory

/**
 * An in-memory implementation of [SgvItemStore] that uses a [LinkedHashMap] for caching
 */
class InMemorySgvItemStore : SgvItemStore {

    /**
     * A LinkedHashMap keeps keys in order of first insertion, and there is no eviction, so entries
     * stay until the store is dropped.
     */
    private val cachedModels =
        LinkedHashMap<String, Triple<SGVModel, SGVDecorationItem, SGViewFactory.LayoutParamType>>()

    override fun findItem(modelId: String): Result<Triple<SGVModel, SGVDecorationItem, SGViewFactory.LayoutParamType>> {
        val item = cachedModels[modelId]
        item?.let {
            return Result.success(it)
        }
        return Result.failure(CacheException.SgvItemNotFoundInCache(modelId))
    }

    override fun storeItem(
        modelId: String,
        sgvModel: SGVModel,
        sgvDecorationItem: SGVDecorationItem,
        sgvLayoutParamType: SGViewFactory.LayoutParamType
    ): Result<Unit> {
        // Storing under an existing id replaces the earlier triple, keeps that key's place in the
        // order and still reports success.
        cachedModels[modelId] = Triple(sgvModel, sgvDecorationItem, sgvLayoutParamType)
        return Result.success(Unit)
    }
}
