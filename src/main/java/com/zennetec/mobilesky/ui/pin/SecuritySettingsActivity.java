package com.zennetec.mobilesky.ui.pin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.PinSettingsBinding;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.sdk.DeviceCapabilities;

import javax.inject.Inject;

/**
 * Settings screen for the app PIN as an activity, on the activity_security_settings layout: the
 * switch (biometrics) is bound to the view model; the subtitle row turns the PIN off, or sets one
 * up and turns it on; the title row changes the PIN while one is set.
 */
public class SecuritySettingsActivity extends PinPromptingDaggerActivity {
    private static final int REQUEST_CREATE_PIN = 7001;
    private static final int REQUEST_CHANGE_PIN = 7002;

    @Inject
    LiveData<ThemeColors> themeColorsLiveData;
    @Inject
    LiveData<Boolean> isDark;
    @Inject
    DeviceCapabilities windowStyler;
    @Inject
    ThemedActivityHelper themedActivityHelper;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private PinSettingsBinding binding;
    private PinSettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before binding, because the binding and the row listeners
        // read it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PinSettingsViewModel.class);
        windowStyler.configureWindow(getWindow());
        binding = DataBindingUtil.setContentView(this, ResourceIds.activity_security_settings);
        binding.setStatusData(themeColorsLiveData);
        binding.setEnabledState(isDark);
        binding.setPin(viewModel);
        binding.setLifecycleOwner(this);
        binding.subtitleText.setOnClickListener(view -> {
            if (viewModel.isPinEnabled()) {
                viewModel.disablePin();
            } else {
                CreatePinActivity.startForResult(this, CreatePinActivity.CreatePinMode.CREATE_NEW, REQUEST_CREATE_PIN);
            }
        });
        binding.titleText.setOnClickListener(view -> {
            if (viewModel.isPinEnabled()) {
                CreatePinActivity.startForResult(this, CreatePinActivity.CreatePinMode.CHANGE_PIN, REQUEST_CHANGE_PIN);
            }
        });
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarView.toolbar);
        binding.toolbarView.toolbar.setTitle(R.string.settings_security);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A PIN that was set up is turned on; a cancelled set-up leaves it off.
        if (requestCode == REQUEST_CREATE_PIN && resultCode == RESULT_OK) {
            viewModel.enablePin();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroy();
    }
}
