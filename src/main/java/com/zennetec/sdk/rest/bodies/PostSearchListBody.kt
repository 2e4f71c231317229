package com.zennetec.sdk.rest.bodies

/** The post search list body (no fields used yet). */
open class PostSearchListBody
