package app.directions

import app.resources2.ResourceIdTableTwo

/**
 * Default implementation of [SegmentTextResolver].
 *
 * Applies the following logic:
 * - Beginning label shows endpointLabel if position is [SegmentSequencePosition.First], otherwise intermediateLabel
 * - Ending label shows endpointLabel if position is [SegmentSequencePosition.Last], otherwise intermediateLabel
 */
class DefaultSegmentTextResolver : SegmentTextResolver {
    /**
     * Only the first segment uses the endpoint label for its start, and every later segment uses
     * the intermediate label.
     */
    override fun getStartTextRes(directionSegmentSequencePosition: SegmentSequencePosition): Int =
        when (directionSegmentSequencePosition) {
            SegmentSequencePosition.First -> ResourceIdTableTwo.endpointLabel
            else -> ResourceIdTableTwo.intermediateLabel
        }

    /**
     * Only the last segment uses the endpoint label for its end. A segment resolved as First also
     * ends with the intermediate label, even when it is the only segment.
     */
    override fun getEndTextRes(directionSegmentSequencePosition: SegmentSequencePosition): Int =
        when (directionSegmentSequencePosition) {
            SegmentSequencePosition.Last -> ResourceIdTableTwo.endpointLabel
            else -> ResourceIdTableTwo.intermediateLabel
        }
}
