package com.zennetec.mobilesky.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarController;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;

import app.documents.DocumentViewModel;

import app.toolbar.DocumentHelper;
import app.toolbar.PinChecker;

import app.resources2.OfflineModeManager;

import app.offline.OfflineTransitionFeatureConditionHelper;

import logging.Logger;

import app.status.RequestStatus;
import app.status.StatusType;

import javax.inject.Inject;

/**
 * Base for document screens. It reports document load errors and shows the empty state coming from
 * its view model. No PIN is required.
 */
public abstract class DocumentFragment extends BasicTemplateFragment implements PinChecker {


  @Inject DocumentHelper emptyStateRenderer;
  @Inject OfflineTransitionFeatureConditionHelper offlineTransitionCondition;
  @Inject
  OfflineModeManager featureFlags;
  @Inject OfflineSnackbarController offlineHandler;

  @Override
  public boolean isPinRequired() {
    return false;
  }

  /**
   * These keys must match the ones read by getDocumentIdFromArguments and any subclass.
   */
  public static Bundle newArguments(String documentId, String documentContext) {
    Bundle args = new Bundle();
    args.putString("DOCUMENT_ID", documentId);
    args.putString("DOCUMENT_CONTEXT", documentContext);
    return args;
  }


  public static String getDocumentIdFromArguments(Bundle args) {
    return args.getString("DOCUMENT_ID");
  }

  /**
   * The hook runs only when a view was created. A detached fragment gets no view and no callback.
   */
  private void showEmptyState(EmptyStateModel emptyStateModel) {
    View emptyStateContainer = createEmptyStateView(emptyStateModel);

    if (emptyStateContainer != null) {
      onEmptyStateViewCreated(emptyStateContainer, emptyStateModel);
    }
  }

  // region Empty State

  /**
   * Creates a view for the empty state based on the given model. To override the default behavior
   * and create it by itself, simply override this method.
   *
   * Extend the {@link #onEmptyStateViewCreated(View, EmptyStateModel)} method if all
   * you want is to add custom additional elements apart from the default ones.
   *
   * @param emptyStateModel model which defines how should the default empty state be constructed
   *
   * @return the view for the empty state
   */
  @Nullable
  protected View createEmptyStateView(EmptyStateModel emptyStateModel) {
    Context context = getContext();
    if (context != null) {
      // Action clicks are sent to the view model through getViewModel() at click time, not at
      // render time.
      return emptyStateRenderer.createEmptyStateView(
        emptyStateModel, context, action -> getViewModel().onActionClicked(action));
    }
    // Returned when the fragment has no context, for example after it is detached.
    return null;
  }

  /**
   * Can be overriden to call methods on the view that has just been created.
   */
  protected void onEmptyStateViewCreated(View emptyStateView, EmptyStateModel emptyStateModel) {
  }

  /**
   * May return null, in which case onViewCreated registers no observers.
   */
  @Nullable
  @Override
  public abstract DocumentViewModel getViewModel();

  // endregion

  /** Shows the generic offline error (the same as a failed load while offline). */
  protected void showOfflineError() {
    offlineHandler.showGenericOfflineError();
  }

  // region Lifecycle methods

  @CallSuper
  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final DocumentViewModel viewModel = getViewModel();
    if(viewModel != null) {
      LiveData loadDocumentLiveData = viewModel.getDocumentLiveData();
      if (loadDocumentLiveData != null) {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and do
        // not stack up across view recreations.
        loadDocumentLiveData.observe(getViewLifecycleOwner(), (Observer<RequestStatus>) documentState -> {
          if (documentState != null && documentState.getType() == StatusType.ERROR) {
            // The offline error replaces the load error only when all three hold: the feature is
            // enabled, offline mode is on, and there is no network connection.
            if (offlineTransitionCondition.isEnabled() && featureFlags.isOffline() && !networkChecker.isConnected(requireContext())) {
              offlineHandler.showGenericOfflineError();
            } else {
              String documentError = documentState.getMessage();
              // The server message is logged when one exists. The user always sees the generic
              // text.
              Logger.error(TextUtils.isEmpty(documentError)
                      ? getString(R.string.parameter_screen_err_loading_document)
                      : documentState.getMessage());
              SnackbarHelper.createErrorSnackbar(getString(R.string.parameter_screen_err_loading_document), documentRepository.get()).showIn(view);
            }
          }
        });
      }

      // Null values are ignored, so clearing the empty state removes nothing that is already
      // shown.
      viewModel.getEmptyStateLive().observe(getViewLifecycleOwner(), optModel -> {
        if (optModel != null) {
          showEmptyState(optModel);
        }
      });

      String documentTitle = viewModel.getDocumentName();
      TemplateModel template = viewModel.getTemplateModel();

      if (documentTitle == null && template != null) {
        template.getName();
      }
    }
  }

  // endregion
}
