/*
 * Shows the temporary-banner settings screen: a toggle for grouping multiple banners and a row
 * with the current display duration that opens TemporaryBannerDurationPicker. Values live in
 * TemporaryBannerPreferences. The screen reads them through LiveData, observing the dismiss time
 * from onCreateView until onDestroyView and binding the multi-banner flag to the view. The toggle
 * and the picker write the values back. The companion's duration list is shared with the picker,
 * which uses positions in it as picker indices, and the fragment registers itself as the
 * activity's MenuProvider for each view lifecycle to handle the Up button.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TimePicker
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.binding2.ToggleRowBinding2
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources.PluralIds as PluralResourceIds
import app.resources2.ResourceIds
import app.snackbar.SnackbarAlertGrouper
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.storage.TemporaryBannerPreferences
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider

class TemporaryBannerSettingsFragment : DaggerFragment(), TimePickerDialog.OnTimeSetListener, MenuProvider {
    companion object {
        /**
         * Order matters here: picker index i stands for DURATION_VALUES[i], and the picker's
         * default-duration announcement looks up the value 10 in this array.
         */
        private val DURATION_VALUES = intArrayOf(3, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60)

        fun createDestination(): DestinationScreen {
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_TEMPORARY_BANNER)
        }

        /**
         * The getter returns this same array instance, which the picker reads directly.
         */
        val durationValues: IntArray
            get() = DURATION_VALUES

        fun createInstance(): TemporaryBannerSettingsFragment {
            return TemporaryBannerSettingsFragment()
        }
    }

    @Inject lateinit var themeColorsProvider: Provider<ThemeColors>
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var preferenceProvider: Provider<TemporaryBannerPreferences>
    @Inject lateinit var appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>

    lateinit var binding: ToggleRowBinding2
    @Inject lateinit var themeColors: ThemeColors
    @Inject lateinit var messageManager: SnackbarAlertGrouper

    /**
     * The observer is kept as a field so the instance passed to observeForever in onCreateView can
     * be removed again in onDestroyView. Updates are skipped while the fragment has no context; a
     * duration of 20 shows the plural string for 20.
     */
    private val durationObserver = Observer<Int> { duration ->
        context?.let { currentContext ->
            currentContext.resources?.let {
                binding.valueView.text = LocaleStringFormatter.getQuantityStringSafe(it, PluralResourceIds.quantityText, duration, duration)
                updateContentDescription(duration)
            }
        }
    }

    private fun updateContentDescription(currentDurationValue: Int) {
        // The content description is built only when accessibility is on; otherwise the row's
        // label is left as it was.
        if (!AccessibilityUtils.isAccessibilityEnabled(requireContext())) return

        val displayTimeTitle = resources.getString(R.string.banners_settings_display_time)
        val displayTimeToDisplayTitle = resources.getString(R.string.banners_settings_temporary_banner_description)
        val defaultDurationFormat = R.string.banners_temporary_banner_default_duration_value_format
        val displayTimeValue = LocaleStringFormatter.getStringFromResources(
            resources,
            defaultDurationFormat,
            currentDurationValue
        )
        // For a duration of 10 this becomes the display-time title, then 10 in the
        // default-duration format, then the description, separated by commas and ending in a
        // newline. Every value uses that default-duration format.
        val contentDescription = "$displayTimeTitle, $displayTimeValue, $displayTimeToDisplayTitle\n"
        // The row root is labelled with Button's simple class name together with the built text.
        AccessibilityUtils.setAccessibilityLabel(
            binding.rootLayout,
            Button::class.java.simpleName,
            contentDescription
        )
    }

    /**
     * Adds this fragment as a menu provider of the hosting activity for the given view lifecycle owner.
     */
    private fun registerMenuProvider(context: Context, lifeCycleOwner: LifecycleOwner?) {
        // A null owner means there is no view, so nothing is registered. Passing the owner ties
        // the provider to that view lifecycle: it is removed when the view is destroyed and added
        // again for the next view.
        lifeCycleOwner?.let { owner ->
            // Make sure that container activity is ComponentActivity, as it used to provide a Menu
            if (context is ComponentActivity) {
                // Add class that implements this interface as a MenuProvider to the Activity
                context.addMenuProvider(this, owner)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observing viewLifecycleOwnerLiveData, with the fragment itself as owner, repeats the
        // registration for every view this fragment creates, not just once at attach time.
        viewLifecycleOwnerLiveData.observe(this, { lifeCycleOwner -> registerMenuProvider(context, lifeCycleOwner) })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // No menu items are added here.
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Work with the user's selected menu item.
        when (menuItem.itemId) {
            // Home is the Up arrow that setupToolbar enables.
            android.R.id.home -> {
                // Navigate back when the Up button is pressed
                activity?.onBackPressedDispatcher?.onBackPressed()
                return true
            }
        }
        // Returning false leaves all other items to other menu providers or the activity.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<ToggleRowBinding2>(inflater, ResourceIds.TEMPORARY_BANNER_SETTINGS, container, false).apply {
        // binding is assigned before setupToolbar runs, because setupToolbar reads
        // binding.lifecycleHolder.
        binding = this
        setState(themeColorsLiveData)
        setupToolbar()

        // observeForever is not bound to a lifecycle, so onDestroyView must remove
        // durationObserver. Otherwise the observer would keep updating a binding whose view is
        // gone.
        preferenceProvider.get().getDismissTimeLiveData().observeForever(durationObserver)
        setEnabled(preferenceProvider.get().getMultiBannerEnabledLiveData())

        valueView.setOnClickListener {
            showDurationPicker(it)
        }

        binding.labelView.contentDescription = "${resources.getString(R.string.banners_settings_multi_banner_label)}, ${resources.getString(R.string.banners_multi_banner_description)} "

        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != preferenceProvider.get().getMultiBannerEnabledLiveData().value) {
                preferenceProvider.get().setMultiBannerEnabled(isChecked)
                sendMultiBannerAnalytics(isChecked)
            }

            // Turning the toggle off always resets the message grouping, even when the preference
            // was already off.
            if (!isChecked) {
                messageManager.resetGrouping()
            }
        }
    }.root

    private fun showDurationPicker(view: View?) {
        // Showing through childFragmentManager makes this fragment the picker's parentFragment.
        // The picker's onAttach then finds its OnTimeSetListener here, which this class
        // implements.
        TemporaryBannerDurationPicker().show(childFragmentManager, TemporaryBannerDurationPicker::class.simpleName)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {}

    private fun sendMultiBannerAnalytics(enabled: Boolean) {
        // Provider.get() is called for each event, and the ?. call skips tracking if it yields
        // null.
        appseeAnalyticsTrackerProvider.get()?.trackGroupMessagesSettings(enabled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        preferenceProvider.get().getDismissTimeLiveData().removeObserver(durationObserver)
    }

    fun setupToolbar() {
       // This hard cast throws if the host activity is not an AppCompatActivity or the fragment
       // has no activity.
       val appCompatActivity = activity as AppCompatActivity
       appCompatActivity.setSupportActionBar(binding.lifecycleHolder.toolbar)
       binding.lifecycleHolder.toolbar.setTitle(R.string.settings_banners)
       appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
