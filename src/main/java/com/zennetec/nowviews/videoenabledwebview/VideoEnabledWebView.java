package com.zennetec.nowviews.videoenabledwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view whose videos can go full screen: chrome.FullscreenChromeClient moves a playing video
 * out of it into a full-screen container and back, and records that state here.
 */
public class VideoEnabledWebView extends WebView {

    private boolean videoFullscreen;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** True while one of its videos is shown full screen. */
    public boolean isVideoFullscreen() {
        return videoFullscreen;
    }

    public void setVideoFullscreenState(boolean videoFullscreen) {
        this.videoFullscreen = videoFullscreen;
    }
}
