/*
 * Holds the current ThemeColors and publishes each assignment to three readers: a LiveData, a
 * StateFlow and a Provider that reads the property on every get. Setting activeThemeColors posts
 * to the LiveData, which delivers on the main thread, and launches a coroutine on the given
 * dispatcher (Dispatchers.IO under injection) that emits into the flow.
 */
package app.model

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ActiveThemeColorsRepository(
    defaultThemeColors: ThemeColors,
    coroutineDispatcher: CoroutineDispatcher
) {

    @Inject
    constructor(defaultThemeColors: ThemeColors): this(defaultThemeColors, kotlinx.coroutines.Dispatchers.IO)

    private val scope = CoroutineScope(coroutineDispatcher)

    var activeThemeColors: ThemeColors = defaultThemeColors
        set(value) {
            field = value
            liveData.postValue(value)
            scope.launch {
                // Emits the property as it stands when the coroutine runs, not the assigned value,
                // so quick successive sets settle on the latest one.
                themeColorsFlow.emit(activeThemeColors)
            }
        }

    private val themeColorsFlow = MutableStateFlow(defaultThemeColors)

    private val liveData = ThemeColorsLiveData(activeThemeColors)

    fun getLiveData(): ThemeColorsLiveData {
        return liveData
    }

    fun getThemeColorsFlow() = themeColorsFlow as StateFlow<ThemeColors>

    private val themeColorsProvider = object : ThemeColorsProvider {
        override fun get(): ThemeColors = activeThemeColors
    }

    fun getThemeColorsProvider(): ThemeColorsProvider = themeColorsProvider
}
