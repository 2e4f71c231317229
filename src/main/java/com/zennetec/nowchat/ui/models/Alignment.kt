/*
 * Three alignment values; attachments and client messages pass END, carousels NONE.
 */
package com.zennetec.nowchat.ui.models

enum class Alignment {
    START,
    END,
    NONE
}
