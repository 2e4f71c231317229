package com.talreren.camera;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.talreren.internal.ContextProvider;

/**
 * The {@code Feedback} class provides a way for the app to give the user feedback. The feedback includes two methods, namely
 * vibration and sound feedback.
 */
public class Feedback {
    /**
     * One player is shared by both beep methods and created on first use with the application
     * context.
     */
    private static MediaPlayer mediaPlayer = null;

    /**
     * Feedback vibration.
     * @deprecated use {@link #vibrate()} instead.
     */
    @Deprecated
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 300 milliseconds; this throws if the vibrator service is null.
        vibrator.vibrate(300);
    }

    /**
     * Feedback beep.
     * @deprecated use {@link #beep()} instead.
     */
    @Deprecated
    public static void beep(Context context) {
        if (mediaPlayer == null) {
            // MediaPlayer.create returns null when creation fails, and the next line would then
            // throw.
            mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.dyn_beep);
        }
        // Rewinding first means a repeated beep starts again from the beginning.
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    /**
     * Feedback vibration.
     */
    public static void vibrate() {
        Context context = ContextProvider.appContext;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
    }

    /**
     * Feedback beep.
     */
    public static void beep() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(ContextProvider.appContext, R.raw.dyn_beep);
        }
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

}
