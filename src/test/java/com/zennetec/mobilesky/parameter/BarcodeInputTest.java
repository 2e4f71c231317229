package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zennetec.barcode.HostCamera;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** A form's barcode input from the app's start: its scan fills the input and goes with the form's submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class BarcodeInputTest {

    @Test
    public void singleScanFillsTheBarcodeInputAndTheSubmitSendsIt() throws IOException {
        InstanceServer server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
        try {
            AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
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

            // The barcode input opens its scan; the camera is held before the asset's code.
            RecordsTest.tap((View) LogOutTest.textView(form, "Asset tag").getParent());
            starter.settleUntil(() -> scanning(form), 5000);
            starter.savePng(form, new File("target/barcode-input/scan.png"));
            assertTrue(starter.describe(form), scanning(form));
            HostCamera.show(form, HostCamera.qrCode("AST-00042"));
            starter.settleUntil(() -> starter.visibleTexts(form).contains("AST-00042"), 5000);
            assertTrue(starter.describe(form), starter.visibleTexts(form).contains("AST-00042"));

            // Done goes back to the form, whose barcode input holds the code.
            RecordsTest.tap(LogOutTest.textView(form, "Common done"));
            starter.settleUntil(() -> LogOutTest.textView(form, "Save") != null && starter.visibleTexts(form).contains("AST-00042"), 5000);
            starter.savePng(form, new File("target/barcode-input/scanned.png"));
            assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Asset tag", "AST-00042")));
            RecordsTest.tap(LogOutTest.textView(form, "Save"));
            starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request updated") != null);
            com.google.gson.JsonObject request = server.store().records().getAsJsonArray("request").get(0).getAsJsonObject();
            assertEquals("AST-00042", request.get("asset_tag").getAsString());
        } finally {
            server.stop();
        }
    }

    private static boolean scanning(Activity form) {
        try {
            return AddInstanceTest.find(form.getWindow().getDecorView(), androidx.fragment.app.FragmentContainerView.class) != null
                    && ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c.getChildFragmentManager().getFragments().stream().anyMatch(s -> s instanceof com.zennetec.barcode.QrScannerFragment)
                            || c instanceof com.zennetec.barcode.QrScannerFragment));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
