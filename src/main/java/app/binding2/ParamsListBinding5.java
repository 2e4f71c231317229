/*
 * Abstract base binding for a parameter list screen. It keeps final references to fourteen mapped
 * views and included bindings, and declares six nullable bindable inputs: input, loading, enabled,
 * count, visible and theme colours. Subclasses supply the setters that turn these inputs into view
 * updates. The class itself stores references, exposes getters for enabled and theme data, and
 * offers static inflate helpers for the params_list layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import app.resources2.LayoutIds;

public abstract class ParamsListBinding5 extends ViewDataBinding {
  @NonNull
  public final FooterButtonBinding toolbarInclude;

  @NonNull
  public final RecyclerView titleList;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView paramsList;

  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final View overlay;

  @NonNull
  public final View footer;

  @NonNull
  public final ParamsSearchView searchView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FooterButtonBinding secondaryInclude;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ParamItemBindingBase2 headerInclude;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected Input input;

  /**
   * The Boolean and Integer inputs are boxed, so null can be stored apart from false or zero.
   */
  @Bindable
  protected Boolean loading;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Integer count;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected LiveData<ThemeColors> traceData;

  /**
   * Each argument is stored unchanged, in the order the subclass mapped it; the fields are final,
   * so the references never change after construction.
   */
  protected ParamsListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      FooterButtonBinding toolbarInclude, RecyclerView titleList, LinearLayout emptyContainer,
      View divider, RecyclerView paramsList, BannerMessageView banner, View overlay, View footer,
      ParamsSearchView searchView, ConstraintLayout rootLayout,
      FooterButtonBinding secondaryInclude, RecyclerView resultList,
      ParamItemBindingBase2 headerInclude, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.titleList = titleList;
    this.emptyContainer = emptyContainer;
    this.divider = divider;
    this.paramsList = paramsList;
    this.banner = banner;
    this.overlay = overlay;
    this.footer = footer;
    this.searchView = searchView;
    this.rootLayout = rootLayout;
    this.secondaryInclude = secondaryInclude;
    this.resultList = resultList;
    this.headerInclude = headerInclude;
    this.titleView = titleView;
  }

  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public LiveData<ThemeColors> getTraceData() {
    return traceData;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);

  /**
   * Passes DataBindingUtil's default component, so binding adapters come from whatever component
   * is registered app-wide.
   */
  @NonNull
  public static ParamsListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return ParamsListBinding5.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates params_list and returns its generated binding; the cast assumes that
   * binding extends this class and throws ClassCastException otherwise. With attachToRoot true the
   * view is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ParamsListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ParamsListBinding5)ViewDataBinding.inflateInternal(inflater, LayoutIds.params_list, root, attachToRoot, component);
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setVisible(@Nullable Boolean visible);
}
