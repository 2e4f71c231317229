package screens;

/**
 * A screen that names its type for analytics (for example the browser screen of a web page).
 */
public interface ScreenTypeProvider {
    String getScreenType();
}
