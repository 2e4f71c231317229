/*
 * Drives the app under Robolectric to rename a saved instance and checks that the new name shows
 * in two places. A fresh instance server is started from the default seed before the test and
 * stopped after it. The test signs in, logs out to reach the instance list and opens the Alpha
 * row's actions. It picks Rename, types the new name and confirms, then picks the renamed row to
 * sign in again and looks for the name in Settings. The helpers search view trees depth first: one
 * climbs from a text to its list row and finds the row's clickable image, the other finds a text
 * view of a given type and text in the shown dialogs.
 */
package com.zennetec.mobilesky.ui.environments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.instance.InstanceServer;

/**
 * Renaming an instance in the instance list (its actions, Rename): the new name shows in the list,
 * and in Settings once the user signs in to it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class RenameInstanceTest {
    /**
     * Set in the Before method and stopped in the After method, so the test never shares a server
     * with another test.
     */
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        // Runs even when the test fails, so a server does not outlive its test.
        server.stop();
    }

    @Test
    public void aRenamedInstanceShowsItsNewNameInTheListAndInSettings() {
        // Signing in first means the later log-out lands on the instance list, where the Alpha row
        // shows.
        AppStarter starter = SettingsPreferencesTest.signedIn(server, "ana.kovac", "Alpha-Pass-1");
        LogOutTest.openTab(starter.screen(), "Settings");
        // The label is read from the string resource, so the lookup matches the text the app
        // actually shows.
        String logOut = starter.screen().getString(com.zennetec.lang.R.string.common_log_out);
        // Settings fills in after the tab opens; clicking before the log-out text exists would hit
        // null.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), logOut) != null);
        LogOutTest.textView(starter.screen(), logOut).performClick();
        // Waits for both the list screen and its Alpha row, because the screen can be up before
        // its list is filled.
        starter.followUntil(() -> starter.screen() instanceof EnvironmentManagementActivity
                && LogOutTest.textView(starter.screen(), "Alpha") != null);

        // The name's text view is not the actions button; actionsOf climbs to the row and clicks
        // the row's clickable image.
        actionsOf(LogOutTest.textView(starter.screen(), "Alpha")).performClick();
        String rename = starter.screen().getString(com.zennetec.lang.R.string.common_rename);
        // The actions appear in a dialog over the same screen, so the wait searches the shown
        // dialogs rather than the screen.
        starter.settleUntil(() -> inDialogs(rename, TextView.class) != null);
        inDialogs(rename, TextView.class).performClick();
        // A null text matches any EditText, so the first input field found in a shown dialog is
        // the one that gets the new name.
        starter.settleUntil(() -> inDialogs(null, EditText.class) != null);
        inDialogs(null, EditText.class).setText("Alpha Works HQ");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming returns to the list; the wait ends once the new name shows, and followUntil
        // hands back that screen.
        Activity list = starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Alpha Works HQ") != null);
        // describe(list) is the failure message, so a missing name prints what the screen held.
        assertNotNull(starter.describe(list), LogOutTest.textView(list, "Alpha Works HQ"));

        // Picking the renamed row signs in to that instance again.
        SettingsPreferencesTest.clickRow(LogOutTest.textView(list, "Alpha Works HQ"));
        // The Settings tab exists only once the tabs screen is up after that sign-in.
        starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Settings"));
        LogOutTest.openTab(starter.screen(), "Settings");
        // Waits for both the instance row and the new name, so Settings is not read half built.
        Activity settings = starter.followUntil(() -> starter.screen().findViewById(R.id.instanceLayout) != null
                && LogOutTest.textView(starter.screen(), "Alpha Works HQ") != null);

        assertNotNull(starter.describe(settings), LogOutTest.textView(settings, "Alpha Works HQ"));
    }

    /** The actions button of the list row that shows a view. */
    private static View actionsOf(View inRow) {
        // Precondition: inRow must sit inside a RecyclerView item. The loop climbs until the
        // parent is the RecyclerView, leaving row as the item's root view.
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The first ImageView with a click listener, in depth-first order within the row, is taken
        // as the actions button.
        View actions = clickable(row, ImageView.class);
        // Fails here with an assertion, rather than with a NullPointerException at the click.
        assertTrue(actions != null);
        return actions;
    }

    /**
     * Visits a view before its children and returns the first view that is of the type and has a
     * click listener, or null if none is found.
     */
    private static View clickable(View view, Class<? extends View> type) {
        if (type.isInstance(view) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view of the type in a shown dialog, with the text when one is given. */
    public static <T extends TextView> T inDialogs(String text, Class<T> type) {
        // Only dialogs that are still showing and have a window are searched; the first match
        // across them wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                T found = withText(dialog.getWindow().getDecorView(), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search. contentEquals compares the characters of whatever CharSequence getText
     * returns, so styled text still matches. A null text accepts any view of the type.
     */
    private static <T extends TextView> T withText(View view, String text, Class<T> type) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = withText(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
