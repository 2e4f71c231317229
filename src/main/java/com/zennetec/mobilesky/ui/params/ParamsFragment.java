/*
 * Shows a form of parameters in a RecyclerView and turns the user's taps, picks and scans into
 * calls on an activity-scoped ParamsViewModel3. onCreateView runs setup in a fixed order: the view
 * model comes first because the binding and the adapter both read it, and LiveData observers then
 * drive the list contents, scrolling and the QR header. Images arrive as activity results, either
 * as a compressed photo file or as picked content URIs copied into FileStore, and are appended to
 * the navigator's current ImageParamValue before saving. Camera permission requests carry codes
 * 206, 207 or 208, and a denial can fall back to an image collector.
 */
package com.zennetec.mobilesky.ui.params;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment;
import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.ContentUriUtils;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.ImageUtils;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.mobilesky.utils.ContentUriUtils.FileInfo;
import com.zennetec.storage.FileStore;

import app.attachment.AttachmentCoordinator;
import properties.InputFormScreenPropertyProvider;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;
import app.binding2.BannerListBinding;
import app.input.CalendarProvider;
import app.locale.LocaleStringFormatter;
import app.permissions.PermissionDelegate;
import app.permissions.PermissionGroups;
import reporting.ErrorReporter;
import app.scanner.QrCodeListener;
import app.snackbar2.DrawableRes;
import app.snackbar2.StatusLevel;
import app.model.ThemeColors;
import app.analytics.consent.Titled;
import app.ui.util.ColorUtils2;
import util.FileValidator;
import app.ui.util.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A fragment containing a simple view.
 */
public class ParamsFragment extends SafeArgsDaggerFragment implements ParamEntryListener,
    ParamSelectionListener, ParamActionListener, EasyPermissions.PermissionCallbacks,
    DateTimePickerFragment.OnDateTimeSetListener, AttachmentOptionsFragment.AttachmentOptionListener,
    ImageParamHolder.ImageParamListener, ActionConfirmationDialog.ActionConfirmationDialogListener,
    DatePickerDialog.OnDateSetListener, QrCodeListener, AttachmentCoordinator.AttachmentHost, Titled,
    MenuProvider {
    public static final String TAG = "ParamsFragment";
    @javax.inject.Inject
    ViewModelProvider.Factory viewModelProviderFactory;
    @javax.inject.Inject
    PermissionDelegate permissionsManager;
    @javax.inject.Inject
    AttachmentCoordinator attachmentManager;
    @javax.inject.Inject
    LiveData<ThemeColors> themeLiveData;
    @javax.inject.Inject
    FileStore fileStorage;
    @javax.inject.Inject
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker;
    @javax.inject.Inject
    OfflineModeManager offlineModeManager;
    @javax.inject.Inject
    InputFormScreenPropertyProvider screenPropertyProvider;
    @javax.inject.Inject
    CalendarProvider calendarProvider;
    @javax.inject.Inject
    LiveData<Boolean> scannerEnabledLiveData;
    @javax.inject.Inject
    ParamAccessibilityHelper itemFormatter;
    private ParamsViewModel3 viewModel;
    private BannerListBinding binding;
    private ParamNavigationHost callback;
    private ParamListAdapter adapter;
    private QrScannerFragment qrScanner;
    /**
     * Soft input mode of the activity window before this fragment changed it; onCreate writes it
     * and onDetach puts it back.
     */
    private int savedSoftInputMode;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ParamsFragment.
     */
    public static ParamsFragment newInstance() {
        return new ParamsFragment();
    }

    /**
     * Observers bound to the view lifecycle owner receive values only once that owner is started,
     * which happens after onCreateView returns. So the adapter built later in setupRecyclerView
     * already exists at the first delivery.
     */
    private void observeViewModel() {
        // The list must hold at least one param, since get(0) throws on an empty list. The first
        // param becomes the current one before the adapter receives the list.
        viewModel.getParamsLiveData().observe(getViewLifecycleOwner(), params -> {
            viewModel.setCurrentParamId(params.get(0).getId());
            adapter.setParams(params);
        });
        // Every error event leads straight to submitParams on the host.
        viewModel.getErrorEvents().observe(getViewLifecycleOwner(), event -> callback.submitParams());
        viewModel.getProgressVisible().observe(getViewLifecycleOwner(), this::updateQrScanner);
        viewModel.getParamIndex().observe(getViewLifecycleOwner(), this::scrollToParam);
    }

    /**
     * index advances with the loop so it matches the adapter position, and notifyItemChanged
     * rebinds only the rows whose param is empty.
     */
    private void refreshEmptyParams() {
        int index = 0;
        for (Param param : adapter.getParams()) {
            if (param.isEmpty()) {
                adapter.notifyItemChanged(index);
            }
            index++;
        }
    }

    /**
     * Every request asks for CAMERA alone. The request code (206, 207 or 208) is what tells the
     * permission callbacks which path asked.
     */
    private void requestPermission(int requestCode) {
        PermissionRequest request = new PermissionRequest.Builder(this, requestCode,
            android.Manifest.permission.CAMERA).build();
        permissionsManager.performRequest(request);
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // no menu items
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                // app icon in action bar clicked; go back
                if (getActivity() != null) {
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    handlePhoto();
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Without clip data the single URI comes from getData(). With clip data each
                    // item is handled in order, so choosing three files adds three image entries.
                    if (data.getClipData() == null) {
                        handleSelectedUri(data.getData());
                    } else {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            handleSelectedUri(data.getClipData().getItemAt(i).getUri());
                        }
                    }
                }
                break;
            case 201:
                // This result carries a ParamValue wrapped with Parceler under the extra "result".
                // It is unwrapped and saved only when the result is OK and that extra is present.
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("result")) {
                    ParamValue paramValue =
                        (ParamValue) org.parceler.Parcels.unwrap(data.getParcelableExtra("result"));
                    viewModel.saveValue(paramValue);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleSelectedUri(Uri uri) {
        FileInfo fileInfo = ContentUriUtils.queryFileInfo(getContext(), uri);
        String fileName = (fileInfo != null && fileInfo.displayName != null) ? fileInfo.displayName :
            uri.getLastPathSegment();
        String contentType = (fileInfo != null && fileInfo.mimeType != null) ? fileInfo.mimeType : "image/*";
        copyUriToFile(getContext(), uri, fileName);
        addImageParam(fileName, contentType);
    }

    /**
     * The readability check and the copy both report problems through the same error snackbar. An
     * IOException thrown by the check skips the copy entirely. Otherwise the content is streamed
     * into FileStore under fileName.
     */
    private void copyUriToFile(Context context, Uri uri, String fileName) {
        try {
            if (FileValidator.isUnreadable(context, uri)) {
                showSnackbar(getView(), context.getResources().getString(R.string.parameter_screen_err_reading_file));
            }
        } catch (IOException ioe) {
            Timber.e(ioe);
            showSnackbar(getView(), context.getResources().getString(R.string.parameter_screen_err_reading_file));
            return;
        }

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            OutputStream outputStream = fileStorage.openOutputStream(fileName);
            Objects.requireNonNull(inputStream);
            org.apache.commons.io.IOUtils.copy(inputStream, outputStream);
            outputStream.close();
        } catch (IOException | SecurityException exc) {
            showSnackbar(getView(), context.getResources().getString(R.string.parameter_screen_err_reading_file));
        }
    }

    @SuppressLint("CheckResult")
    private void handlePhoto() {
        String sourceId = viewModel.getSourceId();
        if (sourceId != null) {
            File file = new File(sourceId);
            // Compression and then the import into FileStore run on an IO thread in that order.
            // Only after both complete does addImageParam run on the main thread, with the file's
            // own name and the type "image/jpeg"; any error is only logged.
            Completable.fromAction(() -> ImageUtils.compressToFile(file, ImageUtils.CompressionLevel.NEAR_LOSSLESS))
                .andThen(fileStorage.importFile(file, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> addImageParam(file.getName(), "image/jpeg"), Timber::e);
        } else {
            // With no recorded source id there is no file to process, so the case is only
            // reported.
            ErrorReporter.report(
                "AttachmentPath is null on ParamsFragment.handlePhoto()");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ParamNavigationHost leaves callback null; the add button and
        // write-back paths check for that before submitting.
        if (context instanceof ParamNavigationHost) {
            callback = (ParamNavigationHost) context;
        }
        attachmentManager.setFileChosenHandler(this);
        // The menu provider is added once per view lifecycle and bound to that owner. It is
        // removed with the view and added again if the view is recreated.
        getViewLifecycleOwnerLiveData().observe(this, viewLifecycleOwner -> {
            if (viewLifecycleOwner != null && context instanceof ComponentActivity) {
                ((ComponentActivity) context).addMenuProvider(ParamsFragment.this, viewLifecycleOwner);
            }
        });
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Keeps the scanner child so that setupQrScanner and updateQrScanner can reach it; until a
        // scanner attaches, both calls skip it.
        if (childFragment instanceof QrScannerFragment) {
            this.qrScanner = (QrScannerFragment) childFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the original soft input window mode so we can set it back on exit
        savedSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViewModel();
        inflateBinding(inflater, container);
        observeViewModel();
        setupRecyclerView();
        setupToolbar();
        setupQrScanner();

        // A null savedInstanceState means this is the first creation, so the camera request with
        // code 206 is not repeated after the fragment is recreated.
        if (viewModel.isQrScanPending() && savedInstanceState == null) {
            requestCameraPermission();
        }

        // This only asks the view model to check for a pending image.
        resetParams();

        binding.addButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.submitParams();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DateParamValue dateParamValue = viewModel.getDateValue();
        if (viewModel != null && dateParamValue != null) {
            // month is zero-based, as Calendar expects, so it passes straight through. The time is
            // fixed at 11:00:00.000 in the device's default zone; for example, in a zone at UTC+2
            // that is 09:00 UTC on the same day.
            Calendar calendar = Calendar.getInstance();
            // Date only date picker - default time to 11am
            calendar.set(year, month, dayOfMonth, 11, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dateParamValue.setTime(calendar.getTimeInMillis());
            viewModel.saveValue(dateParamValue);
        }
    }

    @Override
    public void onDateTimeSet(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        DateParamValue dateParamValue = viewModel.getDateValue();
        if (viewModel != null && dateParamValue != null) {
            // Build the timestamp from the picked date and time parts
            Calendar calendar = calendarProvider.createCalendar();
            // The zone comes from the calendar that calendarProvider returns, so the same picked
            // values map to different instants under different zones.
            calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0);
            dateParamValue.setTime(calendar.getTimeInMillis());
            viewModel.saveValue(dateParamValue);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is scoped to the activity and outlives this view. Clearing the
        // navigator's listener stops callbacks from reaching a fragment that has no view.
        viewModel.getNavigator().setListener(null);
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restore the saved soft input window mode
        getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment
        // with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each theme emission rebuilds the toolbar, so the header text and the back icon color
        // follow theme changes.
        themeLiveData.observe(getViewLifecycleOwner(), themeHolder -> setupToolbar());
        // Runs after the view exists; a selected index of -1 means there is no selection to
        // restore.
        restoreSelection();
    }

    @Override
    public String getTitle() {
        return AppseeAnalyticsTracker.ScreenType.INPUT_FROM.getValue();
    }

    @Override
    public void onValueChanged(Param param, int adapterPosition, boolean force) {
        // Only the param value is forwarded; adapterPosition and force are not used here. Nothing
        // happens when the raw state is null.
        ParamsViewModel valueListener = viewModel.getRawParamState();
        if (valueListener != null) {
            valueListener.onValueChanged(param.paramValue);
        }
    }

    /**
     * Called from onCreateView and on every theme change. themeLiveData must already hold a value,
     * because its header text color is read without a null check.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.searchView.toolbar);
        int color = themeLiveData.getValue().getScreenHeaderTextColor();
        binding.searchView.toolbar.setTitle(viewModel.getContextId());
        binding.searchView.toolbar.setTitleTextColor(color);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // The back button's accessibility text is formatted with the context id, and its icon
            // is tinted with the same color as the title.
            actionBar.setHomeActionContentDescription(LocaleStringFormatter.INSTANCE.getStringFromResources(
                getResources(),
                com.zennetec.lang.R.string.common_accessibility_parameter_back_button,
                viewModel.getContextId()));
            actionBar.setHomeAsUpIndicator(ColorUtils2.tintedDrawable(getContext(),
                DrawableRes.drawableSecond, color));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return false;
    }

    @Override
    public void onFileChosen(String sourceId) {
        // Stored so that handlePhoto can find the captured file by this id when the result comes
        // back.
        viewModel.setSourceId(sourceId);
    }

    private void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_params, container, false);
        binding.setParams(viewModel);
        binding.setResults(themeLiveData);
    }

    @Override
    public void onQrEditTextFocused(Param param, int position) {
        Timber.d("onQrEditTextFocused at position $position");
        // Acts only while progress visible is true, and a null value counts as false. It then
        // requests permission with code 208 and selects the focused param.
        if (viewModel.getProgressVisible().getValue() != null && viewModel.getProgressVisible().getValue()) {
            requestPermission(208);
            viewModel.selectParamFromList(param, position);
        }
    }

    private void requestCameraPermission() {
        requestPermission(206);
    }

    @Override
    public void onImageRequested() {
        if (!isAdded()) {
            return;
        }
        // Offers the actions 102 and 104 to the chooser. The isAdded guard covers requests that
        // arrive through the navigator while the fragment is not attached.
        List<Integer> supportActions = new ArrayList<>();
        supportActions.add(102);
        supportActions.add(104);
        AttachmentSelectionProperties properties = new AttachmentSelectionProperties(
            null, true, supportActions, true, null);
        attachmentManager.showChooser(this, properties);
    }

    @Override
    public WeakReference<Fragment> getHostFragment() {
        // A fresh WeakReference on each call lets the coordinator reach this fragment without
        // keeping it from being garbage collected.
        return new WeakReference<>(this);
    }

    @Override
    public void onQrCameraIconClicked(Param param, int position) {
        Timber.d("onQrCameraIconClicked at position $position");
        // The keyboard is hidden before the permission request with code 207. The camera icon is
        // then turned off once the param input is opened.
        ViewUtils.hideSoftKeyboard(requireActivity());
        requestPermission(207);
        viewModel.openParamInput(param, position);
        viewModel.setCameraIconShown(false);
    }

    @Override
    public void onImageRemoved(ImageParamValue.ImageData imageData) {
        // Works on the navigator's current image value and saves it after the removal; without a
        // current value nothing changes.
        ImageParamValue imageParamValue = viewModel.getNavigator().getImageValue();
        if (imageParamValue != null) {
            imageParamValue.getImageData().remove(imageData);
            viewModel.saveValue(imageParamValue);
        }
    }

    @Override
    public void onFailure(Integer messageId) {
        showSnackbar(getView(), getString(messageId));
    }

    @Override
    public void onWriteBackConfirmed(ActionManager.WriteBackAction writeBackAction) {
        if (callback != null) {
            callback.submitParams();
        }
    }

    @Override
    public void onEntryAdded(Param param) {
        ParamFieldModel fieldModel = param.getParamField();
        ParamValue value = param.getParamValue();
        // Input types not listed here do nothing in this switch, but they still reach the
        // multi-entry step below.
        switch (fieldModel.getInput().getInputType()) {
            case TEXT_BOX:
                viewModel.openEditText(param);
                break;
            case LIST_PICKER:
                viewModel.openList(param);
                break;
            case SEARCH_LIST_PICKER:
                viewModel.openSearchList(param);
                break;
            case SIGNATURE_PICKER:
                viewModel.showSignatureInput(param);
                break;
            case INLINE_DATE_PICKER:
                showDatePicker(fieldModel, value);
                break;
            case INLINE_DATE_TIME_PICKER:
                showDateTimePicker(fieldModel, value);
                break;
            default:
                break;
        }

        // If multi-entry, create an editable entry
        if (param.getParamField().isMultiEntry()) {
            viewModel.editMultiEntry(param);
        }
    }

    private void initViewModel() {
        // Scoping to the activity means fragments of the same activity share one instance, and
        // that instance survives view recreation.
        viewModel = new ViewModelProvider(requireActivity(), viewModelProviderFactory)
            .get(ParamsViewModel3.class);
        viewModel.getNavigator().setListener(this);
        // Runs after setListener, so a request reissued for a pending image reaches this fragment.
        if (viewModel.consumeImagePending()) {
            viewModel.getNavigator().requestImage();
        }
    }

    @Override
    public void onParamSelected(Param param) {
        // Selecting a param ends the QR flow: the header is hidden, the progress observers are
        // reset and orientation is unlocked.
        binding.headerLayout.setVisibility(View.GONE);
        resetQrObservers();
        unlockOrientation();
    }

    @Override
    public void onEntryRemoved(int position) {
        viewModel.setSelectedIndex(position);
    }

    @Override
    public void onParamEdited(Param param, int position) {
        ViewUtils.hideSoftKeyboard(requireActivity());
        viewModel.clearParamValue(param, position);
        viewModel.setCameraIconShown(false);
    }

    @Override
    public void onQrCodeDetected(String value) {
        viewModel.updateStringValue(value);
    }

    @Override
    public void onQrEditTextClicked(Param param, int position, View view) {
        Timber.d("onQrEditTextClicked at position $position");
        // Shows the keyboard on the clicked view and hides progress. It then lets empty hints show
        // again and rebinds the empty rows so they pick up the change.
        ViewUtils.showSoftKeyboardLegacy(getContext(), view);
        viewModel.selectParamAt(param, position);
        viewModel.postProgressVisible(false);
        adapter.setHideEmptyHint(false);
        refreshEmptyParams();
    }

    @Override
    public void onAttachmentOptionSelected(int selectedAction,
                                           AttachmentSelectionProperties properties) {
        attachmentManager.launchCollector(selectedAction, properties);
    }

    private void setupRecyclerView() {
        adapter = new ParamListAdapter(offlineModeManager,
            themeLiveData,
            viewModel.getNavigator(),
            fileStorage,
            screenPropertyProvider,
            scannerEnabledLiveData,
            itemFormatter);
        // This fragment receives click, focus and action events, while value changes go straight
        // to the view model's raw state.
        adapter.setSelectionMode(ParamKind.SINGLE);
        adapter.setClickListener(this);
        adapter.setValueListener(viewModel.getRawParamState());
        adapter.setFocusListener(this);
        adapter.setParamActionListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupQrScanner() {
        // The scanner child may not be attached yet; in that case nothing is configured.
        if (qrScanner == null) {
            return;
        }
        qrScanner.setScanType(QrScannerFragment.ScanType.SINGLE);
        qrScanner.setScanListener(this);
    }

    private boolean isAutoRotationEnabled(Context context) {
        int accelerometerSetting;
        try {
            accelerometerSetting = Settings.System.getInt(
                context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            Timber.d(e);
            accelerometerSetting = 0; // Off by default
        }
        // Only the value 1 counts as enabled, so a missing setting counts as off.
        return accelerometerSetting == 1;
    }

    private void lockPortrait() {
        // The portrait lock is applied only when auto-rotate is on; with it off, the requested
        // orientation is left unchanged.
        if (isAutoRotationEnabled(requireContext())) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void unlockOrientation() {
        if (isAutoRotationEnabled(getContext())) {
            // SENSOR lets the orientation follow the device again, and it is likewise applied only
            // when auto-rotate is on.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void scrollToParam(int index) {
        Activity hostActivity = requireActivity();
        // Hide the keyboard while the selection moves, then show it again
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        adapter.setSelectedPosition(index);
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void resetParams() {
        viewModel.checkPendingImage();
    }

    private void updateQrScanner(boolean qrScanInProgress) {
        // Without camera permission nothing changes. The scanner is always restarted first; when
        // no scan is in progress it is paused right after, and the header is visible only during a
        // scan.
        if (permissionsManager.hasPermissions(PermissionGroups.cameraPermissions())) {
            if (qrScanner != null) {
                qrScanner.restartScanning(true);
            }
            if (qrScanInProgress) {
                lockPortrait();
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.headerLayout.setVisibility(View.GONE);
                if (qrScanner != null) {
                    qrScanner.pauseScanning();
                }
            }
        }
    }

    private void addImageParam(String fileName, String contentType) {
        // Without a current image value the file is not recorded on any param.
        ImageParamValue imageValue = viewModel.getNavigator().getImageValue();
        if (imageValue != null) {
            imageValue.addImageData(new ImageParamValue.ImageData(fileName, contentType));
            viewModel.saveValue(imageValue);
        }
    }

    private void restoreSelection() {
        int index = viewModel.getSelectedIndex();
        // -1 marks no saved selection.
        if (index != -1) {
            adapter.setPendingFocusPosition(index);
        }
    }

    private void showDateTimePicker(ParamFieldModel fieldModel, ParamValue paramValue) {
        Calendar calendar = Calendar.getInstance();
        // Work on a clone of the param value
        if (paramValue == null) {
            // A new value is built from the field, and the calendar stays at the current time.
            viewModel.setDateValue(new DateParamValue(fieldModel));
        } else {
            DateParamValue dateParamValue = (DateParamValue) paramValue.clone();
            viewModel.setDateValue(dateParamValue);
            Long timeStamp = dateParamValue.getTime();
            if (timeStamp != null) {
                calendar.setTimeInMillis(timeStamp);
            }
        }

        // UTC makes the picker fields show the timestamp's UTC wall-clock time. For example, a
        // value at 23:30 UTC opens at 23:30 whatever the device zone; with no stored timestamp,
        // the current time is shown in UTC.
        if (screenPropertyProvider.useUtcTime()) {
            // Set calendar to display the timestamp value in UTC
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        // DateFormat.is24HourFormat decides whether the picker uses a 24-hour clock.
        DateTimePickerFragment.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getContext()))
            .show(getChildFragmentManager(), DateTimePickerFragment.TAG);
    }

    private void showDatePicker(ParamFieldModel fieldModel, ParamValue paramValue) {
        Calendar calendar = Calendar.getInstance();
        // Work on a clone of the param value
        if (paramValue == null) {
            viewModel.setDateValue(new DateParamValue(fieldModel));
        } else {
            DateParamValue dateParamValue = (DateParamValue) paramValue.clone();
            viewModel.setDateValue(dateParamValue);
            Long timeStamp = dateParamValue.getTime();
            if (timeStamp != null) {
                // Unlike showDateTimePicker, UTC is applied only when a stored timestamp exists; a
                // new value opens on today's date in the local zone.
                calendar.setTimeInMillis(timeStamp);
                // Date only selected - set calendar to display the timestamp value in UTC
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            }

        }

        DatePickerFragment.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
            .show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    private void resetQrObservers() {
        // removeObservers drops every observer this owner has on progressVisible, including the
        // one added in observeViewModel. Re-observing therefore leaves exactly one, and it
        // receives the reset value once the owner is active.
        viewModel.getProgressVisible().removeObservers(getViewLifecycleOwner());
        viewModel.resetProgress();
        viewModel.getProgressVisible().observe(getViewLifecycleOwner(), this::updateQrScanner);
    }

    private void showSnackbar(View view, String message) {
        // A null view, as after onDestroyView, means no snackbar is shown.
        if (view == null) {
            return;
        }

        // The snackbar is indefinite and stays until its dismiss action is tapped.
        CustomSnackbar.makeIndefiniteFromText(message,
                StatusLevel.ERROR,
                themeLiveData.getValue())
            .setAction(com.zennetec.lang.R.string.common_dismiss, BaseTransientBottomBar::dismiss)
            .show(view);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The user denied the permissions request
        viewModel.setInteractive(false);
        // The branch is taken when there is no QR param, when the first param is not QR, or when
        // the code is 208. For example, a QR first param denied at 206 keeps the form: the pending
        // image is checked and the camera icon is hidden. The same denial at 208 launches
        // collector action 102 if there is an image picker.
        if (!viewModel.hasQrParam() || !viewModel.isFirstParamQr()
            || requestCode == 208) {
            if (viewModel.hasImagePicker()) {
                attachmentManager.launchCollector(102, AttachmentSelectionProperties.DEFAULT);
            }
            return;
        }
        viewModel.checkPendingImage();
        viewModel.setCameraIconShown(false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any grant enables interaction and shows the camera icon, whatever the request code.
        viewModel.setInteractive(true);
        viewModel.setCameraIconShown(true);
    }

    @Override
    public void onActionConfirmed(String paramName, String actionName, String actionType) {
        AppseeAnalyticsTracker analytics = analyticsTracker.get();
        // The provider may yield null, and then nothing is tracked. The offline state is read at
        // confirmation time.
        if (analytics != null) {
            analytics.trackActionConfirmation(paramName, actionName, actionType, offlineModeManager.isOffline(),
                AppseeAnalyticsTracker.ScreenType.INPUT_FROM);
        }
    }
}
