package com.zennetec.nowchat.ui.controls

/**
 * The button types of an anchored picker.
 */
enum class PickerAnchoredButtonType {
    /**
     * Dismisses the picker without a selection.
     */
    SKIP,

    /**
     * Accepts the current picker selection.
     */
    CONFIRM
}
