/*
 * Exercises favorites end to end against an instance server that is started from a modified seed
 * before each test and stopped after it. Each test signs in through openTab, drives the tabs
 * screen with view lookups shared from LogOutTest and AddInstanceTest, and then checks both the
 * screen and the server's sys_favorite records. openTab must run first, since it creates the
 * starter that every waiting helper uses. openFavorites seeds three favorites before opening the
 * tab. Dialogs and the sort sheet are reached through Robolectric's latest dialog, so each helper
 * waits for that dialog to show before touching it.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel.SortType;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.instance.InstanceServer;

/** Favorites from the app's start: the beta instance's record and list screens save them; its Favorites tab opens, sorts, renames and removes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class FavoritesTest {
    /**
     * A new server per test, so favorites saved or seeded in one test never reach another.
     */
    private InstanceServer server;
    /**
     * Null until openTab assigns it; every helper that waits goes through it.
     */
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        // The beta user client with a tab that opens the samples list (as the alpha requests tab does).
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        // The seed's second instance is the one started as beta below. The appended tab redirects
        // to the beta-doc-samples document, which makes the samples list reachable from the tab
        // bar.
        seed.getAsJsonArray("instances").get(1).getAsJsonObject().getAsJsonObject("userClient").getAsJsonObject("TabBar")
                .getAsJsonArray("Tabs").add(JsonParser.parseString("{\"Type\":\"Screen\",\"Id\":\"beta-tab-samples\","
                        + "\"Title\":\"Samples\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"beta-doc-samples\"}}}"));
        server = InstanceServer.start(seed, "beta", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void recordAndListSavedAsFavoritesReachTheInstance() {
        Activity tabs = openTab("Lab Home");
        // Waits for the list row before tapping it, because rows arrive after the server responds.
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000101") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "SMP0000101"));
        // The form's Material label showing is the sign that the record's screen has loaded and
        // its favorite button can be used.
        starter.followUntil(() -> LogOutTest.textView(tabs, "Material") != null);
        save(tabs, "Soil sample");
        // The tab added in startInstance opens the samples list, the second favorite saved.
        LogOutTest.openTab(tabs, "Samples");
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000102") != null);
        save(tabs, "Open samples");

        // The assertions expect the saved favorites in save order: the record at index 0 and the
        // list at index 1.
        JsonArray saved = server.store().records().getAsJsonArray("sys_favorite");
        assertEquals(2, saved.size());
        JsonObject record = saved.get(0).getAsJsonObject();
        assertEquals("Soil sample", record.get("Title").getAsString());
        assertEquals("beta-doc-sample", record.get("DocumentId").getAsString());
        // The record's form is saved with the context it was opened with.
        assertTrue(record.toString(), record.getAsJsonObject("FavoriteContext").toString().contains("b2c0000000000000000000000000s001"));
        JsonObject list = saved.get(1).getAsJsonObject();
        assertEquals("Open samples", list.get("Title").getAsString());
        assertEquals("beta-doc-samples", list.get("DocumentId").getAsString());
    }

    @Test
    public void openedFavoriteShowsItsRecordAndMovesItsLastUsedDate() {
        Activity tabs = openFavorites();
        // f3 was seeded with LastUsedDate 1000, so the check below needs opening it to raise that
        // date on the server.
        RecordsTest.tap(LogOutTest.textView(tabs, "Soil sample"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Material") != null);

        assertTrue(starter.describe(tabs), RecordsTest.showing(tabs, FormScreenFragment.class));
        assertTrue(LogOutTest.textView(tabs, "Soil, north field") != null);
        assertTrue(favorite("f3").get("LastUsedDate").getAsLong() > 1000);
    }

    @Test
    public void renamedFavoriteShowsAndReachesTheInstanceButAnEmptyNameIsRefused() {
        Activity tabs = openFavorites();
        // An empty title is submitted first. The dialog must stay open and the server must keep
        // the old title.
        Dialog dialog = rename(tabs, "Soil sample", "");
        assertTrue(dialog.isShowing());
        assertEquals("Soil sample", favorite("f3").get("Title").getAsString());
        // Closed by hand so the second rename starts from the list.
        dialog.dismiss();

        rename(tabs, "Soil sample", "North field soil");
        starter.followUntil(() -> LogOutTest.textView(tabs, "North field soil") != null);

        assertTrue(LogOutTest.textView(tabs, "North field soil") != null);
        assertEquals("North field soil", favorite("f3").get("Title").getAsString());
    }

    @Test
    public void removedFavoriteLeavesTheListAndTheInstance() {
        Activity tabs = openFavorites();
        // Each row's remove button is looked up inside the row's own layout, so the right favorite
        // is removed.
        row(tabs, "Well water").findViewById(R.id.favorite_remove_button).performClick();
        starter.followUntil(() -> LogOutTest.textView(tabs, "Well water") == null);

        // The remaining two keep the default recently viewed order: Open samples last used at
        // 3000, then Soil sample at 1000.
        assertEquals(Arrays.asList("Open samples", "Soil sample"), titles(tabs));
        assertNull(favorite("f2"));
    }

    @Test
    public void sortedByNameCreatedAndLastUsed() {
        Activity tabs = openFavorites();
        // The default sort is recently viewed. LastUsedDate values 3000, 2000 and 1000 give Open
        // samples, Well water, Soil sample.
        assertEquals(Arrays.asList("Open samples", "Well water", "Soil sample"), titles(tabs));

        // Each call names the sort the label shows now and the one to pick, so the calls chain.
        // Alphabetical gives O, S, W. Created descending (3000, 2000, 1000) gives Well water, Soil
        // sample, Open samples. Ascending reverses that, and recently viewed returns to the
        // default.
        assertEquals(Arrays.asList("Open samples", "Soil sample", "Well water"), sortBy(tabs, SortType.RECENTLY_VIEWED, SortType.ALPHABETICAL));
        assertEquals(Arrays.asList("Well water", "Soil sample", "Open samples"), sortBy(tabs, SortType.ALPHABETICAL, SortType.CREATED_DATE_DESCENDING));
        assertEquals(Arrays.asList("Open samples", "Soil sample", "Well water"), sortBy(tabs, SortType.CREATED_DATE_DESCENDING, SortType.CREATED_DATE_ASCENDING));
        assertEquals(Arrays.asList("Open samples", "Well water", "Soil sample"), sortBy(tabs, SortType.CREATED_DATE_ASCENDING, SortType.RECENTLY_VIEWED));
    }

    /** Taps the sort label (showing the current sort), picks a sort in its sheet; the titles then shown. */
    private List<String> sortBy(Activity tabs, SortType current, SortType picked) {
        // The sort label's text is the current sort's string resource, which is how the label is
        // found.
        RecordsTest.tap(LogOutTest.textView(tabs, tabs.getString(current.getStringRes())));
        // Waits until the sheet is showing and already contains the option to pick.
        starter.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && LogOutTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tabs.getString(picked.getStringRes())) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecordsTest.tap(LogOutTest.find(sheet.getWindow().getDecorView(), tabs.getString(picked.getStringRes())));
        // The list is captured before the wait so the wait can require no pending adapter updates
        // and no running animation. Otherwise titles could read rows that are still moving.
        RecyclerView list = AddInstanceTest.find(tabs.getWindow().getDecorView(), RecyclerView.class);
        starter.settleUntil(() -> !sheet.isShowing() && LogOutTest.textView(tabs, tabs.getString(picked.getStringRes())) != null
                && !list.hasPendingAdapterUpdates() && !list.isAnimating());
        return titles(tabs);
    }

    /** chen.li's favorites on the instance, a list and two records (created, last used), and her Favorites tab. */
    private Activity openFavorites() {
        JsonArray rows = new JsonArray();
        // Created and last-used values are chosen so that each of the four sorts gives a different
        // order. The list favorite has no record id.
        rows.add(favorite("f1", "Open samples", "beta-doc-samples", null, 1000, 3000));
        rows.add(favorite("f2", "Well water", "beta-doc-sample", "b2c0000000000000000000000000s002", 3000, 2000));
        rows.add(favorite("f3", "Soil sample", "beta-doc-sample", "b2c0000000000000000000000000s001", 2000, 1000));
        // Seeded before openTab, so the app's first load of the Favorites tab already sees all
        // three.
        server.store().records().add("sys_favorite", rows);
        Activity tabs = openTab("Favorites");
        // Waits until all three rows have bound titles.
        starter.followUntil(() -> titles(tabs).size() == 3);
        return tabs;
    }

    private static JsonObject favorite(String id, String title, String documentId, String recordId, long created, long used) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("user", "chen.li");
        row.addProperty("Title", title);
        row.addProperty("DocumentId", documentId);
        row.addProperty("CreationDate", created);
        row.addProperty("LastUsedDate", used);
        // A list favorite, passed with a null record id, gets no FavoriteContext. A record
        // favorite gets the table and record id it reopens.
        if (recordId != null) {
            row.add("FavoriteContext", JsonParser.parseString("{\"Context\":{\"Table\":\"sample\",\"RecordId\":\"" + recordId + "\"}}"));
        }
        return row;
    }

    /** The instance's favorite of an id, or null. */
    private JsonObject favorite(String id) {
        // Reads the server's live records, so renames, last-used updates and removals sent by the
        // app are visible here.
        for (JsonElement e : server.store().records().getAsJsonArray("sys_favorite")) {
            if (id.equals(e.getAsJsonObject().get("Id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The favorites' titles as the list shows them, top to bottom. */
    private static List<String> titles(Activity screen) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = AddInstanceTest.find(screen.getWindow().getDecorView(), RecyclerView.class);
        // Walks adapter positions. A position with no laid-out holder, or a row with an empty
        // title, is skipped, so the result can be shorter than the item count.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // By position: a row that moved keeps its place among the list's children.
            RecyclerView.ViewHolder row = list.findViewHolderForLayoutPosition(i);
            TextView title = row == null ? null : row.itemView.findViewById(R.id.favorite_title);
            if (title != null && title.getText().length() > 0) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The list row of a favorite's title. */
    private static View row(Activity screen, String title) {
        View view = LogOutTest.textView(screen, title);
        while (view.getId() != R.id.favorite_swipe_layout) view = (View) view.getParent();
        return view;
    }

    /** Taps a favorite's rename button and submits a title in its dialog; the dialog. */
    private Dialog rename(Activity screen, String title, String newTitle) {
        row(screen, title).findViewById(R.id.favorite_rename_button).performClick();
        // The button opens a dialog, so the helper waits for Robolectric's latest dialog to be
        // showing before editing it.
        starter.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        AddInstanceTest.find(dialog.getWindow().getDecorView(), EditText.class).setText(newTitle);
        // button1 is the platform id of an alert dialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        // Bounded by 2000 rather than waiting on a condition alone: for a refused empty title the
        // dialog stays open, and the caller relies on this wait ending while it still shows.
        starter.settleUntil(() -> !dialog.isShowing(), 2000);
        return dialog;
    }

    /** Taps the screen's favorite button and saves the favorite under a title. */
    private void save(Activity screen, String title) {
        Toolbar toolbar = AddInstanceTest.find(screen.getWindow().getDecorView(), Toolbar.class);
        // The favorite menu item is added or shown only once the screen is ready, so the helper
        // waits for it to be present and visible.
        starter.settleUntil(() -> toolbar.getMenu().findItem(R.id.menuFavorite) != null && toolbar.getMenu().findItem(R.id.menuFavorite).isVisible());
        // Runs the menu item's action as if it had been picked from the toolbar.
        toolbar.getMenu().performIdentifierAction(R.id.menuFavorite, 0);
        starter.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        AddInstanceTest.find(dialog.getWindow().getDecorView(), EditText.class).setText(title);
        dialog.findViewById(android.R.id.button1).performClick();
        // Waits until the title is in the server's records, so the next step starts only after the
        // save has reached the instance.
        starter.settleUntil(() -> server.store().records().has("sys_favorite") && server.store().records().getAsJsonArray("sys_favorite")
                .toString().contains(title));
    }

    /** Signs chen.li in to the beta instance and opens a tab of hers. */
    private Activity openTab(String title) {
        // Each test gets a fresh starter; the credentials are supplied before start.
        starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        // Waits until the signed-in tabs list the wanted title, since tabs come from the instance
        // after sign-in.
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains(title));
        LogOutTest.openTab(tabs, title);
        return tabs;
    }
}
