package app;

/**
 * Data binding variable ids of the app's layouts (app.databinding bindings): setVariable and
 * notifyPropertyChanged compare against these; _all marks a full rebind.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int formData = 2;

  public static final int handler = 3;

  public static final int header = 4;

  public static final int statusData = 5;
}
