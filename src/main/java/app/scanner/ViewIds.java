/*
 * Copies four view ids from R into public static fields that other code reads and may reassign.
 */
package app.scanner;

public final class ViewIds {
  public static int CAMERA_BUTTON_ID = R.id.switchButton;
  public static int FLASH_BUTTON_ID = R.id.flashLightMode;
  public static int ROOT_VIEW_ID = R.id.main;
  public static int TITLE_ID = R.id.tv_title;
}
