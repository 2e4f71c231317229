/*
 * A navigation instruction template resource and its two arguments: distance, then instruction.
 */
package accessibility3

import androidx.annotation.StringRes

data class TopSheetContentDescription(
    @param:StringRes val topSheetContentDescriptionTemplate: Int,
    val distance: String,
    val instruction: String,
)
