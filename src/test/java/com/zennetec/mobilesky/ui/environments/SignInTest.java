package com.zennetec.mobilesky.ui.environments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.sdk.RestClient;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Signing in to an instance the user adds: the app opens the instance's login page in the browser,
 * the user logs in there, and the app takes the session (AppAuth's code flow against the instance
 * stand-in); a wrong password gets the app's login error and leaves it signed out, back at the
 * instance form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class SignInTest {
    private InstanceServer server;

    @Before
    public void startInstance() throws IOException {
        server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
    }

    @After
    public void stopInstance() {
        server.stop();
    }

    @Test
    public void rightPasswordSignsIn() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        starter.followUntil(() -> RestClient.getInstance().isLoggedIn());

        assertTrue("log: " + starter.log(), RestClient.getInstance().isLoggedIn());
    }

    @Test
    public void wrongPasswordGetsTheLoginErrorAndStaysSignedOut() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "not her password");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity screen = starter.followUntil(() -> AddInstanceTest.snackbarText(starter.screen()) != null);

        assertEquals(screen.getString(R.string.environments_login_error_snackbar_message_general),
                AddInstanceTest.snackbarText(screen));
        assertFalse(RestClient.getInstance().isLoggedIn());
        assertTrue("screen: " + screen, screen instanceof EnvironmentManagementActivity);
    }
}
