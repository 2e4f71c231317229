/*
 * Wraps the list of notification settings categories in one response.
 */
package com.zennetec.sdk.rest.responces

data class NotificationSettingsCategoriesResponse(
    val categories: List<Category>
)
