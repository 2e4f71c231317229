/*
 * Lists the design-token CSS variable names that theme colors are looked up by. ThemeColorMapper
 * finds a token by matching a string exactly against keyString, then maps that token to a
 * ThemeColors field. A key string therefore acts as the public name of a color. Changing one
 * changes which incoming strings resolve, and a new entry needs a matching mapper branch or it
 * resolves to null.
 */
package app.chart

/**
 * Key strings must stay unique. The lookup takes the first match, so a duplicate would make the
 * later entry unreachable.
 */
enum class NowColorToken(val keyString: String) {
    // Text
    NOW_COLOR_TEXT_PRIMARY("--now-color_text--primary"),
    NOW_COLOR_TEXT_SECONDARY("--now-color_text--secondary"),
    NOW_COLOR_TEXT_TERTIARY("--now-color_text--tertiary"),

    // Background
    NOW_COLOR_BACKGROUND_PRIMARY("--now-color_background--primary"),
    /**
     * Actionable variants differ from their base key only by the "-actionable" suffix.
     */
    NOW_COLOR_BACKGROUND_PRIMARY_ACTIONABLE("--now-color_background--primary-actionable"),
    NOW_COLOR_BACKGROUND_SECONDARY("--now-color_background--secondary"),
    NOW_COLOR_BACKGROUND_SECONDARY_ACTIONABLE("--now-color_background--secondary-actionable"),
    NOW_COLOR_BACKGROUND_TERTIARY("--now-color_background--tertiary"),
    NOW_COLOR_BACKGROUND_TERTIARY_ACTIONABLE("--now-color_background--tertiary-actionable"),
    /**
     * The divider and border keys end in "--primary", even though their enum names do not say so.
     */
    NOW_COLOR_DIVIDER("--now-color_divider--primary"),
    NOW_COLOR_BORDER("--now-color_border--primary"),

    //Critical Priority
    NOW_COLOR_ALERT_CRITICAL_ZERO("--now-color_alert--critical-0"),
    /**
     * Alert keys follow the pattern "--now-color_alert--<level>-<digit>". The word at the end of
     * the enum name matches the digit, so NOW_COLOR_ALERT_CRITICAL_TWO is "critical-2".
     */
    NOW_COLOR_ALERT_CRITICAL_TWO("--now-color_alert--critical-2"),
    NOW_COLOR_ALERT_CRITICAL_THREE("--now-color_alert--critical-3"),
    NOW_COLOR_ALERT_CRITICAL_FOUR("--now-color_alert--critical-4"),

    //High Priority
    NOW_COLOR_ALERT_HIGH_ZERO("--now-color_alert--high-0"),
    NOW_COLOR_ALERT_HIGH_TWO("--now-color_alert--high-2"),
    NOW_COLOR_ALERT_HIGH_THREE("--now-color_alert--high-3"),
    NOW_COLOR_ALERT_HIGH_FOUR("--now-color_alert--high-4"),

    //Warning Priority
    NOW_COLOR_ALERT_WARNING_ZERO("--now-color_alert--warning-0"),
    NOW_COLOR_ALERT_WARNING_TWO("--now-color_alert--warning-2"),
    NOW_COLOR_ALERT_WARNING_THREE("--now-color_alert--warning-3"),
    NOW_COLOR_ALERT_WARNING_FOUR("--now-color_alert--warning-4"),

    //Moderate Priority
    NOW_COLOR_ALERT_MODERATE_ZERO("--now-color_alert--moderate-0"),
    NOW_COLOR_ALERT_MODERATE_TWO("--now-color_alert--moderate-2"),
    NOW_COLOR_ALERT_MODERATE_THREE("--now-color_alert--moderate-3"),
    NOW_COLOR_ALERT_MODERATE_FOUR("--now-color_alert--moderate-4"),

    //Info Priority
    NOW_COLOR_ALERT_INFO_ZERO("--now-color_alert--info-0"),
    NOW_COLOR_ALERT_INFO_TWO("--now-color_alert--info-2"),
    NOW_COLOR_ALERT_INFO_THREE("--now-color_alert--info-3"),
    NOW_COLOR_ALERT_INFO_FOUR("--now-color_alert--info-4"),

    //Positive Priority
    NOW_COLOR_ALERT_POSITIVE_ZERO("--now-color_alert--positive-0"),
    NOW_COLOR_ALERT_POSITIVE_TWO("--now-color_alert--positive-2"),
    NOW_COLOR_ALERT_POSITIVE_THREE("--now-color_alert--positive-3"),
    NOW_COLOR_ALERT_POSITIVE_FOUR("--now-color_alert--positive-4"),

    //Low Priority
    NOW_COLOR_ALERT_LOW_ZERO("--now-color_alert--low-0"),
    NOW_COLOR_ALERT_LOW_TWO("--now-color_alert--low-2"),
    NOW_COLOR_ALERT_LOW_THREE("--now-color_alert--low-3"),
    NOW_COLOR_ALERT_LOW_FOUR("--now-color_alert--low-4"),

    //Presence availability
    NOW_COLOR_PRESENCE_AVAILABLE("--now-color_alert--available"),
    /**
     * Presence keys share the "--now-color_alert--" prefix with the alert levels but carry no
     * trailing digit.
     */
    NOW_COLOR_PRESENCE_OFFLINE("--now-color_alert--offline"),

}
