/*
 * Screen that asks for a new PIN twice and stores it when both entries match, then returns
 * RESULT_OK. The CreatePinMode from the intent chooses the texts (create or change) and whether
 * the screen may close. CreatePinViewModel holds the two-step state, and this activity renders
 * that state and keeps the back callback in step with it. While a second entry or a mismatch is
 * shown, back returns to the first entry instead of leaving; if closing is not allowed, back on
 * the first entry does nothing.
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

import app.binding2.PinFragmentBinding2;
import app.locale.LocaleStringFormatter;
import app.resources2.ThemeAttrs;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.pin.PinKeyEventHandler;
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity;
import com.zennetec.sdk.DeviceCapabilities;

import javax.inject.Inject;

public class CreatePinActivity extends CustomLanguageBaseDaggerActivity {
    private PinFragmentBinding2 binding;
    @Inject
    DeviceCapabilities deviceCapabilities;
    @Inject
    LiveData<ThemeColors> themeColorsLiveData;

    @Inject
    ThemedActivityHelper themedActivityHelper;

    @Inject
    PinKeyEventHandler pinKeyHandler;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private CreatePinViewModel viewModel;

    /**
     * resetIfMismatch moves from SECOND_PIN or PIN_NOT_EQUALS back to FIRST_PIN and changes
     * nothing from FIRST_PIN, so there back is simply swallowed.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            viewModel.resetIfMismatch();
        }
    };

    /**
     * Covers three states; PIN_CREATED has no text and is handled in bindViewModel.
     */
    private void renderState(CreatePinViewModel.CreatePinState state) {
        if (state != null) {
            switch (state) {
                case FIRST_PIN:
                    switch (this.getMode()) {
                        case CHANGE_PIN:
                            binding.subtitleText.setText(R.string.pin_change);
                            binding.subtitleText.setContentDescription(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                                    R.string.login_pin_change_content_description, viewModel.getPinLength()));
                            // In change mode the first step has no description line.
                            this.binding.titleText.setText(null);
                            break;
                        case CREATE_NEW:
                            binding.subtitleText.setText(R.string.pin_create_new);
                            binding.subtitleText.setContentDescription(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                                    R.string.login_pin_create_new_content_description, viewModel.getPinLength()));
                            this.binding.titleText.setText(R.string.pin_create_description);
                            // Falls back to the description_text colour when the theme stream has
                            // no value yet.
                            this.binding.titleText.setTextColor(themeColorsLiveData.getValue() != null ? themeColorsLiveData.getValue().getThemeColorLowerAltC() : getResources().getColor(ThemeAttrs.description_text));
                            break;
                    }
                    break;
                case SECOND_PIN:
                    binding.subtitleText.setText(R.string.pin_reenter_prompt);
                    binding.subtitleText.setContentDescription(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                            R.string.login_pin_reenter_content_description, viewModel.getPinLength()));
                    switch (this.getMode()) {

                        case CHANGE_PIN:
                            this.binding.titleText.setText(null);
                            break;
                        case CREATE_NEW:
                            this.binding.titleText.setText(R.string.pin_create_description);
                            this.binding.titleText.setTextColor(themeColorsLiveData.getValue() != null ? themeColorsLiveData.getValue().getThemeColorLowerAltC() : getResources().getColor(ThemeAttrs.description_text));
                            break;
                    }
                    break;
                // The subtitle returns to the first-step prompt for the mode, because the view
                // model has already dropped the first entry.
                case PIN_NOT_EQUALS:
                    switch (this.getMode()) {
                        case CHANGE_PIN:
                            binding.subtitleText.setText(R.string.pin_change);
                            break;
                        case CREATE_NEW:
                            binding.subtitleText.setText(R.string.pin_create_new);
                            break;
                    }
                    binding.titleText.setText(R.string.pin_create_not_match);
                    // The colour is applied only when the theme stream already has a value.
                    if (themeColorsLiveData.getValue() != null) {
                        binding.titleText.setTextColor(themeColorsLiveData.getValue().getThemeColorLowerAltP());
                    }
                    break;
            }
        }
    }

    public static Intent createIntent(Context context, CreatePinMode mode) {
        Intent intent = new Intent(context, CreatePinActivity.class);
        // The mode is stored as its ordinal, so reordering CreatePinMode changes how existing
        // intents are read.
        intent.putExtra("intentType", mode.ordinal());
        return intent;
    }

    private CreatePinMode getMode() {
        // A missing extra means CREATE_NEW. The value must be an ordinal that createIntent wrote,
        // because values() is indexed directly.
        int extraOrdinal = getIntent().getIntExtra("intentType",
                CreatePinMode.CREATE_NEW.ordinal());
        return CreatePinMode.values()[extraOrdinal];
    }

    private void bindViewModel() {
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(CreatePinViewModel.class);
        // Only change mode may be closed; this call comes after the false posted by the view model
        // constructor.
        this.viewModel.postCanClose(this.getMode() == CreatePinMode.CHANGE_PIN);
        viewModel.getStateLiveData().observe(this, state -> {
            if (state != null) {
                this.renderState(state);
                // Back is taken over in the two second-step states, or whenever closing is not
                // allowed. A null canClose value does not equal FALSE, so it does not count as
                // blocked.
                boolean canGoBack = state == CreatePinViewModel.CreatePinState.SECOND_PIN ||
                        state == CreatePinViewModel.CreatePinState.PIN_NOT_EQUALS;
                this.backCallback.setEnabled(canGoBack || Boolean.FALSE.equals(this.viewModel.canCloseLiveData().getValue()));
                // PIN_CREATED is the only state that ends the screen.
                switch (state) {
                    case PIN_CREATED:
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
        });
        // The same rule is recomputed when canClose changes, so the callback is right whichever
        // stream updates last. For example, FIRST_PIN with canClose true disables the callback,
        // and back leaves normally.
        this.viewModel.getCanCloseState().observe(this, canClose -> {
            CreatePinViewModel.CreatePinState state = this.viewModel.getStateLiveData().getValue();
            boolean canGoBack = state == CreatePinViewModel.CreatePinState.SECOND_PIN ||
                    state == CreatePinViewModel.CreatePinState.PIN_NOT_EQUALS;
            this.backCallback.setEnabled(canGoBack || !canClose);
        });
    }

    public static void start(Context context, CreatePinMode mode) {
        context.startActivity(createIntent(context, mode));
    }

    public static void startForResult(Activity activity, CreatePinMode mode,
                                      int requestCode) {
        activity.startActivityForResult(createIntent(activity, mode), requestCode);
    }

    public static void startFromFragment(Fragment fragment, CreatePinMode mode, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getContext(), mode), requestCode);
    }

    public static void startNewTask(Context context, CreatePinMode mode) {
        Intent intent = createIntent(context, mode);
        // The new-task flag lets a non-activity context, such as a service, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers added here receive values only once the activity is started, after binding has
        // been assigned below.
        this.bindViewModel();
        this.deviceCapabilities.configureWindow(this.getWindow());
        binding = DataBindingUtil.setContentView(this, ResourceIds.activity_create_pin);
        binding.setPinFragment(this.viewModel);
        binding.setStatusData(this.themeColorsLiveData);
        binding.setLifecycleOwner(this);
        binding.keyboard.setListener(this.viewModel);
        // The icon cancels the flow with RESULT_CANCELED in any state.
        binding.icon.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        this.themeColorsLiveData.observe(this, colors ->
                this.binding.pinView.setColors(colors.getPositiveButtonTextColor()));
        this.getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is delegated entirely, and the handler's result decides whether the key is
        // consumed.
        return this.pinKeyHandler.handleKeyEvent(event, this.viewModel);
    }

    public enum CreatePinMode {
        CREATE_NEW,
        CHANGE_PIN,
    }

}
