/*
 * Shows a settings screen where the user picks the first day of the week from a Compose list of
 * radio rows hosted in a fragment. onCreate obtains the view model, and onCreateView builds a
 * ComposeView that reads the options from getDayOfWeekOptions and the current choice from
 * dayOfWeekData; a row click sends its value back through onNewDayOfWeekSelected. The toolbar is
 * an inflated data-bound view that becomes the support action bar. Once a view lifecycle owner
 * exists, onAttach registers the fragment as a MenuProvider, so the up arrow leads to back
 * navigation.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.raldatra.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.binding2.DisplayController as ToolbarSimpleBinding
import app.compose.Container
import app.raldatra.FirstDayOfWeekViewModel
import app.locale.LocaleStringFormatter
import app.resources2.ResourceIds
import app.theme.NowComposeTheme
import theme.NowThemeObserved
import app.theme.color
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.utils.getLocaleFirstDayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject

class FirstDayOfWeekPreferencesFragment : SafeArgsDaggerFragment(), MenuProvider {
    /**
     * Assigned in onCreate and read by the setContent lambda and by bindToolbar, so the normal
     * fragment order of onCreate before onCreateView must hold.
     */
    private lateinit var viewModel: FirstDayOfWeekViewModel

    /**
     * Must be set before onCreate passes it to ViewModelProvider, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observing with the fragment as owner keeps this alive across view recreations, so each
        // new view lifecycle registers the menu provider again; the destroy emission is null and
        // registerMenuProvider filters it out.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            registerMenuProvider(context, viewLifecycleOwner)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[FirstDayOfWeekViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        return ComposeView(context).apply {
            setContent {
                NowThemeObserved(viewModel.themeColorsLiveData) {
                    // Holds null until the LiveData has a value, and null equals the null option,
                    // so "same as system" shows as selected before the first value arrives.
                    val selectedDayOfWeekState = viewModel.dayOfWeekData.observeAsState()

                    val resources = LocalContext.current.resources
                    // The locale's own first day fills the string argument, so a locale whose week
                    // starts on Monday passes "Monday" into the formatted label.
                    val sameAsSystem = LocaleStringFormatter.getStringFromResources(
                        resources,
                        R.string.calendar_screen_same_as_system,
                        arrayOf(
                            Locale.getDefault().getLocaleFirstDayOfWeek()
                                .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()),
                        ),
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Toolbar()
                        LazyColumn(
                            modifier = Modifier.padding(horizontal = 16.dp),
                        ) {
                            // Each option becomes a row, and a null option is labelled with
                            // sameAsSystem instead of a day name.
                            items(viewModel.getDayOfWeekOptions()) { dayOfWeek ->
                                val dayOfWeekDescription =
                                    dayOfWeek?.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                                        ?: sameAsSystem

                                // derivedStateOf makes each row depend only on its own boolean, so
                                // switching from Monday to Sunday recomposes just those two rows
                                // and not the whole list.
                                val isSelectedState = remember { derivedStateOf { selectedDayOfWeekState.value == dayOfWeek } }

                                // onSelect passes the row's own value, which may be null for the
                                // system default.
                                DayOfWeekSelectionItem(
                                    label = dayOfWeekDescription,
                                    selectedState = isSelectedState,
                                    onSelect = { viewModel.onNewDayOfWeekSelected(dayOfWeek) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun DayOfWeekSelectionItem(
        label: String,
        selectedState: State<Boolean>,
        onSelect: () -> Unit,
    ) {
        Container {
            val resources = LocalContext.current.resources
            val isSelected = selectedState.value
            // The Row carries one merged semantics node with a radio role and a selected or
            // unselected state description, which is why the RadioButton below clears its own
            // semantics so the state is not announced twice.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { rowModifier ->
                        // Only an unselected row reacts to clicks
                        if (!isSelected) {
                            // The interaction source and ripple exist only while the row is
                            // unselected, because the selected row gets no clickable modifier.
                            val interactionSource = remember { MutableInteractionSource() }
                            // Touch feedback on these rows uses the platform darker gray instead
                            // of the theme color.
                            val indication = ripple(color = colorResource(id = android.R.color.darker_gray))
                            rowModifier.clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                enabled = true,
                                onClick = onSelect,
                                onClickLabel = resources.getString(LangR.string.common_select),
                                role = null,
                            )
                        } else {
                            rowModifier
                        }
                    }
                    .semantics(true) { applyRadioSemantics(isSelected, resources, this) }
                    .padding(vertical = 23.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick set to null the radio is display-only, and every tap is handled by
                // the row's clickable modifier.
                RadioButton(
                    selected = isSelected,
                    onClick = null,
                    modifier = Modifier.clearAndSetSemantics {},
                    colors = RadioButtonDefaults.colors(
                        selectedColor = color { it.positiveButtonTextColor },
                        unselectedColor = color { it.positiveButtonTextColor },
                    ),
                )
                Spacer(modifier = Modifier.width(13.dp))
                Text(
                    text = label,
                    color = color { it.dialogTitleColor },
                    style = NowComposeTheme.textStyle.body,
                )
            }
        }
    }

    @Composable
    private fun Toolbar() {
        // The lifecycle owner supplied to this composition is given to the toolbar binding so its
        // LiveData bindings follow that lifecycle.
        val viewLifecycleOwner = LocalLifecycleOwner.current
        // factory inflates the view once, and update runs after it and again on recomposition, so
        // bindToolbar can run more than once for the same view.
        AndroidView(
            factory = { ctx ->
                return@AndroidView createToolbarView(ctx)
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                bindToolbar(viewLifecycleOwner, this, view)
            },
        )
    }

    private fun setupActionBar(toolbar: Toolbar) {
        // Set up ActionBar
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(toolbar)
            // Showing the up arrow makes taps on it arrive as android.R.id.home in
            // onMenuItemSelected.
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun registerMenuProvider(context: Context, viewLifecycleOwner: LifecycleOwner?) {
        // context comes from onAttach and is the host activity; a host that is not a
        // ComponentActivity gets no menu provider, and the up arrow is then not handled here.
        if (viewLifecycleOwner != null && context is ComponentActivity) {
            context.addMenuProvider(this, viewLifecycleOwner)
        }
    }

    private fun createToolbarView(ctx: Context): View {
        // Inflating with a null root leaves the view without layout params, so AndroidView
        // supplies them.
        return LayoutInflater.from(ctx).inflate(ResourceIds.toolbarLayout, null, false)
    }

    private fun bindToolbar(
        viewLifecycleOwner: LifecycleOwner,
        fragment: FirstDayOfWeekPreferencesFragment,
        view: View,
    ) {
        // The non-null assertion throws if the inflated layout does not produce a binding of this
        // type.
        val binding = DataBindingUtil.bind<ToolbarSimpleBinding>(view)!!
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The toolbar's header colors follow the same themeColorsLiveData that drives the Compose
        // theme.
        binding.setHeaderData(fragment.viewModel.themeColorsLiveData)
        binding.toolbar.title = view.resources.getString(R.string.calendar_screen_first_day_of_week)
        // Each bind replaces the activity's support action bar with this toolbar.
        fragment.setupActionBar(binding.toolbar)
    }

    private fun applyRadioSemantics(
        isSelected: Boolean,
        resources: Resources,
        semanticsPropertyReceiver: SemanticsPropertyReceiver,
    ) {
        // The radio role lets screen readers announce the merged row as a radio button.
        semanticsPropertyReceiver.role = Role.RadioButton
        semanticsPropertyReceiver.stateDescription =
            if (isSelected) resources.getString(LangR.string.common_selected)
            else resources.getString(LangR.string.common_unselected)
    }

    /**
     * Adds no items; the provider is registered only so that the home item reaches
     * onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // The home item returns true only when the host is an AppCompatActivity and back was
        // dispatched; otherwise it returns false so that other handlers can consume the item.
        return when (item.itemId) {
            android.R.id.home -> {
                (activity as? AppCompatActivity)?.let {
                    it.onBackPressedDispatcher.onBackPressed()
                    return true
                }
                false
            }

            else -> false
        }
    }

    companion object {
        /**
         * Static destination used by the dynamic menu to route to this settings screen.
         */
        fun destination(): DestinationScreen =
            DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES)

        /**
         * Takes no arguments, because the screen's state comes from the view model.
         */
        fun createFragment(): FirstDayOfWeekPreferencesFragment {
            return FirstDayOfWeekPreferencesFragment()
        }
    }
}
