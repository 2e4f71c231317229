/*
 * Wraps the control_text_input layout with one typed field per child view. inflate() builds the
 * tree and passes its root to bind(). bind() looks up nine children by id in a fixed order and
 * stops at the first that is missing, throwing NullPointerException with that id's resource name.
 * The root is a LinearLayout exposed only through getRoot(), and no other field refers to it.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class ControlTextInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Space bottomSpacer;

  public final ComposeView chatInputAttachmentsContainer;

  public final ComposeView chatLeftActionButtons;

  public final ComposeView chatRightActionButtons;

  /**
   * Declared with the EditText class from com.zennetec.sdk.mam.ui.views, not
   * android.widget.EditText. bind() only succeeds if the inflated view is that class or a
   * subclass.
   */
  public final EditText editText;

  public final MotionLayout inputContainer;

  public final TextView noticeText;

  public final ConstraintLayout textLayout;

  public final TextView textViewAutofill;

  private ControlTextInputBinding(LinearLayout rootView, Space bottomSpacer,
      ComposeView chatInputAttachmentsContainer,
      ComposeView chatLeftActionButtons, ComposeView chatRightActionButtons,
      EditText editText, MotionLayout inputContainer,
      TextView noticeText, ConstraintLayout textLayout,
      TextView textViewAutofill) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.chatInputAttachmentsContainer = chatInputAttachmentsContainer;
    this.chatLeftActionButtons = chatLeftActionButtons;
    this.chatRightActionButtons = chatRightActionButtons;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.noticeText = noticeText;
    this.textLayout = textLayout;
    this.textViewAutofill = textViewAutofill;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlTextInputBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so root layout parameters from the
    // layout file are not applied.
    return inflate(inflater, null, false);
  }

  public static ControlTextInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout parameters can be built, then adds the view by hand. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.control_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlTextInputBinding bind(View rootView) {
    // Looks up each required child; the first one not found is reported by its resource name.
    int id;
    // A break from any check jumps past the return to the throw below, with id set to the child
    // that could not be found. For example, if editText is absent, the five earlier lookups have
    // already succeeded and the message names R.id.editText.
    missingId: {
      id = R.id.bottom_spacer;
      // Looks among rootView's descendants. Null means no view has this id, while a view of
      // another class under it throws ClassCastException here.
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.chatInputAttachmentsContainer;
      ComposeView chatInputAttachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInputAttachmentsContainer == null) {
        break missingId;
      }

      id = R.id.chatLeftActionButtons;
      ComposeView chatLeftActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftActionButtons == null) {
        break missingId;
      }

      id = R.id.chatRightActionButtons;
      ComposeView chatRightActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (chatRightActionButtons == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      MotionLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textViewAutofill;
      TextView textViewAutofill = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutofill == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the binding is non-null.
      return new ControlTextInputBinding((LinearLayout) rootView, bottomSpacer,
          chatInputAttachmentsContainer, chatLeftActionButtons, chatRightActionButtons, editText,
          inputContainer, noticeText, textLayout, textViewAutofill);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
