/*
 * Bundles a name, its records, a notification and a category.
 */
package com.zennetec.sdk.rest.responces

data class UpdateIndividualNotificationPreferenceResponse(
    val name: String,
    val records: List<Record>,
    val notification: Notification,
    val category: Category
)
