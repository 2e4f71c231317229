package imageannotation

import androidx.annotation.DrawableRes
import com.zennetec.mobilesky.R

/** Icons of the image annotation screen: undo / redo (enabled or not) and the tools. */
object ImageAnnotationIcons {
    @DrawableRes
    val undoEnabled: Int = R.drawable.mob8_annotation_undo

    @DrawableRes
    val undoDisabled: Int = R.drawable.mob8_annotation_undo_disabled

    @DrawableRes
    val redoEnabled: Int = R.drawable.mob8_annotation_redo

    @DrawableRes
    val redoDisabled: Int = R.drawable.mob8_annotation_redo_disabled

    @DrawableRes
    val pencilIcon: Int = R.drawable.mob8_annotation_pencil

    @DrawableRes
    val textIcon: Int = R.drawable.mob8_annotation_text
}
