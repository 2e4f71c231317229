/*
 * Alert state values; their declaration order fixes their ordinals.
 */
package com.zennetec.mobilesky.ui.documents.templates.form

enum class AlertState {
    VISITED,
    NOT_VISITED,
    NO_ALERT
}
