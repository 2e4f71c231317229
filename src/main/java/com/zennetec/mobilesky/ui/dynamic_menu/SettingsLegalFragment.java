/*
 * Shows the legal screen, where three tappable texts open the privacy policy, the open-source
 * notices and the end-user license agreement. onCreateView inflates the binding, sets up the
 * toolbar, wires the texts to an AgreementLinkOpener that is handed this fragment as its
 * AgreementViewer, and creates the SettingsLegalViewModel. URL requests go to the view model along
 * with the ScreenStackManager taken from a MenuProvider2 activity. Asset PDFs are first copied
 * into FileStore on an I/O thread, then pushed onto that manager as a PdfViewFragment destination
 * from the main thread.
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

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.fragment.PdfViewFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.storage.FileStore;

import dagger.android.support.DaggerFragment;

import java.io.OutputStream;

import app.toolbar.MenuProvider2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import okio.Source;
import okio.Okio;

import app.inject.AgreementLinkActions;
import app.inject.AgreementLinkOpener;
import app.inject.AgreementViewer;

import app.resources2.ResourceIds;

import app.binding2.ScrollScreenBinding;

import app.model.ThemeColors;

import app.barcode.di.ViewModelFactory2;
import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SettingsLegalFragment extends DaggerFragment implements AgreementViewer, MenuProvider {

    @javax.inject.Inject
    LiveData<ThemeColors> viewState;

    @javax.inject.Inject
    ViewModelFactory2 viewModelFactory;

    @javax.inject.Inject
    FileStore fileStorage;

    /**
     * Assigned in onCreateView. The view helpers and each click handler read it, so they must run
     * after inflation.
     */
    private ScrollScreenBinding binding;
    /**
     * Set at the end of onCreateView, after the click listeners are installed. openUrl
     * dereferences it, so openUrl relies on being called once the view exists.
     */
    private SettingsLegalViewModel viewModel;

    private void setFullSizeLayout() {
        // Replaces the scroll view's layout params with MATCH_PARENT in both directions. It is
        // invoked from setupClickListeners, so it runs during onCreateView.
        binding.scrollView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates a destination for the Settings Legal screen.
     *
     * @return DestinationScreen for navigation to Settings Legal
     */
    public static DestinationScreen createDestination() {
        return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.SETTINGS_LEGAL, null);
    }

    /**
     * Retrieves the ScreenStackManager from the parent activity.
     *
     * @return ScreenStackManager if available, null otherwise
     */
    private ScreenStackManager getFragmentStack() {
        // Returns null when the host activity is not a MenuProvider2. Otherwise, the value from
        // provideMenu().get() is cast to ScreenStackManager.
        if (getActivity() instanceof MenuProvider2) {
            return (ScreenStackManager) ((MenuProvider2) getActivity()).provideMenu().get();
        }
        return null;
    }

    /**
     * Copies an asset file to the file storage.
     *
     * @param assetName Name of the asset file to copy
     * @return Single that emits the asset name once it has been copied
     */
    private Single<String> copyAssetToStorage(String assetName) {
        Context context = getContext();
        // The context is captured on the calling thread, before the work moves to the I/O
        // scheduler. Without a context there are no assets to read, so the Single fails
        // immediately.
        if (context == null) {
            return Single.error(new Throwable("No Context"));
        }
        // Nothing is copied until subscription, and subscribeOn moves the read and write to
        // Schedulers.io(). The Single emits the asset name itself, which openAssetPdf then uses as
        // the file path for the PDF screen.
        return Single.fromCallable(() -> {
            // Try-with-resources closes the storage stream, sink and source even when reading the
            // asset throws.
            try (OutputStream fileStream = fileStorage.openOutputStream(assetName);
                 okio.BufferedSink sink = Okio.buffer(Okio.sink(fileStream));
                 Source source = Okio.source(context.getAssets().open(assetName))) {
                // writeAll drains the whole asset into the buffered sink. Closing the sink at the
                // end of the block flushes it to the storage stream.
                sink.writeAll(source);
            }
            return assetName;
        }).subscribeOn(Schedulers.io());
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

        binding.toolbar.toolbar.setTitle(getString(R.string.settings_legal));
    }

    /**
     * Factory method to create a new instance of SettingsLegalFragment.
     *
     * @return New SettingsLegalFragment instance
     */
    public static SettingsLegalFragment newInstance() {
        return new SettingsLegalFragment();
    }

    /**
     * Opens a PDF document in a new fragment.
     *
     * @param pathToFile Path to the PDF file
     * @param title Title of the document
     */
    private void openPdf(String pathToFile, String title) {
        final ScreenStackManager manager = getFragmentStack();
        // Without a stack manager, nothing is shown and the request is only logged at debug level.
        if (manager != null) {
            manager.push(PdfViewFragment.createDestination(
                    title,
                    pathToFile,
                    0
            ));
        } else {
            Timber.d("fragment stack manager not available in openPdf 'path'=%s", pathToFile);
        }
    }

    /**
     * Sets up accessibility labels for buttons.
     */
    private void setupButtonLabels() {
        // Each text is announced as a Button. The labels match the click handlers in
        // setupClickListeners: subtitle is the privacy policy, footer is open source, and title is
        // the license agreement.
        AccessibilityUtils.setAccessibility(binding.subtitleText, Button.class.getSimpleName(), getString(R.string.settings_privacy_policy));
        AccessibilityUtils.setAccessibility(binding.footerText, Button.class.getSimpleName(), getString(R.string.settings_open_source));
        AccessibilityUtils.setAccessibility(binding.titleText, Button.class.getSimpleName(), getString(R.string.settings_end_user_license_agreement));
    }

    /**
     * Sets up click listeners for all buttons.
     */
    private void setupClickListeners() {
        setFullSizeLayout();
        // One opener serves all three listeners. Each handler reads the context at click time, so
        // the context is null if the fragment has been detached by then.
        AgreementLinkActions osSoptions = new AgreementLinkOpener();

        binding.footerText.setOnClickListener(v -> {
            final Context context = getContext();
            osSoptions.openOpenSource(context, SettingsLegalFragment.this);
        });
        binding.subtitleText.setOnClickListener(v -> {
            final Context context = getContext();
            osSoptions.openPrivacyPolicy(context, SettingsLegalFragment.this);
        });
        binding.titleText.setOnClickListener(v -> {
            final Context context = getContext();
            osSoptions.openEndUserLicenseAgreement(context, SettingsLegalFragment.this);
        });
    }

    /**
     * Implementation of AgreementViewer interface.
     * Opens a URL through the view model using the screen stack manager.
     */
    @Override
    public void openUrl(UrlModel urlModel) {
        final Context context = getContext();
        if (context != null) {
            ScreenStackManager manager = null;
            // This is the same lookup as getFragmentStack. If the fragment has no context or the
            // activity offers no manager, the URL is dropped without a log entry.
            if (getActivity() instanceof MenuProvider2) {
                manager = (ScreenStackManager) ((MenuProvider2) getActivity()).provideMenu().get();
            }
            if (manager != null) {
                viewModel.openUrl(urlModel, manager, context);
            }
        }
    }

    /**
     * Implementation of AgreementViewer interface.
     * Copies an asset PDF file to storage and opens it.
     */
    @Override
    public void openAssetPdf(final String assetName, String title) {
        // The result is observed on the main thread because openPdf pushes a new screen. A failed
        // copy is only logged through Timber.
        copyAssetToStorage(assetName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pathToFile -> openPdf(pathToFile, title), ex -> Timber.e(ex));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Observed with the fragment as owner. Each new view lifecycle owner registers this menu
        // provider bound to that view's lifecycle, so it is removed again when the view is
        // destroyed. A null owner, which arrives when the view goes away, is skipped.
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

        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_settings_legal, container, false);
        setupToolbar();
        binding.setListData(viewState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupClickListeners();
        setupButtonLabels();

        // Scoped to this fragment's ViewModelStore, so the same SettingsLegalViewModel is returned
        // when the view is recreated while the fragment lives.
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory)
                .get(SettingsLegalViewModel.class);

        return binding.getRoot();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Only the Up arrow is handled, by forwarding it to the activity's back dispatcher. Other
        // items, or a missing activity, return false so other providers may handle them.
        if (menuItem.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }
        return false;
    }
}
