/*
 * Exercises the global search screen end to end against a local instance whose seed gains two
 * "vpn" requests and three more "vpn" articles. Before each test the user signs in and the home
 * page loads. Each test opens search from the home bar or a list's search button, submits a term
 * with Enter key events and waits for a text, then checks results, sorting, facets, paging,
 * history, voice input or the analytics the instance received. The static search helper is also
 * used by GlobalSearchAiAnswerTest. The sort menu's popup is driven one main-looper task at a
 * time, because idling never finishes while it shows.
 */
package com.zennetec.mobilesky.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.ComposeClicks;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.RenameInstanceTest;
import com.zennetec.mobilesky.ui.search.filter.FilterListFragment;
import com.zennetec.mobilesky.ui.search.filter.MultipleSelectFacetDetailFragment;

import app.resources2.ViewIds;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.instance.Analytics;
import stubs.instance.InstanceServer;

/**
 * The home page's search bar opens the global search screen; a term typed there lists the
 * instance's records that hold it, grouped by source, and a term without a match the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class GlobalSearchTest {
    private InstanceServer server;
    private AppStarter starter;

    @Before
    public void signIn() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // Records are kept per table name; "request" is added below and "search_article" extended.
        JsonObject records = seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("records");
        // A request of the instance that holds the term too, so that it is found in two sources, and
        // more articles than a source shows among the others.
        records.add("request", JsonParser.parseString(
                "[{\"sys_id\":\"a1b0000000000000000000000000b001\",\"number\":\"REQ0001\",\"short_description\":\"VPN access for a contractor\",\"state\":\"New\"},"
                + "{\"sys_id\":\"a1b0000000000000000000000000b002\",\"number\":\"REQ0002\",\"short_description\":\"VPN token lost\",\"state\":\"Closed\"}]"));
        // Each string is a six-character number, a space, then the title: for "KB0004 VPN drops at
        // night", substring(0, 6) is "KB0004" and substring(7) is "VPN drops at night". The sys_id
        // is a fixed prefix followed by that number.
        for (String article : new String[] {"KB0004 VPN drops at night", "KB0005 VPN client update", "KB0006 VPN for guests"}) {
            JsonObject record = new JsonObject();
            record.addProperty("sys_id", "a1a000000000000000000000000" + article.substring(0, 6));
            record.addProperty("number", article.substring(0, 6));
            record.addProperty("short_description", article.substring(7));
            // Appended to the seed's existing search_article array, which must therefore already
            // exist.
            records.getAsJsonArray("search_article").add(record);
        }
        server = InstanceServer.start(seed, "alpha", 0);
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        // The search bar's label shows that the home page has loaded.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Search Alpha Works") != null);
    }

    @After
    public void stopInstance() {
        // The suggestions' 200 ms debounce publishes the last term typed within this test, not into the next one.
        starter.settleUntil(() -> false, 300);
        server.stop();
    }

    @Test
    public void termFromTheHomePagesSearchBarListsTheMatchingRecordsBySource() throws IOException {
        // Waiting for a request result means the second source has arrived, not only the articles.
        Activity screen = search(starter, "vpn", () -> LogOutTest.textView(starter.screen(), "REQ0001 VPN access for a contractor") != null);
        starter.savePng(screen, new File("target/search/results.png"));

        assertNotNull(starter.describe(screen), LogOutTest.textView(screen, "Articles"));
        assertNotNull(LogOutTest.textView(screen, "KB0001 Reset your VPN password"));
        assertNotNull(LogOutTest.textView(screen, "KB0003 VPN on a new laptop"));
        assertNotNull(LogOutTest.textView(screen, "Requests"));
        // KB0002 does not hold the term, so it must not be listed.
        assertNull(LogOutTest.textView(screen, "KB0002 Set up the office printer"));
    }

    @Test
    public void listsSearchButtonSearchesTheInstance() {
        Activity tabs = starter.screen();
        LogOutTest.openTab(tabs, "My Requests");
        // Both the list template and its search button are waited for, since the button only
        // exists once the list is shown.
        starter.followUntil(() -> RecordsTest.showing(tabs, ListTemplateFragment.class) && tabs.findViewById(R.id.list6c_search_button) != null);
        tabs.findViewById(R.id.list6c_search_button).performClick();
        // The search opens inside the same tabs activity, so its results are read from tabs.
        submit(starter, openedSearch(starter, tabs), "vpn", () -> LogOutTest.textView(tabs, "REQ0001 VPN access for a contractor") != null);

        assertNotNull(starter.describe(tabs), LogOutTest.textView(tabs, "KB0001 Reset your VPN password"));
        assertNull(LogOutTest.textView(tabs, "KB0002 Set up the office printer"));
    }

    @Test
    public void tappingAResultOpensItsRecordsForm() {
        Activity screen = search(starter, "vpn", () -> LogOutTest.textView(starter.screen(), "REQ0001 VPN access for a contractor") != null);
        RecordsTest.tap(LogOutTest.textView(screen, "REQ0001 VPN access for a contractor"));
        // The form is ready once its "Number" label shows, not only when the fragment is present.
        starter.followUntil(() -> RecordsTest.showing(screen, FormScreenFragment.class)
                && LogOutTest.textView(screen, "Number") != null);

        assertTrue(starter.visibleTexts(screen).toString(), starter.visibleTexts(screen).containsAll(java.util.Arrays.asList(
                "VPN access for a contractor", "Number", "REQ0001")));
    }

    @Test
    public void seeAllOfASourcePagesThroughAllOfItsResults() {
        Activity screen = search(starter, "vpn", () -> LogOutTest.textView(starter.screen(), "REQ0001 VPN access for a contractor") != null);
        // KB0006 is past what the articles group shows before "see all", so it is hidden at first.
        assertNull(LogOutTest.textView(screen, "KB0006 VPN for guests"));

        // The first group's "see all": the articles.
        AddInstanceTest.find(screen.getWindow().getDecorView(), Button.class).performClick();
        // The sixth article appears only once the full article list is shown.
        starter.followUntil(() -> LogOutTest.textView(screen, "KB0006 VPN for guests") != null);

        assertNotNull(starter.describe(screen), LogOutTest.textView(screen, "KB0006 VPN for guests"));
        for (String article : new String[] {"KB0001 Reset your VPN password", "KB0003 VPN on a new laptop", "KB0004 VPN drops at night", "KB0005 VPN client update"}) {
            assertNotNull(article, LogOutTest.textView(screen, article));
        }
        // The full list holds only articles, so no request result remains.
        assertNull(LogOutTest.textView(screen, "REQ0001 VPN access for a contractor"));
    }

    @Test
    public void sortOptionAndFacetOrderAndNarrowTheResults() {
        // Once the AI answer is in, the results stay as they are (a new list would close the menu).
        Activity screen = search(starter, "vpn", () -> LogOutTest.textView(starter.screen(), "On \"vpn\": Reset your VPN password, and 6 more records.") != null);
        // KB0006 is still hidden before sorting.
        assertNull(LogOutTest.textView(screen, "KB0006 VPN for guests"));
        // The dropdown above the results shows the first option; its menu opens in a popup window.
        View results = screen.findViewById(R.id.list_view);
        // settleUntil retries until the dropdown, which shows the first option "Number", has been
        // clicked.
        starter.settleUntil(() -> ComposeClicks.click(results, "Number"));
        // The menu's frames one task at a time (idling the looper for a while never ends once it shows);
        // the button tapped again if the menu did not open.
        boolean picked = false;
        // At most 3000 tasks; on every 300th (i = 299, 599, and so on) the dropdown is tapped
        // again in case the menu did not open.
        for (int i = 0; i < 3000 && !picked; i++) {
            if (i % 300 == 299) ComposeClicks.click(results, "Number");
            Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            // Popups are the window manager's views other than the screen's own decor view; click
            // returns true once it has tapped "Number, last first", which ends the loop.
            picked = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews().stream()
                    .anyMatch(popup -> popup != screen.getWindow().getDecorView() && ComposeClicks.click(popup, "Number, last first"));
        }
        assertTrue(starter.describe(screen), picked);
        // With numbers last first, KB0006 moves into the shown articles.
        starter.followUntil(() -> LogOutTest.textView(screen, "KB0006 VPN for guests") != null);

        assertNotNull(starter.describe(screen), LogOutTest.textView(screen, "KB0006 VPN for guests"));
        // KB0001 now falls outside the shown articles, and REQ0002 comes before REQ0001 in the
        // visible texts.
        assertNull(LogOutTest.textView(screen, "KB0001 Reset your VPN password"));
        assertTrue(starter.visibleTexts(screen).toString(), starter.visibleTexts(screen).indexOf("REQ0002 VPN token lost")
                < starter.visibleTexts(screen).indexOf("REQ0001 VPN access for a contractor"));

        // Then a facet picked on the filters screen narrows them.
        RecordsTest.tap(LogOutTest.textView(screen, starter.application().getString(R.string.common_filters)));
        // shownOver waits for each filters screen to occupy android.R.id.content before its
        // content is clicked.
        assertTrue(ComposeClicks.click(shownOver(screen, FilterListFragment.class), "State"));
        assertTrue(ComposeClicks.click(shownOver(screen, MultipleSelectFacetDetailFragment.class), "Closed (1+)"));
        // Lets the facet choice settle before Apply is tapped.
        starter.settleUntil(() -> false, 300);
        String apply = starter.application().getString(R.string.common_apply);
        // Apply on the facet's detail screen first, then on the filters list, which runs the
        // narrowed search.
        assertTrue(ComposeClicks.click(shownOver(screen, MultipleSelectFacetDetailFragment.class), apply));
        assertTrue(ComposeClicks.click(shownOver(screen, FilterListFragment.class), apply));
        // The seed gives REQ0001 state New and REQ0002 state Closed, so only REQ0002 may remain.
        starter.followUntil(() -> LogOutTest.textView(screen, "REQ0001 VPN access for a contractor") == null
                && LogOutTest.textView(screen, "REQ0002 VPN token lost") != null);

        assertNull(starter.describe(screen), LogOutTest.textView(screen, "REQ0001 VPN access for a contractor"));
        // The added articles carry no state, so KB0006 drops out under the Closed facet.
        assertNull(LogOutTest.textView(screen, "KB0006 VPN for guests"));
        assertNotNull(LogOutTest.textView(screen, "REQ0002 VPN token lost"));
    }

    @Test
    public void sourcePickedAndResultTappedArePublishedToTheInstance() {
        Activity screen = search(starter, "vpn", () -> LogOutTest.textView(starter.screen(), "REQ0002 VPN token lost") != null);
        // The source chips are the children of bottom_anchor inside resultsContainer; each one is
        // cast to TextView to read its label.
        ViewGroup sources = screen.findViewById(R.id.resultsContainer).findViewById(R.id.bottom_anchor);
        for (int i = 0; i < sources.getChildCount(); i++) {
            if ("Requests".contentEquals(((TextView) sources.getChildAt(i)).getText())) sources.getChildAt(i).performClick();
        }
        // With "Requests" picked, articles disappear and requests remain.
        starter.followUntil(() -> LogOutTest.textView(screen, "KB0001 Reset your VPN password") == null
                && LogOutTest.textView(screen, "REQ0001 VPN access for a contractor") != null);
        RecordsTest.tap(LogOutTest.textView(screen, "REQ0001 VPN access for a contractor"));
        // Both events reach the instance asynchronously, so the store is polled until both are
        // present.
        starter.followUntil(() -> published("refinement") != null && published("resultclicked") != null);

        JsonObject refinement = published("refinement");
        assertNotNull(Analytics.received(server.store()).toString(), refinement);
        // The refinement carries the search term and the search context application id in its
        // query.
        assertEquals("vpn", refinement.getAsJsonObject("query").get("sysparm_term").getAsString());
        assertEquals("alpha-portal", refinement.getAsJsonObject("query").get("sysparm_search_context_application_id").getAsString());
        JsonObject clicked = published("resultclicked");
        assertNotNull(Analytics.received(server.store()).toString(), clicked);
        // The click carries the search config in its query, and the tapped record's sys_id from
        // the seed in its body.
        assertEquals("alpha-search", clicked.getAsJsonObject("query").get("sysparm_search_config").getAsString());
        assertEquals("a1b0000000000000000000000000b001", clicked.getAsJsonObject("body").get("SysId").getAsString());
    }

    @Test
    public void aiAnswerIsPolledAndShownWithItsCitations() {
        // "6 more records" plus the first makes seven, the number of sources listed below.
        String answer = "On \"vpn\": Reset your VPN password, and 6 more records.";
        Activity screen = search(starter, "vpn", () -> LogOutTest.textView(starter.screen(), answer) != null);

        assertNotNull(starter.describe(screen), LogOutTest.textView(screen, answer));
        assertNotNull(LogOutTest.textView(screen, "Sources: KB0001, KB0003, KB0004, KB0005, KB0006, REQ0001, REQ0002"));
        assertNotNull(LogOutTest.textView(screen, "REQ0001 VPN access for a contractor"));
    }

    /** What the instance received on its search analytics route ending in the name, or null. */
    private JsonObject published(String route) {
        for (com.google.gson.JsonElement e : Analytics.received(server.store())) {
            // The first event whose route ends with the given name is returned; it is a suffix
            // match, so the name need not be the whole route.
            if (e.getAsJsonObject().get("route").getAsString().endsWith(route)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The view of the screen of the type once it shows over the tabs (the filters and their details). */
    private View shownOver(Activity screen, Class<? extends Fragment> type) {
        // The filter screens are placed in android.R.id.content over the tabs, so that container
        // is polled until it holds a fragment of the type.
        starter.followUntil(() -> type.isInstance(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(android.R.id.content)));
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
    }

    @Test
    public void pastSearchPickedFromTheHistoryRunsAgainAndDeletingItRemovesIt() {
        // Two searches, "laptop" then "printer", so the history holds both.
        Activity screen = search(starter, "laptop", () -> LogOutTest.textView(starter.screen(), "KB0003 VPN on a new laptop") != null);
        EditText field = AddInstanceTest.find(screen.getWindow().getDecorView(), EditText.class);
        submit(starter, field, "printer", () -> LogOutTest.textView(screen, "KB0002 Set up the office printer") != null);

        // Before typing: the past searches (the list shown before the cleared field's answer can hold "laptop" alone).
        field.setText("");
        // Waits for the heading and both past searches, since the first list may hold "laptop"
        // alone.
        starter.followUntil(() -> LogOutTest.textView(screen, "Recent searches") != null && LogOutTest.textView(screen, "laptop") != null
                && LogOutTest.textView(screen, "printer") != null);
        assertNotNull(starter.describe(screen), LogOutTest.textView(screen, "printer"));
        // Tapping a past search runs it again, which replaces the printer results.
        RecordsTest.tap(LogOutTest.textView(screen, "laptop"));
        starter.followUntil(() -> LogOutTest.textView(screen, "KB0003 VPN on a new laptop") != null);
        assertNull(starter.describe(screen), LogOutTest.textView(screen, "KB0002 Set up the office printer"));

        field.setText("");
        starter.followUntil(() -> LogOutTest.textView(screen, "laptop") != null);
        // The row is the label's parent; its image button deletes that past search.
        View row = (View) LogOutTest.textView(screen, "laptop").getParent();
        AddInstanceTest.find(row, ImageButton.class).performClick();
        // While typing: what the records hold, and no longer the deleted search.
        field.setText("lap");
        // Typing shows suggestions from the records, such as the article title without its number.
        starter.followUntil(() -> LogOutTest.textView(screen, "VPN on a new laptop") != null);
        // The deleted "laptop" search no longer appears among the suggestions.
        assertNull(starter.describe(screen), LogOutTest.textView(screen, "laptop"));
    }

    @Test
    public void spokenTermGoesIntoTheSearchOnceTheMicrophoneIsAllowed() {
        // A speech recognition service on the phone.
        ComponentName recognizer = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        // Registering a service with the recognition intent filter lets the app find a speech
        // recognizer on the phone.
        ShadowPackageManager packages = Shadows.shadowOf(starter.application().getPackageManager());
        packages.addServiceIfNotPresent(recognizer);
        packages.addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        Activity screen = starter.screen();
        LogOutTest.textView(screen, "Search Alpha Works").performClick();
        // The search fragment and its global_search_close_button are both waited for; the test
        // taps that button to start voice input.
        starter.followUntil(() -> shownFragment(screen) instanceof GlobalSearchFragment && screen.findViewById(R.id.global_search_close_button) != null);

        // Refused: the app's message.
        Shadows.shadowOf(starter.application()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        screen.findViewById(R.id.global_search_close_button).performClick();
        // The request code is read back from the shadow so the result is delivered to the same
        // permission request.
        int request = Shadows.shadowOf(screen).getLastRequestedPermission().requestCode;
        // Robolectric does not answer permission requests itself, so the denial is passed to the
        // activity by hand.
        screen.onRequestPermissionsResult(request, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
        String refused = starter.application().getString(R.string.search_voice_permission_denied);
        // The refusal message is shown in a dialog, found by its text.
        starter.followUntil(() -> RenameInstanceTest.inDialogs(refused, TextView.class) != null);
        ((DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ERROR")).dismiss();

        // Allowed: the spoken term goes into the search, which offers what matches it.
        Shadows.shadowOf(starter.application()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission granted, the second tap starts recognition without a prompt.
        screen.findViewById(R.id.global_search_close_button).performClick();
        Bundle spoken = new Bundle();
        spoken.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.List.of("printer")));
        // The latest recognizer reports "printer" as its recognised result.
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(spoken);
        starter.followUntil(() -> LogOutTest.textView(screen, "Set up the office printer") != null);
        // The spoken term is shown on the search screen, and the record matching it is offered.
        assertNotNull(starter.describe(screen), LogOutTest.textView(screen, "printer"));
    }

    @Test
    public void termWithoutAMatchShowsTheEmptyState() {
        // The empty-state text comes from the shared language module's resources, not from the
        // app's own R.
        String empty = starter.application().getString(com.zennetec.lang.R.string.common_no_results_found);
        Activity screen = search(starter, "payroll", () -> LogOutTest.textView(starter.screen(), empty) != null);

        assertNotNull(starter.describe(screen), LogOutTest.textView(screen, empty));
        // No result may be listed for a term that matches nothing.
        assertNull(LogOutTest.textView(screen, "KB0003 VPN on a new laptop"));
    }

    /** Opens the search from the home page's bar and submits term as the user does with the keyboard. */
    static Activity search(AppStarter starter, String term, java.util.function.BooleanSupplier shown) {
        // The search is shown inside the tabs activity, which is returned once shown holds.
        Activity tabs = starter.screen();
        LogOutTest.textView(tabs, "Search Alpha Works").performClick();
        return submit(starter, openedSearch(starter, tabs), term, shown);
    }

    /** The search field once the search screen shows. */
    private static EditText openedSearch(AppStarter starter, Activity tabs) {
        // Both the search fragment and its EditText are waited for, since the field may appear
        // after the fragment.
        starter.followUntil(() -> shownFragment(tabs) instanceof GlobalSearchFragment
                && AddInstanceTest.find(tabs.getWindow().getDecorView(), EditText.class) != null);
        EditText field = AddInstanceTest.find(tabs.getWindow().getDecorView(), EditText.class);
        assertNotNull(starter.describe(tabs), field);
        return field;
    }

    private static Activity submit(AppStarter starter, EditText field, String term, java.util.function.BooleanSupplier shown) {
        field.setText(term);
        // A key down and key up for Enter, as a keyboard sends, submit the typed term.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Returns the screen on which shown became true.
        return starter.followUntil(shown);
    }

    private static Fragment shownFragment(Activity screen) {
        // The search fragment is placed in the tabs activity's fragmentContainer, so that is where
        // it is looked for.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }
}
