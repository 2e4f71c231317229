package com.dalrorix.sdk.models

/**
 * Rank the SDK assigns to a polygon after decoding; the app reads none of its fields.
 */
class MPIPolygonRanking
