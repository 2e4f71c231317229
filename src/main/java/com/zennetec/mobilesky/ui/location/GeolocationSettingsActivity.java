/*
 * Screen that lets the user turn location tracking on or off and choose between action-based and
 * manual tracking, backed by a GeolocationViewModel. onCreate creates the view model from the
 * injected factory and inflates the data-bound layout. Then setupToolbar and setupListeners seed
 * the switch and radio buttons from the view model before attaching their change listeners, so
 * seeding does not call back into it. Widget changes go to the view model's setters, and the view
 * model answers through rationale events that open the foreground or background permission
 * dialogs. Permission results return through onRequestPermissionsResult to refreshPermissionState,
 * and custom accessibility delegates rebuild spoken text and click actions from the current
 * switch, radio and permission state.
 */
package com.zennetec.mobilesky.ui.location;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.LocationBannerBinding;
import app.model.AlertDialogThemerKt;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.locale.LocaleStringFormatter;
import app.resources2.AlertDialogFactory;
import app.resources2.ResourceIds;
import app.ui.util.ColorUtils2;
import app.ui.util.DialogUtils;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.utils.SettingsNavigator;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.DrawableRes;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.utils.AccessibilityUtils;

import javax.inject.Inject;

/**
 * As a TimePickerDialog listener, the activity receives picked times in onTimeSet and turns the
 * hour into the manual tracking duration.
 */
public class GeolocationSettingsActivity extends PinPromptingDaggerActivity
  implements TimePickerDialog.OnTimeSetListener {

  @Inject
  LiveData<ThemeColors> themeColorsLiveData;
  @Inject
  LiveData<Boolean> darkThemeEnabled;
  @Inject
  ViewModelProvider.Factory viewModelFactory;
  @Inject
  DeviceCapabilities windowHelper;
  @Inject
  ThemedActivityHelper themedActivityHelper;
  protected LocationBannerBinding binding;
  private GeolocationViewModel viewModel;
  /**
   * Kept in a field so showBackgroundPermissionDialog can skip building a second dialog while this
   * one is still on screen.
   */
  private AlertDialog backgroundPermissionDialog;

  /**
   * Runs for user taps and for the programmatic setChecked in the footer click handler; the view
   * model then decides whether tracking really turns on or the permission dialog is requested
   * instead.
   */
  private void onLocationTrackingSwitchToggled(CompoundButton switchCompat, boolean isChecked) {
    logging.Logger.d("Geolocation onLocationTrackingSwitchToggled: %s", isChecked);
    viewModel.setTrackingEnabled(isChecked);
  }

  /**
   * The unchecked callback is ignored, so only selecting the manual radio changes the type, never
   * deselecting it.
   */
  private void onManualTrackingSwitchToggled(CompoundButton compoundButton, boolean isChecked) {
    logging.Logger.d("Geolocation onManualTrackingSwitchToggled: %s", isChecked);
    if (isChecked) {
      viewModel.setTrackingType(ServerProperties.LocationTrackingOption.Manual);
    }
  }

  /**
   * Builds the spoken description for one tracking-type row: manual true describes the row paired
   * with radioOff and hintText, false the row paired with radioOn and subtitleText.
   */
  private void setRadioAccessibilityDelegate(View switchLayout, boolean manual) {
    ViewCompat.setAccessibilityDelegate(switchLayout, new AccessibilityDelegateCompat() {
      @Override
      public void onInitializeAccessibilityNodeInfo(View host,
                                                    AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        String mText;
        // With both permissions the row is read as a selectable option; otherwise it is read as
        // status text under the tracking-status heading with no click action.
        if (viewModel.hasAllPermissions()) {
          info.setRoleDescription(Button.class.getSimpleName());
          final String stateDescription;
          CompoundButton radioButton = manual ? binding.radioOff : binding.radioOn;
          // An already selected row loses its click action, so a screen reader offers no choice
          // that would change nothing.
          if (radioButton.isChecked()) {
            stateDescription = getString(com.zennetec.lang.R.string.common_selected);
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            info.setClickable(false);
          } else {
            stateDescription = getString(com.zennetec.lang.R.string.common_unselected);
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
          }
          info.setStateDescription(stateDescription);
          // The manual row reads, comma-separated, the manual-track-for label, the current hint
          // text, then the manual tracking message; the action-based row uses its own label,
          // subtitle and explanation.
          mText = manual ? String.format("%s, %s, %s",
              getString(R.string.geolocation_manual_track_for),
              binding.hintText.getText(),
              getString(R.string.settings_manual_tracking_message))
             : String.format("%s, %s, %s",
              getString(R.string.settings_action_based),
              binding.subtitleText.getText(),
              getString(R.string.geolocation_action_based_tracking_explanation));
        } else {
          mText = manual ? String.format("%s, %s, %s",
              getString(R.string.settings_tracking_status),
              binding.hintText.getText(),
              getString(R.string.settings_manual_tracking_message))
             : String.format("%s, %s, %s",
              getString(R.string.settings_tracking_status),
              binding.subtitleText.getText(),
              getString(R.string.geolocation_action_based_tracking_explanation));
          info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
          info.setClickable(false);
        }

        info.setText(mText);
      }
    });
  }

  /**
   * Explains why foreground location is needed; Continue asks the system for the foreground
   * permissions, and the answer comes back in onRequestPermissionsResult.
   */
  private void showLocationPermissionDialog() {
    String rationale = LocaleStringFormatter.INSTANCE.getStringFromContext(GeolocationSettingsActivity.this,
        R.string.geolocation_tracking_rationale, getString(R.string.app_name_long));
    final AlertDialog dialog = new AlertDialogFactory.ThemedMaterialDialogBuilder(this, Boolean.TRUE.equals(darkThemeEnabled.getValue()))
        .setTitle(R.string.geolocation_location_permission_dialog_title)
        .setMessage(rationale)
        .setPositiveButton(R.string.prelogin_continue, (dialog1, which) -> {
          requestPermissions(GeolocationViewModel.foregroundPermissions, GeolocationViewModel.foregroundRequestCode);
          dialog1.dismiss();
        })
        .setNegativeButton(com.zennetec.lang.R.string.common_cancel, (dialog2, which) -> dialog2.dismiss())
        .setCancelable(false)
        .create();
    // Text direction follows the locale so the dialog's text lays out correctly in right-to-left
    // languages.
    if (dialog.getWindow() != null) {
      dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }
    // Button colours are set in the show listener because AlertDialog buttons only exist once the
    // dialog is shown; without theme colours the default colours stay.
    dialog.setOnShowListener(dialog13 -> {
      if (themeColorsLiveData == null || themeColorsLiveData.getValue() == null) {
        return;
      }
      Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      positive.setTextColor(themeColorsLiveData.getValue().getPositiveButtonTextColor());
      Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
      negative.setTextColor(themeColorsLiveData.getValue().getPositiveButtonTextColor());
    });
    DialogUtils.show(dialog);
  }

  /**
   * The up arrow enabled here is handled in onOptionsItemSelected as android.R.id.home.
   */
  private void setupToolbar() {
    setSupportActionBar(binding.toolbarView.toolbar);
    binding.toolbarView.toolbar.setTitle(R.string.settings_location_tracking);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Must run after viewModel and binding are set in onCreate, since every step reads one or both.
   */
  private void setupListeners() {
    // ManualTrackLabelDelegate keeps the text it was built with, so each new duration string
    // installs a fresh delegate on the hint label.
    viewModel.getDurationText().observe(this, durationText ->
        ViewCompat.setAccessibilityDelegate(binding.hintText, new ManualTrackLabelDelegate(this, durationText)));

    // Only a true value opens a dialog; a false value from the event is ignored.
    viewModel.getPermissionRationaleEvent().observe(this, val -> {
      if (val) {
        showLocationPermissionDialog();
      }
    });

    viewModel.getBackgroundRationaleEvent().observe(this, val -> {
      if (val) {
        showBackgroundPermissionDialog();
      }
    });

    // The footer row is read as a button whose state is the switch's on or off and whose click
    // action is labelled as a toggle.
    ViewCompat.setAccessibilityDelegate(binding.footerLayout, new AccessibilityDelegateCompat() {
      @Override
      public void onInitializeAccessibilityNodeInfo(View host,
                                                    AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setRoleDescription(Button.class.getSimpleName());
        final String stateDescription = binding.toggleSwitch.isChecked() ? getString(com.zennetec.lang.R.string.common_switch_on) : getString(com.zennetec.lang.R.string.common_switch_off);
        info.setStateDescription(stateDescription);
        String mText = String.format("%s, %s",
            getString(R.string.settings_location_tracking),
            binding.labelText.getText());
        info.setText(mText);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(),
            getString(com.zennetec.lang.R.string.common_toggle)));
      }
    });

    // Flipping the switch here runs onLocationTrackingSwitchToggled through the switch's own
    // listener, then the new switch state is announced.
    binding.footerLayout.setOnClickListener(view -> {
      binding.toggleSwitch.setChecked(!binding.toggleSwitch.isChecked());
      String announcementText = binding.toggleSwitch.isChecked() ? getString(com.zennetec.lang.R.string.common_switch_on) : getString(com.zennetec.lang.R.string.common_switch_off);
      AccessibilityManager accessibilityManager = (AccessibilityManager) binding.getRoot().getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
      String rootPackageName = binding.getRoot().getContext().getPackageName();
      AccessibilityUtils.announceForAccessibility(accessibilityManager, announcementText, rootPackageName);
    });

    // contentLayout is the action-based row (manual false), paired with radioOn.
    setRadioAccessibilityDelegate(binding.contentLayout, false);
    binding.contentLayout.setOnClickListener(view -> {
      // A click on an already selected row does nothing; otherwise radioOn is checked and its
      // listener sets the type, with a spoken confirmation only when both permissions are held,
      // matching the delegate that offers no click otherwise.
      if (!binding.radioOn.isChecked()) {
          binding.radioOn.setChecked(!binding.radioOn.isChecked());
          if (viewModel.hasAllPermissions()) {
            String announcementText = binding.radioOn.isChecked() ? getString(com.zennetec.lang.R.string.common_selected) : getString(com.zennetec.lang.R.string.common_unselected);
            AccessibilityManager accessibilityManager = (AccessibilityManager) binding.getRoot().getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            String rootPackageName = binding.getRoot().getContext().getPackageName();
            AccessibilityUtils.announceForAccessibility(accessibilityManager, announcementText, rootPackageName);
          }
      }
    });

    // actionLayout holds the manual row (manual true), paired with radioOff.
    setRadioAccessibilityDelegate(binding.actionLayout, true);
    binding.actionLayout.setOnClickListener(view -> {
      if (!binding.radioOff.isChecked()) {
        binding.radioOff.setChecked(!binding.radioOff.isChecked());
        if (viewModel.hasAllPermissions()) {
          String announcementText = binding.radioOff.isChecked() ? getString(com.zennetec.lang.R.string.common_selected) : getString(com.zennetec.lang.R.string.common_unselected);
          AccessibilityManager accessibilityManager = (AccessibilityManager) binding.getRoot().getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
          String rootPackageName = binding.getRoot().getContext().getPackageName();
          AccessibilityUtils.announceForAccessibility(accessibilityManager, announcementText, rootPackageName);
        }
      }
    });

    // The duration picker opens only while actionLayout does not hold accessibility focus.
    binding.hintText.setOnClickListener(view -> {
      if (!binding.actionLayout.isAccessibilityFocused()) {
        LocationTrackingDurationPicker dialogFragment = new LocationTrackingDurationPicker();
        dialogFragment.show(getSupportFragmentManager(),
            LocationTrackingDurationPicker.class.getSimpleName());
      }
    });

    // Initial values are set before the change listeners below are attached, so restoring the
    // stored type and switch state does not write back to the view model.
    final ServerProperties.LocationTrackingOption loc = viewModel.getTrackingType();
    binding.radioOn.setChecked(loc == ServerProperties.LocationTrackingOption.ActionBased);
    binding.radioOff.setChecked(loc == ServerProperties.LocationTrackingOption.Manual);
    binding.radioOn.setOnCheckedChangeListener((radio, isChecked) -> onActionBasedTrackingToggled(radio, isChecked));
    binding.radioOff.setOnCheckedChangeListener((radio, isChecked) -> onManualTrackingSwitchToggled(radio, isChecked));

    // The switch starts from the view model's state, which it set on when foreground permission is
    // held and the user had enabled tracking.
    binding.toggleSwitch.setChecked(viewModel.getTrackingEnabledState().isTrue());
    binding.toggleSwitch
        .setOnCheckedChangeListener((switchCompat, isChecked) -> onLocationTrackingSwitchToggled(switchCompat, isChecked));
  }

  private void onActionBasedTrackingToggled(CompoundButton compoundButton, boolean isChecked) {
    logging.Logger.d("Geolocation onActionBasedTrackingRadioButtonToggled: %s", isChecked);
    if (isChecked) {
      viewModel.setTrackingType(ServerProperties.LocationTrackingOption.ActionBased);
    }
  }

  /**
   * Builds and shows the dialog asking for background location; it is also called when the view
   * model's background event fires.
   */
  void showBackgroundPermissionDialog() {
    // The background request can come from both setTrackingEnabled and refreshPermissionState, so
    // a request while the dialog is visible is dropped.
    if (backgroundPermissionDialog != null && backgroundPermissionDialog.isShowing()) {
      return;
    }

    CharSequence backgroundPermissionOptionLabel;
    final PackageManager manager = getPackageManager();
    if (manager != null) {
      // The system's own name for the background option, quoted in the message so the user can
      // find it on the permission screen.
      backgroundPermissionOptionLabel = manager.getBackgroundPermissionOptionLabel();
    } else {
      // Handle the case where the package manager is not available
      backgroundPermissionOptionLabel = getString(R.string.geolocation_background_permission_option_label);
    }

    // The settings path is shown only after the settings were opened once, because from then on
    // the positive button opens app settings instead of asking the system directly.
    String backgroundPermissionSettingsPath = "";
    if (viewModel.locationStore.isLocationSettingsOpenedOnce()) {
      backgroundPermissionSettingsPath = LocaleStringFormatter.INSTANCE.getStringFromContext(GeolocationSettingsActivity.this, R.string.geolocation_background_permission_settings_path,
          "'" + backgroundPermissionOptionLabel + "'");
    }

    String rationale = LocaleStringFormatter.INSTANCE.getStringFromContext(GeolocationSettingsActivity.this,
        R.string.geolocation_access_background_rationale, getString(R.string.app_name_long), "'" + backgroundPermissionOptionLabel + "'", backgroundPermissionSettingsPath);
    // Like the onShow listener, the icon is only tinted when a theme value exists.
    Drawable bg = null;
    if (themeColorsLiveData != null && themeColorsLiveData.getValue() != null) {
      bg = ColorUtils2.getTintedDrawable(GeolocationSettingsActivity.this, DrawableRes.dialogIcon, themeColorsLiveData.getValue().getPositiveButtonTextColor());
    }
    backgroundPermissionDialog = new AlertDialogFactory.ThemedMaterialDialogBuilder(this, Boolean.TRUE.equals(darkThemeEnabled.getValue()))
        .setTitle(R.string.geolocation_access_background_title)
        .setMessage(rationale)
        .setIcon(bg)
        .setPositiveButton(com.zennetec.lang.R.string.common_settings, (dialog1, which) -> {
          // The first press records the flag and asks the system for the background permissions;
          // each later press opens the app's settings page.
          if (viewModel.locationStore.isLocationSettingsOpenedOnce()) {
            SettingsNavigator.Actions.openAppSettings(GeolocationSettingsActivity.this);
          } else {
            viewModel.locationStore.setLocationSettingsOpenedOnce(true);
            requestPermissions(GeolocationViewModel.backgroundPermissions, GeolocationViewModel.backgroundRequestCode);
          }
          dialog1.dismiss();
        })
        .setNegativeButton(R.string.geolocation_access_background_negative_button, (dialog2, which) -> dialog2.dismiss())
        .setCancelable(false)
        .create();
    if (backgroundPermissionDialog.getWindow() != null) {
      backgroundPermissionDialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }
    // Unlike the foreground dialog, this one also gets its background themed before the button
    // colours are set.
    backgroundPermissionDialog.setOnShowListener(dialog3 -> {
      if (themeColorsLiveData == null || themeColorsLiveData.getValue() == null) {
        return;
      }
      AlertDialogThemerKt.setDialogBackground(backgroundPermissionDialog, themeColorsLiveData.getValue());
      Button positive = backgroundPermissionDialog.getButton(AlertDialog.BUTTON_POSITIVE);
      positive.setTextColor(themeColorsLiveData.getValue().getPositiveButtonTextColor());
      Button negative = backgroundPermissionDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
      negative.setTextColor(themeColorsLiveData.getValue().getPositiveButtonTextColor());
    });
    DialogUtils.show(backgroundPermissionDialog);
  }

  /**
   * Only a result with request code 5925 refreshes the permission state; any other result goes
   * only to super.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 5925) {
      viewModel.refreshPermissionState();
    }
  }

  /**
   * Order matters: the view model must exist before binding.setLocation and setupListeners use it,
   * and setLifecycleOwner lets the bound LiveData update the layout.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(GeolocationViewModel.class);
    windowHelper.configureWindow(getWindow());
    binding = DataBindingUtil.setContentView(this, ResourceIds.geolocationSettingsLayout);

    binding.setStatusData(themeColorsLiveData);
    binding.setEnabledState(darkThemeEnabled);
    binding.setLifecycleOwner(this);
    binding.setLocation(viewModel);

    setupToolbar();
    setupListeners();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Every permission result, foreground or background, triggers a refresh, which opens the
   * background dialog when foreground is granted but background is not.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    viewModel.refreshPermissionState();
  }

  /**
   * Only the hour is used and the minute is dropped; for example, 3:45 becomes 3 hours, which the
   * view model stores as 180 minutes.
   */
  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    viewModel.setTrackingDuration(hourOfDay);
  }

}
