package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;

import app.snackbar2.IntegerRes;

/**
 * Utility methods for views, the soft keyboard and screen configuration.
 */
public class ViewUtils {

    /**
     * The result is rounded to the nearest pixel, for example 1.5 dp at density 1.5 becomes 2 px.
     */
    public static int dpToPx(float dp, Resources resources) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /**
     * Hides soft keyboard for activity.
     *
     * @param activity activity for which keyboard should be hidden
     */
    public static void hideSoftKeyboard(final Activity activity) {
        // With a null activity, or no view in focus, nothing happens.
        if (activity != null) {
            // Check if any view has focus
            View view = activity.getCurrentFocus();
            if (view != null) {
                hideSoftKeyboard(view);
            }
        }
    }

    /**
     * Hides soft keyboard for given view.
     *
     * @param view the view for which keyboard should be hidden
     */
    public static void hideSoftKeyboard(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Flag 0 hides the keyboard unconditionally using the view's window token.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isLandscape(Context context) {
        // A null context returns false instead of throwing.
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        // Unlike isLandscape, this throws on a null context.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTablet(Context activity) {
        // The value comes from a boolean resource, so configuration qualifiers decide it.
        return activity.getResources().getBoolean(IntegerRes.isTablet);
    }

    public static int pxToDp(float px, Resources resources) {
        // The result is rounded, so 3 px at density 2.0 gives 2 dp.
        return Math.round(px / resources.getDisplayMetrics().density);
    }

    /**
     * @deprecated use {@link #showSoftKeyboard(View)}
     */
    @Deprecated
    public static void showSoftKeyboardLegacy(Context context, View view) {
        showSoftKeyboard(view);
    }

    public static void showSoftKeyboard(View view) {
        // The keyboard is shown only if the view is enabled and actually takes focus.
        if (view.isEnabled() && view.requestFocus()) {
            // getWindowInsetsController returns null while the view is not attached to a window.
            WindowInsetsController controller = view.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime());
            }
        }
    }
}
