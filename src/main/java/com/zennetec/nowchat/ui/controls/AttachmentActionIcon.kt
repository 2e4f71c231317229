/*
 * Wraps a vector drawable resource id as a composable function object that draws it as an icon
 * when invoked.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal class AttachmentActionIcon(private val iconRes: Int) : @Composable Function0<Unit> {
    @Composable
    override fun invoke() {
        // With a null content description, accessibility services treat the icon as decorative.
        Icon(imageVector = ImageVector.vectorResource(iconRes), contentDescription = null)
    }
}
