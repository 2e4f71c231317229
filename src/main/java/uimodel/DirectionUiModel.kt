package uimodel

import android.graphics.Bitmap

/**
 * One step of the directions list: its instruction [title] and [subtitle], the [floor] text
 * (null hides it and its divider) and the step [icon].
 */
data class DirectionUiModel(
    val title: String,
    val subtitle: String?,
    val floor: String?,
    val icon: Bitmap?,
)
