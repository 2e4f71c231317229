package app.ui.list

import android.widget.TextView
import androidx.annotation.ColorInt
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

/**
 * One swipe-action slot of an SGV row while [SgvItemViewHolder] binds it: the slot's button view,
 * the slot colour, the action shown there (null leaves the slot empty) and, for the last slot,
 * the overflow actions it opens instead of running its own. [visibility] is decided while the
 * slots are styled and applied to [textView] afterwards.
 */
class ButtonSlot(
    val textView: TextView,
    var visibility: Int,
    @ColorInt val color: Int,
    val action: ActionButtonModel?,
    val subItems: List<ActionButtonModel>?
)
