package com.zennetec.mobilesky.ui.environments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.instance.InstanceServer;

/**
 * Adding an instance by its URL on the add-instance form the app starts on (its QR button, which
 * scans the URL instead, shows): the instance stand-in is added and its sign-in starts; a URL that
 * cannot be an address, or an address where nothing answers, gets the app's own error message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
public class AddInstanceTest {

    @Test
    public void malformedUrlGetsTheLoginErrorMessage() {
        assertConnectFails("http://exa mple.example");
    }

    @Test
    public void addressThatAnswersNothingGetsTheLoginErrorMessage() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertConnectFails("http://127.0.0.1:" + closedPort);
    }

    @Test
    public void standInInstanceIsAddedAndSignInStarts() throws IOException {
        InstanceServer server = InstanceServer.start(InstanceServer.loadSeed(InstanceServer.defaultSeed()), "alpha", 0);
        try {
            AppStarter starter = new AppStarter();
            Activity form = starter.start();
            TextView qrButton = form.findViewById(R.id.qrButton);
            assertTrue("QR button not seen", qrButton.isShown() && qrButton.getWidth() > 0 && qrButton.getHeight() > 0
                    && qrButton.getBackground() != null);
            assertEquals(form.getString(R.string.barcode_scan_qr_code), qrButton.getText().toString());
            add(form, "Alpha", server.url());
            // The sign-in starts once the instance answers: waited for as long as a busy machine needs.
            starter.followUntil(() -> starter.started().stream()
                    .anyMatch(activity -> activity instanceof com.zennetec.sdk.auth.SSOLoginActivity));
        } finally {
            server.stop();
        }
    }

    /** Fills the add-instance form on screen with a name and a URL and saves it. */
    public static void add(Activity screen, String name, String address) {
        EditTextWithSuffix url = find(screen.getWindow().getDecorView(), EditTextWithSuffix.class);
        url.setText(address);
        ViewGroup form = (ViewGroup) url.getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText && !(form.getChildAt(i) instanceof EditTextWithSuffix)) {
                ((EditText) form.getChildAt(i)).setText(name);
            }
        }
        find(form, Button.class).performClick();
    }

    private static void assertConnectFails(String address) {
        AppStarter starter = new AppStarter();
        Activity screen = starter.start();
        View root = screen.getWindow().getDecorView();
        find(root, EditTextWithSuffix.class).setText(address);
        find(root, Button.class).performClick();

        assertTrue("no error shown for " + address,
                starter.settleUntil(() -> snackbarText(screen) != null, 60000));
        assertEquals(screen.getString(R.string.environments_login_error_snackbar_message_general), snackbarText(screen));
        assertEquals(EnvironmentManagementActivity.class, starter.screen().getClass());
    }

    public static String snackbarText(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text != null ? text.getText().toString() : null;
    }

    /** The first shown view of the type in the tree under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
