/*
 * Two ways of placing chat action buttons: LEFT or RIGHT.
 */
package com.zennetec.nowchat.ui.controls

enum class ChatActionButtonsDisplayMode {
    LEFT,
    RIGHT
}
