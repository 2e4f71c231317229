package app.snackbar2;

/**
 * View ids taken from the generated R class, unlike the other holders, which store literal ids.
 */
public final class IdRes {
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
}
