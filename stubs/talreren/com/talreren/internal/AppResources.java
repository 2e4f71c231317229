package com.talreren.internal;

import android.content.Context;

/**
 * Stand-in for the barcode vendor SDK class AppResources (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Looks up the SDK view resources, which the app provides (res/layout/talreren_camera_view.xml, res/values/talreren.xml, res/drawable/talreren_*.xml), by name, so this code builds before they are added.
 */
public final class AppResources {
    private AppResources() {
    }

    /** The id of the app resource of this type and name; 0 when the app has none. */
    public static int id(String type, String name) {
        Context context = ContextProvider.appContext;
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
