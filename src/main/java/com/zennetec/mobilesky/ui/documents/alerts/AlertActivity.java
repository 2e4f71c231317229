/*
 * Hosts the alerts screen in its own activity. launch packs the alert list, the previous document
 * ID and an information-text flag into the intent. onCreate styles the window, sets the layout and
 * places an AlertsFragment in the frame, building it through the destination fragment factory from
 * those same extras. After a recreation the fragment manager still holds the fragment under its
 * tag, so the existing instance is reused instead of being rebuilt.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class AlertActivity extends PinPromptingDaggerActivity {

    @javax.inject.Inject
    DeviceCapabilities windowStyler;

    @javax.inject.Inject
    DestinationFragmentFactory fragmentFactory;

    private Fragment currentFragment;

    public static void start(Context context, List<AlertModel> alerts, String previousDocumentId) {
        launch(context, alerts, previousDocumentId, false);
    }

    public static void launch(Context ctx, List<AlertModel> alerts, String previousDocumentId, boolean showInformationText) {
        Intent intent = new Intent(ctx, AlertActivity.class);
        // The list is copied into an ArrayList, so the caller's own list object is not the one
        // stored in the intent.
        ArrayList<AlertModel> alertModelArrayList = new ArrayList<>(alerts);
        intent.putExtra("alerts", Parcels.wrap(alertModelArrayList));
        intent.putExtra("previous_document_id", previousDocumentId);
        intent.putExtra("show_information_text", showInformationText);

        // Starting an activity from a context that is not an Activity, such as an application or
        // service context, needs FLAG_ACTIVITY_NEW_TASK, otherwise Android refuses the start.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        ctx.startActivity(intent);
    }

    public List<AlertModel> getAlerts() {
        return Parcels.unwrap(getIntent().getParcelableExtra("alerts"));
    }

    public String getPreviousDocumentId() {
        return getIntent().getStringExtra("previous_document_id");
    }

    public Boolean getShowInformationText() {
        // Defaults to false when the extra is absent, for example when the intent was not built by
        // launch.
        return getIntent().getBooleanExtra("show_information_text", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window styling runs right after super.onCreate and before the content view is set.
        windowStyler.configureWindow(getWindow());
        DataBindingUtil.setContentView(this, ResourceIds.activity_alerts_fragment);
        showAlertsFragment();
    }

    private void showAlertsFragment() {
        String tag = AlertsFragment.TAG;
        currentFragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (currentFragment == null) {
            DestinationScreen destinationScreen = DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.ALERTS, AlertsFragment.buildArguments(getAlerts(), getPreviousDocumentId(), getShowInformationText()));

            currentFragment = fragmentFactory.createFragment(destinationScreen);
        }

        // The replace runs in both branches, so a reused fragment is committed again into
        // frame_layout under the same tag.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.frame_layout, currentFragment, tag).commit();
    }
}
