/*
 * Shows a list of alerts under a toolbar whose title counts them, and starts a write-back action
 * when the user taps an alert. The arguments carry the alerts as a Parceler-wrapped list, the
 * previous document ID, and a flag that puts a themed background adapter ahead of the list.
 * onCreateView inflates the binding, then sets up the list, the toolbar and the ActionManager, in
 * that order. Tapped redirections go to that ActionManager together with the previous document ID
 * and the name of the previous ALP screen from the selected stack. The menu provider handles only
 * the up button, which it sends to the activity's back dispatcher.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.utils.ActionBarUtils;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.parceler.Parcels;

import app.chart.adapter.ThemeBackgroundAdapter;
import app.binding2.RecyclerListBinding3;
import app.ui.util.ColorUtils2;
import app.snackbar2.DrawableRes;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsMisc;

public class AlertsFragment extends SafeArgsDaggerFragment implements MenuProvider {
    public static final String TAG = AlertsFragment.class.getSimpleName();

    /**
     * Feeds the alerts adapter, the background adapter and the toolbar tint; injection must happen
     * before onCreateView reads it.
     */
    @javax.inject.Inject
    LiveData<ThemeColors> themeLiveData;

    @javax.inject.Inject
    DynamicMenuViewModel destinationManager;

    private RecyclerListBinding3 binding;
    private ActionManager actionManager;

    /**
     * Wraps a single alert as a one-item list. Like newArguments, it always leaves the
     * information-text flag false.
     */
    public static Bundle newArgumentsForAlert(AlertModel alert, String previousDocumentId) {
        List<AlertModel> alerts = new ArrayList<>();
        alerts.add(alert);
        return buildArguments(alerts, previousDocumentId, false);
    }

    public static Bundle newArguments(List<AlertModel> alerts, String previousDocumentId) {
        return buildArguments(alerts, previousDocumentId, false);
    }

    public static Bundle buildArguments(List<AlertModel> alerts, String previousDocumentId, boolean showInformationText) {
        Bundle arguments = new Bundle();
        // The list is copied into an ArrayList before wrapping, so the argument always holds that
        // concrete type.
        arguments.putParcelable("alerts", Parcels.wrap(new ArrayList<>(alerts)));
        arguments.putString("previous_document_id", previousDocumentId);
        arguments.putBoolean("show_information_text", showInformationText);
        return arguments;
    }

    private List<AlertModel> getAlerts() {
        // Without arguments, the fragment shows no alerts instead of unwrapping a missing value.
        if (getSafeArguments() == null) {
            return new ArrayList<>();
        }

        return Parcels.unwrap(getSafeArguments().getParcelable("alerts"));
    }

    private String getScreenName() {
        DestinationScreen.AlpDestinationScreen currentScreen = null;
        ScreenStackManager screenStackManager = destinationManager.getSelectedStack();

        if (screenStackManager != null) {
            // currentScreen stays null when there is no selected stack or the stack holds no
            // earlier ALP screen, and write-back then receives a null screen name.
            currentScreen = screenStackManager.findPreviousAlpScreen();
        }

        return currentScreen != null ? currentScreen.getName(): null;
    }

    private String getPreviousDocumentId() {
        if (getSafeArguments() == null) {
            return null;
        }

        return getSafeArguments().getString("previous_document_id");
    }

    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity == null) {
            return;
        }

        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the configuration below.
        activity.setSupportActionBar(binding.emptyStateView.toolbar);

        int alertCount = getAlerts().size();
        // The alert count is both the plural quantity and the number shown, so three alerts pick
        // the plural form filled with 3.
        String alertTitle = LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), ResourceIdsMisc.documents_alert_title, alertCount, alertCount);
        binding.emptyStateView.toolbar.setTitle(alertTitle);

        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            // The theme LiveData must hold a value here, since the color is read directly from it.
            @ColorInt int headerTextColor = themeLiveData.getValue().getScreenHeaderTextColor();
            actionBar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(this.getContext(), DrawableRes.ic_navigate_up, headerTextColor));
            ActionBarUtils.setBackButtonDescription(this.getContext(), actionBar, alertTitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void setupActionManager() {
        actionManager = new ActionManager(this, getTag());
    }

    private void setupRecyclerView() {
        // Taps go through onRedirectionSelected, which uses actionManager. That is created later
        // in onCreateView, but before the view is returned and any tap can occur.
        AlertsAdapter.RedirectionListener redirectionListener = redirection -> AlertsFragment.this.onRedirectionSelected(redirection);

        AlertsAdapter alertsAdapter = new AlertsAdapter(getAlerts(), redirectionListener, themeLiveData);

        // With the flag set, a ConcatAdapter shows the themed background adapter's items ahead of
        // the alerts.
        if (shouldShowInformationText()) {
            ThemeBackgroundAdapter themeAdapter = new ThemeBackgroundAdapter(themeLiveData);
            ConcatAdapter adapter = new ConcatAdapter(themeAdapter, alertsAdapter);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.recyclerView.setAdapter(alertsAdapter);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onRedirectionSelected(Redirection redirection) {
        actionManager.startWriteBack(redirection, getPreviousDocumentId(), getScreenName());
    }

    public Boolean shouldShowInformationText() {
        return getSafeArguments().getBoolean("show_information_text", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for write-backs started by the ActionManager are routed back to it; it exists
        // only after onCreateView has run.
        actionManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Context cachedContext = context;
        // Each new view lifecycle owner registers this menu provider bound to that owner, so the
        // provider is removed with the view and added again for the next one. A null owner,
        // emitted when the view is destroyed, is ignored.
        getViewLifecycleOwnerLiveData().observe(this, (element) -> {
            if (element != null && cachedContext instanceof ComponentActivity) {
                ((ComponentActivity) cachedContext).addMenuProvider(this, (LifecycleOwner) element);
            }

        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_alerts, container, false);
        binding.setViewModel(themeLiveData);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupRecyclerView();
        setupToolbar();
        setupActionManager();

        return binding.getRoot();
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
        MenuProvider.super.onMenuClosed(menu);
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        //no-op
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home && getActivity() != null) {
            // The up arrow behaves like the back button. Other items return false so that other
            // providers can handle them.
            getActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinding and dropping the binding releases view references while the fragment
            // outlives its view.
            binding.unbind();
            binding = null;
        }

    }
}
