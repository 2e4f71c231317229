/*
 * Lets the user type or scan an instance URL and connect to it. Without an argument it adds a new
 * environment; with an EnvironmentModel argument it edits that one. Form state and the connection
 * live in a fragment-scoped EnvironmentViewModel. Progress and navigation go to an activity-scoped
 * EnvironmentManagementViewModel as posted UI actions. Login results are observed for the
 * fragment's whole life, but flow errors only while the view exists, because handling them writes
 * to the binding. An advanced-settings bottom sheet returns its choice as a fragment result, and
 * trace metadata is reported when the screen first appears and when a connection succeeds.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.nowchat.utilities.KeyboardUtils;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import org.parceler.Parcels;

import app.analytics.EventFactory;
import app.analytics.PerformanceTrace2;
import app.analytics.TraceMetadataBundle;
import app.resources2.DrawableIds;
import app.resources2.ResourceIds;
import app.binding2.InstanceBindingBase;
import talronor.PerformanceTraceReporter;
import javax.inject.Inject;
import javax.inject.Provider;
import app.snackbar2.StatusLevel;
import app.model.ThemeColors;
import app.ui.util.ViewUtils;

public class AddEnvironmentFragment extends SafeArgsDaggerFragment {

    /**
     * Scoped to this fragment, so it survives configuration changes along with the URL, name and
     * edit flag it holds.
     */
    private EnvironmentViewModel viewModel;
    /**
     * Scoped to the hosting activity, and used here only to post progress, idle and login actions
     * upward.
     */
    private EnvironmentManagementViewModel environmentManagementViewModel;
    /**
     * Set in onCreateView and nulled in onDestroyView; any callback that uses it outside that
     * window would hit null.
     */
    private InstanceBindingBase binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    PerformanceTraceReporter performanceTraceReporter;

    @Inject
    LoginErrorReporter loginErrorReporter;

    @Inject
    Provider<ThemeColors> themeColorsProvider;

    @Inject
    LiveData<ThemeColors> themeColorsLiveData;

    /**
     * Decides only whether the summary card's right icon, which opens advanced settings, is
     * visible.
     */
    @Inject
    boolean showAdvancedSettings;

    public static AddEnvironmentFragment newInstance() {
        return new AddEnvironmentFragment();
    }

    /**
     * Entry point for edit mode. The model is wrapped with Parcels under the "environment" key,
     * which getEnvironmentModelArgument reads back.
     */
    public static AddEnvironmentFragment newInstance(EnvironmentModel model) {
        AddEnvironmentFragment fragment = new AddEnvironmentFragment();

        Bundle args = new Bundle();
        args.putParcelable("environment", Parcels.wrap(model));
        fragment.setSafeArguments(args);

        return fragment;
    }

    @Nullable
    private EnvironmentModel getEnvironmentModelArgument() {
        // No arguments means the no-argument newInstance was used, which the rest of the fragment
        // treats as add mode.
        if (getSafeArguments() == null) {
            return null;
        }
        return Parcels.unwrap(getSafeArguments().getParcelable("environment"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reported only on a fresh creation, so a rotation does not log the screen as visible a
        // second time.
        if (savedInstanceState == null) {
            TraceMetadataBundle traceMetadataBundle = EventFactory.INSTANCE.addEnvironmentFragmentVisibleEvent();
            performanceTraceReporter.reportTraceMetadataBundle(traceMetadataBundle);
        }

        viewModel = new ViewModelProvider(this, viewModelFactory).get(EnvironmentViewModel.class);
        environmentManagementViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(EnvironmentManagementViewModel.class);

        // Apply pre-filled URL only when freshly opened, not on configuration change.
        if (savedInstanceState == null) {
            // The prefill comes from the activity-scoped model, so whoever opened this screen can
            // supply a URL and forced login options. applyPrefill also keeps those options for
            // every later connect call.
            EnvironmentManagementViewModel.PrefillData prefillData = environmentManagementViewModel.getPrefillData();
            if (prefillData != null) {
                viewModel.applyPrefill(prefillData.getInstanceUrl(), prefillData.getForceLocalLogin(), prefillData.getForceSsoId());
            }
        }

        // The owner is the fragment, not the view, because handleLoginResult only posts to the
        // activity-scoped model and never touches the binding.
        viewModel.getLoginResults().observe(this, this::handleLoginResult);

        EnvironmentModel environmentModel = getEnvironmentModelArgument();
        // After a recreation the fragment-scoped view model still has editMode true, so the
        // environment is not reloaded over the user's edits. On a first start with a model,
        // editMode is still false: the model is loaded, and the next line then sets the flag to
        // true.
        if (environmentModel != null && !viewModel.editMode.get()) {
            viewModel.loadEnvironment(environmentModel);
        }
        viewModel.editMode.set(environmentModel != null);
        registerAdvancedSettingsListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (InstanceBindingBase) DataBindingUtil.inflate(inflater, ResourceIds.fragmentAddEnvironment, container, false);

        // Tied to the view lifecycle because handleFlowError writes to the binding. LiveData
        // replays its current value to a new observer, so the last error is shown again after the
        // view is recreated.
        viewModel.getErrors().observe(getViewLifecycleOwner(), this::handleFlowError);

        // inject themeColors live data
        binding.setStatusData(themeColorsLiveData);

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setEnvironmentModel(viewModel);
        binding.primaryButton.setOnClickListener(v -> onConnectClicked(v.getContext()));

        // The same suffix goes to the view model, which uses it when normalising and displaying
        // the URL, and to the field, which shows it beside the input.
        String urlSuffix = getString(com.zennetec.mobilesky.R.string.url_suffix);
        viewModel.setUrlSuffix(urlSuffix);
        binding.secondaryField.setSuffix(urlSuffix);
        Context context = requireContext();
        binding.secondaryField.setSuffixColor(ContextCompat.getColor(context, DrawableIds.urlSuffix));
        // The predicate is true only for non-empty text with no dot. For example, "myinstance"
        // gives true, while "myinstance.corp.local" and "" give false.
        binding.secondaryField.setStrategy(url -> url.length() > 0 && !url.contains("."));

        // A result is used only when it is RESULT_OK and carries data; the click listener below
        // starts the scan through this launcher.
        barcodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String extractedText = data.getStringExtra("barcode");
                            // The text is read from the "barcode" extra, the same key passed to
                            // createIntent below. updateUrl notifies the url property but leaves
                            // hasUrl unchanged.
                            viewModel.updateUrl(extractedText);
                        }
                    }
                }
        );

        //Launch Barcode Scanning UI Flow when the scan buttons are clicked
        binding.qrButton.setOnClickListener(v -> {
            BarcodeActivity.Options options = new BarcodeActivity.Options(
                    themeColorsProvider.get().getStatusBarColor(),
                    requireActivity().getColor(DrawableIds.barcodeScanner),
                    themeColorsProvider.get().getPositiveButtonTextColor(),
                    requireActivity().getColor(DrawableIds.barcodeScanner)
            );

            FragmentActivity activity = getActivity();

            // The listener can fire after the fragment has been detached, in which case no intent
            // is built.
            if (activity == null) return;

            barcodeLauncher.launch(
                    BarcodeActivity.createIntent(
                            activity,
                            "barcode",
                            options,
                            false,
                            false
                    )
            );
        });

        // The hint is recomputed on every text change. Empty text shows the URL hint string, and
        // text containing a dot, such as "myinstance.corp.local", clears it. Text without a dot,
        // such as "myinstance", shows UrlUtils2.toDisplayUrl applied with the stored suffix.
        binding.secondaryField.addTextChangedListener(new TextChangeWatcher((s) -> {
            String hint = (s.isEmpty())
                    ? getContext().getString(com.zennetec.mobilesky.R.string.add_environment_url_hint)
                    : UrlUtils2.toDisplayUrl(s, viewModel.getUrlSuffix());

            // clear the hint if there is a valid input
            if (!s.isEmpty() && s.contains(".")) {
                hint = "";
            }

            binding.secondaryField.setHint(hint);
        }));

        // The keyboard is hidden first; the click then goes through the back dispatcher, so
        // registered back callbacks run as they would for a system back press.
        binding.summaryCard.leftIcon.setOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(v);
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });

        binding.summaryCard.rightIcon.setVisibility(showAdvancedSettings ? View.VISIBLE : View.GONE);
        binding.summaryCard.rightIcon.setOnClickListener(v -> openAdvancedSettings());
        return binding.getRoot();
    }

    /**
     * Passes the current advanced settings to the sheet; the chosen settings come back through the
     * listener set up in registerAdvancedSettingsListener.
     */
    private void openAdvancedSettings() {
        EnvironmentAdvancedSettingsBottomSheetFragment.Launcher.show(
                getParentFragmentManager(),
                viewModel.getAdvancedSettings()
        );
    }

    /**
     * The visible trace is closed in onDestroy, except across a configuration change, which pairs
     * with the report made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!requireActivity().isChangingConfigurations()) {
            performanceTraceReporter.reportPerformanceTrace(PerformanceTrace2.AddEnvironmentFragmentVisibleTrace.INSTANCE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because onDestroyView can run without a binding. Unbinding and dropping the
        // reference lets the old view hierarchy be released while the fragment itself stays alive.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Portrait is requested in onResume and released here, so the lock applies only while this
        // screen is in the foreground.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Without a secure network no validation runs at all; the user gets a snackbar with a settings
     * action instead.
     */
    private void onConnectClicked(Context context) {
        if (NetworkSecurityUtils.isNetworkSecure(context)) {
            KeyboardUtils.INSTANCE.hideKeyboard(binding.secondaryField);
            // Validation and the connection happen in the view model, and the outcome comes back
            // through the login results and errors observed earlier.
            viewModel.validateAndConnect();
        } else {
            showNoNetworkSnackbar(getView());
        }
    }

    /**
     * Loading shows progress and returns. Success reports a trace, then either hides progress and
     * posts Idle in edit mode, or posts a Login action with the new environment and pre-auth
     * response. Failure only hides progress. A null value or any other result type changes
     * nothing.
     */
    private void handleLoginResult(EnvironmentLoginResult result) {
        if (result == null) {
            return;
        }

        if (result == EnvironmentLoginResult.Loading.INSTANCE) {
            showProgress();
            return;
        }

        if (result instanceof EnvironmentLoginResult.Success loginSuccessResult) {
            reportLoginTrace();
            if (viewModel.editMode.get()) {
                hideProgress();
                environmentManagementViewModel.postAction(EnvironmentManagementViewModel.UiAction.Idle.INSTANCE);
            } else {
                environmentManagementViewModel.postAction(new EnvironmentManagementViewModel.UiAction.Login(loginSuccessResult.getEnvironmentModel(), loginSuccessResult.getPreAuthResponse(), true, null));
            }
        } else if (result == EnvironmentLoginResult.Failure.INSTANCE) {
            hideProgress();
        }
    }

    private void hideProgress() {
        environmentManagementViewModel.postAction(new EnvironmentManagementViewModel.UiAction.ShowProgress(false));
    }

    private void openWirelessSettings() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // resolveActivity is checked so that startActivity is never called with an intent no app
        // can handle, which would throw ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showNoAppError();
        }
    }

    private void showNoAppError() {
        CustomSnackbar.make(R.string.common_err_no_app_for_action, StatusLevel.ERROR, themeColorsProvider.get()).show(binding.getRoot());
    }

    /**
     * This fragment is the lifecycle owner, so a result is delivered only while the fragment is at
     * least started, and the listener goes away when the fragment is destroyed.
     */
    private void registerAdvancedSettingsListener() {
        getParentFragmentManager().setFragmentResultListener(
                "environment_advanced_settings_request_key",
                this,
                (requestKey, bundle) -> {
                    EnvironmentAdvancedSettings settings = bundle.getParcelable("resultKeyEnvironmentAdvancedSettings");
                    // A bundle without settings leaves the current settings untouched.
                    if (settings == null) {
                        return;
                    }
                    viewModel.setAdvancedSettings(settings);
                }
        );
    }

    private void showNoNetworkSnackbar(View view) {
        // getView() is null before onCreateView and after onDestroyView; in that case no snackbar
        // is shown.
        if (view == null) {
            return;
        }

        CustomSnackbar.makeActionable(R.string.common_err_no_network, StatusLevel.WARNING, themeColorsProvider.get())
                .setAction(R.string.common_settings, v -> {
                    openWirelessSettings();
                    v.dismiss();
                })
                .show(view);
    }

    private void showErrorSnackbar(@Nullable View view, int messageId) {
        if (view == null) {
            return;
        }

        CustomSnackbar.make(messageId, StatusLevel.ERROR, themeColorsProvider.get())
                .setAction(getString(R.string.common_dismiss), Snackbar::dismiss)
                .show(view);
    }

    private ActivityResultLauncher<Intent> barcodeLauncher;

    private void showProgress() {
        environmentManagementViewModel.postAction(new EnvironmentManagementViewModel.UiAction.ShowProgress(true));
    }

    private void reportLoginTrace() {
        TraceMetadataBundle traceMetadataBundle = EventFactory.INSTANCE.saveAndLoginToLaunchAuthScreenEvent();
        performanceTraceReporter.reportTraceMetadataBundle(traceMetadataBundle);
    }

    /**
     * The checks run in order. A blocked app opens a dialog with its redirect URL, and an already
     * existing environment gets a snackbar. Any other error with a message resource goes to the
     * error reporter if it carries a throwable, or onto the URL field if not. A null error, or one
     * without a resource, clears the field's error.
     */
    private void handleFlowError(EnvironmentFlowError errorHandler) {
        if (errorHandler instanceof EnvironmentFlowError.BlockedAppError blockedAppError) {
            loginErrorReporter.showAppNotAllowedDialog(getParentFragmentManager(), blockedAppError.getRedirectUrl());
        } else if (errorHandler instanceof EnvironmentFlowError.AddEnvironmentError addEnvironmentError) {
            showErrorSnackbar(getView(), addEnvironmentError.getErrorResource());
        } else if (errorHandler != null && errorHandler.getErrorResource() != null) {
            if (errorHandler.getThrowable() != null) {
                loginErrorReporter.handleError(errorHandler.getThrowable(), binding.contentLayout, getParentFragmentManager());
            } else {
                String errorMsg = getString(errorHandler.getErrorResource());
                binding.secondaryField.setError(errorMsg);
                binding.secondaryField.requestFocus();
            }
        } else {
            binding.secondaryField.setError(null);
        }
    }
}
