/*
 * Inline table with a title, optional column names and rows of strings, drawn by
 * TableOutputControl with the avatar hidden; dialogIsShowing is mutable state kept on the model.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl
import kotlin.reflect.KClass

class TableOutputViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment,
    accessibilityString: String,
    avatarPath: String?,
    val title: String,
    val columnNames: List<String>?,
    val rows: List<List<String>>
) : InlineViewModel(
    id = id,
    senderName = senderName,
    alignment = alignment,
    avatarPath = avatarPath,
    accessibilityString = accessibilityString
), InlineAvatarHidden {

    var dialogIsShowing: Boolean = false

    override fun getControlClass(): KClass<out InlineControl> = TableOutputControl::class

    fun hasColumnNames(): Boolean {
        // False both for null and for an empty list.
        return !columnNames.isNullOrEmpty()
    }

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        // Relies on equals as InlineViewModel defines it; this class adds no comparison of title,
        // columns or rows.
        return this == otherItem
    }
}
