/*
 * Holds a flat set of optional string settings as one immutable value that Moshi builds from JSON,
 * with each Kotlin property name matching its JSON key exactly because no renaming annotations are
 * used.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time; because every property is nullable and has no
 * default, a key missing from the JSON gives null rather than a parse error.
 */
@JsonClass(generateAdapter = true)
data class BrandingProperties(
    val agent_bubble_bg_color: String?,
    val agent_bubble_font_color: String?,
    val bg_color: String?,
    val bot_bubble_bg_color: String?,
    val bot_bubble_font_color: String?,
    val bubble_bg_color: String?,
    val bubble_font_color: String?,
    val button_bg_color: String?,
    val category_bg_color: String?,
    val category_font_color: String?,
    val disabled_link_color: String?,
    val header_bg_color: String?,
    val header_font_color: String?,
    val header_label: String?,
    val input_bg_color: String?,
    val link_color: String?,
    val load_animation_color: String?,
    val menu_icon_color: String?,
    val menu_title: String?,
    val msg_delay: String?,
    val notification_bg_color: String?,
    val notification_txt_color: String?,
    val requestor_client_version: String?,
    val seperator_color: String?,
    val system_message_color: String?,
    val timestamp_color: String?,
    val type_presence_delay: String?,
    val va_logo: String?,
    val va_profile: String?
)
