package app.input

import java.math.BigDecimal

sealed class StepSizeState {
    /**
     * The input passes, or the checks that would reject it do not apply.
     */
    object Accepted : StepSizeState()

    /**
     * Every reason an input is rejected; callers can match on this type to handle all rejections
     * together.
     */
    sealed class InvalidStepSize: StepSizeState() {
        object NoStepSize: InvalidStepSize()


        /**
         * Rendered when the input-validation function establishes implicitly which of the two closest step values are
         * relevant (lowerStep, upperStep)
         */
        data class InvalidStepSizeInteger(
            val stepSize: Int,
            val lowerStep: Int,
            val upperStep: Int
        ) : InvalidStepSize()

        /**
         * Rendered when enforceStepSize is enabled and the current value does not abide by its prescribed stepSize.
         **/
        data class InvalidStepSizeDecimal(
            val stepSize: BigDecimal,
            val lowerStep: BigDecimal,
            val upperStep: BigDecimal
        ) : InvalidStepSize()

        /** Rendered when the input has a '.' or '-' in it
         **/
        object NotWholeNumber : InvalidStepSize()

        /**
         * The input falls outside the min/max bounds, which are inclusive.
         */
        object OutOfRange : InvalidStepSize()
    }
}
