/*
 * Keeps thirty-eight references of the debug settings layout as public finals, thirty-seven views
 * plus the included toolbar's binding, and two bindable LiveData variables set through abstract
 * setters. Some names do not match the declared class, so go by the type when changing a view.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Abstract binding of the fragment_settings_debug layout (the debug settings screen): its texts,
 * switches, inputs and sections under the simple toolbar; the generated subclass colours them from
 * the observed theme and enables the switches from the observed flag. Fields follow the
 * constructor positions of the subclass.
 */
public abstract class ItemDetailBindingBase extends ViewDataBinding {

  /**
   * Field order mirrors the constructor's parameter order, which the subclass fills from its
   * mapped views. Many neighbours share a type, so a reordered argument would still compile and
   * silently bind the wrong view.
   */
  public final android.widget.ImageView iconView;

  public final com.zennetec.sdk.mam.ui.views.TextView headerText;

  public final com.zennetec.sdk.mam.ui.views.TextView headerLabel;

  /**
   * One of two ComposeView hosts; the other is footerComposeView.
   */
  public final androidx.compose.ui.platform.ComposeView headerComposeView;

  public final com.zennetec.sdk.mam.ui.views.TextView inputLabel;

  /**
   * Declared as an EditText despite its name, like quaternaryToggle further down.
   */
  public final com.zennetec.sdk.mam.ui.views.EditText introText;

  public final com.zennetec.sdk.mam.ui.views.TextView summaryText;

  public final androidx.constraintlayout.widget.ConstraintLayout firstSectionLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout secondSectionLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout thirdSectionLayout;

  public final com.zennetec.sdk.mam.ui.views.TextView infoText;

  /**
   * An ImageView, as is noteIcon; neither holds text.
   */
  public final android.widget.ImageView noteText;

  public final android.widget.ImageView noteIcon;

  public final com.zennetec.sdk.mam.ui.views.TextView titleLabel;

  /**
   * A SwitchCompat, as are prefixText, toggleSwitch, extraSwitch, trailingSwitch, secondaryToggle
   * and tertiaryToggle: seven switches in all.
   */
  public final androidx.appcompat.widget.SwitchCompat primaryLabel;

  public final android.widget.LinearLayout sectionCard;

  public final com.zennetec.sdk.mam.ui.views.TextView counterLabel;

  public final com.zennetec.sdk.mam.ui.views.TextView bodyText;

  public final com.zennetec.sdk.mam.ui.views.TextView bodyLabel;

  public final com.zennetec.sdk.mam.ui.views.TextView footerLabel;

  public final android.widget.ScrollView scrollView;

  public final androidx.appcompat.widget.SwitchCompat prefixText;

  public final com.zennetec.sdk.mam.ui.views.TextView prefixLabel;

  public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

  public final com.zennetec.sdk.mam.ui.views.TextView lastLabel;

  public final com.zennetec.sdk.mam.ui.views.TextView lastText;

  public final com.zennetec.sdk.mam.ui.views.TextView extraText;

  public final androidx.appcompat.widget.SwitchCompat extraSwitch;

  public final androidx.appcompat.widget.SwitchCompat trailingSwitch;

  public final androidx.appcompat.widget.AppCompatImageButton chipView;

  /**
   * Binding of the included simple toolbar rather than a view; its views are reached through it.
   */
  public final ToolbarSimpleBinding toolbar;

  public final com.zennetec.sdk.mam.ui.views.TextView trailingText;

  public final com.zennetec.sdk.mam.ui.views.TextView tailText;

  public final com.zennetec.sdk.mam.ui.views.TextView tailLabel;

  public final androidx.compose.ui.platform.ComposeView footerComposeView;

  public final androidx.appcompat.widget.SwitchCompat secondaryToggle;

  public final androidx.appcompat.widget.SwitchCompat tertiaryToggle;

  /**
   * An EditText even though named as a toggle.
   */
  public final com.zennetec.sdk.mam.ui.views.EditText quaternaryToggle;

  /**
   * Boolean LiveData set by setEnabledData; being LiveData, it only drives view updates while the
   * binding has a lifecycle owner.
   */
  @Bindable
  protected LiveData<Boolean> mEnabledData;

  /**
   * Theme colours set by setStateData, under the same lifecycle owner rule.
   */
  @Bindable
  protected LiveData<ThemeColors> mStateData;

  /**
   * Thirty-eight view arguments follow the three ViewDataBinding ones, and each is stored
   * unchanged into the field of the same name.
   */
  protected ItemDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconView,
      com.zennetec.sdk.mam.ui.views.TextView headerText,
      com.zennetec.sdk.mam.ui.views.TextView headerLabel,
      androidx.compose.ui.platform.ComposeView headerComposeView,
      com.zennetec.sdk.mam.ui.views.TextView inputLabel,
      com.zennetec.sdk.mam.ui.views.EditText introText,
      com.zennetec.sdk.mam.ui.views.TextView summaryText,
      androidx.constraintlayout.widget.ConstraintLayout firstSectionLayout,
      androidx.constraintlayout.widget.ConstraintLayout secondSectionLayout,
      androidx.constraintlayout.widget.ConstraintLayout thirdSectionLayout,
      com.zennetec.sdk.mam.ui.views.TextView infoText,
      android.widget.ImageView noteText,
      android.widget.ImageView noteIcon,
      com.zennetec.sdk.mam.ui.views.TextView titleLabel,
      androidx.appcompat.widget.SwitchCompat primaryLabel,
      android.widget.LinearLayout sectionCard,
      com.zennetec.sdk.mam.ui.views.TextView counterLabel,
      com.zennetec.sdk.mam.ui.views.TextView bodyText,
      com.zennetec.sdk.mam.ui.views.TextView bodyLabel,
      com.zennetec.sdk.mam.ui.views.TextView footerLabel,
      android.widget.ScrollView scrollView,
      androidx.appcompat.widget.SwitchCompat prefixText,
      com.zennetec.sdk.mam.ui.views.TextView prefixLabel,
      androidx.appcompat.widget.SwitchCompat toggleSwitch,
      com.zennetec.sdk.mam.ui.views.TextView lastLabel,
      com.zennetec.sdk.mam.ui.views.TextView lastText,
      com.zennetec.sdk.mam.ui.views.TextView extraText,
      androidx.appcompat.widget.SwitchCompat extraSwitch,
      androidx.appcompat.widget.SwitchCompat trailingSwitch,
      androidx.appcompat.widget.AppCompatImageButton chipView,
      ToolbarSimpleBinding toolbar,
      com.zennetec.sdk.mam.ui.views.TextView trailingText,
      com.zennetec.sdk.mam.ui.views.TextView tailText,
      com.zennetec.sdk.mam.ui.views.TextView tailLabel,
      androidx.compose.ui.platform.ComposeView footerComposeView,
      androidx.appcompat.widget.SwitchCompat secondaryToggle,
      androidx.appcompat.widget.SwitchCompat tertiaryToggle,
      com.zennetec.sdk.mam.ui.views.EditText quaternaryToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.headerText = headerText;
    this.headerLabel = headerLabel;
    this.headerComposeView = headerComposeView;
    this.inputLabel = inputLabel;
    this.introText = introText;
    this.summaryText = summaryText;
    this.firstSectionLayout = firstSectionLayout;
    this.secondSectionLayout = secondSectionLayout;
    this.thirdSectionLayout = thirdSectionLayout;
    this.infoText = infoText;
    this.noteText = noteText;
    this.noteIcon = noteIcon;
    this.titleLabel = titleLabel;
    this.primaryLabel = primaryLabel;
    this.sectionCard = sectionCard;
    this.counterLabel = counterLabel;
    this.bodyText = bodyText;
    this.bodyLabel = bodyLabel;
    this.footerLabel = footerLabel;
    this.scrollView = scrollView;
    this.prefixText = prefixText;
    this.prefixLabel = prefixLabel;
    this.toggleSwitch = toggleSwitch;
    this.lastLabel = lastLabel;
    this.lastText = lastText;
    this.extraText = extraText;
    this.extraSwitch = extraSwitch;
    this.trailingSwitch = trailingSwitch;
    this.chipView = chipView;
    this.toolbar = toolbar;
    this.trailingText = trailingText;
    this.tailText = tailText;
    this.tailLabel = tailLabel;
    this.footerComposeView = footerComposeView;
    this.secondaryToggle = secondaryToggle;
    this.tertiaryToggle = tertiaryToggle;
    this.quaternaryToggle = quaternaryToggle;
  }

  public abstract void setEnabledData(LiveData<Boolean> enabledData);

  public abstract void setStateData(LiveData<ThemeColors> stateData);
}
