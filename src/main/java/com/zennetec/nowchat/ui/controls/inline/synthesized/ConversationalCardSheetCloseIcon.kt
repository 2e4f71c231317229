package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color

// Content of the button that closes the sources sheet.
internal val conversationalCardSheetCloseIcon: @Composable RowScope.() -> Unit = {
    val icon = ImageVector.vectorResource(R.drawable.ic_va_close)
    val title = stringResource(R.string.snowchat_cd_close_sources_sheet)
    Icon(imageVector = icon, contentDescription = title, modifier = Modifier.size(24.dp), tint = color { textPrimary })
}
