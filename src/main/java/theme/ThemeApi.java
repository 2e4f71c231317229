package theme;

/** The theme API of the current session, which the app module supplies from the session manager (AppModule#provideThemeApi). */
public interface ThemeApi {
}
