package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** The instance's input forms from the app's start: opened where the app opens them, filled, submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class InputFormsTest {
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
    public void documentThatNamesAParameterDocumentOpensItsForm() {
        Activity form = openFromRecord("Find requests");
        starter.followUntil(() -> starter.visibleTexts(form).contains("Number or words"));

        assertTrue(starter.describe(form), form instanceof ParameterActivity);
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Find requests", "Number or words")));
    }

    @Test
    public void recordsWriteBackWithAFormOpensIt() {
        Activity form = openFromRecord("Edit request");
        starter.followUntil(() -> starter.visibleTexts(form).contains("Short description"));

        assertTrue(starter.describe(form), form instanceof ParameterActivity);
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.Arrays.asList("Edit request", "Short description")));
    }

    @Test
    public void writeBackFormSendsWhatWasTyped() throws IOException {
        Activity form = openFromRecord("Edit request");
        starter.followUntil(() -> starter.visibleTexts(form).contains("Short description"));
        android.widget.EditText field = AddInstanceTest.find(form.getWindow().getDecorView(), android.widget.EditText.class);
        field.requestFocus();
        field.setText("Battery swapped");
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request updated") != null);

        assertEquals("Battery swapped", server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("short_description").getAsString());
        assertTrue(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Request updated") != null);
    }

    /** Signs ana.kovac in to alpha, opens the home page's "Request forms" (request REQ0010001) and taps a button of it. */
    private Activity openFromRecord(String button) {
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Request forms") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Request forms"));
        starter.followUntil(() -> LogOutTest.textView(tabs, button) != null);
        RecordsTest.tap(LogOutTest.textView(tabs, button));
        return starter.followUntil(() -> starter.screen() instanceof ParameterActivity);
    }
}
