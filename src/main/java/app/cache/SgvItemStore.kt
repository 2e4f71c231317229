package app.cache

import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.SGViewFactory

/**
 * Defines the contract for a cache responsible for storing and retrieving SGV items
 *
 * The cache stores the [SGVModel], [SGVDecorationItem], and [SGViewFactory.LayoutParamType]
 * of an item under its model id.
 *
 */
interface SgvItemStore {
    /**
     * Returns stored [SGVModel] that corresponds to a given model id
     *
     * @param modelId The id of the item that needs to be found.
     * @return A [Result] containing a raw [Triple] of [SGVModel], [SGVDecorationItem]
     * and [SGViewFactory.LayoutParamType] if it is found, or a failure with
     * [CacheException.SgvItemNotFoundInCache] if no item with the passed id is stored.
     */
    fun findItem(modelId: String): Result<Triple<SGVModel, SGVDecorationItem, SGViewFactory.LayoutParamType>>

    /**
     * Stores SGV items under the given model id.
     *
     * @param modelId The unique identifier for the item.
     * @param sgvModel The model of the `SGV` component to be rendered.
     * @param sgvDecorationItem The decoration model of the component.
     * @param sgvLayoutParamType The model that represents rendering [SGViewFactory.LayoutParamType]
     * of the component.
     * @return A successful [Result] once the items are stored.
     */
    fun storeItem(
        modelId: String,
        sgvModel: SGVModel,
        sgvDecorationItem: SGVDecorationItem,
        sgvLayoutParamType: SGViewFactory.LayoutParamType
    ): Result<Unit>
}
