/*
 * Passes file-chooser and page-title events to the screen's Callbacks and answers location prompts
 * itself when the app already holds location access. It keeps at most one full-screen view laid
 * over the activity's decor view. It holds at most one page permission request while the app asks
 * the user for camera or microphone access. A page request whose camera and microphone needs are
 * already met is granted at once; otherwise the request waits in pendingPermissionRequest until
 * the screen calls retryPendingPermission, which grants or denies it.
 */
package com.zennetec.mobilesky.ui.velvirex;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.model.ThemeColors;
import app.permissions.PermissionDelegate;
import app.support.BrowserChromeClient;

/**
 * Chrome client of the Velvirex web view: hands file choosers, page titles and location prompts to
 * the screen, shows full-screen content (video) over the activity, and asks for the camera or
 * microphone when a page requests them, granting the page's request once the app holds them.
 */
public class VelvirexWebChromeClient extends BrowserChromeClient {

    public interface Callbacks {
        boolean onFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);

        void onPageTitleReceived(String title);

        void onGeolocationPrompt(String origin, GeolocationPermissions.Callback callback);

        void onPermissionsNeeded(String[] permissions, String permissionError);
    }

    private final Activity activity;
    private final Callbacks callbacks;
    private final PermissionDelegate permissionDelegate;
    private final Provider<ThemeColors> themeColorsProvider;
    private View customView;
    private CustomViewCallback customViewCallback;
    private PermissionRequest pendingPermissionRequest;

    public VelvirexWebChromeClient(Activity activity, Callbacks callbacks, PermissionDelegate permissionDelegate,
                                   Provider<ThemeColors> themeColorsProvider) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.permissionDelegate = permissionDelegate;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells the WebView the chooser is handled and that filePathCallback will
        // be invoked, so the screen must then invoke it once, with null if the choice is
        // cancelled.
        return callbacks.onFileChooser(filePathCallback, fileChooserParams);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        callbacks.onPageTitleReceived(title);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (permissionDelegate.hasPermissions(permissions)) {
            // invoke(origin, allow = true, retain = false): the answer is not remembered, so the
            // page's next request comes back through this method and rechecks the permissions.
            callback.invoke(origin, true, false);
            return;
        }
        // The screen keeps the prompt and answers it when the permission result (999) arrives.
        callbacks.onGeolocationPrompt(origin, callback);
        permissionDelegate.requestPermissionsFromActivity(activity, "", permissions, 999);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second full-screen request while one is shown is refused at once, so the first view
        // keeps the screen.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        // The color comes from the provider on every show, so a theme change between shows is
        // picked up.
        view.setBackgroundColor(themeColorsProvider.get().getBackgroundColor());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        // Cleared before the callback runs, so hasCustomView() already reports false and a new
        // show started from inside the callback is accepted.
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    public boolean hasCustomView() {
        return customView != null;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Example: a request for video and audio capture with CAMERA granted and RECORD_AUDIO not
        // granted yields [RECORD_AUDIO]; a request for other resources alone yields an empty array
        // and is granted below.
        String[] missing = missingPermissions(request);
        if (missing.length == 0) {
            request.grant(request.getResources());
            return;
        }
        if (pendingPermissionRequest != null) {
            // A newer request replaces the held one; the older one is denied so that the page
            // still gets an answer.
            pendingPermissionRequest.deny();
        }
        pendingPermissionRequest = request;
        callbacks.onPermissionsNeeded(missing, "");
    }

    /**
     * Called when the app's permission request (111) returns: grants the page's pending request if
     * the app now holds what it needs, else denies it.
     */
    public void retryPendingPermission() {
        // Cleared first so the request is answered at most once; a call with nothing pending does
        // nothing.
        PermissionRequest request = pendingPermissionRequest;
        pendingPermissionRequest = null;
        if (request == null) {
            return;
        }
        // The whole request is granted or denied: if any needed permission is still missing, none
        // of its resources are granted.
        if (missingPermissions(request).length == 0) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    private String[] missingPermissions(PermissionRequest request) {
        List<String> missing = new ArrayList<>();
        for (String resource : request.getResources()) {
            String permission = null;
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                permission = Manifest.permission.CAMERA;
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                permission = Manifest.permission.RECORD_AUDIO;
            }
            if (permission != null && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Empty, never null, when nothing is missing.
        return missing.toArray(new String[0]);
    }
}
