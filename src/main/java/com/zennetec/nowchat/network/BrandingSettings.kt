package com.zennetec.nowchat.network

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * Support contact details and header texts of the chat's branding, stored as one row.
 */
@JsonClass(generateAdapter = true)
@Entity
data class BrandingSettings(
    @PrimaryKey
    val singleton: Int = 0,
    val supportHoursLabel: String? = null,
    val supportHours: String? = null,
    val supportPhoneLabel: String? = null,
    val supportPhone: String? = null,
    val supportEmail: String? = null,
    val supportEmailLabel: String? = null,
    val headerLabel: String? = null,
    val subHeaderLabel: String? = null,
    val vaLogo: String? = null,
)
