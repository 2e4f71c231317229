package app.network2;

import android.content.Context;
import android.provider.Settings;

/** The id of this device that is sent with token requests. */
public final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
