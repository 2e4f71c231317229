/*
 * Fragment with a plain frame layout whose job is to drive a DocumentViewModel. onCreate builds
 * the view model scoped to this fragment, passes it the document id, parameter values and document
 * context from the safe arguments, and subscribes to its template LiveData. The view itself shows
 * nothing from the model.
 */
package com.zennetec.mobilesky.ui.documents;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import app.documents.DocumentViewModel;

import java.util.List;

import app.resources2.ResourceIds;

import app.binding2.FrameBindingBase;

import javax.inject.Inject;

public class DummyDocumentFragment extends SafeArgsDaggerFragment {
  @Inject ViewModelProvider.Factory viewModelFactory;

  private DocumentViewModel viewModel;

  public String getDocumentId() {
    return getSafeArguments().getString("document_id");
  }

  public List<ParamValue<?>> getParams() {
    // Params are stored as one Parcelable list built by ParamValue.wrapParcelList and must be read
    // back with the matching unwrapParcelList.
    Parcelable parcelable = getSafeArguments().getParcelable("params");
    return ParamValue.unwrapParcelList(parcelable);
  }

  private String getDocumentContext() {
    return getSafeArguments().getString("documentContext");
  }

  public static DummyDocumentFragment newInstance(String documentId, List<ParamValue<?>> params, String documentContext) {
    DummyDocumentFragment instance = new DummyDocumentFragment();

    Bundle args = new Bundle();
    args.putString("document_id", documentId);
    args.putParcelable("params", ParamValue.wrapParcelList(params));
    args.putString("documentContext", documentContext);
    instance.setSafeArguments(args);

    return instance;
  }

  // region Lifecycle methods

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Initialize the factory and get the view model
    viewModel = new ViewModelProvider(this, viewModelFactory).get(DocumentViewModel.class);
    // A ViewModelProvider owned by this fragment returns the same view model across configuration
    // changes for as long as the fragment lives.
    viewModel.setDocument(getDocumentId(), getParams(), null, getDocumentContext(), null, false);

    // The empty observer gives the template LiveData an active observer tied to this fragment's
    // lifecycle rather than the view's, keeping it active whenever the fragment is started.
    viewModel.getTemplateLiveData().observe(this, model -> {});
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final FrameBindingBase rootBinding =
      DataBindingUtil.inflate(inflater, ResourceIds.dummyDocumentLayout, container, false);
    return rootBinding.getRoot();
  }

  // endregion
}
