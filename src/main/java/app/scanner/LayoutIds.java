/*
 * Copies two layout ids from R into public static fields that any code can reassign.
 */
package app.scanner;

public final class LayoutIds {
  public static int LAYOUT_QR_SCANNER = R.layout.fragment_qr_scanner;
  public static int LAYOUT_SCANNER = R.layout.activity_scanner;
}
