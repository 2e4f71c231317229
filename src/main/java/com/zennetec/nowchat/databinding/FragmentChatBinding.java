/*
 * Binds the fragment_chat layout: inflate() builds the view tree and bind() resolves fifteen
 * fields from it, two of them nested bindings for included layouts. bind() checks children in a
 * fixed order and throws NullPointerException naming the first missing id. The nested views are
 * bound as soon as they are found, so a failure inside ChatBannersBinding.bind surfaces with its
 * own message before later children here are checked. The root RelativeLayout is exposed through
 * getRoot() and through the root field.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class FragmentChatBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView aiLegalDisclaimer;

  public final LinearLayout anchoredControlContainer;

  /**
   * Wraps the view with id banners. ChatBannersBinding.bind casts that view to RelativeLayout and
   * requires all of its own children.
   */
  public final ChatBannersBinding banners;

  public final View blockingView;

  public final CoordinatorLayout bottomSheetContainer;

  public final FrameLayout bottomSheetFrame;

  /**
   * Wrapper built by ClosedConversationBannerBinding.bind from the view with id
   * closed_conversation_banner.
   */
  public final ClosedConversationBannerBinding closedConversationBanner;

  public final ImageView mic;

  public final MaterialButton newMessagesButton;

  public final LinearLayout pickerAnchoredControlContainer;

  public final FrameLayout progressBarContainer;

  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind() casts the root rather than looking up a child.
   */
  public final RelativeLayout root;

  public final RelativeLayout snackbarContainer;

  public final RecyclerView suggestionssRecyclerView;

  private FragmentChatBinding(RelativeLayout rootView, TextView aiLegalDisclaimer,
      LinearLayout anchoredControlContainer, ChatBannersBinding banners,
      View blockingView, CoordinatorLayout bottomSheetContainer,
      FrameLayout bottomSheetFrame,
      ClosedConversationBannerBinding closedConversationBanner, ImageView mic,
      MaterialButton newMessagesButton,
      LinearLayout pickerAnchoredControlContainer,
      FrameLayout progressBarContainer, RecyclerView recyclerView,
      RelativeLayout root, RelativeLayout snackbarContainer,
      RecyclerView suggestionssRecyclerView) {
    this.rootView = rootView;
    this.aiLegalDisclaimer = aiLegalDisclaimer;
    this.anchoredControlContainer = anchoredControlContainer;
    this.banners = banners;
    this.blockingView = blockingView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetFrame = bottomSheetFrame;
    this.closedConversationBanner = closedConversationBanner;
    this.mic = mic;
    this.newMessagesButton = newMessagesButton;
    this.pickerAnchoredControlContainer = pickerAnchoredControlContainer;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.root = root;
    this.snackbarContainer = snackbarContainer;
    this.suggestionssRecyclerView = suggestionssRecyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root's layout parameters from XML
    // are not generated.
    return inflate(inflater, null, false);
  }

  public static FragmentChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so root stays the layout's own top view. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatBinding bind(View rootView) {
    // Looks up each required child; the first one not found is reported by its resource name.
    int id;
    // Any break skips the return and falls to the throw, with id left at the failed lookup. For
    // example, a missing mic leaves id equal to R.id.mic after the seven earlier lookups
    // succeeded.
    missingId: {
      id = R.id.ai_legal_disclaimer;
      // Searches rootView's descendants by id. Null means the view is absent, while a view of a
      // different class under the id throws ClassCastException instead.
      TextView aiLegalDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (aiLegalDisclaimer == null) {
        break missingId;
      }

      id = R.id.anchoredControlContainer;
      LinearLayout anchoredControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchoredControlContainer == null) {
        break missingId;
      }

      id = R.id.banners;
      View banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }
      // Binding the included layout right away means a missing child inside it throws from
      // ChatBannersBinding.bind with that child's id, before any later view here is checked.
      ChatBannersBinding bindingBanners = ChatBannersBinding.bind(banners);

      id = R.id.blockingView;
      View blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetFrame;
      FrameLayout bottomSheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFrame == null) {
        break missingId;
      }

      id = R.id.closed_conversation_banner;
      View closedConversationBanner = ViewBindings.findChildViewById(rootView, id);
      if (closedConversationBanner == null) {
        break missingId;
      }
      // Same pattern for the closed-conversation include: the found view is handed to
      // ClosedConversationBannerBinding.bind before the lookups continue.
      ClosedConversationBannerBinding bindingClosedConversationBanner = ClosedConversationBannerBinding.bind(closedConversationBanner);

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.newMessagesButton;
      MaterialButton newMessagesButton = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesButton == null) {
        break missingId;
      }

      id = R.id.pickerAnchoredControlContainer;
      LinearLayout pickerAnchoredControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerAnchoredControlContainer == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot trigger the missing-view path.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.snackbar_container;
      RelativeLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.suggestionssRecyclerView;
      RecyclerView suggestionssRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionssRecyclerView == null) {
        break missingId;
      }

      // rootView is passed both as rootView and, through the local root, as the root field.
      return new FragmentChatBinding((RelativeLayout) rootView, aiLegalDisclaimer,
          anchoredControlContainer, bindingBanners, blockingView, bottomSheetContainer,
          bottomSheetFrame, bindingClosedConversationBanner, mic, newMessagesButton,
          pickerAnchoredControlContainer, progressBarContainer, recyclerView, root,
          snackbarContainer, suggestionssRecyclerView);
    }
    // Only a break reaches here. getResourceName converts the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
