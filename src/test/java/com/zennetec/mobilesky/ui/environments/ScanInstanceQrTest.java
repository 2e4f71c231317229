package com.zennetec.mobilesky.ui.environments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.barcode.HostCamera;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Adding an instance by scanning its QR code on the add-instance form: the scanner opens from the
 * form's QR button, the URL field takes the address the code holds and the sign-in starts from it;
 * a code that holds no URL gets the form's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class ScanInstanceQrTest {

    @Test
    public void scannedInstanceUrlFillsTheFormAndSignInStarts() throws IOException {
        InstanceServer server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
        try {
            AppStarter starter = new AppStarter();
            Activity form = scan(starter, server.url());

            String url = AddInstanceTest.find(form.getWindow().getDecorView(), EditTextWithSuffix.class).getText().toString();
            assertEquals(server.url(), url);
            // The user gives the instance a name and connects to the scanned address.
            AddInstanceTest.add(form, "Alpha", url);
            // The sign-in starts once the instance answers: waited for as long as a busy machine needs.
            starter.followUntil(() -> starter.started().stream()
                    .anyMatch(activity -> activity instanceof com.zennetec.sdk.auth.SSOLoginActivity));
        } finally {
            server.stop();
        }
    }

    @Test
    public void codeThatIsNoUrlGetsTheFormsError() {
        AppStarter starter = new AppStarter();
        Activity form = scan(starter, "Asset tag 0042");
        AddInstanceTest.find(form.getWindow().getDecorView(), Button.class).performClick();

        assertTrue("no error shown", starter.settleUntil(() -> AddInstanceTest.snackbarText(form) != null, 60000));
        assertEquals(form.getString(com.zennetec.mobilesky.R.string.environments_login_error_snackbar_message_general),
                AddInstanceTest.snackbarText(form));
        assertEquals(EnvironmentManagementActivity.class, starter.screen().getClass());
    }

    /** From the start, the add-instance form's QR button, and a QR code holding text before the camera. */
    private static Activity scan(AppStarter starter, String text) {
        Activity form = starter.start();
        form.getWindow().getDecorView().findViewById(com.zennetec.mobilesky.R.id.qrButton).performClick();
        Activity scanner = starter.follow();
        assertTrue("screen: " + scanner, scanner instanceof BarcodeActivity);
        HostCamera.show(scanner, HostCamera.qrCode(text));
        Activity back = starter.followUntil(() -> starter.screen() == form);
        assertEquals(form, back);
        return form;
    }
}
