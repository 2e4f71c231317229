package app.directions

import directions.DirectionSegment

/**
 * Interface for determining the position of a direction segment within the list of segments,
 * i.e. whether a segment is the first, middle, or last in a sequence.
 */
interface SegmentPositionProvider {
    /**
     * Resolves the [SegmentSequencePosition] for the segment at [observedSegmentIndex] within
     * [directionSegments].
     *
     * @param observedSegmentIndex The index of the direction segment to evaluate.
     * @param directionSegments The list of all direction segments.
     * @return The position of the segment within the sequence.
     */
    fun resolvePosition(
        observedSegmentIndex: Int,
        directionSegments: List<DirectionSegment>,
    ): SegmentSequencePosition
}
