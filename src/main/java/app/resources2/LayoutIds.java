package app.resources2;

/**
 * Layout resource ids kept as mutable static ints.
 */
public final class LayoutIds {
	public static int iconRes = 0x7f040000;
	public static int titleRes = 0x7f040001;
	public static int bodyRes = 0x7f04006f;
}
