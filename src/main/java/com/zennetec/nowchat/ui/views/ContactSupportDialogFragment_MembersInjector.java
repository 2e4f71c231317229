package com.zennetec.nowchat.ui.views;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import cv.a;

import nt.b;

/**
 * Fills a contact support dialog's fields; unlike the other dialog injectors it sets no Android
 * injector.
 */
public final class ContactSupportDialogFragment_MembersInjector implements b<ContactSupportDialogFragment> {
  private final a<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a<FragmentActivity> fragmentActivityProvider;

  private final a<UIInteractionHandler> uiInteractionHandlerProvider;

  private final a<ThemingManager> themingManagerProvider;

  private final a<ContactSupportManager> contactSupportManagerProvider;

  @Override
  public void injectMembers(ContactSupportDialogFragment instance) {
    // Assignments follow the order of the constructor arguments; none reads another, so reordering
    // changes nothing.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The activity is taken from a provider, so the dialog receives whatever activity the graph
    // binds rather than looking up its host.
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectContactSupportManager(instance, contactSupportManagerProvider.get());
  }

  /**
   * Providers are kept unresolved until injectMembers, so construction triggers no object
   * creation.
   */
  public ContactSupportDialogFragment_MembersInjector(
      a<ViewModelProvider.Factory> viewModelFactoryProvider,
      a<FragmentActivity> fragmentActivityProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<ThemingManager> themingManagerProvider,
      a<ContactSupportManager> contactSupportManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
  }

  /**
   * Returns a new injector on every call; callers that need one instance must keep it.
   */
  public static b<ContactSupportDialogFragment> create(
      a<ViewModelProvider.Factory> viewModelFactoryProvider,
      a<FragmentActivity> fragmentActivityProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<ThemingManager> themingManagerProvider,
      a<ContactSupportManager> contactSupportManagerProvider) {
    return new ContactSupportDialogFragment_MembersInjector(viewModelFactoryProvider, fragmentActivityProvider, uiInteractionHandlerProvider, themingManagerProvider, contactSupportManagerProvider);
  }

  /**
   * Package-visible field assignment; a private field here would not compile.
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
