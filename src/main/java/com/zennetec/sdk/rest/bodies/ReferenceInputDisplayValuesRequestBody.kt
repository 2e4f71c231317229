package com.zennetec.sdk.rest.bodies

/** The reference input display values request body (no fields used yet). */
open class ReferenceInputDisplayValuesRequestBody
