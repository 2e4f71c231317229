/*
 * Builds and shows a Material Snackbar whose message, duration, colors, margins, action and
 * callback are collected through chained setters and applied in one pass. A caller gets a builder
 * from a static create method, chains setters, then calls show with a host view. buildSnackbar
 * reads a duration override from the Application and resolves the text. It makes the snackbar and
 * applies colors, text style, the ellipsis-dependent action, margins, callback and an
 * accessibility focus listener. Colors come from a ThemeColors palette if one is set, otherwise
 * from an AlertLabels theme, otherwise from color resources.
 */
package app.snackbar2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.nowviews.R;


import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewUtils;
import logging.Logger;

public class SnackbarBuilder {

    /**
     * Each constructor sets only one of theme and palette; applyColors and applyTextStyle check
     * palette first, so palette would win if both were non-null.
     */
    private AlertLabels theme;
    private ThemeColors palette;
    private Action ellipsisAction;
    private Action action;
    protected CharSequence text;
    protected StatusLevel type;
    /**
     * -1 means no string resource, so resolveText returns the literal text instead of calling
     * getString.
     */
    protected int textResId = -1;
    /**
     * Stays 0 in constructors that take no duration, which the Material Snackbar treats as
     * LENGTH_LONG; readDurationFromApp may still replace it.
     */
    protected int duration;
    protected Snackbar.Callback callback;
    /**
     * applyTextStyle calls setMaxLines only for positive values, so -1 or 0 keeps the layout's own
     * limit.
     */
    protected int maxLines = -1;

    /**
     * At most one of these is non-null, because each margin setter clears the other. marginRect
     * holds pixels and marginResRect holds dimension resource ids; a -1 slot resolves to 0 through
     * getDimensionPixels.
     */
    protected Rect marginRect;
    protected Rect marginResRect;

    /**
     * Every constructor ends with applyDefaultMargins, so a new builder has default margins on
     * left, right and bottom and none on top until a margin setter replaces them.
     */
    protected SnackbarBuilder(CharSequence text, StatusLevel type, ThemeColors palette) {
        this.text = text;
        this.type = type;
        this.palette = palette;
        applyDefaultMargins();
    }

    protected SnackbarBuilder(int textResId, StatusLevel type, ThemeColors palette) {
        this.textResId = textResId;
        this.type = type;
        this.palette = palette;
        applyDefaultMargins();
    }

    protected SnackbarBuilder(CharSequence text, int duration, StatusLevel type, ThemeColors palette) {
        this.text = text;
        this.duration = duration;
        this.type = type;
        this.palette = palette;
        applyDefaultMargins();
    }

    protected SnackbarBuilder(int textResId, int duration, StatusLevel type, ThemeColors palette) {
        this.textResId = textResId;
        this.duration = duration;
        this.type = type;
        this.palette = palette;
        applyDefaultMargins();
    }

    protected SnackbarBuilder(int textResId, int duration, StatusLevel type, AlertLabels theme) {
        this.textResId = textResId;
        this.duration = duration;
        this.type = type;
        this.theme = theme;
        applyDefaultMargins();
    }

    protected SnackbarBuilder(CharSequence text, int duration, StatusLevel type, AlertLabels theme) {
        this.text = text;
        this.duration = duration;
        this.type = type;
        this.theme = theme;
        applyDefaultMargins();
    }

    /**
     * Acts only when an accessibility service is running and the snackbar view is a ViewGroup. It
     * moves accessibility focus to the snackbar once it is laid out, so assistive services reach
     * it.
     */
    private void addLayoutListener(Snackbar snackbar) {
        // The global layout listener removes itself on its first call.
        if (snackbar.getView() instanceof ViewGroup &&
                !AccessibilityHelpers.AccessibilityHelper.hasNoAccessibilityServices(snackbar.getContext())) {
            // runs once, on the first layout pass of the snackbar view
            snackbar.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final View view = snackbar.getView();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    AccessibilityHelpers.AccessibilityHelper.requestAccessibilityFocus(view);
                }
            });
        }
    }

    /**
     * Lets the Application override the duration, but only when the host context is an Activity
     * whose Application implements CountSource. An indefinite duration is kept, so a snackbar
     * meant to stay until dismissed is not timed out. Example: LENGTH_INDEFINITE with count() 3000
     * stays indefinite, while duration 0 becomes 3000.
     */
    private void readDurationFromApp(Context context) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            final Application application = activity.getApplication();
            if (application instanceof CountSource) {
                final CountSource source = (CountSource) application;
                final int snackbarDuration = source.count();
                Logger.debug("snackbarDuration = %d", snackbarDuration);
                if (duration != Snackbar.LENGTH_INDEFINITE) {
                    duration = snackbarDuration;
                }
            }
        }
    }

    /**
     * Waits until the message is laid out, then attaches the ellipsis action if the last line was
     * ellipsized and one was set; otherwise it attaches the regular action.
     */
    private void applyEllipsisAction(Snackbar snackbar) {
        final TextView textView = snackbar.getView()
                .findViewById(ViewIds.snackbarText);
        TextView actionView = snackbar.getView().findViewById(ViewIds.snackbarAction);
        actionView.setTextAppearance(StyleRes.actionButtonStyle);

        // The listener can fire on several layout passes before the delayed removal runs, and each
        // pass repeats the check and may call setAction again.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A one-element array lets the posted lambda read a flag set later in this same
                // call, since a lambda can capture only effectively final locals.
                final boolean[] hasEllipsize = new boolean[]{false};

                final ViewTreeObserver.OnGlobalLayoutListener listener = this;

                // after a short delay the listener is removed and an ellipsized text
                // is allowed to grow to 5 lines
                textView.postDelayed(() -> {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    if (hasEllipsize[0]) {
                        textView.setMaxLines(5);
                    }
                }, 20);

                Layout layout = textView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // A null layout means the text is not yet measured, so the check is skipped
                    // and the regular action applies.
                    if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                        // The ellipsis count on the last line is greater than 0 which means
                        // the text was ellipsized
                        hasEllipsize[0] = true;
                        if (ellipsisAction != null) {
                            applyAction(ellipsisAction);
                            // Returning here keeps the regular action from replacing the ellipsis
                            // action.
                            return;
                        }
                    }
                }
                if (action != null) {
                    applyAction(action);
                }
            }

            // Resolves the label the same way as the message, so a textResId other than -1 beats
            // the text. A null listener leaves the tap with no callback.
            private void applyAction(Action action) {
                CharSequence actionText = resolveText(snackbar.getContext(),
                        action.text,
                        action.textResId);

                snackbar.setAction(actionText, v -> {
                    ActionListener listener = action.listener;
                    if (listener != null) {
                        listener.onClick(snackbar);
                    }
                });
            }
        });
    }

    /**
     * readDurationFromApp must run before Snackbar.make, because make takes the duration at that
     * moment.
     */
    private Snackbar buildSnackbar(View host) {
        final Context context = host.getContext();
        readDurationFromApp(context);
        // String.valueOf turns a null text into the literal "null" and drops any spans before the
        // HTML is parsed. This matters only when textResId is -1, since a resource id wins in
        // resolveText.
        final CharSequence message = resolveText(context, Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_LEGACY), textResId);
        final Snackbar snackbar = Snackbar.make(host, message, duration);
        applyColors(snackbar);
        applyTextStyle(snackbar);
        applyEllipsisAction(snackbar);
        applyMargins(snackbar);
        applyCallback(snackbar);
        addLayoutListener(snackbar);
        return snackbar;
    }

    /**
     * Truncates getDimension to whole pixels, so 16.7px becomes 16. A missing id, including -1,
     * gives 0 instead of throwing.
     */
    private int getDimensionPixels(Context context, int dimenResId) {
        try {
            return (int) context.getResources().getDimension(dimenResId);
        } catch (Resources.NotFoundException e) {
        }
        return 0;
    }

    /**
     * The createThemed pair colors from AlertLabels, while createPalette and createWithText color
     * from ThemeColors.
     */
    public static SnackbarBuilder createThemed(int textResId, int duration, StatusLevel type, AlertLabels theme) {
        return new SnackbarBuilder(textResId, duration, type, theme);
    }

    public static SnackbarBuilder createThemed(CharSequence text, int duration, StatusLevel type, AlertLabels theme) {
        return new SnackbarBuilder(text, duration, type, theme);
    }

    public static SnackbarBuilder createPalette(int textResId, int duration, StatusLevel type, ThemeColors palette) {
        return new SnackbarBuilder(textResId, duration, type, palette);
    }

    public static SnackbarBuilder createWithText(String text, int duration, StatusLevel type, ThemeColors palette) {
        return new SnackbarBuilder(text, duration, type, palette);
    }

    public SnackbarBuilder setAction(int textResId, ActionListener actionListener) {
        this.action = new Action(textResId, actionListener);
        return this;
    }

    public SnackbarBuilder setAction(String text, ActionListener actionListener) {
        this.action = new Action(text, actionListener);
        return this;
    }

    public SnackbarBuilder setEllipsisAction(int textResId, ActionListener actionListener) {
        this.ellipsisAction = new Action(textResId, actionListener);
        return this;
    }

    public SnackbarBuilder setCallback(Snackbar.Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Margins in pixels; this also clears any resource-based margins, including the defaults set
     * by the constructor.
     */
    public SnackbarBuilder setMarginRect(int left, int top, int right, int bottom) {
        this.marginRect = new Rect(left, top, right, bottom);
        this.marginResRect = null;
        return this;
    }

    /**
     * Takes dimension resource ids, which applyMargins turns into pixels; pass -1 for a side that
     * should get 0.
     */
    public SnackbarBuilder setMarginRectFromRes(int leftResId, int topResId, int rightResId, int bottomResId) {
        this.marginRect = null;
        this.marginResRect = new Rect(leftResId, topResId, rightResId, bottomResId);
        return this;
    }

    public SnackbarBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Builds on the calling thread but posts show to the main looper, so the returned snackbar is
     * not yet visible when this returns. A null host logs an error and returns null.
     */
    public Snackbar show(View host) {
        if (host != null) {
            Snackbar snackbar = buildSnackbar(host);
            Logger.debug("Showing snackbar for %d", snackbar.getDuration());
            new Handler(Looper.getMainLooper()).post(() -> snackbar.show());
            return snackbar;
        } else {
            Logger.error(new IllegalStateException("Snackbar can't be shown in NULL View"));
        }
        return null;
    }

    /**
     * Starts from the stroke and fill color resources, then swaps in palette colors, or theme
     * colors when getThemeColors returns a pair. It then draws a 1dp stroke around the fill.
     */
    void applyColors(Snackbar snackbar) {
        int strokeColor = ContextCompat.getColor(snackbar.getContext(), ColorRes.strokeColor);
        int fillColor = ContextCompat.getColor(snackbar.getContext(), ColorRes.fillColor);
        if (palette != null) {
            Pair<Integer, Integer> colors = getPaletteColors();
            strokeColor = colors.first;
            fillColor = colors.second;
        } else if (theme != null) {
            Pair<Integer, Integer> colors = getThemeColors();
            if (colors != null) {
                strokeColor = colors.first;
                fillColor = colors.second;
            }
        }
        // mutate gives this snackbar its own drawable state, so setting stroke and fill does not
        // change other users of the same resource.
        final GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(snackbar.getContext(), DrawableRes.snackbarBackground).mutate();
        final int strokeWidhtInPx = ViewUtils.dpToPx(1.0f, snackbar.getContext().getResources());
        background.setStroke(strokeWidhtInPx, strokeColor);
        background.setColor(fillColor);
        snackbar.getView().setBackground(background);
    }

    void applyCallback(Snackbar snackbar) {
        if (callback != null) {
            snackbar.addCallback(callback);
        }
    }

    /**
     * Casts the snackbar view's layout params to MarginLayoutParams. With the constructor
     * defaults, it resolves defaultMargin on left, right and bottom and 0 on top; if both rects
     * are null, nothing changes.
     */
    void applyMargins(Snackbar snackbar) {
        if (marginRect != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
            layoutParams.setMargins(marginRect.left, marginRect.top, marginRect.right, marginRect.bottom);
        } else if (marginResRect != null) {
            final int left = getDimensionPixels(snackbar.getContext(), marginResRect.left);
            final int top = getDimensionPixels(snackbar.getContext(), marginResRect.top);
            final int right = getDimensionPixels(snackbar.getContext(), marginResRect.right);
            final int bottom = getDimensionPixels(snackbar.getContext(), marginResRect.bottom);
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
        }
    }

    /**
     * Goes up two parents from the message TextView to reach the content layout and the root
     * frame, so it depends on the Material snackbar's view hierarchy.
     */
    void applyTextStyle(Snackbar snackbar) {
        TextView textView = snackbar.getView().findViewById(ViewIds.snackbarText);
        View actionButton = snackbar.getView().findViewById(ViewIds.snackbarAction);

        final View contentLayout = (View) textView.getParent();
        final View frameLayout = (View) contentLayout.getParent();
        final Context context = snackbar.getContext();
        // Content descriptions are set only while an accessibility service is running.
        if (!AccessibilityHelpers.AccessibilityHelper.hasNoAccessibilityServices(context)) {
            frameLayout.setContentDescription("prompt-message-root");
            textView.setContentDescription(context.getString(R.string.nowviews_prompt_message));
            contentLayout.setContentDescription("prompt-message-tv-root");
            actionButton.setContentDescription("prompt-message-action-button");
        }

        // Color priority is the palette's dialog title color, then the theme's primary text color
        // if it parses, then the textColor resource. The action text gets the same color.
        int color = ContextCompat.getColor(snackbar.getContext(), ColorRes.textColor);
        if (palette != null) {
            color = palette.getDialogTitleColor();
        } else if (theme != null) {
            try {
                color = Color.parseColor(theme.getTextPrimary());
            } catch (IllegalArgumentException e) {
                //nothing to do here
            }
        }

        textView.setTextColor(color);
        snackbar.setActionTextColor(color);

        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
        }
        // Runs after setTextColor, so if messageStyle defines a text color, that color replaces
        // the one chosen above.
        textView.setTextAppearance(StyleRes.messageStyle);
    }

    /**
     * Only ERROR snackbars get theme colors: stroke from critical 3 and fill from critical 0. Any
     * other type, or a string Color.parseColor rejects, returns null, and applyColors keeps the
     * resource colors.
     */
    Pair<Integer, Integer> getThemeColors() {
        if (type == StatusLevel.ERROR) {
            try {
                int stroke = Color.parseColor(theme.getAlertCritical3());
                int fill = Color.parseColor(theme.getAlertCritical0());
                return new Pair<>(stroke, fill);
            } catch (IllegalArgumentException e) {
                //just fallback
            }
        } else {
            Logger.warn("snowchat doesn't have the colors to theme a " + type + "snackbar, not theming");
        }
        return null;
    }

    /**
     * Returns (stroke, fill). The palette's general pair is replaced by the error, success or
     * warning pair when the type matches; any other type, including null, keeps the general pair.
     */
    Pair<Integer, Integer> getPaletteColors() {
        int strokeColor = palette.getStrokeColor();
        int fillColor = palette.getFillColor();
        if (type == StatusLevel.ERROR) {
            strokeColor = palette.getErrorStrokeColor();
            fillColor = palette.getErrorFillColor();
        } else if (type == StatusLevel.SUCCESS) {
            strokeColor = palette.getSuccessStrokeColor();
            fillColor = palette.getSuccessFillColor();
        } else if (type == StatusLevel.WARNING) {
            strokeColor = palette.getWarningStrokeColor();
            fillColor = palette.getWarningFillColor();
        }
        return new Pair<>(strokeColor, fillColor);
    }

    public StatusLevel getType() {
        return type;
    }

    public CharSequence getText() {
        return text;
    }

    /**
     * A resource id other than -1 always wins over the text argument; with resId -1, the text
     * comes back unchanged.
     */
    CharSequence resolveText(Context context, CharSequence text, int resId) {
        return resId == -1 ? text : context.getString(resId);
    }

    public int getTextResId() {
        return textResId;
    }

    public ThemeColors getPalette() {
        return palette;
    }

    /**
     * The -1 for top makes getDimensionPixels return 0, so the top margin is zero.
     */
    void applyDefaultMargins() {
        setMarginRectFromRes(
                DimenRes.defaultMargin,
                -1,
                DimenRes.defaultMargin,
                DimenRes.defaultMargin);
    }


    /**
     * Receives the snackbar whose action button was tapped.
     */
    public interface ActionListener {
        void onClick(Snackbar snackbar);
    }

    /**
     * Inner class, so each Action holds a reference to the builder that created it. Only one of
     * text and textResId is set; textResId stays -1 for text actions, so resolveText uses the
     * text.
     */
    public class Action {
        public Action(String text, ActionListener listener) {
            this.text = text;
            this.listener = listener;
        }

        public Action(int resId, ActionListener listener) {
            this.textResId = resId;
            this.listener = listener;
        }

        String text;
        int textResId = -1;
        ActionListener listener;
    }

}
