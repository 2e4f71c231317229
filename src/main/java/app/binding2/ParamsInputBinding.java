/*
 * Declares the views and bindable state of a parameter input layout built around a searchable,
 * selectable list with progress, empty and description states. Concrete subclasses pass the mapped
 * views through the constructor and implement the abstract setters. This class only keeps the
 * references and exposes read access to five of the bound values. The static inflate methods
 * inflate the layout named by ResourceIds.paramsInputLayout through the data binding runtime and
 * return the binding created for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import app.barcode.ClientScriptAffectedInputViewHolder;
import app.model.ThemeColors;
import app.parameter.multiselect.ReferenceListActionHandler;
import app.parameter2.ParameterView;
import app.resources2.ResourceIds;

public abstract class ParamsInputBinding extends ViewDataBinding {
  /**
   * header and toolbar are bindings of included layouts of the same type, so their child views are
   * reached through those objects rather than through fields here.
   */
  public final FooterButtonParameterBinding header;

  public final RecyclerView list;

  public final TextView title;

  public final TextView subtitle;

  public final View divider;

  public final ConstraintLayout container;

  public final ParameterInputDescriptionView description;

  public final View overlay;

  public final ImageView icon;

  public final TextView label;

  public final ProgressView progress;

  public final TextView emptyText;

  public final View topBar;

  public final View bottomBar;

  public final ParamsSearchView search;

  public final ConstraintLayout root;

  public final FooterButtonParameterBinding toolbar;

  public final FooterBinding footer;

  public final RecyclerView results;

  public final View leftDivider;

  public final View rightDivider;

  public final LinearLayout buttons;

  public final TextView caption;

  /**
   * The Boolean and Integer fields are boxed and start null, so any reader must handle null as
   * well as true, false or a number.
   */
  @Bindable
  protected ReferenceListActionHandler mState;

  @Bindable
  protected Boolean mShowSearch;

  @Bindable
  protected Boolean mShowDescription;

  @Bindable
  protected Boolean mShowProgress;

  @Bindable
  protected Boolean mShowEmpty;

  @Bindable
  protected Boolean mShowList;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mHasSelection;

  @Bindable
  protected Boolean mMultiSelect;

  @Bindable
  protected ClientScriptAffectedInputViewHolder mAdapter;

  @Bindable
  protected LiveData<ThemeColors> mStatus;

  @Bindable
  protected Input mInput;

  @Bindable
  protected ParameterView mValue;

  protected ParamsInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterButtonParameterBinding header, RecyclerView list, TextView title, TextView subtitle,
      View divider, ConstraintLayout container, ParameterInputDescriptionView description,
      View overlay, ImageView icon, TextView label, ProgressView progress, TextView emptyText,
      View topBar, View bottomBar, ParamsSearchView search, ConstraintLayout root,
      FooterButtonParameterBinding toolbar, FooterBinding footer, RecyclerView results, View leftDivider,
      View rightDivider, LinearLayout buttons, TextView caption) {
    // The count sizes the base class's table of observed local fields for whatever LiveData a
    // subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.container = container;
    this.description = description;
    this.overlay = overlay;
    this.icon = icon;
    this.label = label;
    this.progress = progress;
    this.emptyText = emptyText;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.search = search;
    this.root = root;
    this.toolbar = toolbar;
    this.footer = footer;
    this.results = results;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.buttons = buttons;
    this.caption = caption;
  }

  /**
   * These abstract setters are the only outside way to change the bindable fields. Whether a
   * change reaches the views, and when, depends on the subclass's rebind.
   */
  public abstract void setSearchable(Boolean value);

  public abstract void setInput(Input value);

  public abstract void setShowDescription(Boolean value);

  public abstract void setShowProgress(Boolean value);

  public abstract void setShowEmpty(Boolean value);

  public abstract void setCount(Integer adapter);

  public abstract void setState(ReferenceListActionHandler state);

  public abstract void setExpanded(Boolean value);

  public abstract void setLoading(Boolean value);

  public abstract void setMultiSelect(Boolean value);

  public abstract void setStatus(LiveData<ThemeColors> status);

  /**
   * The getters return the stored references as they are, and read null before the matching setter
   * has run.
   */
  public ParameterView getValue() {
    return mValue;
  }

  public Input getInput() {
    return mInput;
  }

  public Boolean getShowDescription() {
    return mShowDescription;
  }

  public Boolean getShowEmpty() {
    return mShowEmpty;
  }

  public LiveData<ThemeColors> getStatus() {
    return mStatus;
  }

  public abstract void setValue(ParameterView value);

  public abstract void setAdapter(
      ClientScriptAffectedInputViewHolder adapter);

  public abstract void setHasSelection(Boolean value);

  public abstract void setShowList(Boolean value);

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one was set
   * there.
   */
  public static ParamsInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParamsInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding built for that layout, typed as ParamsInputBinding.
    return ViewDataBinding.<ParamsInputBinding>inflateInternal(inflater, ResourceIds.paramsInputLayout, root, attachToRoot, component);
  }
}
