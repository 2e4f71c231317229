/*
 * Exercises the older ParamsActivity forms. startInstance adds two actions to beta's user client
 * in the seed: one with a mandatory Weight and an optional Unit text field, and one with a
 * multi-entry QR Codes field. It also puts a redirection button for each on the sample document
 * before the server starts. Each test signs in, opens sample SMP0000101 and taps one button. The
 * weight test checks the floating submit stays disabled until Weight is filled and that the
 * sample's last journal entry takes that value. The codes test scans two codes through the host
 * camera, reviews them together and checks they arrive as one journal entry.
 */
package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.barcode.HostCamera;
import com.zennetec.barcode.QrScannerFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** The older input forms (ParamsActivity): an action whose form has fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class FormParamsTest {
    /**
     * Started per test from the edited seed; journal() reads the sample from its store.
     */
    private InstanceServer server;
    /**
     * Assigned inside each test at sign-in; the wait lambdas read it from here.
     */
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // Instance index 1 is beta, the instance both tests open; its user client is edited in
        // place before the server starts.
        JsonObject beta = seed.getAsJsonArray("instances").get(1).getAsJsonObject().getAsJsonObject("userClient");
        // Codes action: one MultiEntry field c1 taking up to 5 QR entries from the user, empty by
        // default. Its Definition writes c1 into a WorkNote on sample and shows Codes recorded,
        // the text the test waits for.
        beta.getAsJsonArray("Actions").add(JsonParser.parseString("{\"Id\":\"beta-act-params-codes\",\"Name\":\"Scan codes\","
                + "\"Form\":{\"Sections\":[{\"Fields\":[{\"Id\":\"c1\",\"Name\":\"Codes\",\"Visualization\":{\"Title\":\"Codes\"},\"Type\":\"MultiEntry\",\"IsVisible\":true,"
                + "\"IsMultiEntry\":true,\"MaxEntries\":5,\"Input\":{\"Source\":\"User\",\"Type\":\"QR\",\"DefaultValue\":[]}}]}]},"
                + "\"Definition\":{\"Table\":\"sample\",\"Journal\":\"WorkNote\",\"Text\":\"c1\",\"Messages\":[\"Codes recorded\"]}}"));
        // Weight action: w1 is mandatory and w2 is not, and only w1 is named as the journal text,
        // so the Unit never reaches the journal.
        beta.getAsJsonArray("Actions").add(JsonParser.parseString("{\"Id\":\"beta-act-params-weight\",\"Name\":\"Record weight\","
                + "\"Form\":{\"Sections\":[{\"Fields\":[{\"Id\":\"w1\",\"Name\":\"Weight\",\"Visualization\":{\"Title\":\"Weight\"},\"Type\":\"String\",\"IsVisible\":true,\"IsMandatory\":true,\"Input\":{\"Source\":\"User\",\"Type\":\"InlineTextField\"}},"
                + "{\"Id\":\"w2\",\"Name\":\"Unit\",\"Visualization\":{\"Title\":\"Unit\"},\"Type\":\"String\",\"IsVisible\":true,\"Input\":{\"Source\":\"User\",\"Type\":\"InlineTextField\"}}]}]},"
                + "\"Definition\":{\"Table\":\"sample\",\"Journal\":\"WorkNote\",\"Text\":\"w1\",\"Messages\":[\"Weight recorded\"]}}"));
        // Only the sample document gets the two buttons.
        for (com.google.gson.JsonElement d : beta.getAsJsonArray("DocumentsMetadata")) {
            if (d.getAsJsonObject().get("DocumentId").getAsString().equals("beta-doc-sample")) {
                // Each button is a Redirection to an action, and its Destination ActionId matches
                // the Id of an action added above.
                d.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Buttons").add(JsonParser.parseString(
                        "{\"Id\":\"beta-btn-params-weight\",\"Title\":\"Record weight\",\"Action\":{\"Type\":\"Redirection\",\"Id\":\"beta-btn-params-weight\","
                        + "\"Name\":\"Record weight\",\"Redirection\":{\"To\":\"Action\",\"Title\":\"Record weight\",\"Destination\":{\"ActionId\":\"beta-act-params-weight\"}}}}"));
                d.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Buttons").add(JsonParser.parseString(
                        "{\"Id\":\"beta-btn-params-codes\",\"Title\":\"Scan codes\",\"Action\":{\"Type\":\"Redirection\",\"Id\":\"beta-btn-params-codes\","
                        + "\"Name\":\"Scan codes\",\"Redirection\":{\"To\":\"Action\",\"Title\":\"Scan codes\",\"Destination\":{\"ActionId\":\"beta-act-params-codes\"}}}}"));
            }
        }
        server = InstanceServer.start(seed, "beta", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    /** The journal of the sample SMP0000101. */
    private JsonArray journal() {
        // The first sample record of the store is read on each call, so every call reflects the
        // latest submit.
        JsonObject sample = server.store().records().getAsJsonArray("sample").get(0).getAsJsonObject();
        // With no journal key yet, the result is a new empty array, so isEmpty() holds and size()
        // is 0 before any submit.
        return sample.has("journal") ? sample.getAsJsonArray("journal") : new JsonArray();
    }

    @Test
    public void anActionWhoseFormHasFieldsOpensTheParamsFormAndSendsWhatWasEntered() {
        starter = new AppStarter().signInAs("ida.berg", "Beta-Pass-2");
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000101") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "SMP0000101"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Record weight") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Record weight"));
        // Waiting for the Unit label too, and not just for the activity, makes sure the fields are
        // drawn before the submit and text field are looked up.
        Activity form = starter.followUntil(() -> starter.screen() instanceof ParamsActivity
                && starter.visibleTexts(starter.screen()).contains("Unit"));
        assertTrue(starter.describe(form), starter.visibleTexts(form).contains("Weight"));
        // The submit is the first floating action button found from the window's decor view.
        FloatingActionButton submit = AddInstanceTest.find(form.getWindow().getDecorView(), FloatingActionButton.class);
        assertFalse("the mandatory Weight is empty", submit.isEnabled());
        // findViewById returns the first view with this id; the value typed here must reach w1,
        // the field the journal takes its text from.
        EditText weight = form.findViewById(R.id.param_text_input_field);
        weight.setText("412 g");
        // The test waits for the button to enable after the text change rather than asserting at
        // once.
        starter.settleUntil(submit::isEnabled);
        RecordsTest.tap(submit);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Weight recorded") != null);

        // After the message the screen has left ParamsActivity, and the newest journal entry holds
        // the weight alone.
        assertFalse(starter.screen() instanceof ParamsActivity);
        assertEquals("412 g", journal().get(journal().size() - 1).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void multiEntryCodesAreReviewedBeforeTheirOneSubmit() {
        starter = new AppStarter().signInAs("ida.berg", "Beta-Pass-2");
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Lab Home"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000101") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "SMP0000101"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Scan codes") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Scan codes"));
        Activity form = starter.followUntil(() -> starter.screen() instanceof ParamsActivity);
        // The QR input puts the scanner on the form, and it must be showing before any camera
        // frame is fed.
        starter.settleUntil(() -> RecordsTest.showing(form, QrScannerFragment.class));
        HostCamera.show(form, HostCamera.qrCode("LOT-7"));
        // The condition never holds, so this is a 1000 pause between the two codes; the wait below
        // ends when the second appears.
        starter.settleUntil(() -> false, 1000);
        HostCamera.show(form, HostCamera.qrCode("LOT-8"));
        starter.settleUntil(() -> starter.visibleTexts(form).contains("LOT-8"));

        // Both entries are reviewed before the one submit, which sends them together.
        RecordsTest.tap(LogOutTest.textView(form, "Common review"));
        // The review fragment must be showing, with the second code, before its list is checked.
        starter.settleUntil(() -> RecordsTest.showing(form, ParamsMultiEntryReviewFragment.class)
                && starter.visibleTexts(form).contains("LOT-8"));
        assertTrue(starter.describe(form), starter.visibleTexts(form).containsAll(java.util.List.of("LOT-7", "LOT-8")));
        // Nothing has been sent yet, because reviewing does not submit.
        assertTrue(journal().isEmpty());
        RecordsTest.tap(LogOutTest.textView(form, "Submit"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Codes recorded") != null);

        // One submit gives one journal entry: the two codes joined by a comma and a space, in the
        // order scanned.
        assertEquals("LOT-7, LOT-8", journal().get(0).getAsJsonObject().get("text").getAsString());
    }
}
