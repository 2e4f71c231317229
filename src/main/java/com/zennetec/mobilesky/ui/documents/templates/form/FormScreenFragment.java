/*
 * Shows a form-type document as a screen with a toolbar, an optional action header, and either a
 * scroll view or a tabbed pager of embedded templates, which a horizontal segmented control can
 * mirror. onCreate obtains the FormTemplateViewModel and initializes it once from the arguments
 * built by the static factories. onCreateView wires the binding, pager, tabs and toolbar, then
 * observes view-model LiveData, which drives the header, the embedded tabs, the favorite menu and
 * screen alerts. The selected segment index is shared by the tabs, the segment list, the view
 * model and saved state. Activity and permission results go to the child whose token matches
 * activityResultToken.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.velvirex.VelvirexFragment;
import com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment;
import com.zennetec.mobilesky.ui.dialogs.ScreenAlertDialogFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedDocumentTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedTemplateMapper;
import com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.utils.ToolbarUtils;
import com.zennetec.mobilesky.utils.ActionButtonDispatcher;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.ThemeBackgroundHelper;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.RecordBody;
import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.rest.responces.AppScopeInfo;
import com.zennetec.sdk.ui.sgv.views.LinearLayoutSGView;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;
import com.zennetec.sdk.ui.views.IconView;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.ColorParser;
import com.zennetec.sdk.utils.DrawableUtils;
import com.zennetec.sdk.utils.ViewUtils;

import com.zennetec.mobilesky.parameter.ButtonLocation;
import app.analytics.EventFactory;
import app.analytics.PerformanceTrace2;
import app.analytics.ScreenLoadTrace;
import app.analytics.TraceMetadataBundle;
import api.version.ApiVersionProvider;
import cards.MobileCardsPropertyProvider;
import app.binding2.MainScreenBinding3;
import app.snackbar2.StatusLevel;
import app.attachment.FavoriteMenuController;
import header.HeaderBinder;
import javax.inject.Inject;
import javax.inject.Provider;
import kotlin.Unit;
import app.locale.LocaleStringFormatter;
import logging.Logger;
import org.parceler.Parcels;
import rentalia.PagerPageChangeListener;
import talronor.PerformanceTraceReporter;
import app.theme2.ThemeColorKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A {@link Fragment} class that displays the contents of a Form type document
 */
public class FormScreenFragment extends BasicTemplateFragment<FormTemplateViewModel> implements FormHost, PhoneNumberOptionsFragment.PhoneNumberOptionListener,
        ActionConfirmationDialog.ActionConfirmationDialogListener, CredentialsBottomSheetDialogFragment.CredentialsListener,
        AcknowledgementBottomSheetDialogFragment.AcknowledgementListener, ActionsBottomSheetDialogFragment.ActionsBottomSheetListener,
        EditFavoriteTitleDialogFragment.FavoriteTitleListener, DocumentTemplateForm, FormFragment {

  /**
   * Builds the dial and SMS intents in onOptionSelected.
   */
  @Inject IntentFactory intentFactory;

  /**
   * Created in onCreateView and unbound and nulled in onDestroyView. Callbacks that can arrive
   * without a view (setScrolledToTop, onEnabledChanged, onTemplateLoaded, onTemplateError) check
   * it for null first.
   */
  private MainScreenBinding3 binding;
  /**
   * Obtained in onCreate through a ViewModelProvider scoped to this fragment, so the same instance
   * survives recreation; its isPending flag tells onCreate whether initialization already
   * happened.
   */
  private FormTemplateViewModel viewModel;
  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject Provider<AppseeAnalyticsTracker> analyticsProvider;
  @Inject PerformanceTraceReporter eventLogger;
  @Inject MobileCardsPropertyProvider appConfig;
  /**
   * Read only once, in bindActionHeader, as the offline argument for the header background; its
   * value may still be null at that point.
   */
  @Inject LiveData<Boolean> offlineModeLiveData;
  /**
   * Receives the document context record elsewhere and is reset to null in onDestroyView when this
   * screen's view goes away.
   */
  @Inject VirtualAgentManager navigationCallback;
  /**
   * Added as the view pager's page-change listener and attached to this fragment, the adapter and
   * the current tab's model in setupEmbeddedTemplates.
   */
  @Inject PagerPageChangeListener tabPagerBinder;
  /**
   * Decides in updateRefreshEnabled whether pull-to-refresh is allowed for the selected tab.
   */
  @Inject PullToRefreshChecker tabSelectionHelper;
  /**
   * Only handed on to the TemplatePagerAdapter.
   */
  @Inject ApiVersionProvider pageTracker;

  /**
   * Created in setupViewPager during onCreateView. bindActionHeader and setupEmbeddedTemplates
   * both use it, so observeViewModel must run after setupViewPager.
   */
  private TemplatePagerAdapter pagerAdapter;

  /**
   * Running total fed by cellCountListener: each embedded template that reports in adds its
   * visible item count, and nothing here resets it.
   */
  private int cellCount = 0;
  /**
   * True while an alert re-check is deferred after a bottom sheet closed because of an action;
   * cleared once the deferred check runs.
   */
  private boolean pendingSelectionRestore;
  /**
   * Written by onSheetDismissed and read when a bottom sheet pauses, to choose between checking
   * the alert now or deferring it.
   */
  private boolean bottomSheetDismissed;
  /**
   * Set by onActionClicked and consumed by the next onSheetDismissed, which turns it into a
   * deferred alert check.
   */
  private boolean actionInProgress;

  /**
   * Keeps the analytics screen name from being set more than once for this fragment instance.
   */
  private boolean formLogged = false;

  /**
   * Created hidden in onCreateMenu and null before the menu exists, which is why its setters check
   * for null.
   */
  private MenuItem alertMenuItem;
  /**
   * The R.id.top_action item; prepareFavoriteItem sets its title and updateFavoriteIcon its icon.
   */
  private MenuItem favoriteMenuItem;
  /**
   * Created in onCreateMenu when a context is available, and removed and nulled in onDestroyView.
   */
  private FavoriteMenuController favoriteMenuController;

  private HeaderBinder headerBinder;

  /**
   * Null until setupEmbeddedSegments runs after segments become visible; scrollToSegment and the
   * sticky-segment click listener guard against that.
   */
  private SegmentedControlAdapter embeddedSegmentsAdapter = null;
  /**
   * Both sizes stay -1 until loadSegmentSizes sets them; in LinearLayout.LayoutParams -1 equals
   * MATCH_PARENT, so they must be loaded before any segment view is built.
   */
  private int segmentHeight = -1;
  private int segmentWidth = -1;
  /**
   * Border and tint come from the view model's selected background and text colors for the current
   * theme, and are set in loadSegmentSizes.
   */
  private String borderColor;
  private String tintColor;
  /**
   * Horizontal layout manager of the segment list; scrollToSegment uses it to restore the
   * remembered scroll offset.
   */
  private LinearLayoutManager embeddedLayoutManager;
  /**
   * Last horizontal scroll offset of the segment list in pixels, saved on every scroll and on item
   * selection. scrollToSegment restores it: an offset of 240 becomes scrollToPositionWithOffset(0,
   * -240), putting item 0 240 pixels before the start edge.
   */
  private int horizontalScrollOffset = 0;
  /**
   * Built in setupCellCounter, which onCreateView calls before setupViewPager so the adapter
   * receives a non-null listener.
   */
  private BaseTemplateModel.TemplateListener cellCountListener;
  private boolean favoritesFlowEnabled;
  /**
   * Token of the child that should get the next activity or permission result. It is kept in saved
   * state across recreation and cleared by dispatchActivityResult when used.
   */
  private String activityResultToken;
  // Set by the Velvirex (URL template) child: whether its web view is scrolled to the top.
  private boolean webViewScrolledToTop = true;


  // Re-evaluates the screen alert once bottom sheets or Velvirex screens on top of this form go away.
  private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks =
      new FragmentManager.FragmentLifecycleCallbacks() {
        // The callback is registered recursively on the parent fragment manager, so it also sees
        // pauses of fragments nested below, including this form's own children and dialogs.
        @Override public void onFragmentPaused(FragmentManager fm, Fragment f) {
          super.onFragmentPaused(fm, f);
          // bottomSheetDismissed is set by onSheetDismissed. A sheet closed without an action
          // re-evaluates the alert at once. Otherwise the check is deferred through
          // pendingSelectionRestore until a Velvirex screen pauses or this form resumes.
          if (f instanceof BottomSheetDialogFragment) {
            if (bottomSheetDismissed) {
              viewModel.handleScreenAlert(viewModel.getTemplateModel());
              pendingSelectionRestore = false;
            } else {
              pendingSelectionRestore = true;
            }
          }
          // A Velvirex screen pausing with a deferred check pending means control is coming back,
          // so the alert is re-evaluated then. The flag is cleared so the check runs only once.
          if (viewModel.getTemplateModel() != null && f instanceof VelvirexFragment
              && pendingSelectionRestore) {
            viewModel.handleScreenAlert(viewModel.getTemplateModel());
            pendingSelectionRestore = false;
          }
        }

        // Matches any FormScreenFragment that resumes, this one included, so a deferred check also
        // runs when a form comes back to the front.
        @Override public void onFragmentResumed(FragmentManager fm, Fragment f) {
          super.onFragmentResumed(fm, f);
          if (viewModel.getTemplateModel() != null && f instanceof FormScreenFragment
              && pendingSelectionRestore) {
            viewModel.handleScreenAlert(viewModel.getTemplateModel());
            pendingSelectionRestore = false;
          }
          // Each bottom sheet that resumes cancels the view model's outstanding alert request
          // while the sheet is in front.
          if(f instanceof BottomSheetDialogFragment) {
            viewModel.cancelAlertRequest();
          }
        }
      };

  /**
   * The tab strip starts hidden. Each selection pushes the position into the view model, records
   * analytics, refreshes the tabs and allows pull-to-refresh only while online.
   */
  private void setupTabSelection() {
    binding.tabLayout.setVisibility(View.GONE);
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        // A tab without text yields an empty label, so the analytics string is built without a
        // null.
        String tabText = tab.getText() == null ? "" : tab.getText().toString();
        trackEmbeddedTabSelected(tab.getPosition());
        viewModel.setSegmentIndex(tab.getPosition());
        AppseeAnalyticsTracker for_aid = analyticsProvider.get();
        // The named action is logged only when the view model reports segments as not visible, so
        // the segmented control path does not log it again.
        if (for_aid != null && !viewModel.isSegmentVisible()) {
          for_aid.trackNamedAction("Embedded screen \"" + tabText + "\" selected");
        }
        refreshEmbeddedTabs();
        binding.swipeRefresh.setEnabled(!connectivity2.isOffline());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Offscreen limit 3 keeps up to three pages on each side of the current one alive.
   * setupWithViewPager makes the tab strip follow the adapter and rebuild its tabs when the
   * adapter data changes, which refreshEmbeddedTabs relies on.
   */
  private void setupViewPager() {
    // getRequestContext2 is evaluated here, before the template may have loaded, which is why it
    // can fall back to the argument model.
    pagerAdapter =
        new TemplatePagerAdapter(getChildFragmentManager(), getDocumentId2(), getDocumentParams(),
                getDocumentContext(), getRequestContext2(), getPreviousDocumentId2(),
                getMasterItemId(), cellCountListener, getOfflineCacheKey(), this, pageTracker);
    binding.viewPager.setOffscreenPageLimit(3);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.viewPager.addOnPageChangeListener(tabPagerBinder);
  }

  private void showFavoriteTitleDialog(String title) {
    FragmentManager manager = getChildFragmentManager();
    // The tag lookup keeps a second title dialog from stacking, for example when the favorite
    // message LiveData re-delivers its latest value to a new observer after view recreation.
    if (manager.findFragmentByTag("FavoriteTextInputModal") == null) {
      EditFavoriteTitleDialogFragment.newAddInstance(title)
              .show(manager, "FavoriteTextInputModal");
    }
  }

  /**
   * Used when the form has no embedded templates: the plain scroll view takes the pager's place.
   */
  private void showNoEmbeddedTabs() {
    ViewUtils.hide(binding.viewPager);
    ViewUtils.show(binding.scrollView);
  }

  /**
   * Error resources come from the view model's error LiveData; the snackbar is styled from
   * documentRepository and attached to this fragment's view.
   */
  private void showErrorSnackbar(@StringRes int messageResId) {
    CustomSnackbar.makeFromResId(messageResId, StatusLevel.ERROR, documentRepository.get())
            .show(getView());
  }

  /**
   * The Show action always dismisses the snackbar but switches to the favorites tab only when the
   * host activity is a TabsActivity.
   */
  private void showSavedSnackbar(String title) {
    CustomSnackbar.makeFromText(LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
        R.string.parameter_screen_x_saved_to_your_saved_screens, title), StatusLevel.SUCCESS,
                    documentRepository.get())
            .setAction(com.zennetec.lang.R.string.common_show, snackbar -> {
              snackbar.dismiss();
              if (getActivity() instanceof TabsActivity) {
                ((TabsActivity) getActivity()).selectFavoritesTab();
              }
            })
            .show(getView());
  }

  /**
   * Resolves the tab's model and reads id, name and scope from the two known model types; other
   * types send empty id and name and no scope keys, and a null model sends nothing. Order is
   * 1-based: tab position 0 is reported as SEGMENT_ORDER 1.
   */
  private void trackEmbeddedTabSelected(int position) {
    BasicEmbeddedTemplateModel embeddedTemplateModel = pagerAdapter.getModelAt(position);
    if (embeddedTemplateModel != null) {
      String segmentId = "";
      AppScopeInfo appScopeInfo = null;
      String segmentName = "";
      if (embeddedTemplateModel instanceof StaticEmbeddedTemplateModel) {
        StaticEmbeddedTemplateModel model = (StaticEmbeddedTemplateModel) embeddedTemplateModel;
        appScopeInfo = model.getAppScopeInfo();
        segmentId = model.getId();
        segmentName = model.getTemplate().getTitle();
      } else if (embeddedTemplateModel instanceof EmbeddedDocumentTemplateModel) {
        EmbeddedDocumentTemplateModel model =
            (EmbeddedDocumentTemplateModel) embeddedTemplateModel;
        appScopeInfo = model.getAppScopeInfo();
        segmentId = model.getId();
        segmentName = model.getRedirectionTitle();
      }
      AppseeAnalyticsTracker for_aid = analyticsProvider.get();
      if (for_aid != null) {
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SEGMENT_ID.getKeyString(),
            segmentId);
        eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SEGMENT_NAME.getKeyString(),
            segmentName);
        eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SEGMENT_ORDER.getKeyString(),
                position + 1);
        eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME.getKeyString(), viewModel.getModelTitle());
        eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID.getKeyString(), getDocumentId2());
        eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), connectivity2.isOffline());
        if (appScopeInfo != null) {
          eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_ID.getKeyString(),
              appScopeInfo.getScope());
          eventProperties.put(AppseeAnalyticsTracker.AnalyticsKey.SCOPE_NAME.getKeyString(),
              appScopeInfo.getName());
        }
        for_aid.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.RECORD_SEGMENT_OPEN.getEventString(),
                eventProperties);
      }
    }
  }

  /**
   * Reports the form load and render traces once the embedded templates have been set up.
   */
  private void logEmbeddedViewEvents() {
    eventLogger.reportPerformanceTrace(PerformanceTrace2.LoadFormScreenTrace.INSTANCE);
    eventLogger.reportPerformanceTrace(PerformanceTrace2.RenderFormScreenUITrace.INSTANCE);
  }

  private void trackDialNumber() {
    AppseeAnalyticsTracker analytics = analyticsProvider.get();
    if (analytics != null) {
      analytics.trackPhoneCall(connectivity2.isOffline(), AppseeAnalyticsTracker.ScreenType.RECORD);
    }
  }

  /**
   * Overwrites each tab's text with the matching model title by index, so models needs an entry
   * for every tab. The padding values are in pixels, because setPaddingRelative takes pixels.
   */
  private void setTabTitles(List<BasicEmbeddedTemplateModel> models) {
    if (models != null) {
      int tabCount = binding.tabLayout.getTabCount();
      for (int i = 0; i < tabCount; i++) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
        if (tab != null) {
          tab.setText(models.get(i).getTitle());
          tab.view.setPaddingRelative(20, 0, 20, 0);
        }
      }
    }
  }

  /**
   * Prefers the view model's document name and falls back to the name of the template in the
   * arguments; the trace is reported even if both are null.
   */
  private void logScreenView() {
    String screenName = viewModel.getDocumentName();
    BaseTemplateModel templateModel = (FormScreenTemplateModel) getTemplateModel();
    if (screenName == null && templateModel != null) {
      screenName = templateModel.getName();
    }
    EventFactory factory = EventFactory.instance;
    TraceMetadataBundle bundle = factory.loadFormScreenEvent(screenName);
    eventLogger.reportTraceMetadataBundle(bundle);
  }


  /**
   * Sets the home-as-up indicator, tinted with the screen header text color
   **/
  private void applyHomeIndicator2(ActionBar actionBar) {
    Drawable indicator =
        ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.back_arrow, null);
    // getDrawable can return null; the tint is then skipped, and passing null to
    // setHomeAsUpIndicator falls back to the theme's default indicator.
    if (indicator != null) {
      indicator.setTint(documentRepository.get().getScreenHeaderTextColor());
    }
    actionBar.setHomeAsUpIndicator(indicator);
  }

  /**
   * Skipped when there is no tracker or the sheet supplied no button model.
   */
  private void trackActionClick(ActionButtonModel model) {
    AppseeAnalyticsTracker tracker = analyticsProvider.get();
    if (tracker != null && model != null) {
      tracker.trackActionSheetTap(AppseeAnalyticsTracker.ScreenType.RECORD,
              model, getDocumentId2(),
              connectivity2.isOffline());
    }
  }

  /**
   * Packs every value a statically supplied document needs. initViewModel later takes the
   * embedded-document path when ARG_FULL_DOCUMENT_NETWORK_MODEL is present. Params, parameter data
   * and context are added only when non-null; the other keys are always written, possibly with
   * null values.
   */
  public static Bundle createArguments(String documentId, List<? extends ParamValue<?>> params,
      ParameterData data, String context, FullDocumentNetworkModel model, String previousDocumentId,
      String masterItemId, String groupId, String parentRedirectedDocumentId,
      String offlineCacheKey) {
    // Logs the three document ids that link this screen to the screens it was reached from.
    Logger.log(
        "documentId: " + documentId + " previousDocumentId: " + previousDocumentId + " parentRedirectedDocumentId: " + parentRedirectedDocumentId);
    Bundle arguments = new Bundle();
    arguments.putString("DOCUMENT_ID", documentId);
    if (params != null) arguments.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
    if (data != null) arguments.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(data));
    if (context != null) arguments.putString("DOCUMENT_CONTEXT", context);
    arguments.putBoolean("IS_STATIC", true);
    arguments.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
    arguments.putString("MASTER_ITEM_ID", masterItemId);
    arguments.putString("ARG_GROUP_ID", groupId);
    arguments.putParcelable("ARG_FULL_DOCUMENT_NETWORK_MODEL", Parcels.wrap(model));
    arguments.putString("ARG_PARENT_REDIRECTED_DOCUMENT_ID", parentRedirectedDocumentId);
    arguments.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineCacheKey);
    return arguments;
  }

  /**
   * The first call, from onCreateView, may find no document name yet; the template observer calls
   * it again, and the flag lets only the first call with a name set the screen name.
   */
  private void logFormView() {
    String screenName = viewModel.getDocumentName();
    if (screenName != null && !formLogged) {
      formLogged = true;
      AppseeAnalyticsTracker tracker = analyticsProvider.get();
      if (tracker != null) {
        tracker.setScreenName("Form \"" + screenName + "\"");
      }
    }
  }

  /**
   * Variant that carries a TemplateModel under TEMPLATE_MODEL instead of a full network model,
   * with no parameter data, parent id or offline cache key; initViewModel then reaches the
   * setupTemplate path.
   */
  public static Bundle createTemplateArguments(String documentId, List<? extends ParamValue<?>> params,
                                               String context, TemplateModel templateModel, String previousDocumentId, String masterItemId, String groupId) {
    Bundle arguments = new Bundle();
    arguments.putString("DOCUMENT_ID", documentId);
    if (params != null) arguments.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
    if (context != null) arguments.putString("DOCUMENT_CONTEXT", context);
    arguments.putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel));
    arguments.putBoolean("IS_STATIC", true);
    arguments.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
    arguments.putString("MASTER_ITEM_ID", masterItemId);
    arguments.putString("ARG_GROUP_ID", groupId);
    return arguments;
  }

  /**
   * Every link in the top-nav button chain is null-checked, so a missing button or action model
   * records nothing.
   */
  private void trackActionFromMenu() {
    AppseeAnalyticsTracker tracker = analyticsProvider.get();
    if (tracker != null && viewModel != null && viewModel.getTopNavButton() != null && viewModel.getTopNavButton().getActionModel() != null) {
      tracker.trackTopIconFunction(AppseeAnalyticsTracker.ScreenType.RECORD, viewModel.getTopNavButton().getActionModel(), getDocumentId2());
    }
  }

  /**
   * Carries only a table and a record id plus the lookup flag; initViewModel sees the flag and
   * resolves the screen through initWithLoader instead of a document id.
   */
  public static DestinationScreen createRecordDestination(RecordBody recordBody) {
    Bundle arguments = new Bundle();
    arguments.putBoolean("IS_REQUIRES_SCREEN_MAPPING_LOOK_UP", true);
    arguments.putString("TABLE", recordBody.getTableName());
    arguments.putString("RECORD_ID", recordBody.getRecordId());
    return new DestinationScreen.StaticDestinationScreen(DestinationScreen.StaticDestinationScreen.ScreenType.FORM,
            arguments);
  }

  /**
   * Document id, params and context are all null, so only the template and the previous and master
   * ids identify the screen.
   */
  public static DestinationScreen createTemplateDestination(TemplateModel templateModel, String previousDocumentId, String masterItemId) {
    return createDestination(null, null, null, templateModel, previousDocumentId, masterItemId);
  }


  /**
   * Always passes a null group id to createTemplateArguments.
   */
  public static DestinationScreen createDestination(String documentId, List<ParamValue<?>> params,
                                                    String context, TemplateModel templateModel, String previousDocumentId, String masterItemId) {
    return new DestinationScreen.StaticDestinationScreen(DestinationScreen.StaticDestinationScreen.ScreenType.FORM,
            createTemplateArguments(documentId, params, context, templateModel, previousDocumentId, masterItemId, null));
  }

  public static FormScreenFragment newInstance(Bundle arguments) {
    FormScreenFragment fragment = new FormScreenFragment();
    fragment.setSafeArguments(arguments);
    return fragment;
  }

  /**
   * Every header state change re-tints the back arrow; the cast assumes the host is an
   * AppCompatActivity. When headerBinder is set, the favorite item is also refreshed, with a null
   * pending value treated as false.
   */
  private void observeHeaderState() {
    headerState.observe(getViewLifecycleOwner(), x -> {
          applyHomeIndicator2(((AppCompatActivity) getActivity()).getSupportActionBar());
          if (headerBinder != null) {
            updateFavoriteMenu(Boolean.TRUE.equals(viewModel.getFavoritePending().getValue()));
          }
    });
  }

  /**
   * Unlike createArguments, writes params and parameter data unconditionally and adds FAVORITE_ID
   * and the home-as-up flag. The context record is set on the given manager at creation, and
   * onDestroyView clears it on the injected one.
   */
  public static FormScreenFragment newFavoriteInstance(String documentId, List<ParamValue<?>> params,
      ParameterData data, String documentContext, String previousDocumentId,
      String masterItemId, boolean displayHomeAsUpEnabled,
      String favoriteId,String offlineCacheKey, VirtualAgentManager navigationCallback) {
    FormScreenFragment fragment = new FormScreenFragment();
    Bundle arguments = new Bundle();
    arguments.putString("DOCUMENT_ID", documentId);
    arguments.putString("FAVORITE_ID", favoriteId);
    arguments.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
    arguments.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(data));
    arguments.putString("DOCUMENT_CONTEXT", documentContext);
    arguments.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId);
    arguments.putString("MASTER_ITEM_ID", masterItemId);
    arguments.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", displayHomeAsUpEnabled);
    arguments.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineCacheKey);
    fragment.setSafeArguments(arguments);
    navigationCallback.setContextRecord(documentContext);
    return fragment;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not applied; explicit
   * LinearLayout params of segmentWidth by segmentHeight plus the horizontal margins replace them.
   * The root SG view goes in at index 0, where setupHeaderSegment later reads it back.
   */
  private FrameLayout createEmbeddedSegmentView(SGVModel view, SGVItem item) {
    FrameLayout segmentView =
            (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.embedded_segment, null, false);
    SGViewFactory.LayoutParamType
        loadType = SGViewFactory.LayoutParamType.MATCH_BOTH;
    // 24-hour format is the default; the device setting is consulted only when the config says to
    // honor it.
    boolean is24HourFormat = true;
    if(appConfig.shouldHonorDeviceTimeFormat()){
      is24HourFormat = DateFormat.is24HourFormat(getContext());
    }
    RootSGViewContainer layoutView =
        SGViewFactory.createRootViewWithOptions(getContext(),
                view, documentRepository, appConfig.dateFormat(),
                appConfig.timeFormat(), is24HourFormat, loadType,
            tintColor, borderColor, null,
                    (ServerPropertiesPreferences) getViewModel().getPreferencesProvider().get(), analyticsProvider);
    layoutView.applyDecoration(item, ThemeColorKey.Companion.toHexMapFromProvider(documentRepository));
    layoutView.setBorder(borderColor);
    segmentView.addView(layoutView, 0);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(segmentWidth, segmentHeight);
    params.leftMargin = (int) getContext().getResources().getDimension(R.dimen.segmentHorizontalMargin);
    params.rightMargin = (int) getContext().getResources().getDimension(R.dimen.segmentHorizontalMargin);
    segmentView.setLayoutParams(params);
    return segmentView;
  }

  /**
   * An empty bundle is only logged as a warning; the method then returns null because the key is
   * absent.
   */
  private FullDocumentNetworkModel getFullDocumentModel() {
    Bundle arguments = getSafeArguments();
    if (arguments.isEmpty()) {
      Logger.warn("Fragment without arguments");
    }

    return arguments.containsKey("ARG_FULL_DOCUMENT_NETWORK_MODEL")
        ? (FullDocumentNetworkModel) Parcels.unwrap(arguments.getParcelable("ARG_FULL_DOCUMENT_NETWORK_MODEL")) : null;
  }

  /**
   * Empty arguments are logged, and getString then returns null.
   */
  private String getGroupId() {
    BaseBundle arguments = getSafeArguments();
    if (arguments.isEmpty()) {
      Logger.warn("Fragment without arguments");
    }

    return arguments.getString("ARG_GROUP_ID");
  }

  /**
   * An empty bundle returns null early, which is the same value the lookup would give.
   */
  private String getParentRedirectedDocumentId() {
    BaseBundle arguments = getSafeArguments();
    if (arguments.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }

    return arguments.getString("ARG_PARENT_REDIRECTED_DOCUMENT_ID");
  }

  /**
   * RECORD_ID, like TABLE, is written only by createRecordDestination.
   */
  private String getRecordId() {
    BaseBundle arguments = getSafeArguments();
    return arguments.getString("RECORD_ID");
  }

  /**
   * Uses the view model's template when loaded, and otherwise the template inside the argument
   * network model. Only a FormScreenTemplateModel has a request context; any other template, or
   * none, gives null.
   */
  private String getRequestContext2() {
    TemplateModel templateModel;
    if (viewModel.getTemplateModel() == null && getFullDocumentModel() != null) {
      templateModel = getFullDocumentModel().getTemplate();
    } else {
      templateModel = viewModel.getTemplateModel();
    }
    String requestContext = null;
    if (templateModel instanceof FormScreenTemplateModel) {
      requestContext = ((FormScreenTemplateModel) templateModel).getRequestContext();
    }

    return requestContext;
  }

  private String getTableName() {
    BaseBundle arguments = getSafeArguments();
    return arguments.getString("TABLE");
  }

  /**
   * A full network model in the arguments wins; only without one is the TEMPLATE_MODEL argument
   * unwrapped.
   */
  private TemplateModel getTemplateModel() {
    Bundle arguments = getSafeArguments();
    if (arguments.isEmpty()) {
      Logger.warn("Fragment without arguments");
    }

    FullDocumentNetworkModel fullDocumentNetworkModel = getFullDocumentModel();
    if (fullDocumentNetworkModel != null) {
      return fullDocumentNetworkModel.getContent().getTemplate();
    } else {
      return (TemplateModel) Parcels.unwrap(arguments.getParcelable("TEMPLATE_MODEL"));
    }
  }

  /**
   * The token is read and cleared before dispatch, so each stored token is used for one result at
   * most.
   */
  private void dispatchActivityResult(Consumer<Fragment> consumer) {
    if (activityResultToken != null) {
      final String token = activityResultToken;
      activityResultToken = null;
      FragmentManager fragmentManager = getChildFragmentManager();
      // No child fragments yet: wait for the one holding the token to attach and
      // deliver once its view exists.
      if (fragmentManager.getFragments().isEmpty()) {
        fragmentManager.addFragmentOnAttachListener(new FragmentOnAttachListener() {
          @Override public void onAttachFragment(@NonNull  FragmentManager fragmentManager, @NonNull  Fragment fragment) {
            if (fragment instanceof DocumentHost && Objects.equals(((DocumentHost) fragment).getToken(), token)) {
              // Waits for the child's view: the observer removes itself after its first callback,
              // and the result is delivered only if that first value is a non-null view owner.
              fragment.getViewLifecycleOwnerLiveData().observe(fragment, new Observer<LifecycleOwner>() {
                @Override
                public void onChanged(@Nullable LifecycleOwner lifecycleOwner) {
                  if (lifecycleOwner != null) {
                    consumer.accept(fragment);
                  }

                  fragment.getViewLifecycleOwnerLiveData().removeObserver(this);
                }
              });
              // Removed only when a matching child attaches; children with other tokens leave the
              // listener registered.
              fragmentManager.removeFragmentOnAttachListener(this);
            }
          }
        });
      } else {
        // With children present, each DocumentHost child carrying the same token receives the
        // result at once; Objects.equals lets a null token match a null token.
        for (Fragment fragment : fragmentManager.getFragments()) {
          if (fragment instanceof DocumentHost && Objects.equals(((DocumentHost) fragment).getToken(), token)) {
            consumer.accept(fragment);
          }
        }
      }
    }
  }

  /**
   * Gated by the view model. The options menu is invalidated so onPrepareMenu re-reads the alert
   * icon, the dialog is shown untagged in the child manager, and the alert is then marked
   * dismissed.
   */
  private void showScreenAlert(com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel alert) {
    if (!viewModel.shouldShowAlert()) return;
    ScreenAlertDialogFragment screenAlert = ScreenAlertDialogFragment.newInstance(alert);
    screenAlert.setListener(new ScreenAlertDialogFragment.Callback() {
      @Override public void onPrimaryClicked() {
      }

      // Dispatches the action of the alert's primary button with only the document id as context,
      // then marks the alert visited; a null button does nothing.
      @Override public void onSecondaryClicked() {
        final ActionButtonModel buttonModel =
                alert.getPrimaryButton();
        if (buttonModel != null) {
          getViewModel().dispatchAction(buttonModel.getActionModel(), buttonModel.getTitle(),
              getDocumentId2(), null, null, null, null, null, false, null, null);
          viewModel.markAlertVisited();
        }
      }
    });
    getActivity().invalidateOptionsMenu();
    screenAlert.show(getChildFragmentManager(), null);
    viewModel.markAlertDismissed();
  }

  /**
   * Fed by the primary-button LiveData, which the alert menu item triggers through
   * showPrimaryButton; dispatches like the alert dialog's button and marks the alert visited.
   */
  private void triggerActionButton(ActionButtonModel buttonModel) {
    if (buttonModel != null) {
      getViewModel().dispatchAction(buttonModel.getActionModel(), buttonModel.getTitle(),
          getDocumentId2(), null, null, null, null, null, false, null, null);
      viewModel.markAlertVisited();
    }
  }

  /**
   * Swaps the scroll view out for the view pager when embedded templates exist.
   */
  private void showEmbeddedContent() {
    ViewUtils.hide(binding.scrollView);
    ViewUtils.show(binding.viewPager);
  }

  /**
   * With no header or no item view, the header container and divider are hidden and the adapter is
   * told no header is shown. Otherwise a full-width SG view is built, themed, decorated and placed
   * in the left container. removeAllViews first means a repeated template emission replaces the
   * header instead of adding a second one.
   */
  private void bindActionHeader(ActionHeader header) {
    if (header == null || header.getItemView() == null) {
      pagerAdapter.setHeaderVisible(false);
      binding.leftContainer.setVisibility(View.GONE);
      binding.divider.setVisibility(View.GONE);
      return;
    }

    boolean is24HourFormat = true;
    if(appConfig.shouldHonorDeviceTimeFormat()){
      is24HourFormat = DateFormat.is24HourFormat(getContext());
    }
    RootSGViewContainer headerView =
        SGViewFactory.createRootViewWithOptions(getContext(), header.getItemView().getRootView(), documentRepository,
                appConfig.dateFormat(), appConfig.timeFormat(), is24HourFormat,
                SGViewFactory.LayoutParamType.MATCH_WIDTH, null,null,
                null, (ServerPropertiesPreferences) getViewModel().getPreferencesProvider().get(), analyticsProvider);
    ThemeBackgroundHelper.applyBackgroundColor(documentRepository.get(),
        headerView, offlineModeLiveData.getValue(), false);
    headerView.applyDecoration(header, ThemeColorKey.Companion.toHexMapFromProvider(documentRepository));
    // The loading-state binding variable follows whether the header was modified offline.
    binding.setLoadingState(header.isModifiedOffline());
    binding.leftContainer.removeAllViews();
    binding.leftContainer.addView(headerView);

    // Without an action, the container loses its click listener and has its accessibility
    // reapplied as not clickable.
    if (header.getActionModel() != null) {
      binding.leftContainer.setOnClickListener(v -> performAction(header.getActionModel()));
    } else {
      binding.leftContainer.setOnClickListener(null);
      AccessibilityUtils.applyAccessibility(binding.leftContainer, false, null, null);
    }
    pagerAdapter.setHeaderVisible(true);
    binding.leftContainer.setVisibility(View.VISIBLE);
    binding.leftContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    binding.divider.setVisibility(View.VISIBLE);

    // Taps inside the header hand the item's buttons to ActionButtonDispatcher; every resulting
    // action is performed, and redirections are also tracked as card taps.
    headerView.setOnSGVIewClickListener((view, items) -> {
      ActionButtonDispatcher dispatcher = new ActionButtonDispatcher();
      dispatcher.invokeButtons(items, (actionModel, item) -> {
        performAction(actionModel);
        if (actionModel instanceof RedirectionActionModel) {
          AppseeAnalyticsTracker tracker = analyticsProvider.get();
          if (tracker != null) {
            tracker.trackCardFunctionTap((RedirectionActionModel) actionModel, connectivity2.isOffline());
          }
        }
        return Unit.INSTANCE;
      }, FormScreenFragment.this);
    });
  }

  /**
   * getBoolean returns false when the key is absent, so only createRecordDestination turns the
   * lookup on.
   */
  private boolean requiresScreenMappingLookup() {
    BaseBundle arguments = getSafeArguments();
    if (arguments.isEmpty()) {
      Logger.warn("Fragment without arguments");
    }
    return arguments.getBoolean("IS_REQUIRES_SCREEN_MAPPING_LOOK_UP");
  }

  /**
   * Every observer is bound to the view's lifecycle, so it stops at onDestroyView and is added
   * again with the next view; LiveData then re-delivers its latest values, which rebuilds the
   * header and tabs for the new view.
   */
  private void observeViewModel() {
    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

    // Only form templates are handled; other template types leave the screen untouched.
    viewModel.getTemplateLiveData().observe(lifecycleOwner, templateModel -> {
      if (templateModel instanceof FormScreenTemplateModel) {
        logFormView();
        FormScreenTemplateModel model = (FormScreenTemplateModel) templateModel;
        eventLogger.reportTraceMetadataBundle(
                EventFactory.instance.renderFormScreenEvent(model.getName()));
        String title = model.getTitle();
        binding.toolbar.setTitle(title);
        ToolbarUtils.requestAccessibilityFocus(binding.toolbar, getContext());
        setHomeContentDescription(title);

        bindActionHeader(model.getActionHeader());

        eventLogger.reportPerformanceTrace(
                PerformanceTrace2.TelemScreenLoadTrace.INSTANCE);
        eventLogger.reportPerformanceTrace(
                ScreenLoadTrace.RecordScreenLoadTrace.INSTANCE);

        // Tabs are built before the alert check so that an alert shown from handleScreenAlert sits
        // over a complete screen.
        setupEmbeddedTemplates(model);
        viewModel.handleScreenAlert(templateModel);
      }
    });
    // The binding's refreshing-state variable follows segment visibility; when segments become
    // visible, sizes and colors load and both segment views are rebuilt.
    viewModel.getSegmentVisibleLiveData().observe(lifecycleOwner, segmentVisible -> {
      binding.setRefreshingState(segmentVisible);
      if (segmentVisible) {
        loadSegmentSizes();
      }
    });

    // The three favorite LiveData streams drive visibility, enabled state and the filled or empty
    // state of the favorite item.
    viewModel.getFavoriteLoaded()
        .observe(lifecycleOwner, isFavoriteButtonVisible -> setFavoriteMenuVisible(isFavoriteButtonVisible));

    viewModel.getFavoriteEnabled()
        .observe(lifecycleOwner, isFavoriteMenuEnabled -> setFavoriteMenuEnabled(isFavoriteMenuEnabled));

    viewModel.getFavoritePending()
        .observe(lifecycleOwner, isFavorites -> updateFavoriteMenu(isFavorites));

    // The remaining streams open the title dialog, show error and saved snackbars, and drive the
    // alert dialog, the primary action, the alert item and its badge.
    viewModel.getFavoriteMessage().observe(lifecycleOwner, title -> showFavoriteTitleDialog(title));
    viewModel.getGetErrorMessageResIdLiveData().observe(lifecycleOwner, this::showErrorSnackbar);
    viewModel.getFavoriteTitle().observe(lifecycleOwner, this::showSavedSnackbar);
    viewModel.getAlertLiveData().observe(lifecycleOwner, this::showScreenAlert);
    viewModel.getPrimaryButtonLiveData().observe(lifecycleOwner, this::triggerActionButton);
    viewModel.getAlertShownLiveData().observe(lifecycleOwner, this::setAlertMenuVisible);
    viewModel.getNotVisitedLiveData().observe(lifecycleOwner, this::updateAlertIcon);
    // Asks the view model to publish its favorite state, so the observers just added receive
    // values.
    viewModel.refreshFavoriteState();
  }


  /**
   * Picks one initialization path from the arguments: a record lookup by table and id, a dynamic
   * document, an embedded full network model, or a template from the arguments. The record-lookup
   * path returns before markPending; the others mark the view model pending, which onCreate checks
   * so they run only once.
   */
  private void initViewModel() {
    viewModel.setOfflineCacheKey(getOfflineCacheKey());
    if (requiresScreenMappingLookup()) {
      viewModel.initWithLoader(getTableName(), getRecordId());
      return;
    } else {
      if (isDynamic()) {
        viewModel.initializeTemplate(getDocumentId2(), getDocumentParams(),
            getParameterData2(), getDocumentContext(), getPreviousDocumentId2(), getMasterItemId(), getDestinationScreenId(), getFavoriteId());
      } else {
        FullDocumentNetworkModel fullDocumentNetworkModel =
                getFullDocumentModel();
        if (fullDocumentNetworkModel != null) {
          viewModel.loadEmbeddedDocument(fullDocumentNetworkModel, getDocumentId2(),
                  getDocumentParams(), getDocumentContext(), getPreviousDocumentId2(), getMasterItemId(),
                  getGroupId(), getDestinationScreenId(), getParentRedirectedDocumentId());
        } else {
          viewModel.setupTemplate(getTemplateModel(), getDocumentId2(), getDocumentParams(),
                  getDocumentContext(), getPreviousDocumentId2(), getMasterItemId(), getGroupId(),
                  getDestinationScreenId(), getParentRedirectedDocumentId());
        }
      }
    }
    viewModel.markPending();
  }

  /** Set while the tabs are rebuilt: rebuilding selects the current tab again, which refreshes no further. */
  private boolean refreshingTabs;

  /**
   * Does nothing offline. hideAlertAndDisableLoading runs before notifyDataSetChanged, which makes
   * the tab strip rebuild its tabs; onResume and every tab selection call it.
   */
  private void refreshEmbeddedTabs() {
    if (viewModel.isOnline() && !refreshingTabs) {
      refreshingTabs = true;
      viewModel.hideAlertAndDisableLoading();
      pagerAdapter.notifyDataSetChanged();
      refreshingTabs = false;
    }
  }

  /**
   * TabLayout.getTabAt returns null for an out-of-range index, so such positions are ignored.
   */
  private void selectTabAt(int pos) {
    TabLayout.Tab tab = binding.tabLayout.getTabAt(pos);
    if (tab != null) {
      tab.select();
    }
  }

  /**
   * A no-op until onCreateMenu has created the item.
   */
  private void setAlertMenuVisible(boolean visible) {
    if (alertMenuItem != null) {
      alertMenuItem.setVisible(visible);
    }
  }

  /**
   * The item is enabled only while the view model allows it and the device is online: enabled=true
   * while offline ends up disabled.
   */
  private void setFavoriteMenuEnabled(boolean enabled) {
    Logger.debug("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? " + enabled
        + " | (favoriteMenuItem == null) ? " + (favoriteMenuController == null));
    if (favoriteMenuController != null) {
      favoriteMenuController.setFavoriteMenuEnabled(enabled && !connectivity2.isOffline());
    }
  }

  /**
   * Visibility comes straight from the view model's favorite-loaded stream.
   */
  private void setFavoriteMenuVisible(boolean visible) {
    Logger.debug("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? " + visible
        + " | (favoriteMenuItem == null) ? " + (favoriteMenuController == null));
    if (favoriteMenuController != null) {
      favoriteMenuController.setFavoriteMenuVisible(visible);
    }
  }

  /**
   * Needs both the controller and an attached context; otherwise the update is dropped.
   */
  private void updateFavoriteMenu(boolean isFavorites) {
    Context context = getContext();
    if(favoriteMenuController != null && context != null) {
      favoriteMenuController.updateFavoriteMenuItem(isFavorites, context, headerState, connectivity2.isOffline());
    }
  }

  /**
   * With the sticky-item flag, tab 0 is the sticky segment outside the list and list indexes sit
   * one behind tab positions: tab 3 selects list item 2. Without the flag, tab and list positions
   * are equal.
   */
  private void scrollToSegment(int position) {
    if (viewModel.hasStickyItemFlag()) {
      // position 0 is the sticky segment, the list holds the rest
      if (position == 0) {
        // setSelected runs while the container is marked not important for accessibility, and AUTO
        // is restored straight after.
        binding.rightContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        binding.rightContainer.setSelected(true);
        binding.rightContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        if (embeddedSegmentsAdapter != null) {
          embeddedSegmentsAdapter.clearSelection();
        }
      } else {
        int adjustedPosition = position - 1;
        if (embeddedSegmentsAdapter != null) {
          // Restores the saved pixel offset before selecting, so the list stays where the user
          // left it.
          embeddedLayoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
          embeddedSegmentsAdapter.setSelectedPosition(adjustedPosition);
        }
      }
    } else {
      if (embeddedSegmentsAdapter != null) {
        embeddedLayoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
        embeddedSegmentsAdapter.setSelectedPosition(position);
      }
    }
  }

  /**
   * An absent model title becomes an empty string. The toolbar becomes the support action bar, and
   * the back arrow with its content description is shown only when shouldDisplayHomeAsUp allows
   * it.
   */
  private void setupToolbar() {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    if (activity != null) {
      String title = viewModel.getModelTitle() == null ? "" : viewModel.getModelTitle();
      binding.toolbar.setTitle(title);
      activity.setSupportActionBar(binding.toolbar);
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
        if (shouldDisplayHomeAsUp()) {
          applyHomeIndicator2(actionBar);
          setHomeContentDescription(title);
          actionBar.setDisplayHomeAsUpEnabled(true);
          actionBar.setDisplayShowHomeEnabled(true);
        } else {
          actionBar.setDisplayHomeAsUpEnabled(false);
        }
      }
    }
  }

  /**
   * Sizes and colors must be set first, because setupHeaderSegment and setupEmbeddedSegments both
   * read these fields.
   */
  private void loadSegmentSizes() {
    segmentWidth = viewModel.getSegmentWidthPx(getContext());
    segmentHeight = viewModel.getSegmentHeightPx(getContext());
    final Map<String, String> theme = ThemeColorKey.Companion.toHexMapFromProvider(documentRepository);
    borderColor = viewModel.getSelectedBackgroundColor(theme);
    tintColor = viewModel.getSelectedTextColor(theme);
    setupHeaderSegment();
    setupEmbeddedSegments();
  }

  /**
   * Maps the embedded templates to pager models; with none, the scroll view is shown instead.
   * Otherwise the adapter gets the models and segment visibility, the page binder is attached, and
   * with more than one segment the tab mode is chosen and the remembered index is restored.
   */
  private void setupEmbeddedTemplates(FormScreenTemplateModel model) {
    List<EmbeddedTemplate> embeddedTemplates =
            model.getEmbeddedTemplates();
    if (embeddedTemplates != null && !embeddedTemplates.isEmpty()) {
      List<BasicEmbeddedTemplateModel> embeddedTemplateModels =
          EmbeddedTemplateMapper.buildModels(embeddedTemplates,
                  model.getEmbeddedTemplatesDocumentMetadata(), null);
      showEmbeddedContent();

      int currentTab = viewModel.getSegmentIndex();
      boolean isSegmentVisible = viewModel.isSegmentVisible();
      pagerAdapter.setSegmentsVisible(isSegmentVisible);
      pagerAdapter.setModels(embeddedTemplateModels);

      tabPagerBinder.attach(this, pagerAdapter, pagerAdapter.getModelAt(currentTab));

      int nSegments = pagerAdapter.getCount();
      if (nSegments > 1) {
        binding.setFlagState(!isSegmentVisible);
        // Four or more segments scroll; two or three share the width in fixed mode.
        int tabMode = nSegments > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED;
        binding.tabLayout.setTabMode(tabMode);

        // Clamps a stale remembered index: index 5 with 3 segments becomes 2.
        if (currentTab >= nSegments) {
          currentTab = nSegments - 1;
        }
        // When segments are visible the list selection follows the tab; otherwise the tabs are the
        // visible control and get titles.
        if (isSegmentVisible) {
          scrollToSegment(currentTab);
        } else {
          setTabTitles(embeddedTemplateModels);
        }
        selectTabAt(currentTab);
      } else {
        binding.setFlagState(false);
      }

      logEmbeddedViewEvents();
    } else {
      showNoEmbeddedTabs();
    }
  }

  /**
   * Adds the visible item count of each loaded template: a cells template with 4 visible cells
   * followed by a list with 3 items gives a count of 7. Any other template type adds nothing.
   */
  private void setupCellCounter() {
    cellCountListener = model -> {
      if (model instanceof CellsTemplateModel) {
        CellsTemplateModel cells = (CellsTemplateModel) model;
        int visible = cells.getVisibleCells().size();
        cellCount += visible;
      } else if (model instanceof ActivityStreamTemplateModel) {
        ActivityStreamTemplateModel feed = (ActivityStreamTemplateModel) model;
        int visible = feed.getGroups().size();
        cellCount += visible;
      } else if (model instanceof ListTemplateModel) {
        ListTemplateModel list = (ListTemplateModel) model;
        int visible = list.getItems().size();
        cellCount += visible;
      } else if (model instanceof RedirectionsTemplateModel) {
        RedirectionsTemplateModel redirections = (RedirectionsTemplateModel) model;
        int visible = redirections.getContentRedirections().size();
        cellCount += visible;
      }
    };
  }

  /**
   * Runs each time segments become visible and replaces the adapter with a new one. The scroll
   * listener keeps horizontalScrollOffset current for scrollToSegment.
   */
  private void setupEmbeddedSegments() {
    embeddedLayoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(embeddedLayoutManager);
    binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
          int oldScrollY) {
        horizontalScrollOffset = binding.recyclerView.computeHorizontalScrollOffset();
      }
    });
    embeddedSegmentsAdapter =
        new SegmentedControlAdapter(segmentWidth, segmentHeight, borderColor, tintColor,
            eventLogger, documentRepository, appConfig, analyticsProvider, getContext());
    embeddedSegmentsAdapter.setShowBorder(viewModel.hasStickyItemFlag());
    embeddedSegmentsAdapter.setSelectionListener(new SegmentedControlAdapter.SelectionListener() {
      // Clearing returns to tab 0: with a sticky item the sticky container shows as selected and
      // the list clears; without one, list item 0 is selected. The list then scrolls back to its
      // start.
      @Override public void onSelectionCleared() {
        if (viewModel.hasStickyItemFlag()) {
          binding.rightContainer.setSelected(true);
          embeddedSegmentsAdapter.clearSelection();
        } else {
          binding.rightContainer.setSelected(false);
          embeddedSegmentsAdapter.setSelectedPosition(0);
        }
        selectTabAt(0);
        viewModel.setSegmentIndex(0);
        binding.recyclerView.scrollToPosition(0);
      }

      // The offset is saved before selecting. With a sticky item, list index 1 maps to tab 2
      // because tab 0 belongs to the sticky segment.
      @Override public void onItemSelected(SGVItem sgvItem, int position) {
        horizontalScrollOffset = binding.recyclerView.computeHorizontalScrollOffset();
        if (viewModel.hasStickyItemFlag()) {
          binding.rightContainer.setSelected(false);
          position++;
        }
        selectTabAt(position);
        viewModel.setSegmentIndex(position);
      }
    });

    binding.recyclerView.setAdapter(embeddedSegmentsAdapter);

    // Items come from the view model's segment item views and items.
    embeddedSegmentsAdapter.updateItems(viewModel.getSegmentItemViews(), viewModel.getSegmentItems());
  }

  /**
   * With no sticky item the sticky area is hidden. Otherwise its view is built from the matching
   * item view and placed in the right container, which handles clicks instead of the segment view
   * itself; if no item view matches, the area stays visible with its previous content.
   */
  private void setupHeaderSegment() {
    if (viewModel.getStickyItem() == null) {
      binding.setVisibleState(false);
    } else {
      binding.setVisibleState(true);
      final ItemView view =
              viewModel.getSegmentItemView(viewModel.getStickyItem().getViewId());
      if (view != null) {
        FrameLayout segmentView =
                createEmbeddedSegmentView(view.getRootView(),
                        viewModel.getStickyItem());
        segmentView.setClickable(false);
        binding.rightContainer.removeAllViews();
        binding.rightContainer.setSelected(false);
        binding.rightContainer.addView(segmentView);
        binding.rightContainer.setVisibility(View.VISIBLE);
        // A tap only acts while the container is unselected: it selects it, moves to tab 0, stores
        // index 0 and clears the list selection.
        binding.rightContainer.setOnClickListener(v -> {
          if (!binding.rightContainer.isSelected()) {
            v.setSelected(!v.isSelected());
            selectTabAt(0);
            viewModel.setSegmentIndex(0);
            if (embeddedSegmentsAdapter != null) embeddedSegmentsAdapter.clearSelection();
          }
        });
        // Child 0 is the root view that createEmbeddedSegmentView inserted at index 0; the sticky
        // segment is announced as segment 1 of the view model's segment count.
        View descView = segmentView.getChildAt(0);
        if (descView instanceof RootSGViewContainer) {
          descView.setContentDescription("segment 1 out of " + viewModel.getSegmentCount() + " " + AccessibilityUtils
              .getAccessibilityText((LinearLayoutSGView) ((RootSGViewContainer) descView).getRootSGView()) + " double tap to activate");
        }
      }
    }
  }

  /**
   * Pull-to-refresh goes to onRefresh, which reloads content through the view model.
   */
  private void setupRefresh() {
    binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
  }

  /**
   * Adds the alert item hidden, with order 1, and the top action with order 100, then lets the
   * controller add the favorite item. Every title is then prefixed with the screen title, and
   * refreshFavoriteState re-emits favorite state now that the controller exists.
   */
  @Override
  public void onCreateMenu(final Menu menu, MenuInflater inflater) {
    super.onCreateMenu(menu, inflater);
    alertMenuItem = menu.add(Menu.NONE, R.id.alert, 1, R.string.list_form_alert_icon);
    alertMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    alertMenuItem.setActionView(R.layout.alert_action_view);
    View alertView = alertMenuItem.getActionView();
    if (alertView!=null)
      alertView.setContentDescription(getString(R.string.list_form_alert_icon));
    // The badge starts from the current not-visited value, which may be null and then hides it.
    updateAlertIcon(viewModel.getNotVisitedLiveData().getValue());
    alertMenuItem.setVisible(false);
    MenuItem favItem = menu.add(Menu.NONE, R.id.top_action, 100, R.string.list_form_default_navbar_title);
    favItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    final Context context = getContext();
    if(context != null) {
      favoriteMenuController = new FavoriteMenuController(new app.injection.debug.AccessibilityHelper(context));
      favoriteMenuController.addFavoriteMenuItem(
              menu,
              this::onMenuItemSelected,
              headerState,
              context);
    }
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      CharSequence decoratedTitle = decorateTitle(item.getTitle());
      item.setTitle(decoratedTitle);
    }
    prepareFavoriteItem(menu);
    viewModel.refreshFavoriteState();
  }

  /**
   * A top-nav button whose uiLocation, upper-cased, equals TOP_ICON names the item, falling back
   * to the default navbar title. Any other location leaves the item unchanged; no button hides it.
   */
  public void prepareFavoriteItem(final Menu menu) {
    favoriteMenuItem = menu.findItem(R.id.top_action);
    final ActionButtonModel actionButton = viewModel.getTopNavButton();
    if (actionButton != null) {
      final String uiLocation = actionButton.getUiLocation();
      if (uiLocation != null && uiLocation.toUpperCase().equals(ButtonLocation.TOP_ICON.getValue())) {
        if (favoriteMenuItem != null) {
          String actionTitle = actionButton.getTitle() != null ? actionButton.getTitle() :
                  getString(R.string.list_form_default_navbar_title);
          favoriteMenuItem.setTitle(actionTitle);
          favoriteMenuItem.setContentDescription(actionTitle);
        }
      }
    } else {
      favoriteMenuItem.setVisible(false);
    }
  }

  @Override
  public void onMenuClosed(@NonNull Menu menu) {
    super.onMenuClosed(menu);
  }

  /**
   * Handles three ids: the favorite item from the controller, the alert item and the top action.
   * The alert item leads through showPrimaryButton to triggerActionButton; anything else goes to
   * the base class.
   */
  @Override
  public boolean onMenuItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();
    if (itemId == R.id.menuFavorite) {
      viewModel.onFavoriteClicked();
      return true;
    }
    if (itemId == R.id.alert) {
      viewModel.showPrimaryButton(viewModel.getTemplateModel());
      return true;
    }
    if (itemId == R.id.top_action) {
      viewModel.triggerTopNavAction();
      trackActionFromMenu();
      return true;
    }
    return super.onMenuItemSelected(item);
  }

  /**
   * Marks the action so the following sheet dismissal defers the alert check instead of running it
   * at once.
   */
  @Override
  public void onActionClicked(ActionModel actionModel, ActionButtonModel actionButtonModel) {
    super.onActionClicked(actionModel, actionButtonModel);
    trackActionClick(actionButtonModel);
    actionInProgress = true;
  }

  /**
   * Attachment actions go to startAttachmentAction; every other action, including a null one, goes
   * to the view model. The button model itself must be non-null.
   */
  public void triggerAction(ActionButtonModel actionButtonModel) {
    ActionModel actionModel = actionButtonModel.getActionModel();
    if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
      startAttachmentAction((AttachmentActionModel) actionModel);
    } else {
      viewModel.triggerAction(actionButtonModel.getActionModel());
    }
  }

  /**
   * Reloads every ActivityStreamFragment held directly by the child fragment manager; streams
   * nested deeper are not reached.
   */
  @Override
  public void refreshActivityStreams() {
    getChildFragmentManager().getFragments()
        .stream()
        .filter(f -> f instanceof ActivityStreamFragment)
        .map(f -> (ActivityStreamFragment) f)
        .forEach(ActivityStreamFragment::loadDocument);
  }

  /**
   * Only the title is used to save the screen; the report argument is not passed on.
   */
  @Override public void onTitleSubmitted(final String title, final String report) {
    viewModel.addScreenToFavorites(title);
  }

  /**
   * Prefixes a menu title with the screen title: screen title "Order 42" and item "Alert" give
   * "Order 42, Alert"; a missing screen title leaves ", Alert".
   */
  public CharSequence decorateTitle(final CharSequence title) {
    String screenTitle = getViewModel().getModelTitle();
    return String.format("%s, %s", screenTitle == null ? "" : screenTitle, title);
  }

  /**
   * Reapplies the toolbar style when the host's tab selection changes.
   */
  @Override
  public void onTabsSelectionChanged(){
    ToolbarUtils.applyToolbarStyle(binding.toolbar, getContext());
  }

  @Override
  public boolean shouldPopOnBack() {
    return false;
  }

  /**
   * A dismissal that follows an action leaves bottomSheetDismissed false and clears the action
   * flag, so the alert check waits; a plain dismissal makes the paused sheet trigger the check at
   * once.
   */
  @Override
  public void onSheetDismissed() {
    if (actionInProgress) {
      bottomSheetDismissed = false;
      actionInProgress = false;
    } else {
      bottomSheetDismissed = true;
    }
  }

  /**
   * The view model must exist before anything else reads it. A view model that is not yet pending
   * is initialized; one that is already pending keeps its state, and the saved page key is dropped
   * so it does not override the segment index the view model holds.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.debug("Favorites Flow : onCreate: was called");
    viewModel = new ViewModelProvider(this, viewModelFactory).get(FormTemplateViewModel.class);
    if (savedInstanceState != null) {
      activityResultToken = savedInstanceState.getString("activity_result_id_token");
    }
    if (!viewModel.isPending()) {
      initViewModel();
    } else if (savedInstanceState != null) {
      savedInstanceState.remove("selected_page_key");
    }
  }

  /**
   * Order matters: the cell counter exists before the pager adapter receives it, the tab listener
   * is added before setupWithViewPager, and the pager exists before the observers bind the header
   * and tabs. The three binding state variables start false.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_screen, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setForm(viewModel);
    binding.setData(headerState);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setFlagState(false);
    binding.setRefreshingState(false);
    binding.setVisibleState(false);

    setupCellCounter();
    setupRefresh();
    setupTabSelection();
    setupViewPager();
    setupToolbar();
    logFormView();
    logScreenView();
    observeViewModel();
    observeHeaderState();
    return binding.getRoot();
  }

  /**
   * Builds the alert icon at 24sp, for example 48px at scaled density 2, and routes taps on its
   * action view to onMenuItemSelected. It then applies the last alert-shown value and refreshes
   * the favorite icon.
   */
  @Override
  public void onPrepareMenu(@NonNull Menu menu) {
    super.onPrepareMenu(menu);
    // alert icon
    if (viewModel.getAlertIcon() != null) {
      float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());
      float iconPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());
      IconModel iconModel = viewModel.getAlertIcon();
      Drawable drawable = DrawableUtils.createIconDrawable(getContext(), iconModel, iconPadding, iconSize, ColorParser.parseColor(iconModel.getFontColor(), Color.WHITE));
      alertMenuItem.setIcon(drawable);
      View fab = alertMenuItem.getActionView();
      fab.setOnClickListener(x -> onMenuItemSelected(alertMenuItem));
      final IconView icon = fab.findViewById(R.id.alert_icon);
      icon.setIcon(iconModel);
    }
    // show or hide it
    if (viewModel.getAlertShownLiveData().getValue() != null) {
      setAlertMenuVisible(viewModel.getAlertShownLiveData().getValue());
    }
    updateFavoriteIcon();
  }

  /**
   * The recursive lifecycle callbacks live only between onResume and onPause. Tabs are refreshed
   * and pending content reloaded each time the form resumes.
   */
  @Override
  public void onResume() {
    super.onResume();
    getParentFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
    refreshEmbeddedTabs();
    viewModel.refreshIfPending();
  }

  /**
   * With a token, the result goes only to the matching child and the base class does not see it.
   */
  @Override
  public void onActivityResult(int requestCode, final int resultCode, Intent data) {
    if (activityResultToken != null) {
      dispatchActivityResult(new Consumer<Fragment>() {
        @Override public void accept(Fragment fragment) {
          fragment.onActivityResult(requestCode, resultCode, data);
        }
      });
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Permission results follow the same token routing as activity results.
   */
  @Override public void onRequestPermissionsResult(final int requestCode,
      final String[] permissions, final int[] grantResults) {
    if (activityResultToken != null) {
      dispatchActivityResult(new Consumer<Fragment>() {
        @Override public void accept(Fragment fragment) {
          fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
      });
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Unregisters the callbacks added in onResume, so a paused form reacts to no other fragment's
   * lifecycle.
   */
  @Override
  public void onPause() {
    super.onPause();
    getParentFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
  }

  /**
   * The favorite item and the context record are cleared before the view goes; the binding is
   * unbound afterwards, so later callbacks find it null.
   */
  @Override
  public void onDestroyView() {
    if(favoriteMenuController != null) {
      favoriteMenuController.removeFavoriteMenuItem();
      favoriteMenuController = null;
    }
    navigationCallback.setContextRecord(null);
    super.onDestroyView();
    if (binding != null) {
      binding.unbind();
      binding = null;
    }
  }

  /**
   * Stores the pending result token and the current segment index, which onCreate and
   * onViewStateRestored read back.
   */
  @SuppressWarnings("SuspiciousNameCombination")
  @Override public void onSaveInstanceState(@NonNull  Bundle outState) {
    super.onSaveInstanceState(outState);
    if (activityResultToken != null) {
      outState.putString("activity_result_id_token", activityResultToken);
    }
    outState.putInt("selected_page_key", viewModel.getSegmentIndex());
  }

  /**
   * Applies the saved segment index only when the key is still present.
   */
  @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("selected_page_key")) {
      viewModel.setSegmentIndex(savedInstanceState.getInt("selected_page_key"));
    }
  }

  public void onRefresh() {
    viewModel.refreshContent();
  }

  /**
   * Form screens supply no destination URL for any table.
   */
  @Override
  public UrlModel getDestinationUrl(String destinationTable){
    return null;
  }

  public void setFavoritesFlowEnabled(boolean favoritesFlowEnabled) {
    this.favoritesFlowEnabled = favoritesFlowEnabled;
  }

  /**
   * Reports the RECORD screen type value as the title.
   */
  @Override
  public String getTitle(){
    return AppseeAnalyticsTracker.ScreenType.RECORD.getValue();
  }

  @Override
  public FormTemplateViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The decision is left to tabSelectionHelper, which sees the pager adapter, the selected tab,
   * connectivity2 and whether the web view is at its top.
   */
  public void updateRefreshEnabled(boolean isOffline) {
    boolean refreshGestureEnabled = tabSelectionHelper.canPullToRefresh(binding.viewPager.getAdapter(),
            binding.tabLayout.getSelectedTabPosition(), connectivity2, webViewScrolledToTop);
    binding.swipeRefresh.setEnabled(refreshGestureEnabled);
  }

  /**
   * When a Velvirex child scrolls away from the top, the flag turns false and pull-to-refresh is
   * re-evaluated, if a view exists.
   */
  @Override
  public void setScrolledToTop(boolean isScrolledToTop) {
    webViewScrolledToTop = isScrolledToTop;
    if (binding != null) {
      updateRefreshEnabled(connectivity2.isOffline());
    }
  }

  /**
   * Children can switch the refresh gesture directly; ignored without a view.
   */
  @Override
  public void onEnabledChanged(boolean isEnabled) {
    if (binding != null) {
      binding.swipeRefresh.setEnabled(isEnabled);
    }
  }

  /**
   * Each loaded child template re-evaluates whether pull-to-refresh is allowed.
   */
  @Override
  public void onTemplateLoaded() {
    if (binding != null) {
      updateRefreshEnabled(connectivity2.isOffline());
    }
  }

  /**
   * Stops the refresh spinner when a child template fails to load.
   */
  @Override
  public void onTemplateError() {
    if (binding != null) {
      binding.swipeRefresh.setRefreshing(false);
    }
  }

  // A child (activity stream, attachment) hands over its token; results are routed to it by that token.
  @Override
  public void onTokenReceived(String token) {
    setActivityResultToken(token);
  }

  public void setActivityResultToken(String activityResultToken) {
    this.activityResultToken = activityResultToken;
  }

  public boolean isFavoritesFlowEnabled() {
    return favoritesFlowEnabled;
  }

  /**
   * Dialing is tracked and uses the checked dial intent; every other option sends an SMS. A policy
   * block shows a toast and stops, and an intent with no handling app shows a toast instead of the
   * chooser.
   */
  @Override
  public void onOptionSelected(PhoneNumberOptionsFragment.PhoneNumberOption option, Phone phone) {
    Intent intent = null;
    Context context = requireContext();
    try {
      if (PhoneNumberOptionsFragment.PhoneNumberOption.DIAL_NUMBER == option) {
        trackDialNumber();
        intent = intentFactory.dialPhoneChecked(phone);
      } else {
        intent = intentFactory.sendSmsIntent(phone);
      }
    } catch (IntentFactory.MAMBlockedException e) {
      Toast.makeText(context, R.string.alerts_action_blocked_policy, Toast.LENGTH_LONG).show();
      return;
    }
    if (intent != null) {
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(
                Intent.createChooser(intent, context.getString(com.zennetec.lang.R.string.common_chooser_title_universal)));
      } else {
        Toast.makeText(context, com.zennetec.lang.R.string.common_err_no_app_for_action, Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Needs both a top-nav icon and the menu item. The icon is drawn at 24sp and tinted with the
   * header text color, so headerState must already hold a value.
   */
  public void updateFavoriteIcon(){
    if (viewModel.getTopNavIcon() != null && favoriteMenuItem != null) {
      float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());
      float iconPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());
      IconModel iconModel = viewModel.getTopNavIcon();
      Drawable drawable = DrawableUtils.createIconDrawable(getContext(), iconModel, iconPadding, iconSize, ColorParser.parseColor(iconModel.getFontColor(), Color.WHITE));
      favoriteMenuItem.setIcon(drawable);
      favoriteMenuItem.getIcon().setTint(headerState.getValue().getScreenHeaderTextColor());
    }
  }

  /**
   * Records the confirmed action, with its table and connectivity2 state, as a record-screen
   * event.
   */
  @Override public void onActionConfirmed(String actionName, String actionId, String tableName) {
    AppseeAnalyticsTracker tracker = analyticsProvider.get();
    if (tracker != null) {
      tracker.trackActionConfirmation(
              actionName,
              actionId,
              tableName,
              connectivity2.isOffline(),
              AppseeAnalyticsTracker.ScreenType.RECORD);
    }
  }

  /**
   * Only a true value shows the badge; false or null hides it.
   */
  public void updateAlertIcon(Boolean notVisited) {
    if (alertMenuItem != null) {
      alertMenuItem.getActionView().findViewById(R.id.alert_badge).setVisibility(notVisited == Boolean.TRUE ? View.VISIBLE : View.GONE);
    }
  }

}
