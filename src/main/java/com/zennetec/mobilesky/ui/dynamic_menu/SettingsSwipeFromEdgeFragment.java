/*
 * Shows a single switch that turns the swipe-from-edge gesture on or off and stores the choice in
 * AppPreferences. onCreateView inflates the binding, sets up the toolbar, and binds the theme
 * LiveData plus the injected swipeEnabled LiveData as the banner visibility. It then loads the
 * current preference into the switch, whose listener writes each change straight back. As a
 * TabsChangeListener, it updates the toolbar when tab selection changes and refreshes itself when
 * tabs are refreshed.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.utils.NavigationHelper;
import com.zennetec.mobilesky.ui.utils.ToolbarUtils;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.utils.AccessibilityUtils;

import dagger.android.support.DaggerFragment;

import app.resources2.ViewIds;
import app.resources2.ResourceIds;

import app.binding2.BaseScreenBinding;

import app.model.ThemeColors;

/**
 * Fragment for managing swipe-from-edge gesture settings.
 * Provides toggle functionality for enabling/disabling swipe gestures.
 */
public class SettingsSwipeFromEdgeFragment extends DaggerFragment implements MenuProvider, TabsChangeListener {

    @javax.inject.Inject
    LiveData<ThemeColors> viewState;

    /**
     * Bound only as banner visibility. The switch itself reads and writes AppPreferences, not this
     * LiveData.
     */
    @javax.inject.Inject
    LiveData<Boolean> swipeEnabled;

    @javax.inject.Inject
    AppPreferences preferences;

    private BaseScreenBinding binding;

    /**
     * Found inside navigationItems by the toggle_switch id rather than through a generated binding
     * field.
     */
    private SwitchCompat swipeSwitch;

    /**
     * Creates a destination for the Settings Swipe From Edge screen.
     *
     * @return DestinationScreen for navigation to Settings Swipe From Edge
     */
    public static DestinationScreen createDestination() {
        return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_SWIPE_FROM_EDGE, null);
    }

    /**
     * Sets up the toolbar with title and navigation.
     */
    private void setupToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(binding.toolbar.toolbar);

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        binding.toolbar.toolbar.setTitle(getString(R.string.settings_swipe_from_edge_gesture));
    }

    /**
     * Factory method to create a new instance of SettingsSwipeFromEdgeFragment.
     *
     * @return New SettingsSwipeFromEdgeFragment instance
     */
    public static SettingsSwipeFromEdgeFragment newInstance() {
        return new SettingsSwipeFromEdgeFragment();
    }

    /**
     * Sets up the swipe gesture toggle switch and its accessibility features.
     */
    private void setupSwitch() {
        swipeSwitch = binding.navigationItems.findViewById(ViewIds.toggle_switch);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not write it back to preferences.
        swipeSwitch.setChecked(preferences.isSwipeFromEdgeEnabled());

        // Title and subtitle are joined without a separator into one spoken label. That label is
        // placed on navigationContent, announced as a Button, rather than on the switch.
        final String description = binding.titleText.getText()
                + binding.subtitleText.getText().toString();

        AccessibilityUtils.setAccessibility(binding.navigationContent, Button.class.getSimpleName(), description);

        swipeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setSwipeFromEdgeEnabled(isChecked);
            }
        });
    }

    /**
     * Handles tab selection changes by updating the toolbar.
     */
    @Override
    public void onTabsSelectionChanged() {
        // Reads binding, so it relies on onCreateView having run.
        ToolbarUtils.update(binding.toolbar.toolbar, getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers the menu provider once per view lifecycle, tied to that lifecycle so it is
        // removed when the view is destroyed. Null owners are skipped.
        getViewLifecycleOwnerLiveData().observe(this, owner -> {
            if (owner != null && context instanceof ComponentActivity) {
                ((ComponentActivity)context).addMenuProvider(this, owner);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_settings_swipe_from_edge, container, false);
        setupToolbar();
        binding.setState(viewState);
        binding.setBannerVisible(swipeEnabled);
        // Setting the view's lifecycle owner lets both bound LiveData values update the layout
        // while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Runs after binding and toolbar setup because it reads the inflated title, subtitle and
        // switch.
        setupSwitch();

        return binding.getRoot();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the Up arrow is consumed, by forwarding it to the activity's back dispatcher.
        // Everything else returns false.
        if (menuItem.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }
        return false;
    }

    /**
     * Handles tab refresh events.
     */
    @Override
    public void onTabsRefreshed() {
        // Delegates the reload to NavigationHelper, passing this fragment.
        NavigationHelper.refresh(SettingsSwipeFromEdgeFragment.this);
    }

}
