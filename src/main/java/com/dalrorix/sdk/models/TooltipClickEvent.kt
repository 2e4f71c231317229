package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * Part of a map click payload; the app reads none of its fields, and the SDK's decoder skips keys
 * it does not know.
 */
@Serializable
class TooltipClickEvent
