/*
 * Locks or unlocks the hosting activity's orientation according to the current template's type.
 */
package rentalia

import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import app.orientation.OrientationLocker
import javax.inject.Inject

class RotationVisibilityManager @Inject constructor(private val rotationManager: OrientationLocker) {


    /**
     * Returns early, leaving orientation unchanged, when rotation isn't mutable or no template is
     * known. Otherwise URL templates lock orientation and every other type unlocks it.
     */
    fun updateRotation(isRotationMutable: Boolean, currentTemplateModel: BasicEmbeddedTemplateModel?, parentFragment: Fragment) {
        //validate rotation pre conditions
        if (!isRotationMutable || currentTemplateModel == null) return

        if (currentTemplateModel.templateType == TemplateType.URL) {
            rotationManager.lockOrientation(parentFragment.activity)
        } else {
            rotationManager.unlockOrientation(parentFragment.activity)
        }

    }


}
