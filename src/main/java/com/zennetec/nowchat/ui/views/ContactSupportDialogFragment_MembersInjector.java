/*
 * Fills the injected fields of an existing ContactSupportDialogFragment from five providers kept
 * since construction. injectMembers resolves each provider once and passes the result to the
 * matching static inject method. The order is view model factory, fragment activity, UI
 * interaction handler, theming manager, then contact support manager. No base-class injector is
 * set here, unlike the other dialog injectors in this package. Each static inject method writes
 * one field directly, so code that builds the fragment itself can call them one by one.
 */
package com.zennetec.nowchat.ui.views;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContactSupportDialogFragment_MembersInjector implements MembersInjector<ContactSupportDialogFragment> {
  /**
   * Supplies a ViewModelProvider.Factory for the fragment's viewModelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The FragmentActivity stored in the fragment is whatever this provider returns, not necessarily
   * the activity the fragment is later attached to.
   */
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  @Override
  public void injectMembers(ContactSupportDialogFragment instance) {
    // Every provider's get() runs on each call, so injecting the same fragment twice replaces all
    // five fields with freshly provided values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectContactSupportManager(instance, contactSupportManagerProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until injectMembers.
   */
  public ContactSupportDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the same providers in the same order.
   */
  public static MembersInjector<ContactSupportDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ContactSupportManager> contactSupportManagerProvider) {
    return new ContactSupportDialogFragment_MembersInjector(viewModelFactoryProvider, fragmentActivityProvider, uiInteractionHandlerProvider, themingManagerProvider, contactSupportManagerProvider);
  }

  /**
   * The inject methods assign fields without checks, so a null from a provider is stored as is.
   * The fields must be visible within this package.
   */
  public static void injectContactSupportManager(ContactSupportDialogFragment instance,
      ContactSupportManager contactSupportManager) {
    instance.contactSupportManager = contactSupportManager;
  }

  public static void injectFragmentActivity(ContactSupportDialogFragment instance,
      FragmentActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }

  public static void injectThemingManager(ContactSupportDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectUiInteractionHandler(ContactSupportDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectViewModelFactory(ContactSupportDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
