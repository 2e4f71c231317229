/*
 * Static helpers that derive notification-related objects from a Context: the app's AppComponent,
 * a NotificationCompat.Builder on the default channel, and a TaskStackBuilder.
 */
package app.di;

import android.app.TaskStackBuilder;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.di5.AppComponent;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.R;

/** Builds Android notification components from an application context. */
abstract class NotificationSupport {

    static AppComponent applicationComponent(Context context) {
        // The cast needs the application context to be a SkyNowApp; otherwise a ClassCastException
        // is thrown.
        return ((SkyNowApp) context.getApplicationContext()).getAppComponent();
    }

    static NotificationCompat.Builder notificationBuilder(Context context) {
        // The channel id is read from a string resource on every call rather than held in a
        // constant.
        return new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));
    }

    static TaskStackBuilder taskStackBuilder(Context context) {
        return TaskStackBuilder.create(context);
    }
}
