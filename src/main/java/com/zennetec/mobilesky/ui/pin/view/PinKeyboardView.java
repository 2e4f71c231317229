/*
 * A TableLayout holding a numeric keypad with ten digit keys and a backspace key, inflated from a
 * data-binding layout. On construction it requests injection through the application component,
 * reads optional padding and text-size attributes, applies them to the keys, and installs click
 * listeners and accessibility delegates. Each press reaches the single KeyListener set through
 * setListener as a digit character or a backspace call, and presses made while no listener is set
 * are dropped. Once attached to a window it observes the injected theme colours and recolours the
 * digit keys.
 */
package com.zennetec.mobilesky.ui.pin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;

import app.binding2.ParameterTableBaseBinding;
import app.model.ThemeColors;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIds;
import app.resources2.StyleableAttrs;
import app.resources2.ViewIds;

public class PinKeyboardView extends TableLayout implements View.OnClickListener {

  /**
   * Assigned by PinKeyboardViewMembersInjector during the injection requested in initViews;
   * onAttachedToWindow observes it, so it must be set before the view is attached.
   */
  @javax.inject.Inject
  LiveData<ThemeColors> colorState;
  private KeyListener listener;
  private ParameterTableBaseBinding binding;

  public PinKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context, attrs);
  }


  /**
   * Injection is requested first, before colorState can be read. Padding defaults come from
   * dimension resources, and each attribute can override one of them.
   */
  private void initViews(Context context, AttributeSet attrs) {
    ((SkyNowApp) getContext().getApplicationContext())
        .getAppComponent()
        .injectPinKeyboard(this);
    // Zero means no text-size override, because setKeyTextSize ignores values of zero or below and
    // the keys keep the size from the layout.
    float keyTextSize = 0;

    float keyLayoutPaddingStart = getResources().getDimension(ResourceIdTable.pin_key_padding_horizontal);
    float keyLayoutPaddingEnd = getResources().getDimension(ResourceIdTable.pin_key_padding_horizontal);
    float keyLayoutPaddingTop = getResources().getDimension(ResourceIdTable.pin_key_padding_vertical);
    float keyLayoutPaddingBottom = getResources().getDimension(ResourceIdTable.pin_key_padding_vertical);

    // Without attrs, the resource paddings and a zero text size are used unchanged.
    if (attrs != null) {
      final TypedArray a = context.getTheme()
          .obtainStyledAttributes(attrs, StyleableAttrs.PinKeyboardView, 0, 0);
      try {
        keyTextSize = a.getDimension(StyleableAttrs.PinKeyboardView_keyTextSize, 0);
        keyLayoutPaddingStart = a.getDimension(StyleableAttrs.PinKeyboardView_keyLayoutPaddingStart, keyLayoutPaddingStart);
        keyLayoutPaddingEnd = a.getDimension(StyleableAttrs.PinKeyboardView_keyLayoutPaddingEnd, keyLayoutPaddingEnd);
        keyLayoutPaddingTop = a.getDimension(StyleableAttrs.PinKeyboardView_keyLayoutPaddingTop, keyLayoutPaddingTop);
        keyLayoutPaddingBottom = a.getDimension(StyleableAttrs.PinKeyboardView_keyLayoutPaddingBottom, keyLayoutPaddingBottom);
      } finally {
        // Recycled in finally so the TypedArray is released even if reading an attribute throws.
        a.recycle();
      }
    }

    LayoutInflater inflater = LayoutInflater.from(context);
    // With attachToRoot true, the inflated rows become children of this TableLayout. The binding
    // must exist before setKeyPadding and setKeyTextSize run, because both dereference it.
    binding = ParameterTableBaseBinding.inflate(inflater, this, true);


    // The dimensions are float pixels, and the casts truncate them, for example 12.7 px becomes
    // 12. Start is passed as left and end as right.
    setKeyPadding((int) keyLayoutPaddingStart, (int) keyLayoutPaddingTop,
        (int) keyLayoutPaddingEnd,
        (int) keyLayoutPaddingBottom);
    setKeyTextSize(keyTextSize);

    // Each digit key sends its own character, so the listener receives '0' to '9' instead of a
    // view id; backspace sends no character.
    binding.key0.setOnClickListener(v -> notifyDigit('0'));
    binding.key1.setOnClickListener(v -> notifyDigit('1'));
    binding.key2.setOnClickListener(v -> notifyDigit('2'));
    binding.key3.setOnClickListener(v -> notifyDigit('3'));
    binding.key4.setOnClickListener(v -> notifyDigit('4'));
    binding.key5.setOnClickListener(v -> notifyDigit('5'));
    binding.key6.setOnClickListener(v -> notifyDigit('6'));
    binding.key7.setOnClickListener(v -> notifyDigit('7'));
    binding.key8.setOnClickListener(v -> notifyDigit('8'));
    binding.key9.setOnClickListener(v -> notifyDigit('9'));
    binding.backspace.setOnClickListener(v -> notifyBackspace());
      // Runs after inflation so every key view exists. The delegate reads the key's label each
      // time accessibility info is built, so later label changes are announced.
      setContentDescription(binding.key0);
      setContentDescription(binding.key1);
      setContentDescription(binding.key2);
      setContentDescription(binding.key3);
      setContentDescription(binding.key4);
      setContentDescription(binding.key5);
      setContentDescription(binding.key6);
      setContentDescription(binding.key7);
      setContentDescription(binding.key8);
      setContentDescription(binding.key9);
      setContentDescription(binding.backspace);
  }

  /**
   * With no listener set, the press is dropped.
   */
  private void notifyBackspace() {
    if (listener != null) {
      listener.onBackspacePressed();
    }
  }

  /**
   * Receives the character bound to the key; a null listener drops it.
   */
  private void notifyDigit(char i) {
    if (listener != null) {
      listener.onDigitPressed(i);
    }
  }

  // Announces each key as a button, reading its label or the backspace description.
  private void setContentDescription(View view) {
    ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
      @Override
      public void onInitializeAccessibilityNodeInfo(View host,
          AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setRoleDescription(Button.class.getSimpleName());
        // The TextView check comes first. A view that is neither a TextView nor an ImageView keeps
        // the default text from super.
        if (host instanceof TextView) {
          info.setText(((TextView) host).getText());
        } else if (host instanceof ImageView) {
          info.setText(getResources().getString(R.string.login_backspace));
        }
      }
    });
  }

  /**
   * Colours follow the lifecycle owner found on this view's tree, so updates stop when that owner
   * is destroyed. Only the digit keys are recoloured, and backspace keeps its own appearance.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    colorState.observe(ViewTreeLifecycleOwner.get(this), colors -> {
      setTextColor(colors.getDialogTitleColor());
    });
  }

  /**
   * Maps view ids to the same notifications the lambdas send; an id with no match does nothing.
   */
  @Override
  public void onClick(View v) {
    final int id = v.getId();
    if (id == ViewIds.key_0) {
      notifyDigit('0');
    } else if (id == ViewIds.key_1) {
      notifyDigit('1');
    } else if (id == ViewIds.key_2) {
      notifyDigit('2');
    } else if (id == ViewIds.key_3) {
      notifyDigit('3');
    } else if (id == ViewIds.key_4) {
      notifyDigit('4');
    } else if (id == ViewIds.key_5) {
      notifyDigit('5');
    } else if (id == ViewIds.key_6) {
      notifyDigit('6');
    } else if (id == ViewIds.key_7) {
      notifyDigit('7');
    } else if (id == ViewIds.key_8) {
      notifyDigit('8');
    } else if (id == ViewIds.key_9) {
      notifyDigit('9');
    } else if (id == ViewIds.backspace) {
      notifyBackspace();
    }
  }

  /**
   * Applies the same pixel padding to all eleven keys, including backspace, in the order left,
   * top, right, bottom.
   */
  public void setKeyPadding(int left, int top, int right, int bottom) {
    binding.key0.setPadding(left, top, right, bottom);
    binding.key1.setPadding(left, top, right, bottom);
    binding.key2.setPadding(left, top, right, bottom);
    binding.key3.setPadding(left, top, right, bottom);
    binding.key4.setPadding(left, top, right, bottom);
    binding.key5.setPadding(left, top, right, bottom);
    binding.key6.setPadding(left, top, right, bottom);
    binding.key7.setPadding(left, top, right, bottom);
    binding.key8.setPadding(left, top, right, bottom);
    binding.key9.setPadding(left, top, right, bottom);
    binding.backspace.setPadding(left, top, right, bottom);
  }

  /**
   * Size is in pixels. Values of zero or below are ignored, so the keys keep their layout size,
   * and backspace is never resized.
   */
  public void setKeyTextSize(float size) {
    if (size > 0) {
      binding.key0.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key4.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key5.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key6.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key7.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key8.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
      binding.key9.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
  }

  /**
   * Holds a single listener: each call replaces the previous one, and null stops all
   * notifications.
   */
  public void setListener(KeyListener listener) {
    this.listener = listener;
  }

  /**
   * Sets only the ten digit keys and leaves backspace untouched.
   */
  public void setTextColor(int color) {
    binding.key0.setTextColor(color);
    binding.key1.setTextColor(color);
    binding.key2.setTextColor(color);
    binding.key3.setTextColor(color);
    binding.key4.setTextColor(color);
    binding.key5.setTextColor(color);
    binding.key6.setTextColor(color);
    binding.key7.setTextColor(color);
    binding.key8.setTextColor(color);
    binding.key9.setTextColor(color);
  }

  public interface KeyListener {

    /**
     * Receives a character from '0' to '9'.
     */
    void onDigitPressed(char digit);

    void onBackspacePressed();
  }
}
