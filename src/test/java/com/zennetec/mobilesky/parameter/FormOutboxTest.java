/*
 * Runs the app under Robolectric against a stub instance server seeded for alpha. In that seed, a
 * request-forms button is made available offline and copied onto the request document, and offline
 * use is switched on in the server's stored properties. submitOffline drives the app to download
 * its copy, go offline and save that form, ending on Settings with one outbox item. One test then
 * goes back online and waits for the server's request record to take the typed description. The
 * other first removes that record, then reopens the form from the outbox's sync-error entry and
 * checks the typed text is still there.
 */
package com.zennetec.mobilesky.parameter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.offline.OfflineTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/** A form submitted while offline: kept in the outbox, sent back online (alpha with offline on, as OfflineTest has it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class FormOutboxTest {
    /**
     * Started fresh for each test in startInstance and stopped in stopInstance; request() reads
     * the records held by its store.
     */
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().processName = "com.zennetec.mobilesky";
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // The document metadata of the first instance's user client in the seed, which the two
        // loops below edit before the server starts.
        JsonArray documents = seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient").getAsJsonArray("DocumentsMetadata");
        JsonObject edit = null;
        for (JsonElement d : documents) {
            // Takes the second button of the request-forms document; if several documents matched,
            // the last one wins, and the same Gson object is later added to another array, so both
            // documents hold one shared button.
            if (d.getAsJsonObject().get("DocumentId").getAsString().equals("alpha-doc-request-forms")) edit = d.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Buttons").get(1).getAsJsonObject();
        }
        // Set before the button is appended below, so the request document's copy carries the
        // offline flag too.
        edit.getAsJsonObject("Action").addProperty("AvailableOffline", true);
        for (JsonElement d : documents) {
            // Appends that button to the request document's buttons, so the request record's
            // screen offers the same form action.
            if (d.getAsJsonObject().get("DocumentId").getAsString().equals("alpha-doc-request")) d.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Buttons").add(edit);
        }
        server = InstanceServer.start(seed, "alpha", 0);
        JsonObject offline = new JsonObject();
        offline.addProperty("enabled", true);
        // Offline use is switched on in the running server's store after start, not in the seed.
        server.store().setProperty("offlineProperties", offline);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void aFormSubmittedOfflineWaitsInTheOutboxAndIsSentBackOnline() {
        AppStarter starter = submitOffline();
        // submitOffline left the app offline; this second toggle brings it back online so the
        // outbox can send.
        OfflineTest.toggleOffline(starter);
        // Waits on the server side: record 1 of the store's request table is the one the form
        // edits, and its description changes only once the queued item arrives.
        starter.settleUntil(() -> "Swapped offline".equals(request(1).get("short_description").getAsString()));

        assertEquals("Swapped offline", request(1).get("short_description").getAsString());
    }

    @Test
    public void aFormTheInstanceRefusesOpensFromTheOutboxWithWhatWasEntered() {
        AppStarter starter = submitOffline();
        // The request is gone from the instance by the time the outbox reaches it.
        server.store().records().getAsJsonArray("request").remove(1);
        // Back online with the target record gone, so the outbox's send for it has nothing to land
        // on.
        OfflineTest.toggleOffline(starter);
        // The condition never becomes true, so this waits out the 5000 bound before the Settings
        // screen is read.
        starter.settleUntil(() -> false, 5000);
        // The outbox line still reads a count of one, the item kept after its send failed; tapping
        // it leads to the resolve entry.
        RecordsTest.tap(LogOutTest.textView(starter.screen(), starter.application().getString(R.string.outbox_count, 1)));
        String resolve = starter.application().getString(R.string.settings_resolve_sync_error);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), resolve) != null);
        RecordsTest.tap(LogOutTest.textView(starter.screen(), resolve));
        // Resolving the error opens the same ParameterActivity form, which must show its Short
        // description label before field() has a text field to find.
        Activity form = starter.followUntil(() -> starter.screen() instanceof ParameterActivity);
        starter.followUntil(() -> starter.visibleTexts(form).contains("Short description"));

        // The field holds the text typed offline, so the outbox kept what was entered and not only
        // that a submit happened.
        assertEquals(starter.describe(form), "Swapped offline", FormPagesTest.field(form).getText().toString());
    }

    /** Ana, offline with the copy, opens REQ0010002's Edit request, types a description and saves it: one item waits in the outbox. */
    private AppStarter submitOffline() {
        // Opens the app against the server, downloads the offline copy and turns offline on; every
        // later step runs with the instance out of reach.
        AppStarter starter = OfflineTest.openOffline(server);
        OfflineTest.download(starter);
        OfflineTest.toggleOffline(starter);
        LogOutTest.openTab(starter.screen(), "My Requests");
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "REQ0010002") != null);
        RecordsTest.tap(LogOutTest.textView(starter.screen(), "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Edit request") != null);
        RecordsTest.tap(LogOutTest.textView(starter.screen(), "Edit request"));
        Activity form = starter.followUntil(() -> starter.screen() instanceof ParameterActivity);
        // Waits for the field's label so the form's fields are drawn before field() looks for one.
        starter.followUntil(() -> starter.visibleTexts(form).contains("Short description"));
        FormPagesTest.field(form).setText("Swapped offline");
        // Save becomes enabled only after the typed text has been taken in, so the tap waits for
        // it.
        starter.settleUntil(() -> LogOutTest.textView(form, "Save").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        // No condition to wait on here; the 3000 bound gives the save time to queue its item
        // before Settings is opened.
        starter.settleUntil(() -> false, 3000);
        LogOutTest.openTab(starter.screen(), "Settings");
        // The count string formatted with 1: exactly one item must be waiting, so a second queued
        // save would make this wait fail.
        String waiting = starter.application().getString(R.string.outbox_count, 1);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), waiting) != null);
        return starter;
    }

    /**
     * Reads the live server store, so each call sees the current state; an index past the array's
     * end throws from Gson.
     */
    private JsonObject request(int index) {
        return server.store().records().getAsJsonArray("request").get(index).getAsJsonObject();
    }
}
