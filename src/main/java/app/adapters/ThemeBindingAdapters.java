package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lapism.searchview.widget.SearchView;
import com.dalrorix.sdk.models.MPIMap;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.IconView;
import com.zennetec.sdk.ui.views.ImageDelegate;
import com.zennetec.sdk.ui.views.NowImageView;

import logging.Logger;
import app.model.ThemeColors;
import app.resources2.DrawableIds;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ThemeAttrs;
import app.resources2.ViewIds;
import app.snackbar2.DimenRes;
import app.ui.initials.InitialsDrawable;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * BindingAdapters for theming
 */
public class ThemeBindingAdapters {

    /**
     * Converts a non-negative width from dp to pixels and writes it into the existing layout
     * params. Negative values are kept only when they equal MATCH_PARENT (-1) or WRAP_CONTENT
     * (-2); any other negative width leaves the params unchanged. The view must already have
     * layout params, because they are modified in place rather than replaced.
     */
    @BindingAdapter("custom_width")
    public static void setCustomWidth(View view, float width) {
        if (width >= 0) {
            float widthDp = ViewUtils.dpToPx(width, view.getResources());
            // The cast truncates the converted value, so 10.7 px becomes a width of 10.
            view.getLayoutParams().width = (int) widthDp;
        } else if (((int) width == ViewGroup.LayoutParams.MATCH_PARENT) ||
                ((int) width == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            view.getLayoutParams().width = (int) width;
        }
    }

    /**
     * Builds the icon tint from the positive-button text color. A ColorStateList uses the first
     * state set that matches, so the disabled entry is checked first, the enabled entry next, and
     * the empty set at the end gives the disabled color to any other state.
     */
    @BindingAdapter({"themeEnableState"})
    public static void bindThemeEnableState(MaterialButton button, ThemeColors themeColors) {
        Resources resources = button.getResources();
        int disabled = resources.getColor(DrawableIds.disabledIconTint);
        int enabled = themeColors.getPositiveButtonTextColor();

        int colors[] = {disabled, enabled, disabled};
        int state[][] = {{-android.R.attr.state_enabled}, { android.R.attr.state_enabled}, {}};
        button.setIconTint(new ColorStateList(state, colors));
    }

    /**
     * Both tints are single-color lists, so the icon and the button background look the same in
     * every state.
     */
    @BindingAdapter({"theme"})
    public static void bindFabTheme(FloatingActionButton button, ThemeColors themeColors) {
        button.setSupportImageTintList(ColorStateList.valueOf(themeColors.getForegroundColor()));
        button.setSupportBackgroundTintList(ColorStateList.valueOf(themeColors.getFabBackgroundColor()));
    }

    /**
     * isDark is unboxed for the ternary, so it must be non-null: dark uses the dialog title color
     * and light uses the status bar color.
     */
    @BindingAdapter({"theme", "isDark"})
    public static void bindPickerTextColor(NumberPicker view, ThemeColors themeColors, Boolean isDark) {
        int color = isDark ? themeColors.getDialogTitleColor() : themeColors.getStatusBarColor();
        view.setTextColor(color);
    }

    /**
     * Builds a circle-cropped avatar. A null participant leaves whatever the view already shows.
     * The initials drawable is the placeholder while a non-empty image URL loads, or the fallback
     * when there is no URL.
     */
    @BindingAdapter(value = {"participant", "themeColors"})
    public static void bindParticipantImage(NowImageView view, ParticipantModel participantModel, ThemeColors themeColors) {
        if (participantModel == null) {
            return;
        }

        InitialsDrawable drawable = new InitialsDrawable(participantModel.getInitials(), themeColors);
        view.setTransformation(ImageDelegate.ImageTransformation.CIRCLE_CROP);

        if (   participantModel.getImageUrl() != null
                && !participantModel.getImageUrl().isEmpty()) {
            view.setPlaceholder(drawable);
            view.setImageUrl(participantModel.getImageUrl());
        } else {
            view.setFallbackDrawable(drawable);
        }
    }

    /**
     * Sets a ripple background for the given color by delegating to the shared ripple helper.
     */
    @BindingAdapter("ripple")
    public static void bindRipple(View view, @ColorInt int rippleColor) {
        PickerThemeHelper.RippleHelper.setRippleBackground(view, rippleColor);
    }

    /**
     * Two adapters share the "rippleForeground" attribute, and data binding picks one by argument
     * type: this one takes a packed color int, and the next one takes a ThemeColors.
     */
    @BindingAdapter("rippleForeground")
    public static void bindRippleForegroundColor(View view, @ColorInt int rippleColor) {
        PickerThemeHelper.RippleHelper.setRippleForeground(view, rippleColor);
    }

    @BindingAdapter("rippleForeground")
    public static void bindRippleForegroundTheme(View view, ThemeColors themeColors) {
        PickerThemeHelper.RippleHelper.applyRippleForeground(view, themeColors);
    }

    /**
     * The current visibility checks turn a repeated binding of the same value into a no-op, so the
     * animation does not restart. To show, the view is made visible before the slide-in starts. To
     * hide, the slide-out starts before the view becomes GONE.
     */
    @BindingAdapter("slideAnimateIsVisible")
    public static void bindSlideVisibility(View view, boolean visible) {
        if (visible && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            final Animation slideIn = AnimationUtils.loadAnimation(view.getContext(), ThemeAttrs.primaryColorAttr);
            view.startAnimation(slideIn);
        }

        if (!visible && view.getVisibility() != View.GONE) {
            final Animation slideOut = AnimationUtils.loadAnimation(view.getContext(), ThemeAttrs.secondaryColorAttr);
            view.startAnimation(slideOut);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Tints the thumb and track from six explicit colors. The state order matters because the
     * first match wins. Disabled comes first, so a disabled switch uses the disabled color even
     * when it is checked. Checked comes next, and the empty set gives the unchecked color.
     */
    @BindingAdapter({"thumbCheckedColor",
            "thumbUncheckedColor",
            "thumbDisabledColor",
            "trackCheckedColor",
            "trackUncheckedColor",
            "trackDisabledColor"})
    public static void bindSwitchColors(SwitchCompat view, @ColorInt int thumbCheckedColor,
                                                         @ColorInt int thumbUncheckedColor,
                                                         @ColorInt int thumbDisabledColor,
                                                         @ColorInt int trackCheckedColor,
                                                         @ColorInt int trackUncheckedColor,
                                                         @ColorInt int trackDisabledColor) {

        DrawableCompat.setTintList(
                view.getThumbDrawable(),
                new ColorStateList(new int[][] {
                        new int[] {-android.R.attr.state_enabled},
                        new int[] {android.R.attr.state_checked},
                        new int[] {}
                }, new int[] {
                        thumbDisabledColor,
                        thumbCheckedColor,
                        thumbUncheckedColor
                })
        );

        DrawableCompat.setTintList(
                view.getTrackDrawable(),
                new ColorStateList(new int[][] {
                        new int[] {-android.R.attr.state_enabled},
                        new int[] {android.R.attr.state_checked},
                        new int[] {}
                }, new int[] {
                        trackDisabledColor,
                        trackCheckedColor,
                        trackUncheckedColor
                })
        );
    }

    /**
     * A null isDark is treated as light. The checked track is the primary color at 60% alpha in
     * dark mode and 30% in light mode, and the unchecked track is the track color at 70%. The
     * disabled colors copy the checked or unchecked colors based on isChecked() at the moment of
     * binding, so a later toggle without rebinding keeps the older disabled colors.
     */
    @BindingAdapter({"theme", "isDark"})
    public static void bindSwitchTheme(SwitchCompat switchCompat, ThemeColors themeColors, Boolean isDark) {
        final int primary = themeColors.getPositiveButtonTextColor();
        final boolean updatedDark = isDark != null && isDark;
        final int trackSelected = ColorUtils2.withAlpha(themeColors.getPositiveButtonTextColor(), updatedDark ? 0.6f: 0.3f);
        final int thumbUnselected = updatedDark ? themeColors.getDarkThumbColor() : themeColors.getDialogBackgroundColor();
        final int trackUnselected = ColorUtils2.withAlpha(themeColors.getTrackColor(), 0.7f);
        final int trackDisabled = switchCompat.isChecked() ? trackSelected : trackUnselected;
        final int thumbDisabled = switchCompat.isChecked() ? primary : thumbUnselected;

        DrawableCompat.setTintList(
                switchCompat.getThumbDrawable(),
                new ColorStateList(new int[][] {
                        new int[] {-android.R.attr.state_enabled},
                        new int[] {android.R.attr.state_checked},
                        new int[] {}
                }, new int[] {
                        thumbDisabled,
                        primary,
                        thumbUnselected
                })
        );

        DrawableCompat.setTintList(
                switchCompat.getTrackDrawable(),
                new ColorStateList(new int[][] {
                        new int[] {-android.R.attr.state_enabled},
                        new int[] {android.R.attr.state_checked},
                        new int[] {}
                }, new int[] {
                        trackDisabled,
                        trackSelected,
                        trackUnselected
                })
        );
    }

    /**
     * Stacks three rounded rectangles: a faint fixed-color base, a two-stop vertical gradient, and
     * a dialog-background layer on top. The top layer is inset, which exposes the gradient as a
     * strip on the left edge and the base as a strip along the bottom. A null ThemeColors leaves
     * the current background.
     */
    @BindingAdapter(value = {"setSynthesizedResponseLoadingBackground"})
    public static void bindSynthesizedLoadingBackground(final View view, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }

        final float density = view.getResources().getDisplayMetrics().density;
        // With density 2 the radius is 16 px, the bottom inset is 4 px and the left inset is 12
        // px.
        final float radius = (8 * density);

        GradientDrawable solidColors = new GradientDrawable();
        solidColors.setShape(GradientDrawable.RECTANGLE);
        // Alpha 15 out of 255 keeps the base layer nearly transparent.
        solidColors.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(0x626A7A, 15));

        // Add rounded corner
        solidColors.setCornerRadii(new float[] { 0, 0, radius, radius, radius, radius, 0, 0 });

        GradientDrawable shiny = new GradientDrawable();
        shiny.setShape(GradientDrawable.RECTANGLE);
        shiny.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // Each stop gets alpha (int)(256 * 0.80f) = 204.
        shiny.setColors(new int[]{
                ColorUtils.setAlphaComponent(themeColors.getPositiveButtonTextColor(), (int) (256 * 0.80f)),
                ColorUtils.setAlphaComponent(themeColors.getGradientEndColor(), (int) (256 * 0.80f)),
        });
        shiny.setGradientCenter(0.3f, 0.3f);

        // Add rounded corner
        shiny.setCornerRadii(new float[] { 0, 0, radius, radius, radius, radius, 0, 0 });

        // Add a background-colored layer on top of the gradient
        GradientDrawable solidWhite = new GradientDrawable();
        solidWhite.setShape(GradientDrawable.RECTANGLE);
        solidWhite.setColor(themeColors.getDialogBackgroundColor());

        // Add rounded corner
        solidWhite.setCornerRadii(new float[] { 0, 0, radius, radius, radius, radius, 0, 0 });

        // Layer order sets the drawing order: index 0 is drawn first, and index 2 covers the
        // others wherever it is not inset.
        LayerDrawable layers = new LayerDrawable(new Drawable[] {solidColors, shiny, solidWhite});

        // Bottom margin under the gradient layer
        final int topInset = (int) (2 * density);
        // The value is passed as the bottom inset, so the gradient stops 2dp above the bottom and
        // the base layer shows there.
        layers.setLayerInset(1, 0, 0, 0, topInset);

        // Inset the top layer to leave a side margin
        final int sideInset = (int) (6 * density);
        // Insetting 6dp from the left and 2dp from the bottom leaves the gradient visible beside
        // the top layer and the base visible below it.
        layers.setLayerInset(2, sideInset, 0, 0, topInset);

        // Apply the layers to the view
        view.setBackground(layers);
    }

    @BindingAdapter({"theme"})
    public static void bindTabLayoutTheme(TabLayout layout, ThemeColors themeColors) {
        // Unselected tabs use the dialog title color, and the selected tab uses the
        // positive-button color, which the indicator also uses.
        layout.setTabTextColors(themeColors.getDialogTitleColor(), themeColors.getPositiveButtonTextColor());
        layout.setSelectedTabIndicatorColor(themeColors.getPositiveButtonTextColor());
        layout.setBackgroundColor(themeColors.getDialogBackgroundColor());
    }

    /**
     * Same avatar flow as the participant version, plus a 3dp border in the avatar border color on
     * the view's background. A null user leaves the view unchanged.
     */
    @BindingAdapter(value = {"user", "themeColors"})
    public static void bindUserImage(NowImageView view, UserModel loggedInUser, ThemeColors themeColors) {

        if (loggedInUser == null) {
            return;
        }

        InitialsDrawable drawable = new InitialsDrawable(loggedInUser.getInitials(), themeColors);
        view.setTransformation(ImageDelegate.ImageTransformation.CIRCLE_CROP);
        
        // Set border
        GradientDrawable borderBackground = findBorderDrawable(view);
        // Only a GradientDrawable can take a stroke here. When none is found, the image is still
        // bound and only a warning is logged.
        if (borderBackground != null) {
            borderBackground.setStroke(
                    ViewUtils.dpToPx(3.0f, view.getResources()),
                    themeColors.getAvatarBorderColor());
        } else {
            Logger.warn("unable to theme the border around the user's profile image...maybe there isn't one?");
        }

        // Check if empty avatar URL
        if (TextUtils.isEmpty(loggedInUser.getAvatar())) {
            view.setFallbackDrawable(drawable);
        } else {
            view.setPlaceholder(drawable);
            view.setImageUrl(loggedInUser.getAvatar());
        }
    }

    /**
     * A null user leaves the previous text in place instead of clearing it.
     */
    @BindingAdapter(value = {"user"})
    public static void bindUserName(TextView textView, UserModel loggedInUser) {

        if (loggedInUser == null) {
            return;
        }
        textView.setText(loggedInUser.getDisplayName());
    }

    /**
     * The image drawable must be a layer list with both layer ids. Otherwise the cast or the tint
     * call fails. The outer shape takes the foreground color and the icon layer takes the
     * close-icon color.
     */
    @BindingAdapter({"themeCloseButton"})
    public static void bindCloseButtonTheme(final ImageView imageView,
                                            final ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }
        LayerDrawable d = (LayerDrawable) imageView.getDrawable();
        Drawable shape = d.findDrawableByLayerId(ViewIds.closeButtonShape);
        shape.setTint(themeColors.getForegroundColor());

        Drawable x = d.findDrawableByLayerId(ViewIds.closeButtonIcon);
        x.setTint(themeColors.getCloseIconColor());
    }

    /**
     * Applies theme colors to the search view: the clear icon and text use the dialog title color,
     * and the logo uses the screen header text color.
     */
    @BindingAdapter({"themeSearchView"})
    public static void bindSearchViewTheme(SearchView view, ThemeColors themeColors) {
        view.setClearColor(themeColors.getDialogTitleColor());
        view.setBackgroundColor(themeColors.getDialogBackgroundColor());
        view.setHintColor(themeColors.getHintColor());
        view.setLogoColor(themeColors.getScreenHeaderTextColor());
        view.setTextColor(themeColors.getDialogTitleColor());
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and replaces every visible pixel with the given
     * color, which flattens multicolor artwork to one color.
     */
    private static void applyTint(@ColorInt final int color, final Drawable background) {
        //noinspection deprecation
        background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Finds the border either as the background itself or as the content of an InsetDrawable
     * background. Any other background yields null.
     */
    @Nullable
    private static GradientDrawable findBorderDrawable(NowImageView imageView) {
        Drawable background = imageView.getBackground();
        if (background instanceof GradientDrawable) {
            return (GradientDrawable) background;
        } else if (
                background instanceof InsetDrawable &&
                ((InsetDrawable) background).getDrawable() instanceof GradientDrawable) {
            return (GradientDrawable) ((InsetDrawable) background).getDrawable();
        }

        return null;
    }

    /**
     * Reaches the image loader through the app's Application subclass, so the application context
     * must be that class or the cast fails.
     */
    private static OfflineImageLoader resolveImageLoader(@NonNull Context context) {
        SkyNowApp application = (SkyNowApp) context.getApplicationContext();
        return application.getAppComponent().uiHelper();
    }

    /**
     * Builds a button background: a rounded rectangle whose fill and optional border follow the
     * enabled state, wrapped in a ripple of the given color with no mask layer.
     */
    private static Drawable createRippleBackground(
            @ColorInt int backgroundColor,
            @ColorInt int rippleBorderColor,
            @ColorInt int disabledBackgroundColor,
            @ColorInt int rippleColor,
            @ColorInt int disabledBorderColor,
            float cornerRadius, float rippleBorderThickness) {

        GradientDrawable background = new GradientDrawable();

        // Transparent (0) and white (-1) are set as plain colors, so those fills stay the same
        // when the button is disabled.
        if (backgroundColor == Color.TRANSPARENT
                || backgroundColor == Color.WHITE) {
            // Colors 0 and -1 are set directly, without a state list
            background.setColor(backgroundColor);
        } else {
            background.setColor(
                    createStateColorList(backgroundColor, disabledBackgroundColor));
        }

        background.setCornerRadius(cornerRadius);
        background.setShape(GradientDrawable.RECTANGLE);
        // A border color of 0 means no stroke at all. The thickness is truncated to whole pixels.
        if (rippleBorderColor != 0) {
            background.setStroke((int) rippleBorderThickness,
                    createStateColorList(rippleBorderColor, disabledBorderColor));
        }

        final ColorStateList rippleForeground = ColorStateList.valueOf(rippleColor);
        return new RippleDrawable(rippleForeground, background, /* mask */ null);
    }

    /**
     * Pairs an enabled color with a disabled color. Every view state either contains state_enabled
     * or matches its negation, so one of the two entries always applies.
     */
    private static ColorStateList createStateColorList(@ColorInt int enabled, @ColorInt int disabled) {
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_enabled},
                new int[] {-android.R.attr.state_enabled},
        };
        int[] colors = new int[] {
                enabled,
                disabled,
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Moves focus to the sibling with the focus-target id by searching from the parent. The parent
     * must be a View that contains that id, or the lookup fails.
     */
    public static void requestFocusFromParent(View view) {
        View parentView = (View) view.getParent();
        parentView.findViewById(ViewIds.focusTarget).requestFocus();
    }

    /**
     * Sizes the given view to the largest square that fits inside the chart's center hole. The
     * hole radius is a percentage of the chart radius. For example, radius 200 px with a 50% hole
     * gives a 200 px hole diameter and a square side of 200 / √2 ≈ 141 px.
     */
    @BindingAdapter({"setAsPieCenterText"})
    public static void bindPieCenterText(final View view, PieChart chart) {
        chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            // Remembers the hole radius last applied. It starts at 0, so the first layout pass
            // with a real hole always resizes the view.
            private Float holeRadius = 0f;

            @Override
            public void onGlobalLayout(){

                // Skipping unchanged radii keeps the repeated global-layout callbacks from
                // resetting the layout params on every pass.
                if (holeRadius != chart.getHoleRadius()) {
                    double center = chart.getRadius() * (chart.getHoleRadius() / 100.0f) * 2.0f;
                    double side = (center / Math.sqrt(2));
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                    // A view that has not been attached with params gets default params from its
                    // parent, which must be a ViewGroup.
                    if (layoutParams == null) {
                        layoutParams = ((ViewGroup) view.getParent()).generateLayoutParams(null);
                    }
                    layoutParams.height = (int) side;
                    layoutParams.width = (int) side;
                    view.setLayoutParams(layoutParams);
                    holeRadius = chart.getHoleRadius();
                }
            }
        });
    }

    /**
     * Tints both the banner icon and its text with the foreground color. A null ThemeColors leaves
     * them as they are.
     */
    @BindingAdapter({"themeColors"})
    public static void bindBannerTheme(BannerMessageView view, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }

        final int textColor = themeColors.getForegroundColor();
        ImageView icon = view.findViewById(ViewIds.bannerIcon);
        icon.setImageDrawable(ColorUtils2.tintDrawable(icon.getDrawable(), textColor));
        TextView text = view.findViewById(ViewIds.bannerText);
        text.setTextColor(textColor);
    }

    /**
     * Truncates the margin to whole pixels before giving it to the barrier.
     */
    @BindingAdapter("barrierMargin")
    public static void bindBarrierMargin(Barrier view, float margin) {
        view.setMargin((int)margin);
    }

    /**
     * Applies one tint to all of the button's compound drawables.
     */
    @BindingAdapter("buttonDrawableColor")
    public static void bindButtonDrawableColor(AppCompatButton view, @ColorInt int color) {
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * Same effect as buttonDrawableColor under a second attribute name.
     */
    @BindingAdapter("drawableTint")
    public static void bindDrawableTint(AppCompatButton view, @ColorInt int color) {
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * With requireAll false, any attribute that is not set arrives as 0. For the ripple,
     * disabled-background and disabled-text colors, 0 therefore means "use the resource default",
     * so fully transparent cannot be requested for them. A backgroundColor of 0 gives a
     * transparent fill, and a borderColor of 0 gives no border.
     */
    @BindingAdapter(value = {"backgroundColor", "textColor", "borderColor", "disabledBackgroundColor",
            "disabledTextColor", "rippleColor"}, requireAll = false)
    public static void bindButtonColors(Button button, @ColorInt int backgroundColor,
            @ColorInt int textColor, @ColorInt int borderColor,
            @ColorInt int disabledBackgroundColor, @ColorInt int disabledTextColor,
            @ColorInt int rippleColor) {

        Context context = button.getContext();

        rippleColor = rippleColor == 0
                ? ContextCompat.getColor(context, DrawableIds.defaultRipple) : rippleColor;
        float cornerRadius = context.getResources().getDimension(DimenRes.smallPadding);
        float borderThickness = context.getResources().getDimension(ResourceIdTable.buttonBorderWidth);
        disabledBackgroundColor = disabledBackgroundColor == 0
                ? ContextCompat.getColor(context, DrawableIds.defaultDisabledBackground) : disabledBackgroundColor;
        disabledTextColor = disabledTextColor == 0
                ? ContextCompat.getColor(context, DrawableIds.defaultDisabledText) : disabledTextColor;

        button.setTextColor(createStateColorList(textColor, disabledTextColor));
        // The disabled text color is also passed as the disabled border color, so a disabled
        // button's border matches its text.
        button.setBackground(createRippleBackground(backgroundColor, borderColor,
                disabledBackgroundColor, rippleColor, disabledTextColor, cornerRadius, borderThickness));
    }

    /**
     * Tints the button background with the positive-button color and lowers it to 25% alpha when
     * disabled. Disabled is listed first so it wins over every other entry. A null ThemeColors
     * leaves the tint unchanged.
     */
    @BindingAdapter("theme")
    public static void bindButtonTheme(Button button, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }
        int color = themeColors.getPositiveButtonTextColor();

        ColorStateList colorStateList = new ColorStateList(
            new int[][] {
                new int[] {-android.R.attr.state_enabled},
                new int[] {android.R.attr.state_enabled},
                new int[] {android.R.attr.state_pressed},
                new int[] {android.R.attr.state_selected},
                new int[0],
            },
            new int[] {
                ColorUtils2.withAlpha(color, 0.25f),
                color,
                color,
                color,
                ColorUtils2.withAlpha(color, 0.25f)
            });

        button.setBackgroundTintList(colorStateList);
    }

    /**
     * Handles android:onClick and android:clickable together. When clickable is false the listener
     * is removed, so a listener bound earlier no longer fires.
     */
    @BindingAdapter(value = {"android:onClick", "android:clickable"})
    public static void bindClickListener(View view, View.OnClickListener listener, boolean clickable) {
        if (clickable) {
            view.setOnClickListener(listener);
        } else {
            view.setOnClickListener(null);
        }
    }

    /**
     * Same avatar flow as the participant version, but the chat member's title supplies the
     * initials.
     */
    @BindingAdapter(value = {"collaborationChatMemberModel", "themeColors"})
    public static void bindChatMemberImage(NowImageView view, CollaborationChatMemberModel chatMember, ThemeColors themeColors) {
        if (chatMember == null) {
            return;
        }

        InitialsDrawable drawable = new InitialsDrawable(chatMember.getTitle(), themeColors);
        view.setTransformation(ImageDelegate.ImageTransformation.CIRCLE_CROP);

        if (   chatMember.getImageUrl() != null
                && !chatMember.getImageUrl().isEmpty()) {
            view.setPlaceholder(drawable);
            view.setImageUrl(chatMember.getImageUrl());
        } else {
            view.setFallbackDrawable(drawable);
        }
    }

    /**
     * Falls back to the legacy default icon when the model is null or has no colorful icon.
     */
    @BindingAdapter(value = {"colorfulIconModel"})
    public static void bindIconModel(IconView view, IconModel icon) {
        if (icon != null && icon.colorfulIcon() != null) {
            view.setIcon(icon.colorfulIcon());
        } else {
            view.setIcon(IconModel.legacyDefaultIcon());
        }
    }

    /**
     * The plain view tag marks the first binding. While the tag is null, the visibility is set
     * immediately with no animation, so initial layout does not fade. Later calls cancel any
     * running fade and then fade in over 100 ms or out over 300 ms.
     */
    @BindingAdapter("fadeIsVisible")
    public static void bindFadeVisibility(final View view, boolean visible) {
        if (view.getTag() == null) {
            view.setTag(true);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }

        view.animate().cancel();
        if (visible && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            // Starting from alpha 0 makes the view fade in from invisible rather than jump in
            // partly visible.
            view.setAlpha(0.f);
            view.animate()
                    .alpha(1f).setDuration(100)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setAlpha(1f);
                        }
                    });
        } else if (!visible && view.getVisibility() != View.GONE) {
            view.animate()
                    .alpha(0f).setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Restoring alpha to 1 after hiding keeps later visibility changes
                            // from revealing a transparent view.
                            view.setAlpha(1f);
                            view.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * The same placeholder serves as both the loading and the error image. The actual load goes
     * through the application's image loader.
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void bindImageUrl(NowImageView imageView, UrlModel urlModel) {
        imageView.setPlaceholder(ResourceIdTableTwo.imagePlaceholder);
        imageView.setErrorDrawable(ResourceIdTableTwo.imagePlaceholder);
        resolveImageLoader(imageView.getContext()).loadImage(imageView, urlModel);
    }

    /**
     * Like imageUrl, but fits the image centered with a rounded-corner radius, truncated to whole
     * pixels.
     */
    @BindingAdapter({"urlModel", "corners"})
    public static void bindUrlModelCorners(NowImageView imageView, UrlModel urlModel, float corners) {
        imageView.setPlaceholder(ResourceIdTableTwo.imagePlaceholder);
        imageView.setErrorDrawable(ResourceIdTableTwo.imagePlaceholder);
        imageView.setTransformation(ImageDelegate.ImageTransformation.FIT_CENTER);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setCornerRadius(((int)corners));
        resolveImageLoader(imageView.getContext()).loadImage(imageView, urlModel);
    }

    /**
     * Tints both the background and the image with the positive-button color using SRC_IN. Missing
     * drawables are skipped, and a null ThemeColors does nothing.
     */
    @BindingAdapter({"theme"})
    public static void bindImageTheme(ImageView imageView, ThemeColors themeColors) {
        if (themeColors == null) {
            return;
        }

        Drawable background = imageView.getBackground();
        if (background != null) {
            applyTint(themeColors.getPositiveButtonTextColor(), background);
        }

        Drawable icon = imageView.getDrawable();
        if (icon != null) {
            applyTint(themeColors.getPositiveButtonTextColor(), icon);
        }
    }

    /**
     * Disabling also dims the view to 25% opacity, and enabling restores full opacity.
     */
    @BindingAdapter("isDisabled")
    public static void bindDisabledState(View view, boolean isDisabled) {
        view.setEnabled(!isDisabled);
        view.setAlpha(isDisabled ? 0.25f : 1.0f);
    }

    @BindingAdapter("isEnabled")
    public static void bindEnabledState(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
    }

    /**
     * Enables forward or back navigation from the current map's position in the path list, found
     * by equals with the first match winning. With three maps, index 2 disables forward and
     * enables back. A map not in the list gives -1, which disables both. The list must be
     * non-null.
     */
    @BindingAdapter({"isIncrementing", "currentMap", "currentPathMaps"})
    public static void bindMapNavigationEnabled(MaterialButton btnButton, boolean isIncrementing,
                                                MPIMap currentMap, List<MPIMap> currentPathMaps) {
        int index = currentPathMaps.indexOf(currentMap);
        if (isIncrementing) {
            btnButton.setEnabled(index < currentPathMaps.size() - 1 && index > -1);
        } else {
            btnButton.setEnabled(index > 0);
        }
    }

    /**
     * Uses the button's own show and hide calls instead of setting visibility directly.
     */
    @BindingAdapter("isFloatingButtonVisible")
    public static void bindFloatingButtonVisibility(FloatingActionButton button,
                                                    boolean isVisible) {
        if (isVisible) {
            button.show();
        } else {
            button.hide();
        }
    }

    /**
     * Turns the pull-to-refresh gesture on or off.
     */
    @BindingAdapter("isRefreshEnabled")
    public static void bindRefreshEnabled(SwipeRefreshLayout refreshLayout,
                                    boolean isEnable) {
        refreshLayout.setEnabled(isEnable);
    }

    /**
     * Gives the backspace key the same tint as any themed ImageView. A null ThemeColors is handled
     * by bindImageTheme.
     */
    @BindingAdapter({"theme"})
    public static void bindPinKeyboardTheme(PinKeyboardView pinKeyboard, ThemeColors themeColors) {
        ImageView backspaceImageView = pinKeyboard.findViewById(ViewIds.backspace);
        bindImageTheme(backspaceImageView, themeColors);
    }
}
