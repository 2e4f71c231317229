/*
 * Three attachment source choices, each of which is also an InputActionEvent.
 */
package com.zennetec.nowchat.ui.controls

enum class FileTypeSelection : InputActionEvent {
    OPEN_LIBRARY,
    OPEN_CAMERA,
    ATTACH_FILE
}
