/*
 * Shows web content from a VelvirexFragment in a window that fills the screen width and wraps its
 * content height. startModal packs the URL, optional title, optional dismiss callback and
 * close-button style into intent extras, and createContentFragment reads the callback and style
 * back to build the fragment. Back handling starts disabled and is switched on by observers added
 * when a VelvirexFragment attaches. The up button and an enabled back press both close through the
 * fragment, except that back does nothing while a PIN is required.
 */
package com.zennetec.mobilesky.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentOnAttachListener;

import com.zennetec.velvirex.ModalVelvirexPlugin;
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.snackbar2.DrawableRes;

/**
 * Full-width, content-height window hosting a VelvirexFragment; closing, the up button and back
 * presses all route through the fragment's modal dismissal.
 */
public class ModalWebViewActivity extends WebViewActivity {
    private void closeModal() {
        contentFragment.dismissModalWindow();
    }

    ModalVelvirexPlugin.ModalParameters.CloseButtonStyle closeButtonStyle = ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CLOSE;

    /**
     * Returns null when the intent has no style extra, which getCloseIconResId treats like any
     * other unmatched style.
     */
    private ModalVelvirexPlugin.ModalParameters.CloseButtonStyle readCloseButtonStyle() {
        return (ModalVelvirexPlugin.ModalParameters.CloseButtonStyle) getIntent().getSerializableExtra("closeButtonStyle");
    }

    /**
     * Only CANCEL and CLOSE switch the icon to drawableThird; any other style, or no style at all,
     * keeps drawableSecond.
     */
    private int getCloseIconResId() {
        int closeIconResId = DrawableRes.drawableSecond;
        if (readCloseButtonStyle() == ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CANCEL ||
                readCloseButtonStyle() == ModalVelvirexPlugin.ModalParameters.CloseButtonStyle.CLOSE
        ) {
            closeIconResId = DrawableRes.drawableThird;
        }
        return closeIconResId;
    }

    /**
     * Starts nothing when the parameters have no URL. Title and dismiss callback are stored only
     * when non-null, so their getters read null otherwise, and the activity is started through the
     * fragment with request code 72 so the fragment receives the result.
     */
    public static void startModal(Fragment fragment, ModalVelvirexPlugin.ModalParameters parameters, String dismissCallback) {
        String requestedUrl = parameters.getUrl();
        if (requestedUrl == null) {
            return;
        }

        Intent intent = new Intent(fragment.getContext(), ModalWebViewActivity.class);
        String title = parameters.getTitle();
        if (title != null) {
            intent.putExtra("extra_title", title);
        }
        if (dismissCallback != null) {
            intent.putExtra("extra_dismiss_velvirex_callback", dismissCallback);
        }
        Uri.parse(requestedUrl).isRelative();
        intent.putExtra("extra_url_model", new UrlModel(requestedUrl));

        intent.putExtra("closeButtonStyle", parameters.getCloseButtonStyle());
        fragment.startActivityForResult(intent, 72);
    }

    @Override
    protected VelvirexFragment createContentFragment() {
        return VelvirexFragment.newInstanceWithIcon(getUrlModelExtra(), getTitleExtra(), getDismissCallbackExtra(), getCloseIconResId());
    }

    protected String getDismissCallbackExtra() {
        return getIntent().getStringExtra("extra_dismiss_velvirex_callback");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Runs after super.onCreate so the window is full width but only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Registered here and removed in onDestroy, so the back-handling observers are added as
        // soon as the content fragment attaches.
        getSupportFragmentManager().addFragmentOnAttachListener(fragmentAttachListener);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Created disabled, so back presses get default handling until the attach listener's observers
     * enable it.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // While a PIN is required the press is consumed without closing, because an enabled
            // callback intercepts back.
            if (!(contentFragment.isPinRequired())) {
                closeModal();
            }
        }
    };

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().removeFragmentOnAttachListener(fragmentAttachListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled, closing the modal; every other item reports false.
        if (item.getItemId() == android.R.id.home) {
            handleHomeSelected();
            return true;
        }
        return false;
    }

    // Back handling stays enabled while either of the content fragment's states is active.
    FragmentOnAttachListener fragmentAttachListener = (fragmentManager, fragment) -> {
        if (fragment instanceof VelvirexFragment) {
            // Each observer combines its new value with the other LiveData's current value, so the
            // callback is enabled while either is true; both observers are bound to this
            // activity's lifecycle.
            contentFragment.getCanGoBack().observe(this, isOn -> {
                backPressedCallback.setEnabled(isOn || contentFragment.getInterceptBack().getValue());
            });
            contentFragment.getInterceptBack().observe(this, isOn -> {
                backPressedCallback.setEnabled(isOn || contentFragment.getCanGoBack().getValue());
            });
        }
    };


    protected void handleHomeSelected() {
        closeModal();
    }
}
