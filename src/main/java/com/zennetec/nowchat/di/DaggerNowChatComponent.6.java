package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer_Factory;
import java.util.Map;

import lw.c;
import lw.k;

/**
 * Holds the dependency graph for the chat screen. Each activity subcomponent keeps a reference to
 * the component-wide graph so that child factories can reach both scopes.
 */
public final class DaggerNowChatComponent {
  /**
   * One instance exists per injected ChatActivity. Fields typed k are lazy providers, and nothing
   * is built until get() is called on one of them.
   */
  private static final class ChatActivitySubcomponentImpl implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * A self-reference is kept so that the anonymous providers below can hand this exact
     * subcomponent to child factories. Passing this from inside those providers would give the
     * anonymous class instead.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    k<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory> chatHistoryFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory> startNewConversationWarningDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory> categoryPickerDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;

    k<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory> standardSearchResultsFragmentSubcomponentFactoryProvider;

    k<TopicPickerTransformer> topicPickerTransformerProvider;

    k<BooleanTransformer> booleanTransformerProvider;

    k<CustomTransformer> customTransformerProvider;

    k<TextInputTransformer> textInputTransformerProvider;

    k<SystemErrorTransformer> systemErrorTransformerProvider;

    /**
     * This map from message type to item transformer is read by the multi-part transformer. It is
     * what lets a multi-part message delegate each of its parts to the transformer for that part's
     * type.
     */
    k<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

    k<MultiPartTransformer> multiPartTransformerProvider;

    k<DateTimeTransformer> dateTimeTransformerProvider;

    k<FileUploadTransformer> fileUploadTransformerProvider;

    k<ImageOutputTransformer> imageOutputTransformerProvider;

    k<OutputTextTransformer> outputTextTransformerProvider;

    /**
     * This method must run before any provider field is read, because every field here stays null
     * until it is assigned. The ChatActivity argument is not used by any binding set up in this
     * method.
     */
    private void initialize(final ChatActivity arg) {
      // Each fragment provider returns a new factory on every get() call. No factory is cached, so
      // a fragment subcomponent never outlives the fragment that requested it.
      this.chatFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.chatHistoryFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory get() {
          return new ChatHistoryFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.themeableDatePickerDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableDatePickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.themeableTimePickerDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableTimePickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.largeImagePreviewDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory get(
            ) {
          return new LargeImagePreviewDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.listPickerBottomSheetFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new ListPickerBottomSheetFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.citationsBottomSheetFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new CitationsBottomSheetFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.fullScreenCarouselFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory get(
            ) {
          return new FullScreenCarouselFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.errorDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory get(
            ) {
          return new ErrorDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.startNewConversationWarningDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory get(
            ) {
          return new StartNewConversationWarningDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.chatClosePromptDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory get(
            ) {
          return new ChatClosePromptDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.categoryPickerDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory get(
            ) {
          return new CategoryPickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.topicPickerDialogFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory get(
            ) {
          return new TopicPickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.standardSearchResultsFragmentSubcomponentFactoryProvider = new k<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory get(
            ) {
          return new StandardSearchResultsFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      // Transformers get resource, repository and state providers from the parent component, so
      // those bindings are shared across activities. Only the transformer wrappers themselves
      // belong to this subcomponent.
      this.topicPickerTransformerProvider = TopicPickerTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.webSearchStatusRepoProvider);
      this.booleanTransformerProvider = BooleanTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.customTransformerProvider = CustomTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.textInputTransformerProvider = TextInputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.systemErrorTransformerProvider = SystemErrorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The map provider starts as an empty delegating placeholder, before any transformer exists.
      // This is required because the multi-part transformer depends on the map, and the map is
      // expected to contain transformers that might need the multi-part transformer in return.
      // Creating the placeholder first breaks that cycle. Its real delegate has to be set before
      // the first get() call, or the lookup will fail at that point.
      this.mapOfMessageTypeAndItemTransformerProvider = new c<>();
      // This provider captures the placeholder object itself, not a snapshot of the map. Setting
      // the delegate later is therefore still seen by this transformer. If the placeholder were
      // swapped for a new instance after this line, the multi-part transformer would keep pointing
      // at the old one.
      this.multiPartTransformerProvider = MultiPartTransformer_Factory.create(mapOfMessageTypeAndItemTransformerProvider, nowChatComponentImpl.provideResourcesProvider);
      this.dateTimeTransformerProvider = DateTimeTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.fileUploadTransformerProvider = FileUploadTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.nowChatFeatureStateProvider);
      this.imageOutputTransformerProvider = ImageOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The synthesized-response transformer provider comes from the parent component rather than
      // being created here. The local variable simply passes along the parent's provider.
      k<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider = nowChatComponentImpl.synthesizedResponseTransformerProvider;
      // Output text rendering depends on the chat repository and the LLM-mode provider from the
      // parent. A change in either one is reflected the next time this transformer is built.
      this.outputTextTransformerProvider = OutputTextTransformer_Factory.create(synthesizedResponseTransformerProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.provideNassLlmModeProvider);
    }
  }
}
