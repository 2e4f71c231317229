/*
 * Builds CarouselViewModel for Dagger with no dependencies; create() returns a new factory on each
 * call, and every get() makes a new view model.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import dagger.internal.Factory;


public final class CarouselViewModel_Factory implements Factory<CarouselViewModel> {
  @Override
  public CarouselViewModel get() {
    return newInstance();
  }

  public static CarouselViewModel_Factory create() {
    return new CarouselViewModel_Factory();
  }

  public static CarouselViewModel newInstance() {
    return new CarouselViewModel();
  }
}
