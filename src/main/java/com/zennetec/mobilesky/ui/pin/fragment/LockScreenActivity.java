/*
 * Blocking screen shown when PIN entry is no longer allowed. Back presses are always swallowed,
 * and the only way out is SSO sign-in started with request code 100. On a RESULT_OK return with a
 * valid PIN store, the attempt count is reset, the PIN change screen opens and this screen
 * finishes. On resume it shows a re-authentication line with the current username, visible only
 * while the PIN store is not valid.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import app.binding2.PostStatusBinding;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.auth.SSOLoginActivity;

import javax.inject.Inject;

public class LockScreenActivity extends CustomLanguageBaseDaggerActivity {
    private PostStatusBinding binding;
    @Inject
    DeviceCapabilities deviceCapabilities;
    @Inject
    PinLockManager pinStore;

    /** Finds the saved instance of the stored environment URL for the SSO sign-in. */
    @Inject
    EnvironmentRepository environmentRepository;

    @Inject
    ThemedActivityHelper themedActivityHelper;
    @Inject
    LiveData<ThemeColors> themeColorsLiveData;
    @Inject
    AppPreferences appPreferences;
    /**
     * Enabled from construction and never disabled here, so back never leaves this screen.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Swallows back presses while enabled
        }
    };

    private void handlePinReset() {
        pinStore.setPromptingActive(false);
        // With an invalid store nothing happens, and the lock screen stays, still offering
        // sign-in.
        if (pinStore.isPinStoreValid()) {
            this.pinStore.resetAttemptsIfNeeded();
            CreatePinActivity.start(this, CreatePinActivity.CreatePinMode.CHANGE_PIN);
            finish();
        }
    }

    private void startSsoLogin() {
        final String env = pinStore.getEnvironment();
        final boolean preventKill = this.appPreferences.isPreventAppKillOnAuth();
        // Request code 100 matches the check in onActivityResult.
        SSOLoginActivity.startEnvironmentLogin(this, environmentRepository.findEnvironmentByUrl(env), true,
                100, preventKill);
        // Prompting is switched off again in handlePinReset.
        pinStore.setPromptingActive(true);
    }

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        // A new task, for starts outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        // Without the new-task flag, this needs an activity context.
        context.startActivity(new Intent(context, LockScreenActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled sign-in and other request codes go to the base class, and the screen stays.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            handlePinReset();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deviceCapabilities.configureWindow(getWindow());
        binding = DataBindingUtil.setContentView(this, ResourceIds.activity_lock_screen);
        binding.setPost(themeColorsLiveData);
        binding.actionButton.setOnClickListener(view -> this.startSsoLogin());
        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from sign-in updates both the username and the
        // visibility.
        binding.countText.setText(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                R.string.pin_reauth_required, this.pinStore.getCurrentUsername()));
        binding.countText.setVisibility(this.pinStore.isPinStoreValid() ? View.GONE : View.VISIBLE);
    }
}
