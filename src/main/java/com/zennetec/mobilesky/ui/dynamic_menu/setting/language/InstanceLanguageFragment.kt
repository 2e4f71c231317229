/*
 * Shows the instance language setting as a Compose screen hosted inside a Dagger-injected
 * fragment. The view model exposes a `state` flow that drives the screen and an `events` flow that
 * the fragment turns into error snackbars. The screen renders one of three states: loading, a list
 * of languages, or an error. Pull-to-refresh calls `fetchLanguages`. While a refresh runs, the
 * last successful list is kept on screen instead of a spinner. Theme colors come from an injected
 * `LiveData` and are read both through `NowThemeLiveData`/`color { }` and directly through
 * `.value`.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.nowviews.composeTextView
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel
import dagger.android.support.DaggerFragment
import androidx.databinding.DataBindingUtil
import app.binding2.DisplayController as ToolbarSimpleBinding
import app.ui.util.ViewUtils
import javax.inject.Inject
import javax.inject.Provider
import app.resources2.ResourceIds as Layouts
import app.model.ThemeColors
import theme.NowThemeLiveData
import theme.color
import app.snackbar2.DrawableRes
import app.snackbar2.StatusLevel

/**
 * Injected fields are only filled once `DaggerFragment` injects during attach, so they must not be
 * read before that point in the lifecycle.
 */
class InstanceLanguageFragment : DaggerFragment() {

    /**
     * Read with `.value` by the snackbars and the progress indicator, so it can be null there if
     * no colors have been emitted yet; it is also handed to `NowThemeLiveData` and the toolbar
     * header binding.
     */
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsProvider: Provider<AppseeAnalyticsTracker>

    /**
     * Assigned in `onCreateView`; any access before the first view creation throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var viewModel: InstanceLanguageViewModel

    companion object {
        /**
         * Builds the static navigation destination for the `INSTANCE_LANGUAGE_SETTING` screen
         * type.
         */
        fun destination(): DestinationScreen = DestinationFactory.createStaticDestination(
            DestinationScreen.StaticDestinationScreen.ScreenType.INSTANCE_LANGUAGE_SETTING
        )

        fun newInstance(): InstanceLanguageFragment = InstanceLanguageFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoped to the fragment's own `viewModelStore`, so a recreated view reuses the same view
        // model and its current state instead of starting over.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[InstanceLanguageViewModel::class.java]
        // Observing with `viewLifecycleOwner` stops snackbar delivery once the view is destroyed
        // and avoids stacking observers when the view is recreated. `asLiveData` only collects
        // while that owner is at least started.
        viewModel.events.asLiveData().observe(viewLifecycleOwner, ::onSideEffect)
        // The whole UI is a single `ComposeView`, and the theme wrapper must enclose the screen so
        // that `color { }` lookups inside it resolve.
        return ComposeView(requireContext()).apply {
            setContent {
                NowThemeLiveData(themeColors) {
                    InstanceLanguageScreen(viewModel)
                }
            }
        }
    }

    /**
     * Maps each one-shot effect to an error-level snackbar with a dismiss action, up to three
     * lines, anchored to the fragment's view. The two branches differ only in their message text.
     */
    private fun onSideEffect(sideEffect: SettingsLanguageMessage.SettingsLanguageEffect) {
        when (sideEffect) {
            is SettingsLanguageMessage.SettingsLanguageEffect.ShowLanguageSelectionFailErrorSnackBar -> {
                CustomSnackbar.make(
                    R.string.settings_instance_language_unable_to_update,
                    StatusLevel.ERROR,
                    themeColors.value,
                )
                    .setAction(LangR.string.common_dismiss) { snackbar -> snackbar.dismiss() }
                    .setMaxLines(3)
                    .show(view)
            }
            is SettingsLanguageMessage.SettingsLanguageEffect.ShowListFailErrorSnackBar -> {
                CustomSnackbar.make(
                    R.string.settings_instance_language_no_languages_found,
                    StatusLevel.ERROR,
                    themeColors.value,
                )
                    .setAction(LangR.string.common_dismiss) { snackbar -> snackbar.dismiss() }
                    .setMaxLines(3)
                    .show(view)
            }
        }
    }

    /** Renders setting screen UI. */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun InstanceLanguageScreen(viewModel: InstanceLanguageViewModel) {
        Column(
            Modifier
                .fillMaxSize()
                .background(color { backgroundColor }),
        ) {
            Toolbar()
            // Recomposes the screen every time the view model emits a new list state.
            val state by viewModel.state.collectAsState()
            // Keeps a stale version of [state] so old languages list is present when refresh is triggered.
            var staleState by remember { mutableStateOf<SettingsLanguageMessage.LanguageListUiState?>(null) }
            // Only success states are copied, so `staleState` always holds the most recent
            // successful list; loading and error emissions never overwrite it. The effect runs
            // after composition, so the frame that first shows a success still sees the previous
            // `staleState`.
            LaunchedEffect(state) {
                if (state is SettingsLanguageMessage.LanguageListUiState.LanguageListSuccess) {
                    staleState = state
                }
            }
            // True only when reloading after at least one success. On the very first load
            // `staleState` is null, so this is false and the full-screen loading layout shows
            // instead. After a success followed by a pull, it becomes true and the old list stays
            // visible under the indicator.
            val showPullRefreshIndicator = state is SettingsLanguageMessage.LanguageListUiState.LoadingLanguageList
                && staleState != null
            // Pull to refresh indicator. Synced to [state] value.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = showPullRefreshIndicator,
                onRefresh = { viewModel.fetchLanguages() },
            )
            Box(
                Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState, true),
                contentAlignment = Alignment.TopStart,
            ) {
                // While refreshing, the stale success is rendered in place of the loading state;
                // otherwise the live state is used directly. The `?: state` fallback keeps the
                // expression non-null.
                when (val localStateValue = if (showPullRefreshIndicator) staleState ?: state else state) {
                    is SettingsLanguageMessage.LanguageListUiState.LoadingLanguageList -> {
                        InstanceLanguageScreenLoading(localStateValue.currentInstanceLanguage)
                    }
                    is SettingsLanguageMessage.LanguageListUiState.LanguageListSuccess -> {
                        // Flags a language change in progress; while true, a blocking overlay is
                        // drawn over the list.
                        val newState = localStateValue.isCurrentlyLoadingLanguageSelection
                        // In `remainingLanguages`, entries are matched to the current one by
                        // `getSpecialCaseId()` against `id`. Sorting compares raw label strings,
                        // so it is case-sensitive: "French" sorts before "english" because
                        // uppercase letters come first.
                        val currentInstanceLanguage = localStateValue.currentInstanceLanguage
                        // Removing [currentInstanceLanguage] so we can sort everything else.
                        val remainingLanguages = localStateValue.items
                            .filterNot { it.getSpecialCaseId() == currentInstanceLanguage.id }
                            .sortedBy { it.label }
                        Box(
                            Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The header and the rows share one lazy list, so the current language
                            // stays pinned while the others scroll beneath it.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color { backgroundColor }),
                                content = {
                                    // Current instance language should remain static.
                                    stickyHeader {
                                        // `stickyHeader` is the reason for the
                                        // `ExperimentalFoundationApi` opt-in on this function.
                                        CurrentLanguageSection(currentInstanceLanguage)
                                    }
                                    // Rest of the items.
                                    items(remainingLanguages.size) { index ->
                                        with(InstanceLanguageItem(
                                            languages = remainingLanguages,
                                            viewModel = viewModel,
                                            fragment = this@InstanceLanguageFragment,
                                            selectedModel = currentInstanceLanguage,
                                        )) { invoke(index) }
                                    }
                                },
                            )
                            // Drawn inside the same Box, after the list, so it appears on top of
                            // it.
                            if (newState) {
                                // Wraps the overlay in the theme provider so the `color { }` calls
                                // inside the dialog content get theme values.
                                NowThemeLiveData(themeColors) {
                                    LoadingOverlay()
                                }
                            }
                        }
                    }
                    is SettingsLanguageMessage.LanguageListUiState.LanguageListError -> {
                        // If there is a critical list failure then we only show the current instance language.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // `verticalScroll` makes even this short column scrollable, which lets
                            // the `pullRefresh` modifier receive the nested-scroll drags it needs.
                            // Without it, the user could not pull to retry after a list failure.
                            CurrentLanguageSection(localStateValue.currentInstanceLanguage)
                        }
                    }
                }
                // Placed last in the Box so it draws above whichever state is shown. Its
                // `refreshing` flag uses the same value as the pull state, so the spinner and the
                // gesture stay in sync.
                PullRefreshIndicator(
                    refreshing = showPullRefreshIndicator,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = color { backgroundColor },
                    contentColor = color { primaryColor },
                )
            }
        }
    }

    /**
     * The layout is inflated once in `factory`. `update` then rebinds it, reapplies the title and
     * header data, and registers the toolbar as the action bar on each update pass. The `!!`
     * throws if the inflated layout is not a data-binding layout.
     */
    @Composable
    private fun Toolbar() {
        val lifecycleOwner = LocalLifecycleOwner.current
        AndroidView(
            factory = { LayoutInflater.from(it).inflate(Layouts.toolbarSimple, null, false) },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                val binding = DataBindingUtil.bind<ToolbarSimpleBinding>(view)!!
                binding.lifecycleOwner = lifecycleOwner
                binding.setHeaderData(themeColors)
                binding.toolbar.title = view.resources.getString(R.string.settings_instance_language)
                setupToolbar(binding.toolbar)
            },
        )
    }

    /**
     * Does nothing unless the host is an `AppCompatActivity`; otherwise the toolbar gets neither
     * an action-bar role nor a navigation listener.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        val hostActivity = activity as? AppCompatActivity
        if (hostActivity != null) {
            hostActivity.setSupportActionBar(toolbar)
            hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener {
                // Routing through the back dispatcher lets any registered back callbacks handle
                // the up arrow, just as they handle the system back button.
                hostActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Used for the first load, before any list has succeeded. The current language stays visible
     * at the top while the rest of the screen is empty.
     */
    @Composable
    fun InstanceLanguageScreenLoading(currentInstanceLanguage: InstanceLanguageModel) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CurrentLanguageSection(currentInstanceLanguage)
            // `weight(1f)` gives this Box all the height below the header. The 56dp bottom padding
            // moves the spinner's center 28dp above the middle of that space.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(bottom = 56.dp),
                contentAlignment = Alignment.Center,
            ) {
                NowViewsProgressIndicator(
                    modifier = Modifier.size(44.dp),
                )
            }
        }
    }

    @Composable
    fun LoadingOverlay() {
        // Dismissal is fully disabled: the callback is empty, and the back-press and outside-tap
        // flags are off. The dialog therefore leaves only when the caller stops composing it,
        // which happens when the selection flag clears.
        AlertDialog(
            onDismissRequest = {},
            buttons = {},
            title = null,
            text = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    NowViewsProgressIndicator(
                        modifier = Modifier.size(40.dp),
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // `dpToPx` is given `context?.resources`, which is null if the fragment has
                    // already detached.
                    composeTextView(
                        value = stringResource(R.string.alerts_loading_text),
                        color = color { textColor }.toArgb(),
                        fontSize = ViewUtils.dpToPx(16f, context?.resources),
                        typeface = Typeface.create("roboto_regular", Typeface.BOLD),
                    )
                }
            },
            backgroundColor = color { backgroundColor },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        )
    }

    @Composable
    fun NowViewsProgressIndicator(modifier: Modifier = Modifier) {
        // The tint is read from `themeColors.value` only when `factory` first creates the view. If
        // no colors exist yet, the drawable stays untinted, and later theme changes do not reach
        // an indicator that already exists.
        AndroidView(
            factory = { context ->
                val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleLarge)
                val drawable = ContextCompat.getDrawable(context, DrawableRes.progressIndeterminate)
                val colors = themeColors.value
                if (colors != null) {
                    val tint = colors.primaryColor
                    drawable?.setTint(tint)
                }
                progressBar.indeterminateDrawable = drawable
                progressBar
            },
            modifier = modifier,
        )
    }

    /**
     * Shows a fixed "current language" heading, a divider, and a row with the given language's
     * label. A null label renders as an empty string.
     */
    @Composable
    fun CurrentLanguageSection(language: InstanceLanguageModel) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(67.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                composeTextView(
                    value = stringResource(R.string.settings_currentLanguage),
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = color { textColor }.toArgb(),
                    fontSize = ViewUtils.dpToPx(16f, context?.resources),
                    typeface = Typeface.create("Roboto", Typeface.NORMAL),
                )
            }
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = color { dividerColor },
                thickness = 0.5.dp,
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Shown permanently selected with a no-op click, so it only marks the current
                // choice. Both color slots use the primary color, so its look never changes.
                RadioButton(
                    selected = true,
                    onClick = {},
                    colors = RadioButtonDefaults.colors(
                        selectedColor = color { primaryColor },
                        unselectedColor = color { primaryColor },
                    ),
                )
                // `weight(1f)` lets the label take the rest of the row after the radio button and
                // wrap there instead of pushing past the edge.
                composeTextView(
                    value = language.label.orEmpty(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = color { textColor }.toArgb(),
                    fontSize = ViewUtils.dpToPx(16f, context?.resources),
                    typeface = Typeface.create("Roboto", Typeface.NORMAL),
                )
            }
        }
    }
}
