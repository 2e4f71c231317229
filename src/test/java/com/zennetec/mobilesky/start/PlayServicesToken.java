package com.zennetec.mobilesky.start;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Stand-in for the phone's Play services in Firebase Messaging's token registration: no Play
 * services or Firebase server answers on this machine, so the device's registration token, a new
 * one each start, is put where Firebase Messaging keeps the token Play services handed it (its
 * token store, for the default app and its sender), and FirebaseMessaging.getToken finds it there.
 */
final class PlayServicesToken {

    private PlayServicesToken() {
    }

    /** Gives this device a Firebase registration token; returns it. */
    static String install(Application application) {
        String token = "device-" + UUID.randomUUID();
        try {
            Method senderId = Class.forName("com.google.firebase.messaging.Metadata")
                    .getDeclaredMethod("getDefaultSenderId", FirebaseApp.class);
            senderId.setAccessible(true);
            // FirebaseMessaging opens its token store once for the process, on the first test's
            // application: it is pointed at this application's preferences, where the token goes.
            Method openStore = FirebaseMessaging.class.getDeclaredMethod("getStore", Context.class);
            openStore.setAccessible(true);
            Object store = openStore.invoke(null, application);
            Field preferences = store.getClass().getDeclaredField("store");
            preferences.setAccessible(true);
            preferences.set(store, application.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
            Method save = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            FirebaseApp app = FirebaseApp.getApps(application).isEmpty() ? FirebaseApp.initializeApp(application) : FirebaseApp.getInstance();
            long version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).getLongVersionCode();
            save.invoke(store, "", senderId.invoke(null, app), token, String.valueOf(version));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Firebase Messaging keeps its token elsewhere", e);
        }
        return token;
    }
}
