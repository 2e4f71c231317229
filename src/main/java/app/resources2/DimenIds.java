package app.resources2;

public final class DimenIds {
    /**
     * The value equals 0x7f100000 = 2131755008.
     */
    public static int res_0x7f100000 = 2131755008;
}
