package com.zennetec.sdk.auth.environments

/** Where a saved instance came from: added by the user, the demo entry, or the bundled list. */
enum class EnvironmentType {
    CUSTOM,
    DEMO,
    PREDEFINED,
}
