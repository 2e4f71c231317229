package com.zennetec.sdk.rest.bodies

/** The post list body (no fields used yet). */
open class PostListBody
