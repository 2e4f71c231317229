package app.resources2;

/**
 * Resource attribute ids kept as mutable static ints.
 */
public final class ThemeAttrs {
	public static int primaryColorAttr = 0x7f01001d;
	public static int secondaryColorAttr = 0x7f01001e;
	public static int backgroundAttr = 0x7f010034;
}
