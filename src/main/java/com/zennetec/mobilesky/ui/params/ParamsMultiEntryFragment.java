/*
 * Scan screen for a multi-entry param. Each code the scanner child fragment reports is turned into
 * an entry by ParamsViewModel2.buildEntry and handed to the activity-scoped ParamsViewModel3,
 * which holds the form. That view model's current-param LiveData flows back into onParamUpdated,
 * which refreshes the title, the count, the buttons, the list adapter and this screen's own view
 * model (last scan and list-or-empty state). Removals from the list, the Remove button and typed
 * values also go to ParamsViewModel3, and Review first applies the pending typed values. The
 * binding exists only between onCreateView and onDestroyView, and the setup steps run after
 * inflation and before the param observer is registered, because onParamUpdated uses both the
 * binding and the adapter.
 */
package com.zennetec.mobilesky.ui.params;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.storage.FileStore;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ParamsFragmentBinding;
import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.permissions.PermissionGroups;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;
import app.scanner.QrCodeListener;
import dagger.android.support.DaggerFragment;
import properties.InputFormScreenPropertyProvider;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Entry screen of a multi-entry param: every scanned code becomes a new entry of the param (up to
 * the field's maxEntries), the entries so far are listed below the scanner, the last one can be
 * undone, and the review screen lists them all for editing.
 */
public class ParamsMultiEntryFragment extends DaggerFragment implements QrCodeListener, ParamValueListener {

    public static final String TAG = "ParamsMultiEntryFragment";

    @javax.inject.Inject
    FileStore fileVault;
    @javax.inject.Inject
    InputFormScreenPropertyProvider inputFormScreenPropertyProvider;
    @javax.inject.Inject
    LiveData<Boolean> isDarkLiveData;
    @javax.inject.Inject
    OfflineModeManager offlineModeTracker;
    @javax.inject.Inject
    ParamAccessibilityHelper paramsAccessibility;
    @javax.inject.Inject
    PermissionDelegate permissionHelper;
    @javax.inject.Inject
    LiveData<ThemeColors> themeColorsLiveData;
    @javax.inject.Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Activity-scoped, so every fragment of the same activity that asks for ParamsViewModel3 gets
     * this same instance and the same param state.
     */
    private ParamsViewModel3 viewModel;
    /**
     * Fragment-scoped. It drives the list-or-empty state and the last-scan hint in the binding,
     * and it builds entries from scanned codes.
     */
    private ParamsViewModel2 entryViewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view.
     */
    private ParamsFragmentBinding binding;
    private ParamValueWrapperAdapter adapter;
    /**
     * Set when the scanner child attaches. After recreation that happens through the child
     * fragment manager's restore rather than through setupScanner. It stays null until then, which
     * is why onResume checks it.
     */
    private QrScannerFragment qrScanner;

    public static ParamsMultiEntryFragment newInstance() {
        return new ParamsMultiEntryFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity-scoped view model holds the form; this screen's own state is fragment-scoped.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel3.class);
        // No factory is passed, so ParamsViewModel2 is created through its no-argument constructor
        // and lives as long as this fragment.
        entryViewModel = new ViewModelProvider(this).get(ParamsViewModel2.class);

        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_params_multi_entry, container, false);
        // Lets the LiveData bound in the layout (theme colours and ParamsViewModel2's state)
        // update the views, and ties those updates to the view's lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItemsState(themeColorsLiveData);
        binding.setParamsViewModel(entryViewModel);

        setupToolbar();
        setupRecyclerView();
        setupButtons();
        setupScanner(savedInstanceState);

        // Observed with the view lifecycle owner, so callbacks stop once the view is destroyed and
        // never reach the nulled binding.
        viewModel.getCurrentParamLiveData().observe(getViewLifecycleOwner(), this::onParamUpdated);
        return binding.getRoot();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Only the scanner child is wired up; any other child fragment is ignored here.
        if (childFragment instanceof QrScannerFragment) {
            qrScanner = (QrScannerFragment) childFragment;
            // Every code read is one more entry, so the scanner keeps scanning after each read.
            qrScanner.setScanType(QrScannerFragment.ScanType.UNLIMITED);
            // Codes come back through onQrCodeDetected.
            qrScanner.setScanListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is restarted only once the scanner exists and camera permission is held;
        // without permission the scanner is left as it is.
        if (qrScanner != null && permissionHelper.hasPermissions(PermissionGroups.cameraPermissions())) {
            qrScanner.restartScanning(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinding detaches the binding's LiveData observers, and nulling the field drops the
            // view tree, since this fragment instance outlives its view.
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onQrCodeDetected(@NonNull String qrCode) {
        Param param = viewModel.getCurrentParamCopy();
        // Scans are dropped when there is no current param or its value is not multi-entry, for
        // example when a code arrives before the param is known.
        if (param == null || !(param.getParamValue() instanceof MultiEntryParamValue)) {
            return;
        }
        // The entry is built from the field's definition: a string entry for a plain field, or a
        // filled copy of the default group for a grouped field.
        viewModel.addMultiEntryValue(entryViewModel.buildEntry(param.getParamField(), qrCode));
    }

    @Override
    public void onParamValueWrapperUpdated(@NonNull ParamValueWrapper paramValueWrapper) {
        // The adapter reports an entry here, and on this screen that report means removing the
        // entry from the param.
        viewModel.removeMultiEntryValue(paramValueWrapper);
    }

    @Override
    public void onStringParamValueUpdated(@NonNull StringParamValueItem stringParamValueItem,
                                          @NonNull String paramValueToUpdate) {
        // Typed text is only held as pending in ParamsViewModel3; it is applied by showReview.
        viewModel.addPendingValue(stringParamValueItem, paramValueToUpdate);
    }

    private void setupToolbar() {
        // The cast requires the host to be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.emptyState.toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar shows the context id, while the param's own name goes to titleView in
        // onParamUpdated.
        binding.emptyState.toolbar.setTitle(viewModel.getContextId());
        // Up goes through the activity's back handling, which leaves this screen (ParamsViewModel3.handleBack).
        binding.emptyState.toolbar.setNavigationOnClickListener(
                v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }

    private void setupRecyclerView() {
        // The adapter is built with the param as it is when the view is created; later entry lists
        // arrive through submitList in onParamUpdated.
        adapter = new ParamValueWrapperAdapter(viewModel.getCurrentParamCopy(), getViewLifecycleOwner(),
                this, themeColorsLiveData);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerList.setAdapter(adapter);
    }

    private void setupButtons() {
        binding.subtitleView.setText(R.string.parameter_screen_last_scan);

        binding.leftPanel.button.setText(com.zennetec.lang.R.string.common_remove);
        binding.leftPanel.button.setContentDescription(getString(R.string.parameter_screen_cont_desc_undo_last_scan));
        // Undoes the latest scan. onParamUpdated disables this button while there are no entries.
        binding.leftPanel.button.setOnClickListener(v -> viewModel.removeLastEntry());

        binding.rightPanel.button.setText(com.zennetec.lang.R.string.common_review);
        binding.rightPanel.button.setOnClickListener(v -> showReview());
        // The hint and the arrow open the review just like the right button does.
        binding.hintView.setOnClickListener(v -> showReview());
        binding.arrowIcon.setOnClickListener(v -> showReview());
    }

    private void showReview() {
        // Pending typed values are applied first, so the review shows them.
        viewModel.applyPendingValues();
        viewModel.showReview();
    }

    private void setupScanner(Bundle savedInstanceState) {
        // After recreation the child fragment manager restores the scanner itself, and the camera
        // is asked for only on a fresh start (as ParamsFragment does).
        if (savedInstanceState == null) {
            if (!permissionHelper.hasPermissions(PermissionGroups.cameraPermissions())) {
                // The permission result comes back under request code 206. The scanner is added
                // below whether or not the permission is held yet, and onResume restarts scanning
                // only when it is.
                permissionHelper.performRequest(new PermissionRequest.Builder(this, 206,
                        android.Manifest.permission.CAMERA).build());
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(binding.fragmentContainer.getId(), new QrScannerFragment())
                    .commit();
        }
    }

    private void onParamUpdated(Param param) {
        // A null param, or a value of any other type, counts as no value.
        MultiEntryParamValue value = param != null && param.getParamValue() instanceof MultiEntryParamValue
                ? (MultiEntryParamValue) param.getParamValue() : null;
        // Called before the null check, so a missing or non-multi-entry param still switches to
        // the empty state and clears the hint.
        entryViewModel.onEntriesChanged(value);
        if (value == null) {
            return;
        }

        ParamFieldModel field = param.getParamField();
        List<ParamFieldModel> groupedFields = field.getGroupedFields();
        // The kind is GROUPED when the field has at least one grouped member field, and MULTI when
        // that list is null or empty.
        binding.setSearchViewModel(groupedFields == null || groupedFields.isEmpty() ? ParamKind.MULTI : ParamKind.GROUPED);
        binding.titleView.setText(field.getName());

        // A null entry list is treated as empty: the count shows 0, both buttons are disabled and
        // an empty list is submitted.
        List<ParamValueWrapper> entries = value.getValue() == null ? new ArrayList<>() : value.getValue();
        // For example, 3 entries with maxEntries 10 give the format argument "3/10".
        binding.countView.setText(getString(com.zennetec.lang.R.string.common_multi_entry_count,
                entries.size() + "/" + field.getMaxEntries()));
        // Remove and Review both need at least one entry.
        binding.leftPanel.button.setEnabled(!entries.isEmpty());
        binding.rightPanel.button.setEnabled(!entries.isEmpty());
        // A copy, so the list differ compares against a fresh list (as the review screen does).
        adapter.submitList(new ArrayList<>(entries));
    }
}
