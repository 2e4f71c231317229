/*
 * Decides how a redirection to another document is followed, based on whether the offline feature
 * is enabled and whether the target document is stored locally.
 */
package offline2

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection
import app.offline.OfflineTransitionFeatureConditionHelper
import javax.inject.Inject

class RedirectionHandler @Inject constructor(
        private val documentRepository: DocumentRepository,
        private val offlineSnackbarBuilder: OfflineSnackbarController,
        private val offlineFeatureConditionHelper: OfflineTransitionFeatureConditionHelper
) {
    fun handleRedirection(redirection: Redirection,
                          onCheckSuccess: () -> Unit,
                          legacyBehavior: () -> Unit) {

        val isDocInRepository = documentRepository.hasDocument(redirection.destinationDocumentId)
        // The template class is looked up only when the repository has the document, so a missing
        // id never reaches getTemplateClass.
        val isFormScreenTemplate = isDocInRepository && documentRepository.getTemplateClass(redirection.destinationDocumentId)
                .equals(FormScreenTemplateModel::class.java)

        // With offline enabled, a stored non-form document proceeds through onCheckSuccess, and a
        // missing or form-screen document shows the unavailable snackbar. With offline disabled,
        // legacyBehavior always runs.
        if (isDocInRepository && offlineFeatureConditionHelper.isOfflineEnabled() && !isFormScreenTemplate) {
            onCheckSuccess()
        } else if (!offlineFeatureConditionHelper.isOfflineEnabled()) {
            legacyBehavior()
        } else {
            offlineSnackbarBuilder.showUnavailableSnackbar()
        }
    }
}
