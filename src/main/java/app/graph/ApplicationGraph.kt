package app.graph

import android.app.Application
import app.model.ThemeColorsLiveData

/** What the barcode scanners take from the app: the application and its theme colors. */
interface ApplicationGraph {
    val application: Application
    val themeColorsLiveData: ThemeColorsLiveData
}
