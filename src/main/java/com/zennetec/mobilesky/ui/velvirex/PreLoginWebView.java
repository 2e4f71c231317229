package com.zennetec.mobilesky.ui.velvirex;

import android.content.Context;
import android.util.AttributeSet;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.velvirex.UploadUrlListener;
import telemetry.Telemetry;

/**
 * The web view of the pre-login page (before any session exists): it identifies itself with the
 * app's user agent and loads the page's URL model as it is, without a token.
 */
public class PreLoginWebView extends WebView implements UploadUrlListener {

    /** Set by the app component (PreLoginWebView_MembersInjector). */
    Telemetry eventLogger;
    String userAgent;

    public PreLoginWebView(Context context) {
        this(context, null);
    }

    public PreLoginWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectPreLoginWebView(this);
        if (userAgent != null) {
            getSettings().setUserAgentString(userAgent);
        }
    }

    @Override
    public void onUploadUrl(UrlModel urlModel) {
        loadUrl(urlModel.getFullUrl());
    }
}
