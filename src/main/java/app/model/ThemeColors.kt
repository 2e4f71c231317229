package app.model

/**
 * Every color is an Int passed straight to Android color APIs such as ColorDrawable and
 * setTextColor, so each should be a packed ARGB color value. The LiveData, the StateFlow and the
 * dialog helpers all share one instance of this interface. Adding a member forces every
 * implementation to supply it. statusBarColor is also tested with lightBackground() to choose dark
 * or light status bar icons. When a dialog helper gets a null ThemeColors, it leaves the platform
 * defaults in place.
 */
interface ThemeColors {
    val primaryColor: Int
    val primaryVariantColor: Int
    val secondaryColor: Int
    val secondaryVariantColor: Int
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
    val dialogTitleColor: Int
    val dialogDividerColor: Int
    val dialogBackgroundColor: Int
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
    val negativeButtonTextColor: Int
    val emptyStateTextColor: Int
    val overlayColor: Int

    val highlightBlue: Int
    val highlightGray: Int
    val screenHeaderTextColor: Int
}
