/*
 * Picks the icon for an action. Chat-launcher actions whose channel configuration has nassEnabled
 * set get a fixed font icon, and all other actions keep the given icon.
 */
package app.nass

import javax.inject.Inject
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.general.IconType

class ThemeHelper @Inject constructor(private val serverPropertiesRepo: ServerPropertiesPreferences) {

    fun resolveIcon(actionModel: ActionModel?, iconModel: IconModel?): IconModel? = when {
        // copy keeps the icon's other fields, and a null icon stays null.
        isChatLauncher(actionModel) -> iconModel?.copy(
            name = "now-mobile-icons-cards",
            unicode = "e936",
            type = IconType.FONT
        )
        else -> iconModel
    }

    fun isChatLauncher(actionModel: ActionModel?) =
            actionModel?.type == ActionType.CHAT_LAUNCHER &&
            serverPropertiesRepo.getChannelConfiguration(actionModel.id)?.nassEnabled == true

    companion object
}
