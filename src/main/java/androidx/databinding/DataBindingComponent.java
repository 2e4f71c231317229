package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates for each app. The
 * binding classes take it in their constructors; no binding adapter of the app needs an instance
 * from it, so it has no members.
 */
public interface DataBindingComponent {
}
