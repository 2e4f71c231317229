package com.zennetec.sdk.rest.models.general

/** Something naming a user: the name shown for the user, if known. */
interface UserDisplayName {
    val displayName: String?
}
