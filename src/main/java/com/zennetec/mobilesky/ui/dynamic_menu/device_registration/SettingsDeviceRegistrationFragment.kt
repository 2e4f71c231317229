/*
 * Shows the device-registration settings screen, whose data-bound layout follows the injected
 * theme colors and whose footer toolbar becomes the activity's action bar with an Up indicator.
 * Menu handling is set up in onAttach by watching the fragment's view lifecycle owner. Each time a
 * view exists, the fragment registers itself as a MenuProvider on the host activity, tied to that
 * view's lifecycle, so the registration ends with the view. A Home press goes to the activity's
 * back dispatcher, and the companion object supplies new instances and the static destination used
 * for navigation.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.device_registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding2.ImageTextBinding
import app.model.ThemeColors
import app.snackbar2.DrawableRes
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SettingsDeviceRegistrationFragment : DaggerFragment(), MenuProvider {

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    lateinit var binding: ImageTextBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment itself is the observer's owner, so this keeps working across view
        // recreations. The emitted owner is null once a view is destroyed, and
        // registerMenuProvider then returns without doing anything.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            registerMenuProvider(context, this, viewLifecycleOwner)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached to the container here (attachToParent is false); the returned
        // view is added by the fragment's host.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                com.zennetec.mobilesky.R.layout.fragment_settings_device_registration,
                container,
                false
        )
        // The LiveData itself goes to the binding, not its current value, so the layout can pick
        // up later theme changes.
        binding.setResults(themeColors)
        // Without a lifecycle owner the binding would not observe the theme LiveData, and colors
        // would stay at their first value.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar setup reads binding, so it can run only after onCreateView has assigned it.
        setupToolbar()
    }

    private fun setupToolbar() {
        val activity = activity as AppCompatActivity?
        activity?.apply {
            // Making the footer toolbar the support action bar is what delivers Up presses to
            // onMenuItemSelected as android.R.id.home.
            setSupportActionBar(binding.footer.toolbar)
            binding.footer.toolbar.title = this@SettingsDeviceRegistrationFragment.getString(com.zennetec.lang.R.string.common_settings)
            supportActionBar?.apply {
                setHomeAsUpIndicator(DrawableRes.home_as_up_indicator)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    // MenuProvider

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    /**
     * Returns true only for Home, which tells the menu host the event is consumed; any other id
     * returns false so other providers can handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> false
        }
    }

    /**
     * Registration is skipped when there is no view lifecycle owner or the context is not a
     * ComponentActivity. Passing the owner makes the activity remove this provider when that owner
     * is destroyed.
     */
    private fun registerMenuProvider(context: Context, settingsFragment: SettingsDeviceRegistrationFragment?, _lifecycleOwner: LifecycleOwner?) {
        if (_lifecycleOwner == null) {
            return
        }

        // The menu provider can only be added when the context is a ComponentActivity
        val componentActivity = context as? ComponentActivity ?: return

        componentActivity.addMenuProvider(settingsFragment!!, _lifecycleOwner)
    }

    companion object {
        /**
         * Creates a new instance of this [Fragment].
         */
        fun newInstance(): SettingsDeviceRegistrationFragment {
            return SettingsDeviceRegistrationFragment()
        }

        /**
         * Gets the [DestinationScreen] instance that is associated with this fragment.
         */
        @JvmStatic
        fun getDestinationScreen(): DestinationScreen {
            // Builds the fixed destination that identifies this screen by its
            // SETTINGS_DEVICE_REGISTRATION screen type.
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_DEVICE_REGISTRATION)
        }
    }
}
