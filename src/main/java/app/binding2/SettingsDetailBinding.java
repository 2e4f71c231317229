/*
 * Abstract data-binding holder for a large settings detail layout, keeping final references to its
 * image, text, input, switch, container, scroll and Compose host views plus a nested toolbar
 * binding. Two bindable LiveData fields, theme colors and an enabled flag, are set through
 * abstract setters whose storage and observation the concrete subclass provides.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class SettingsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  /**
   * A ComposeView lets Compose UI sit inside this view hierarchy; this class only keeps the
   * reference and sets no content.
   */
  @NonNull
  public final ComposeView composeHost;

  @NonNull
  public final TextView caption;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView value;

  /**
   * toggleA to toggleG are seven separate SwitchCompat views; nothing here ties them to one
   * another or to a setting.
   */
  @NonNull
  public final SwitchCompat toggleA;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SwitchCompat toggleB;

  @NonNull
  public final TextView note;

  @NonNull
  public final SwitchCompat toggleC;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView extra;

  @NonNull
  public final SwitchCompat toggleD;

  @NonNull
  public final SwitchCompat toggleE;

  /**
   * deleteButton is an AppCompatImageButton, unlike the plain ImageView icon, arrow and badge
   * fields.
   */
  @NonNull
  public final AppCompatImageButton deleteButton;

  /**
   * A child binding for an included layout rather than a View, so its own variables are set on
   * that object.
   */
  @NonNull
  public final ToolbarSimpleBinding itemBinding;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final SwitchCompat toggleF;

  @NonNull
  public final SwitchCompat toggleG;

  @NonNull
  public final EditText inputSecondary;

  @Bindable
  protected LiveData<ThemeColors> stateLive;

  @Bindable
  protected LiveData<Boolean> enabledLive;

  /**
   * Many parameters share a type, such as the TextViews and SwitchCompats, so passing two of them
   * in swapped order still compiles but wires the wrong views; the caller's argument order alone
   * decides which view each field gets.
   */
  protected SettingsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, TextView subtitle, ComposeView composeHost, TextView caption,
      EditText input, TextView hint, ConstraintLayout container, ConstraintLayout header,
      ConstraintLayout footer, TextView counter, ImageView arrow, ImageView badge, TextView value,
      SwitchCompat toggleA, LinearLayout row, TextView labelB, TextView labelC, TextView dateText,
      TextView timeText, ScrollView scroll, SwitchCompat toggleB, TextView note,
      SwitchCompat toggleC, TextView detail, TextView summary, TextView extra,
      SwitchCompat toggleD, SwitchCompat toggleE, AppCompatImageButton deleteButton,
      ToolbarSimpleBinding itemBinding, TextView footnote, TextView tagLabel, TextView helperText,
      ComposeView composeFooter, SwitchCompat toggleF, SwitchCompat toggleG,
      EditText inputSecondary) {
    // Beyond the superclass call, the constructor only stores references; it changes no view.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.subtitle = subtitle;
    this.composeHost = composeHost;
    this.caption = caption;
    this.input = input;
    this.hint = hint;
    this.container = container;
    this.header = header;
    this.footer = footer;
    this.counter = counter;
    this.arrow = arrow;
    this.badge = badge;
    this.value = value;
    this.toggleA = toggleA;
    this.row = row;
    this.labelB = labelB;
    this.labelC = labelC;
    this.dateText = dateText;
    this.timeText = timeText;
    this.scroll = scroll;
    this.toggleB = toggleB;
    this.note = note;
    this.toggleC = toggleC;
    this.detail = detail;
    this.summary = summary;
    this.extra = extra;
    this.toggleD = toggleD;
    this.toggleE = toggleE;
    this.deleteButton = deleteButton;
    this.itemBinding = itemBinding;
    this.footnote = footnote;
    this.tagLabel = tagLabel;
    this.helperText = helperText;
    this.composeFooter = composeFooter;
    this.toggleF = toggleF;
    this.toggleG = toggleG;
    this.inputSecondary = inputSecondary;
  }

  /**
   * Declared without a body, so each concrete subclass decides how enabledLive is stored and
   * observed.
   */
  public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

  public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
