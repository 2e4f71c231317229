/*
 * Makes the add-instance sign-in fail by pointing it at a local port with nothing listening, then
 * follows the error's details to the stack trace screen. The snackbar's action opens an
 * AlertDialog, and that dialog's neutral button opens StackTraceActivity. The screen's visible
 * texts must include the OkHttp connect frame from the failed connection.
 */
package com.zennetec.mobilesky.ui.error;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.StackTraceActivity;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A login error's details: the error snackbar's action opens the detailed error dialog, whose
 * stack trace button opens the stack trace screen with the error's trace.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class StackTraceTest {

    @Test
    public void errorDetailsOpenTheStackTraceOfTheLoginError() throws IOException {
        int closedPort;
        // Binding port 0 lets the system pick a free port; closing the socket right away leaves
        // that port with no listener, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppStarter starter = new AppStarter();
        Activity screen = starter.start();
        AddInstanceTest.add(screen, "Nowhere", "http://127.0.0.1:" + closedPort);
        View root = screen.getWindow().getDecorView();
        // Checks both presence and isShown, since the action can be in the view tree before it is
        // visible.
        starter.settleUntil(() -> root.findViewById(com.google.android.material.R.id.snackbar_action) != null
                && root.findViewById(com.google.android.material.R.id.snackbar_action).isShown());

        root.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        starter.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        details.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Activity trace = starter.followUntil(() -> starter.screen() instanceof StackTraceActivity);

        assertTrue("log: " + starter.log(), trace instanceof StackTraceActivity);
        // Joined with newlines so that a failure prints every text the screen showed.
        String shown = String.join("\n", starter.visibleTexts(trace));
        // This OkHttp frame comes from the refused connection, so finding it shows that the trace
        // is the login error's.
        assertTrue(shown, shown.contains("okhttp3.internal.connection.RealConnection.connect"));
    }
}
