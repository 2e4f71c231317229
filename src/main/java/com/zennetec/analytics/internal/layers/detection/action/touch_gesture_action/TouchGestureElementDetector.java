/*
 * Listens on the event bus for finished touch sequences, menu-item taps and screen changes, and
 * turns each successful touch into a ViewEventBroadcast that describes the touched widget.
 * onTouchGesture drives the path: createGestureEvent picks the view under the last touch event,
 * createEvent climbs to its clickable ancestor and hands it to one builder chosen by widget kind,
 * and the result is posted with the sequence attached as its child. A description is either a
 * plain string or a deferred Function0 provider that hashes a copied bitmap snapshot and saves
 * that bitmap when a network config entry for the current screen lists the hash. pendingMenu and
 * currentScreen are shared state written by the other subscriptions and read while an event is
 * built. createComponents must run before any touch arrives, because rootSource is only assigned
 * there.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zennetec.analytics.Dimension;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.BroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuItemBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSession;
import com.zennetec.analytics.internal.layers.network.ConfigEntry;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.ElapsedTimer;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.ViewClassGroup;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.Function;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.legacy.AnalyticsFacade;
import com.zennetec.analytics.valk.AuthTokenHolder;

import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Layer that resolves the view targeted by a finished touch gesture
 * and posts a ViewEventBroadcast describing it.
 */
public class TouchGestureElementDetector extends BaseDetectionLayer {
    /**
     * Used as the tag argument of timing logs and as the description of a menu event that has no
     * item.
     */
    public static final String EMPTY = "";

    /**
     * Root component whose view is searched by findViewAtEvent for the view under a touch point;
     * null until createComponents runs.
     */
    private DetectionLayer rootSource;
    /**
     * Decides, per touched view and sequence kind, whether a touch stays enabled; built with
     * UNDECIDED as its starting result.
     */
    private TouchGestureRules stateHolder;
    /**
     * Reset at the start of each bitmap copy and each upload, and read at the end for the timing
     * log, so it measures only the most recent of those steps.
     */
    ElapsedTimer stopwatch;
    /**
     * Host handed to the DetectionLayer built in createComponents.
     */
    private final GestureDetectionHost sourceInfo;
    /**
     * Last menu-item broadcast received; while set, the next finished successful gesture is
     * described as that menu item, and createGestureEvent clears it afterwards.
     */
    private MenuItemBroadcast pendingMenu;
    /**
     * Source of the last screen-change broadcast, null until one arrives; uploadBitmap uses it to
     * choose which config entries a hash is matched against.
     */
    private String currentScreen;

    /**
     * Only builds state here; subscriptions are made in onStart and the root component in
     * createComponents.
     */
    public TouchGestureElementDetector(EventBus eventBus, GestureDetectionHost info) {
        super(eventBus);

        stateHolder = new TouchGestureRules(TouchResult.UNDECIDED);
        stopwatch = new ElapsedTimer();
        sourceInfo = info;
    }

    /**
     * Disables the broadcast when the touched view must not be recorded.
     *
     * @param broadcast touch sequence to update.
     * @param view      touched view.
     */
    private void handleTouchState(TouchSequenceBroadcast broadcast, View view) {
        // The switch below can only clear the broadcast's enabled flag, never set it again, so a
        // sequence disabled earlier stays disabled.
        TouchResult state = stateHolder.resolveTouchTarget(view, broadcast.getKind());
        // The enabled flag is read from the last touch event of the sequence, not from the
        // broadcast itself.
        boolean isEnabled = broadcast.getLast().isEnabled();

        Logger.log(1, AuthTokenHolder.decodeString(""), state.name(), isEnabled);

        switch (state) {
            case CONSUMED:
                // Recorded even if the view is disabled.
                break;
            case NOT_CONSUMED:
                // Never recorded.
                broadcast.setEnabled(false);
                break;
            // Any other result, such as UNDECIDED, copies a disabled last event onto the whole
            // broadcast and leaves an enabled one as it is.
            default:
                if (!isEnabled) {
                    broadcast.setEnabled(false);
                    return;
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A menu-item broadcast only stores the item; the next finished successful touch sequence
        // consumes it in createGestureEvent.
        subscribe(MenuItemBroadcast.class, this::setPendingMenu);

        // High priority listener.
        subscribeWithPriority(TouchSequenceBroadcast.class, this::onTouchGesture, 1073741823);

        // Screen changes update currentScreen, which selects the config entries an image hash is
        // compared with.
        subscribe(ScreenChangeBroadcast.class, this::onScreenChange);
    }

    @Override
    public DetectionComponent[] createComponents() {
        // It is the only component this layer returns, and its view is the search root for every
        // later touch lookup.
        rootSource = new DetectionLayer(sourceInfo) {};

        return new DetectionComponent[]{
                rootSource
        };
    }

    /**
     * Unfinished sequences are ignored. A finished but failed sequence only gets its enabled state
     * updated and posts nothing. A successful one is built into a ViewEventBroadcast; any
     * exception during building or posting is logged and swallowed, so the bus listener never
     * throws.
     */
    public void onTouchGesture(
            final TouchSequenceBroadcast broadcast
    ) {
        if (!broadcast.isFinished()) {
            return;
        }

        if (!broadcast.isSucceeded()) {
            // The target is looked up from the root view at the last event's position rather than
            // taken from the touch event.
            final View target = ViewUtils.findViewAtEvent(broadcast.getLast().getEvent(), rootSource.getView());
            handleTouchState(broadcast, target);

            return;
        }

        try {
            ViewEventBroadcast viewEvent = createGestureEvent(broadcast);
            if (viewEvent != null) {
                // Attaching the sequence lets subscribers reach the raw touches and the bounds
                // that createEvent stores on it.
                viewEvent.setChild(broadcast);

                postBroadcast(viewEvent);
            } else {
                // A null result means no recognised widget was found under the touch, so only a
                // timing log is written.
                Logger.logTiming(EMPTY, AuthTokenHolder.decodeString(""));
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, AuthTokenHolder.decodeString(""));
        }
    }

    /**
     * Scale specified bitmap, optionally in gray-scale mode.
     *
     * @param bmp       bitmap to scale.
     * @param size      target size.
     * @param grayScale use grey-scale mode on a white background.
     * @return scaled bitmap.
     */
    private static Bitmap drawScaled(
            final Bitmap bmp,
            final Dimension size,
            final boolean grayScale) {
        // The output is always ARGB_8888 at the target size, whatever the source config, so
        // getPixel later returns full 8-bit channels.
        final Bitmap scaledBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(scaledBitmap);
        // Without DENSITY_NONE the canvas could scale the drawing by density, and the source would
        // no longer map exactly onto dstRect.
        canvas.setDensity(Bitmap.DENSITY_NONE);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        if (grayScale) {
            // Zero saturation makes red, green and blue equal in every pixel, which is why
            // computeImageHash reads only the red channel.
            final ColorMatrix grayScaleFilter = new ColorMatrix();
            grayScaleFilter.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(grayScaleFilter));

            // The white fill makes transparent source pixels read as white in the gray pass; it
            // also makes every output pixel opaque, which is why the alpha pass draws again
            // without gray mode.
            canvas.drawColor(0xffffffff);
        }

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // The whole source is stretched onto the whole target without keeping the aspect ratio, so
        // a wide image is squeezed into the 16x4 or 8x8 grid.
        final Rect srcRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        final Rect dstRect = new Rect(0, 0, size.getWidth(), size.getHeight());
        canvas.drawBitmap(bmp, srcRect, dstRect, paint);

        return scaledBitmap;
    }

    /**
     * Provide image uploader, which processes a snapshot of the view content when invoked.
     *
     * @param view A View to be processed.
     * @return Image provider if any or null.
     */
    public Function0<String> createViewUploader(final View view) {
        // The snapshot is captured at the time of this call, not when the provider runs; a null
        // view or a failed capture gives a null provider.
        final Function0<String> uploader;

        if (view == null) {
            uploader = null;
        } else {
            final Bitmap bitmap = ViewUtils.captureView(view);

            if (bitmap == null) {
                uploader = null;
            } else {
                uploader = deferBitmapUpload(bitmap);
            }
        }

        return uploader;
    }

    /**
     * Provide image uploader, which processes a snapshot of the drawable content when invoked.
     *
     * @param drawable A Drawable to be processed.
     * @return Image provider if any or null.
     */
    public Function0<String> createDrawableUploader(final Drawable drawable) {
        Function0<String> uploader = null;

        if (drawable != null) {
            // A null bitmap from toBitmap is passed on, and deferBitmapUpload turns it into a null
            // provider.
            final Bitmap bitmap = ViewUtils.toBitmap(drawable);
            uploader = deferBitmapUpload(bitmap);
        }

        return uploader;
    }

    /**
     * Copy the bitmap now and defer its processing until the provider is invoked.
     *
     * @param input Image to be copied.
     * @return Bitmap image provider, or null if there is no image.
     */
    private Function0<String> deferBitmapUpload(final Bitmap input) {
        // A null input yields no provider, so callers that get null simply record no image.
        if (input == null) {
            return null;
        }

        stopwatch.reset();

        // An immutable copy gives the provider its own pixels, even if the input bitmap changes or
        // is recycled later; uploadBitmap recycles this copy.
        final Bitmap bitmap = input.copy(input.getConfig(), false);
        Logger.logTiming(EMPTY, AuthTokenHolder.decodeString(""), stopwatch.getElapsed());

        // The provider hashes the same copy each time, but uploadBitmap recycles that copy when it
        // finishes, so the provider is meant to be invoked once.
        return new Function0<String>() {
            @Override
            public String invoke() {
                return uploadBitmap(bitmap);
            }
        };
    }

    /**
     * Hash the bitmap and save it for every configuration entry of the current screen
     * that lists this hash. The bitmap is recycled afterwards.
     *
     * @param bitmap Input image to be analyzed.
     * @return Description built from the image hash, or null on failure.
     */
    private String uploadBitmap(final Bitmap bitmap) {
        // Hashes the bitmap, finds the config entries of the current screen that list the hash,
        // saves the bitmap once per such entry, and returns a description built from the hash; any
        // failure returns null.
        try {
            stopwatch.reset();

            // The hash is null only for a null or zero-sized bitmap, and then nothing is saved.
            final byte[] hashBytes = computeImageHash(bitmap);

            if (hashBytes == null) {
                return null;
            }

            // Config hashes must be stored in the same Base64 form to match, including the line
            // terminator that the DEFAULT flag appends.
            final String hash = Base64.encodeToString(hashBytes, Base64.DEFAULT);
            Logger.log(1, AuthTokenHolder.decodeString(""), hash);

            // Without an active SDK session there is no store to save to, so the config is not
            // consulted; the bitmap is still recycled by the finally block.
            final LifecycleSession session = AnalyticsFacade.sdkState;
            if (session == null) {
                return null;
            }

            final NetworkConfig config = NetworkConfig.getInstance();

            // With no current screen, only entries whose screen name is null or empty match;
            // otherwise the name must equal currentScreen exactly, so "Home" matches "Home" but
            // not "home" or "".
            for (final ConfigEntry entry : config.getEntries()) {
                if (
                        (currentScreen == null && (entry.getScreenName() == null || entry.getScreenName().length() <= 0))
                                || (currentScreen != null && currentScreen.equals(entry.getScreenName()))
                        ) {
                    final List<String> hashes = entry.getHashes();

                    // The save runs once for each matching entry, so the same bitmap can be
                    // written under several entry names.
                    if (hashes.contains(hash)) {
                        try {
                            // The file name is formatted from the config user id, the entry name
                            // and the "png" extension.
                            session.getStore().saveBitmap(String.format(Locale.US, AuthTokenHolder.decodeString(""), config.getUserId(), entry.getEntryName(), "png"),
                                    bitmap
                            );
                        } catch (IOException e) {
                            AnalyticsLogger.logError(e, AuthTokenHolder.decodeString(""));
                            // A failed save abandons the whole upload and returns null, even when
                            // earlier entries were already saved.
                            return null;
                        }

                    }
                }
            }

            // The description is returned whether or not any entry matched the hash.
            return String.format(AuthTokenHolder.decodeString(""), hash);
        } catch (Exception e) {
            AnalyticsLogger.logError(e, AuthTokenHolder.decodeString(""));
            return null;
        } finally {
            // Runs on every path, early returns included, so each call recycles the copied bitmap
            // exactly once.
            bitmap.recycle();

            Logger.logTiming(EMPTY, AuthTokenHolder.decodeString(""), stopwatch.getElapsed());
        }
    }

    /**
     * Calculate image hash for specified bitmap: 64 gray-scale bytes of the image scaled
     * to 8x8 or 16x4, followed by 8 bytes marking its fully transparent pixels.
     *
     * @param bitmap Input image to be converted.
     * @return image hash, or null for a missing or empty bitmap.
     */
    public static byte[] computeImageHash(final Bitmap bitmap) {
        // Builds a 72-byte perceptual hash: the image is scaled to one of two 64-pixel grids, the
        // first 64 bytes hold its gray levels in row-major order, and the last 8 bytes hold one
        // bit per pixel that is fully transparent.
        final byte[] hashBytes;

        if (bitmap == null) {
            hashBytes = null;
        } else {

            // A zero width or height would make the ratio below undefined, so such bitmaps get no
            // hash.
            if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                Logger.logMessage(2, AuthTokenHolder.decodeString(""));
                hashBytes = null;
            } else {

                final Dimension etalonRatio = new Dimension(8, 8);
                final Dimension altRatio = new Dimension(16, 4);
                final double bitmapRatio = (double) bitmap.getWidth() / bitmap.getHeight();
                final Dimension etalon;

                // Map to 8x8 or 16x4 ratio.
                final double left = Math.abs(bitmapRatio - etalonRatio.getRatio());
                final double right = Math.abs(bitmapRatio - altRatio.getRatio());

                // The grid whose ratio is nearer the bitmap's is chosen; the comparison is strict,
                // so an exact tie picks 16x4. Both grids hold 64 pixels, so either one fills the
                // 64 gray bytes and 64 transparency bits exactly.
                if (left < right) {
                    etalon = etalonRatio;
                } else {
                    etalon = altRatio;
                }

                // 64 gray-scale bytes + 64 transparency bits.
                hashBytes = new byte[8 + 64];

                // Gray-scale values.
                final Bitmap etalonBitmap = drawScaled(bitmap, etalon, true);

                // Row-major index: in the 16x4 grid, row 2, column 5 gives pos 2 * 16 + 5 = 37.
                // The cast to byte turns levels above 127 into negative values but keeps the same
                // bits.
                for (int i = 0; i < etalonBitmap.getHeight(); i += 1) {
                    for (int j = 0; j < etalonBitmap.getWidth(); j += 1) {
                        final int pos = i * etalonBitmap.getWidth() + j;
                        hashBytes[pos] = (byte) Color.red(etalonBitmap.getPixel(j, i));
                    }
                }

                // Transparency bits.
                final Bitmap alphaBitmap = drawScaled(bitmap, etalon, false);

                for (int i = 0; i < alphaBitmap.getHeight(); i += 1) {
                    for (int j = 0; j < alphaBitmap.getWidth(); j += 1) {
                        final int alpha = Color.alpha(alphaBitmap.getPixel(j, i));

                        // Turn on the corresponding bit if alpha==0.
                        if (alpha == 0) {
                            // Bits are stored after the 64 gray-scale bytes.
                            final int pos = i * alphaBitmap.getWidth() + j;
                            // Bits are packed most significant first: pos 37 lands in byte 64 + 37
                            // / 8 = 68 with mask 1 << (7 - 37 % 8) = 0x04.
                            final int arr = 64 + pos / 8;
                            final byte val = hashBytes[arr];
                            // The array starts zeroed, so only fully transparent pixels set bits;
                            // opaque and partly transparent pixels leave theirs clear.
                            hashBytes[arr] = (byte) (val | (0x1 << (7 - pos % 8)));
                        }
                    }
                }
            }
        }

        return hashBytes;
    }

    /**
     * Returns the first visible text when it is not blank, otherwise an image provider for the
     * first shown ImageView, which may be null.
     */
    public Object describeView(View targetView) {
        final String value = ViewUtils.getFirstVisibleText(targetView);

        if (StringUtils.isBlank(value)) {
            return imageUploader(ViewUtils.findFirstShownImageView(targetView));
        }

        return value;
    }

    /**
     * Null-guards the view before delegating to createViewUploader.
     */
    public Function0<String> imageUploader(final ImageView imageView) {
        final Function0<String> uploader;

        if (imageView == null) {
            uploader = null;
        } else {
            uploader = createViewUploader(imageView);
        }

        return uploader;
    }

    /**
     * Lazy-evaluate description.
     *
     * @param description Original description value.
     * @param action      Calculation to be called.
     * @return Final description - lazy callable or String.
     */
    private Object resolveLazy(Object description, final Function<String, String> action) {
        final Object newDescription;

        // A string or null description has the action applied at once; a provider is wrapped with
        // the action in a ConvertingCallable instead of being invoked here; any other type gives
        // null.
        if (description == null || description instanceof String) {
            newDescription = action.apply((String) description);
        } else if (description instanceof Function0) {
            newDescription = new ConvertingCallable(this, action, description);
        } else {
            newDescription = null;
        }

        return newDescription;
    }

    /**
     * Describe a touched menu item by its title, or by its icon if the title is blank.
     *
     * @param item        touched menu item.
     * @param contentView view used to find an image when no description is available.
     * @return final menu item description - lazy callable or String.
     */
    private Object createMenuEvent(MenuItem item, View contentView) {
        final Object description;

        // With no item the description is EMPTY, and with a blank title it is a provider for the
        // item's icon; both then pass through resolveDescription, which can fall back to an image
        // of contentView.
        if (item == null || StringUtils.isNullOrBlank(item.getTitle())) {
            description = item == null ? EMPTY : createDrawableUploader(item.getIcon());
        } else {
            description = item.getTitle().toString();
        }

        return resolveLazy(description, new Function<String, String>() {
            @Override
            public String apply(String input) {
                // The content view is captured so that a blank description can still fall back to
                // an image of it.
                return resolveDescription(contentView, input);
            }
        });
    }

    /**
     * Resolve description, falling back to the view's image if it is blank.
     *
     * @param contentView view to take an image from.
     * @param description description found so far.
     * @return final description or null.
     */
    private String resolveDescription(View contentView, String description) {
        if (!StringUtils.isBlank(description)) {
            return description;
        }

        // Look for image only if the description is blank.
        final Function0<String> drawableProvider = findViewImage(contentView);
        final String drawableDescription;

        if (drawableProvider != null) {
            drawableDescription = drawableProvider.invoke();
        } else {
            drawableDescription = null;
        }

        return drawableDescription;
    }

    public Function0<String> findViewImage(final View view) {
        if (view == null) {
            return null;
        }

        if (view instanceof TextView) {
            // getCompoundDrawables returns the left, top, right and bottom drawables in that
            // order, and the first visible one wins over the background.
            for (final Drawable compound : ((TextView) view).getCompoundDrawables()) {
                if (ViewUtils.isDrawableVisible(compound)) {
                    return createDrawableUploader(compound);
                }
            }
        }

        final Drawable backgroundDrawable = view.getBackground();

        // The background is tried only when no compound drawable is visible, or when the view is
        // not a TextView.
        if (ViewUtils.isDrawableVisible(backgroundDrawable)) {
            return createDrawableUploader(backgroundDrawable);
        }

        return null;
    }

    private ViewEventBroadcast createTouchEvent(
            final MotionEvent event) {
        // Without a pending menu the item is null, and the event is described through the view
        // under the touch.
        final MenuItem item = pendingMenu == null ? null : pendingMenu.item;
        final View contentView;

        // A menu item's action view is used when present; otherwise the view under the touch point
        // stands in for it.
        if (item == null || item.getActionView() == null) {
            contentView = ViewUtils.findViewAtEvent(event, rootSource.getView());
        } else {
            contentView = item.getActionView();
        }

        return new ViewEventBroadcast(
                BroadcastType.VIEW,
                createMenuEvent(item, contentView),
                ViewUtils.getDefaultViewPath(contentView),
                contentView,
                ViewUtils.getTouchTypes()
        );
    }

    protected ViewEventBroadcast createGestureEvent(final TouchSequenceBroadcast sequence) {
        final TouchEventBroadcast touchEvent = sequence.getLast();
        final MotionEvent event = touchEvent.getEvent();

        // A pending menu takes priority over the touched view and is consumed once; if building
        // throws, the field is not cleared and applies to the next gesture.
        if (pendingMenu != null) {
            final ViewEventBroadcast viewEvent = createTouchEvent(event);
            pendingMenu = null;
            return viewEvent;
        }

        View contentView = touchEvent.getView();
        // A non-group view reported by the touch event is used as it is.
        if (contentView == null) {
            contentView = ViewUtils.findViewAtEvent(event, rootSource.getView());
        } else if (contentView instanceof ViewGroup) {
            // Find the innermost view under the touch point.
            contentView = ViewUtils.findViewAtEvent(event, rootSource.getView());
        }

        // Focus-type views take the menu-style path, skipping handleTouchState and the widget
        // dispatch in createEvent.
        if (ViewUtils.isFocusType(contentView)) {
            return createTouchEvent(event);
        }

        // The enabled state is updated before building, so a disabled sequence still gets an event
        // built; the flag travels on the attached child.
        handleTouchState(sequence, contentView);

        return contentView == null ? null : createEvent(contentView, sequence, event);
    }

    protected ViewEventBroadcast createEvent(
            final View rootView,
            final TouchSequenceBroadcast broadcast,
            final MotionEvent event
    ) {
        // Checks run in order and the first match wins: seek bar, list, tab widget, grouped image
        // container, edit text, then touch-type clickable view, touch-type touched view and
        // finally any TextView; anything else yields null.
        final View clickableView = ViewUtils.findClickableAncestor(rootView);
        final Rect bounds = computeBounds(rootView, clickableView);
        final ViewEventBroadcast broadcastEvent;

        // Bounds are stored on the sequence even when no event is built; they may be null when
        // capture is off or fails.
        broadcast.setBounds(bounds);

        if (clickableView instanceof SeekBar) {
            broadcastEvent = createSeekBarEvent(clickableView);

        } else if (clickableView instanceof AbsListView) {
            broadcastEvent = createListEvent(event, clickableView);

        } else if (clickableView instanceof TabWidget) {
            broadcastEvent = createTabEvent(rootView, (TabWidget) clickableView);

        } else if (ViewUtils.hasTypeFor(ViewClassGroup.GROUP, clickableView)) {
            // When this builder returns null, createEvent returns null without trying the later
            // branches.
            broadcastEvent = createImageEvent(rootView, (ViewGroup) clickableView);

        } else if (clickableView instanceof EditText) {
            broadcastEvent = createEditTextEvent(clickableView);

        } else if (ViewUtils.isTouchType(clickableView)) {
            broadcastEvent = createWidgetEvent(clickableView);

        } else if (ViewUtils.isTouchType(rootView)) {
            broadcastEvent = createWidgetEvent(rootView);

        } else if (rootView instanceof TextView) {
            broadcastEvent = createWidgetEvent(rootView);

        } else {
            broadcastEvent = null;
        }

        return broadcastEvent;
    }

    /**
     * Compute the bounds of the view to highlight for the touched element.
     *
     * @param rootView      touched view.
     * @param clickableView its clickable ancestor.
     * @return bounds, or null if disabled or not available.
     */
    private Rect computeBounds(final View rootView, final View clickableView) {
        // Bounds are captured only when the network config enables it; any exception while
        // locating the target yields null bounds instead of failing the event.
        if (NetworkConfig.getInstance().isBoundsCaptureEnabled()) {
            try {
                final boolean menuPending = pendingMenu != null;
                View target = clickableView;

                if (!ViewUtils.isFocusType(target) && !menuPending) {
                    if (target instanceof TabWidget) {
                        // For a tab widget the highlighted target is the tab child that contains
                        // the touched view.
                        target = ViewUtils.findChildContaining((ViewGroup) target, rootView);
                    } else if (!ViewUtils.hasTypeFor(ViewClassGroup.LABEL_HOLDER, target)) {
                        // For other non-label holders the nearest interactive ancestor is used,
                        // then the topmost scrollable ancestor, and finally the touched view
                        // itself.
                        target = ViewUtils.findInteractiveAncestor(rootView);
                        if (target == null) {
                            final View fallback = ViewUtils.findTopmostScrollable(rootView);
                            target = fallback != null ? fallback : rootView;
                        }
                    }
                } else if (menuPending && target instanceof AbsListView) {
                    // With a pending menu over a list, the highlighted target is the list child
                    // that contains the touched view.
                    target = ViewUtils.findChildContaining((ViewGroup) target, rootView);
                }

                // Screen bounds are passed through transformRect before being returned.
                final Rect rect = ViewUtils.getScreenBounds(target);
                Logger.log(1, AuthTokenHolder.decodeString(""), ViewUtils.describeView(target));
                return ViewUtils.transformRect(rect);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    private void onScreenChange(
            final ScreenChangeBroadcast broadcast) {
        // The stored screen applies to every later upload until the next screen change.
        currentScreen = broadcast.getSource();
    }

    private ViewEventBroadcast createImageEvent(
            final View rootView,
            final ViewGroup clickableView
    ) {
        final ViewEventBroadcast viewEvent;

        // Only EditText or ImageView touches inside the group are described; other touched views
        // give no event.
        if (rootView instanceof EditText || rootView instanceof ImageView) {
            final List<Object> widgetTypes = new ArrayList<>(ViewUtils.getTouchTypes());
            // ImageView is added to the type list for the path and appended to the event's widget
            // types as well.
            widgetTypes.add(ImageView.class);

            final Object description = describeView(rootView);

            viewEvent = new ViewEventBroadcast(
                    BroadcastType.VIEW,
                    resolveLazy(description, new Function<String, String>() {
                        @Override
                        public String apply(String input) {
                            return resolveImageLabel(clickableView, input);
                        }
                    }),
                    ViewUtils.getViewPath(rootView, true, widgetTypes),
                    rootView,
                    CollectionUtils2.appendAll(ViewUtils.getTouchTypes(), ImageView.class)
            );
        } else {
            viewEvent = null;
        }

        return viewEvent;
    }

    /**
     * Find image label. If the label is blank and the group holds more than two image views,
     * the second image view is used to produce the label.
     *
     * @param viewGroup The group to find label in.
     * @param label     The label found previously.
     * @return The label or null.
     */
    private String resolveImageLabel(
            final ViewGroup viewGroup,
            final String label
    ) {
        final String newLabel;

        // A non-blank label passes through unchanged; only a blank one triggers the image search.
        if (StringUtils.isBlank(label)) {
            String imageLabel = label;
            try {
                Supplier<List<View>> action = new Supplier<List<View>>() {
                    @Override
                    public List<View> get() {
                        return findImageViews(viewGroup);
                    }
                };
                // The image views are collected through HandlerUtils.callOnMain rather than walked
                // on the calling thread.
                final List<View> originalImageViews = HandlerUtils.callOnMain(action);

                // Only a group with more than two image views supplies a label, taken from the
                // second one; with two or fewer the label stays as it was.
                if (originalImageViews.size() > 2) {
                    imageLabel = createViewUploader(originalImageViews.get(1)).invoke();
                }
            } catch (Throwable error) {
                AnalyticsLogger.logError(error, AuthTokenHolder.decodeString(""));
                // Any failure, including a missing provider, logs the error and keeps the original
                // label.
                imageLabel = label;
            }
            newLabel = imageLabel;
        } else {
            newLabel = label;
        }

        return newLabel;
    }

    private ViewEventBroadcast createWidgetEvent(View clickableElement) {
        final Object value;
        final BroadcastType type;
        final String description;

        // Branch order matters because the checks overlap: CheckBox, RadioButton, ToggleButton and
        // Switch come before the group checks, and the final branch treats the element as a
        // TextView.
        if (clickableElement instanceof CheckBox) {
            final boolean checked = ((CheckBox) clickableElement).isChecked();
            type = BroadcastType.TOGGLE;
            value = Boolean.toString(checked);
            // Toggle events carry the checked state as the string "true" or "false".
            description = ViewUtils.getViewPath(clickableElement, false, ViewUtils.classesOf(CheckBox.class));

        } else if (clickableElement instanceof RadioButton) {
            type = BroadcastType.VIEW;
            value = ((RadioButton) clickableElement).getText().toString();
            description = ViewUtils.getDefaultViewPath(clickableElement);

        } else if (clickableElement instanceof ToggleButton) {
            type = BroadcastType.VIEW;
            value = ((Button) clickableElement).getText().toString();
            description = ViewUtils.getDefaultViewPath(clickableElement);

        } else if (clickableElement instanceof Switch) {
            final boolean checked = !((Switch) clickableElement).isChecked();
            type = BroadcastType.TOGGLE;
            value = Boolean.toString(checked);
            description = ViewUtils.getViewPath(clickableElement, false, ViewUtils.classesOf(Switch.class));

        } else if (ViewUtils.hasTypeFor(ViewClassGroup.IMAGE, clickableElement)) {
            type = BroadcastType.VIEW;
            // The value is a deferred image provider, null when the view cannot be captured.
            value = createViewUploader(clickableElement);
            description = ViewUtils.getDefaultViewPath(clickableElement);

        } else if (ViewUtils.hasTypeFor(ViewClassGroup.MENU, clickableElement)) {
            type = BroadcastType.VIEW;
            // The menu item is looked up from the view, and the view itself serves as the image
            // fallback.
            value = createMenuEvent(ViewUtils.getMenuItem(clickableElement), clickableElement);
            description = ViewUtils.getDefaultViewPath(clickableElement);

        } else if (ViewUtils.hasTypeFor(ViewClassGroup.IMAGE_CONTAINER, clickableElement)) {
            type = BroadcastType.VIEW;
            final List<View> imageViews = ViewUtils.findViewsOfType(clickableElement, ImageView.class);

            // Exactly two image views use the second, one uses the first, and none or more than
            // two leave the value null.
            if (imageViews.size() == 2) {
                value = createViewUploader(imageViews.get(1));
            } else if (imageViews.size() == 1) {
                value = createViewUploader(imageViews.get(0));
            } else {
                value = null;
            }

            description = ViewUtils.getDefaultViewPath(clickableElement);

        } else if (ViewUtils.hasTypeFor(ViewClassGroup.FIRST_IMAGE, clickableElement)) {
            type = BroadcastType.VIEW;
            // With no shown image the action runs at once on null; otherwise the blank-to-empty
            // mapping is deferred until the provider runs.
            value = resolveLazy(imageUploader(ViewUtils.findFirstShownImageView(clickableElement)), new Function<String, String>() {
                @Override
                public String apply(String text) {
                    return emptyIfBlank(text);
                }
            });
            description = ViewUtils.getDefaultViewPath(clickableElement);

        } else if (ViewUtils.hasTypeFor(ViewClassGroup.LABEL_HOLDER, clickableElement)) {
            type = BroadcastType.VIEW;
            value = describeView(clickableElement);
            description = ViewUtils.getDefaultViewPath(clickableElement);

        } else if (clickableElement instanceof ImageButton) {
            type = BroadcastType.VIEW;
            description = ViewUtils.getDefaultViewPath(clickableElement);
            value = createViewUploader(clickableElement);

        } else {
            type = BroadcastType.VIEW;
            // The element must be a TextView here or the cast throws; onTouchGesture catches and
            // logs that exception.
            value = ((TextView) clickableElement).getText().toString();
            description = ViewUtils.getDefaultViewPath(clickableElement);
        }
        return new ViewEventBroadcast(type, value, description,
                clickableElement, ViewUtils.getTouchTypes()
        );
    }

    /**
     * Blank text is replaced by the value from AuthTokenHolder.decodeString, and other text is
     * returned unchanged.
     */
    private static String emptyIfBlank(String text) {
        return StringUtils.isBlank(text) ? AuthTokenHolder.decodeString("") : text;
    }

    private static List<View> findImageViews(ViewGroup viewGroup) {
        // Get all ImageViews in this ViewGroup.
        return ViewUtils.findViewsOfType(viewGroup, ImageView.class);
    }

    /**
     * Text input events carry no value, only the path, the view and EditText as their type.
     */
    private ViewEventBroadcast createEditTextEvent(final View editText) {
        return new ViewEventBroadcast(
                BroadcastType.TEXT_INPUT,
                null,
                ViewUtils.getViewPath(editText, false, ViewUtils.classesOf(EditText.class)),
                editText,
                Arrays.<Object>asList(EditText.class)
        );
    }

    private ViewEventBroadcast createTabEvent(final View rootView, final TabWidget clickableView) {
        // The tab is the widget child that contains the touched view, and it supplies both the
        // description and the event's type.
        final View tabView = ViewUtils.findChildContaining(clickableView, rootView);

        final String valueDescription = ViewUtils.getViewPath(clickableView, false, ViewUtils.classesOf(TabWidget.class));
        final int tabIndex = ViewUtils.indexOfChild(clickableView, tabView);
        // When the tab cannot be found among the children, the index is -1 and the path is used
        // without it.
        final String value = tabIndex == -1 ? valueDescription : String.format(Locale.US, AuthTokenHolder.decodeString(""), valueDescription, Integer.valueOf(tabIndex));
        final Object description = describeView(tabView);

        // Unlike the other builders, the second argument is the view description and the third is
        // the path with the tab index.
        return new ViewEventBroadcast(
                BroadcastType.VIEW,
                description,
                value,
                tabView,
                Arrays.<Object>asList(tabView.getClass())
        );
    }

    private ViewEventBroadcast createSeekBarEvent(final View clickableView) {
        // The value is the progress when the gesture ended, for example "42".
        final String value = Integer.toString(((SeekBar) clickableView).getProgress());
        final String description = ViewUtils.getViewPath(clickableView, false, ViewUtils.classesOf(SeekBar.class));
        return new ViewEventBroadcast(
                BroadcastType.SEEKBAR,
                value,
                description,
                clickableView,
                Arrays.<Object>asList(SeekBar.class)
        );
    }

    /**
     * A later menu broadcast replaces an earlier one that was not yet consumed.
     */
    private void setPendingMenu(final MenuItemBroadcast broadcast) {
        // Hold the last item if any.
        pendingMenu = broadcast;
    }

    private ViewEventBroadcast createListEvent(MotionEvent event, View clickableView) {
        // Use the pointer that triggered the action.
        final int pointerIndex = event.getActionIndex();
        final int y = (int) event.getY(pointerIndex);
        // The list position is read at the triggering pointer's y coordinate.
        final int position = ViewUtils.getPositionAtY((AbsListView) clickableView, (short) y);

        final String description = ViewUtils.getViewPath(clickableView, false, ViewUtils.classesOf(AbsListView.class));

        // A touch outside any item gives a negative position, which makes createEvent return null.
        if (position < 0) {
            return null;
        }

        return new ViewEventBroadcast(
                BroadcastType.LIST_ITEM,
                String.format(Locale.US, AuthTokenHolder.decodeString(""), Integer.valueOf(position)),
                description,
                clickableView,
                Arrays.<Object>asList(AbsListView.class)
        );
    }
}
