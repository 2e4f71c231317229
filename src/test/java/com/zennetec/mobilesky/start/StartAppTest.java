package com.zennetec.mobilesky.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With no instance saved, the app starts (from behind the storage licence check, see
 * LicenceRegisteredApp) through its Application and the manifest's launcher, and ends on
 * the environment management screen showing the instance list or the add-instance form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class StartAppTest {

    @Test
    public void freshStartReachesEnvironmentManagement() {
        AppStarter starter = new AppStarter();
        assertTrue(starter.application() instanceof com.zennetec.mobilesky.SkyNowApp);

        Activity screen = starter.start();

        assertNotNull("no activity was started", screen);
        assertEquals("com.zennetec.mobilesky.AppLaunchActivity", starter.started().get(0).getClass().getName());
        assertEquals("com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity", screen.getClass().getName());
        List<String> fragments = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            fragments.add(fragment.getClass().getSimpleName());
        }
        assertTrue("fragments shown: " + fragments,
                fragments.contains("InstanceListFragment") || fragments.contains("AddEnvironmentFragment"));
        assertTrue("the screen shows no text", !starter.visibleTexts(screen).isEmpty());
    }
}
