package app.actions

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.TemplateActionModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Resolves cache keys for form templates and redirections.
 */
class CacheKeyResolver @Inject constructor(
    private val serverPropertiesProvider: Provider<ServerPropertiesPreferences>,
    private val documentRepository: DocumentRepository
) {

    /**
     * Extract a redirection's own cacheKey when available. If absent, return null.
     */
    private fun redirectionCacheKey(actionModel: ActionModel): String? {
        // Null for non-redirection actions, so a template that is not a form resolves to a null
        // key.
        val redirection = (actionModel as? RedirectionActionModel)?.redirection
        return redirection?.cacheKey
    }

    /**
     * Check if an action model represents a form template.
     */
    private fun isFormTemplate(actionModel: ActionModel): Boolean {
        // Any null along the template chain, or a non-template action, yields false.
        return (actionModel as? TemplateActionModel)
            ?.fullDocumentNetworkModel
            ?.template
            ?.let { it.type == TemplateType.FORM } ?: false
    }

    /**
     * Determine whether the redirection points to a FORM record.
     * Only the stored document metadata of the redirection's destination is checked.
     */
    private fun isFormRedirection(actionModel: ActionModel): Boolean {
        val redirection = (actionModel as? RedirectionActionModel)?.redirection
        val destinationId = redirection?.destinationId
        // A repository lookup runs only when the action is a redirection with a destinationId;
        // missing metadata counts as not a form.
        val redirectionDataSourceMetadata = destinationId?.let { documentRepository.getDocumentMetadata(it) }
        return redirectionDataSourceMetadata?.templateType == TemplateType.FORM
    }

    /**
     * Form templates always use the parent cache key.
     * Redirections to forms use it only when ServerProperties.isRemoveEmbeddedForm is FALSE.
     */
    private fun shouldUseParentCacheKey(actionModel: ActionModel): Boolean {
        // Form templates take the parent key regardless of server properties; a form redirection
        // takes it only while isRemoveEmbeddedForm is false, and otherwise falls through to its
        // own cacheKey.
        return isFormTemplate(actionModel) || (isFormRedirection(actionModel) && !serverPropertiesProvider.get().isRemoveEmbeddedForm)
    }

    /**
     * Resolve the correct cache key for the given action.
     * Returns parentCacheKey if the action should use the parent's cache key,
     * or the redirection's own cacheKey otherwise.
     *
     * @param actionModel The action model to resolve cache key for
     * @param parentCacheKey The parent's cache key (may be null)
     * @return The appropriate cache key (parent or redirection cacheKey)
     */
    fun resolveCacheKey(actionModel: ActionModel?, parentCacheKey: String?): String? {
        return when {
            // With no action, the parent key is passed through unchanged, including when it is
            // null.
            actionModel == null -> parentCacheKey // fallback to parent cache key
            // Checked before the redirection key, so a form redirection's own cacheKey is ignored
            // whenever this is true.
            shouldUseParentCacheKey(actionModel) -> parentCacheKey
            else -> redirectionCacheKey(actionModel)
        }
    }
}
