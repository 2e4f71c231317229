package app.directions

/**
 * Represents the relative position of a [DirectionSegment] within a segmented sequence.
 *
 * - [First]: The segment is the first in the list.
 * - [Middle]: The segment is one of the intermediate steps in the sequence.
 * - [Last]: The segment is the final step in the sequence.
 */
enum class SegmentSequencePosition {
    /**
     * A lone segment is reported as First.
     */
    First,
    Middle,
    Last,
}
