package app.directions

/**
 * Interface for resolving label resource IDs based on [SegmentSequencePosition].
 *
 * Implementations define which resource the Beginning label and the Ending label use,
 * based on the segment's [SegmentSequencePosition].
 */
interface SegmentTextResolver {
    /**
     * Returns the resource ID for the Beginning label based on segment [directionSegmentSequencePosition].
     *
     * @param directionSegmentSequencePosition The position of the segment in the sequence.
     * @return The resource ID to display.
     */
    fun getStartTextRes(directionSegmentSequencePosition: SegmentSequencePosition): Int

    /**
     * Returns the resource ID for the Ending label based on segment [directionSegmentSequencePosition].
     *
     * @param directionSegmentSequencePosition The position of the segment in the sequence.
     * @return The resource ID to display.
     */
    fun getEndTextRes(directionSegmentSequencePosition: SegmentSequencePosition): Int
}
