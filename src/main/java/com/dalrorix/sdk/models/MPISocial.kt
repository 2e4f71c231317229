package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * Decoded as part of a location or node; the app reads none of its fields, and the SDK's decoder
 * skips keys it does not know.
 */
@Serializable
class MPISocial
