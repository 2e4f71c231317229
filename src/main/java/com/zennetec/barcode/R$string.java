/*
 * Holds int identifiers for the barcode scanner's string resources, one static field per string
 * name, and its private constructor keeps the class from being instantiated. The fields are not
 * final, so they are not compile-time constants: each use reads the current field value, and the
 * values can be reassigned at run time.
 */
package com.zennetec.barcode;

public final class R$string {
    public static int barcode_camera_checkmark = 2132017320;
    public static int barcode_camera_crosshair = 2132017321;
    public static int barcode_camera_error = 2132017322;
    public static int barcode_camera_started = 2132017323;
    public static int barcode_camera_stopped = 2132017324;
    public static int barcode_camera_toggle_title = 2132017325;
    public static int barcode_flashlight = 2132017326;
    public static int barcode_flashlight_off = 2132017327;
    public static int barcode_flashlight_on = 2132017328;
    public static int barcode_scan_failed = 2132017329;
    public static int barcode_scan_limit_reached = 2132017330;
    public static int barcode_scan_success = 2132017332;
    public static int barcode_scanner_error_generic = 2132017333;
    public static int barcode_scanner_error_license = 2132017334;
    public static int barcode_scanner_init_error_no_license = 2132017335;
    public static int barcode_scanner_init_error_unknown = 2132017336;
    public static int barcode_stop_start_camera = 2132017337;

    private  R$string() {
    }
}
