/*
 * Holds typed references to the views of the chat_banners layout. inflate() creates the view tree,
 * attaches it to a parent if asked, and hands it to bind(). bind() fetches each child by id and
 * constructs the binding, and the first missing child aborts it with a NullPointerException naming
 * that id. The root RelativeLayout is exposed both through getRoot() and as chatBannerContainer.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class ChatBannersBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ComposeView bannerComposable;

  /**
   * Same object as rootView: bind() casts the root instead of searching for a child with this id.
   */
  public final RelativeLayout chatBannerContainer;

  public final LinearLayout chatSubHeaderBanner;

  public final View divider;

  public final ImageView liveAgentAvatar;

  public final TextView message;

  public final TextView name;

  public final LinearLayoutCompat networkStatusBanner;

  public final ImageView networkStatusImage;

  public final TextView networkStatusText;

  private ChatBannersBinding(RelativeLayout rootView,
      ComposeView bannerComposable, RelativeLayout chatBannerContainer,
      LinearLayout chatSubHeaderBanner, View divider,
      ImageView liveAgentAvatar, TextView message, TextView name,
      LinearLayoutCompat networkStatusBanner, ImageView networkStatusImage,
      TextView networkStatusText) {
    this.rootView = rootView;
    this.bannerComposable = bannerComposable;
    this.chatBannerContainer = chatBannerContainer;
    this.chatSubHeaderBanner = chatSubHeaderBanner;
    this.divider = divider;
    this.liveAgentAvatar = liveAgentAvatar;
    this.message = message;
    this.name = name;
    this.networkStatusBanner = networkStatusBanner;
    this.networkStatusImage = networkStatusImage;
    this.networkStatusText = networkStatusText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatBannersBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout's root layout parameters are not generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ChatBannersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root itself. A true
    // attachToParent therefore needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatBannersBinding bind(View rootView) {
    // Looks up each required child; the first one not found is reported by its resource name.
    int id;
    // Every break leaves this block, skipping the return and reaching the throw with id still
    // holding the lookup that failed. For example, a missing divider leaves id at R.id.divider,
    // and the message ends with that resource's name.
    missingId: {
      id = R.id.bannerComposable;
      // findChildViewById searches rootView's descendants and returns null when none has the id. A
      // view of another class under this id throws ClassCastException here instead of the
      // missing-view exception.
      ComposeView bannerComposable = ViewBindings.findChildViewById(rootView, id);
      if (bannerComposable == null) {
        break missingId;
      }

      // No lookup is done: the root itself must be a RelativeLayout, or this cast throws
      // ClassCastException.
      RelativeLayout chatBannerContainer = (RelativeLayout) rootView;

      id = R.id.chat_sub_header_banner;
      LinearLayout chatSubHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatSubHeaderBanner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.live_agent_avatar;
      ImageView liveAgentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveAgentAvatar == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.network_status_banner;
      LinearLayoutCompat networkStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusBanner == null) {
        break missingId;
      }

      id = R.id.network_status_image;
      ImageView networkStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusImage == null) {
        break missingId;
      }

      id = R.id.network_status_text;
      TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusText == null) {
        break missingId;
      }

      return new ChatBannersBinding((RelativeLayout) rootView, bannerComposable,
          chatBannerContainer, chatSubHeaderBanner, divider, liveAgentAvatar, message, name,
          networkStatusBanner, networkStatusImage, networkStatusText);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
