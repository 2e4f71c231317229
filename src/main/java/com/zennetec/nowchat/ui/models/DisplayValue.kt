package com.zennetec.nowchat.ui.models

/** Something shown to the user by its [displayValue]. */
interface DisplayValue {
    val displayValue: String
}
