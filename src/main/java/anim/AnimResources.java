package anim;

/**
 * Animation resource ids of the app (R.anim), under the names the views use.
 */
public final class AnimResources {
    /** A short horizontal shake (PinView, on a wrong PIN). */
    public static final int shake = com.zennetec.mobilesky.R.anim.shake;

    private AnimResources() {
    }
}
