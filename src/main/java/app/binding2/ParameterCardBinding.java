/*
 * Declares the view references and bindable inputs of a parameter card layout. The inputs are an
 * Input, its ParameterView value, and LiveData holding theme colors and an enabled flag. Ten views
 * arrive already mapped through the constructor, and four more are looked up by id under the root.
 * The setters are abstract, so concrete subclasses decide how the stored values reach the views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import app.model.ThemeColors;
import app.parameter2.ParameterView;

public abstract class ParameterCardBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final CardView card;

  public final TextView title;

  public final TextView subtitle;

  public final AppCompatImageView icon;

  public final View divider;

  public final AppCompatImageView clearIcon;

  public final ConstraintLayout rowLayout;

  public final TextView removeText;

  public final TextView valueText;

  /** The comment of the input's comment action (subtitle) with its "show more" toggle. */
  public final ConstraintLayout commentContainer;

  public final TextView showMore;

  public final TextView seeAttachmentsTextView;

  /** The button that opens the input's actions. */
  public final AppCompatImageView actionButton;

  /**
   * Bindable fields start null and hold only what a subclass setter stores.
   */
  @Bindable
  protected Input mInput;

  @Bindable
  protected ParameterView mValue;

  @Bindable
  protected LiveData<ThemeColors> mStatus;

  @Bindable
  protected LiveData<Boolean> mEnabled;

  protected ParameterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView card, TextView title, TextView subtitle,
      AppCompatImageView icon, View divider, AppCompatImageView clearIcon,
      ConstraintLayout rowLayout, TextView removeText, TextView valueText) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.divider = divider;
    this.clearIcon = clearIcon;
    this.rowLayout = rowLayout;
    this.removeText = removeText;
    this.valueText = valueText;
    // These lookups run after super on the same root and bypass the binding map. Each one is null
    // when no view under the root carries that id, so callers must allow for null on these four
    // fields.
    this.commentContainer = _root.findViewById(R.id.parameter_card_comment_container);
    this.showMore = _root.findViewById(R.id.parameter_card_show_more);
    this.seeAttachmentsTextView = _root.findViewById(R.id.parameter_card_see_attachments);
    this.actionButton = _root.findViewById(R.id.parameter_card_action_button);
  }

  public abstract void setValue(ParameterView value);

  public abstract void setInput(Input input);

  public abstract void setEnabled(LiveData<Boolean> enabled);

  public abstract void setStatus(LiveData<ThemeColors> status);
}
