/*
 * Screen that asks for the current PIN and reports the outcome to its caller, driven by
 * AuthPinViewModel. The keypad and hardware keys feed digits to the view model, and fingerprint
 * listening runs between onResume and onPause. A state stream moves the screen to a retry message,
 * a RESULT_OK finish, or the lock screen once attempts run out. A secondary button starts SSO
 * sign-in with request code 100, and a successful return leads to a PIN change or, if the PIN
 * store is not valid, to the lock screen.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.PinEntryBinding;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsMisc;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.pin.PinKeyEventHandler;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.auth.SSOLoginActivity;

import javax.inject.Inject;

public class AuthPinActivity extends CustomLanguageBaseDaggerActivity {
    private PinEntryBinding binding;
    @Inject
    DeviceCapabilities deviceCapabilities;
    @Inject
    PinLockManager pinStore;

    /** Finds the saved instance of the stored environment URL for the SSO sign-in. */
    @Inject
    EnvironmentRepository environmentRepository;

    @Inject
    LiveData<ThemeColors> themeColorsLiveData;

    @Inject
    ThemedActivityHelper themedActivityHelper;

    @Inject
    PinKeyEventHandler pinKeyHandler;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AppPreferences appPreferences;
    private AuthPinViewModel viewModel;

    /**
     * Starts enabled; the canClose observer in onCreate turns it off when the view model allows
     * closing, and back then behaves normally.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Swallows back presses while enabled
        }
    };

    /**
     * A missing extra reads as false, so callers that never set can_reset get a closable screen.
     */
    private boolean hasResetFlag() {
        return getIntent().getBooleanExtra("can_reset", false);
    }

    private void bindViewModel() {
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(AuthPinViewModel.class);
        // With can_reset set, canClose is false, which keeps the back callback enabled and the
        // screen open. Without it, canClose is true and the callback is disabled.
        if (hasResetFlag()) {
            this.viewModel.updateDismissed(true);
            this.viewModel.postCanClose(false);
        } else {
            this.viewModel.updateDismissed(false);
            this.viewModel.postCanClose(true);
        }
        // Lifecycle-bound LiveData observers receive values only once the activity is started,
        // after onCreate has assigned binding, so binding can be used here even though this method
        // runs first.
        this.viewModel.getState().observe(this, state -> {
            if (state != null) {
                binding.errorText.setContentDescription(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                        R.string.login_pin_enter_content_description, viewModel.getPinLength()));
                switch (state) {
                    case START:
                        final int remainingStart = viewModel.getRemainingAttempts();
                        // The count shows only after a failure. With max 5 and 5 remaining nothing
                        // is shown; with 3 remaining, the plural text for 3 appears.
                        if (remainingStart < viewModel.getMaxAttempts()) {
                            binding.titleText.setText(LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), ResourceIdsMisc.pin_attempts_remaining,
                                    remainingStart, new Object[]{remainingStart}));
                            binding.titleText.setTextColor(themeColorsLiveData.getValue().getThemeColorLowerAltP());
                        }
                        break;
                    // The view model has already cleared the entered digits before posting FAILED.
                    case FAILED:
                        this.binding.pinView.showError(true);
                        final int remaining = viewModel.getRemainingAttempts();
                        binding.titleText.setText(LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(),
                                ResourceIdsMisc.pin_attempts_remaining, remaining, new Object[]{remaining}));
                        binding.titleText.setTextColor(themeColorsLiveData.getValue().getThemeColorLowerAltP());
                        break;
                    case SUCCESS:
                        setResult(RESULT_OK);
                        finish();
                        break;
                    // The lock screen takes over, and finishing without setResult leaves the
                    // caller with Android's default RESULT_CANCELED.
                    case BLOCKED:
                        LockScreenActivity.start(this);
                        finish();
                        break;
                }
            }
        });
        // Error messages, such as the failed-fingerprint text, go to the subtitle.
        this.viewModel.errorLiveData().observe(this, errorMessage ->
                this.binding.subtitleText.setText(errorMessage));
    }

    /**
     * Runs after SSO sign-in returns RESULT_OK. Prompting is switched off first. A valid store
     * leads to changing the PIN with a reset attempt count; otherwise the lock screen opens. This
     * screen finishes in both cases.
     */
    private void handlePinCreated() {
        pinStore.setPromptingActive(false);
        if (pinStore.isPinStoreValid()) {
            this.pinStore.resetAttemptsIfNeeded();
            CreatePinActivity.start(this, CreatePinActivity.CreatePinMode.CHANGE_PIN);
        } else {
            LockScreenActivity.start(this);
        }
        finish();
    }

    private void startSsoLogin() {
        final String env = pinStore.getEnvironment();
        final boolean preventKill = this.appPreferences.isPreventAppKillOnAuth();
        // Request code 100 must match the check in onActivityResult, which routes the result to
        // handlePinCreated.
        SSOLoginActivity.startEnvironmentLogin(this, environmentRepository.findEnvironmentByUrl(env), true,
                100, preventKill);
        // Prompting is marked active once sign-in is launched and is cleared again in
        // handlePinCreated.
        pinStore.setPromptingActive(true);
    }

    public static void startForResult(Activity activity, boolean canReset, int requestCode) {
        Intent intent = new Intent(activity, AuthPinActivity.class);
        intent.putExtra("can_reset", canReset);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, boolean canReset, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AuthPinActivity.class);
        intent.putExtra("can_reset", canReset);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startNewTask(Context context, boolean canReset) {
        Intent intent = new Intent(context, AuthPinActivity.class);
        intent.putExtra("can_reset", canReset);
        // The new-task flag is required when starting from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and a cancelled sign-in, go to the base class.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            handlePinCreated();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bindViewModel();
        this.deviceCapabilities.configureWindow(getWindow());
        binding = DataBindingUtil.setContentView(this, ResourceIds.activity_auth_pin);
        binding.setViewModel(viewModel);
        binding.setUiState(themeColorsLiveData);
        binding.setLifecycleOwner(this);
        binding.iconImage.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.primaryButton.setOnClickListener(view -> this.startSsoLogin());
        binding.keyboard.setListener(viewModel);
        this.themeColorsLiveData.observe(this, colors ->
                this.binding.pinView.setColors(colors.getPositiveButtonTextColor()));
        // Back is swallowed exactly while the view model reports that closing is not allowed.
        this.viewModel.getCanCloseState().observe(this, canClose ->
                this.backCallback.setEnabled(!canClose));
        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // All key handling is delegated, and the handler's return value decides whether the key is
        // consumed; the base onKeyDown is never called.
        return this.pinKeyHandler.handleKeyEvent(event, this.viewModel);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so fingerprint listening runs only while the screen is in front.
        this.viewModel.stopFingerprint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.viewModel.tryFingerprintLogin();
    }

}
