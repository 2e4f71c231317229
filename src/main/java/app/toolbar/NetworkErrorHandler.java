package app.toolbar;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.model.ThemeColors;
import app.snackbar2.StatusLevel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Displays network error messages.
 */
public class NetworkErrorHandler {
    /**
     * Colours are resolved on each snackbar call, so every message uses the theme current at that
     * moment.
     */
    private final Provider<ThemeColors> contextProvider;

    @Inject
    public NetworkErrorHandler(Provider<ThemeColors> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Opens the wireless settings screen, or shows an error snackbar when no app can handle it.
     *
     * @param view The view used to start the settings screen and to anchor the snackbar
     */
    private void openWirelessSettings(View view) {
        // This runs only from the snackbar action. Without the check below, startActivity would
        // throw ActivityNotFoundException on devices with no settings handler.
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            view.getContext().startActivity(intent);
        } else {
            CustomSnackbar.makeFromResId(
                            R.string.common_err_no_app_for_action,
                            StatusLevel.ERROR,
                            contextProvider.get()
                    )
                    .show(view);
        }
    }

    /**
     * Displays a network error snackbar with a "Settings" action button.
     *
     * @param view The view to use for displaying the snackbar; nothing is shown when it is null
     */
    public void showNetworkError(View view) {
        if (view == null) {
            return;
        }

        // The lambda captures this handler and the view, so both stay reachable for as long as the
        // snackbar action is alive.
        NetworkErrorHandler handler = this;

        // A warning-level message whose Settings action opens wireless settings. If that fails, an
        // error-level message is shown in its place.
        CustomSnackbar.makeFromResId(
                        R.string.common_err_no_network,
                        StatusLevel.WARNING,
                        contextProvider.get()
                )
                .setAction(
                        R.string.common_settings,
                        snackbar -> handler.openWirelessSettings(view)
                )
                .show(view);
    }
}
