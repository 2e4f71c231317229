/*
 * Describes an input control; itemType and required must be supplied, while label and fileCount
 * default to null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UIMetadataControl(
        public val itemType: String,
        public val label: String? = null,
        public val required: Boolean,
        public val fileCount: Int? = null,
) : ControlType()
