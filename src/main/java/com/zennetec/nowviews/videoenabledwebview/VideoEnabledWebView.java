package com.zennetec.nowviews.videoenabledwebview;

import android.content.Context;
import android.util.AttributeSet;
import com.zennetec.sdk.mam.ui.views.WebView;

/**
 * A web view whose videos can go full screen: chrome.FullscreenChromeClient moves a playing video
 * out of it into a full-screen container and back, and records that state here. It is the app's web view
 * (the one the web view clients initialize), so it has that view's two constructors.
 */
public class VideoEnabledWebView extends WebView {

    private boolean videoFullscreen;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while one of its videos is shown full screen. */
    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    public void setVideoFullscreenState(boolean videoFullscreen) {
        this.videoFullscreen = videoFullscreen;
    }
}
