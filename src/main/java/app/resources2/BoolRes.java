package app.resources2;

/**
 * Boolean resource ids the code reads by these names; the resources are in src/main/res.
 */
public final class BoolRes {
    public static final int largeScreenLayout = com.zennetec.mobilesky.R.bool.largeScreenLayout;
    public static final int tabletLayout = com.zennetec.mobilesky.R.bool.isTablet;
    public static final int phoneLayout = com.zennetec.mobilesky.R.bool.phoneLayout;
    public static final int defaultBooleanConfig = com.zennetec.mobilesky.R.bool.defaultBooleanConfig;
}
