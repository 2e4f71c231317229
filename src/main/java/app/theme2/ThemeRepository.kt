package app.theme2

import android.graphics.Color
import android.webkit.CookieManager
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ActiveThemeColorsRepository
import app.model.ThemeColors
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.bodies.VariantRequestBody
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.theme.ThemesData
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.rest.models.theme.Variant
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** A theme of the instance and the variants the user can pick from. */
data class ThemeResponse(val id: String?, val variants: List<Variant>)

/**
 * The instance's theme for the signed-in user: takes the themes of each user client, maps the
 * theme's colour variables onto the app's colours (the defaults fill what the theme leaves out)
 * and publishes them; lets the user switch to another variant of the theme.
 */
class ThemeRepository @Inject constructor(
    private val defaultThemeColors: ThemeColors,
    private val cookieManager: CookieManager,
    private val environmentUrlProvider: Provider<String>,
    private val restClient: RestClient,
    private val variantCache: VariantCache,
    private val themeColorMapper: ThemeColorMapper,
    private val apiVersionProvider: Provider<ApiVersion>,
    private val activeThemeColorsRepository: ActiveThemeColorsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    private val ready = BehaviorSubject.createDefault(false)
    private val darkTheme = MutableLiveData(false)

    private var themeVariableMaps: List<ThemesVariableMap> = emptyList()
    private var themesData: List<ThemesData> = emptyList()

    /** The themes of the last user client, each with its variants. */
    val themes: List<ThemeResponse>
        get() = themesData.map { ThemeResponse(it.id, it.available_variants.orEmpty()) }

    /**
     * Takes the themes of a user client: the first theme's colours become the app's, and the
     * active variant is cached for the instance. Emits ready.
     */
    fun storeModel(userClientModel: UserClientModel) {
        themeVariableMaps = userClientModel.themes.orEmpty()
        themesData = userClientModel.themesData.orEmpty()
        val colors = themeVariableMaps.firstOrNull()?.let(themeColorMapper::mapColors) ?: defaultThemeColors
        activeThemeColorsRepository.activeThemeColors = colors
        darkTheme.postValue(ColorUtils.calculateLuminance(colors.dialogBackgroundColor or Color.BLACK) < 0.5)
        activeVariant()?.let(variantCache::saveVariant)
        ready.onNext(true)
    }

    /**
     * Before sign-in (the pre-login page of an instance): the colours stay those of the stored theme
     * only when it is the theme the instance names for its pre-login page; otherwise, or when the
     * instance names none, the app's default colours are used.
     */
    fun applyTheme(themeId: String, instanceUrl: String?) {
        val stored = getThemeId()
        if (themeId.isNotBlank() && themeId == stored && instanceUrl == environmentUrlProvider.get()) return
        activeThemeColorsRepository.activeThemeColors = defaultThemeColors
        darkTheme.postValue(ColorUtils.calculateLuminance(defaultThemeColors.dialogBackgroundColor or Color.BLACK) < 0.5)
    }

    /** Emits true once a user client's themes have been taken. */
    fun getReady(): Observable<Boolean> = ready

    /** The app's colours now. */
    fun currentTheme(): ThemeColors = activeThemeColorsRepository.activeThemeColors

    /** The theme versions of the last user client. */
    fun getAllVersions(): List<ThemesData> = themesData

    fun getThemeId(): String? = themesData.firstOrNull()?.id

    fun getVariantId(): String? = activeVariant()?.id

    /** The colour variables of the active theme, as the instance sent them. */
    fun getThemeColors(): ThemesVariableMap? = themeVariableMaps.firstOrNull()

    /** Whether the active theme has a dark background. */
    fun observeDarkTheme(): LiveData<Boolean> = darkTheme

    /** The variants of the active theme, read when asked. */
    fun loadVariants(): VariantListProvider = object : VariantListProvider {
        override fun get(): List<Variant> = themesData.firstOrNull()?.available_variants.orEmpty()
    }

    /**
     * Asks the instance to make the variant the user's; the new colours come with the next user
     * client. Fails on instances whose version has no theme variants.
     */
    suspend fun applyThemeVariant(variant: Variant): Result<Unit> = withContext(dispatcher) {
        runCatching {
            check(apiVersionProvider.get().isSupported) { "Theme variants are not supported by the instance" }
            restClient.changeThemeVariant(VariantRequestBody(getThemeId(), variant.id)).blockingGet()
            variantCache.saveVariant(variant)
            Unit
        }
    }

    private fun activeVariant(): Variant? =
        themesData.firstOrNull()?.available_variants?.firstOrNull { it.isActive }
}
