/*
 * Switches the visible fragment of a tabs activity to the one for a ScreenState, inside one
 * FragmentTransaction. navigate takes the state's tag and calls showFragment, which walks every
 * fragment of the support FragmentManager. Fragments whose tags the BottomTabsSnapshot knows are
 * hidden (UploadCallbacks) or detached, and unknown ones are removed. The target is then
 * reattached, shown again, or created by DestinationFragmentFactory, as shouldReplaceFragment
 * decides. A non-empty transaction also updates the remembered snapshot, analytics and the error
 * log before commit; FormRotationController always learns the destination afterwards, and
 * orientation is reset last.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.consent.Titled;
import app.velvirex.UploadCallbacks;
import app.velvirex.UploadListener;
import app.globalsearch.SearchTransition;
import app.resources2.OfflineModeManager;
import app.screen.rotation.FormRotationController;
import app.screen.rotation.OffscreenSnapshot;
import app.screen.rotation.OrientationResetter;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.offline.UnavailableOfflineFragment;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;

import com.zennetec.sdk.analytics.AppseeAnalyticsManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import reporting.ErrorReporter;

/**
 * Shows the fragment for a tab's screen state and hides, detaches or removes the other
 * fragments of the activity.
 * <p>
 * - {@link DestinationFragmentFactory} creates the fragments for destination screens.
 * - {@link AppseeAnalyticsManager} receives the type of the shown screen.
 */
public class DynamicMenuNavigator {

  /**
   * Builds the fragment for a ScreenState's screen whenever no reusable fragment carries the
   * target tag.
   */
  DestinationFragmentFactory fragmentFactory;

  SearchTransition pageRouter;

  /**
   * Read once per committed transaction; a null tracker skips both the screen-type report and the
   * AlpFragment callback.
   */
  Provider<AppseeAnalyticsTracker> analytics;

  /**
   * Asked to reset orientation after every navigate, once the transaction has been committed or
   * skipped.
   */
  OrientationResetter eventListener;
  /**
   * Told of every destination together with an OffscreenSnapshot, even when nothing was committed.
   */
  FormRotationController fragmentCallback;
  /**
   * Consulted only for redirection screens, to choose between reusing and replacing an existing
   * fragment.
   */
  OfflineModeManager connectivity;
  /**
   * Snapshot from the last commit whose target fragment was non-null; while it is null, the next
   * such commit counts as a refresh.
   */
  private BottomTabsSnapshot currentScreen = null;

  @Inject
  public DynamicMenuNavigator(
          DestinationFragmentFactory fragmentFactory,
          SearchTransition pageRouter,
          Provider<AppseeAnalyticsTracker> analytics,
          OrientationResetter eventListener,
          FormRotationController fragmentCallback,
          OfflineModeManager connectivity) {
    this.fragmentFactory = fragmentFactory;
    this.pageRouter = pageRouter;
    this.analytics = analytics;
    this.eventListener = eventListener;
    this.fragmentCallback = fragmentCallback;
    this.connectivity = connectivity;
  }

  /**
   * Remembers the given tab snapshot and, when there was none before or it has the same root
   * fragment, tells a {@link TabsChangeListener} fragment that the tabs were refreshed.
   *
   * @param currentSelectedFragment the fragment being shown
   * @param screenToSet             the snapshot of the current tab
   */
  private void updateCurrentScreen(Fragment currentSelectedFragment,
                                   BottomTabsSnapshot screenToSet) {
    // A null fragment, meaning the factory produced none, leaves the remembered snapshot
    // unchanged.
    if (currentSelectedFragment != null) {
      // The refresh callback fires on the first snapshot or when the root fragment matches the
      // previous one, so switching to a different root does not trigger it.
      if ((this.currentScreen == null || this.currentScreen.isSameRootFragment(screenToSet))
              && currentSelectedFragment instanceof TabsChangeListener) {
        ((TabsChangeListener) currentSelectedFragment).onTabsRefreshed();
      }
      this.currentScreen = screenToSet;
    }
  }

  /**
   * Hides, detaches or removes the other fragments, then shows, attaches or creates the fragment
   * with the given tag.
   */
  private void showFragment(String tag, final FragmentActivity activity,
                            BottomTabsSnapshot currentTabScreen, int contentId, ScreenState state) {
    FragmentManager manager = activity.getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    // Set when a hidden UploadCallbacks fragment belongs to the current tab; passed to the
    // rotation controller inside the snapshot.
    boolean wasUploadRetained = false;

    // FormScreenFragments other than the target, whether kept, detached or removed, are gathered
    // for the OffscreenSnapshot.
    List<FormScreenFragment> formFragments = new ArrayList<>();

    for (Fragment fragment : manager.getFragments()) {
      // The target is handled after the loop, so it is skipped here and never lands in
      // formFragments.
      if (TextUtils.equals(fragment.getTag(), tag)) {
        continue;
      }
      String fragmentTag = fragment.getTag();
      // Tags known to the snapshot belong to some tab and stay in the manager; any other fragment
      // is dropped below.
      if (fragmentTag != null
              && currentTabScreen.getAllExistingTags().contains(fragmentTag)) {
        // UploadCallbacks fragments are only hidden, never detached, so their views stay alive.
        if (fragment instanceof UploadCallbacks) {
          if (fragment.isVisible()) {
            transaction.hide(fragment);
          }
          // Remember whether it belongs to the current tab.
          if (currentTabScreen.getCurrentTabTags().contains(fragmentTag)) {
            wasUploadRetained = true;

          }
        } else {
          // Only attached fragments are detached; onCancel2 reaches the fragment and its direct
          // UploadListener children before their views are torn down.
          if (fragment.isAdded() && !fragment.isDetached()) {
            if (fragment instanceof UploadListener) {
              ((UploadListener) fragment).onCancel2();
            }
            fragment.getChildFragmentManager().getFragments().forEach(child -> {
              if (child instanceof UploadListener) {
                ((UploadListener) child).onCancel2();
              }
            });

            transaction.detach(fragment);
          }
        }

      } else if (!(fragment instanceof SupportRequestManagerFragment)
              && !(fragment instanceof DialogFragment)) {
        transaction.remove(fragment);
      }
      if (fragment instanceof FormScreenFragment) {
        formFragments.add((FormScreenFragment) fragment);
      }
    }

    // The transaction is not yet committed, so this lookup still sees the fragment as it was
    // before the loop.
    Fragment prevFragment = manager.findFragmentByTag(tag);
    // Reuse path: a detached target gets onConfirm on itself and its UploadListener children and
    // is reattached, a hidden UploadCallbacks target is shown again, and any other state leaves it
    // as it is.
    if (prevFragment != null && !shouldReplaceFragment(prevFragment, state)) {
      if (prevFragment.isDetached()) {
        if (prevFragment instanceof UploadListener) {
          ((UploadListener) prevFragment).onConfirm();
        }
        prevFragment.getChildFragmentManager().getFragments().forEach(child -> {
          if (child instanceof UploadListener) {
            ((UploadListener) child).onConfirm();
          }
        });
        transaction.attach(prevFragment);
      } else if (prevFragment.isHidden() && prevFragment instanceof UploadCallbacks) {
        transaction.show(prevFragment);
      }
    } else {
      // An existing fragment with this tag is replaced, otherwise the new one is added.
      boolean replaceAndAdd = prevFragment != null;
      // From here prevFragment is the new fragment, or null when the factory returns none, in
      // which case nothing is added.
      prevFragment = this.fragmentFactory.createFragment(state.getScreen());
      if (prevFragment != null) {
        if (replaceAndAdd) {
          // replace drops whatever sits in contentId, including the stale fragment that carries
          // this tag.
          transaction.replace(contentId, prevFragment, tag);
        } else {
          transaction.add(contentId, prevFragment, tag);
        }
      }
    }

    // Commit only when the transaction changes something.
	if (!transaction.isEmpty()) {
      AppseeAnalyticsManager analytics = this.analytics.get();

      // Only committed navigations update the remembered snapshot and fire the refresh callback.
      this.updateCurrentScreen(prevFragment, currentTabScreen);

      if (prevFragment != null && analytics != null) {
        // Titled fragments report their title, InternalLinkRoutingFragment reports nothing, and
        // other fragments report their simple class name.
        if (prevFragment instanceof Titled) {
          analytics.setScreenType(((Titled) prevFragment).getTitle());
        } else if (!(prevFragment instanceof InternalLinkRoutingFragment)) {
          analytics.setScreenType(prevFragment.getClass().getSimpleName());
        }
        
        if (prevFragment instanceof AlpFragment) {
          ((AlpFragment) prevFragment).onNavigatedTo();
        }
      }

      if (prevFragment != null) {
        ErrorReporter.log("navigating to: " + prevFragment.getClass().getCanonicalName());
      }
      transaction.commit();
    }
    // Built and delivered even when the transaction was empty or prevFragment is null.
    OffscreenSnapshot orientationInfo = new OffscreenSnapshot(
            wasUploadRetained, formFragments);
    this.fragmentCallback.onDestinationChanged(prevFragment, orientationInfo, activity);
  }

  /**
   * Public entry point; orientation is reset only after showFragment has either committed or
   * skipped its transaction.
   */
  public void navigate(ScreenState state, FragmentActivity activity, BottomTabsSnapshot currentTabScreen,
      int contentId) {
    String tag = state.getTagId();
    this.showFragment(tag, activity, currentTabScreen, contentId, state);
    eventListener.resetOrientation();
  }

  /**
   * Null means create. For a RedirectionDestinationScreen: offline, replace unless the old
   * fragment is already an UnavailableOfflineFragment or isAvailableOffline is true; online,
   * replace only an UnavailableOfflineFragment. Example: offline, a normal fragment and
   * isAvailableOffline false give true; back online, an old UnavailableOfflineFragment gives true.
   * Any other screen reuses the existing fragment.
   */
  boolean shouldReplaceFragment(Fragment prevFragment, ScreenState state) {
    if (prevFragment == null) {
      return true;
    } else if (state.getScreen() instanceof DestinationScreen.RedirectionDestinationScreen) {
      boolean redirectionOnline = ((DestinationScreen.RedirectionDestinationScreen) state.getScreen()).isAvailableOffline();
      if (this.connectivity.isOffline()) {
        return !(prevFragment instanceof UnavailableOfflineFragment) && !redirectionOnline;
      } else {
        return prevFragment instanceof UnavailableOfflineFragment;
      }
    } else {
      return false;
    }
  }
}
