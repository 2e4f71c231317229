/*
 * Names three param kinds: SINGLE, MULTI and GROUPED.
 */
package com.zennetec.mobilesky.ui.params

enum class ParamKind {
    SINGLE,

    MULTI,

    GROUPED
}
