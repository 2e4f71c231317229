package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel;
import com.zennetec.nowviews.ProgressView;

/**
 * Abstract binding of the fragment_url_template layout: the page container and the progress view
 * shown while the URL state loads, themed from the list data.
 */
public abstract class ProgressCoordinatorBinding extends ViewDataBinding {

  public final LinearLayout progressContentLayout;

  public final ProgressView progressView;

  @Bindable
  protected LiveData<ThemeColors> mListData;

  @Bindable
  protected UrlTemplateViewModel mUrlState;

  protected ProgressCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout progressContentLayout, ProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressContentLayout = progressContentLayout;
    this.progressView = progressView;
  }

  public abstract void setListData(LiveData<ThemeColors> listData);

  public abstract void setUrlState(UrlTemplateViewModel urlState);
}
