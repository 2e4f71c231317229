package com.zennetec.sdk.rest.bodies

/** The push action body (no fields used yet). */
open class PushActionBody
