package app.resources2;

/**
 * Integer resource ids the code reads by these names; the resources are in src/main/res.
 */
public final class IntegerRes {
    public static final int app_id = com.zennetec.mobilesky.R.integer.app_id;
    public static final int defaultInteger = com.zennetec.mobilesky.R.integer.defaultInteger;
    public static final int build_number = com.zennetec.mobilesky.R.integer.build_number;
}
