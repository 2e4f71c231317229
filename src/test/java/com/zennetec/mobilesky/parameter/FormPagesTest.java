/*
 * Drives a multi-page form end to end on beta under Robolectric. openIntake signs in, adds the
 * instance, opens sample SMP0000101 and taps its intake button. The test then checks that one page
 * shows at a time, that an empty mandatory field keeps Next and the final submit disabled, and
 * that Back keeps entered text. It also checks that the server store's first sample receives both
 * values. openIntake sets the test's starter field, so it must run before starter is used, and the
 * outbox tests also use field to type into their form.
 */
package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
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

/** A form of several pages from the app's start: beta's sample SMP0000101, its "Log intake" button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class FormPagesTest {
    private InstanceServer server;
    /**
     * Null until openIntake assigns it; the test's wait lambdas read it from this field.
     */
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        // A new server per test from the default seed, opened as beta; stopInstance stops it.
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "beta", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void nextAndBackMoveBetweenPagesAndAnEmptyMandatoryFieldHoldsNextAndTheSubmit() {
        Activity form = openIntake(this);
        starter.followUntil(() -> starter.visibleTexts(form).contains("Received by"));
        // The second page's label is absent while the first page shows.
        assertFalse(starter.describe(form), starter.visibleTexts(form).contains("Shelf"));
        // Next starts disabled because Received by is mandatory and still empty.
        assertFalse(starter.describe(form), LogOutTest.textView(form, "Next").isEnabled());

        field(form).setText("Ida Berg");
        starter.settleUntil(() -> LogOutTest.textView(form, "Next").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Next"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("Shelf"));
        // Moving on hides the first page's field, so only one page's fields show at a time.
        assertFalse(starter.describe(form), starter.visibleTexts(form).contains("Received by"));
        // The last page's submit waits for its mandatory Shelf.
        assertFalse(starter.describe(form), LogOutTest.textView(form, "Log").isEnabled());

        RecordsTest.tap(LogOutTest.textView(form, "Back"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("Received by"));
        // Back keeps the value; field() is called again because the text field it returns belongs
        // to the page now shown.
        assertEquals("Ida Berg", field(form).getText().toString());
        RecordsTest.tap(LogOutTest.textView(form, "Next"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("Shelf"));
        // Typed into the second page's field, found anew after the page change.
        field(form).setText("B-12");
        starter.settleUntil(() -> LogOutTest.textView(form, "Log").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Log"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Intake logged") != null);

        // The first sample record in the server store receives both pages' values from the one
        // submit, under received_by and shelf.
        JsonObject sample = server.store().records().getAsJsonArray("sample").get(0).getAsJsonObject();
        assertEquals("Ida Berg", sample.get("received_by").getAsString());
        assertEquals("B-12", sample.get("shelf").getAsString());
    }

    /** The first text field the page shown holds, with the focus, as a user types into it. */
    static EditText field(Activity form) {
        EditText field = AddInstanceTest.find(form.getWindow().getDecorView(), EditText.class);
        field.requestFocus();
        return field;
    }

    /** Signs ida.berg in to beta (as test.server), opens sample SMP0000101 from Lab Home and taps "Log intake"; gives the form's screen. */
    static Activity openIntake(FormPagesTest test) {
        // Stores the starter on the test so its lambdas and later steps share it; the credentials
        // are those of a seeded beta user.
        test.starter = new AppStarter().signInAs("ida.berg", "Beta-Pass-2");
        // start() launches the app, and the instance is added under the name Beta at the stub
        // server's address.
        AddInstanceTest.add(test.starter.start(), "Beta", test.server.url());
        // The tab screen found here is kept and reused for the record and button lookups below.
        Activity tabs = test.starter.followUntil(() -> TabsTest.tabTitles(test.starter.screen()).contains("Lab Home"));
        test.starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000101") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "SMP0000101"));
        test.starter.followUntil(() -> LogOutTest.textView(tabs, "Log intake") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Log intake"));
        // Returns once ParameterActivity is the screen; its fields may still be loading, which is
        // why callers wait for a label next.
        return test.starter.followUntil(() -> test.starter.screen() instanceof ParameterActivity);
    }
}
