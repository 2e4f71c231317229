/*
 * Paints a filled triangle in one top corner with a tinted cloud icon inside it, but only while
 * the injected OfflineModeManager reports offline. Dependencies are injected from the application
 * component during construction, outside edit mode. Colours then reach the view through an
 * observer that is registered on the themeColors LiveData when the view attaches, and that
 * observer sets the paint colour, rebuilds the tinted icon and invalidates. onDraw reads the
 * offline flag on every pass and mirrors the corner for right-to-left layouts.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.utils.IconFont;

import app.ui.util.ColorUtils2;
import app.model.ThemeColors;
import app.resources2.DrawableIds;
import app.resources2.OfflineModeManager;

public class CornerOfflineCloudView extends View {

    @javax.inject.Inject          protected LiveData<ThemeColors> themeColors;
    @javax.inject.Inject          protected OfflineModeManager offlineStatus;
    /**
     * Anti-aliasing smooths the diagonal edge of the triangle.
     */
    private           final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private           final Path  cloudPath = new Path();
    private           Drawable    cloudIcon;
    private           Observer<ThemeColors> colorObserver;

    public CornerOfflineCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        // Edit mode skips injection, so every other method checks isInEditMode before touching the
        // injected fields.
        if (!isInEditMode()) {
            setContentDescription(getContext().getString(R.string.offline_offline_change));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            ((SkyNowApp) getContext().getApplicationContext()).getAppComponent().injectOfflineImageView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            final LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
            // Without a LifecycleOwner nothing is observed, so the triangle keeps the paint's
            // default colour and the icon is never drawn.
            if (owner != null) {
                // A new observer is added on each attach and removed again on detach.
                colorObserver = colors -> {
                    paint.setColor(colors.getOfflineBannerColor());
                    cloudIcon = ColorUtils2.getTintedDrawable(getContext(), DrawableIds.offlineCloud, colors.getOfflineIconColor());
                    invalidate();
                };
                themeColors.observe(owner, colorObserver);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // colorObserver stays null when attach found no owner, so there is then nothing to remove.
        if (colorObserver != null) {
            themeColors.removeObserver(colorObserver);
            colorObserver = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode() || !offlineStatus.isOffline()) {
            return;
        }

        // Worked example, left-to-right with a 120 by 120 view: iconDimension 40, radius 20, cx
        // about 85.36 and cy about 34.64, giving icon bounds 65, 15, 105, 55 inside the top-right
        // triangle.
        final int iconDimension = Math.round(getWidth() / 3f);

        // The path object is reused across draws, so it is reset to avoid accumulating earlier
        // triangles.
        cloudPath.reset();
        cloudPath.moveTo(0, 0);
        if (IconFont.isRtl()) {
            cloudPath.lineTo(getWidth(), 0);
            cloudPath.lineTo(0, getHeight());
        } else {
            cloudPath.lineTo(getWidth(), getHeight());
            cloudPath.lineTo(getWidth(), 0);

        }
        cloudPath.close();
        canvas.drawPath(cloudPath, paint);

        final float cx;
        if (IconFont.isRtl()) {
            cx = getWidth() / 3.464f;
        } else {
            cx = getWidth() - (getWidth() / 3.464f);
        }
        
        final float cy = getHeight() / 3.464f;
        final float radius = iconDimension / 2f;
        // The icon is skipped if offline before any colour has arrived, because cloudIcon is still null.
        if (cloudIcon == null) {
            return;
        }
        cloudIcon.setBounds(
                Math.round(cx - radius),
                Math.round(cy - radius),
                Math.round(cx + radius),
                Math.round(cy + radius));
        cloudIcon.draw(canvas);
    }
}
