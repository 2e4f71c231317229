/*
 * Drives the whole app under Robolectric against a local stub instance server and checks each
 * visual document type: two bar-chart templates, two calendars, a web page and a map. Every test
 * calls openTab, which signs in, registers the server, waits for the tab bar and opens a tab by
 * its title. The test then polls the window with starter.followUntil until the document has
 * loaded, and asserts on views, adapters and off-screen drawing. A fresh server is started before
 * each test and stopped after it, and openTab reassigns starter. The map helpers find markers by
 * projecting coordinates to screen points and matching each marker image's foot within one pixel.
 */
package com.zennetec.mobilesky.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.templates.calendar.CalendarTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateAdapter;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.velvirex.InstancePageTest;
import com.zennetec.mobilesky.ui.velvirex.ShadowServiceWorkerController;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.instance.InstanceServer;

/**
 * The chart, calendar, map and web-page documents from the app's start: ida.berg, a lab lead on
 * the beta instance, has a tab for each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class, shadows = ShadowServiceWorkerController.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisualDocumentsTest {
    /**
     * Recreated for each test from the default seed, so the records the map test adds to its store
     * never reach another test.
     */
    private InstanceServer server;
    /**
     * Assigned only in openTab, so it is null until a test has opened its tab.
     */
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        // Starts a server holding the default seed as the instance named beta; the app is later
        // pointed at server.url().
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "beta", 0);
    }

    @After
    public void stopInstance() {
        // Runs after every test, pass or fail, stopping the server that startInstance started.
        server.stop();
    }

    @Test
    public void chartShowsTheReportsSeriesAndABarOpensItsRecords() throws IOException {
        Activity tabs = openTab("Status");
        // The report loads asynchronously, so this polls until the chart view exists and holds at
        // least one data set; chart(tabs) is looked up again on each poll because the view may
        // only appear after the tab opens.
        starter.followUntil(() -> chart(tabs) != null && chart(tabs).getData() != null && chart(tabs).getData().getDataSetCount() > 0);
        // Writes a screenshot of the loaded screen for inspection; it asserts nothing.
        starter.savePng(tabs, new File("target/start/chart-document.png"));

        assertTrue(RecordsTest.showing(tabs, ChartTemplateFragment.class));
        BarChart chart = chart(tabs);
        // One bar a status, each the count of the samples that hold it.
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        // The entry at index 1, the second status, counts one sample; the zero delta demands an
        // exact float.
        assertEquals(1f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertTrue(starter.describe(tabs), starter.visibleTexts(tabs).contains("Samples by status"));
        // The x labels show whole: their lines end below the bars and within the chart.
        float[] lowest = {0};
        // Draws the chart into an off-screen bitmap whose Canvas overrides drawText, so no text is
        // painted and only the lowest text bottom is kept. That bottom is the baseline y plus the
        // paint's descent: a label at y 300 with descent 4 ends at 304. The value sits in a
        // one-element array so the anonymous class can update it.
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                lowest[0] = Math.max(lowest[0], y + paint.descent());
            }
        });
        // The lowest text must lie below contentBottom, the bottom of the bars' area, so the
        // labels sit under the bars, and no lower than the view's height, so none of them is
        // clipped.
        assertTrue("labels end at " + lowest[0], lowest[0] > chart.getViewPortHandler().contentBottom() && lowest[0] <= chart.getHeight());
        // The screen's charts of the other kinds hold no data and draw nothing over the bars.
        java.util.List<com.github.mikephil.charting.charts.Chart<?>> empty = new java.util.ArrayList<>();
        // Walks the whole window from the decor view, so charts held by other fragments on the
        // screen are found too.
        emptyCharts(tabs.getWindow().getDecorView(), empty);
        // At least one empty chart must be found; otherwise the loop below would check nothing.
        assertTrue(!empty.isEmpty());
        for (com.github.mikephil.charting.charts.Chart<?> other : empty) {
            java.util.List<String> texts = new java.util.ArrayList<>();
            // Uses the same off-screen drawing, this time collecting every string drawn; a chart
            // without data must draw no text at all, which would also catch a placeholder message.
            other.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(other.getWidth(), other.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                    texts.add(text);
                }
            });
            assertTrue(other + " draws " + texts + " over the chart", texts.isEmpty());
        }

        // A bar tapped shows its count over the chart; a tap there opens the records it counts.
        chart.highlightValue(1f, 0, true);
        // The highlightValue call above selects x 1 on data set 0, the second bar, with listeners
        // called; this waits for the view that shows its count of 1.
        starter.followUntil(() -> LogOutTest.textView(tabs, "1") != null);
        // Tapping the count opens the records that the bar counts.
        RecordsTest.tap(LogOutTest.textView(tabs, "1"));
        // From here the test reads starter.screen() rather than tabs, since the records list may
        // come up on another activity.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "SMP0000102") != null);
        assertTrue(RecordsTest.showing(starter.screen(), ListTemplateFragment.class));
        assertTrue(starter.visibleTexts(starter.screen()).containsAll(Arrays.asList("SMP0000102", "In analysis")));
        // The missing SMP0000101 shows that the list is narrowed to the tapped bar's status rather
        // than listing every sample.
        assertTrue(!starter.visibleTexts(starter.screen()).contains("SMP0000101"));
    }

    @Test
    public void dataVisualizationShowsTheRecordsCountedByItsGroup() throws IOException {
        Activity tabs = openTab("Overview");
        // Same wait as for the chart, but it finds the BarChart by type, since this template's
        // chart is not looked up by the bar_chart id.
        starter.followUntil(() -> visualization(tabs) != null && visualization(tabs).getData() != null && visualization(tabs).getData().getDataSetCount() > 0);
        starter.savePng(tabs, new File("target/start/visualization-document.png"));

        // The Overview tab must be drawn by the data-visualization template, not by the chart
        // template that the Status tab uses.
        assertTrue(RecordsTest.showing(tabs, com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationTemplateFragment.class));
        // One bar a status (sent through v1/batch), each the count of the samples that hold it.
        com.github.mikephil.charting.interfaces.datasets.IBarDataSet bars = visualization(tabs).getData().getDataSetByIndex(0);
        assertEquals(3, bars.getEntryCount());
        // The three bar heights add up to 3, one for each sample counted.
        assertEquals(3f, bars.getEntryForIndex(0).getY() + bars.getEntryForIndex(1).getY() + bars.getEntryForIndex(2).getY(), 0f);
        // The chart has its room on the screen, its bars labelled with the statuses they count.
        assertTrue("chart not laid out: " + visualization(tabs).getHeight(), visualization(tabs).getHeight() > 0);
        // The labels are read from the x-axis renderer, which must be the app's BarXAxisRenderer
        // for the cast to succeed; the order of the list must follow the bars' order.
        assertEquals(Arrays.asList("Received", "In analysis", "Reported"),
                ((app.chart.bar.BarXAxisRenderer) visualization(tabs).getRendererXAxis()).getLabelList());

        // A bar tapped shows its card above the chart; the card opens the records it counts.
        visualization(tabs).highlightValue(1f, 0, true);
        // Waiting for the card's status text ensures that the highlight listener has run before
        // the screenshot and the tap.
        starter.followUntil(() -> LogOutTest.textView(tabs, "In analysis") != null);
        starter.savePng(tabs, new File("target/start/visualization-document-selected.png"));
        RecordsTest.tap(LogOutTest.textView(tabs, "In analysis"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "SMP0000102") != null);
        assertTrue(RecordsTest.showing(starter.screen(), ListTemplateFragment.class));
        // Only the records of the tapped status are listed.
        assertTrue(!starter.visibleTexts(starter.screen()).contains("SMP0000101"));
    }

    /** The visualization's restore-zoom card stays hidden at full view and shows once the chart is zoomed in. */
    @Test
    public void theVisualizationsRestoreZoomCardShowsOnlyWhenZoomedIn() throws IOException {
        Activity tabs = openTab("Overview");
        starter.followUntil(() -> visualization(tabs) != null && visualization(tabs).getData() != null && visualization(tabs).getData().getDataSetCount() > 0);
        BarChart chart = visualization(tabs);
        // The restore-zoom card is looked up among the views under the chart's parent, so it must
        // sit beside the chart in that layout.
        android.view.View restoreZoom = ((android.view.View) chart.getParent()).findViewById(com.zennetec.mobilesky.R.id.chart_card);
        // The window draws a frame, as the phone's screen would.
        chart.getViewTreeObserver().dispatchOnDraw();
        // Lets the app handle the dispatched draw before the card's visibility is read.
        starter.follow();

        // The chart must start at full view, so that the hidden card reflects the zoom state and
        // not an unfinished layout.
        assertTrue(chart.isFullyZoomedOut());
        assertTrue(!restoreZoom.isShown());
        // Zooms 2x on x and 1x on y about the origin, then dispatches another draw so the card's
        // state is worked out again.
        chart.zoom(2f, 1f, 0f, 0f);
        chart.getViewTreeObserver().dispatchOnDraw();
        starter.follow();
        assertTrue(restoreZoom.isShown());
    }

    @Test
    public void calendarShowsTheDaysRecordsAndOneOpensItsForm() throws IOException {
        Activity tabs = openTab("Received");
        // Waits for both the calendar view and the day cell labelled 3, which the test taps next.
        starter.followUntil(() -> AddInstanceTest.find(tabs.getWindow().getDecorView(), com.prolificinteractive.materialcalendarview.MaterialCalendarView.class) != null && LogOutTest.textView(tabs, "3") != null);
        assertTrue(RecordsTest.showing(tabs, CalendarTemplateFragment.class));

        // Tapping the day lists the records received on it.
        RecordsTest.tap(LogOutTest.textView(tabs, "3"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000102") != null);
        starter.savePng(tabs, new File("target/start/calendar-document.png"));
        // The message argument prints the visible texts if the check fails.
        assertTrue(starter.visibleTexts(tabs).toString(), starter.visibleTexts(tabs).containsAll(Arrays.asList("SMP0000102", "Well water")));
        // Only the picked day's record shows, not the other samples.
        assertTrue(!starter.visibleTexts(tabs).contains("SMP0000101"));

        // Tapping the record opens its form; the Material field label marks the form as loaded.
        RecordsTest.tap(LogOutTest.textView(tabs, "SMP0000102"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Material") != null);
        assertTrue(RecordsTest.showing(starter.screen(), com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment.class));
        assertTrue(starter.visibleTexts(starter.screen()).toString(), starter.visibleTexts(starter.screen()).containsAll(Arrays.asList("Material", "Well water")));
    }

    @Test
    public void newerCalendarCountsEachDaysRecordsAndAPickedDaysRecordOpensItsForm() throws IOException {
        Activity tabs = openTab("Agenda");
        starter.followUntil(() -> LogOutTest.textView(tabs, "Samples by day") != null);
        assertTrue(RecordsTest.showing(tabs, com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment.class));
        // The picker pages to the month of the samples; each day shows how many were received on it.
        String arrow = java.time.YearMonth.now().isAfter(java.time.YearMonth.of(2026, 12)) ? "‹" : "›";
        // Taps at most 120 times and stops as soon as the month header shows; the bound keeps the
        // loop finite if the header never appears.
        for (int i = 0; i < 120 && LogOutTest.textView(tabs, "December 2026") == null; i++) RecordsTest.tap(LogOutTest.textView(tabs, arrow));
        // A day cell reads its day, a newline, then its count: "3\n1" is day 3 with one sample.
        starter.followUntil(() -> LogOutTest.textView(tabs, "3\n1") != null);
        // Day 1 also counts one sample, and a cell for day 2 shows with no count line.
        assertTrue(LogOutTest.textView(tabs, "1\n1") != null && LogOutTest.textView(tabs, "2") != null);

        // A picked day shows its count and its records.
        RecordsTest.tap(LogOutTest.textView(tabs, "3\n1"));
        // Picked-day rows read number, a dot, then material; this row marks the list as loaded.
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000102 · Well water") != null);
        starter.savePng(tabs, new File("target/start/calendar2-document.png"));
        java.util.List<String> texts = starter.visibleTexts(tabs);
        // One text must end with the picked day's count line, "1 event".
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("\n1 event")));
        // No row of another sample may show for the picked day.
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("SMP0000101") || t.startsWith("SMP0000103")));

        // A record opens its form.
        RecordsTest.tap(LogOutTest.textView(tabs, "SMP0000102 · Well water"));
        // As in the older calendar, the form is known to be loaded once its Material label shows.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Material") != null);
        assertTrue(RecordsTest.showing(starter.screen(), com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment.class));
        assertTrue(starter.visibleTexts(starter.screen()).containsAll(Arrays.asList("Material", "Well water")));
    }

    @Test
    public void webPageLoadsInTheAppsWebViewWithTheSessionsCookie() throws IOException {
        Activity tabs = openTab("Lab page");
        // Waits for the WebView to be created in the document.
        starter.followUntil(() -> AddInstanceTest.find(tabs.getWindow().getDecorView(), WebView.class) != null);
        WebView web = AddInstanceTest.find(tabs.getWindow().getDecorView(), WebView.class);
        // Robolectric's WebView loads nothing itself, so the shadow's last loaded URL shows what
        // the app asked it to load.
        starter.settleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertTrue(RecordsTest.showing(tabs, UrlTemplateFragment.class));
        // The app must load the instance's portal.do page on the server's own url.
        assertEquals(server.url() + "/portal.do", shadowOf(web).getLastLoadedUrl());
        // Reads the cookie that the app stored for the server's url in the platform CookieManager.
        String cookie = CookieManager.getInstance().getCookie(server.url());
        // Fetches the same URL with that cookie; a page naming the signed-in user shows that the
        // cookie carries the session.
        assertTrue(InstancePageTest.get(shadowOf(web).getLastLoadedUrl(), cookie).contains("Signed in as Ida Berg"));
    }

    @Test
    public void mapGivesTheRecordsTheirPlacesAndItsListOpensARecord() throws IOException {
        Activity tabs = openTab("Sites");
        // The carousel card for the second sample marks the map document as loaded.
        starter.followUntil(() -> LogOutTest.textView(tabs, "SMP0000102") != null);
        starter.savePng(tabs, new File("target/start/map-document.png"));

        assertTrue(RecordsTest.showing(tabs, MapTemplateFragment.class));
        // The carousel holds the records; those with a location carry its place and address.
        MapTemplateAdapter cards = (MapTemplateAdapter) ((RecyclerView) tabs.findViewById(com.zennetec.mobilesky.R.id.map_carousel_recycler)).getAdapter();
        assertEquals(3, cards.getItems().size());
        // Item 1 carries a latitude matching to within 1e-9 and an address.
        assertEquals(59.4036, cards.getItems().get(1).getLocation().getCoordinates().getLatitude(), 1e-9);
        assertEquals("Well 4, Kista", cards.getItems().get(1).getLocation().getAddress());
        // Item 2 has no coordinates, so the carousel also holds a record without a place.
        assertEquals(null, cards.getItems().get(2).getLocation().getCoordinates());

        // The toggle shows them as a list; a row opens its record.
        RecordsTest.tap(tabs.findViewById(com.zennetec.mobilesky.R.id.map_toggle_button));
        // The list recycler is looked up after the toggle, and the search is limited to it so that
        // a match in the carousel does not count.
        android.view.View list = tabs.findViewById(com.zennetec.mobilesky.R.id.map_list_recycler);
        starter.followUntil(() -> LogOutTest.find(list, "SMP0000102") != null);
        // Tapping the row opens that sample's form.
        RecordsTest.tap(LogOutTest.find(list, "SMP0000102"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Material") != null);
        assertTrue(RecordsTest.showing(starter.screen(), com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment.class));
        assertTrue(starter.visibleTexts(starter.screen()).containsAll(Arrays.asList("Material", "Well water")));
    }

    @Test
    public void mapPlacesItsRecordsMarkersAndAMarkerBringsItsRecordsCard() throws IOException {
        // Five samples, four of them placed: the fourth card's marker is the third marker.
        synchronized (server.store()) {
            // Adds two placed samples while holding the store's lock, which keeps the server from
            // reading the list halfway through a change. They are added before openTab, so the
            // app's first load sees five samples.
            server.store().records().getAsJsonArray("sample").add(com.google.gson.JsonParser.parseString("{\"sys_id\":\"b2c0000000000000000000000000s004\","
                    + "\"number\":\"SMP0000104\",\"material\":\"Lake sediment\",\"site\":\"Pier 2, Ekero\",\"site_latitude\":\"59.2900\",\"site_longitude\":\"17.8100\"}"));
            server.store().records().getAsJsonArray("sample").add(com.google.gson.JsonParser.parseString("{\"sys_id\":\"b2c0000000000000000000000000s005\","
                    + "\"number\":\"SMP0000105\",\"material\":\"Bark\",\"site\":\"East wood\",\"site_latitude\":\"59.4600\",\"site_longitude\":\"18.2500\"}"));
        }
        // Opens the map tab only now, so its first load sees all five samples.
        Activity tabs = openTab("Sites");
        // Each placed sample gets its marker there, once the camera has fit them; the carousel shows the first card.
        LatLng[] places = {new LatLng(59.3326, 18.0649), new LatLng(59.4036, 17.9442), new LatLng(59.29, 17.81), new LatLng(59.46, 18.25)};
        // Polls until the map is ready, each of the four places has a visible marker right on it,
        // and exactly four markers show, so the unplaced sample has none. It also waits for the
        // carousel to show the first sample's card.
        starter.followUntil(() -> map(tabs) != null && Arrays.stream(places).allMatch(place -> markerAt(tabs, place) != null) && markers(tabs) == 4
                && LogOutTest.find(tabs.findViewById(com.zennetec.mobilesky.R.id.map_carousel_recycler), "SMP0000101") != null);
        // Exactly four markers show: only the four placed samples get one.
        assertEquals(4, markers(tabs));
        // The carousel is kept so the later waits and taps can search within it.
        RecyclerView carousel = tabs.findViewById(com.zennetec.mobilesky.R.id.map_carousel_recycler);

        // The lake's marker tapped brings the fourth card to the carousel; the card opens the sample's form.
        RecordsTest.tap(markerAt(tabs, places[2]));
        // Waits until the fourth card has replaced the first and the carousel has stopped
        // scrolling, so the screenshot and the next tap meet a settled list.
        starter.followUntil(() -> LogOutTest.find(carousel, "SMP0000104") != null && LogOutTest.find(carousel, "SMP0000101") == null
                && carousel.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // Screenshot of the map with the tapped marker selected; it asserts nothing.
        starter.savePng(tabs, new File("target/start/map-document-markers.png"));
        // The first sample's card has left the carousel.
        assertEquals(null, LogOutTest.find(carousel, "SMP0000101"));
        // The selected marker's pin shows in its own colour, not the others' (sampled in the pin's tail).
        assertTrue(pinColour(markerAt(tabs, places[2])) != pinColour(markerAt(tabs, places[0])));
        // Tapping the fourth card opens that sample's form.
        RecordsTest.tap(LogOutTest.find(carousel, "SMP0000104"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Material") != null);
        assertTrue(RecordsTest.showing(starter.screen(), com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment.class));
        assertTrue(starter.visibleTexts(starter.screen()).containsAll(Arrays.asList("Material", "Lake sediment")));
    }

    /** The map of the map document on the screen, once it is ready. */
    private static GoogleMap map(Activity screen) {
        // Searches the top-level fragments and their direct children for the map document; a
        // document nested any deeper would not be found.
        MapTemplateFragment document = (MapTemplateFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> java.util.stream.Stream.concat(java.util.stream.Stream.of(f), f.getChildFragmentManager().getFragments().stream()))
                .filter(f -> f instanceof MapTemplateFragment).findFirst().orElse(null);
        // The map fragment is a child of the document, found by the mapFragment id.
        SupportMapFragment mapFragment = document == null ? null : (SupportMapFragment) document.getChildFragmentManager().findFragmentById(com.zennetec.mobilesky.R.id.mapFragment);
        GoogleMap[] map = new GoogleMap[1];
        if (mapFragment != null) {
            // getMapAsync hands the map to a callback; idling the main looper runs that callback
            // before the method returns, otherwise map[0] would still be null.
            mapFragment.getMapAsync(m -> map[0] = m);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Null while the document or its map fragment is missing, which the followUntil conditions
        // treat as not ready yet.
        return map[0];
    }

    /** How many markers the map shows. */
    private static long markers(Activity screen) {
        MapView view = AddInstanceTest.find(screen.getWindow().getDecorView(), MapView.class);
        // Counts the visible children of the MapView, taking each one as a marker image; hidden
        // children are skipped.
        return java.util.stream.IntStream.range(0, view.getChildCount()).filter(i -> view.getChildAt(i).getVisibility() == android.view.View.VISIBLE).count();
    }

    /** The marker shown at a place: its image's anchor (the middle of its foot) on the place's point of the map. */
    private static ImageView markerAt(Activity screen, LatLng place) {
        // Projects the place to a screen point with the live map, so a match needs the camera to
        // have settled.
        Point at = map(screen).getProjection().toScreenLocation(place);
        MapView view = AddInstanceTest.find(screen.getWindow().getDecorView(), MapView.class);
        for (int i = 0; i < view.getChildCount(); i++) {
            // Every child is cast to ImageView, so the MapView must hold marker images only.
            ImageView marker = (ImageView) view.getChildAt(i);
            // A marker matches when the bottom middle of its image lies within one pixel of the
            // point: x plus half the drawable's width, y plus its full height. A 40 by 60 image at
            // (100, 200) is anchored at (120, 260).
            if (marker.getVisibility() == android.view.View.VISIBLE
                    && Math.abs(marker.getX() + marker.getDrawable().getIntrinsicWidth() / 2f - at.x) <= 1
                    && Math.abs(marker.getY() + marker.getDrawable().getIntrinsicHeight() - at.y) <= 1) {
                return marker;
            }
        }
        // Null when no visible marker sits on the point, which the waits treat as not placed yet.
        return null;
    }

    /** The colour of a marker's pin, in its tail below the pin's icon. */
    private static int pinColour(ImageView marker) {
        android.graphics.Bitmap icon = ((android.graphics.drawable.BitmapDrawable) marker.getDrawable()).getBitmap();
        // Samples the pixel at half the width and four fifths of the height; for a 40 by 60 bitmap
        // that is (20, 48). The marker's drawable must be a BitmapDrawable.
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() * 4 / 5);
    }

    /** Signs ida.berg in to the beta instance and opens a tab of hers. */
    private Activity openTab(String title) {
        // Creates a fresh starter on every call, so the field always serves the current test's
        // app.
        starter = new AppStarter().signInAs("ida.berg", "Beta-Pass-2");
        // Adds the stub server as an instance named Beta on the app's first screen.
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        // Waits for the bar to list five titles; the activity returned is the one the test then
        // queries.
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).size() == 5);
        // The More label is read from the shared language resources, so the match follows the
        // app's locale.
        String more = tabs.getString(com.zennetec.lang.R.string.common_more_action_button_text);
        // A title that is not among the bar's own tabs has to be reached through More.
        if (!TabsTest.tabTitles(tabs).contains(title)) {
            // Past the bar's four tabs, the rest are listed under "More".
            LogOutTest.openTab(tabs, more);
            starter.followUntil(() -> LogOutTest.textView(tabs, title) != null);
            RecordsTest.tap(LogOutTest.textView(tabs, title));
            return tabs;
        }
        // A title on the bar is opened directly.
        LogOutTest.openTab(tabs, title);
        return tabs;
    }

    private static BarChart visualization(Activity screen) {
        // Looks the chart up by type anywhere in the window, unlike chart, which looks up the
        // bar_chart id.
        return AddInstanceTest.find(screen.getWindow().getDecorView(), BarChart.class);
    }

    /** The charts under the view that are shown and hold no data. */
    private static void emptyCharts(android.view.View view, java.util.List<com.github.mikephil.charting.charts.Chart<?>> found) {
        // A chart counts only if it has no data, is shown and has a non-zero size, so hidden
        // charts or those not yet laid out are skipped.
        if (view instanceof com.github.mikephil.charting.charts.Chart && ((com.github.mikephil.charting.charts.Chart<?>) view).getData() == null
                && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            found.add((com.github.mikephil.charting.charts.Chart<?>) view);
        }
        // Recurses into every child of a ViewGroup; for a plain view the instanceof check in the
        // loop's condition ends the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            emptyCharts(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    private static BarChart chart(Activity screen) {
        // Null until the chart document has inflated its bar_chart view, which the wait in the
        // chart test allows for.
        return screen.findViewById(com.zennetec.mobilesky.R.id.bar_chart);
    }
}
