/*
 * Binds a media cell holding HTML into a web view inside a list row. Each bind sets the user agent
 * and accessibility state, then shows the title, installs a new chrome client and the offline
 * client, and loads the themed HTML against the base URL. If long presses are not consumed, a long
 * press on a link asks the web view for the link's href. That href arrives as a message on the
 * main-thread handler, which copies it to the clipboard and shows a toast.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.ClipData;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.utils.TextLinkifyKtKt;
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.utils.ClipboardHelper;

import webview.WebViewClientDelegates;

import java.nio.charset.StandardCharsets;

import app.binding2.CornerCloudBinding;

import javax.inject.Provider;

import app.model.ThemeColors;

public class HtmlMediaCellBinder extends CellViewHolder<CornerCloudBinding, MediaCell> {
    private final WebViewClientDelegates webConfig;
    private final OfflineWebViewClient webViewClient;
    private final Context context;
    private final View nonVideoView;
    private final ViewGroup videoContainer;
    /**
     * When true, the long-press listener returns true for every press, so the event counts as
     * handled and link copying never runs.
     */
    private final boolean consumeLongPress;
    private final String baseUrl;
    private final String userAgent;

    // Copies the link URL delivered by requestFocusNodeHref to the clipboard
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            // requestFocusNodeHref puts the link under the "url" key of the message data, so a
            // message without that key is ignored.
            if (msg.getData() == null || !msg.getData().containsKey("url")) {
                return;
            }

            final String url = (String) msg.getData().get("url");
            if (url != null) {
                final ClipData clipData = ClipData.newPlainText("url", url);
                ClipboardHelper.copyClip(context, clipData);
                Toast.makeText(context, context.getResources().getText(R.string.debug_clipboard_text_copied),
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    HtmlMediaCellBinder(final Context context, final CornerCloudBinding itemBinding, final View nonVideoView,
                        final ViewGroup videoContainer, final Provider<ThemeColors> themeProvider,
                        final boolean consumeLongPress, final String baseUrl, final String userAgent,
                        OfflineWebViewClient offlineWebViewClient, WebViewClientDelegates webConfig) {
        // The second argument, which takes the click listener in the location binder, is null
        // here.
        super(itemBinding, null, themeProvider);
        this.context = context;
        this.consumeLongPress = consumeLongPress;
        this.baseUrl = baseUrl;
        this.nonVideoView = nonVideoView;
        this.videoContainer = videoContainer;
        this.userAgent = userAgent;
        this.webViewClient = offlineWebViewClient;
        this.webConfig = webConfig;
    }

    @Override
    protected void bindValues(final MediaCell cell, final CornerCloudBinding itemBinding) {
        VideoEnabledWebView webView = itemBinding.webView;
        itemBinding.setItem(themeProvider.get());
        webView.getSettings().setUserAgentString(userAgent);
        // A new chrome client is built on every bind from the video views passed to the
        // constructor and this row's web view.
        chrome.FullscreenChromeClient webChromeClient =
                new chrome.FullscreenChromeClient(context, nonVideoView, videoContainer, null, webView);

        // A non-empty title becomes the container's content description. Otherwise the container
        // is marked not important, so screen readers skip it.
        if (cell.getTitle() != null && !cell.getTitle().isEmpty()) {
            itemBinding.container.setContentDescription(cell.getTitle());
            itemBinding.container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            itemBinding.container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        MediaModel mediaModel = cell.getMedia();
        // With no media or no HTML the method stops here after hiding the title, clearing the
        // page and removing the long-press listener; the clients are left as set by any earlier
        // bind of this view.
        if (mediaModel == null || mediaModel.getHtml() == null) {
            itemBinding.title.setVisibility(View.GONE);
            itemBinding.webView.setOnLongClickListener(null);
            itemBinding.webView.loadUrl("about:blank");
            return;
        }

        // Title text is hidden when it is null or empty, for example "" gives GONE.
        if (TextUtils.isEmpty(cell.getTitle())) {
            itemBinding.title.setVisibility(View.GONE);
        } else {
            itemBinding.title.setText(cell.getTitle());
            itemBinding.title.setVisibility(View.VISIBLE);
        }

        itemBinding.webView.setWebChromeClient(webChromeClient);
        // The offline client is held by this binder across binds, so it is initialized with the
        // current web view and delegates before it is installed as the client.
        webViewClient.initialize(itemBinding.webView, webConfig);
        itemBinding.webView.setWebViewClient(webViewClient);
        itemBinding.webView.setOnLongClickListener(view -> {
            if (!consumeLongPress) {
                // The hit test describes the element under the last touch. Only a link with an
                // href (SRC_ANCHOR_TYPE) triggers the request. Returning false lets the web view's
                // own long-press handling still run.
                final WebView.HitTestResult result = itemBinding.webView.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    // The message is obtained from messageHandler, so once the web view fills in
                    // its data it is delivered to handleMessage on the main looper.
                    final Message message = messageHandler.obtainMessage();
                    itemBinding.webView.requestFocusNodeHref(message);
                }
                return false;
            } else {
                return true;
            }
        });

        // The stored HTML is themed with the current theme colors before it is loaded.
        String html = TextLinkifyKtKt.themeHtml(mediaModel.getHtml(), themeProvider.get(), false);
        // Relative URLs in the HTML resolve against baseUrl. The media's content type is passed as
        // the MIME type with UTF-8 encoding, and a null history URL gives an about:blank history
        // entry.
        itemBinding.webView.loadDataWithBaseURL(baseUrl, html, mediaModel.getContentType(), StandardCharsets.UTF_8.name(), null);
    }
}
