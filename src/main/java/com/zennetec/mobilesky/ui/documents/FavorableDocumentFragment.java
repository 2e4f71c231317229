/*
 * Adds a favorite action to document screens, driven by a DocumentFavoritesViewModel. onCreateMenu
 * builds a FavoriteMenuController, adds the item, subscribes to the view model and asks it to
 * refresh. Those LiveData updates then enable, show or restyle the item, open the title dialog, or
 * show error and saved snackbars. Tapping the item calls onFavoriteClicked, a submitted title
 * calls addScreenToFavorites, and onDestroyView removes the item. The injected favoriteIcon
 * LiveData also restyles the item whenever it changes.
 */
package com.zennetec.mobilesky.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.dialogs.EditFavoriteTitleDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.theme2.ThemeRepository;

import app.attachment.DocumentFavoritesViewModel;
import app.attachment.FavoriteMenuController;
import app.injection.debug.AccessibilityHelper;

import app.toolbar.PinChecker;

import app.resources2.ViewIds;

import app.model.ThemeColors;

import logging.Logger;

import app.snackbar2.StatusLevel;

import app.locale.LocaleStringFormatter;

import javax.inject.Inject;

public abstract class FavorableDocumentFragment extends DocumentFragment
  implements PinChecker, EditFavoriteTitleDialogFragment.FavoriteTitleListener {

  /* protected properties ======================================================================= */

  @Inject
  protected ThemeRepository favoritesRepository;
  /**
   * Passed to the controller both when adding and when restyling the item; onViewCreated also
   * observes it to redraw the icon.
   */
  @Inject
  protected LiveData<ThemeColors> favoriteIcon;
  /**
   * Null until onCreateMenu runs with a context, and null again after onDestroyView, so every
   * update method checks it first and drops the update while it is null.
   */
  protected FavoriteMenuController favoriteMenuItem;

  /* private methods ============================================================================ */

  private void observeViewModel() {
    DocumentFavoritesViewModel viewModel = getViewModel();
    // All observers use the view lifecycle owner, so they stop with the view.
    viewModel.getFavoriteEnabled().observe(getViewLifecycleOwner(), this::setFavoriteMenuButtonEnabled);
    viewModel.getFavoriteLoaded().observe(getViewLifecycleOwner(), this::setFavoriteMenuButtonVisible);
    viewModel.getFavoritePending().observe(getViewLifecycleOwner(), this::updateFavoriteIcon);
    viewModel.getFavoriteMessage().observe(getViewLifecycleOwner(), this::showEditTitleDialog);
    viewModel.getGetErrorMessageResIdLiveData().observe(
      getViewLifecycleOwner(), this::showErrorSnackbar);
    viewModel.getFavoriteTitle().observe(getViewLifecycleOwner(), this::showSavedSnackbar);
  }

  private void setFavoriteMenuButtonEnabled(boolean isFavoriteMenuButtonEnabled) {
    Logger.debug("Favorites Flow: setFavoriteMenuButtonEnabled: was called. " +
      "isEnabled? " + isFavoriteMenuButtonEnabled + " | " +
      "(favoriteMenuItem == null) ? " + (favoriteMenuItem==null) );

    if (favoriteMenuItem != null) {
      // Offline always disables the item: an enabled flag of true while connectivity2 reports
      // offline still yields false.
      favoriteMenuItem.setFavoriteMenuEnabled(isFavoriteMenuButtonEnabled && !connectivity2.isOffline());
    }
  }

  private void setFavoriteMenuButtonVisible(boolean isFavoriteMenuButtonVisible) {
    Logger.debug("Favorites Flow: setFavoriteMenuButtonVisible: was called. " +
      "isVisible? " + isFavoriteMenuButtonVisible + " | " +
      "(favoriteMenuItem == null) ? " + (favoriteMenuItem==null) );

    if (favoriteMenuItem != null) {
      favoriteMenuItem.setFavoriteMenuVisible(isFavoriteMenuButtonVisible);
    }
  }

  private void updateFavoriteIcon(boolean isFavoritePending) {
    Context context = getContext();
    if (favoriteMenuItem != null && context != null) {
      // Skipped when there is no controller or when the fragment has no context.
      favoriteMenuItem.updateFavoriteMenuItem(
        isFavoritePending, context, favoriteIcon, featureFlags.isOffline());
    }
  }

  private void showEditTitleDialog(String originalTitle) {
    FragmentManager manager = getChildFragmentManager();
    // The lookup uses the same child manager the dialog is shown on, so a repeated message does
    // not open another dialog.
    if (manager.findFragmentByTag("FavoriteTextInputModal") == null) {
      EditFavoriteTitleDialogFragment.newAddInstance(originalTitle)
        .show(getChildFragmentManager(), "FavoriteTextInputModal");
    }
  }

  private void showErrorSnackbar(@StringRes int messageResId) {
    CustomSnackbar.makeFromResId(messageResId, StatusLevel.ERROR, documentRepository.get())
      .showIn(getView());
  }

  private void showSavedSnackbar(String title) {
    CustomSnackbar.makeFromText(
      LocaleStringFormatter.INSTANCE.getStringFromResources(getResources(),
        com.zennetec.mobilesky.R.string.parameter_screen_x_saved_to_your_saved_screens, title),
      StatusLevel.SUCCESS,documentRepository.get())
      .setAction(R.string.common_show, snackbar -> {
        snackbar.dismiss();
        // The Show action always dismisses the snackbar, but it switches to the favorites tab only
        // when the host activity is a TabsActivity.
        if (getActivity() instanceof TabsActivity) {
          ((TabsActivity) getActivity()).selectFavoritesTab();
        }
      }).showIn(getView());
  }

  /* overridden methods ========================================================================= */

  @Override
  public boolean isPinRequired() {
    return false;
  }

  @Override
  public void onTitleSubmitted(String newTitle, String originalTitle) {
    // Only the new title is used; the original title is ignored.
    getViewModel().addScreenToFavorites(newTitle);
  }

  /**
   * Narrows the parent's nullable view model to a non-null DocumentFavoritesViewModel, which is
   * why this class calls it without null checks.
   */
  @NonNull
  @Override
  public abstract DocumentFavoritesViewModel getViewModel();

  @Override
  public void onCreateMenu(Menu menu, MenuInflater inflater) {
    super.onCreateMenu(menu, inflater);
    if (getContext() != null) {
      // Removing the previous controller's item before building a new one keeps just one favorite
      // item tracked when the menu is recreated.
      if (favoriteMenuItem != null) {
        favoriteMenuItem.removeFavoriteMenuItem();
      }
      favoriteMenuItem = new FavoriteMenuController(new AccessibilityHelper(getContext()));
      favoriteMenuItem.addFavoriteMenuItem(menu, this::onMenuItemSelected, favoriteIcon,
        getContext());
    }
    // Subscription and refresh run even when no context was available and no controller was built;
    // the updates are then dropped by the null checks.
    Logger.debug("Favorites Flow : onCreateOptionsMenu: was called");
    observeViewModel();
    getViewModel().refreshFavoriteState();
  }

  @Override
  public void onDestroyView() {
    // The item is removed and the field cleared before the view goes away, so any later callback
    // sees null and does nothing.
    if (favoriteMenuItem != null) {
      favoriteMenuItem.removeFavoriteMenuItem();
      favoriteMenuItem = null;
    }
    super.onDestroyView();
  }

  @Override
  public boolean onMenuItemSelected(MenuItem menuItem) {
    if (menuItem.getItemId() == ViewIds.menuFavorite) {
      getViewModel().onFavoriteClicked();
      // Consumes the favorite item; any other item is left to the parent.
      return true;
    }
    return super.onMenuItemSelected(menuItem);
  }

  @Override
  @CallSuper
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // When the icon colors change, the icon is redrawn with the view model's latest pending value.
    favoriteIcon.observe(getViewLifecycleOwner(),
			 themeColors -> updateFavoriteIcon(getViewModel().getFavoritePending().getValue())
			  );
  }
}
