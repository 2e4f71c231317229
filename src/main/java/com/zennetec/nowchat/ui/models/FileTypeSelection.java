/*
 * A fixed set of three attachment sources a user can pick from.
 */
package com.zennetec.nowchat.ui.models;

public enum FileTypeSelection {
    OPEN_LIBRARY,
    OPEN_CAMERA,
    ATTACH_FILE
}
