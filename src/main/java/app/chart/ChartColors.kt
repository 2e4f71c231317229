/*
 * Eleven fixed hex color strings forming the default chart palette.
 */
package app.chart

val defaultColors = listOf(
    "#5294CD",
    "#E98A50",
    "#5CB85C",
    "#D853D5",
    "#AD6D56",
    "#A25DB8",
    "#B6D545",
    "#D75558",
    "#615EB8",
    "#8FA050",
    "#54D1B5",
)
