package com.zennetec.sdk.rest.bodies

/** The user preferences body (no fields used yet). */
open class UserPreferencesBody
