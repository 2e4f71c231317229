/*
 * Holds view id constants: non-final fields copied from this package's R.id, and final fields
 * bound to the app's generated R class under the names the code looks up.
 */
package app.snackbar2;

public final class IdRes {
    /**
     * These fields are not final, so each takes its R.id value when the class initializes, and any
     * code may reassign it; readers always see the current value.
     */
    public static int idFirst = R.id.firstId;
    public static int idSecond = R.id.secondId;
    public static int idThird = R.id.thirdId;
    public static int idFourth = R.id.fourthId;
    public static int idFifth = R.id.fifthId;
    public static int idSixth = R.id.sixthId;
    public static int idSeventh = R.id.seventhId;
    public static int idEighth = R.id.eightId;
    public static int idNinth = R.id.ninthId;
    public static int idTenth = R.id.tenthId;
    public static int idEleventh = R.id.eleventhId;

    // Resource ids the code reads by these names; the resources are in src/main/res.
    public static final int SNACKBAR_ROOT = com.zennetec.mobilesky.R.id.SNACKBAR_ROOT;
    public static final int progress = com.zennetec.mobilesky.R.id.progress;
    public static final int progressBar = com.zennetec.mobilesky.R.id.progressBar;
    public static final int progressView = com.zennetec.mobilesky.R.id.progressView;
    public static final int rowSubtitleText = com.zennetec.mobilesky.R.id.rowSubtitleText;
    public static final int rowTitleText = com.zennetec.mobilesky.R.id.rowTitleText;
    public static final int screenSubtitleText = com.zennetec.mobilesky.R.id.screenSubtitleText;
    public static final int screenTitleText = com.zennetec.mobilesky.R.id.screenTitleText;
    public static final int title = com.zennetec.mobilesky.R.id.title;
}
