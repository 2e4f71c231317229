/*
 * A preference record holding a Boolean under a nameSpace and key.
 */
package com.zennetec.storage

class BooleanPreferenceEntity(
        override val nameSpace: String,
        override val key: String,
        override val value: Boolean
) : PreferenceEntity<Boolean>()
