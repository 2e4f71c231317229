/*
 * Holds a memory-only Glide option that StreamModelLoader reads to choose its cache key.
 */
package com.zennetec.sdk.auth

import com.bumptech.glide.load.Option

object AuthCacheKeys {

    val objectKey: Option<Any> = Option.memory("OBJECT_KEY")
}
