package com.zennetec.mobilesky.start;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Constructor;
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
            Class<?> storeType = Class.forName("com.google.firebase.messaging.Store");
            Constructor<?> newStore = storeType.getDeclaredConstructor(Context.class);
            newStore.setAccessible(true);
            Method senderId = Class.forName("com.google.firebase.messaging.Metadata")
                    .getDeclaredMethod("getDefaultSenderId", FirebaseApp.class);
            senderId.setAccessible(true);
            Method save = storeType.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            FirebaseApp app = FirebaseApp.getApps(application).isEmpty() ? FirebaseApp.initializeApp(application) : FirebaseApp.getInstance();
            long version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).getLongVersionCode();
            save.invoke(newStore.newInstance(application), "", senderId.invoke(null, app), token, String.valueOf(version));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Firebase Messaging keeps its token elsewhere", e);
        }
        return token;
    }
}
