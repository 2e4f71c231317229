/*
 * Parses a fixed server JSON with Gson and writes the result into a Parcel through Parceler's
 * wrapper. It reads the wrapper back and unwraps a second ServerProperties, then compares it with
 * the first, both whole and setting by setting.
 */
package com.zennetec.sdk.properties;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/**
 * The instance's server properties as Gson reads them from the server's JSON, carried through a
 * Parcel by Parceler's generated wrapper: the PIN, encryption, offline and minimum version settings
 * the app acts on come out as they went in.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ServerPropertiesParcelTest {

    /**
     * Each nested object feeds one properties group; the Android minimum version sits under the
     * snake_case key "min_version".
     */
    private static final String JSON = "{"
            + "\"instanceProperties\":{\"name\":\"Acme\",\"id\":\"acme01\",\"requiredBundleScriptsAvailable\":false},"
            + "\"securityProperties\":{\"requirePIN\":true,\"forceEncryption\":true},"
            + "\"offlineProperties\":{\"enabled\":true,\"scheduledDownloadFrequency\":24,\"payloadPollingTimeoutInSeconds\":90},"
            + "\"clientVersionProperties\":{\"android\":{\"min_version\":\"17.0.0\"}}}";

    @Test
    public void serverJsonSurvivesTheParcelWrapper() {
        ServerProperties properties = new Gson().fromJson(JSON, ServerProperties.class);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(properties), 0);
        // The read must start at position 0, or it would begin at the end of the data just
        // written.
        parcel.setDataPosition(0);
        // The class loader lets the Parcel find and build the generated wrapper class.
        Parcelable wrapper = parcel.readParcelable(getClass().getClassLoader());
        // Recycling is done once the wrapper object exists, so unwrapping afterwards does not read
        // the Parcel again.
        parcel.recycle();
        ServerProperties copy = Parcels.unwrap(wrapper);

        assertNotSame(properties, copy);
        // The copy is a new instance but equal to the original, so equals compares field values
        // across every group.
        assertEquals(properties, copy);
        assertTrue(copy.getSecurityProperties().isPinCodeRequired());
        assertTrue(copy.getSecurityProperties().isEncryptionForced());
        assertTrue(copy.getOfflineProperties().isEnabled());
        assertEquals(24, copy.getOfflineProperties().getScheduledDownloadFrequency());
        // The polling timeout comes back boxed, so it is compared as an Integer, while the
        // download frequency is a plain int.
        assertEquals(Integer.valueOf(90), copy.getOfflineProperties().getPayloadPollingTimeoutInSeconds());
        assertEquals("Acme", copy.getInstanceProperties().getName());
        // Boolean.FALSE checks that an explicit false survives the trip and is not read back as
        // null.
        assertEquals(Boolean.FALSE, copy.getInstanceProperties().getRequiredBundleScriptsAvailable());
        assertEquals("17.0.0", copy.getClientVersionProperties().getAndroidProperties().getMinVersion());
    }
}
