/*
 * Holds references to the views of an item detail layout, plus the bindable values a concrete
 * subclass turns into view state. The constructor only stores the views it is given, so a subclass
 * must map them from the layout and pass them in parameter order. The abstract setters are where
 * that subclass records a new value and schedules a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public abstract class ItemDetailBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView label;

  @NonNull
  public final NowImageView image;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView size;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final TextView note;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayoutCompat row;

  @NonNull
  public final LinearLayoutCompat bar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView author;

  @Bindable
  protected ThemeColors mItem;

  @Bindable
  protected String mTitle4;

  @Bindable
  protected String mDescription2;

  @Bindable
  protected String mVersion;

  @Bindable
  protected int mCount;

  @Bindable
  protected Boolean mSelected;

  /**
   * _localFieldCount sizes the table of observables a subclass may register; it is passed straight
   * to ViewDataBinding.
   */
  protected ItemDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout header, ImageView icon, AppCompatImageView arrow, ImageView badge,
      LinearLayout actions, LinearLayout content, TextView name, TextView label, NowImageView image,
      TextView date, TextView size, LinearLayoutCompat footer, TextView note,
      ConstraintLayout card, TextView hint, TextView extra, TextView caption,
      LinearLayoutCompat row, LinearLayoutCompat bar, TextView timestamp, TextView author) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.icon = icon;
    this.arrow = arrow;
    this.badge = badge;
    this.actions = actions;
    this.content = content;
    this.name = name;
    this.label = label;
    this.image = image;
    this.date = date;
    this.size = size;
    this.footer = footer;
    this.note = note;
    this.card = card;
    this.hint = hint;
    this.extra = extra;
    this.caption = caption;
    this.row = row;
    this.bar = bar;
    this.timestamp = timestamp;
    this.author = author;
  }

  /**
   * The boxed Boolean lets null arrive as a value distinct from false, so implementers must handle
   * it.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setTitle2(@Nullable String title2);

  public abstract void setItem(@Nullable ThemeColors item);

  public abstract void setDescription2(@Nullable String description2);
}
