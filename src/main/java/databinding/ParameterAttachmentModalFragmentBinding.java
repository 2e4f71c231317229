/*
 * Binds the AI lens screen's views in one pass. It builds the nested attachment, choice and string
 * bindings from their include roots, so each one checks its own children. The fragment reaches the
 * sub-inputs through those nested bindings, and applyTheme() colours views across them, including
 * the string field and the attachment label. setThemeColors() reads the LiveData's current value
 * once and does not observe it, so colours change only when the setter is called again.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.airbnb.lottie.LottieAnimationView;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of the AI lens screen (layout oblanex_screen): offline banner, title and
 * description, the attachment input, the prompt chips, the custom-instructions card with its text
 * input, the processing animation, cancel/retry buttons and the footer with the start button.
 * Theme colours are applied when set (the screen sets them once, before its views are shown).
 */
public final class ParameterAttachmentModalFragmentBinding implements ViewBinding {

  /** The footer: the start button, enabled while the form can be submitted. */
  public static final class FooterLayout {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button actionButton;

    /**
     * Package-private; in this code only bind() builds it, from the footer container and its
     * action button.
     */
    FooterLayout(@NonNull FrameLayout root, @NonNull Button actionButton) {
      this.root = root;
      this.actionButton = actionButton;
    }

    @NonNull
    public FrameLayout getRoot() {
      return root;
    }

    public void setIsEnabled(@Nullable Boolean isEnabled) {
      // Null or false disables the start button; only Boolean.TRUE enables it.
      actionButton.setEnabled(Boolean.TRUE.equals(isEnabled));
    }
  }

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final BannerMessageView offlineBanner;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ItemParameterAttachmentBinding includeAttachmentLayout;

  @NonNull
  public final ParameterChoiceInlineItemBinding includeChoiceLayout;

  @NonNull
  public final CardView customInstructionsCardView;

  @NonNull
  public final ItemParameterStringBinding includeStringLayout;

  @NonNull
  public final FrameLayout processingLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FooterLayout footerLayout;

  @Nullable
  private LiveData<Boolean> isDark;

  @Nullable
  private LiveData<ThemeColors> themeColors;

  private ParameterAttachmentModalFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerMessageView offlineBanner, @NonNull TextView titleTextView,
      @NonNull TextView descriptionTextView,
      @NonNull ItemParameterAttachmentBinding includeAttachmentLayout,
      @NonNull ParameterChoiceInlineItemBinding includeChoiceLayout,
      @NonNull CardView customInstructionsCardView,
      @NonNull ItemParameterStringBinding includeStringLayout,
      @NonNull FrameLayout processingLayout, @NonNull LottieAnimationView animationView,
      @NonNull Button cancelButton, @NonNull Button retryButton,
      @NonNull FooterLayout footerLayout) {
    this.rootView = rootView;
    // The same view object as the root, exposed under a second name.
    this.coordinatorLayout = rootView;
    this.offlineBanner = offlineBanner;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.includeAttachmentLayout = includeAttachmentLayout;
    this.includeChoiceLayout = includeChoiceLayout;
    this.customInstructionsCardView = customInstructionsCardView;
    this.includeStringLayout = includeStringLayout;
    this.processingLayout = processingLayout;
    this.animationView = animationView;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<Boolean> getIsDark() {
    return isDark;
  }

  public void setIsDark(@Nullable LiveData<Boolean> isDark) {
    this.isDark = isDark;
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    this.themeColors = themeColors;
    // A snapshot, not a subscription: a null LiveData, or one with no value yet, leaves the
    // current colours in place.
    applyTheme(themeColors != null ? themeColors.getValue() : null);
  }

  private void applyTheme(@Nullable ThemeColors colors) {
    if (colors == null) {
      return;
    }
    // Text colours: primary for the title, the field text and the attachment label, secondary for
    // the description; both action buttons use the primary colour.
    rootView.setBackgroundColor(colors.getBackgroundColor());
    titleTextView.setTextColor(colors.getPrimaryTextColor());
    descriptionTextView.setTextColor(colors.getSecondaryTextColor());
    customInstructionsCardView.setCardBackgroundColor(colors.getCardBackgroundColor());
    includeStringLayout.inputEditText.setTextColor(colors.getPrimaryTextColor());
    includeStringLayout.inputEditText.setHintTextColor(colors.getHintTextColor());
    includeAttachmentLayout.tvLabel.setTextColor(colors.getPrimaryTextColor());
    cancelButton.setTextColor(colors.getPrimaryColor());
    retryButton.setTextColor(colors.getPrimaryColor());
    // ColorStateList.valueOf gives every state the same tint, so the start button keeps the
    // primary colour when disabled too; its text uses the positive-button colour.
    footerLayout.actionButton.setBackgroundTintList(ColorStateList.valueOf(colors.getPrimaryColor()));
    footerLayout.actionButton.setTextColor(colors.getPositiveButtonTextColor());
  }

  @NonNull
  public static ParameterAttachmentModalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent needs a non-null parent, because addView
    // is called unchecked.
    View root = inflater.inflate(R.layout.oblanex_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterAttachmentModalFragmentBinding bind(@NonNull View rootView) {
    // The root must be a CoordinatorLayout. Every lookup goes through
    // ItemInputHeaderBinding.find(), which throws with the resource name of the first missing
    // view. Nested bindings are created from their include roots, so a missing child inside an
    // include also fails here.
    return new ParameterAttachmentModalFragmentBinding((CoordinatorLayout) rootView,
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_offline_banner),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_title),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_description),
        ItemParameterAttachmentBinding.bind(ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_include)),
        ParameterChoiceInlineItemBinding.bind(ItemInputHeaderBinding.find(rootView, R.id.oblanex_choice_include)),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_custom_instructions_card),
        ItemParameterStringBinding.bind(ItemInputHeaderBinding.find(rootView, R.id.oblanex_string_include)),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_processing),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_animation),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_cancel),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_retry),
        new FooterLayout(ItemInputHeaderBinding.find(rootView, R.id.oblanex_footer),
            ItemInputHeaderBinding.find(rootView, R.id.oblanex_footer_action)));
  }
}
