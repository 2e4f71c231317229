/*
 * Declares the views and bindable state of a single barcode scan layout: a
 * BarcodeSingleScanViewModel plus LiveData for theme colors and an enabled flag. Concrete
 * subclasses receive the mapped views through the constructor and implement the three abstract
 * setters. The inflate methods inflate the layout named by ResourceIds.singleScanLayout through
 * the data binding runtime and return the binding built for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

public abstract class SingleScanBinding extends ViewDataBinding {
  public final BannerMessageView banner;

  /**
   * header is the binding of an included layout, so its child views are reached through it.
   */
  public final HeaderBinding3 header;

  public final MotionLayout motion;

  public final ConstraintLayout content;

  public final TextView label;

  public final LinearLayout options;

  public final SwitchCompat toggle;

  public final TextView helper;

  public final FrameLayout startFrame;

  public final FrameLayout endFrame;

  /**
   * The bindable fields stay null until a subclass setter stores a value, and no getters for them
   * are exposed here.
   */
  @Bindable
  protected BarcodeSingleScanViewModel mScan;

  @Bindable
  protected LiveData<ThemeColors> mStatus;

  @Bindable
  protected LiveData<Boolean> mEnabled;

  protected SingleScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, HeaderBinding3 header, MotionLayout motion, ConstraintLayout content,
      TextView label, LinearLayout options, SwitchCompat toggle, TextView helper,
      FrameLayout startFrame, FrameLayout endFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.header = header;
    this.motion = motion;
    this.content = content;
    this.label = label;
    this.options = options;
    this.toggle = toggle;
    this.helper = helper;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public abstract void setScan(BarcodeSingleScanViewModel scan);

  public static SingleScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component held by DataBindingUtil, which is null unless one was
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true, and
    // returns the binding built for the layout, typed as SingleScanBinding.
    return ViewDataBinding.<SingleScanBinding>inflateInternal(inflater, ResourceIds.singleScanLayout, root, attachToRoot, component);
  }

  public abstract void setStatus(LiveData<ThemeColors> status);

  public abstract void setEnabled(LiveData<Boolean> enabled);
}
