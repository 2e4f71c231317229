package navigation;

/** The navigation of the current session; injected into ChatSession. */
public interface NavigationManager {
}
