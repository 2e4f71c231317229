package app.legend

/**
 * Toolbar of the map legend sheet.
 *
 * @param title title of the sheet
 * @param image text of the positive button, which closes the sheet
 */
data class LegendToolbarModel(val title: String, val image: String)
