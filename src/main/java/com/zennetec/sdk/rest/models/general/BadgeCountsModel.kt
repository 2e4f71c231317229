package com.zennetec.sdk.rest.models.general

/** The badge counts the instance returns by badge count id (not read yet). */
class BadgeCountsModel
