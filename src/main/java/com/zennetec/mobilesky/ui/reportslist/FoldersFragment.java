/*
 * Shows the folders and reports of one application, named by the "app_id" argument, and sends a
 * report tap to the right place. onCreate gets the view model and starts loading before any view
 * exists. onCreateView then builds the grid, toolbar and observers tied to the view lifecycle, and
 * onDestroyView releases the binding. A report tap logs an analytics event, then does one of three
 * things: shows an offline snackbar, opens the report at once, or launches ParamsActivity first
 * and opens the report when that returns OK. The toolbar menu adds up navigation and an
 * application info dialog.
 */
package com.zennetec.mobilesky.ui.reportslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dialogs.DescriptionDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.ParamFieldUtils;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.utils.NavigationHelper;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.analytics.AnalyticsReporter;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import app.locale.LocaleStringFormatter;

import app.resources2.OfflineModeManager;

import app.snackbar2.StatusLevel;

import bindings.FoldersBinding;

import app.model.ThemeColors;

/**
 * Fragment showing a list of reports
 */
public class FoldersFragment extends SafeArgsDaggerFragment
        implements FolderAdapter.OnReportClickListener, MenuProvider {
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject OfflineModeManager offlineManager;
    @Inject AnalyticsReporter analytics;
    /**
     * Held as a Provider, so the preferences are looked up when onCreateView reads them, not at
     * injection.
     */
    @Inject Provider<ServerPropertiesPreferences> properties;
    /**
     * Theme colors shared by the layout binding and the offline snackbar.
     */
    @Inject LiveData<ThemeColors> appState;

    /**
     * Created in onCreate and kept across view recreation, so folder data outlives the view.
     */
    private FoldersViewModel viewModel;
    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that window.
     */
    private FoldersBinding binding;
    /**
     * Rebuilt with each new view by setupRecyclerView.
     */
    private FolderAdapter adapter;

    /**
     * getAppId reads back the same "app_id" key.
     */
    private static Bundle createArguments(String appId) {
        Bundle args = new Bundle();
        args.putString("app_id", appId);
        return args;
    }

    /**
     * Navigation entry point that wraps the app id into a static FOLDERS destination.
     */
    public static DestinationScreen createDestination(String appId) {
        Bundle args = createArguments(appId);
        return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.FOLDERS, args);
    }

    private String getAppId() {
        return getSafeArguments().getString("app_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FoldersViewModel.class);
        // This must run before onCreateView, because getFolders returns the LiveData that
        // loadFolders creates; before that call it is null.
        viewModel.loadFolders(getAppId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FoldersBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setAppState(appState);
        // Has to come before the folders observer, because adapter::setFolders binds to whatever
        // adapter exists when that line runs.
        setupRecyclerView();
        setupToolbar();

        // Setup observers
        viewModel.getFolders().observe(getViewLifecycleOwner(), adapter::setFolders);

        viewModel.getApplicationLiveData().observe(getViewLifecycleOwner(), app -> {
            // A null application leaves the current title unchanged.
            if (app != null) {
                binding.toolbarLayout.titleText.setText(app.getName());
            }
        });

        if (properties.get() != null) {
            binding.emptyText.setText(properties.get().getUiNoDataAvailableLabel());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The binding is cleared so the fragment does not keep a destroyed view hierarchy alive
        // while it sits on the back stack.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    private void setupRecyclerView()
    {
        adapter = new FolderAdapter(offlineManager);
        adapter.setReportClickListener(this);
        binding.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(adapter);
        int orientation = getResources().getConfiguration().orientation;
        boolean land = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Three columns in landscape and two in any other orientation, fixed when the view is
        // created. Rotating recreates the view and picks the span again.
        int span = land ? 3 : 2;
        GridLayoutManager lm = new GridLayoutManager(getContext(), span);
        lm.setSpanSizeLookup(new com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup(adapter, lm));
        binding.recyclerView.setLayoutManager(lm);
    }

    private void setupToolbar() {
        // The cast assumes an AppCompatActivity host. With no activity, the toolbar setup is
        // skipped.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if(activity == null) return;
        activity.setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // The menu provider is added once for each view lifecycle owner. Passing that owner lets
        // the menu be removed when the view is destroyed and added again for the next view.
        getViewLifecycleOwnerLiveData().observe(this, lo -> {
            if (lo != null && context instanceof ComponentActivity) {
                ((ComponentActivity) context).addMenuProvider(this, lo);
            }
        });
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem)
    {
        int id = menuItem.getItemId();

        // The home icon is a menu drawable, but tapping it is handled as a back press.
        if (id == android.R.id.home) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (id == R.id.actionInfo) {
            // Shows the whole application's name, icon and description, unlike the per-report info
            // button in the adapter.
            ApplicationModel app = viewModel.getApplication();
            DescriptionDialog.showDialog(getChildFragmentManager(), app.getName(), app.getIconModel(), app.getDescription());
            return true;
        }
        return false;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater)
    {
        menuInflater.inflate(R.menu.toolbar_info_menu, menu);
    }


    /**
     * Does nothing when no navigator is found, so the tap has no visible effect.
     */
    private void openReport(DocumentMetadata report, List<ParamValue<?>> paramValues) {
        if(NavigationHelper.getNavigator(this) != null) {
            DestinationScreen navDestination =
                    DestinationFactory.createFilledDocumentDestination(report, paramValues);
            NavigationHelper.getNavigator(this).push(navDestination);
        }
    }

    private void launchParamsActivity(DocumentMetadata report, List<ParamValue<?>> paramValues) {
        if (report == null) {
            return;
        }
        List<ParamFieldModel> paramFields = report.getParamFields();
        // Form policies and the symbols map are passed only when the report has a form; otherwise
        // both are null.
        Intent intent = ParamsActivity.createParamsIntent(getContext(), report, null, report.getName(),
                paramFields, paramValues,
                report.getForm() == null ? null : report.getForm().getPolicies(),
                report.getForm() != null ? report.getForm().getSymbolsMap() : null);
        // Request code 100 is the one onActivityResult checks to open the report afterwards.
        startActivityForResult(intent, 100);
    }

    private void logReportOpen(DocumentMetadata report) {
        // The event uses the application's current name from the repository together with the
        // report's id and name.
        if (analytics != null && report != null) {
            String appId = getAppId();
            ApplicationModel app = viewModel.getApplication();
            analytics.trackOpenApplet(appId, app.getName(), report.getId(), report.getName(), null);
        }
    }

    @Override
    public void onReportInfoClicked(ReportModel reportModel) {
        DescriptionDialog.showDialog(
                getChildFragmentManager(),
                reportModel.getName(),
                reportModel.getIconModel(),
                reportModel.getDescription());
    }

    @Override
    public void onReportClicked(ReportModel reportModel)
    {
        DocumentMetadata documentMetadata = reportModel.getDocumentMetadata();

        // Logged before the offline check, so even a tap that only shows the offline snackbar
        // counts as an open.
        logReportOpen(documentMetadata);

        // The same test the adapter uses to dim the row, so dimmed rows are the ones that show
        // this message.
        if (offlineManager.isOffline() && !reportModel.isOfflineSupported()) {
            String text = LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
                    R.string.app_list_unavailable_offline,
                    reportModel.getName());
            CustomSnackbar s =
                    CustomSnackbar.makeFromText(text, StatusLevel.INFO, appState.getValue());
            s.show(binding.getRoot());
        } else {
            // There are three outcomes. With no param fields, the report opens with null values.
            // With fields where needsParamsActivity is false, it opens with the default values.
            // Otherwise ParamsActivity starts, prefilled with those defaults.
            List<ParamFieldModel> paramFields = documentMetadata.getParamFields();
            if(CollectionUtils.isEmpty(paramFields)) {
                // No param fields. Open report directly.
                openReport(documentMetadata, null);
                return;
            }

            // Pick default param values.
            List<ParamValue<?>> paramValues =
                    ParamFieldUtils.createParamValues(getContext(), paramFields, null);

            // Check if the params acvitity needs to come up.
            if (ParamFieldUtils.needsParamsActivity(paramFields)) {
                launchParamsActivity(documentMetadata, paramValues);
            } else {
                // No params activity. Open report directly.
                openReport(documentMetadata, paramValues);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A result other than OK for code 100, such as a cancel, opens nothing. Other request
        // codes go to the superclass.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The report comes back inside the result, so the fragment does not need to
                // remember which row was tapped.
                DocumentMetadata documentMetadata =
                        (DocumentMetadata) ParamsActivity.getResultKeyObject(data);
                List<ParamValue<?>> paramValues = ParamsActivity.getResultParamValues(data);
                openReport(documentMetadata, paramValues);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
