package chrome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;

/**
 * Chrome client that plays a web view's video full screen: the custom view the page asks for goes
 * into videoContainer while nonVideoView (the screen's normal content) is hidden, and back when the
 * page (or the user) leaves full screen. loadingView, when given, is shown while the video loads.
 */
public class FullscreenChromeClient extends WebChromeClient {

    private final View nonVideoView;
    private final ViewGroup videoContainer;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    private View customView;
    private CustomViewCallback customViewCallback;

    public FullscreenChromeClient(Context context, View nonVideoView, ViewGroup videoContainer,
                                  View loadingView, VideoEnabledWebView webView) {
        this.nonVideoView = nonVideoView;
        this.videoContainer = videoContainer;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null || videoContainer == null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        if (nonVideoView != null) {
            nonVideoView.setVisibility(View.INVISIBLE);
        }
        videoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoContainer.setVisibility(View.VISIBLE);
        if (webView != null) {
            webView.setVideoFullscreenState(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        videoContainer.removeView(customView);
        videoContainer.setVisibility(View.INVISIBLE);
        if (nonVideoView != null) {
            nonVideoView.setVisibility(View.VISIBLE);
        }
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        if (webView != null) {
            webView.setVideoFullscreenState(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }
}
