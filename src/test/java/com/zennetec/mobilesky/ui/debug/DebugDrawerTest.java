package com.zennetec.mobilesky.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;

import app.binding2.DataBindingBase;
import app.resources2.ViewIds;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * The debug drawer: five quick taps on the Settings title row show it and its switch turns it on;
 * then the app's start is traced, the tabs screen's trace button lists the calls of the trace, a
 * call opens its timings, and the history button lists the finished traces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class DebugDrawerTest {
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
    public void settingsTurnTheDrawerOnAndItsScreensListTheTraces() {
        AppStarter starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        LogOutTest.openTab(tabs, "Settings");
        starter.followUntil(() -> shown(tabs) instanceof SettingsFragment && shown(tabs).getView() != null);
        DataBindingBase settings = DataBindingUtil.getBinding(shown(tabs).getView());
        assertEquals(View.GONE, settings.debugHistoryButton.getVisibility());

        for (int i = 0; i < 5; i++) {
            settings.titleText.performClick();
        }
        settings.toggleSwitch.performClick();
        starter.settleUntil(() -> settings.debugHistoryButton.isShown());

        // The user opens the app again from the launcher: its start is traced with its calls.
        Activity reopened = starter.start();
        String traceLabel = reopened.getString(com.zennetec.lang.R.string.performance_trace_label);
        LogOutTest.textView(reopened, traceLabel).performClick();
        Activity trace = starter.followUntil(() -> starter.screen() instanceof DebugDrawerTraceActivity
                && starter.visibleTexts(starter.screen()).contains("/api/now/sg/analytics/settings"));
        assertTrue("log: " + starter.log(), trace instanceof DebugDrawerTraceActivity);
        assertEquals("AppLaunchToShimmerGone", trace.getTitle().toString());
        assertTrue(starter.visibleTexts(trace).contains("/api/now/sg/analytics/settings"));

        // A call the instance told about (its transaction information) opens its detail screen.
        RecyclerView calls = AddInstanceTest.find(trace.getWindow().getDecorView(), RecyclerView.class);
        starter.settleUntil(() -> calls.getChildCount() > 0 && calls.getChildAt(0).hasOnClickListeners());
        calls.getChildAt(0).performClick();
        String server = trace.getString(com.zennetec.lang.R.string.performance_server);
        starter.settleUntil(() -> starter.visibleTexts(trace).contains(server));
        assertTrue(((FragmentActivity) trace).getSupportFragmentManager().getFragments().get(0) instanceof DebugDrawerTransactionDetailFragment);

        trace.finish();
        // The app reopened on the Settings tab; the user opens Home, whose page shows its sections.
        LogOutTest.openTab(reopened, "Home");
        starter.settleUntil(() -> {
            RecyclerView sections = shown(reopened) instanceof AlpFragment && shown(reopened).getView() != null
                    ? AddInstanceTest.find(shown(reopened).getView(), RecyclerView.class) : null;
            return sections != null && sections.getAdapter() != null;
        });
        LogOutTest.textView(reopened, reopened.getString(com.zennetec.lang.R.string.performance_history)).performClick();
        // The history lists the finished launch trace (ended once the home page showed its sections).
        Activity history = starter.followUntil(() -> starter.screen() instanceof DebugDrawerHistoryActivity);
        assertTrue("log: " + starter.log(), history instanceof DebugDrawerHistoryActivity);
        starter.settleUntil(() -> starter.visibleTexts(history).contains("AppLaunchToShimmerGone"));
    }

    private static Fragment shown(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }
}
