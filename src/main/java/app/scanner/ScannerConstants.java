/*
 * Groups three int constants for scanner code; MODE_DEFAULT is 0.
 */
package app.scanner;

public class ScannerConstants {
  public static final int MODE_DEFAULT = 0;
  public static final int ANGLE_LIMIT = 189;
  public static final int SIZE_LIMIT = 203;
}
