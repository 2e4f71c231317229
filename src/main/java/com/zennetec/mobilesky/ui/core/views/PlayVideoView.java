/*
 * Shows a bound row that, when tapped, resolves the stored UrlModel through the injected
 * DeepLinkHandler and opens the resulting uri with DeepLinkRouter. The lookup subscribes on the io
 * scheduler and delivers on the main thread, passing the full video URL along, and errors go to
 * RxErrorLogger. Detaching disposes the pending subscription, so a launch that has not finished is
 * dropped.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import app.binding2.ImageRowBinding;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.deeplink.DeepLinkRouter;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.sdk.rest.models.general.UrlModel;
import logging.RxErrorLogger;
import app.model.ThemeColors;
import app.resources2.LayoutIds;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PlayVideoView extends ConstraintLayout {
    @javax.inject.Inject            DeepLinkHandler videoRepository;
    @javax.inject.Inject            DeepLinkRouter deepLinker;
    private ImageRowBinding           binding;
    private UrlModel                  videoUrl;
    private LaunchListener            launchListener;
    private Disposable                launchDisposable;

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @BindingAdapter("themeColors")
    public static void bindThemeColors(PlayVideoView view, ThemeColors colors) {
        view.binding.container.setBackgroundColor(colors.getVideoBackgroundColor());
        view.binding.label.setTextColor(colors.getVideoTextColor());
    }

    private void launchVideo() {
        Context context = getContext();
        // A click before setVideoURL passes a null videoUrl to handleUrlModel.
        launchDisposable = videoRepository.handleUrlModel(context, videoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> deepLinker.openInActivity(
                        uri,
                        context,
                        videoUrl.getFullVideoUrl()
                ), RxErrorLogger::logError);
        // The listener fires right after subscribing, before the uri is resolved and whether or
        // not opening succeeds.
        if (launchListener != null) {launchListener.onLaunch();}
    }

    /**
     * Injection happens before inflation, using the context's Application.
     */
    private void initView(Context context) {
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectPlayVideoView(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.playVideoView, this, true);

        // The click listener goes on the binding root, not on this view itself.
        binding.getRoot().setOnClickListener(v -> launchVideo());
    }

    public void setLaunchListener(LaunchListener l) {
        launchListener = l;
    }

    public void setVideoURL(UrlModel videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing before super keeps a pending result from being delivered to a detached view.
        if (launchDisposable != null) {
            launchDisposable.dispose();
            launchDisposable = null;
        }
        super.onDetachedFromWindow();
    }

    public interface LaunchListener {
        void onLaunch();
    }
}
