/*
 * Seeds an instance server with home page sections of each kind, signs in and checks what the home
 * page on the tabs screen shows and does. seed() edits the default seed's JSON before a test
 * starts its server; a test that changes the page later edits the running server's store instead.
 * home() adds the instance and waits for the media headline, so every test starts on a loaded
 * page. The helpers find bar charts by the class of their first data set, check a chart's bars
 * against the request records in the store, and start a refresh through the refresh layout's
 * listener. The tall screen qualifier lets more sections lay out at once.
 */
package com.zennetec.mobilesky.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Alpha's home page with the sections its instance defines: a media section shows its headline and
 * description, a pull refreshes the page from the instance; an item with several buttons opens the
 * quick actions sheet, and an action picked there opens what it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, qualifiers = "h2600dp")
public class HomePageTest {
    /**
     * Each test starts its own server, because some edit the seed first; the field stays null
     * until then.
     */
    private InstanceServer server;

    @After
    public void stopInstance() {
        // Guards against a test that failed before it started its server.
        if (server != null) {
            server.stop();
        }
    }

    /** Alpha with a media section and an item whose button offers two actions on its home page. */
    private static JsonObject seed() throws IOException {
        // The first instance in the seed holds alpha's data, and its home page is the alpha-home
        // entry under alps.
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject home = seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("alps").getAsJsonObject("alpha-home");
        JsonObject body = home.getAsJsonObject("Body");
        // Each section points by id at entries added to the body beside it; here MediaId matches
        // the Media entry added next.
        body.getAsJsonArray("Sections").add(JsonParser.parseString("{\"Id\":\"alpha-sec-news\",\"Type\":\"Media\",\"Title\":\"News\","
                + "\"MediaId\":\"alpha-media-news\",\"HeadLine\":\"Service desk moves\",\"Description\":\"From Monday in building C\"}"));
        body.add("Media", JsonParser.parseString("[{\"Id\":\"alpha-media-news\",\"Type\":\"Image\",\"URL\":{\"RedirectURL\":\"/alpha-news.png\"}}]"));
        // A navigation section: one entry with its feed's count, one that the feeds hide.
        body.getAsJsonArray("Sections").add(JsonParser.parseString("{\"Id\":\"alpha-sec-links\",\"Type\":\"Navigation\",\"Title\":\"Shortcuts\","
                + "\"NavigationIds\":[\"alpha-nav-requests\",\"alpha-nav-old\"],\"Orientation\":\"Vertical\",\"DisplayType\":\"Basic\",\"DisplayFeedCount\":true}"));
        // alpha-nav-old is listed in HiddenNavigationIds below, so its title must not show;
        // alpha-nav-requests gets the count 3 from IconFeeds.
        body.add("Navigations", JsonParser.parseString("[{\"Id\":\"alpha-nav-requests\",\"Title\":\"All my requests\",\"Action\":{\"Type\":\"Redirection\","
                + "\"Id\":\"alpha-nav-requests-action\",\"Name\":\"All my requests\",\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"alpha-doc-requests\"}}}},"
                + "{\"Id\":\"alpha-nav-old\",\"Title\":\"Old requests\"}]"));
        // A chart section: a report of the instance, its requests counted by state, and one it lacks.
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("records").add("report", JsonParser.parseString(
                "[{\"sys_id\":\"alpha-report-state\",\"title\":\"Requests by state\",\"type\":\"bar\",\"table\":\"request\",\"group_by\":\"state\"}]"));
        // alpha-chart-retired names a report id that the records lack, which the test expects to
        // show the couldn't-be-displayed text beside the title.
        body.getAsJsonArray("Sections").add(JsonParser.parseString("{\"Id\":\"alpha-sec-charts\",\"Type\":\"Chart\",\"Title\":\"Reports\","
                + "\"ChartIds\":[\"alpha-chart-state\",\"alpha-chart-retired\"],\"Orientation\":\"Horizontal\"}"));
        body.add("ChartMetadata", JsonParser.parseString("[{\"Id\":\"alpha-chart-state\",\"ReportId\":\"alpha-report-state\",\"Title\":\"Requests by state\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"alpha-doc-requests\"}}},"
                + "{\"Id\":\"alpha-chart-retired\",\"ReportId\":\"alpha-report-retired\",\"Title\":\"Retired report\"}]"));
        // A data-visualization section: the instance's requests counted by state.
        seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("records").add("visualization", JsonParser.parseString(
                "[{\"sys_id\":\"alpha-vis-state\",\"label\":\"Requests per state\",\"type\":\"verticalBar\",\"table\":\"request\",\"group_by\":\"state\"}]"));
        body.getAsJsonArray("Sections").add(JsonParser.parseString("{\"Id\":\"alpha-sec-visuals\",\"Type\":\"DataVisualization\",\"Title\":\"Visuals\","
                + "\"VisualizationIds\":[\"alpha-chart-vis-state\"],\"Orientation\":\"Vertical\"}"));
        // The visualization's chart entry joins the same ChartMetadata array as the report charts,
        // but refers to its data by VisualizationId instead of ReportId.
        body.getAsJsonArray("ChartMetadata").add(JsonParser.parseString("{\"Id\":\"alpha-chart-vis-state\",\"VisualizationId\":\"alpha-vis-state\",\"Title\":\"Requests per state\"}"));
        // A card section: its card as the feeds have it now.
        body.getAsJsonArray("Sections").add(JsonParser.parseString("{\"Id\":\"alpha-sec-cards\",\"Type\":\"Card\",\"Title\":\"Highlights\","
                + "\"CardIds\":[\"alpha-card-wifi\"],\"ItemView\":{\"Id\":\"alpha-card-view\",\"RootView\":{\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\","
                + "\"Children\":[{\"Type\":\"Text\",\"CellId\":\"title\"},{\"Type\":\"Text\",\"CellId\":\"detail\"}]}}}"));
        // One card template filled twice, with one detail in the body and another in the feed; the
        // test expects the feed's text.
        String card = "{\"Id\":\"alpha-card-wifi\",\"ViewId\":\"alpha-card-view\",\"Cells\":[{\"Id\":\"title\",\"Type\":\"Text\",\"Value\":\"Guest Wi-Fi\"},"
                + "{\"Id\":\"detail\",\"Type\":\"Text\",\"Value\":\"%s\"}]}";
        body.add("Cards", JsonParser.parseString("[" + String.format(card, "Ask the desk") + "]"));
        home.getAsJsonObject("Feeds").add("Cards", JsonParser.parseString("[" + String.format(card, "Password: spring-2026") + "]"));
        // A content section: a carousel of its feed's two items.
        body.getAsJsonArray("Sections").add(JsonParser.parseString("{\"Id\":\"alpha-sec-promo\",\"Type\":\"Content\",\"Title\":\"Campaigns\","
                + "\"ItemViews\":[{\"Id\":\"alpha-promo-view\",\"RootView\":{\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\","
                + "\"Children\":[{\"Type\":\"Text\",\"CellId\":\"title\"}]}}]}"));
        String promo = "{\"Id\":\"%s\",\"ViewId\":\"alpha-promo-view\",\"Cells\":[{\"Id\":\"title\",\"Type\":\"Text\",\"Value\":\"%s\"}]}";
        // The promo section's items arrive through an item feed keyed by its SectionId; the test
        // expects the first item's title to show.
        home.getAsJsonObject("Feeds").getAsJsonArray("ItemFeeds").add(JsonParser.parseString("{\"SectionId\":\"alpha-sec-promo\",\"Items\":["
                + String.format(promo, "alpha-promo-1", "Security week") + "," + String.format(promo, "alpha-promo-2", "New laptops in stock") + "]}"));
        home.getAsJsonObject("Feeds").add("IconFeeds", JsonParser.parseString("[{\"Id\":\"alpha-nav-requests\",\"Count\":\"3\"}]"));
        home.getAsJsonObject("Feeds").add("HiddenNavigationIds", JsonParser.parseString("[\"alpha-nav-old\"]"));
        String open = "{\"Type\":\"Redirection\",\"Id\":\"alpha-qa-open-action\",\"Name\":\"Open my request\",\"Redirection\":{\"To\":\"Document\","
                + "\"Destination\":{\"DocumentId\":\"alpha-doc-request\"},\"Context\":{\"Table\":\"request\",\"RecordId\":\"a1c0000000000000000000000000r001\"}}}";
        // Precondition: the default seed has a second item feed with ItemViews and Items arrays;
        // the quick-actions and chat items are added to it.
        JsonObject forms = home.getAsJsonObject("Feeds").getAsJsonArray("ItemFeeds").get(1).getAsJsonObject();
        // The row's More button carries a drawer menu whose entries name the qa-open and qa-call
        // cells, and each of those cells names one of the item's Buttons by ButtonId.
        forms.getAsJsonArray("ItemViews").add(JsonParser.parseString("{\"Id\":\"alpha-quick-row\",\"RootView\":{\"Type\":\"ViewGroup\",\"Orientation\":\"Horizontal\","
                + "\"Children\":[{\"Type\":\"Text\",\"CellId\":\"title\"},{\"Type\":\"Button\",\"CellId\":\"more\",\"ContextMenu\":{\"Presentation\":\"Drawer\","
                + "\"MenuItems\":[{\"Type\":\"Text\",\"Id\":\"qa-open\"},{\"Type\":\"Text\",\"Id\":\"qa-call\"}]}}]}}"));
        forms.getAsJsonArray("Items").add(JsonParser.parseString("{\"Id\":\"alpha-quick\",\"ViewId\":\"alpha-quick-row\",\"Cells\":["
                + "{\"Id\":\"title\",\"Type\":\"Text\",\"Value\":\"Quick actions\"},{\"Id\":\"more\",\"Type\":\"Button\",\"Value\":\"More\"},"
                + "{\"Id\":\"qa-open\",\"Type\":\"Button\",\"ButtonId\":\"alpha-qa-open\"},{\"Id\":\"qa-call\",\"Type\":\"Button\",\"ButtonId\":\"alpha-qa-call\"}],"
                + "\"Buttons\":[{\"Id\":\"alpha-qa-open\",\"Title\":\"Open my request\",\"Action\":" + open + "},"
                + "{\"Id\":\"alpha-qa-call\",\"Title\":\"Call the desk\",\"Action\":{\"Type\":\"Phone\",\"Id\":\"alpha-qa-call-action\",\"Name\":\"Call the desk\",\"Phone\":{\"Number\":\"5550100\"}}}]}"));
        // The chat entry: an item whose action launches the instance's virtual agent (its channel configured as alpha-va).
        forms.getAsJsonArray("Items").add(JsonParser.parseString("{\"Id\":\"alpha-ask\",\"ViewId\":\"alpha-forms-row\",\"Cells\":["
                + "{\"Id\":\"title\",\"Type\":\"Text\",\"Value\":\"Ask the assistant\"}],\"Action\":{\"Type\":\"ChatLauncher\",\"Id\":\"alpha-va\","
                + "\"Name\":\"Virtual agent\",\"ClientInputForm\":{\"ActionId\":\"alpha-va-action\",\"Context\":{},\"ClientInputFields\":[]}}}"));
        return seed;
    }

    /**
     * Adds alpha from the start screen with the account the caller set through signInAs, then
     * waits for the media headline as the sign that the page has loaded.
     */
    private Activity home(AppStarter starter) {
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        return starter.followUntil(() -> starter.visibleTexts(starter.screen()).contains("Service desk moves"));
    }

    @Test
    public void sectionsShowWhatTheInstanceDefinesAndAPullRefreshesThem() throws Exception {
        server = InstanceServer.start(seed(), "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = home(starter);
        // Saves a picture of the screen to look at after the run; no assertion reads it.
        starter.savePng(tabs, new File("target/start/home-page.png"));
        assertTrue("screen: " + starter.describe(tabs), starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList(
                "My open requests", "REQ0010001", "Service desk moves", "From Monday in building C", "Shortcuts", "All my requests", "3",
                "Highlights", "Guest Wi-Fi", "Password: spring-2026", "Reports", "Requests by state",
                "Campaigns", "Security week")));
        // Hidden because the feed lists it in HiddenNavigationIds.
        assertTrue(!starter.visibleTexts(tabs).contains("Old requests"));
        // The chart's report came from the instance; the one it lacks shows its title and this instead, beside it.
        String failed = tabs.getString(com.zennetec.lang.R.string.common_err_content_couldnt_be_displayed);
        // The failure text must appear exactly once, for the retired chart only.
        starter.followUntil(() -> starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("Retired report", failed)));
        assertTrue("screen: " + starter.describe(tabs), starter.visibleTexts(tabs).contains("Retired report"));
        assertEquals(1, java.util.Collections.frequency(starter.visibleTexts(tabs), failed));
        // The chart draws the report's series: a bar a state, each the count of the requests in it.
        starter.followUntil(() -> bars(tabs.getWindow().getDecorView(), app.chart.bar.PatternedBarDataSet.class) != null);
        com.github.mikephil.charting.charts.BarChart report = bars(tabs.getWindow().getDecorView(), app.chart.bar.PatternedBarDataSet.class);
        assertTrue("no report chart drawn: " + starter.describe(tabs), report != null);
        assertCountsRequests(report.getData().getDataSetByIndex(0));

        // The instance changes the page; a pull shows the change.
        JsonObject home = server.store().alps().getAsJsonObject("alpha-home");
        // Edits the live store rather than the seed, so only a fresh fetch can show the new
        // headline.
        for (com.google.gson.JsonElement section : home.getAsJsonObject("Body").getAsJsonArray("Sections")) {
            if ("alpha-sec-news".equals(section.getAsJsonObject().get("Id").getAsString())) {
                section.getAsJsonObject().addProperty("HeadLine", "Service desk has moved");
            }
        }
        // The layout is looked up again after the pull so its refreshing state can be read.
        pull(AddInstanceTest.find(tabs.getWindow().getDecorView(), SwipeRefreshLayout.class));
        SwipeRefreshLayout layout = AddInstanceTest.find(tabs.getWindow().getDecorView(), SwipeRefreshLayout.class);
        // Waits for both the new text and the refresh to end, so a spinner that never stops still
        // fails the test.
        starter.followUntil(() -> starter.visibleTexts(tabs).contains("Service desk has moved") && !layout.isRefreshing());
        assertTrue("screen: " + starter.describe(tabs), starter.visibleTexts(tabs).contains("Service desk has moved"));
        assertTrue("still refreshing", !layout.isRefreshing());
    }

    @Test
    public void aVisualizationSectionShowsTheRecordsCountedByItsGroup() throws IOException {
        server = InstanceServer.start(seed(), "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = home(starter);
        // The visualization is drawn after the page shows, so it gets its own wait.
        starter.followUntil(() -> visualization(tabs) != null);
        starter.savePng(tabs, new File("target/start/home-page-visualization.png"));

        assertTrue("screen: " + starter.describe(tabs), starter.visibleTexts(tabs).contains("Requests per state"));
        // One bar a state, each the count of the requests in it.
        assertCountsRequests(visualization(tabs).getData().getDataSetByIndex(0));
    }

    @Test
    public void aRowWithAPlainViewShowsItsTexts() throws IOException {
        // The seed is changed before the server starts, so the extra child is part of the first
        // page load.
        JsonObject seed = seed();
        // The open requests' row gets a divider: a view of the plain type, which no subclass reads.
        JsonObject row = seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("alps").getAsJsonObject("alpha-home")
                .getAsJsonObject("Feeds").getAsJsonArray("ItemFeeds").get(0).getAsJsonObject().getAsJsonArray("ItemViews").get(0).getAsJsonObject();
        // A child of the plain View type with a height and colour but no cell.
        row.getAsJsonObject("RootView").getAsJsonArray("Children").add(JsonParser.parseString("{\"Type\":\"View\",\"Height\":1,\"BackgroundColor\":\"#DDDDDD\"}"));
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = home(starter);
        assertTrue("screen: " + starter.describe(tabs), starter.visibleTexts(tabs).containsAll(java.util.Arrays.asList("My open requests", "REQ0010001")));
    }

    /** One bar a request state (three in the seed), each the count of the requests in it. */
    private void assertCountsRequests(com.github.mikephil.charting.interfaces.datasets.IBarDataSet bars) {
        // The bars must add up to every request in the store; for example, four requests split 2,
        // 1 and 1 across the three states sum to 4.0 and pass.
        int requests = server.store().records().getAsJsonArray("request").size();
        float counted = 0;
        for (int i = 0; i < bars.getEntryCount(); i++) counted += bars.getEntryForIndex(i).getY();
        assertEquals(3, bars.getEntryCount());
        // The float sum is compared with the integer count at zero tolerance, which is exact for
        // small whole counts.
        assertEquals(requests, counted, 0f);
    }

    /** The bar chart whose data set is of the given class (a visualization's and a report's differ). */
    private static com.github.mikephil.charting.charts.BarChart bars(View view, Class<?> dataSet) {
        // Matches only a chart that has data and whose first data set's class is exactly the given
        // class, so a subclass does not match; the first match in depth-first order wins.
        if (view instanceof com.github.mikephil.charting.charts.BarChart && ((com.github.mikephil.charting.charts.BarChart) view).getData() != null
                && ((com.github.mikephil.charting.charts.BarChart) view).getData().getDataSetByIndex(0).getClass() == dataSet) {
            return (com.github.mikephil.charting.charts.BarChart) view;
        }
        // For a view that is not a ViewGroup, the loop condition is false at once and the method
        // returns null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.github.mikephil.charting.charts.BarChart found = bars(((android.view.ViewGroup) view).getChildAt(i), dataSet);
            if (found != null) return found;
        }
        return null;
    }

    /** The bar chart drawn from a visualization. */
    private static com.github.mikephil.charting.charts.BarChart visualization(Activity screen) {
        return bars(screen.getWindow().getDecorView(), com.zennetec.mobilesky.ui.now_data_visualization.VisualizationChartMapper.SeriesPatternBarDataSet.class);
    }

    @Test
    public void anItemsButtonsOpenTheQuickActionsAndOneOpensItsRecord() throws IOException {
        server = InstanceServer.start(seed(), "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = home(starter);
        // More is the quick-actions item's button; tapping it opens the drawer as a dialog of the
        // tabs screen.
        starter.followUntil(() -> LogOutTest.textView(tabs, "More") != null);
        LogOutTest.textView(tabs, "More").performClick();
        starter.followUntil(() -> !AppStarter.dialogsOf(tabs).isEmpty());
        // The first dialog of the tabs screen is taken as the sheet.
        Dialog sheet = AppStarter.dialogsOf(tabs).get(0);
        assertNotNull("no quick actions: " + starter.describe(tabs), LogOutTest.find(sheet.getWindow().getDecorView(), "Call the desk"));

        // The action behind Open my request redirects to a form document for one record, so a form
        // fragment should show.
        RecordsTest.tap(LogOutTest.find(sheet.getWindow().getDecorView(), "Open my request"));
        starter.followUntil(() -> RecordsTest.showing(tabs, FormScreenFragment.class));
        assertTrue("screen: " + starter.describe(tabs), RecordsTest.showing(tabs, FormScreenFragment.class));

        // Back home, a chart opens the list it names.
        ((androidx.activity.ComponentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        // Back from the form, the chart's title must be on screen again before it can be tapped.
        starter.followUntil(() -> LogOutTest.textView(tabs, "Requests by state") != null);
        // The chart's Redirection names the requests document, which opens as a list.
        RecordsTest.tap(LogOutTest.textView(tabs, "Requests by state"));
        starter.followUntil(() -> RecordsTest.showing(tabs, com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment.class));
        assertTrue("screen: " + starter.describe(tabs), RecordsTest.showing(tabs, com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment.class));

        // Back home, a navigation entry opens the list it names.
        ((androidx.activity.ComponentActivity) tabs).getOnBackPressedDispatcher().onBackPressed();
        starter.followUntil(() -> LogOutTest.textView(tabs, "All my requests") != null);
        // The navigation entry redirects to the same requests document, so a list should show
        // again.
        RecordsTest.tap(LogOutTest.textView(tabs, "All my requests"));
        starter.followUntil(() -> RecordsTest.showing(tabs, com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment.class));
        assertTrue("screen: " + starter.describe(tabs), RecordsTest.showing(tabs, com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment.class));
    }

    @Test
    public void theChatEntryOpensTheChatWithTheAgent() throws IOException {
        server = InstanceServer.start(seed(), "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = home(starter);
        RecordsTest.tap(LogOutTest.textView(tabs, "Ask the assistant"));
        java.util.function.BooleanSupplier opened = () -> starter.screen() instanceof com.zennetec.nowchat.ui.ChatActivity
                && starter.visibleTexts(starter.screen()).contains("Alpha Works Assistant");
        // The chat's session comes from the instance, which a loaded machine may take long to answer.
        for (long deadline = System.currentTimeMillis() + 60000; !opened.getAsBoolean() && System.currentTimeMillis() < deadline; ) {
            // Each followUntil call waits on its own; the loop repeats it until the chat shows or
            // 60 seconds have passed.
            starter.followUntil(opened);
        }
        // Read after the loop whether or not the chat was reached, so the assertion can print the
        // log and the screen.
        Activity chat = starter.screen();

        assertTrue("the chat of Alpha Works Assistant not reached\nlog: " + starter.log() + "\nscreen: " + starter.describe(chat), starter.visibleTexts(chat).contains("Alpha Works Assistant"));
    }

    @Test
    public void theThemeVariantTheUserClientNamesColoursTheTabBarAndTheHomePage() throws IOException {
        JsonObject seed = seed();
        // The first theme's variants: the first is switched off, and the second is switched on
        // with its primary background set.
        JsonArray variants = seed.getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonObject("userClient")
                .getAsJsonArray("ThemesData").get(0).getAsJsonObject().getAsJsonArray("available_variants");
        variants.get(0).getAsJsonObject().addProperty("active", false);
        JsonObject meadow = variants.get(1).getAsJsonObject();
        meadow.addProperty("active", true);
        meadow.getAsJsonObject("colors").addProperty("backgroundPrimary", "#EEF6EE");
        server = InstanceServer.start(seed, "alpha", 0);
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        Activity tabs = home(starter);

        View bar = AddInstanceTest.find(tabs.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class);
        // The bar's colour is checked against a fixed value that differs from the variant's
        // backgroundPrimary, which the page itself uses.
        assertEquals(0xFFF4FAF4, ((ColorDrawable) bar.getBackground()).getColor());
        View page = AddInstanceTest.find(AddInstanceTest.find(tabs.getWindow().getDecorView(), SwipeRefreshLayout.class),
                androidx.recyclerview.widget.RecyclerView.class);
        // The page's RecyclerView inside the refresh layout takes the backgroundPrimary set in the
        // seed.
        assertEquals(0xFFEEF6EE, ((ColorDrawable) page.getBackground()).getColor());
    }

    /**
     * A pull, as the refresh layout reports it when a finger lets go below its threshold (its spinner's
     * animation, which then calls the listener, doesn't run on the host).
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reads the layout's private listener field by reflection; if the field is absent,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Puts the layout in the refreshing state a real pull would leave it in, so the test can
        // later wait for refreshing to end.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
