/*
 * Shared base for builders that register a custom map template's views in the SGV item store
 * before creating a template model. resolveCustomMap needs a root view, at least one item and a
 * default provider id. It stores the first item under the provider id, then stores each item that
 * has a coordinate id under that id.
 */
package app.indoormap.template

import app.cache.SgvItemStore
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.ui.sgv.views.SGViewFactory

sealed class CustomMapResolver(
    private val sgvItemRepository: SgvItemStore
) {
    protected fun resolveCustomMap(customMapTemplateModel: CustomMapTemplateModel): Result<Unit> {
        // Only the first item view's root view is used, and it is reused for every stored item.
        val rootView = customMapTemplateModel.itemViews.firstOrNull()?.rootView
            ?: return Result.failure(ResolutionError.MissingRootViewError)
        val item = customMapTemplateModel.items.firstOrNull()
            ?: return Result.failure(ResolutionError.MissingItemError)
        val providerId = customMapTemplateModel.defaultProviderId
            ?: return Result.failure(ResolutionError.MissingProviderError)

        return sgvItemRepository.storeItem(
            modelId = providerId,
            sgvModel = rootView,
            sgvDecorationItem = item,
            sgvLayoutParamType = SGViewFactory.LayoutParamType.MATCH_BOTH
        ).mapCatching {
            // Items without a coordinate id are skipped; one failed store stops the loop and fails
            // the whole result.
            customMapTemplateModel.items?.forEach { customMapItem ->
                customMapItem?.coordinateId?.let { coordinateId ->
                    sgvItemRepository.storeItem(
                        modelId = coordinateId,
                        sgvModel = rootView,
                        sgvDecorationItem = customMapItem,
                        sgvLayoutParamType = SGViewFactory.LayoutParamType.MATCH_BOTH
                    ).getOrThrow()
                }
            }
        }
    }
}
