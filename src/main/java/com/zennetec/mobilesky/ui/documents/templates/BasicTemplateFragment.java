/*
 * Base fragment for document template screens whose view model has type T. It reads its navigation
 * arguments from the fragment Bundle, builds a single top-bar actions item from the view model's
 * action buttons, and routes chosen actions either to startAttachmentAction (attachment type) or
 * to the view model. onViewCreated does the wiring: it binds the popup controller, sets the
 * offline cache key, attaches the action manager under getEffectiveTag(), reattaches a surviving
 * upload dialog, subscribes to the template, error and theme streams, and then restores document
 * state.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.velvirex.AttachmentFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenState;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.params.ParamValueListener2;
import com.zennetec.mobilesky.ui.utils.ViewUtils;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.nowviews.UploadDialog;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.analytics.consent.Titled;
import app.injection.debug.DebugPreferences;
import app.snackbar2.DrawableRes;
import app.locale.LocaleStringFormatter;
import logging.Logger;
import offline.snackbar.OfflineSnackBarPresenter;
import org.parceler.Parcels;
import app.permissions.PermissionDelegate;
import popup.PopupHost;
import pub.devrel.easypermissions.EasyPermissions;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTableTwo;
import app.resources2.ViewIds;
import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;
import app.model.ThemeColorsProvider;
import app.toolbar.MenuProvider2;
import app.ui.util.ColorUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class BasicTemplateFragment<T extends TemplateFragmentBase> extends AttachmentFragment<T> implements
    ActionConfirmationDialog.ActionConfirmationDialogListener,
    AttachmentOptionsFragment.AttachmentOptionListener,
    ActionConfirmationAttachment.ActionConfirmationAttachmentListener,
    ParamValueListener2,
    CredentialsBottomSheetDialogFragment.CredentialsListener,
    AcknowledgementBottomSheetDialogFragment.AcknowledgementListener,
    ActionsBottomSheetDialogFragment.ActionsBottomSheetListener,
    QuickActionsFragment.ActionSelectedListener,
    QuickActionsFragment.ActionsCallback,
    EasyPermissions.RationaleCallbacks,
    Titled,
    MenuProvider {

  @javax.inject.Inject
  public ViewModelProvider.Factory viewModelFactory;
  @javax.inject.Inject
  protected OfflineSnackBarPresenter offlineHelper;
  @javax.inject.Inject
  protected DebugPreferences dialogFactory;
  @javax.inject.Inject
  protected OfflineModeManager connectivity2;
  @javax.inject.Inject
  protected DynamicMenuViewModel menuNavigator;
  @javax.inject.Inject
  protected ThemeColorsProvider documentRepository;
  @javax.inject.Inject
  protected PermissionDelegate permissionHelper;
  @javax.inject.Inject
  protected ThemeColorsLiveData headerState;

  /**
   * Top-bar actions that survived filtering. The list is rebuilt on each addActionMenuItem call
   * and handed to a newly created actions sheet; it stays null until the menu has been built once.
   */
  private List<ActionButtonModel> actionButtons;
  /**
   * The menu last passed to onCreateMenu, kept so that theme changes can retint the actions item
   * later; null before the first menu creation.
   */
  private Menu optionsMenu;

  /**
   * Created once in the constructor so the same observer instance is registered each time;
   * getViewModel() is resolved at each emission, not when the lambda is built.
   */
  protected final Observer<ScreenState> stateObserver;

  public BasicTemplateFragment() {
    stateObserver = screenState -> getViewModel().onScreenStateChanged(screenState);
  }

  /**
   * Runs on each theme change while the view lifecycle is active. It retints the actions item if
   * the menu already holds it, then re-tints the back arrow, because both were colored with an
   * earlier header text color.
   */
  private void observeHeaderState() {
    headerState.observe(getViewLifecycleOwner(), menuColorState -> {
      MenuItem menuItem = optionsMenu != null ? optionsMenu.findItem(ViewIds.actionsMenuItem) : null;
      if (menuItem != null) {
        menuItem.getIcon().setTint(menuColorState.getScreenHeaderTextColor());
      }
      applyHomeIndicator(((AppCompatActivity) requireActivity()).getSupportActionBar());
    });
  }

  /**
   * Receives each value from the view model's subject. A non-null string is shown as an error
   * snackbar styled with the current theme colors; null is ignored.
   */
  private void applyRecordIdFilter(String recordId) {
    if (recordId != null) {
      showSnackbar(SnackbarHelper.createErrorSnackbar(recordId, headerState.getValue()));
    }
  }

  /**
   * Keeps a button only when it has an action model, is not hidden, passes the attachment check
   * and sits at the top location. A null location counts as top, and the location is upper-cased
   * before it is compared with ButtonLocation.TOP's value. If any button survives, one actions
   * item is added (order 999, always shown as an action) rather than one item per button.
   */
  private void addActionMenuItem(Menu menu, List<ActionButtonModel> action) {
    actionButtons = new ArrayList<>();
    for (ActionButtonModel buttonModel : action) {
      if (buttonModel.getActionModel() != null) {
        ActionType actionType = buttonModel.getActionModel().getType();
        UserModel userModel = getViewModel().getCurrentUserLiveData().getValue();
        // True only when a current user is known and isUserExt() is false; with no user loaded,
        // access to attachment actions rests on the server preference alone.
        boolean isUsernExt = userModel != null && !userModel.isUserExt();
        ServerPropertiesPreferences serverPropertiesPreferences = getViewModel()
            .getPreferencesProvider()
            .get();
        // attachment actions are shown to external users only when the server allows it
        boolean canAccessAttachment =
            isUsernExt
                || (serverPropertiesPreferences != null
                    && serverPropertiesPreferences.isAttachmentAccessAllowedForExtUsers());
        if (!buttonModel.isHidden()
            && (canAccessAttachment || actionType != ActionType.ATTACHMENT)
            && (buttonModel.getUiLocation() == null
                || buttonModel
                    .getUiLocation()
                    .toUpperCase()
                    .equals(com.zennetec.mobilesky.parameter.ButtonLocation.TOP.getValue()))) {
          actionButtons.add(buttonModel);
        }
      }
    }
    if (!actionButtons.isEmpty()) {
      MenuItem b = menu.add(Menu.NONE, ViewIds.actionsMenuItem, 999, R.string.documents_option_menu_icon);
      b.setIcon(ResourceIdTableTwo.actionsMenuIcon);
      b.getIcon().setTint(headerState.getValue().getScreenHeaderTextColor());
      b.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
  }

  /**
   * Returns without change when the theme has no value yet or the activity has no support action
   * bar. Otherwise it replaces the up arrow with one tinted in the header text color.
   */
  private void applyHomeIndicator(ActionBar actionBar) {
    ThemeColors currentColors = headerState.getValue();
    if (currentColors == null || actionBar == null) {
      return;
    }
    int color = headerState.getValue().getScreenHeaderTextColor();
    actionBar.setHomeAsUpIndicator(
        ColorUtils2.getTintedDrawable(getContext(), DrawableRes.backArrow, color));
  }

  /**
   * Reuses a sheet already attached under the "ActionsBottomSheet" tag, for example after
   * recreation, so a second copy is not added; only a missing sheet is built from the current
   * actionButtons.
   */
  private ActionsBottomSheetDialogFragment getActionsSheet() {
    ActionsBottomSheetDialogFragment actionsBottomSheetDialogFragment =
        (ActionsBottomSheetDialogFragment)
            getChildFragmentManager().findFragmentByTag("ActionsBottomSheet");
    if (actionsBottomSheetDialogFragment == null) {
      actionsBottomSheetDialogFragment =
          ActionsBottomSheetDialogFragment.newButtonsInstance(actionButtons);
    }
    return actionsBottomSheetDialogFragment;
  }

  /**
   * Like the other argument readers here, this logs a warning and returns null when the Bundle is
   * empty; a non-empty Bundle without the key also gives null.
   */
  protected String getFavoriteId() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("FAVORITE_ID");
  }

  /**
   * The injected theme colors provider; subclasses that declare their own documentRepository
   * field (a DocumentRepository) reach the provider through this.
   */
  protected ThemeColorsProvider getThemeColorsProvider() {
    return documentRepository;
  }

  /**
   * Null unless the host activity implements MenuProvider2. In that case isSingleTabRoot and
   * getDestinationScreenId treat the screen as having no stack, and restoreDocumentState falls
   * through to initializeDocument.
   */
  protected ScreenStackManager getDynamicMenuState() {
    if (getActivity() instanceof MenuProvider2) {
      return ((MenuProvider2) getActivity()).provideMenu().get();
    }

    return null;
  }

  /**
   * An embedded fragment answers with its parent's tag, so the action manager in onViewCreated is
   * attached under the hosting screen's tag.
   */
  public String getEffectiveTag() {
    if (isEmbedded() && getParentFragment() != null) {
      return getParentFragment().getTag();
    } else {
      return getTag();
    }
  }

  protected String getMasterItemId() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("MASTER_ITEM_ID");
  }

  protected String getOfflineCacheKey() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY");
  }

  protected ParameterData getParameterData2() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return Parcels.unwrap(bundle.getParcelable("DOCUMENT_PARAMETER_DATA"));
  }

  protected String getParentDocumentId() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("PARENT_DOCUMENT_ID");
  }

  @Override
  public void onWriteBackConfirmed(ActionManager.WriteBackAction action) {
    getViewModel().submitWriteBack(action, true);
  }

  protected List<ParamValue<?>> getParentParamValues() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return ParamValue.unwrapParcelList(bundle.getParcelable("PARENT_PARAM_VALUES"));
  }

  /**
   * Screen id of the nearest earlier ALP destination in the stack, or null when there is no stack
   * or no such screen.
   */
  protected String getDestinationScreenId() {
    ScreenStackManager screenStackManager = getDynamicMenuState();
    if (screenStackManager != null) {
      DestinationScreen.AlpDestinationScreen previousScreen =
          screenStackManager.findPreviousAlpScreen();
      if (previousScreen != null) {
        return previousScreen.getScreenId();
      }
    }
    return null;
  }

  protected String getPreviousDocumentId2() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("PREVIOUS_DOCUMENT_ID");
  }

  protected void bindContextData() {
    Context context = getContext();
    if (context instanceof PopupHost) {
      getViewModel().setPopupController(((PopupHost) context).getPopupController());
    }
  }

  /**
   * Unlike the String readers, this still reads the flag after warning on an empty Bundle, so a
   * missing argument means not embedded.
   */
  public boolean isEmbedded() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
    }
    return bundle.getBoolean("IS_EMBEDDED", false);
  }

  /**
   * Inverse of IS_STATIC, whose default is false, so a fragment without that argument is treated
   * as dynamic.
   */
  protected boolean isDynamic() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
    }
    return !bundle.getBoolean("IS_STATIC");
  }

  /**
   * Attachment actions open the attachment flow directly; every other action, including a null
   * model, goes to the view model with no parameters. Unlike performActionWithParams, this path
   * makes no offline check.
   */
  @Override
  public void onActionClicked(ActionModel model, ActionButtonModel buttonModel) {
    if (model != null && model.getType() == ActionType.ATTACHMENT) {
      startAttachmentAction((AttachmentActionModel) model);
    } else {
      getViewModel().triggerActionWithParams(model, null);
    }
  }

  /**
   * True when the fragment's tag is the root of the dynamic menu stack and the activity is not a
   * SingleTabActivity in single-tab mode. For example, a root tag inside a SingleTabActivity whose
   * isSingleTab() is false still counts.
   */
  public boolean isSingleTabRoot() {
    return !(getActivity() instanceof SingleTabActivity
            && ((SingleTabActivity) getActivity()).isSingleTab())
        && (getDynamicMenuState() != null && getDynamicMenuState().isRootTag(getTag()));
  }

  @Override
  public void onParamValueChanged(ParamValue value) {
    getViewModel().forwardParamUpdate(value);
  }

  protected void performAction(ActionModel model) {
    performActionWithParams(model, null);
  }

  /**
   * When offline, an action not flagged as available offline, or a null model, is dropped after
   * the offline snackbar is dismissed. When online, or for offline-capable actions, attachment
   * actions start the attachment flow and the rest go to the view model with the given parameters.
   */
  protected void performActionWithParams(
      ActionModel model, List<? extends ParamValue<?>> params) {
    boolean isActionAvailableOffline = model != null && model.isAvailableOffline();
    if (connectivity2.isOffline()) {
      if (!isActionAvailableOffline) {
        offlineHelper.dismissSnackBar();
        return;
      }
    }
    if (model != null && model.getType() == ActionType.ATTACHMENT) {
      startAttachmentAction((AttachmentActionModel) model);
    } else {
      getViewModel().triggerActionWithParams(model, params);
    }
  }

  protected void showActionsSheet() {
    ActionsBottomSheetDialogFragment actionsBottomSheetDialogFragment = getActionsSheet();
    actionsBottomSheetDialogFragment.show(getChildFragmentManager(), "ActionsBottomSheet");
  }

  protected void setHomeContentDescription(String title) {
    AppCompatActivity activity = (AppCompatActivity) requireActivity();
    final String contentDescription = LocaleStringFormatter.INSTANCE
        .getStringFromResources(getResources(),
            com.zennetec.lang.R.string.common_accessibility_parameter_back_button,
            title);
    activity.getSupportActionBar().setHomeActionContentDescription(contentDescription);
  }

  /**
   * With a document id, an uninitialized view model, a tag and a stack, the view model gets the
   * tag and follows the stack's current screen state through stateObserver. With a tag and a stack
   * but no document id or an initialized view model, nothing happens. When the tag or the stack is
   * missing, initializeDocument receives them as they are, possibly null.
   */
  protected void restoreDocumentState() {
    if (getDocumentId2() != null && !getViewModel().isInitialized() && getTag() != null && getDynamicMenuState()!= null) {
      getViewModel().setScreenTag(getTag());
      getDynamicMenuState().getCurrentScreenState().observe(getViewLifecycleOwner(), stateObserver);
    } else if (getTag() != null && getDynamicMenuState() != null) {
      return;
    } else {
      getViewModel().initializeDocument(getTag(), getDynamicMenuState());
    }
  }

  /**
   * Defaults to true both for an empty Bundle and for a missing key, so the up button is shown
   * unless the arguments turn it off.
   */
  protected boolean shouldDisplayHomeAsUp() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return true;
    }
    return bundle.getBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", true);
  }

  protected abstract boolean shouldPopOnBack();

  @Override
  public void onSheetDismissed() {
    // No op
  }

  @Override
  public void onAcknowledged() {
    getViewModel().resumeAction();
  }

  @Override
  public void onCredentialsEntered(String credentials) {
    getViewModel().onCredentialsRequested(credentials);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getViewModel().onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Returns early when there is no view, because getViewLifecycleOwner() would throw then. The
   * hasVisibleItems check stops repeated template emissions from adding a second actions item to
   * the same menu, provided the menu has no other visible items.
   */
  @Override
  public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    if (getView() == null) {
      return;
    }
    optionsMenu = menu;
    getViewModel()
        .getTemplateLiveData()
        .observe(
            getViewLifecycleOwner(),
            id -> {
              List<ActionButtonModel> actionsList = getViewModel().getActionButtons();
              if (!actionsList.isEmpty()
                  && !menu.hasVisibleItems()) {
                addActionMenuItem(menu, actionsList);
              }
            });
  }

  /**
   * Returns false for other items so they stay with other handlers. The home item triggers a back
   * press only when shouldPopOnBack() is false; otherwise it is left unhandled here.
   */
  @Override
  public boolean onMenuItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();
    if (id == ViewIds.actionsMenuItem) {
      showActionsSheet();
      return true;
    } else if (id == android.R.id.home
        && getActivity() != null
        && !shouldPopOnBack()) {
      getActivity().getOnBackPressedDispatcher().onBackPressed();
      return true;
    }
    return false;
  }

  @Override
  public void onRationaleAccepted(int requestCode) {
    // noop
  }

  @Override
  public void onRationaleDenied(int requestCode) {
    getViewModel().onPermissionDenied(requestCode);
  }

  /**
   * The view model sees the result before the permission delegate, which also receives this
   * fragment.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    getViewModel().onPermissionResult(requestCode, permissions, grantResults);
    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * The popup controller, offline cache key and action manager are set on the view model before
   * any observer is registered, and restoreDocumentState runs last, once all observers are in
   * place.
   */
  @SuppressLint({"CheckResult", "RxJavaSubscribeWithoutOnErrorIssue"})
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindContextData();

    final T viewModel = getViewModel();
    viewModel.setOfflineCacheKey(getOfflineCacheKey());

    viewModel.attachActionManager(this, getEffectiveTag());

    // Listeners are not part of a restored fragment's saved state, so for a FILE_UPLOAD operation
    // the progress source and cancel listener are attached again; other operations leave the
    // restored dialog as it is.
    if (savedInstanceState != null) {
      // ensure callbacks are set if the view is recreated
      Fragment existingDialogFragment =
          getChildFragmentManager().findFragmentByTag(UploadDialog.TAG);
      if (existingDialogFragment instanceof UploadDialog) {
        uploadDialog = (UploadDialog) existingDialogFragment;
        switch (viewModel.getOperation()) {
          case FILE_UPLOAD:
            uploadDialog.setProgressSource(viewModel.getUploadProgress());
            uploadDialog.setOnCancelListener(viewModel::cancelAllUploads);
            break;
          default:
            break;
        }
      }
    }

    // A non-null template invalidates the options menu, which rebuilds it through onCreateMenu so
    // the actions item can appear once buttons are known.
    viewModel
        .getTemplateLiveData()
        .observe(
            getViewLifecycleOwner(),
            action -> {
              if (action != null) {
                if (getActivity() != null) {
                  getActivity().invalidateOptionsMenu();
                }
              } else {
                // do nothing
              }
            });

    // LATEST backpressure keeps only the newest subject value while the view is inactive, and the
    // LiveData ties the subscription to the view lifecycle.
    androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(viewModel.getSubject().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST))
        .observe(getViewLifecycleOwner(), this::applyRecordIdFilter);

    observeHeaderState();
    restoreDocumentState();
  }

  @Override
  public String getTitle() {
    return AppseeAnalyticsTracker.ScreenType.RECORD.getValue();
  }

  /**
   * Does nothing for embedded fragments, and the title falls back to "" when the toolbar text is
   * null. A single-tab root outside a SingleTabActivity gets a centered title when back navigation
   * is possible and a start-aligned one otherwise; in other cases the title is start-aligned only
   * when the up button is hidden.
   */
  protected void configureToolbar(ActionBar actionBar, TextView toolbarTitle) {
    if (!isEmbedded()) {
      boolean isInSingleTab = getActivity() instanceof SingleTabActivity;
      String title =
          Optional.ofNullable(toolbarTitle.getText())
              .map(CharSequence::toString)
              .orElse("");
      configureActionBar(actionBar, title);
      if (isSingleTabRoot() && !isInSingleTab) {
        if (isSingleTabRoot() && com.zennetec.mobilesky.ui.utils.NavigationHelper.canNavigateBack(this)) {
          ViewUtils.centerTitle(toolbarTitle);
        } else {
          ViewUtils.alignTitleStart(toolbarTitle);
        }
      } else {
        if (!shouldDisplayHomeAsUp()) {
          ViewUtils.alignTitleStart(toolbarTitle);
        }
      }
    }
  }

  @Override
  public void onActionsLoaded(List<ActionButtonModel> actions) {
    QuickActionsFragment.newInstance(actions, connectivity2.isOffline())
        .show(getChildFragmentManager(), QuickActionsFragment.TAG);
  }

  /**
   * Same routing as onActionClicked, but through triggerAction without a parameter list; a button
   * without an action model passes null on.
   */
  @Override
  public void onActionSelected(ActionButtonModel buttonModel) {
    ActionModel actionModel = buttonModel.getActionModel();
    if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
      startAttachmentAction((AttachmentActionModel) actionModel);
    } else {
      getViewModel().triggerAction(actionModel);
    }
  }

  /**
   * Returns false when embedded or when a root cannot navigate back, and true otherwise, even when
   * the non-root path hides the up button per shouldDisplayHomeAsUp. Only that non-root path tints
   * the indicator and sets its description.
   */
  protected boolean configureActionBar(ActionBar actionBar, String title) {
    if (isEmbedded()) return false;
    boolean isInSingleTab = getActivity() instanceof SingleTabActivity;
    if (isSingleTabRoot() && !isInSingleTab) {
      if (isSingleTabRoot() && com.zennetec.mobilesky.ui.utils.NavigationHelper.canNavigateBack(this)) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
      } else {
        actionBar.setDisplayHomeAsUpEnabled(false);
        return false;
      }
    } else {
      boolean shouldDisplayHomeAsUp = shouldDisplayHomeAsUp();
      actionBar.setDisplayHomeAsUpEnabled(shouldDisplayHomeAsUp);
      actionBar.setDisplayShowHomeEnabled(shouldDisplayHomeAsUp);
      applyHomeIndicator(actionBar);
      setHomeContentDescription(title);
      return true;
    }
  }

  protected String getAutoRedirectItemId() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("AUTO_REDIRECTION_ITEM_ID");
  }

  /**
   * Parses DOCUMENT_CONTEXT as JSON and returns its RecordId as a string; a null or empty context,
   * or an object without RecordId, gives "". For example, {"RecordId":"42"} gives "42". A context
   * that is not a JSON object makes getAsJsonObject throw.
   */
  protected String getRecordIdFromContext() {
    return Optional.ofNullable(getDocumentContext())
        .map(
            documentContext -> {
              if (!documentContext.isEmpty()) {
                return new Gson().fromJson(documentContext, JsonElement.class);
              } else return null;
            })
        .map(JsonElement::getAsJsonObject)
        .map(jsonObject -> jsonObject.get("RecordId"))
        .map(JsonElement::getAsString)
        .orElse("");
  }

  protected String getDocumentContext() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("DOCUMENT_CONTEXT");
  }

  protected String getDocumentId2() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return bundle.getString("DOCUMENT_ID");
  }

  /**
   * A parceled list, unwrapped the same way as in getParentParamValues; null for an empty Bundle.
   */
  protected List<ParamValue<?>> getDocumentParams() {
    Bundle bundle = getSafeArguments();
    if (bundle.isEmpty()) {
      Logger.warn("Fragment without arguments");
      return null;
    }
    return ParamValue.unwrapParcelList(bundle.getParcelable("DOCUMENT_PARAMS"));
  }
}
