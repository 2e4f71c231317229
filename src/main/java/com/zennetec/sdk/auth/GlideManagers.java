/*
 * Gets Glide's request manager for a Context or a View and casts it to AppRequestManager; the cast
 * throws ClassCastException if Glide hands back any other manager type.
 */
package com.zennetec.sdk.auth;

import android.content.Context;
import android.view.View;

public final class GlideManagers {
    public static AppRequestManager withContext(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static AppRequestManager withView(View view) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(view);
    }
}
