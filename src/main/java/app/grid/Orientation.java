/*
 * Two layout directions; GridLayout.getOrientation supplies HORIZONTAL when none is set.
 */
package app.grid;

public enum Orientation { HORIZONTAL, VERTICAL }
