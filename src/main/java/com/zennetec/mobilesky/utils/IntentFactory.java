/*
 * Builds Android Intents for dialing, SMS, opening URLs, maps, camera capture, file and gallery
 * picking, sharing and opening files, and launches them through a chooser. Most public builders
 * first ask CollectionPolicy whether that kind of collection is blocked and throw
 * MAMBlockedException if so. The dial and SMS builders skip that check in debug mode, as
 * AppSettings reports it. viewUrlIntent, viewUriIntent and failureCenterIntent never consult the
 * policy. Builders return null on missing input, and launchIntent ignores a null intent.
 * createActionIntent sends an ActionModel, by its type, to the phone, URL or map builder.
 */
package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.links.UrlIntentFactory;
import app.support.AppSettings;
import app.support.CollectionPolicy;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.PhoneActionModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.Phone;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Creates well-defined intents for use across the app.
 */
public class IntentFactory implements UrlIntentFactory {

  /** MIME types accepted by the media picker. */
  static class MimeTypes {
    static final String[] mimeTypes = {"image/*", "video/*"};
  }

  private final CollectionPolicy mamPolicy;
  private final AppSettings deviceSettings;

  /**
   * openFileIntent compares the resolved handler's package with this name. A file that resolves to
   * this package may be opened even when collection is blocked.
   */
  private static final String UNIVERSAL_CHOOSER_PACKAGE_NAME =
          "com.example.b2b.app.requestor";

  @Inject
  public IntentFactory(CollectionPolicy mamPolicy, AppSettings deviceSettings) {
    this.mamPolicy = mamPolicy;
    this.deviceSettings = deviceSettings;
  }

  /**
   * Thrown by the policy-checked builders, with no message or cause.
   */
  public static class MAMBlockedException extends Exception {
  }

  private Intent dialPhoneIntent(Phone phone) {
    // A null phone or empty number yields null, not an intent with a bare "tel:" scheme.
    if (phone == null || TextUtils.isEmpty(phone.getNumber())) {
      return null;
    }
    // Uri.encode escapes reserved characters, so "555 123#" becomes "tel:555%20123%23".
    return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone.getNumber())));
  }

  private Intent smsIntent(Phone phone) {
    if (phone == null || TextUtils.isEmpty(phone.getNumber())) {
      return null;
    }
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + Uri.encode(phone.getNumber())));
    // The prefilled message body is the phone's SMS text.
    intent.putExtra(Intent.EXTRA_TEXT, phone.getSms());
    return intent;
  }

  @Override
  public Intent createIntent(String url) {
    // Implements UrlIntentFactory by delegating to viewUrlIntent, so no policy check applies.
    return viewUrlIntent(url);
  }

  public Intent createActionIntent(ActionModel action, boolean offline) throws MAMBlockedException {
    // A null action yields null, not an exception.
    if (null == action) {
      return null;
    }

    // Offline unavailability is only logged, and the action still goes ahead.
    if (offline && !action.isAvailableOffline()) {
      Timber.d(
          "Action %s says not available offline, but still allowing it per requirements",
          action.getType().toString());
    }

    switch (action.getType()) {
      case PHONE:
        // Phone actions go through the checked dial builder, so this can throw
        // MAMBlockedException.
        return dialPhoneChecked(((PhoneActionModel) action).getPhone());
      case LINK:
        // Link actions use the unchecked viewUrlIntent.
        return viewUrlIntent(((LinkActionModel) action).getLink().getUrl().getRedirectURL());
      case LOCATION:
        Location location = ((LocationActionModel) action).getLocation();
        if (null == location) {
          Timber.e("Null location - there should normally never be a Location action without a location");
          return null;
        }
        // A missing address becomes an empty string, and missing coordinates stay 0,0. With a
        // non-empty address, mapIntent then falls back to a search by name.
        String locationAddress = location.getAddress() != null ? location.getAddress() : "";
        double lat = 0.0, lng = 0.0;
        if (location.getCoordinates() != null) {
          lat = location.getCoordinates().getLatitude();
          lng = location.getCoordinates().getLongitude();
        }
        return mapIntent(lat, lng, locationAddress);
      // Any other action type produces no intent.
      default:
        return null;
    }
  }

  /** Warning: not checked for MAM blocking */
  public Intent viewUrlIntent(String url) {
    if (url == null || url.isEmpty()) {
      return null;
    }
    String actionUrl =
        url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
    return new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
  }

  /** Checked for MAM blocking */
  public Intent dialPhoneChecked(Phone phone) throws MAMBlockedException {
    boolean isMamBlocked = mamPolicy.isCollectionBlocked();
    // A blocked policy throws only outside debug mode, so debug builds can always dial.
    if (!deviceSettings.isDebugMode() && isMamBlocked) {
      throw new MAMBlockedException();
    }
    return dialPhoneIntent(phone);
  }

  public Intent dialTelUriIntent(String telUri) throws MAMBlockedException {
    boolean isMamBlocked = mamPolicy.isCollectionBlocked();
    if (!deviceSettings.isDebugMode() && isMamBlocked) {
      throw new MAMBlockedException();
    }
    // The policy check runs first, so a blocked policy throws even for bad input. Anything not
    // starting with "tel:" returns null.
    if (TextUtils.isEmpty(telUri) || !telUri.startsWith("tel:")) {
      return null;
    }
    return new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
  }

  /** Warning: not checked for MAM blocking */
  public Intent viewUriIntent(Uri uri) {
    // The URI is set as given, with no scheme handling or policy check.
    return new Intent(Intent.ACTION_VIEW).setData(uri);
  }

  /** Checked for MAM blocking */
  public Intent mapIntent(double lat, double lng, String name) throws MAMBlockedException {
    // Unlike the dial builders, this check has no debug-mode bypass.
    if (mamPolicy.isCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    String geoUri;
    // When both coordinates are exactly 0 and a name is given, the map searches by name: "1 Main
    // St" gives "geo:0,0?q=1+Main+St". Otherwise, lat 12.5 and lng -3.25 give
    // "geo:12.500000,-3.250000?q=12.500000,-3.250000". Locale.US keeps the decimal point a dot.
    if (lat == 0 && lng == 0 && !TextUtils.isEmpty(name)) {
      try {
        geoUri =
            String.format(
                Locale.US, "geo:0,0?q=%s", URLEncoder.encode(name, "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        Timber.e(e);
        // If encoding fails, the intent carries an empty URI.
        geoUri = "";
      }
    } else {
      geoUri = String.format(Locale.US, "geo:%1$f,%2$f?q=%1$f,%2$f", lat, lng);
    }
    return new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
  }

  /** Checked for MAM blocking */
  public Intent videoCaptureIntent(Context context, File imageFile) throws MAMBlockedException {
    // Video capture is gated by the photo policy, the same one photoCaptureIntent uses.
    if (mamPolicy.isPhotoCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 100000000);

    // getUriForFile needs this authority to match a FileProvider declared in the app manifest, or
    // it throws IllegalArgumentException.
    intent.putExtra(
        MediaStore.EXTRA_OUTPUT,
        FileProvider.getUriForFile(
            context, "com.example.b2b.app.requestor.fileprovider", imageFile));
    return intent;
  }

  /** Checked for MAM blocking */
  public Intent fileChooserIntent(Fragment fragment, AttachmentSelectionProperties properties)
      throws MAMBlockedException {
    // File picking uses the file-collection policy, unlike the gallery and document pickers.
    if (mamPolicy.isFileCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    Intent chooseFileIntent =
        new Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE);
    // The flag is a nullable Boolean, and null counts as single selection.
    Boolean allowMultiple = properties.isMultipleSelectionAllowed();
    if (allowMultiple != null && allowMultiple) {
      chooseFileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }
    return chooseFileIntent;
  }

  /** Warning: not checked for MAM blocking */
  public Intent failureCenterIntent(
      Fragment fragment, boolean land, boolean portrait, int count) {
    // A fragment that is not attached has no activity, so the result is null.
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
      return null;
    }
    return AttachmentFailureCenterActivity.createIntent(activity, land, portrait, count);
  }

  /** Checked for MAM blocking */
  public Intent galleryIntent(Fragment fragment, AttachmentSelectionProperties properties) throws MAMBlockedException {
    // Image picking is gated by the gallery policy.
    if (mamPolicy.isGalleryCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    Intent pickPhotoIntent =
        new Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE);
    Boolean allowMultiple = properties.isMultipleSelectionAllowed();
    if (allowMultiple != null && allowMultiple) {
      pickPhotoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }
    return pickPhotoIntent;
  }

  /** Checked for MAM blocking */
  public Intent documentPickerIntent(Fragment fragment, AttachmentSelectionProperties properties) throws MAMBlockedException {
    // The document picker is gated by the gallery policy, the same one galleryIntent uses.
    if (mamPolicy.isGalleryCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    Intent pickDocumentIntent =
        new Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, MimeTypes.mimeTypes)
            .addCategory(Intent.CATEGORY_OPENABLE);
    Boolean allowMultiple = properties.isMultipleSelectionAllowed();
    if (allowMultiple != null && allowMultiple) {
      pickDocumentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }
    return pickDocumentIntent;
  }

  public Intent sendSmsIntent(Phone phone)
      throws MAMBlockedException {
    // Same gate as dialPhoneChecked: blocked only when not in debug mode.
    boolean isMamBlocked = mamPolicy.isCollectionBlocked();
    if (!deviceSettings.isDebugMode() && isMamBlocked) {
      throw new MAMBlockedException();
    }
    return smsIntent(phone);
  }

  /** Checked for MAM blocking */
  public Intent shareStreamIntent(String mimeType, Uri uri) throws MAMBlockedException {
    if (mamPolicy.isCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    // The read-permission flag lets the receiving app open the shared content URI.
    return new Intent(Intent.ACTION_SEND)
        .setType(mimeType)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  }

  /** Checked for MAM blocking */
  public Intent shareTextIntent(String text) throws MAMBlockedException {
    if (mamPolicy.isCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
    return sendIntent;
  }


  /**
   * Checked for MAM blocking
   */
  public Intent photoCaptureIntent(Context context, File imageFile) throws MAMBlockedException {
    if (mamPolicy.isPhotoCollectionBlocked()) {
      throw new MAMBlockedException();
    }
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // With no file, no output URI is set, and the camera app returns its result without writing to
    // a file here.
    if (imageFile != null) {
      intent.putExtra(
          MediaStore.EXTRA_OUTPUT,
          FileProvider.getUriForFile(
              context, "com.example.b2b.app.requestor.fileprovider", imageFile));
    }
    return intent;
  }

  /** Checked for MAM blocking */
  public Intent openFileIntent(
      String fileType, Uri fileUri, PackageManager packageManager) throws MAMBlockedException {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // Parameters after ';' are dropped, so "text/plain;charset=utf-8" becomes "text/plain" before
    // the type is set.
    if (fileType != null && fileType.contains(";")) { //strip parameters such as ";charset=utf-8"
      fileType = fileType.substring(0, fileType.indexOf(';'));
    }
    intent.setDataAndType(fileUri, fileType);

    // Returns null when no installed app can open this type and URI, before the policy is
    // consulted.
    ComponentName componentName = intent.resolveActivity(packageManager);
    if (componentName == null) {
      return null;
    }

    boolean isMAMBlocked = mamPolicy.isCollectionBlocked();
    boolean isOwnApp = componentName.getPackageName().equals(UNIVERSAL_CHOOSER_PACKAGE_NAME);
    // Throws only when collection is blocked and the chosen handler is another package.
    if (isMAMBlocked && !isOwnApp) {
      throw new MAMBlockedException();
    }

    return intent;
  }

  public void launchIntent(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    // Resolving first means the chooser is only shown when at least one app can handle the intent.
    // Otherwise the user sees a toast.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      Intent universalChooser =
          Intent.createChooser(intent, context
              .getString(R.string.common_chooser_title_universal));
      // If not launching from an activity, we need to add new flag
      if (!(context instanceof Activity)) {
        universalChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      // Always opens through a chooser with the universal title, even when only one app matches.
      context.startActivity(universalChooser);
    } else {
      Toast.makeText(context, R.string.common_err_no_app_for_action, Toast.LENGTH_LONG)
          .show();
    }
  }
}
