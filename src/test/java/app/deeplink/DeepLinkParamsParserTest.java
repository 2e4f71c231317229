/*
 * Checks that DeepLinkParamsParser reads a link's Base64-encoded JSON params into DeepLinkParams,
 * that the result comes through a Parcel round trip unchanged, and that a link whose params are
 * absent or unreadable gives null.
 */
package app.deeplink;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;
import com.google.gson.Gson;
import com.zennetec.mobilesky.deeplink.DeepLinkParams;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A link that prefills the sign-in with an instance: its Base64 JSON params read into
 * DeepLinkParams and carried to the sign-in screen through a Parcel; unreadable params give none.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class DeepLinkParamsParserTest {

    private final DeepLinkParamsParser parser = new DeepLinkParamsParser(new Gson());

    @Test
    public void prefillLinkReachesSignInIntact() {
        String json = "{\"instanceUrl\":\"https://acme.example.com\",\"instanceName\":\"Acme\","
                + "\"action\":\"prefill\",\"forceLocalLogin\":false}";
        // The JSON is Base64 encoded without line breaks and then URI encoded, so characters such
        // as + / = survive as a query value.
        Uri link = Uri.parse("mobilesky://deeplink?params="
                + Uri.encode(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));

        DeepLinkParams params = parser.parseParams(link);
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        // The position goes back to 0 after writing, or createFromParcel would start reading at
        // the end of the data.
        parcel.setDataPosition(0);
        DeepLinkParams received = DeepLinkParams.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(params, received);
        assertEquals("https://acme.example.com", received.getInstanceUrl());
        // The string "prefill" maps to the PREFILL_INSTANCE action.
        assertEquals(DeepLinkParams.Action.PREFILL_INSTANCE, received.getAction());
        assertEquals(Boolean.FALSE, received.getForceLocalLogin());
        // forceSsoId is absent from the JSON and stays null.
        assertNull(received.getForceSsoId());
    }

    @Test
    public void linkWithoutReadableParamsGivesNone() {
        assertNull(parser.parseParams(Uri.parse("mobilesky://deeplink")));
        // A link with no params query and one whose params value does not read as params both give
        // null rather than throwing.
        assertNull(parser.parseParams(Uri.parse("mobilesky://deeplink?params=bm90IGpzb24")));
    }
}
