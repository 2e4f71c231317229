package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import com.zennetec.nowchat.ui.color

// Drag handle of the conversational card sheet.
internal val conversationalCardSheetDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = color { separatorTertiary })
}
