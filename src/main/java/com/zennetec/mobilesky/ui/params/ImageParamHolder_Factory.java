package com.zennetec.mobilesky.ui.params;

/** Builds the ImageParamHolder (its constructor is package-private; the injector builds it through here). */
public final class ImageParamHolder_Factory implements dagger.internal.Factory<ImageParamHolder> {
  @Override
  public ImageParamHolder get() {
    return newInstance();
  }

  public static ImageParamHolder newInstance() {
    return new ImageParamHolder();
  }
}
