package com.zennetec.sdk.rest.bodies

/** The update user consent body (no fields used yet). */
open class UpdateUserConsentBody
