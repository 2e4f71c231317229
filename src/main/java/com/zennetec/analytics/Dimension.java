package com.zennetec.analytics;

/** A width and height in pixels. */
public final class Dimension {
  private int width;
  private int height;

  public Dimension() {
  }

  public Dimension(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void set(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** Width over height; 0 while the height is 0. */
  public double getRatio() {
    return height == 0 ? 0 : (double) width / height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
