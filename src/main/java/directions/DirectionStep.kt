package directions

/**
 * One instruction of a route as the navigation reports it: the [instruction] text (with "%f"
 * where the distance goes), the step's [distance] in metres and the [unitSystem] it is shown in
 * ("metric" or "imperial").
 */
data class DirectionStep(
    val instruction: String?,
    val distance: Double?,
    val unitSystem: String?,
)
