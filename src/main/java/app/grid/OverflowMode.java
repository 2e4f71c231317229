/*
 * Three settings; GridLayout.getMode supplies Off when no mode is set.
 */
package app.grid;

public enum OverflowMode { On, Off, Auto }
