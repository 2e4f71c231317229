package feedback.action

/**
 * How the text of a picked feedback option is applied to the input; the options adapter passes it
 * on unchanged with each item click.
 */
interface ParameterAction2
