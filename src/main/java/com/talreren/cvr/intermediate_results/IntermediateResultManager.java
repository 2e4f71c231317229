package com.talreren.cvr.intermediate_results;

import androidx.annotation.Keep;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.cvr.intermediate_results.native_irr.ResultDispatcher;

import com.talreren.internal.CaptureRouterState;
import com.talreren.internal.NativeLibraryLoader;

/**
 The IntermediateResultManager class is in charge of receiving intermediate results.
 */

@Keep
public class IntermediateResultManager {

  static {
    // Reading the field forces the loader class to initialize.
    int ignored = NativeLibraryLoader.initFlag;
  }

  private CaptureRouterState mRouterState;
  private ResultDispatcher nativeIRR = null;

  /**
   * Native handle passed to every native call; fixed for this object's lifetime.
   */
  private final long mInstance;

  /**
   * Enables you to receive intermediate results.
   * @param instance Native instance.
   */
  private IntermediateResultManager(long instance) {
    this.mInstance = instance;
  }

  private void destroy() {
    removeResultReceiverController();
  }

  private native void nativeAddResultReceiver(long controller, long irr);

  private native ImageData nativeGetOriginalImage(long controller, String imageId);

  private native void nativeRemoveResultReceiver(long controller, long irr);

  /**
   * Adds an intermediate result receiver.
   * @param receiver An intermediate result receiver, which is used to receive specified intermediate result.
   */

  public void addResultReceiver(IntermediateResultReceiver receiver) {
    // One dispatcher is created and registered natively on first use; later receivers are added to
    // that same dispatcher.
    if (null == nativeIRR) {
      // Dispatcher gets the router state set earlier, so setRouterState should run before the
      // first receiver is added.
      nativeIRR = new ResultDispatcher(mRouterState);
      nativeAddResultReceiver(mInstance, nativeIRR.nativeHandle);
    }
    if (null != nativeIRR) {
      nativeIRR.addReceiver(receiver);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    destroy();
  }

  /**
   * Gets the ImageData by the image ID.
   * @param imageId The image id.
   * @return the ImageData.
   */
  public ImageData getOriginalImage(String imageId) {
    return nativeGetOriginalImage(mInstance, imageId);
  }

  /**
   * Removes an intermediate result receiver.
   * @param receiver An intermediate result receiver, which is used to receive specified intermediate result.
   */

  public void removeResultReceiver(IntermediateResultReceiver receiver) {
    // Does nothing if no receiver was ever added or the controller was already detached.
    if (null != nativeIRR) {
      nativeIRR.removeReceiver(receiver);
    }
  }

  /**
   * Removes nativeIRR from the CaptureRouter.
   */
  void removeResultReceiverController() {
    // Clearing nativeIRR lets a later addResultReceiver create and register a fresh dispatcher;
    // calling twice is harmless.
    if (null != nativeIRR) {
      nativeRemoveResultReceiver(mInstance, nativeIRR.nativeHandle);
      nativeIRR = null;
    }
  }

  /**
   * Keeps a reference of the CaptureRouterState.
   * @param routerState CaptureRouterState reference.
   */
  void setRouterState(CaptureRouterState routerState) {
    mRouterState = routerState;
  }

}
