package app.di;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;

/**
 * A Helper class for creating intents and pending intents for handling the geolocation
 * alarm events.
 */
public class GeolocationAlarmHelper {
    /**
     * Explicit intent aimed only at the upload service's alarm receiver class.
     */
    static Intent createAlarmIntent(Context context) {
        return new Intent(context, GeolocationUploadIntentService.LocationPostAlarmReceiver.class);
    }

    /**
     * Request code 1 and FLAG_UPDATE_CURRENT make repeated calls reuse one PendingIntent and
     * refresh its extras. FLAG_IMMUTABLE stops receivers from changing the intent.
     */
    static PendingIntent createPendingIntent(Context context, Intent alarmIntent) {
        return PendingIntent.getBroadcast(context, 1, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
