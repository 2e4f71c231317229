/*
 * Shows a diagnostics settings screen, filled from an AppConfigViewModel with a build number, a
 * version name, a section shown only when app config is enabled, and a click target that resets
 * the config. onCreateView inflates the binding, sets up the toolbar, obtains the view model and
 * then binds the views. bindViews needs both the binding and the view model, so this order is
 * required. onAttach registers the fragment as a menu provider once a view lifecycle exists, so
 * the toolbar's home button goes back. Tab callbacks re-theme the toolbar or refresh the fragment.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting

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
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.binding2.ParamItemBinding2
import app.di.settings2.AppConfigViewModel
import app.model.ThemeColors
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.ui.utils.ToolbarUtils
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class DiagnosticsFragment : DaggerFragment(), MenuProvider, TabsChangeListener {
    companion object {
        @JvmStatic
        fun createDestinationScreen() = DestinationFactory.createStaticDestination(
            DestinationScreen.StaticDestinationScreen.ScreenType.DIAGNOSTICS,
            null
        )

        fun newInstance(): DiagnosticsFragment {
            return DiagnosticsFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injected theme colours are handed to the binding in onCreateView.
     */
    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    private lateinit var viewModel: AppConfigViewModel
    private lateinit var binding: ParamItemBinding2

    private fun setupToolbar() {
        // The host must be an AppCompatActivity, otherwise the cast throws.
        val activity  = activity as AppCompatActivity

        activity.setSupportActionBar(binding.lifecycleHolder.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.lifecycleHolder.toolbar.setTitle(getString(R.string.settings_diagnostics))
    }

    private fun bindViews() {
        binding.footerLayout.setOnClickListener {
            viewModel.resetConfig(requireContext())
        }

        binding.secondaryText.setText(viewModel.getBuildNumber())

        // GONE, rather than INVISIBLE, also frees the section's layout space.
        binding.rootLayout.visibility = if (viewModel.isAppConfigEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.labelView.setText(viewModel.getVersionName())
    }

    private fun initViewModel() {
        // Scoped to this fragment's own store, so the model is not shared with the activity or
        // other fragments.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(AppConfigViewModel::class.java)
    }

    override fun onTabsSelectionChanged() {
        // Needs onCreateView to have run first, because an uninitialised binding throws.
        val toolbar = binding.lifecycleHolder.toolbar
        ToolbarUtils.applyToolbarTheme(toolbar, context)
    }

    override fun onTabsRefreshed() {
        NavigationHelper.refresh(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment's lifecycle drives the observer, so it fires for each new view, and the
        // provider is removed when that view's lifecycle ends.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            // The menu provider is registered once a view lifecycle exists.
            if (owner != null && context is ComponentActivity) {
                context.addMenuProvider(this, owner)
            }
        }
    }

    /**
     * Inflate the fragment layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParamItemBinding2.inflate(inflater, container, false)
        binding.setState(themeColors)

        // Lets the binding observe LiveData such as themeColors only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        setupToolbar()

        initViewModel()

        bindViews()

        return binding.root
    }

    /**
     * Handle menu item selections.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // True is returned only when an activity is attached, otherwise control falls through
            // to false.
            android.R.id.home -> activity?.apply {
                onBackPressed()
                return true
            }
        }

        return false
    }

    /**
     * No items are inflated, so home is the only item handled.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

}
