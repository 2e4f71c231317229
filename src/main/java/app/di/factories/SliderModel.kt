package app.di.factories

/**
 * Sealed hierarchy representing the possible slider states after [SliderModelFactory.createModel]
 * validates and classifies a `Number` [Input].
 */
sealed class SliderModel {
    /** The input did not meet rendering requirements and should not be shown to the user. */
    data object Hidden : SliderModel()

    /**
     * A slider that is safe to render. The subtype depends on whether sub-ranges are present.
     *
     * All stored [String] values are the raw API attribute values.
     */
    sealed class VisibleSliderModel : SliderModel() {
        /**
         * These are the raw attribute strings, so display keeps the API's own formatting, such as
         * "0.10".
         */
        abstract val min: String
        abstract val max: String
        abstract val stepSize: String
        /**
         * Null when the input gives no default value.
         */
        abstract val defaultValue: String?
        abstract val referencePoint: ReferencePoint?

        /**
         * A slider rendered with color-coded progress zones via [Decoration].
         *
         * @property subRanges Ordered list of [SliderSubRange]s that describe each colored zone of
         *   the slider. The sub-ranges must collectively span the entire `[min, max]` interval without
         *   gaps and be at most eight entries long (see [SubRangeFactory]).
         */
        data class ColorRanges(
            override val min: String,
            override val max: String,
            override val stepSize: String,
            override val defaultValue: String?,
            override val referencePoint: ReferencePoint?,
            val subRanges: List<SliderSubRange>,
        ) : VisibleSliderModel()

        /**
         * A plain progress slider with no colored sub-ranges.
         *
         * @property numberOfSteps Total number of discrete steps, calculated as
         *   `(max - min) / stepSize`, or 0 when visual steps are not enabled.
         */
        data class Progress(
            override val min: String,
            override val max: String,
            override val stepSize: String,
            val numberOfSteps: Int,
            override val defaultValue: String?,
            override val referencePoint: ReferencePoint?,
        ) : VisibleSliderModel()

        /**
         * Empty companion, kept so extensions can be declared on it.
         */
        companion object
    }
}
