/*
 * Closed base of parse results: AisResult and ResponseParser.StreamResult.
 */
package com.zennetec.sdk.lanvito

sealed class LanviToResult
