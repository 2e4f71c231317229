/*
 * Wraps the fragment_list_picker view and exposes fifteen child views covering the sheet header,
 * the search field, the all and selected filter buttons, and the option list with its empty and
 * no-results states. inflate creates the root and passes it to bind. bind resolves every child in
 * a fixed order and either builds the binding or throws, naming the first child it could not find.
 * Because the constructor is private, every instance holds all fifteen references non-null.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of fragment_list_picker: the list picker sheet with its search field, all/selected filter and option list.
 */
public final class FragmentListPickerBinding implements ViewBinding {
  private final View rootView;

  public final ImageView dragHandle;

  public final FrameLayout frameLayout;

  public final TextView pickerTitle;

  public final ImageView mandatoryIndicator;

  /**
   * Typed only as View, so callers can show, hide or size it but cannot treat it as a container
   * without a cast.
   */
  public final View searchLayout;

  public final EditText searchEditText;

  public final ImageView clearSearchIcon;

  public final View selectedLayout;

  public final MaterialButton allButton;

  public final MaterialButton selectedButton;

  public final View separator;

  /**
   * Typed as ViewGroup, so whatever container class the layout uses is accepted. A view with this
   * id that is not a ViewGroup fails with ClassCastException at the assignment in bind.
   */
  public final ViewGroup optionsLayout;

  public final RecyclerView optionsRecyclerView;

  public final View emptyView;

  public final TextView noSearchResultsText;

  /**
   * Private and only called from bind. Several parameters share a type, so swapping two arguments
   * in the call from bind would compile without complaint and bind the wrong views.
   */
  private FragmentListPickerBinding(View rootView, ImageView dragHandle, FrameLayout frameLayout, TextView pickerTitle, ImageView mandatoryIndicator, View searchLayout, EditText searchEditText, ImageView clearSearchIcon, View selectedLayout, MaterialButton allButton, MaterialButton selectedButton, View separator, ViewGroup optionsLayout, RecyclerView optionsRecyclerView, View emptyView, TextView noSearchResultsText) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.frameLayout = frameLayout;
    this.pickerTitle = pickerTitle;
    this.mandatoryIndicator = mandatoryIndicator;
    this.searchLayout = searchLayout;
    this.searchEditText = searchEditText;
    this.clearSearchIcon = clearSearchIcon;
    this.selectedLayout = selectedLayout;
    this.allButton = allButton;
    this.selectedButton = selectedButton;
    this.separator = separator;
    this.optionsLayout = optionsLayout;
    this.optionsRecyclerView = optionsRecyclerView;
    this.emptyView = emptyView;
    this.noSearchResultsText = noSearchResultsText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentListPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent contributes layout parameters only. The root is added
   * afterward by addView, so attachToParent true with a null parent throws NullPointerException.
   */
  public static FragmentListPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static FragmentListPickerBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the labeled block it
    // identifies exactly the child that was null.
    int id;
    missingId: {
      // The fifteen lookups run in declaration order, and the first null ends the search. For
      // example, with both searchEditText and allButton missing, the break happens at the sixth
      // lookup and the message names searchEditText only.
      id = R.id.dragHandle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.pickerTitle;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.mandatoryIndicator;
      ImageView mandatoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryIndicator == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.clearSearchIcon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      View selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.allButton;
      MaterialButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.selectedButton;
      MaterialButton selectedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ViewGroup optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.noSearchResultsText;
      TextView noSearchResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentListPickerBinding((View) rootView, dragHandle, frameLayout, pickerTitle, mandatoryIndicator, searchLayout, searchEditText, clearSearchIcon, selectedLayout, allButton, selectedButton, separator, optionsLayout, optionsRecyclerView, emptyView, noSearchResultsText);
    }
    // getResourceName turns the int id into the package:type/entry form, which makes the message
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
