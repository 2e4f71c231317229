package com.zennetec.mobilesky.ui.velvirex;

import android.content.Context;
import android.util.AttributeSet;

import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Collections;

import app.velvirex.UploadUrlListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

/**
 * The web view of signed-in web screens: loads the screen's URL model, and after a session renewal
 * reloads the current page with the new access token.
 */
public class AuthenticatedWebView extends WebView implements UploadUrlListener {

    public AuthenticatedWebView(Context context) {
        this(context, null);
    }

    public AuthenticatedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(UrlModel urlModel) {
        loadUrl(urlModel.getFullUrl());
    }

    @Override
    public void onUploadUrl(UrlModel urlModel) {
        loadUrl(urlModel);
    }

    /**
     * Reloads the current page on the main thread, sending the renewed access token with the
     * request.
     */
    public Completable reloadWithToken(String token) {
        return Completable.fromAction(() -> {
            String url = getUrl();
            if (url != null) {
                loadUrl(url, Collections.singletonMap("Authorization", "Bearer " + token));
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
