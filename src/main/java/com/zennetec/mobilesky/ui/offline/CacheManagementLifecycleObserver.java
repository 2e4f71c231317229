/*
 * Checks the offline cache's expiry through CacheExpiryHandler each time the observed activity
 * resumes. When the cache has expired, the user is sent to the offline settings screen. A
 * single-tab activity opens that screen at once, while a tabbed activity waits until its
 * offline-status LiveData reports online. When the cache has not expired but needs a refresh, a
 * yes/cancel warning dialog appears, and its positive button opens the same screen. At most one
 * offline-status observer is kept in a field, and each expired resume replaces it.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.locale.LocaleStringFormatter;
import app.resources2.StyleIds2;
import app.toolbar.MenuProvider2;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dialogs.AlertDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.utils.LifecycleEventDispatcher;
import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.sdk.offline.CacheExpiryHandler;

import javax.inject.Inject;

import logging.Logger;

public class CacheManagementLifecycleObserver extends LifecycleEventDispatcher<AppCompatActivity> {

    /**
     * The latest offline-status observer registered on a tabbed activity, kept so that the next
     * expired resume or the observer itself can remove it; null until the first expired resume on
     * a TabsActivity.
     */
    private Observer<Boolean> offlineStatusObserver = null;
    private final CacheExpiryHandler cacheExpiryHandler;

    /**
     * Creates a new lifecycle observer for the given activity.
     *
     * @param activity the activity to observe
     */
    @Inject
    CacheManagementLifecycleObserver(AppCompatActivity activity, CacheExpiryHandler cacheExpiryHandler) {
        super(activity);
        this.cacheExpiryHandler = cacheExpiryHandler;
        // Only ON_RESUME is registered, so expiry is re-checked every time the activity comes back
        // to the foreground, not only when it is created.
        addListener(Lifecycle.Event.ON_RESUME, this::handleResume);
    }

    private void handleResume(AppCompatActivity activity) {
        // With no handler injected, nothing is checked and no dialog or navigation happens.
        if (cacheExpiryHandler != null) {
            if (cacheExpiryHandler.isExpired()) {
                if (activity instanceof TabsActivity) {
                    // Open the offline settings only once the activity reports that it is online.
                    // Each resume while expired removes the earlier observer before registering a
                    // new one.
                    removeTabObserver(activity);
                    // The observer is tied to the activity's lifecycle, so LiveData drops it when
                    // the activity is destroyed. Because the activity is already resumed, LiveData
                    // hands it any value that is already set, so an activity that is already
                    // online opens the settings on this same resume.
                    offlineStatusObserver = isOffline -> {
                        if (!isOffline) {
                            openOfflineSettings(activity);
                            // Removed after the first online report, so settings open only once
                            // per registration.
                            removeTabObserver(activity);
                        }
                    };
                    ((TabsActivity) activity).getOfflineStatus().observe(activity, offlineStatusObserver);
                } else if (activity instanceof SingleTabActivity) {
                    openOfflineSettings(activity);
                }
                // Returning here means an expired cache never also shows the refresh warning on
                // the same resume.
                return;
            }
            if (cacheExpiryHandler.needsRefresh()) {
                // The remaining time is read and the warning is built before resetExpiry runs.
                showCacheExpiryWarning(activity, cacheExpiryHandler.getTimeUntilExpiry());
                cacheExpiryHandler.resetExpiry();
            }
        }
    }

    public static class CacheWarningDialogFragment extends AlertDialogFragment {

        /**
         * Looks up the screen stack from whichever activity hosts the dialog at click time, so it
         * returns null when that host is not a MenuProvider2.
         */
        private ScreenStackManager getScreenStackManager() {
            if (getActivity() instanceof MenuProvider2) {
                return ((MenuProvider2) getActivity()).provideMenu().get();
            }
            return null;
        }

        public static CacheWarningDialogFragment newInstance(String title, String message, String accept, String cancel) {
            CacheWarningDialogFragment fragment = new CacheWarningDialogFragment();
            // showDialog receives the four texts and the cache_warning_dialog style before the
            // caller shows the fragment.
            fragment.showDialog(title, message, accept, cancel, StyleIds2.cache_warning_dialog);
            return fragment;
        }

        @Override
        protected void onPositiveButtonClick(@NonNull DialogInterface dialog, int which) {
            super.onPositiveButtonClick(dialog, which);
            // The base handler runs first, then the offline settings destination is pushed.
            openOfflineSettings();
        }

        private void openOfflineSettings() {
            ScreenStackManager screenStackManager = getScreenStackManager();
            if (screenStackManager != null) {
                screenStackManager.push(OfflineSettingsFragment.getDestination());
            } else {
                // Without a stack manager the navigation is skipped and only a debug log remains.
                Logger.d("fragment stack manager is null when opening offline settings fragment");
            }
        }
    }

    private ScreenStackManager getScreenStackManager(AppCompatActivity activity) {
        if (activity instanceof MenuProvider2) {
            return ((MenuProvider2) activity).provideMenu().get();
        }
        return null;
    }

    /**
     * Casts to TabsActivity, so it is only called with tabbed activities. The field is not cleared
     * after removal, but LiveData ignores removing an observer that is no longer registered.
     */
    private void removeTabObserver(AppCompatActivity activity) {
        if (offlineStatusObserver != null) {
            ((TabsActivity) activity).getOfflineStatus().removeObserver(offlineStatusObserver);
        }
    }

    private void showCacheExpiryWarning(AppCompatActivity activity, long expiryTime) {
        String timeLeft = DateTimeUtils.formatDuration(expiryTime, activity.getResources(), true, activity.getString(R.string.offline_less_than_a_minute));
        String title = activity.getString(R.string.offline_cache_expiring);
        // The formatted remaining time becomes the argument of the go-to-offline-settings message,
        // so the dialog text says how much time is left.
        String message = LocaleStringFormatter.INSTANCE.getStringFromContext(activity, R.string.offline_go_to_offline_settings, timeLeft);
        String positiveAnswer = activity.getString(com.zennetec.lang.R.string.common_yes);
        String negativeAnswer = activity.getString(com.zennetec.lang.R.string.common_cancel);
        // The dialog is added to the activity's support fragment manager under the tag nag_tag, so
        // it can be found there by that tag.
        CacheWarningDialogFragment.newInstance(title, message, positiveAnswer, negativeAnswer).show(activity.getSupportFragmentManager(), "nag_tag");

    }

    private void openOfflineSettings(AppCompatActivity activity) {
        ScreenStackManager screenStackManager = getScreenStackManager(activity);
        if (screenStackManager != null) {
            // Same push as the dialog's positive button, but the stack manager comes from the
            // observed activity rather than from the dialog's host.
            screenStackManager.push(OfflineSettingsFragment.getDestination());
        } else {
            Logger.d("fragment stack manager is null when opening offline settings fragment");
        }
    }
}
