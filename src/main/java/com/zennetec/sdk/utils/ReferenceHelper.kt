package com.zennetec.sdk.utils

import javax.inject.Inject

/**
 * Handed to StaleNotificationCanceller and IndoorMapReservationViewModel by their factories; neither
 * calls a member of it yet.
 */
class ReferenceHelper @Inject constructor()
