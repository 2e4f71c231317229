/*
 * Static helpers that let code outside this package reach the manager's package-private detach and
 * router-state methods. Each call does nothing when the manager is null.
 */
package com.talreren.cvr.intermediate_results;

import com.talreren.internal.CaptureRouterState;

public abstract class IntermediateResultManagerUtils {

  public static void detachResultReceiverController(IntermediateResultManager intermediateResultManager) {
    if (null != intermediateResultManager) {
      intermediateResultManager.removeResultReceiverController();
    }
  }

  public static void attachRouterState(IntermediateResultManager intermediateResultManager, CaptureRouterState routerState) {
    if (null != intermediateResultManager) {
      intermediateResultManager.setRouterState(routerState);
    }
  }

}
