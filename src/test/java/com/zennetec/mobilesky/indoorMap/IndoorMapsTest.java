package com.zennetec.mobilesky.indoorMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.dalrorix.sdk.MPIMapView;
import com.dalrorix.sdk.models.MPINavigatable;

import app.indoormap.view.VenueMapView;

import com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFragment;
import com.zennetec.mobilesky.indoorMap.presentation.settings.MapsSettingsFragment;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapParentFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Indoor maps from the app's start: on the beta instance, Lab Home lists the North Lab Building, a
 * venue the instance holds; its form's Floor plan button opens the building's custom-map document.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class IndoorMapsTest {
    private InstanceServer server;
    private AppStarter starter;

    @Before
    public void startInstance() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "beta", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void directionsAfterTheInstanceEndedTheAccessTokenRefreshItAndShowTheRoute() throws IOException {
        // The instance's own map open on Lab B's floor, the start-location screen asked for.
        Activity tabs = openBuilding("Way to Lab B");
        starter.followUntil(() -> venueMap(tabs) != null && venueMap(tabs).getFloorName() != null);
        VenueMapView map = venueMap(tabs);
        tabs.findViewById(com.zennetec.mobilesky.R.id.BUTTON_2).performClick();
        starter.followUntil(() -> startMap(tabs) != null && startMap(tabs).getFloorName() != null);

        // The instance ends the session's access token (as when it runs out): the map repository's
        // directions call is refused, the repository has the session refresh its token and asks again.
        com.zennetec.sdk.auth.AuthenticationManager auth = com.zennetec.sdk.RestClient.getInstance().getEnvironment().authProvider;
        String ended = auth.getAccessTokenAsync().blockingGet();
        server.store().endSession(ended);
        saveStartLocation(tabs);
        starter.followUntil(() -> !map.getRoute().isEmpty());
        assertEquals(Arrays.asList(new kotlin.Pair<>(45.0, 55.0), new kotlin.Pair<>(30.0, 40.0), new kotlin.Pair<>(60.0, 40.0)), map.getRoute());
        assertTrue(!ended.equals(auth.getAccessTokenAsync().blockingGet()));
    }

    @Test
    public void customMapDocumentShowsTheVenuesFloorsAndPlaces() throws IOException {
        Activity tabs = openVenue();
        starter.followUntil(() -> shownMap(tabs) != null && shownMap(tabs).getCurrentMap() != null);
        starter.savePng(tabs, new File("target/start/indoor-map.png"));

        // The venue's first floor, with the places on it.
        MPIMapView map = shownMap(tabs);
        assertTrue(starter.describe(tabs), RecordsTest.showing(tabs, CustomMapParentFragment.class));
        assertEquals("Ground floor", map.getCurrentMap().getName());
        assertEquals(Arrays.asList("Reception", "Sample intake", "Stairs", "Lab A"), placesShown(map));

        // The other floor picked, its places show.
        Spinner floors = tabs.findViewById(com.zennetec.mobilesky.R.id.map_spinner);
        assertEquals(2, floors.getCount());
        floors.setSelection(1);
        starter.followUntil(() -> map.getCurrentMap().getName().equals("First floor"));
        assertEquals("First floor", map.getCurrentMap().getName());
        assertEquals(Arrays.asList("Stairs", "Lab B", "Meeting room 1", "Meeting room 2"), placesShown(map));
    }

    @Test
    public void placePickedOnTheMapShowsItsDetails() throws IOException {
        Activity tabs = openVenue();
        starter.followUntil(() -> shownMap(tabs) != null && shownMap(tabs).getCurrentMap() != null);
        MPIMapView map = shownMap(tabs);

        tapPlace(map, "Sample intake");
        starter.followUntil(() -> LogOutTest.textView(tabs, "Sample intake") != null);
        starter.savePng(tabs, new File("target/start/indoor-map-place.png"));
        assertTrue(starter.visibleTexts(tabs).toString(), starter.visibleTexts(tabs).containsAll(Arrays.asList("Sample intake", "room", "Ground floor")));
    }

    @Test
    public void mapSettingsShowTheCacheAndClearIt() {
        Activity tabs = openVenue();
        starter.followUntil(() -> shownMap(tabs) != null && shownMap(tabs).getCurrentMap() != null);
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Settings"));
        assertTrue(starter.describe(starter.screen()), TabsTest.tabTitles(starter.screen()).contains("Settings"));
        SettingsPreferencesTest.openPreferences(starter);
        RecordsTest.tap(LogOutTest.textView(tabs, "Indoor maps settings office preferences"));
        starter.followUntil(() -> cacheSize(tabs) != null && !cacheSize(tabs).getText().toString().isEmpty());

        // The venue's bundle, downloaded on the way, is in the map cache.
        assertTrue(starter.describe(tabs), SettingsPreferencesTest.shown(tabs) instanceof MapsSettingsFragment);
        assertTrue(cacheSize(tabs).getText().toString(), !cacheSize(tabs).getText().toString().endsWith(" 0 MB"));

        // Cleared (confirmed in the dialog), the cache is empty.
        tabs.findViewById(com.zennetec.mobilesky.R.id.maps_settings_clear_cache).performClick();
        starter.followUntil(() -> !AppStarter.dialogsOf(tabs).isEmpty());
        ((androidx.appcompat.app.AlertDialog) AppStarter.dialogsOf(tabs).get(0)).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        starter.followUntil(() -> cacheSize(tabs).getText().toString().endsWith(" 0 MB"));
        assertTrue(cacheSize(tabs).getText().toString(), cacheSize(tabs).getText().toString().endsWith(" 0 MB"));
    }

    @Test
    public void freeRoomPickedOnTheFormsMapIsBooked() throws IOException {
        openBuilding("Book a room");
        Activity form = starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Room") != null);

        // The booking form's Room, its custom-map input, opens the venue's map on the floor of its free rooms.
        RecordsTest.tap(LogOutTest.textView(form, "Room"));
        starter.followUntil(() -> shownMap(form) != null && shownMap(form).getCurrentMap() != null);
        MPIMapView map = shownMap(form);
        assertEquals("First floor", map.getCurrentMap().getName());

        // The taken room can't be picked: no card offers it.
        tapPlace(map, "Meeting room 2");
        starter.settleUntil(() -> LogOutTest.textView(form, "Meeting room 2") != null, 2000);
        assertTrue(starter.describe(form), LogOutTest.textView(form, "Meeting room 2") == null);

        // The free room's card picked, the map's Done goes back to the form with it.
        tapPlace(map, "Meeting room 1");
        starter.followUntil(() -> LogOutTest.textView(form, "Meeting room 1") != null);
        RecordsTest.tap(LogOutTest.textView(form, "Meeting room 1"));
        starter.settleUntil(() -> false, 500);
        starter.savePng(form, new File("target/start/indoor-map-booking-map.png"));
        ((android.view.View) map.getParent().getParent()).findViewById(com.zennetec.mobilesky.R.id.container).performClick();
        starter.followUntil(() -> shownMap(form) == null && LogOutTest.textView(form, "meeting-1") != null);
        starter.savePng(form, new File("target/start/indoor-map-booking-picked.png"));
        assertTrue(starter.describe(form), LogOutTest.textView(form, "meeting-1") != null);

        // Booked: the instance holds the room on the venue.
        RecordsTest.tap(LogOutTest.textView(form, "Book"));
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Room booked") != null);
        com.google.gson.JsonObject venue = server.store().records().getAsJsonArray("custom_map").get(0).getAsJsonObject();
        assertEquals(venue.toString(), "meeting-1", venue.get("booked_room").getAsString());
    }

    @Test
    public void directionsFromTheStartLocationShowTheRouteAndItsDistance() throws IOException {
        // The building's Way to Lab B opens the instance's own map on the place's floor, with its places.
        Activity tabs = openBuilding("Way to Lab B");
        starter.followUntil(() -> venueMap(tabs) != null && venueMap(tabs).getFloorName() != null);
        VenueMapView map = venueMap(tabs);
        starter.savePng(tabs, new File("target/start/indoor-map-own.png"));
        assertTrue(starter.describe(tabs), RecordsTest.showing(tabs, IndoorMapFentelinFragment.class));
        assertEquals("First floor", map.getFloorName());
        assertEquals(Arrays.asList("Stairs", "Lab B", "Meeting room 1", "Meeting room 2"), map.getPlaces().stream().map(VenueMapView.Place::getName).collect(Collectors.toList()));


        // Get directions asks for the start location: the start-location screen's map, its pin at
        // the centre of the floor, saved; the instance's route from there to Lab B is drawn, with
        // its distance (from the middle of the floor past the stairs to Lab B: 51 m).
        tabs.findViewById(com.zennetec.mobilesky.R.id.BUTTON_2).performClick();
        starter.followUntil(() -> startMap(tabs) != null && startMap(tabs).getFloorName() != null);
        saveStartLocation(tabs);
        starter.followUntil(() -> !map.getRoute().isEmpty() && distanceShown(tabs) != null);
        starter.savePng(tabs, new File("target/start/indoor-map-directions.png"));
        assertEquals(Arrays.asList(new kotlin.Pair<>(45.0, 55.0), new kotlin.Pair<>(30.0, 40.0), new kotlin.Pair<>(60.0, 40.0)), map.getRoute());
        assertTrue(distanceShown(tabs), distanceShown(tabs).startsWith("168 "));
    }

    @Test
    public void startLocationSetOnAnotherFloorStartsTheDirectionsThere() throws IOException {
        Activity tabs = openBuilding("Way to Lab B");
        starter.followUntil(() -> venueMap(tabs) != null && venueMap(tabs).getFloorName() != null);
        VenueMapView map = venueMap(tabs);

        // Edit location: the start-location screen opens on the place's floor; its floor selector
        // lists the building's floors, and the ground floor picked shows there.
        tabs.findViewById(com.zennetec.mobilesky.R.id.BUTTON_1).performClick();
        starter.followUntil(() -> startMap(tabs) != null && startMap(tabs).getFloorName() != null);
        assertEquals("First floor", startMap(tabs).getFloorName());
        RecordsTest.tap(LogOutTest.find(AppStarter.dialogsOf(tabs).get(0).getWindow().getDecorView(), "First floor"));
        starter.followUntil(() -> AppStarter.dialogsOf(tabs).size() == 2);
        RecordsTest.tap(LogOutTest.find(AppStarter.dialogsOf(tabs).get(1).getWindow().getDecorView(), "Ground floor"));
        starter.followUntil(() -> "Ground floor".equals(startMap(tabs).getFloorName()));
        assertEquals(Arrays.asList("Reception", "Sample intake", "Stairs", "Lab A"), startMap(tabs).getPlaces().stream().map(VenueMapView.Place::getName).collect(Collectors.toList()));

        // Saved, the directions start there: from the ground floor's middle by the sample intake up
        // the stairs, then on the first floor from the stairs to Lab B.
        saveStartLocation(tabs);
        starter.followUntil(() -> !map.getRoute().isEmpty());
        assertEquals("Ground floor", map.getFloorName());
        assertEquals(Arrays.asList(new kotlin.Pair<>(35.0, 25.0), new kotlin.Pair<>(30.0, 10.0), new kotlin.Pair<>(30.0, 40.0)), map.getRoute());
        assertEquals(new kotlin.Pair<>(35.0, 25.0), map.getStart());
        starter.followUntil(() -> floorLabel(tabs).equals("Ground floor"));
        assertEquals("Ground floor", floorLabel(tabs));
        tabs.findViewById(com.zennetec.mobilesky.R.id.fentfrag6_floor_up_button).performClick();
        starter.followUntil(() -> "First floor".equals(map.getFloorName()));
        assertEquals(Arrays.asList(new kotlin.Pair<>(30.0, 40.0), new kotlin.Pair<>(60.0, 40.0)), map.getRoute());
        assertEquals("First floor", floorLabel(tabs));
    }

    @Test
    public void startLocationMoreActionsListTheMapLegend() throws IOException {
        Activity tabs = openBuilding("Way to Lab B");
        starter.followUntil(() -> venueMap(tabs) != null && venueMap(tabs).getFloorName() != null);
        tabs.findViewById(com.zennetec.mobilesky.R.id.BUTTON_1).performClick();
        starter.followUntil(() -> startMap(tabs) != null && startMap(tabs).getFloorName() != null);

        // The start-location screen's more actions open a sheet with the map legend.
        AppStarter.dialogsOf(tabs).get(0).getWindow().getDecorView().findViewById(com.zennetec.mobilesky.R.id.edit_start_location_more_actions_button).performClick();
        starter.followUntil(() -> AppStarter.dialogsOf(tabs).size() == 2
                && LogOutTest.find(AppStarter.dialogsOf(tabs).get(1).getWindow().getDecorView(), "Indoor maps map legend") != null);
    }

    @Test
    public void startLocationSheetsOpenAsThePhoneTurnsClose() throws IOException {
        Activity tabs = openBuilding("Way to Lab B");
        starter.followUntil(() -> venueMap(tabs) != null && venueMap(tabs).getFloorName() != null);
        tabs.findViewById(com.zennetec.mobilesky.R.id.BUTTON_1).performClick();
        starter.followUntil(() -> startMap(tabs) != null && startMap(tabs).getFloorName() != null);
        RecordsTest.tap(LogOutTest.find(AppStarter.dialogsOf(tabs).get(0).getWindow().getDecorView(), "First floor"));
        starter.followUntil(() -> AppStarter.dialogsOf(tabs).size() == 2);

        // The phone turned, the screen is made anew: the start-location sheet and its floor sheet
        // lost the listeners that took what they pick, so they close rather than take a pick.
        List<Activity> made = new java.util.ArrayList<>();
        starter.application().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { made.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        tabs.recreate();
        starter.followUntil(() -> !made.isEmpty() && made.get(0).getWindow().getDecorView().isShown());
        starter.settleUntil(() -> false, 500);
        assertEquals(starter.describe(made.get(0)), 0, AppStarter.dialogsOf(made.get(0)).size());
    }

    @Test
    public void zoomAndPatternSettingsApplyToTheMap() throws IOException {
        starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        Activity tabs = starter.followUntil(() -> LogOutTest.textView(starter.screen(), "North Lab Building") != null);

        // Settings -> Preferences -> the indoor maps settings: zoom buttons and map patterns on.
        SettingsPreferencesTest.openPreferences(starter);
        RecordsTest.tap(LogOutTest.textView(tabs, "Indoor maps settings office preferences"));
        starter.followUntil(() -> SettingsPreferencesTest.shown(tabs) instanceof MapsSettingsFragment);
        tabs.findViewById(com.zennetec.mobilesky.R.id.maps_settings_show_zoom).performClick();
        tabs.findViewById(com.zennetec.mobilesky.R.id.maps_settings_show_patterns).performClick();

        // The instance's map then shows its zoom buttons, which zoom it, and draws its patterns.
        LogOutTest.openTab(tabs, "Lab Home");
        starter.followUntil(() -> LogOutTest.textView(tabs, "North Lab Building") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "North Lab Building"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Way to Lab B") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Way to Lab B"));
        android.view.View zoomIn = starter.followUntil(() -> venueMap(tabs) != null && venueMap(tabs).getFloorName() != null
                && tabs.findViewById(com.zennetec.mobilesky.R.id.fentfrag6_zoom_in_button).isShown()).findViewById(com.zennetec.mobilesky.R.id.fentfrag6_zoom_in_button);
        VenueMapView map = venueMap(tabs);
        assertTrue(starter.describe(tabs), zoomIn.isShown());
        assertTrue(map.getPatterned());
        zoomIn.performClick();
        starter.followUntil(() -> map.getZoom() == 2f);
        assertEquals(2f, map.getZoom(), 0f);
    }

    /** The route's floor the floor indicator names. */
    private static String floorLabel(Activity screen) {
        return ((android.widget.TextView) screen.findViewById(com.zennetec.mobilesky.R.id.fentfrag6_floor_label)).getText().toString();
    }

    /** Saves the start-location screen's pin (the centre of its map). */
    private void saveStartLocation(Activity tabs) {
        AppStarter.dialogsOf(tabs).get(0).getWindow().getDecorView().findViewById(com.zennetec.mobilesky.R.id.edit_start_location_toolbar_save).performClick();
    }

    /** The route's distance in the bottom sheet's footer. */
    private static String distanceShown(Activity screen) {
        android.widget.TextView distance = screen.findViewById(com.zennetec.mobilesky.R.id.row_subtitle);
        return distance == null || distance.getText().length() == 0 ? null : distance.getText().toString();
    }

    private static VenueMapView startMap(Activity screen) {
        List<android.app.Dialog> dialogs = AppStarter.dialogsOf(screen);
        return dialogs.isEmpty() ? null : AddInstanceTest.find(dialogs.get(0).getWindow().getDecorView(), VenueMapView.class);
    }

    private static android.widget.TextView cacheSize(Activity screen) {
        return screen.findViewById(com.zennetec.mobilesky.R.id.maps_settings_cache_size);
    }

    /** Taps a place where the map draws it. */
    private static void tapPlace(MPIMapView map, String name) {
        MPINavigatable.MPILocation place = map.locationsOnMap().stream().filter(l -> name.equals(l.getName())).findFirst().get();
        android.graphics.PointF at = map.positionOf(place);
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    private static VenueMapView venueMap(Activity screen) {
        return AddInstanceTest.find(screen.getWindow().getDecorView(), VenueMapView.class);
    }

    private static MPIMapView shownMap(Activity screen) {
        return AddInstanceTest.find(screen.getWindow().getDecorView(), MPIMapView.class);
    }

    private static List<String> placesShown(MPIMapView map) {
        return map.locationsOnMap().stream().map(MPINavigatable.MPILocation::getName).collect(Collectors.toList());
    }

    /** Signs chen.li in to beta, opens the North Lab Building from Lab Home and taps its form's Floor plan. */
    private Activity openVenue() {
        return openBuilding("Floor plan");
    }

    /** Signs chen.li in to beta, opens the North Lab Building from Lab Home and taps a button of its form. */
    private Activity openBuilding(String button) {
        starter = new AppStarter().signInAs("chen.li", "Beta-Pass-1");
        AddInstanceTest.add(starter.start(), "Beta", server.url());
        Activity tabs = starter.followUntil(() -> LogOutTest.textView(starter.screen(), "North Lab Building") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "North Lab Building"));
        starter.followUntil(() -> LogOutTest.textView(tabs, button) != null);
        RecordsTest.tap(LogOutTest.textView(tabs, button));
        return tabs;
    }
}
