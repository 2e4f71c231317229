package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import com.zennetec.nowchat.ui.color

// Drag handle of the synthesized response bottom sheet.
internal val synthesizedResponseDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = color { separatorTertiary })
}
