/*
 * A preference record holding a Long under a nameSpace and key.
 */
package com.zennetec.storage

class LongPreferenceEntity(
        override val nameSpace: String,
        override val key: String,
        override val value: Long
) : PreferenceEntity<Long>()
