package com.zennetec.sdk.rest.bodies

import ca.c

/**
 * Wraps one PreferenceRequest, so each call updates a single notification preference.
 */
internal class NotificationSettingsUpdateIndividualRequest(
    @c("preference")
    var preference: PreferenceRequest
)
