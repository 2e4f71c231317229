/*
 * Shows a settings screen where the user turns client-script logging on or off and can restart or
 * share the log. The layout is data-bound and themed by the injected theme colors. The switch and
 * two text views call the injected logger inside lifecycleScope coroutines. The logger's state
 * stream, bound to the fragment lifecycle and observed on the main thread, drives the switch and
 * the faded or enabled look of the text views. The fragment also serves as a menu provider so the
 * toolbar's up arrow navigates back.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.binding2.NavigationDrawerBinding2
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.ui.util.ObservableUtil
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.clientscript.ClientScriptLogger
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.utils.AccessibilityUtils
import dagger.android.support.DaggerFragment
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class LogSettingFragment : DaggerFragment(), TabsChangeListener, MenuProvider {

    @Inject
    lateinit var clientScriptLogger: ClientScriptLogger

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var logHelper: AppPreferences

    /**
     * Assigned in onCreateView, so every method that touches it (toolbar, toggle UI, accessibility
     * delegate) must run after the view is inflated.
     */
    private lateinit var binding: NavigationDrawerBinding2


    override fun onTabsRefreshed() {
    }

    override fun onTabsSelectionChanged() {
    }

    /**
     * Only takes effect when the host is an AppCompatActivity; any other host keeps its own action
     * bar and shows no up arrow or title here.
     */
    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.bottomInclude.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.bottomInclude.toolbar.title = getString(R.string.settings_client_logs)
        }
    }

    /**
     * When off, both text views drop to 25% opacity and are disabled, so their restart and share
     * clicks are not delivered until logging is on again.
     */
    private fun updateToggleUi(isOn: Boolean) {

        // Fade text
        binding.titleView.apply {
            alpha = if (isOn) 1f else 0.25f
            isEnabled = isOn
        }
        binding.summaryView.apply {
            alpha = if (isOn) 1f else 0.25f
            isEnabled = isOn
        }

        // Set switch
        binding.toggleSwitch.isChecked = isOn

    }

    /**
     * Scoping the provider to each view lifecycle owner removes it when that view is destroyed.
     * The null owner emitted at teardown and non-ComponentActivity hosts are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registers the menu provider for each view lifecycle owner.
        viewLifecycleOwnerLiveData.observe(this) { viewLifeCycleOwner ->
            if (viewLifeCycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this, viewLifeCycleOwner)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates no items; the provider is needed only so the home item reaches onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.logSettingLayout, container, false)
        binding.setState(themeColors)

        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            onLoggingSwitchChanged(isChecked)
        }
        // Both text views are announced as buttons, using the text they hold at this moment.
        AccessibilityUtils.setAccessibilityInfo(
            binding.titleView,
            Button::class.simpleName,
            binding.titleView.text.toString()
        )
        AccessibilityUtils.setAccessibilityInfo(
            binding.summaryView,
            Button::class.simpleName,
            binding.summaryView.text.toString()
        )
        // Node info is rebuilt on each accessibility query, so the state read below follows the
        // switch's current isChecked rather than its value at creation.
        ViewCompat.setAccessibilityDelegate(binding.toggleSwitch, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                val start_new_calendar_event_button: String = binding.root.context.getString(R.string.calendar_screen_accessibility_switch)
                val currentState: String = if (binding.toggleSwitch.isChecked)
                    binding.root.context.getString(com.zennetec.lang.R.string.common_switch_on)
                else
                    binding.root.context.getString(com.zennetec.lang.R.string.common_switch_off)
                info.setRoleDescription(start_new_calendar_event_button)
                info.setStateDescription(currentState)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id, binding.root.context.getString(com.zennetec.lang.R.string.common_toggle)
                    ))
                    info.contentDescription = currentState

            }
        })

        // Title restarts the log and summary shares it; both stop responding while updateToggleUi
        // has them disabled.
        binding.titleView.setOnClickListener { onClearLogsClicked(it) }
        binding.summaryView.setOnClickListener { onExportLogsClicked(it) }

        setupToolbar()

        return binding.root

    }

    /**
     * Returns false for any other item so other menu providers can still handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }

    @SuppressLint("RxJavaSubscribeWithoutOnErrorIssue", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Emissions are moved to the main thread because updateToggleUi changes views.
        ObservableUtil.bindToLifecycle(this, clientScriptLogger.loggingStateChanges).observeOn(AndroidSchedulers.mainThread()).subscribe { logging ->
            updateToggleUi(logging)
        }

    }

    /**
     * Setting isChecked in updateToggleUi fires this again. The isLogging checks stop a repeat
     * call: if the stream emits true while isLogging is already true, neither branch runs.
     * Starting and stopping happen only when the switch and the logger disagree.
     */
    private fun onLoggingSwitchChanged(isChecked: Boolean) {
        if (!clientScriptLogger.isLogging && isChecked) {
            // Start the logger
            lifecycleScope.launch {
                clientScriptLogger.start()
            }
        } else if (!isChecked && clientScriptLogger.isLogging) {
            // Stop the logger
            lifecycleScope.launch {
                clientScriptLogger.forceStop()
            }
        }
    }

    /**
     * Restart is requested only while logging; when logging is off, a click does nothing.
     */
    private fun onClearLogsClicked(view: View) {
        if (clientScriptLogger.isLogging) {
            lifecycleScope.launch {
                clientScriptLogger.restart()
            }
        }

    }

    /**
     * Unlike restart, sharing is launched whatever the logging state. The coroutine belongs to the
     * fragment's lifecycleScope and is cancelled when that scope ends.
     */
    private fun onExportLogsClicked(view: View) {
        lifecycleScope.launch {
            clientScriptLogger.share()
        }
    }


    companion object Factory {
        fun createFragment(): LogSettingFragment {
            return LogSettingFragment()
        }

        @JvmStatic
        fun getDestination(): DestinationScreen {
            // Builds a static destination of the log-setting screen type, with null passed as the
            // second argument.
            return DestinationFactory.createStaticDestination(
                staticDestinationScreenType = DestinationScreen.StaticDestinationScreen.ScreenType.SETTING_LOG_FRAGMENT,
                null
            )
        }
    }

}
