/*
 * Names the three display states a bottom sheet can take.
 */
package com.zennetec.nowchat.ui.controls.listpicker

enum class BottomSheetState {
    COLLAPSED,
    EXPANDED,
    HALF_EXPANDED,
}
