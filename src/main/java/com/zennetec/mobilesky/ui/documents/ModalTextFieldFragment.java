/*
 * Bottom sheet that edits one string parameter value. newInstance stores the field id, title,
 * hint, default value, and the mandatory and single-line flags as safe arguments. onAttach finds
 * the ParamValueListener2 to report to, and onCreateView binds a TextFieldModel to the layout and
 * handles the keyboard action. On that action the trimmed text is checked, sent as a
 * StringParamValue under the field id, and the sheet dismisses.
 */
package com.zennetec.mobilesky.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.params.ParamValueListener2;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import app.resources2.ResourceIds;
import app.resources2.StyleIds;

import app.binding2.ModalTextFieldBinding;

public class ModalTextFieldFragment extends StaticBottomSheetDialogFragment {

  private String getTitle() {
    return getArgs().getString("title");
  }

  private String getParamFieldId() {
    return getArgs().getString("param_field_id");
  }

  private String getHint() {
    return getArgs().getString("hint");
  }

  private String getDefaultValue() {
    return getArgs().getString("default_value");
  }

  private boolean isSingleLine() {
    return getArgs().getBoolean("is_single_line");
  }

  private boolean isMandatory() {
    return getArgs().getBoolean("is_mandatory");
  }

  /**
   * Single access point for the safe arguments read by all the getters above.
   */
  private Bundle getArgs() {
    return getSafeArguments();
  }

  public static ModalTextFieldFragment newInstance(String fieldId, String title, String hint,
                                                   String defaultValue, boolean isMandatory, boolean isSingleLine) {
    ModalTextFieldFragment fragment = new ModalTextFieldFragment();

    Bundle args = new Bundle();
    args.putString("param_field_id", fieldId);
    args.putString("title", title);
    args.putString("hint", hint);
    args.putString("default_value", defaultValue);
    args.putBoolean("is_mandatory", isMandatory);
    args.putBoolean("is_single_line", isSingleLine);
    fragment.setSafeArguments(args);

    return fragment;
  }

  // Private properties

  private ParamValueListener2 listener;


  // Lifecycle methods

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A parent fragment that implements the listener takes priority over the host activity; with
    // neither, attaching fails with a RuntimeException.
    Fragment parent = getParentFragment();
    if (parent instanceof ParamValueListener2) {
      listener = (ParamValueListener2) parent;
    } else if (context instanceof ParamValueListener2) {
      listener = (ParamValueListener2) context;
    } else {
      throw new RuntimeException(ParamValueListener2.class.getSimpleName() + " not found!");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set in onCreate so the bottom sheet theme is in place before the dialog is created.
    setStyle(STYLE_NORMAL, StyleIds.BottomSheetDialogTheme);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final ModalTextFieldBinding binding =
      DataBindingUtil.inflate(inflater, ResourceIds.modalTextFieldLayout, container, false);
    final TextFieldModel model = new TextFieldModel(
      getTitle(), getHint(), getDefaultValue(), isSingleLine());
    binding.setTextFieldState(model);

    // Set up listener
    final boolean isMandatory = isMandatory();
    final String errorMessage = getString(R.string.documents_err_mandatory_field);
    binding.input.setOnEditorActionListener((v, actionId, event) -> {
      // Any keyboard action other than the unspecified one (0) counts as submit. Done is 6, and 6
      // masked with IME_MASK_ACTION (0xff) is non-zero, whereas a plain Enter that reports action
      // 0 falls back to default handling.
      if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
        // Because of trimming, a value of only spaces counts as empty for the mandatory check, and
        // any other value is reported without surrounding spaces.
        String value = v.getText().toString().trim();

        // If field is mandatory but empty, show error and don't finish
        if (value.isEmpty() && isMandatory) {
          binding.input.setError(errorMessage);
          return true;
        }

        // An empty value from an optional field is still reported, as an empty string.
        if (listener != null) {
          listener.onParamValueChanged(new StringParamValue(getParamFieldId(), value));
        }
        dismiss();
        return true;
      }
      return false;
    });

    // Position cursor if default text set
    if (model.defaultValue != null) {
      // Pending bindings must run first so the input already holds the default text; otherwise the
      // selection index, such as 3 for "abc", could exceed the current text length.
      binding.executePendingBindings();
      binding.input.setSelection(model.defaultValue.length());
    }

    return binding.getRoot();
  }

  // for support bindings in xml
  public static class TextFieldModel {
    /**
     * Immutable values read by the layout's data binding expressions, set once in the constructor.
     */
    public final String title;
    public final String hint;
    public final String defaultValue;
    public final boolean singleLine;

    TextFieldModel(String title, String hint, String defaultValue, boolean singleLine) {
      this.title = title;
      this.hint = hint;
      this.defaultValue = defaultValue;
      this.singleLine = singleLine;
    }
  }
}
