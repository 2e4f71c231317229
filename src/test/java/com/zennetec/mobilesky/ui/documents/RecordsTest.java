package com.zennetec.mobilesky.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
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

/**
 * The instance's records from the app's start: the "My Requests" tab lists the records its
 * document's query selects, a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class RecordsTest {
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
    public void requestsTabListsTheUsersActiveRequestsPageByPage() {
        Activity tabs = openTab("My Requests");
        // The document's page holds three records; the fourth comes with the next page (sg/group).
        starter.followUntil(() -> listSize(tabs) == 4);

        assertTrue(shown(tabs) instanceof ListTemplateFragment);
        assertEquals(4, listSize(tabs));
        assertTrue(starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("REQ0010001", "Replace laptop battery", "New")));
        assertTrue(starter.visibleTexts(tabs).contains("REQ0010002"));
    }

    /** Signs ana.kovac in to the alpha instance and opens a tab of hers. */
    private Activity openTab(String title) {
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains(title));
        LogOutTest.openTab(tabs, title);
        return tabs;
    }

    private static androidx.fragment.app.Fragment shown(Activity screen) {
        return ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(app.resources2.ViewIds.fragmentContainer);
    }

    /** How many rows the list on screen holds. */
    private static int listSize(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
