package app.directions

import directions.DirectionSegment

/**
 * Default implementation of [SegmentPositionProvider].
 *
 * Identifies the segment's position based on its index within the list.
 */
class DefaultSegmentPositionProvider : SegmentPositionProvider {
    override fun resolvePosition(
        observedSegmentIndex: Int,
        directionSegments: List<DirectionSegment>,
    ): SegmentSequencePosition {
        // Index 0 is checked first, so a single-segment list yields First, not Last.
        return when (observedSegmentIndex) {
            0 -> SegmentSequencePosition.First
            // With an empty list this compares against -1, so any index other than 0 gives Middle.
            directionSegments.size - 1 -> SegmentSequencePosition.Last
            else -> SegmentSequencePosition.Middle
        }
    }
}
