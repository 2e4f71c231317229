/*
 * User feedback on a result; when sent, Positive becomes "Helpful" and Negative "Not Helpful".
 */
package lanvito.feedback

sealed class FeedbackValue {
    data object Positive : FeedbackValue()
    data object Negative : FeedbackValue()
}
