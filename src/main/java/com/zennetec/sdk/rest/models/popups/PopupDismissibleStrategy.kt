/*
 * Decides whether a popup marked non-dismissible must be made dismissible, so the user cannot get
 * stuck on it. Null input gives null, and a dismissible popup is returned as is. Otherwise, the
 * popup stays non-dismissible only if some visible button both has a matching ButtonCell in
 * itemViewCells and does not open a link that externalLinkPredicate accepts. In every other case a
 * copy with the flag set to true is returned.
 */
package com.zennetec.sdk.rest.models.popups

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.sgv.cells.ButtonCell
import java.util.function.Function
import java.util.function.Predicate

class PopupDismissibleStrategy(
    private val externalLinkPredicate: Predicate<String?>,
) : Function<PopupItemModel?, PopupItemModel?> {
    override fun apply(model: PopupItemModel?): PopupItemModel? {
        if (model == null) {
            return null
        } else if (model.isDismissible) {
            return model
        } else {
            // Remove the buttons that are configured to hide
            val buttons = model.buttons
                ?.filter { button -> !button.isHidden() }
            // A null buttons list and a list left empty by the filter both end here.
            if (buttons.isNullOrEmpty()) {
                return model.copy(_isDismissible = true)
            }

            for (button in buttons) {
                val triggeredByButton = model
                    .itemViewCells
                    ?.any { cell ->
                        if (cell is ButtonCell) {
                            // A button counts only when its action id equals a ButtonCell's
                            // buttonId, so a button with no actionModel never matches.
                            cell.buttonId == button.actionModel?.id
                        } else {
                            false
                        }
                    } ?: false
                // A non-link action counts as not external, and a link counts as not external only
                // when the predicate rejects its full URL.
                val isNotTriggeringExternalLink = ((button.actionModel as? LinkActionModel)
                    ?.let {
                        !externalLinkPredicate.test(it.link.url.fullUrl)
                    }) ?: true

                if (triggeredByButton && isNotTriggeringExternalLink) {
                    // If we found a button which meets the criteria do not override
                    return model
                }
            }
            return model.copy(_isDismissible = true)
        }
    }
}
