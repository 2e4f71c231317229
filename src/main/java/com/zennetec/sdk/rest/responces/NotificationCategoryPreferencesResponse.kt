/*
 * Holds the list of notification preferences returned for a category.
 */
package com.zennetec.sdk.rest.responces

data class NotificationCategoryPreferencesResponse(
    val preferences: List<Preference>
)
