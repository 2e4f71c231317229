/*
 * Assigns each of AttachmentFragment's injected fields through a static method that takes the
 * fragment and one dependency. The method stores the reference directly with no check, so null is
 * stored as given and a second call replaces the earlier value. The wildcard AttachmentFragment<?>
 * lets one setter serve every type argument of the fragment.
 */
package com.zennetec.mobilesky.ui.velvirex;

import android.app.Application;

import com.zennetec.mobilesky.utils.DeviceHelper;
import com.zennetec.mobilesky.utils.IntentFactory;

import java.io.File;

import app.alerts.AlertBodyFormatter;
import app.injection.debug.AccessibilityHelper;
import app.model.ThemeColorsLiveData;
import app.resources2.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import app.velvirex.FileValidator;

/**
 * Static setters for AttachmentFragment's injected fields, the base of every template fragment;
 * its subclasses' injectors call them first. The fields are package-private, hence this package.
 */
public final class AttachmentFragment_MembersInjector {
  /**
   * Private so the class is never instantiated and only its static setters are used.
   */
  private AttachmentFragment_MembersInjector() {
  }

  public static void injectIntentFactory(AttachmentFragment<?> instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectMessageDisplayer(AttachmentFragment<?> instance, SnackbarAlertGrouper messageDisplayer) {
    instance.messageDisplayer = messageDisplayer;
  }

  public static void injectFileValidator(AttachmentFragment<?> instance, FileValidator fileValidator) {
    instance.fileValidator = fileValidator;
  }

  public static void injectConnectivity(AttachmentFragment<?> instance, OfflineModeManager connectivity) {
    instance.connectivity = connectivity;
  }

  /**
   * A File holds only a path; assigning it neither creates nor checks the directory.
   */
  public static void injectCacheDir(AttachmentFragment<?> instance, File cacheDir) {
    instance.cacheDir = cacheDir;
  }

  public static void injectNetworkChecker(AttachmentFragment<?> instance, DeviceHelper networkChecker) {
    instance.networkChecker = networkChecker;
  }

  public static void injectSnackbarAnchor(AttachmentFragment<?> instance, ThemeColorsLiveData snackbarAnchor) {
    instance.snackbarAnchor = snackbarAnchor;
  }

  public static void injectAccessibilityHelper(AttachmentFragment<?> instance, AccessibilityHelper accessibilityHelper) {
    instance.accessibilityHelper = accessibilityHelper;
  }

  /**
   * Application is the process-wide context, so holding it does not tie the fragment to an
   * activity's lifetime.
   */
  public static void injectApplication(AttachmentFragment<?> instance, Application application) {
    instance.application = application;
  }

  public static void injectAlertFormatter(AttachmentFragment<?> instance, AlertBodyFormatter alertFormatter) {
    instance.alertFormatter = alertFormatter;
  }
}
