/*
 * Describes a theme palette as a block of abstract colours that each implementation supplies, plus
 * a long run of default getters that map role names onto them. The defaults hold no state and are
 * evaluated on every read, often through chains of other defaults, so overriding one member
 * changes every getter that reaches it, while overriding an alias changes only the getters that
 * read that alias. Derived shades come from ColorUtils: two background steps blend the dialog
 * background towards dialogTitleColor, two text shades replace its alpha, and each alert level
 * spreads one main colour into four tones through the file-private tone().
 */
package app.model

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Every color is an Int passed straight to Android color APIs such as ColorDrawable and
 * setTextColor, so each should be a packed ARGB color value. The LiveData, the StateFlow and the
 * dialog helpers all share one instance of this interface. Adding an abstract member forces every
 * implementation to supply it. statusBarColor is also tested with lightBackground() to choose dark
 * or light status bar icons. When a dialog helper gets a null ThemeColors, it leaves the platform
 * defaults in place.
 */
interface ThemeColors {
    /**
     * Everything from here through screenHeaderTextColor is abstract; every default further down
     * resolves, directly or through other defaults, to one of these members or to a colour
     * literal.
     */
    val primaryColor: Int
    val primaryVariantColor: Int
    val secondaryColor: Int
    val secondaryVariantColor: Int
    /**
     * Despite the name, this is the most reused base colour: selection, focus, indicators, charts,
     * primary icons, button strokes and the primary swipe action all default to it, so changing it
     * recolours far more than dialog buttons.
     */
    val positiveButtonTextColor: Int
    val accentColor: Int
    val backgroundColor: Int
    val surfaceColor: Int
    val cardBackgroundColor: Int
    val dividerColor: Int
    val borderColor: Int
    val primaryTextColor: Int
    val secondaryTextColor: Int
    val tertiaryTextColor: Int
    val disabledTextColor: Int
    val hintTextColor: Int
    val linkTextColor: Int
    val iconColor: Int
    val secondaryIconColor: Int
    val disabledIconColor: Int
    val errorColor: Int
    val warningColor: Int
    val successColor: Int
    val infoColor: Int
    val toolbarBackgroundColor: Int
    val toolbarTextColor: Int
    val toolbarIconColor: Int
    val tabBarBackgroundColor: Int
    val tabSelectedColor: Int

    val tabUnselectedColor: Int
    val tabIndicatorColor: Int
    val navigationBarColor: Int
    val navigationBarIconColor: Int
    val bottomSheetBackgroundColor: Int
    val bottomSheetHandleColor: Int
    val dialogTextColor: Int
    /**
     * Acts as the primary text colour for the text-role defaults and as the colour the secondary
     * and tertiary backgrounds blend towards.
     */
    val dialogTitleColor: Int
    val dialogDividerColor: Int
    /**
     * Base of the blended backgrounds; also read directly by colorBackPrimary, gradientEndColor,
     * thumbAltColor and themeColorY.
     */
    val dialogBackgroundColor: Int
    /**
     * brandBackgroundColor and brandColor both return this value unchanged.
     */
    val statusBarColor: Int
    val splashBackgroundColor: Int
    val buttonBackgroundColor: Int
    val buttonTextColor: Int
    val secondaryButtonBackgroundColor: Int
    val secondaryButtonTextColor: Int
    val disabledButtonBackgroundColor: Int
    val disabledButtonTextColor: Int
    val inputBackgroundColor: Int
    val inputTextColor: Int
    val inputBorderColor: Int
    val inputFocusedBorderColor: Int
    val switchThumbColor: Int
    val switchTrackColor: Int
    val checkboxColor: Int
    val radioButtonColor: Int
    val progressIndicatorColor: Int
    val progressTrackColor: Int
    val badgeBackgroundColor: Int
    val badgeTextColor: Int
    val chipBackgroundColor: Int
    val chipTextColor: Int
    val listItemBackgroundColor: Int
    val listItemPressedColor: Int
    val listItemSelectedColor: Int
    val listSectionHeaderColor: Int
    val searchBarBackgroundColor: Int
    val searchBarTextColor: Int
    val snackbarBackgroundColor: Int
    val snackbarTextColor: Int
    val snackbarActionColor: Int
    val tooltipBackgroundColor: Int
    val tooltipTextColor: Int
    val shimmerColor: Int
    val scrimColor: Int
    val rippleColor: Int
    val shadowColor: Int
    val fabBackgroundColor: Int
    val fabIconColor: Int
    /**
     * Default for the secondary text roles and for defaultColor, yAxisTitleColor,
     * themeColorLowerAltC and themeColorX.
     */
    val negativeButtonTextColor: Int
    val emptyStateTextColor: Int
    val overlayColor: Int

    /**
     * highlightBlue and highlightGray have no default, unlike the other highlight hues further
     * down, which derive from alert tones or literals.
     */
    val highlightBlue: Int
    val highlightGray: Int
    val screenHeaderTextColor: Int

    // Tokens of the instance theme's variable map (app.theme2.ThemeColorValues supplies them all).
    // The defaults derive each from the members above for themes that lack them.
    val primaryOneColor: Int get() = primaryVariantColor
    /**
     * tertiaryColor, destructiveColor and positiveColor are hooks that many later defaults read,
     * so overriding one of them moves every swipe action, control background and indicator that
     * uses it without touching accentColor, errorColor or successColor.
     */
    val tertiaryColor: Int get() = accentColor
    val destructiveColor: Int get() = errorColor
    val positiveColor: Int get() = successColor
    val textTertiaryColor: Int get() = tertiaryTextColor
    val textActionableColor: Int get() = buttonTextColor
    /**
     * Moves each RGB channel 4% of the way from dialogBackgroundColor towards dialogTitleColor;
     * e.g. a white background with a black title gives 255 × 0.96 ≈ 244.8, about 0xF4 per channel.
     */
    val backgroundSecondaryColor: Int
        get() = ColorUtils.blendARGB(dialogBackgroundColor, dialogTitleColor, 0.04f)
    /**
     * Same blend at 8%: white towards black gives 255 × 0.92 ≈ 234.6, roughly 0xEA per channel,
     * one step darker than the secondary background in that case.
     */
    val backgroundTertiaryColor: Int
        get() = ColorUtils.blendARGB(dialogBackgroundColor, dialogTitleColor, 0.08f)
    val backgroundPrimaryActionableColor: Int get() = positiveButtonTextColor
    val backgroundSecondaryActionableColor: Int get() = secondaryColor
    /**
     * Resolves through tertiaryColor, so by default it is accentColor.
     */
    val backgroundTertiaryActionableColor: Int get() = tertiaryColor
    val brandBackgroundColor: Int get() = statusBarColor
    val separatorPrimaryColor: Int get() = dividerColor
    val separatorSecondaryColor: Int get() = dividerColor
    val separatorTertiaryColor: Int get() = dividerColor
    val navigationColor: Int get() = navigationBarColor
    val navigationBarSelectedColor: Int get() = positiveButtonTextColor
    val mandatoryColor: Int get() = errorColor
    val linkPrimaryColor: Int get() = linkTextColor
    val linkSecondaryColor: Int get() = secondaryTextColor
    val screenHeaderBackgroundColor: Int get() = toolbarBackgroundColor
    val quickActionBackgroundColor: Int get() = fabBackgroundColor
    val notificationColor: Int get() = badgeBackgroundColor
    /**
     * Tone 0 of the warning level: warningColor blended 88% towards white.
     */
    val workNoteBackgroundColor: Int get() = alertWarningZeroColor
    val workNoteDotColor: Int get() = warningColor
    val imageOverlayColor: Int get() = overlayColor
    val presenceAvailableColor: Int get() = successColor
    val presenceOfflineColor: Int get() = disabledIconColor
    /**
     * The three ordered swipe colours match the actionable backgrounds' defaults but read
     * positiveButtonTextColor, secondaryColor and tertiaryColor directly, so overriding an
     * actionable background does not move them.
     */
    val primarySwipeActionColor: Int get() = positiveButtonTextColor
    val secondarySwipeActionColor: Int get() = secondaryColor
    val tertiarySwipeActionColor: Int get() = tertiaryColor
    val positiveSwipeActionColor: Int get() = positiveColor
    val destructiveSwipeActionColor: Int get() = destructiveColor
    // Tag highlights beside highlightBlue/highlightGray; fixed hues where the theme has none.
    val highlightPurple: Int get() = alertModerateTwoColor
    val highlightYellow: Int get() = alertWarningTwoColor
    val highlightGreen: Int get() = alertPositiveTwoColor
    /**
     * Brown, pink and teal are literals, so only overriding these properties themselves changes
     * them.
     */
    val highlightBrown: Int get() = 0xFFB08463.toInt()
    val highlightPink: Int get() = 0xFFF08CB4.toInt()
    val highlightRed: Int get() = alertCriticalTwoColor
    val highlightOrange: Int get() = alertHighTwoColor
    val highlightTeal: Int get() = 0xFF6FC9C2.toInt()

    // Alert levels in tones Zero (light fill) < Two < Three (the level's colour) < Four (dark).
    // Three falls back on errorColor/warningColor/infoColor/successColor, or a fixed hue.
    val alertCriticalThreeColor: Int get() = errorColor
    /**
     * High, moderate and low have no base member to fall back on, so their Three colour is a
     * literal; all tones of those levels derive from it.
     */
    val alertHighThreeColor: Int get() = 0xFFE86B1A.toInt()
    val alertWarningThreeColor: Int get() = warningColor
    val alertModerateThreeColor: Int get() = 0xFF7B47C9.toInt()
    val alertInfoThreeColor: Int get() = infoColor
    val alertPositiveThreeColor: Int get() = successColor
    val alertLowThreeColor: Int get() = 0xFF6B7478.toInt()
    /**
     * Every Zero, Two and Four tone passes the level's Three getter to tone(), so overriding only
     * that Three getter recolours the level's whole ramp and everything aliased to it.
     */
    val alertCriticalZeroColor: Int get() = tone(alertCriticalThreeColor, 0)
    val alertCriticalTwoColor: Int get() = tone(alertCriticalThreeColor, 2)
    val alertCriticalFourColor: Int get() = tone(alertCriticalThreeColor, 4)
    val alertHighZeroColor: Int get() = tone(alertHighThreeColor, 0)
    val alertHighTwoColor: Int get() = tone(alertHighThreeColor, 2)
    val alertHighFourColor: Int get() = tone(alertHighThreeColor, 4)
    val alertWarningZeroColor: Int get() = tone(alertWarningThreeColor, 0)
    val alertWarningTwoColor: Int get() = tone(alertWarningThreeColor, 2)
    val alertWarningFourColor: Int get() = tone(alertWarningThreeColor, 4)
    val alertModerateZeroColor: Int get() = tone(alertModerateThreeColor, 0)
    val alertModerateTwoColor: Int get() = tone(alertModerateThreeColor, 2)
    val alertModerateFourColor: Int get() = tone(alertModerateThreeColor, 4)
    val alertInfoZeroColor: Int get() = tone(alertInfoThreeColor, 0)
    val alertInfoTwoColor: Int get() = tone(alertInfoThreeColor, 2)
    val alertInfoFourColor: Int get() = tone(alertInfoThreeColor, 4)
    val alertPositiveZeroColor: Int get() = tone(alertPositiveThreeColor, 0)
    val alertPositiveTwoColor: Int get() = tone(alertPositiveThreeColor, 2)
    val alertPositiveFourColor: Int get() = tone(alertPositiveThreeColor, 4)
    val alertLowZeroColor: Int get() = tone(alertLowThreeColor, 0)
    val alertLowTwoColor: Int get() = tone(alertLowThreeColor, 2)
    val alertLowFourColor: Int get() = tone(alertLowThreeColor, 4)
    /**
     * Disabled alert colours reuse the disabled button background and disabled text colours rather
     * than a tone.
     */
    val alertDisabledBackgroundColor: Int get() = disabledButtonBackgroundColor
    val alertDisabledTextColor: Int get() = disabledTextColor
    /**
     * Numeral-named aliases read the word-named getters, so overriding a word name carries over to
     * its numeral alias but not the reverse.
     */
    val alertCritical0Color: Int get() = alertCriticalZeroColor
    val alertCritical2Color: Int get() = alertCriticalTwoColor
    val alertCritical3Color: Int get() = alertCriticalThreeColor
    val alertCritical4Color: Int get() = alertCriticalFourColor
    val alertModerate3Color: Int get() = alertModerateThreeColor
    /**
     * alertColor, errorIconColor and alertIconColor all end at alertCriticalThreeColor, which is
     * errorColor unless overridden.
     */
    val alertColor: Int get() = alertCriticalThreeColor
    // Status messages: fill = tone Zero, stroke = tone Three; the plain ones are info level.
    val fillColor: Int get() = alertInfoZeroColor
    val strokeColor: Int get() = alertInfoThreeColor
    val errorFillColor: Int get() = alertCriticalZeroColor
    val errorStrokeColor: Int get() = alertCriticalThreeColor
    val successFillColor: Int get() = alertPositiveZeroColor
    val successStrokeColor: Int get() = alertPositiveThreeColor
    val warningFillColor: Int get() = alertWarningZeroColor
    val warningStrokeColor: Int get() = alertWarningThreeColor
    // The banners (offline, impersonation) take their text and icon in foregroundColor, the text
    // on filled surfaces (ThemeBindingAdapters.bindBannerTheme), so their fill is the dark tone.
    val bannerBackgroundColor: Int get() = alertInfoFourColor
    /**
     * bannerColor and statusBackgroundColor read bannerBackgroundColor, so overriding it recolours
     * both; with no overrides all three are infoColor darkened by tone 4.
     */
    val bannerColor: Int get() = bannerBackgroundColor
    val statusBackgroundColor: Int get() = bannerBackgroundColor
    /**
     * statusForegroundColor is the primary text colour, not foregroundColor, even though
     * statusBackgroundColor is the banner fill.
     */
    val statusForegroundColor: Int get() = dialogTitleColor
    val infoBackgroundColor: Int get() = alertInfoZeroColor
    val errorBackgroundColor: Int get() = alertCriticalZeroColor
    val successBackgroundColor: Int get() = alertPositiveZeroColor
    /**
     * noticeColor and pendingIconColor are the warning level's main colour; the completed and
     * ready icons take the positive level's.
     */
    val noticeColor: Int get() = alertWarningThreeColor
    val errorTextColor: Int get() = destructiveColor
    val errorIconColor: Int get() = alertCriticalThreeColor
    val alertIconColor: Int get() = alertCriticalThreeColor
    val pendingIconColor: Int get() = alertWarningThreeColor
    val completedIconColor: Int get() = alertPositiveThreeColor
    val readyIconColor: Int get() = alertPositiveThreeColor
    /**
     * skippedIconColor follows disabledIconColor, as do readOnlyIconColor, inactiveColor and
     * presenceOfflineColor.
     */
    val skippedIconColor: Int get() = disabledIconColor
    val positiveIndicatorColor: Int get() = positiveColor
    val negativeIndicatorColor: Int get() = destructiveColor
    /**
     * Slider steps 0 to 3 take the Two tone of the positive, warning, high and critical levels in
     * that order; the numeral names read the word names.
     */
    val slider0Color: Int get() = sliderZeroColor
    val slider1Color: Int get() = sliderOneColor
    val slider2Color: Int get() = sliderTwoColor
    val slider3Color: Int get() = sliderThreeColor
    val sliderZeroColor: Int get() = alertPositiveTwoColor
    val sliderOneColor: Int get() = alertWarningTwoColor
    val sliderTwoColor: Int get() = alertHighTwoColor
    val sliderThreeColor: Int get() = alertCriticalTwoColor

    // Text roles: primary text is dialogTitleColor, secondary text negativeButtonTextColor (the
    // theme's textPrimary/textSecondary), text on filled primary surfaces textActionableColor.
    val textColor: Int get() = dialogTitleColor
    val defaultTextColor: Int get() = dialogTitleColor
    val titleTextColor: Int get() = dialogTitleColor
    val titleColor: Int get() = dialogTitleColor
    val listTitleTextColor: Int get() = dialogTitleColor
    val colorTextPrimary: Int get() = dialogTitleColor
    val contentTextColor: Int get() = dialogTitleColor
    val cardContentColor: Int get() = dialogTitleColor
    val cardTextColor: Int get() = dialogTitleColor
    val bodyTextColor: Int get() = dialogTitleColor
    val itemTextColor: Int get() = dialogTitleColor
    val cellTextColor: Int get() = dialogTitleColor
    val listTextColor: Int get() = dialogTitleColor
    val valueTextColor: Int get() = dialogTitleColor
    val surfaceTextColor: Int get() = dialogTitleColor
    val onSurfaceColor: Int get() = dialogTitleColor
    val menuTextColor: Int get() = dialogTitleColor
    val suggestionTextColor: Int get() = dialogTitleColor
    val headerPopupSelectText: Int get() = dialogTitleColor
    val accessibleChartColor: Int get() = dialogTitleColor
    /**
     * zenmeTixColor reads accessibleChartColor, so it follows an override of that alias as well as
     * of dialogTitleColor.
     */
    val zenmeTixColor: Int get() = accessibleChartColor
    /**
     * setAlphaComponent replaces the alpha rather than scaling it: 0xE6 is 230/255 ≈ 90% and 0x80
     * is 128/255 ≈ 50%, so a title colour 0xFF202020 becomes 0xE6202020 and 0x80202020 whatever
     * its own alpha was.
     */
    val textColor90pct: Int get() = ColorUtils.setAlphaComponent(dialogTitleColor, 0xE6)
    val textColor50pct: Int get() = ColorUtils.setAlphaComponent(dialogTitleColor, 0x80)
    val textSecondary: Int get() = negativeButtonTextColor
    val subtextColor: Int get() = negativeButtonTextColor
    val subtitleColor: Int get() = negativeButtonTextColor
    val descriptionTextColor: Int get() = negativeButtonTextColor
    val labelColor: Int get() = negativeButtonTextColor
    val labelTextColor: Int get() = negativeButtonTextColor
    val sectionText: Int get() = negativeButtonTextColor
    val trackingTextColor: Int get() = negativeButtonTextColor
    val yAxisTitleColor: Int get() = negativeButtonTextColor
    val defaultColor: Int get() = negativeButtonTextColor
    /**
     * Section titles use listSectionHeaderColor rather than the secondary text colour.
     */
    val sectionTitleColor: Int get() = listSectionHeaderColor
    /**
     * inactiveTextColor and readOnlyColor chain through textTertiaryColor to tertiaryTextColor.
     */
    val inactiveTextColor: Int get() = textTertiaryColor
    val readOnlyColor: Int get() = textTertiaryColor
    val emptyTextColor: Int get() = emptyStateTextColor
    val hintColor: Int get() = hintTextColor
    val linkColor: Int get() = linkPrimaryColor
    val tapTextColor: Int get() = linkPrimaryColor
    val accentTextColor: Int get() = accentColor
    /**
     * Selected, checked, active and action text, dialog buttons and statusColor all share the
     * positive button colour.
     */
    val selectedTextColor: Int get() = positiveButtonTextColor
    val checkedTextColor: Int get() = positiveButtonTextColor
    val activeTextColor: Int get() = positiveButtonTextColor
    val actionTextColor: Int get() = positiveButtonTextColor
    val dialogButtonTextColor: Int get() = positiveButtonTextColor
    val statusColor: Int get() = positiveButtonTextColor
    /**
     * These resolve through textActionableColor to buttonTextColor, so overriding
     * textActionableColor changes them all.
     */
    val onAccentColor: Int get() = textActionableColor
    val onPrimaryColor: Int get() = textActionableColor
    val contrastTextColor: Int get() = textActionableColor
    /**
     * Two links deep: contrastTextColor, then textActionableColor.
     */
    val selectedButtonTextColor: Int get() = contrastTextColor
    val textPrimaryAction: Int get() = textActionableColor
    val selectedDayTextColor: Int get() = textActionableColor
    val swipeActionTextColor: Int get() = textActionableColor
    val foregroundColor: Int get() = textActionableColor
    /**
     * Reads buttonTextColor directly, so an override of textActionableColor leaves it unchanged
     * while foregroundColor follows.
     */
    val buttonForegroundColor: Int get() = buttonTextColor
    val videoTextColor: Int get() = textActionableColor
    val tooltipText: Int get() = tooltipTextColor
    /**
     * Header text, tint and title foreground all use screenHeaderTextColor, which has no default.
     */
    val headerTextColor: Int get() = screenHeaderTextColor
    val headerTintColor: Int get() = screenHeaderTextColor
    val titleForegroundColor: Int get() = screenHeaderTextColor

    // Backgrounds and surfaces.
    val pageBackgroundColor: Int get() = backgroundColor
    val bodyBackgroundColor: Int get() = backgroundColor
    val contentBackgroundColor: Int get() = backgroundColor
    val coordinatorColor: Int get() = backgroundColor
    val viewBackgroundFill: Int get() = backgroundColor
    val avatarBorderColor: Int get() = backgroundColor
    /**
     * colorBackPrimary is the dialog background itself, while colorBackSecondary further down is
     * the 4% blend of it.
     */
    val colorBackPrimary: Int get() = dialogBackgroundColor
    val gradientEndColor: Int get() = dialogBackgroundColor
    val componentBackgroundColor: Int get() = surfaceColor
    val panelBackgroundColor: Int get() = surfaceColor
    val panelColor: Int get() = surfaceColor
    val viewMapOverviewFill: Int get() = surfaceColor
    /**
     * Each getter from here to viewMapBackgroundFill, apart from highlightTextColor, returns the
     * 4% blended background.
     */
    val colorBackSecondary: Int get() = backgroundSecondaryColor
    val secondaryBackgroundColor: Int get() = backgroundSecondaryColor
    val messageBackgroundColor: Int get() = backgroundSecondaryColor
    val loadingBackgroundColor: Int get() = backgroundSecondaryColor
    val shimmerHighlightColor: Int get() = backgroundSecondaryColor
    val highlightColor: Int get() = backgroundSecondaryColor
    // Text on highlightColor, which blends the dialog background towards dialogTitleColor.
    val highlightTextColor: Int get() = dialogTitleColor
    val cardBackgroundHighlight: Int get() = backgroundSecondaryColor
    val iconBackgroundColor: Int get() = backgroundSecondaryColor
    val readOnlyBackgroundColor: Int get() = backgroundSecondaryColor
    val footerBackgroundColor: Int get() = backgroundSecondaryColor
    val footerColor: Int get() = backgroundSecondaryColor
    val viewMapBackgroundFill: Int get() = backgroundSecondaryColor
    // Used where the app is in dark mode; the theme has no dark token, so the tertiary background.
    val darkBackgroundColor: Int get() = backgroundTertiaryColor
    /**
     * Both read darkBackgroundColor, so they move with it or with backgroundTertiaryColor.
     */
    val backgroundDark: Int get() = darkBackgroundColor
    val stepsColorDark: Int get() = darkBackgroundColor
    /**
     * Light, plain and dark control backgrounds are the primary, secondary and tertiary actionable
     * backgrounds: positiveButtonTextColor, secondaryColor and accentColor by default.
     */
    val controlBgLight: Int get() = backgroundPrimaryActionableColor
    val controlBg: Int get() = backgroundSecondaryActionableColor
    val controlBgDark: Int get() = backgroundTertiaryActionableColor
    val cardColor: Int get() = cardBackgroundColor
    val cardBackground: Int get() = cardBackgroundColor
    val enabledCardColor: Int get() = cardBackgroundColor
    val enabledBackgroundColor: Int get() = cardBackgroundColor
    /**
     * All five disabled or offline tints end at disabledButtonBackgroundColor through
     * alertDisabledBackgroundColor.
     */
    val disabledCardColor: Int get() = alertDisabledBackgroundColor
    val disabledBackgroundColor: Int get() = alertDisabledBackgroundColor
    val disabledColor: Int get() = alertDisabledBackgroundColor
    val zombieBackgroundColor: Int get() = alertDisabledBackgroundColor
    val offlineTintColor: Int get() = alertDisabledBackgroundColor
    // The corner offline mark of a card: coloured like the offline banner (accent background,
    // icon in the foreground colour, as ThemeBindingAdapters.bindBannerTheme tints it).
    val offlineBannerColor: Int get() = accentColor
    val offlineIconColor: Int get() = foregroundColor
    /**
     * Selected, active, checked and highlight backgrounds share listItemSelectedColor; unchecked,
     * row and cell backgrounds share listItemBackgroundColor.
     */
    val selectedCardColor: Int get() = listItemSelectedColor
    val selectedCardBackgroundColor: Int get() = listItemSelectedColor
    val activeBackgroundColor: Int get() = listItemSelectedColor
    val checkedBackgroundColor: Int get() = listItemSelectedColor
    val highlightBackgroundColor: Int get() = listItemSelectedColor
    val uncheckedBackgroundColor: Int get() = listItemBackgroundColor
    val rowBackgroundColor: Int get() = listItemBackgroundColor
    val cellBackgroundColor: Int get() = listItemBackgroundColor
    val labelBackground: Int get() = chipBackgroundColor
    val fieldBackgroundColor: Int get() = inputBackgroundColor
    val inputFillColor: Int get() = inputBackgroundColor
    val searchBackgroundColor: Int get() = searchBarBackgroundColor
    /**
     * Header backgrounds chain through screenHeaderBackgroundColor to toolbarBackgroundColor, so
     * overriding the former recolours headers but not toolbarColor.
     */
    val headerBackgroundColor: Int get() = screenHeaderBackgroundColor
    val headerColor: Int get() = screenHeaderBackgroundColor
    val screenHeaderColor: Int get() = screenHeaderBackgroundColor
    val titleBackgroundColor: Int get() = screenHeaderBackgroundColor
    val toolbarColor: Int get() = toolbarBackgroundColor
    val toolbarContainerColor: Int get() = toolbarBackgroundColor
    /**
     * navBackground goes through navigationColor to navigationBarColor; videoBackgroundColor
     * through imageOverlayColor to overlayColor.
     */
    val navBackground: Int get() = navigationColor
    val videoBackgroundColor: Int get() = imageOverlayColor
    val tooltipBackground: Int get() = tooltipBackgroundColor
    val cardShadow: Int get() = shadowColor
    val cardShadowColor: Int get() = shadowColor
    val dropShadowColor: Int get() = shadowColor
    val cardBorderColor: Int get() = borderColor
    val unselectedStrokeColor: Int get() = borderColor
    /**
     * The separator aliases, and through them borderTertiaryColor and separatorColor, all end in
     * dividerColor unless a separator getter is overridden.
     */
    val borderTertiaryColor: Int get() = separatorTertiaryColor
    val separatorColor: Int get() = separatorSecondaryColor
    val menuRippleColor: Int get() = rippleColor

    // Icons and tints.
    val iconTintColor: Int get() = iconColor
    val iconTint: Int get() = iconColor
    val buttonIconTint: Int get() = iconColor
    val moreIconColor: Int get() = iconColor
    val closeIconColor: Int get() = iconColor
    val menuIconColor: Int get() = iconColor
    val navigateIconColor: Int get() = iconColor
    val optionsColor: Int get() = iconColor
    val statusIconColor: Int get() = iconColor
    val drawerTintColor: Int get() = iconColor
    val acctSwitchColor: Int get() = iconColor
    val pageForegroundColor: Int get() = iconColor
    val trailingIconColor: Int get() = iconColor
    val viewChevronFill: Int get() = iconColor
    val itemOverflowIconFill: Int get() = iconColor
    /**
     * Accessory, neutral and thumbnail tints use the secondary icon colour rather than iconColor.
     */
    val accessoryIconColor: Int get() = secondaryIconColor
    val neutralIconColor: Int get() = secondaryIconColor
    val thumbnailTintColor: Int get() = secondaryIconColor
    val readOnlyIconColor: Int get() = disabledIconColor
    val inactiveColor: Int get() = disabledIconColor
    /**
     * Follows the toolbar icon colour, not iconColor like the menu and navigate icons above.
     */
    val navigationIconColor: Int get() = toolbarIconColor
    val primaryIconColor: Int get() = positiveButtonTextColor
    val activeIconColor: Int get() = positiveButtonTextColor
    /**
     * The delete icon and negative text fill follow destructiveColor, which defaults to
     * errorColor.
     */
    val deleteIconColor: Int get() = destructiveColor
    val viewNegativeTextFill: Int get() = destructiveColor
    /**
     * Mandatory and required icons go through mandatoryColor to errorColor, not through
     * destructiveColor, so they part ways if only destructiveColor is overridden.
     */
    val mandatoryIconColor: Int get() = mandatoryColor
    val requiredIconColor: Int get() = mandatoryColor
    /**
     * Chains notificationColor to badgeBackgroundColor.
     */
    val badgeColor: Int get() = notificationColor
    val inactiveTabColor: Int get() = tabUnselectedColor
    val viewPrimaryTextFill: Int get() = textActionableColor

    // Buttons and actions; swipe actions left to right are primary, secondary, tertiary.
    val buttonColor: Int get() = buttonBackgroundColor
    val primaryButtonColor: Int get() = buttonBackgroundColor
    /**
     * Reads statusBarColor directly, not brandBackgroundColor, so overriding brandBackgroundColor
     * leaves it unchanged.
     */
    val brandColor: Int get() = statusBarColor
    val secondaryButtonColor: Int get() = secondaryButtonBackgroundColor
    val secondaryButtonStrokeColor: Int get() = positiveButtonTextColor
    val buttonStrokeColor: Int get() = positiveButtonTextColor
    val positiveButtonColor: Int get() = positiveButtonTextColor
    val actionButtonColor: Int get() = positiveButtonTextColor
    val startButtonColor: Int get() = positiveButtonTextColor
    val startButtonAltColor: Int get() = positiveButtonTextColor
    val activeBorderColor: Int get() = positiveButtonTextColor
    val activeColor: Int get() = positiveButtonTextColor
    val enabledColor: Int get() = positiveButtonTextColor
    val selectedColor: Int get() = positiveButtonTextColor
    val focusColor: Int get() = positiveButtonTextColor
    val eventIndicatorColor: Int get() = positiveButtonTextColor
    val indicatorColor: Int get() = positiveButtonTextColor
    val viewPrimaryFill: Int get() = positiveButtonTextColor
    val itemCapFill: Int get() = positiveButtonTextColor
    /**
     * Unlike focusColor above, this uses primaryOneColor, which defaults to primaryVariantColor.
     */
    val focusedColor: Int get() = primaryOneColor
    val availableColor: Int get() = presenceAvailableColor
    val disabledSelectedColor: Int get() = alertDisabledTextColor
    /**
     * Outer, middle, inner and left map onto the primary, secondary and tertiary swipe colours;
     * every right, delete and destructive action takes the destructive swipe colour, errorColor by
     * default.
     */
    val outerActionColor: Int get() = primarySwipeActionColor
    val middleActionColor: Int get() = secondarySwipeActionColor
    val innerActionColor: Int get() = tertiarySwipeActionColor
    val leftActionColor: Int get() = primarySwipeActionColor
    val leftActionBackgroundColor: Int get() = primarySwipeActionColor
    val rightActionColor: Int get() = destructiveSwipeActionColor
    val rightActionBackgroundColor: Int get() = destructiveSwipeActionColor
    val deleteActionColor: Int get() = destructiveSwipeActionColor
    val destructiveActionColor: Int get() = destructiveSwipeActionColor
    /**
     * Resolves through positiveSwipeActionColor and positiveColor to successColor.
     */
    val positiveActionColor: Int get() = positiveSwipeActionColor

    // Controls, progress and charts.
    val thumbColor: Int get() = switchThumbColor
    /**
     * thumbColor and darkThumbColor are the same switch thumb colour; thumbAltColor is the dialog
     * background.
     */
    val darkThumbColor: Int get() = switchThumbColor
    val thumbAltColor: Int get() = dialogBackgroundColor
    val trackColor: Int get() = switchTrackColor
    val progressColor: Int get() = progressIndicatorColor
    val progressTintColor: Int get() = progressIndicatorColor
    /**
     * The input tint is the focused border colour, the spinner tint the unfocused one.
     */
    val inputTintColor: Int get() = inputFocusedBorderColor
    val spinnerTintColor: Int get() = inputBorderColor
    val pullBarHandleColor: Int get() = bottomSheetHandleColor
    val markerColor: Int get() = separatorPrimaryColor
    /**
     * Selected page indicator in the positive button colour, unselected in separatorPrimaryColor,
     * i.e. dividerColor by default.
     */
    val pageIndicatorSelectedColor: Int get() = positiveButtonTextColor
    val pageIndicatorUnselectedColor: Int get() = separatorPrimaryColor
    val chartColor: Int get() = positiveButtonTextColor
    /**
     * chartHighlightColor uses primaryOneColor, while chartColor and patternTintColor use the
     * positive button colour.
     */
    val chartHighlightColor: Int get() = primaryOneColor
    val patternTintColor: Int get() = chartColor
    val emptyColor: Int get() = separatorPrimaryColor
    val themeColor: Int get() = positiveButtonTextColor
    // Debug drawer transaction kinds; no theme token, so three distinct alert colours.
    val networkColor: Int get() = alertInfoThreeColor
    val serverColor: Int get() = alertWarningThreeColor
    val webColor: Int get() = alertPositiveThreeColor

    // Letter-named tokens, read by what their callers do with them.
    val themeColorLowerA: Int get() = shadowColor
    /**
     * LowerC and LowerY read dividerColor directly, while LowerT, LowerAlt and LowerAltV reach it
     * through separator aliases; overriding a separator getter splits them apart.
     */
    val themeColorLowerC: Int get() = dividerColor
    val themeColorLowerT: Int get() = separatorTertiaryColor
    val themeColorLowerW: Int get() = linkPrimaryColor
    val themeColorLowerX: Int get() = positiveButtonTextColor
    val themeColorLowerY: Int get() = dividerColor
    val themeColorLowerAlt: Int get() = separatorPrimaryColor
    val themeColorLowerAltC: Int get() = negativeButtonTextColor
    /**
     * LowerAltG and LowerAltL are the 8% and 4% background blends.
     */
    val themeColorLowerAltG: Int get() = backgroundTertiaryColor
    val themeColorLowerAltH: Int get() = inputBorderColor
    val themeColorLowerAltL: Int get() = backgroundSecondaryColor
    val themeColorLowerAltN: Int get() = iconColor
    val themeColorLowerAltP: Int get() = destructiveColor
    val themeColorLowerAltR: Int get() = positiveColor
    val themeColorLowerAltV: Int get() = separatorSecondaryColor
    val themeColorLowerAltZ: Int get() = textActionableColor
    /**
     * The upper-case tokens read primary text, the 4% blended background, the positive button
     * colour, secondary icons, icons, secondary text and the dialog background, in that order.
     */
    val themeColorC: Int get() = dialogTitleColor
    val themeColorO: Int get() = backgroundSecondaryColor
    val themeColorS: Int get() = positiveButtonTextColor
    val themeColorV: Int get() = secondaryIconColor
    val themeColorW: Int get() = iconColor
    val themeColorX: Int get() = negativeButtonTextColor
    val themeColorY: Int get() = dialogBackgroundColor
}

/** Tone [level] of an alert colour: 0 and 2 lighten it towards white, 4 darkens it, 3 is [main]. */
private fun tone(main: Int, level: Int): Int = when (level) {
    // Level 0 keeps 12% of the main colour and takes 88% of white; e.g. main 0xFFFF0000 gives
    // green and blue 255 × 0.88 ≈ 224.4, about 0xFFFFE0E0.
    0 -> ColorUtils.blendARGB(main, Color.WHITE, 0.88f)
    // Level 2 is a 45% step to white: the same red gives 255 × 0.45 ≈ 114.75 in green and blue,
    // roughly 0xFFFF7272.
    2 -> ColorUtils.blendARGB(main, Color.WHITE, 0.45f)
    // Level 4 keeps 65% of each channel against black: red becomes 255 × 0.65 ≈ 165.75, roughly
    // 0xFFA50000; levels 1, 3 and any other value return main unchanged.
    4 -> ColorUtils.blendARGB(main, Color.BLACK, 0.35f)
    else -> main
}
