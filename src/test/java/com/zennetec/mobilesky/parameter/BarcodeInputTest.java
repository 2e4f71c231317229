package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.zennetec.barcode.HostCamera;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import app.resources2.ViewIds;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.instance.InstanceServer;

/** A form's barcode input from the app's start: its scan fills the input and goes with the form's submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class BarcodeInputTest {
    private InstanceServer server;
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void singleScanFillsTheBarcodeInputAndTheSubmitSendsIt() throws IOException {
        Activity form = openScan();
        starter.savePng(form, new File("target/barcode-input/scan.png"));
        HostCamera.show(form, HostCamera.qrCode("AST-00042"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("AST-00042"));
        assertTrue(starter.describe(form), starter.visibleTexts(form).contains("AST-00042"));

        // Done goes back to the form, whose barcode input holds the code.
        RecordsTest.tap(LogOutTest.textView(form, "Common done"));
        starter.settleUntil(() -> LogOutTest.textView(form, "Save") != null && starter.visibleTexts(form).contains("AST-00042"));
        starter.savePng(form, new File("target/barcode-input/scanned.png"));
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Asset tag", "AST-00042")));
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request updated") != null);
        com.google.gson.JsonObject request = server.store().records().getAsJsonArray("request").get(0).getAsJsonObject();
        assertEquals("AST-00042", request.get("asset_tag").getAsString());
    }

    @Test
    public void cameraToggleSwitchesTheCameraOffAndOnAgain() {
        Activity form = openScan();
        SwitchCompat camera = AddInstanceTest.find(form.getWindow().getDecorView(), SwitchCompat.class);
        assertTrue(starter.describe(form), camera.isChecked());

        // Off: the camera stops, a code held before it is not taken.
        camera.performClick();
        starter.settleUntil(() -> false, 1000);
        // The screen's layout has moved to its state without the camera.
        MotionLayout layout = AddInstanceTest.find(form.getWindow().getDecorView(), MotionLayout.class);
        assertEquals(starter.describe(form), ViewIds.stateCollapsed, layout.getCurrentState());
        HostCamera.show(form, HostCamera.qrCode("AST-00077"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("AST-00077"), 2000);
        assertFalse(starter.describe(form), starter.visibleTexts(form).contains("AST-00077"));

        // On: the camera is asked for again (the phone has one; the host has none that could start).
        shadowOf(starter.application().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        camera.performClick();
        starter.settleUntil(() -> shadowOf(form).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(form).getLastRequestedPermission();
        assertTrue(starter.describe(form), camera.isChecked() && request != null
                && java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void groupedScanCollectsCodesIntoItsInputs() throws IOException {
        Activity form = openForm();
        // The grouped section is below the form's first section.
        androidx.recyclerview.widget.RecyclerView sections = form.findViewById(com.zennetec.mobilesky.R.id.page_section_recycler_view);
        sections.scrollBy(0, 2000);
        starter.settleUntil(() -> LogOutTest.textView(form, "Parts used") != null);
        RecordsTest.tap(LogOutTest.textView(form, "Parts used"));
        starter.settleUntil(() -> scanning(form));
        assertTrue(starter.describe(form), scanning(form));

        // Each code goes into the group's next input: the part's code, then its serial number.
        HostCamera.show(form, HostCamera.qrCode("PRT-1"));
        // The scanner takes the next code 750 ms of the main looper's time after the last, which a
        // busy machine's second of settling may not reach.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(750));
        starter.settleUntil(() -> false, 1000);
        HostCamera.show(form, HostCamera.qrCode("SN-1"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("PRT-1, SN-1"));
        starter.savePng(form, new File("target/barcode-input/grouped.png"));
        assertTrue(starter.describe(form), starter.visibleTexts(form).contains("PRT-1, SN-1"));

        // Back on the form, its submit sends the group's codes.
        ((androidx.activity.ComponentActivity) form).getOnBackPressedDispatcher().onBackPressed();
        starter.settleUntil(() -> LogOutTest.textView(form, "Save") != null && !scanning(form));
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request updated") != null);
        com.google.gson.JsonObject request = server.store().records().getAsJsonArray("request").get(0).getAsJsonObject();
        assertTrue(request.toString(), request.get("part_code").getAsString().contains("PRT-1")
                && request.get("part_serial").getAsString().contains("SN-1"));
    }

    /** Opens the edit form and taps its barcode input. */
    private Activity openScan() {
        Activity form = openForm();
        // The barcode input opens its scan, titled with the input's label.
        RecordsTest.tap((View) LogOutTest.textView(form, "Asset tag").getParent());
        starter.settleUntil(() -> scanning(form));
        assertTrue(starter.describe(form), scanning(form) && starter.visibleTexts(form).contains("Asset tag"));
        return form;
    }

    /** Signs ana.kovac in to alpha and opens the edit form of the home page's "Request forms", its description typed. */
    private Activity openForm() {
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Request forms") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Request forms"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Edit request") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Edit request"));
        Activity form = starter.followUntil(() -> starter.screen() instanceof ParameterActivity
                && starter.visibleTexts(starter.screen()).contains("Asset tag"));
        android.widget.EditText description = AddInstanceTest.find(form.getWindow().getDecorView(), android.widget.EditText.class);
        description.requestFocus();
        description.setText("Battery swapped");
        return form;
    }

    /** Whether the screen shows the barcode scanner (a resumed QrScannerFragment among its fragments). */
    private static boolean scanning(Activity form) {
        return scanner(((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager());
    }

    private static boolean scanner(androidx.fragment.app.FragmentManager fragments) {
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof com.zennetec.barcode.QrScannerFragment && fragment.isResumed() || scanner(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }
}
