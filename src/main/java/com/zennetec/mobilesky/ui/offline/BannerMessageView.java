/*
 * Shows a one-line banner for the state pushed by OfflineBannerPresenter: hidden, offline with an
 * icon, an impersonation notice naming the user, or a mobile-hop status text. When built, the view
 * injects itself from the application's component and inflates its children. It is handed to the
 * presenter when it is attached to a window, and the presenter's detach is called when it is
 * removed. updateState drives the visuals and forwards each state that makes the banner visible to
 * an optional StateListener.
 */
package com.zennetec.mobilesky.ui.offline;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.StateListener;
import app.locale.LocaleStringFormatter;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.sdk.utils.ViewUtilsKt;
import com.zennetec.sdk.mam.ui.views.TextView;

import javax.inject.Inject;

public class BannerMessageView extends ConstraintLayout {
    @Inject
    boolean showCachedContent;
    @Inject
    String cacheMessage;
    @Inject
    OfflineBannerPresenter outboxStateSource;
    private String offlineBannerText;
    private TextView bannerTitleView;
    private ImageView bannerImageIcon;
    private StateListener stateChangeListener;
    private Resources resources;

    public BannerMessageView(Context context, AttributeSet attrs) {
        // Passes the style attribute as defStyleAttr, so the banner's default styling applies
        // unless the layout XML overrides it.
        super(context, attrs, LayoutIds.banner_message_view_style);
        initViews(context);
    }

    private void initViews(Context context) {
        resources = context.getResources();
        // In the layout editor preview there is no SkyNowApp component, so injection, inflation
        // and view lookup are skipped there and the child view fields stay null.
        if (!isInEditMode()) {
            ((SkyNowApp) context.getApplicationContext()).getAppComponent().injectBannerMessageView(this);
            View.inflate(context, ResourceIds.view_banner_message, this);

            bannerTitleView = findViewById(ViewIds.banner_title);
            bannerImageIcon = findViewById(ViewIds.banner_icon);

            // The offline text is resolved once here and reused by every OfflineState update.
            offlineBannerText = resources.getString(R.string.common_offline_banner);
            // Adds 2dp of top and bottom padding, converted to pixels for the screen density; left
            // and right padding are zero.
            setPadding(0, (int) ViewUtilsKt.getDpToPx(2), 0, (int) ViewUtilsKt.getDpToPx(2));
        }
    }

    /**
     * Updates the state of this view when <code>bannerState</code> instance is passed.
     */
    public void updateState(OfflineBannerPresenter.BannerState bannerState) {
        // HiddenState hides the view and returns without calling the listener, so listeners only
        // see states that made the banner visible.
        if (bannerState instanceof OfflineBannerPresenter.BannerState.HiddenState) {
            setVisibility(GONE);
        } else {
            if (bannerState instanceof OfflineBannerPresenter.BannerState.OfflineState) {
                bannerTitleView.setText(offlineBannerText);
                bannerImageIcon.setVisibility(VISIBLE);
            } else if (bannerState instanceof OfflineBannerPresenter.BannerState.ImpersonationState) {
                OfflineBannerPresenter.BannerState.ImpersonationState impersonationState =
                        (OfflineBannerPresenter.BannerState.ImpersonationState) bannerState;
                // The impersonation string resource is formatted with the user's display name as
                // its argument, and the icon is hidden.
                bannerTitleView.setText(LocaleStringFormatter.INSTANCE.getStringFromResources(resources, com.zennetec.mobilesky.R.string.alerts_impersonation_banner, impersonationState.getUserDisplayName()));
                bannerImageIcon.setVisibility(GONE);
            } else if (bannerState instanceof OfflineBannerPresenter.BannerState.MobileHopState) {
                // The first argument is fixed to true; the injected showCachedContent flag and
                // cacheMessage supply the rest of the status text.
                bannerTitleView.setText(UrlUtils2.buildStatusText(true, showCachedContent, cacheMessage, resources));
                bannerImageIcon.setVisibility(GONE);
            }

            // Any non-hidden state makes the view visible, including a subtype not matched above,
            // which keeps the text and icon visibility that were last set.
            setVisibility(VISIBLE);
            // The listener is optional and can be set at any time, so the callback is guarded by a
            // null check.
            if (stateChangeListener != null)
                stateChangeListener.onStateChanged(bannerState);
        }
    }

    @VisibleForTesting
    public ImageView getBannerImageIcon() {
        return bannerImageIcon;
    }

    @VisibleForTesting
    public TextView getBannerTitleView() {
        return bannerTitleView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!isInEditMode()) {
            // Edit mode has no injected presenter, so both attach and detach are skipped there.
            outboxStateSource.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(!isInEditMode()) {
            outboxStateSource.detach();
        }
    }

    public void setBannerMessageViewStateChangeListener(StateListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }
}
