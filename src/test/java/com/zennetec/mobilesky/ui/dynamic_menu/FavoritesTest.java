package com.zennetec.mobilesky.ui.dynamic_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.instance.InstanceServer;

/** Favorites from the app's start: the beta instance's record and list screens save them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class FavoritesTest {
    private InstanceServer server;
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        // The beta user client with a tab that opens the samples list (as the alpha requests tab does).
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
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
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000101") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "SMP0000101"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Material") != null);
        save(tabs, "Soil sample");
        LogOutTest.openTab(tabs, "Samples");
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000102") != null);
        save(tabs, "Open samples");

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

    /** Taps the screen's favorite button and saves the favorite under a title. */
    private void save(Activity screen, String title) {
        Toolbar toolbar = AddInstanceTest.find(screen.getWindow().getDecorView(), Toolbar.class);
        starter.settleUntil(() -> toolbar.getMenu().findItem(R.id.menuFavorite) != null && toolbar.getMenu().findItem(R.id.menuFavorite).isVisible(), 10000);
        toolbar.getMenu().performIdentifierAction(R.id.menuFavorite, 0);
        starter.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AddInstanceTest.find(dialog.getWindow().getDecorView(), EditText.class).setText(title);
        dialog.findViewById(android.R.id.button1).performClick();
        starter.settleUntil(() -> server.store().records().has("sys_favorite") && server.store().records().getAsJsonArray("sys_favorite")
                .toString().contains(title), 10000);
    }

    /** Signs chen.li in to the beta instance and opens a tab of hers. */
    private Activity openTab(String title) {
        starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains(title));
        LogOutTest.openTab(tabs, title);
        return tabs;
    }
}
