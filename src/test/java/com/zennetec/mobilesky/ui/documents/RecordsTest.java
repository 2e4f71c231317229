/*
 * Drives the signed-in app under Robolectric against a stub instance built from a JSON seed,
 * covering list tabs, record forms and their parts, the activity stream, write-back buttons with
 * their prompts, alerts, search and filters. Each test gets a server on the default seed in
 * @Before. A test that needs other data loads the seed, edits its JSON and calls restart, which
 * swaps in a new server, so @After always stops the running one. openTab signs in and sets the
 * starter that every wait uses. Tests read or change the server's record store to arrange data
 * before sign-in or to check what a write-back changed.
 */
package com.zennetec.mobilesky.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;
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

/**
 * The instance's records from the app's start: the "My Requests" tab lists the records its
 * document's query selects, a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, qualifiers = "h900dp")
public class RecordsTest {
    private InstanceServer server;
    /**
     * Set by openTab, or by SettingsPreferencesTest.signedIn in the alerts test; the helpers that
     * wait through it, such as tapCloseRequest(Activity), need one of those to have run first.
     */
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        // Every test starts on the default seed; a test that needs other data restarts later,
        // which stops this server before starting its own.
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void requestsTabListsTheUsersActiveRequestsPageByPage() {
        Activity tabs = openTab("My Requests");
        // The document's page holds three records; the fourth comes with the next page (sg/group).
        starter.followUntil(() -> listSize(tabs) == 4);

        assertTrue(showing(tabs, ListTemplateFragment.class));
        assertEquals(4, listSize(tabs));
        assertTrue(starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("REQ0010001", "Replace laptop battery", "New")));
        assertTrue(starter.visibleTexts(tabs).contains("REQ0010002"));
    }

    @Test
    public void listThatSelectsNoRecordShowsItsEmptyState() {
        // The running server's store is edited before openTab signs in, so the list's first query
        // already sees every request inactive; the value is written as the string "false".
        for (com.google.gson.JsonElement request : server.store().records().getAsJsonArray("request")) {
            request.getAsJsonObject().addProperty("active", "false");
        }
        Activity tabs = openTab("My Requests");
        // The wait is on the empty-state text, not on a zero count, because listSize also returns
        // 0 before the list or its adapter exists.
        starter.followUntil(() -> LogOutTest.textView(tabs, "You have no open requests") != null);

        assertTrue(starter.describe(tabs), LogOutTest.textView(tabs, "You have no open requests") != null);
        assertEquals(0, listSize(tabs));
    }

    @Test
    public void listItemOpensTheRecordsForm() {
        Activity tabs = openTab("My Requests");
        // The list fills asynchronously, so the row's text must be on screen before it can be
        // tapped; tap then climbs to the clickable row around it.
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Short description") != null);

        assertTrue(showing(tabs, com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment.class));
        // The header, then the record's fields, each under its label.
        assertTrue(starter.visibleTexts(tabs).toString(), starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList(
                "Access to the finance share", "Number", "REQ0010002", "Short description")));
        // Searching only under the pager keeps find from returning another RecyclerView on the
        // screen, such as the tab's list, whose count would be the wrong one.
        RecyclerView fields = AddInstanceTest.find(tabs.findViewById(R.id.PAGER), RecyclerView.class);
        assertEquals(5, fields.getAdapter().getItemCount());
    }

    @Test
    public void formShowsItsEmbeddedPartsPastTheFields() {
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Short description") != null);
        // find returns the first TabLayout in the window, which the test takes to be the form's
        // row of parts.
        com.google.android.material.tabs.TabLayout parts = AddInstanceTest.find(tabs.getWindow().getDecorView(),
                com.google.android.material.tabs.TabLayout.class);

        // The seed's form: its fields, a list segment of the open requests, its links, its activity and its tasks.
        assertEquals(5, parts.getTabCount());
        // Tab 0 holds the fields, so the list segment is at index 1, titled as the seed names it.
        assertEquals("Open requests", String.valueOf(parts.getTabAt(1).getText()));
        parts.getTabAt(1).select();
        // Selecting a tab loads its part, so the test waits for one of its rows before checking
        // which fragment is visible.
        starter.followUntil(() -> LogOutTest.textView(tabs, "New desk phone") != null);
        assertTrue(showing(tabs, com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment.class));
        parts.getTabAt(2).select();
        starter.followUntil(() -> LogOutTest.textView(tabs, "Find requests") != null);
        // Index 2 is the links part; its row text is what the next tap uses.
        assertTrue(showing(tabs, com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment.class));
        // A link opens its document.
        tap(LogOutTest.textView(tabs, "Find requests"));
        // The link may open a new screen, so the check goes through starter.screen() rather than
        // the tabs activity.
        starter.followUntil(() -> showing(starter.screen(), com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment.class));
        assertTrue(showing(starter.screen(), com.zennetec.mobilesky.ui.documents.templates.search.SearchTemplateFragment.class));
    }

    @Test
    public void masterDetailSegmentShowsTheRecordsDetailRecords() {
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Short description") != null);
        // The Tasks segment names its document by id: the app loads it for the record shown.
        AddInstanceTest.find(tabs.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabAt(4).select();
        // Index 4 is the last of the five parts, the tasks segment; one of its rows must show
        // before the assertions run.
        starter.followUntil(() -> LogOutTest.textView(tabs, "TASK0020001") != null);

        assertTrue(showing(tabs, com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment.class));
        assertTrue(starter.visibleTexts(tabs).toString(), starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList(
                "TASK0020001", "Approve the finance share access", "TASK0020002")));
        // A task listed in the store but absent here shows that the segment lists only the detail
        // records of the record on screen.
        assertTrue(LogOutTest.textView(tabs, "TASK0020003") == null);
    }

    @Test
    public void formShowsTheRecordsScreenAlert() {
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010005") != null);
        tap(LogOutTest.textView(tabs, "REQ0010005"));
        // The form asks the instance for its alert (sg/alert): the record's own note, over the form.
        starter.followUntil(() -> inDialog(tabs, "OK") != null);

        assertTrue(starter.describe(tabs), inDialog(tabs, "The old token stops working on Friday.") != null);
        assertTrue(inDialog(tabs, "Before you go on") != null);
        tap(inDialog(tabs, "OK"));
        // follow runs the pending work once, letting the dismissal finish before the dialog list
        // is checked.
        starter.follow();
        assertTrue(AppStarter.dialogsOf(tabs).isEmpty());
        // With the dialog gone, the form beneath it shows the record's description.
        assertTrue(LogOutTest.textView(tabs, "VPN token renewal") != null);
    }

    @Test
    public void activityStreamShowsTheJournalAndAddsAWorkNote() {
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Short description") != null);
        // Index 3 is the activity stream part.
        AddInstanceTest.find(tabs.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabAt(3).select();
        starter.followUntil(() -> LogOutTest.textView(tabs, "Asked finance to approve the access") != null);

        assertTrue(showing(tabs, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment.class));
        assertTrue(starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("Ben Ortiz", "Asked finance to approve the access")));

        // The compose row opens the work note editor; its post adds the note to the record's journal.
        tap(LogOutTest.textView(tabs, tabs.getString(R.string.activity_stream_compose)));
        Activity notes = starter.followUntil(() -> starter.screen() instanceof com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity);
        // "@Be" suggests Ben Ortiz (the mention URL); picked, he is mentioned in the note.
        EditText input = AddInstanceTest.find(notes.getWindow().getDecorView(), com.zennetec.mobilesky.ui.core.mentions.MentionsEditText.class);
        // setText replaces the editor's content, then moving the selection to the end leaves the
        // cursor where appended text goes.
        input.setText("Access granted by finance, thanks ");
        input.setSelection(input.length());
        // Appending puts "@Be" right before the cursor, as typing it would, which is what brings
        // up the suggestions.
        input.getText().append("@Be");
        starter.followUntil(() -> LogOutTest.textView(notes, "Ben Ortiz") != null);
        tap(LogOutTest.textView(notes, "Ben Ortiz"));
        // Posting is a menu item on the notes screen, so it is clicked through Robolectric's
        // shadow of the activity rather than through a view.
        org.robolectric.Shadows.shadowOf(notes).clickMenuItem(R.id.form6_post_comment);
        // The wait is on the tabs screen, since the stream shows the new note once the notes
        // screen has closed.
        starter.followUntil(() -> LogOutTest.textView(tabs, "Access granted by finance, thanks @Ben Ortiz") != null);

        // The new note is expected at journal index 1, after the entry the stream showed before
        // posting.
        String note = request(1).getAsJsonArray("journal").get(1).getAsJsonObject().get("text").getAsString();
        // The stored text carries the mention as markup with the user's id and table, while the
        // screen shows only the plain "@" name.
        assertTrue(note, note.contains("<sn-mention sysid=\"a1000000000000000000000000000002\" table=\"sys_user\">@Ben Ortiz</sn-mention>"));
        assertTrue(starter.visibleTexts(tabs).toString(), LogOutTest.textView(tabs, "Access granted by finance, thanks @Ben Ortiz") != null);
    }

    @Test
    public void activityStreamShowsItsEntriesBesideOneOfATypeTheAppDoesNotKnow() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // An approval in the journal: a type the app has no row for, so it takes the empty row (ItemNone).
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("records").getAsJsonArray("request").get(1)
                .getAsJsonObject().getAsJsonArray("journal").add(JsonParser.parseString(
                        "{\"type\":\"Approval\",\"user\":\"ben.ortiz\",\"text\":\"Approved\",\"date\":1765843200000}"));
        // Restarting on the edited seed means the new entry is there from the first load; editing
        // the running store instead would need no restart.
        restart(seed);
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Short description") != null);
        AddInstanceTest.find(tabs.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabAt(3).select();
        starter.followUntil(() -> LogOutTest.textView(tabs, "Asked finance to approve the access") != null);

        assertTrue(showing(tabs, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment.class));
        // The same checks as the plain stream: an entry of an unknown type must not stop the known
        // entries from showing.
        assertTrue(starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("Ben Ortiz", "Asked finance to approve the access")));
    }

    @Test
    public void activityStreamLinksAnAddressAmongTheWordsOfANote() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // A work note that names an address among other words: the address is a link.
        String text = "The steps are at https://example.com/kb for the share";
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("records").getAsJsonArray("request").get(1)
                .getAsJsonObject().getAsJsonArray("journal").add(JsonParser.parseString(
                        "{\"type\":\"WorkNote\",\"user\":\"ben.ortiz\",\"text\":\"" + text + "\",\"date\":1765843200000}"));
        restart(seed);
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Short description") != null);
        AddInstanceTest.find(tabs.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabAt(3).select();
        // The wait matches the note's full text, which only works if the link leaves the shown
        // text unchanged.
        starter.followUntil(() -> LogOutTest.textView(tabs, text) != null);

        // The cast holds only when the view's text is a Spanned, which linking the address
        // produces.
        android.text.Spanned shown = (android.text.Spanned) LogOutTest.textView(tabs, text).getText();
        android.text.style.ClickableSpan[] links = shown.getSpans(0, shown.length(), android.text.style.ClickableSpan.class);
        // Exactly one clickable span: only the address is linked, not the words around it.
        assertEquals(1, links.length);
        // The span's range must cover the address alone, starting after "at " and ending before "
        // for".
        assertEquals("https://example.com/kb", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
    }

    @Test
    public void recordsButtonRunsItsWriteBack() throws IOException {
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Close request") != null);
        // The button's style: white text on its dark fill.
        assertEquals(android.graphics.Color.WHITE, LogOutTest.textView(tabs, "Close request").getCurrentTextColor());
        tap(LogOutTest.textView(tabs, "Close request"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request closed") != null);

        // Store index 1 is the request opened above; the button's write-back changed its state in
        // the server's store.
        assertEquals("Closed", server.store().records().getAsJsonArray("request").get(1).getAsJsonObject().get("state").getAsString());
        assertTrue(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Request closed") != null);
    }

    @Test
    public void writeBackThatAsksForThePasswordRunsOnceTheInstanceAcceptsIt() throws IOException {
        // The redirection now needs credentials before it runs; the restart happens before the
        // tap, so the form loads the changed definition.
        closeRequestAsks("Sign", "{\"Type\":\"Credentials\"}");
        Activity tabs = tapCloseRequest();
        starter.followUntil(() -> inDialog(tabs, EditText.class) != null);
        EditText password = inDialog(tabs, EditText.class);
        password.setText("not-her-password");
        // The keyboard's done action submits the password, as pressing done would.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // inDialog finds the first TextInputLayout in the dialogs, the one wrapping the password
        // field, and the wait ends once it shows an error.
        starter.followUntil(() -> inDialog(tabs, TextInputLayout.class).getError() != null);

        // A wrong password gets the instance's message, and the record stays as it was.
        assertEquals("User name or password invalid", String.valueOf(inDialog(tabs, TextInputLayout.class).getError()));
        // The write-back has not run, so the state in the store stays unchanged.
        assertEquals("In Progress", request(1).get("state").getAsString());

        // The same dialog and field take the second attempt; no new prompt is opened.
        password.setText("Alpha-Pass-1");
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request closed") != null);
        assertEquals("Closed", request(1).get("state").getAsString());
        // Once the instance accepts the password, the dialog closes.
        assertTrue(AppStarter.dialogsOf(tabs).isEmpty());
    }

    @Test
    public void writeBackThatNeedsAnAcknowledgementRunsOnceItIsAcknowledged() throws IOException {
        // The redirection's acknowledgement carries its text and the label of the button that
        // confirms it.
        closeRequestAsks("Acknowledgement", "{\"Text\":\"A closed request cannot be opened again.\",\"ButtonLabel\":\"I understand\"}");
        Activity tabs = tapCloseRequest();
        starter.followUntil(() -> inDialog(tabs, "I understand") != null);

        assertTrue(inDialog(tabs, "A closed request cannot be opened again.") != null);
        // Showing the acknowledgement alone leaves the record unchanged; only the button runs the
        // write-back.
        assertEquals("In Progress", request(1).get("state").getAsString());
        tap(inDialog(tabs, "I understand"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request closed") != null);
        assertEquals("Closed", request(1).get("state").getAsString());
    }

    @Test
    public void writeBackThatNeedsASignatureRunsWithTheDrawnSignature() throws IOException {
        closeRequestAsks("Sign", "{\"Type\":\"Signature\",\"SignatureFieldId\":\"signature\"}");
        Activity tabs = tapCloseRequest();
        starter.followUntil(() -> inDialog(tabs, SignatureView.class) != null);
        SignatureView pad = inDialog(tabs, SignatureView.class);
        android.widget.Button submit = inDialog(tabs, android.widget.Button.class);
        // Submit starts disabled, because nothing has been drawn yet.
        assertTrue(!submit.isEnabled());

        // A stroke across the pad enables the submit, which sends the drawing with the write-back.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        // One stroke: down at (20, 20), a move to (120, 60) ten milliseconds later, then up at the
        // same point.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 120, 60, 0));
        assertTrue(submit.isEnabled());
        submit.performClick();
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request closed") != null);

        assertEquals("Closed", request(1).get("state").getAsString());
        // The first attachment in the store is the drawing, linked to the request by its sys_id
        // and stored as a PNG.
        JsonObject signature = server.store().records().getAsJsonArray("sys_attachment").get(0).getAsJsonObject();
        assertEquals(request(1).get("sys_id").getAsString(), signature.get("table_sys_id").getAsString());
        assertEquals("image/png", signature.get("content_type").getAsString());
        assertTrue(AppStarter.dialogsOf(tabs).isEmpty());
    }

    @Test
    public void writeBackThatNeedsASignatureRunsWithTheTypedName() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // The close action keeps what the typed name field sends as a work note of the record.
        JsonObject close = alpha(seed).getAsJsonArray("Actions").get(0).getAsJsonObject().getAsJsonObject("Definition");
        // Both properties go on the seed that closeRequestAsks then restarts with, so one restart
        // carries the journal change and the redirection change.
        close.addProperty("Journal", "WorkNote");
        close.addProperty("Text", "typed_name");
        closeRequestAsks(seed, "Sign", "{\"Type\":\"Signature\",\"SignatureFieldId\":\"signature\",\"TypedNameFieldId\":\"typed_name\"}");
        Activity tabs = tapCloseRequest();
        starter.followUntil(() -> inDialog(tabs, SignatureView.class) != null);
        // The sheet's keyboard button opens the name sheet; its submit hands the name back to a new signature sheet.
        tap(androidx.databinding.DataBindingUtil.<app.binding2.SignatureSheetBinding>findBinding(inDialog(tabs, SignatureView.class)).nameButton);
        // Both conditions are waited on so the name sheet is open and the signature sheet has
        // already gone.
        starter.followUntil(() -> inDialog(tabs, EditText.class) != null && inDialog(tabs, SignatureView.class) == null);
        // The sheet's binding is found from one of its views, giving direct access to its input
        // and submit button.
        app.binding2.ParameterNameSignatureBinding name = androidx.databinding.DataBindingUtil.findBinding(inDialog(tabs, EditText.class));
        name.nameInput.setText("Ana Kovac");
        tap(name.submitButton);
        // Again both conditions: the new signature sheet is up and the name sheet has closed.
        starter.followUntil(() -> inDialog(tabs, SignatureView.class) != null && inDialog(tabs, EditText.class) == null);

        app.binding2.SignatureSheetBinding sheet = androidx.databinding.DataBindingUtil.findBinding(inDialog(tabs, SignatureView.class));
        assertEquals("Ana Kovac", String.valueOf(sheet.typedNameLabel.getText()));
        // The typed name alone enables the submit; nothing is drawn in this test.
        assertTrue(sheet.Button.button.isEnabled());
        sheet.Button.button.performClick();
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request closed") != null);
        assertEquals("Closed", request(1).get("state").getAsString());
        com.google.gson.JsonArray journal = request(1).getAsJsonArray("journal");
        // The last journal entry is the work note the close action wrote from the typed name
        // field.
        assertEquals("Ana Kovac", journal.get(journal.size() - 1).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void writeBackWithSeveralAlertsOpensThemOnTheAlertsScreen() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // A second message on the close action makes its answer carry two alerts instead of one.
        alpha(seed).getAsJsonArray("Actions").get(0).getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Messages")
                .add("The requester is told by mail");
        restart(seed);
        // Temporary banners grouped (Settings, Preferences): the alerts of one answer come as one banner.
        starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        Activity tabs = starter.screen();
        SettingsPreferencesTest.openPreferences(starter);
        SettingsPreferencesTest.openRow(starter, R.id.dateWheelAndBottomDatePlaceHolderStart);
        // The first CompoundButton in the window is the switch of the row just opened.
        AddInstanceTest.find(tabs.getWindow().getDecorView(), android.widget.CompoundButton.class).performClick();
        LogOutTest.openTab(tabs, "My Requests");
        // The overload that takes the tabs screen is used so the session opened above is kept
        // instead of a new sign-in.
        tapCloseRequest(tabs);
        starter.followUntil(() -> LogOutTest.textView(tabs, "Common view") != null);
        // Tapping the grouped banner's text is what opens the alerts screen.
        tap(LogOutTest.textView(tabs, "Common view"));
        Activity alerts = starter.followUntil(() -> starter.screen() instanceof AlertActivity
                && LogOutTest.textView(starter.screen(), "The requester is told by mail") != null);

        assertTrue(starter.describe(alerts), alerts instanceof AlertActivity);
        assertTrue(starter.visibleTexts(alerts).containsAll(java.util.Arrays.asList("Request closed", "The requester is told by mail")));
    }

    @Test
    public void homePageItemOpensTheRecordItNames() throws IOException {
        Activity tabs = openTab("Home");
        // The home page lists a record by its number; tapping it opens that record's form.
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010001") != null);
        tap(LogOutTest.textView(tabs, "REQ0010001"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Short description") != null);

        assertTrue(showing(tabs, com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment.class));
        assertTrue(starter.visibleTexts(tabs).toString(), starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList(
                "Replace laptop battery", "Short description", "REQ0010001")));
    }

    @Test
    public void searchScreenFindsTheRecordsThatHoldItsText() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // The added tab's redirection points at the search document, so the tab bar gains a Search
        // tab once the server restarts.
        alpha(seed).getAsJsonObject("TabBar").getAsJsonArray("Tabs").add(JsonParser.parseString("{\"Type\":\"Screen\","
                + "\"Id\":\"alpha-tab-search\",\"Title\":\"Search\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"alpha-doc-search\"}}}"));
        restart(seed);
        Activity tabs = openTab("Search");
        // The search screen's template has come once its subtitle shows; its field searches from then on.
        starter.followUntil(() -> AddInstanceTest.find(tabs.getWindow().getDecorView(), android.widget.EditText.class) != null
                && LogOutTest.textView(tabs, "Number or description") != null);
        android.widget.EditText field = AddInstanceTest.find(tabs.getWindow().getDecorView(), android.widget.EditText.class);
        field.setText("monitor");
        // The search action on the field sends the text, as the keyboard's search key would.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010003") != null);

        assertTrue(showing(tabs, ListTemplateFragment.class));
        assertTrue(LogOutTest.textView(tabs, "Second monitor") != null);
        // Exactly one row holds "monitor" in this seed.
        assertEquals(1, listSize(tabs));
    }

    @Test
    public void filterPickedNarrowsTheList() {
        Activity tabs = openTab("My Requests");
        starter.followUntil(() -> listSize(tabs) == 4);
        // The list's filter button opens the instance's filters (sg/filter); "Urgent: Yes" applied narrows the list.
        org.robolectric.Shadows.shadowOf(tabs).clickMenuItem(R.id.filterMenuItem);
        Activity filters = starter.followUntil(() -> starter.screen() instanceof com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity
                && AddInstanceTest.find(starter.screen().getWindow().getDecorView(), android.widget.RadioGroup.class) != null);
        android.widget.RadioGroup urgent = AddInstanceTest.find(filters.getWindow().getDecorView(), android.widget.RadioGroup.class);
        assertTrue(starter.describe(filters), LogOutTest.textView(filters, "Urgent") != null);
        // getChildAt(1) is the group's second option.
        urgent.getChildAt(1).performClick();
        // follow lets the selection be handled before Apply is tapped.
        starter.follow();
        tap(LogOutTest.textView(filters, filters.getString(R.string.common_apply)));
        // Applying closes the filters screen, so the wait needs the tabs screen back on top with
        // the narrowed count.
        starter.followUntil(() -> starter.screen() == tabs && listSize(tabs) == 2);

        assertEquals(2, listSize(tabs));
        assertTrue(starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("REQ0010001", "REQ0010005")));
        assertTrue(LogOutTest.textView(tabs, "REQ0010002") == null);
    }

    /** Restarts the instance on a changed seed. */
    private void restart(JsonObject seed) throws IOException {
        // The old server is stopped before the new one starts, and the field then points at the
        // new one for @After.
        server.stop();
        server = InstanceServer.start(seed, "alpha", 0);
    }

    /** The alpha instance's user client in a seed. */
    private static JsonObject alpha(JsonObject seed) {
        // The first entry of "instances" is taken to be the alpha instance, the same name passed
        // to InstanceServer.start.
        return seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient");
    }

    /** Restarts the instance with the request form's "Close request" redirection asking for one more thing first. */
    private void closeRequestAsks(String key, String json) throws IOException {
        // Starts from the default seed; the overload that takes a seed lets a test make other
        // edits first.
        closeRequestAsks(InstanceServer.loadSeed(InstanceServer.defaultSeed()), key, json);
    }

    private void closeRequestAsks(JsonObject seed, String key, String json) throws IOException {
        // Only the document with id alpha-doc-request changes, and the key goes on its first
        // button's redirection; if no document matches, the seed is unchanged but the restart
        // still happens.
        for (com.google.gson.JsonElement doc : alpha(seed).getAsJsonArray("DocumentsMetadata")) {
            if (doc.getAsJsonObject().get("DocumentId").getAsString().equals("alpha-doc-request")) {
                doc.getAsJsonObject().getAsJsonObject("Definition").getAsJsonArray("Buttons").get(0).getAsJsonObject()
                        .getAsJsonObject("Action").getAsJsonObject("Redirection").add(key, JsonParser.parseString(json));
            }
        }
        // The restart has to come after the edit, because the new server is built from the seed as
        // it is at that point.
        restart(seed);
    }

    /** Opens REQ0010002 from the My Requests tab and taps its "Close request" button. */
    private Activity tapCloseRequest() {
        // Signs in through openTab first, so this form leaves starter set for the waits.
        return tapCloseRequest(openTab("My Requests"));
    }

    private Activity tapCloseRequest(Activity tabs) {
        // The list fills asynchronously, so each tap first waits for its text to appear.
        starter.followUntil(() -> LogOutTest.textView(tabs, "REQ0010002") != null);
        tap(LogOutTest.textView(tabs, "REQ0010002"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Close request") != null);
        tap(LogOutTest.textView(tabs, "Close request"));
        // Returns the tabs screen, since the form and any prompts open over it.
        return tabs;
    }

    private JsonObject request(int index) {
        // Read from the running server's store on each call, so it reflects write-backs made since
        // the seed loaded.
        return server.store().records().getAsJsonArray("request").get(index).getAsJsonObject();
    }

    /** The first view of a type in the dialogs over the screen, or null. */
    private static <T extends android.view.View> T inDialog(Activity screen, Class<T> type) {
        // Dialogs are searched in the order dialogsOf returns them, and the first match wins.
        for (android.app.Dialog dialog : AppStarter.dialogsOf(screen)) {
            T found = AddInstanceTest.find(dialog.getWindow().getDecorView(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The text view that shows a text in the dialogs over the screen, or null. */
    public static TextView inDialog(Activity screen, String text) {
        // Like the typed lookup, but matches by text through LogOutTest.find; null when no dialog
        // shows the text.
        for (android.app.Dialog dialog : AppStarter.dialogsOf(screen)) {
            TextView found = LogOutTest.find(dialog.getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Signs ana.kovac in to the alpha instance and opens a tab of hers. */
    private Activity openTab(String title) {
        // Each call makes a new AppStarter and replaces the field, so waits after it use the new
        // session.
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // Waits until the tab bar lists the title before opening it, because the tabs arrive with
        // the instance's client definition.
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains(title));
        LogOutTest.openTab(tabs, title);
        return tabs;
    }

    /** Taps a text as a user would: the view that handles the tap is the text's row or button around it. */
    public static void tap(android.view.View view) {
        // Climbs parents until one has a click listener; if none does, the click goes to the
        // topmost view reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
    }

    /** Whether the screen shows a fragment of the type, itself or inside another fragment. */
    public static boolean showing(Activity screen, Class<?> type) {
        // The cast requires a FragmentActivity; any other screen throws ClassCastException.
        return showing(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager(), type);
    }

    private static boolean showing(androidx.fragment.app.FragmentManager fragments, Class<?> type) {
        // Only visible fragments count, and a hidden fragment's children are never searched,
        // because isVisible short-circuits the recursion.
        return fragments.getFragments().stream().anyMatch(fragment -> fragment.isVisible()
                && (type.isInstance(fragment) || showing(fragment.getChildFragmentManager(), type)));
    }

    /** How many rows the list on screen holds. */
    private static int listSize(Activity screen) {
        // Finds the first view with id recycler_view; a missing list or adapter counts as 0, so 0
        // can also mean the list has not loaded yet.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
