/*
 * Accessibility delegate for the manual duration hint label, read by screen readers as a button
 * speaking the manual-track-for label, a comma, then the duration text. The text is fixed at
 * construction, so the activity installs a new delegate each time the view model's duration text
 * changes.
 */
package com.zennetec.mobilesky.ui.location;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.zennetec.mobilesky.R;

class ManualTrackLabelDelegate extends AccessibilityDelegateCompat {
  final GeolocationSettingsActivity activity;
  final String durationText;

  ManualTrackLabelDelegate(GeolocationSettingsActivity activity, String durationText) {
    this.activity = activity;
    this.durationText = durationText;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host,
                                                AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setRoleDescription(Button.class.getSimpleName());
    String mText = String.format("%s, %s",
        activity.getString(R.string.geolocation_manual_track_for),
        this.durationText);
    info.setText(mText);
    // The click action is offered whatever the current selection or permission state.
    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
  }
}
