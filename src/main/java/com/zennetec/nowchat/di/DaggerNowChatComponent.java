/*
 * Builds the object graph for the chat library. A builder collects six required inputs, and the
 * root component turns them into providers. It then creates subcomponents on demand for
 * ChatActivity, PermissionsActivity, OptionSelectView and the fragments and dialogs the chat
 * activity hosts. Root providers wrapped in DoubleCheck give every screen the same instance, while
 * unwrapped providers and the plain helper methods build a new object per request. Subcomponents
 * read provider fields of the root, and of their parent activity subcomponent, directly. The
 * initialize methods must run in order, because later ones pass on providers that earlier ones
 * assign, and DelegateFactory placeholders close the graph's cycles.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.SpeechRecognizer;
import android.view.accessibility.AccessibilityManager;
import androidx.compose.ui.unit.Density;
import app.support.CookieStore;
import app.support.OkHttpConfigurator;
import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatFeatureState;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository;
import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo;
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider;
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo;
import com.zennetec.nowchat.chatStates.LanviToExecutionStatusRepo;
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.BrandSettingManager;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.DefaultColorsAndStrings;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.RecordCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor;
import com.zennetec.nowchat.utilities.AttachmentLauncher;
import com.zennetec.nowchat.utilities.ClipboardHandler;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;
import com.squareup.moshi.JsonAdapter;
import com.squareup.picasso.Picasso;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import dagger.internal.Preconditions;
import app.network.AmbClientProvider;
import app.ui.theme.ThemeColors;
import com.zennetec.nowchat.chatStates.ChatAgentStateRepository_Factory;
import com.zennetec.nowchat.chatStates.DocumentQnaStatusRepo_Factory;
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo_Factory;
import com.zennetec.nowchat.helpers.DateFormatUtils_Factory;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.network.ConversationRepository_Factory;
import com.zennetec.nowchat.network.GuestSessionInterceptor_Factory;
import com.zennetec.nowchat.network.MessageIdentifier_Factory;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.RichControlHandler_Factory;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.repo.AuthTokenRepo_Factory;
import com.zennetec.nowchat.repo.PlatformRepo_Factory;
import com.zennetec.nowchat.utilities.LocationUtils_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDeviceTimezoneFactory;
import dagger.internal.Provider;
import dagger.internal.InstanceFactory;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.zennetec.nowchat.NowChatFeatureState_Factory;
import com.zennetec.nowchat.UnreadMessageCountPoller_Factory;
import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo_Factory;
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider_Factory;
import com.zennetec.nowchat.chatStates.LanviToExecutionStatusRepo_Factory;
import com.zennetec.nowchat.helpers.ColorHelper_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeHandler_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier_Factory;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.AuthManager_Factory;
import com.zennetec.nowchat.network.BrandSettingManager_Factory;
import com.zennetec.nowchat.network.ChatService_Factory;
import com.zennetec.nowchat.network.ContactSupportManager_Factory;
import com.zennetec.nowchat.network.ConversationHistoryTransformer_Factory;
import com.zennetec.nowchat.network.DefaultColorsAndStrings_Factory;
import com.zennetec.nowchat.network.IncomingMessageDispatcher_Factory;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer_Factory;
import com.zennetec.nowchat.network.MessageSyncService_Factory;
import com.zennetec.nowchat.network.SystemTopicStarter_Factory;
import com.zennetec.nowchat.network.ThemingManager_Factory;
import com.zennetec.nowchat.network.handlers.AMBAckHandler_Factory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler_Factory;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler_Factory;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler_Factory;
import com.zennetec.nowchat.repo.ChatRepoImpl_Factory;
import com.zennetec.nowchat.repo.StandardSearchResultRepo_Factory;
import com.zennetec.nowchat.repo.StreamingMessageRepo_Factory;
import com.zennetec.nowchat.repo.TopicRepoImpl_Factory;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.SetFactory;
import com.zennetec.nowchat.NowChat_MembersInjector;
import com.zennetec.nowchat.helpers.TextToSpeechHelper_Factory;
import com.zennetec.nowchat.models.ThemeColorsImpl_Factory;
import com.zennetec.nowchat.network.handshake.Handshake_MembersInjector;
import com.zennetec.nowchat.network.handshake.TopicCancel_MembersInjector;
import com.zennetec.nowchat.repo.FileOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl_Factory;
import com.zennetec.nowchat.repo.ListPickerRepo_Factory;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.TopicCategoryRepo_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.RecordCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager_Factory;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy_Factory;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder_Factory;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseTransformer_Factory;
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor_Factory;
import com.zennetec.nowchat.utilities.AttachmentLauncher_Factory;
import com.zennetec.nowchat.utilities.ClipboardHandler_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher_Factory;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster_Factory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Collections;
import dagger.internal.MapFactory;
import kotlin.Pair;
import androidx.fragment.app.FragmentManager;
import app.permissions.PermissionDelegate;
import app.permissions.PermissionFacade;
import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.network.handshake.InterruptAndReset;
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.TypingIndicatorProvider;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelTransformer;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DynamicLoaderTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.OptionSelectViewAdapter;
import com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.InputAttachmentUploader;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer_Factory;
import com.zennetec.nowchat.helpers.UnreadMessageHelper_Factory;
import com.zennetec.nowchat.network.ChatHistoryListRepository_Factory;
import com.zennetec.nowchat.network.ChatMessagePublisher_Factory;
import com.zennetec.nowchat.network.ConversationHistory_Factory;
import com.zennetec.nowchat.network.handshake.InterruptAndReset_Factory;
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher_Factory;
import com.zennetec.nowchat.ui.InitialLoadingTracker_Factory;
import com.zennetec.nowchat.ui.SessionStateUIHandler_Factory;
import com.zennetec.nowchat.ui.TypingIndicatorProvider_Factory;
import com.zennetec.nowchat.ui.UIInteractionHandler_Factory;
import com.zennetec.nowchat.ui.ViewModelDelayQueue_Factory;
import com.zennetec.nowchat.ui.ViewModelTransformer_Factory;
import com.zennetec.nowchat.ui.docqna.DocQnATransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.DynamicLoaderTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer_Factory;
import com.zennetec.nowchat.ui.webSearch.WebSearchTransformer_Factory;
import com.zennetec.nowchat.utilities.MediaUploader_Factory;
import androidx.lifecycle.ViewModel;
import com.zennetec.nowchat.network.PermissionHelper_Factory;
import com.zennetec.nowchat.network.handshake.InterruptAndReset_MembersInjector;
import com.zennetec.nowchat.ui.ChatActivity_MembersInjector;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatHistoryFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel_Factory;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel_Factory;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;
import com.zennetec.nowchat.utilities.ImageLoader_Factory;
import com.zennetec.nowchat.utilities.InputAttachmentUploader_Factory;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel_Factory;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel_Factory;
import com.zennetec.nowchat.viewmodel.ViewModelFactory_Factory;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import dagger.android.AndroidInjector;
import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.nowchat.ui.ErrorDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment_MembersInjector;
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryPickerListAdapter;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerListAdapter;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment_MembersInjector;
import com.zennetec.nowchat.utilities.MenuHider;
import com.zennetec.nowchat.utilities.SearchUrlResolver;
import com.zennetec.nowchat.ui.ChatHistoryFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.NBAInlineControl;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils_Factory;
import com.zennetec.nowchat.utilities.WebViewLinkResolver_Factory;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin_Factory;
import com.zennetec.nowchat.ui.ChatFragment_MembersInjector;
import com.zennetec.nowchat.ui.ChatScrollHelper;
import com.zennetec.nowchat.ui.ConversationAdapter;
import com.zennetec.nowchat.ui.ConversationUiHelper;
import com.zennetec.nowchat.ui.InlineTopicPickerListAdapter;
import com.zennetec.nowchat.ui.KeyboardShownHelper;
import com.zennetec.nowchat.ui.KeyboardShownScrollToBottomHelper;
import com.zennetec.nowchat.ui.NewMessagesViewController;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.NBAInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl_Factory;
import com.zennetec.nowchat.ui.docqna.DocQnaControl;
import com.zennetec.nowchat.ui.docqna.DocQnaControl_Factory;
import com.zennetec.nowchat.ui.webSearch.WebSearchControl;
import com.zennetec.nowchat.ui.webSearch.WebSearchControl_Factory;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultZoneIdFactory;
import com.zennetec.nowchat.utilities.date.LocaleProvider;
import dagger.internal.DoubleCheck;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;

/**
 * Dagger-generated component for chat; nested implementations wire each screen's dependencies from
 * providers held by the enclosing component and activity subcomponent.
 */
// Dependency graph for the chat feature: factories that create the subcomponents for the chat
// activities, the views and the fragments and dialogs they host.
public final class DaggerNowChatComponent {
  /**
   * The outer class only groups the nested component types. It has a private constructor and no
   * instance members, so it is never instantiated; callers start from builder().
   */
  private DaggerNowChatComponent() {}

  /**
   * Each call returns a new, empty Builder. Separate builds therefore produce separate graphs
   * whose DoubleCheck caches are not shared with one another.
   */
  public static NowChatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the six required inputs in any order. Each setter rejects null at once with a
   * NullPointerException and returns the same builder for chaining. Calling a setter twice keeps
   * the later value. Nothing is checked as a whole until build().
   */
  private static final class Builder implements NowChatComponent.Builder {
    private AmbClientProvider aMBComponent;

    private Application application;

    private String baseUrl;

    /**
     * Held boxed so that null can mean the setter was never called, which build() tests. A false
     * flag counts as a set value.
     */
    private Boolean disableServerBranding;

    private NowChatLogging logger;

    private NowChat nowChat;

    @Override
    public Builder ambComponent(AmbClientProvider ambComponent) {
      // The provider object itself is kept, not a client. The component later asks it for an
      // AMBClient each time one is needed.
      this.aMBComponent = Preconditions.checkNotNull(ambComponent);
      return this;
    }

    @Override
    public Builder application(Application application) {
      // Kept for provideApplication() and the direct helper methods; applicationProvider in the
      // component wraps this same object.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder baseUrl(String baseUrl) {
      // Only null is rejected here. An empty or malformed URL passes and is handed unchanged to
      // Retrofit, the URL helpers and the uploaders.
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    @Override
    public Builder disableServerBranding(boolean disableServerBranding) {
      // The boolean is autoboxed before the check, so this check cannot fail. What build() needs
      // is only that the field is no longer null.
      this.disableServerBranding = Preconditions.checkNotNull(disableServerBranding);
      return this;
    }

    @Override
    public Builder logger(NowChatLogging logger) {
      // The logger is returned by provideLogger(); no provider in this class passes it to another
      // object.
      this.logger = Preconditions.checkNotNull(logger);
      return this;
    }

    @Override
    public Builder nowChat(NowChat nowChat) {
      // This NowChat becomes nowChatProvider. Many module factories read settings from it on each
      // get, such as the mode flags, channel values, connection specs and message delay.
      this.nowChat = Preconditions.checkNotNull(nowChat);
      return this;
    }

    @Override
    public NowChatComponent build() {
      // Each check throws IllegalStateException naming the missing type when its field is still
      // null. The checks run in this order, so with several inputs missing the error reports
      // NowChat first.
      Preconditions.checkBuilderRequirement(nowChat, NowChat.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(disableServerBranding, Boolean.class);
      Preconditions.checkBuilderRequirement(logger, NowChatLogging.class);
      Preconditions.checkBuilderRequirement(aMBComponent, AmbClientProvider.class);
      // Each call builds a new component from the current field values, so calling build() twice
      // on one builder yields two independent graphs. The constructor takes aMBComponent first and
      // the branding flag fifth, which differs from the setter order.
      return new NowChatComponentImpl(aMBComponent, nowChat, application, baseUrl, disableServerBranding, logger);
    }
  }

  /**
   * Root graph for one build(). Five inputs are kept as fields for the plain helper methods, and
   * everything else is reached through provider fields assigned by the six initialize methods. The
   * provider fields are package-private so the nested subcomponents and their factories can read
   * them directly instead of receiving copies.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    private final AmbClientProvider aMBComponent;

    private final NowChat nowChat;

    private final Application application;

    private final NowChatLogging logger;

    private final String baseUrl;

    /**
     * Self reference captured by the anonymous providers in initialize. Each subcomponent factory
     * they create is therefore tied to this component, and through it to every cached instance
     * here.
     */
    private final NowChatComponentImpl nowChatComponentImpl = this;

    /**
     * Cached. The guest session interceptor, every OkHttpClientProvider and the direct
     * guestSessionInterceptor() all receive this one CookieStore.
     */
    Provider<CookieStore> provideCookieDirectorProvider;

    /**
     * Cached configurator obtained from NowChat through the module; every OkHttpClientProvider
     * built here gets the same instance.
     */
    Provider<OkHttpConfigurator> provideMamOkHttpClientBuilderSetterProvider;

    /**
     * Assigned in initialize5 from chatServiceProvider, and unscoped, so each get goes through the
     * cached ChatService. A get made before the chat service placeholder is filled throws
     * IllegalStateException.
     */
    Provider<Boolean> provideLlmModeProvider;

    Provider<String> provideChannelIdProvider;

    /**
     * Unscoped and derived from the session start information, which the module reads through the
     * cached SessionInformationDao. Handshakes, publishers and TopicCancel receive this provider
     * rather than a string, so the value is evaluated afresh on each get.
     */
    Provider<String> provideSessionIdProvider;

    Provider<String> provideAuxiluaryChannelIdProvider;

    /**
     * Cached callback from NowChat. The progress view factories in the option view, list picker
     * and chat fragment subcomponents are all built with it.
     */
    Provider<NowChatCallback> provideNowChatCallbackProvider;

    Provider<List<ConnectionSpec>> provideConnectionSpecProvider;

    /**
     * Unscoped value taken from the session start information. TopicRepoImpl, ConversationHistory
     * and ChatHistoryListRepository receive it as a provider.
     */
    Provider<String> provideConsumerAccountIdProvider;

    Provider<ThemeColorsImpl> themeColorsImplProvider;

    /**
     * Cached over the unscoped themeColorsImplProvider, so the date and time picker dialogs share
     * one ThemeColorsImpl built from the cached ThemingManager.
     */
    Provider<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    /**
     * Cached. provideDeviceIdProvider is built on top of it and is cached too, so within one
     * component the device id is computed at most once and then reused.
     */
    Provider<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    /**
     * Cached device id. PlatformRepo and TopicRepoImpl read the same value for the life of this
     * component.
     */
    Provider<String> provideDeviceIdProvider;

    Provider<String> provideNassChannelIdProvider;

    Provider<String> provideNassChannelTypeProvider;

    /**
     * Unscoped flag read from NowChat through the module on each get. ChatActivity, ChatFragment,
     * the topics button and several transformers take the provider itself, so they see the value
     * current when they ask.
     */
    Provider<Boolean> provideNassLlmModeProvider;

    Provider<Context> providesContextProvider;

    /**
     * Cached, so ChatAndroidViewModel and every FileUploadControl see one file upload repository
     * instance.
     */
    Provider<FileUploadActionRepo> providesFileUploadRepoProvider;

    Provider<String> providesNassConversationIdProvider;

    /**
     * Unscoped; each get asks the module again with the cached database.
     * StandardSearchResultsFragment receives the provider so it reads the session context when it
     * needs it, not at injection.
     */
    Provider<SessionContext> provideSessionContextProvider;

    Provider<SessionContextDao> provideSessionContextDaoProvider;

    /**
     * Unscoped id taken from the session start information. FeedbackUIHandler receives it as a
     * provider.
     */
    Provider<String> provideGuestSessionIdProvider;

    Provider<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    /**
     * Unscoped; each get reads branding settings through the cached branding DAO. The cached
     * BrandSettingManager is built over it.
     */
    Provider<BrandingSettings> provideBrandingSettingsProvider;

    Provider<Resources> provideResourcesProvider;

    /**
     * Unscoped; each get asks the module for the Configuration held by the Resources at that
     * moment.
     */
    Provider<Configuration> provideResConfigurationProvider;

    /**
     * Cached defaults built from the application context. BrandSettingManager and ThemingManager
     * share this instance.
     */
    Provider<DefaultColorsAndStrings> defaultColorsAndStringsProvider;

    /**
     * Cached. It combines branding settings from the branding DAO with the cached defaults, and
     * ContactSupportManager and ThemingManager share it.
     */
    Provider<BrandSettingManager> brandSettingManagerProvider;

    /**
     * InstanceFactory over the builder's branding flag, set in initialize4. ChatService is the
     * only consumer wired here.
     */
    Provider<Boolean> disableServerBrandingProvider;

    /**
     * Unscoped interceptor provider. The direct okHttpClientProvider() likewise builds a new
     * GuestSessionInterceptor on every call.
     */
    Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

    Provider<Application> applicationProvider;

    Provider<ConversationRepository> conversationRepositoryProvider;

    /**
     * Unscoped. Each get asks the module to build the template map again from the AssetManager and
     * the JSON adapter, so every MessageIdentifier created through messageIdentifierProvider gets
     * its own map.
     */
    Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    /**
     * Unscoped, and assigned inline in initialize4 as an input of the cached ThemingManager.
     */
    Provider<ColorHelper> colorHelperProvider;

    /**
     * Unscoped adapter for Map<String, Object> built from the module's Moshi. PlatformRepo, the
     * template map, the auxiliary handler and several transformers receive it.
     */
    Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    /**
     * Unscoped date utilities. The message-to-item transformer and the date, time and date-time
     * picker controls take it.
     */
    Provider<DateFormatUtils> dateFormatUtilsProvider;

    Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    Provider<UrlUtils> urlUtilsProvider;

    Provider<AttachmentLauncher> attachmentLauncherProvider;

    /**
     * Cached. ChatSessionStateProvider and AnchoredTextInputControl use the same instance.
     */
    Provider<LanviToExecutionStatusRepo> lanviToExecutionStatusRepoProvider;

    Provider<LinkLauncher> linkLauncherProvider;

    Provider<ListPickerRepo> listPickerRepoProvider;

    Provider<DocumentQnaStatusRepo> documentQnaStatusRepoProvider;

    Provider<WebSearchStatusRepo> webSearchStatusRepoProvider;

    Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

    /**
     * Cached aggregate over five cached state repositories, assigned in initialize3.
     */
    Provider<ChatSessionStateProvider> chatSessionStateProvider;

    Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

    Provider<ChatInputUiStateRepo> chatInputUiStateRepoProvider;

    Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

    /**
     * Cached. The UI interaction handler, the file handler, FileUploadControl,
     * AnchoredTextInputControl and ChatAndroidViewModel share this one repository.
     */
    Provider<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    Provider<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    Provider<RecordCardNDSOutputCard> recordCardNDSOutputCardProvider;

    /**
     * Cached fallback card. Besides its map entry, OutputCardTransformer,
     * CardCarouselInlineControl and OutputCardControl receive it directly.
     */
    Provider<FallbackOutputCard> fallbackOutputCardProvider;

    /**
     * MapFactory: each get calls all six entry providers and returns a new unmodifiable map in
     * insertion order. Five entries are cached, so those values repeat across maps; SkillCardNDS
     * is unscoped, so its card is a new object in every map.
     */
    Provider<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    Provider<OutputCardTransformer> outputCardTransformerProvider;

    Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider;

    Provider<StreamingResponseTransformer> streamingResponseTransformerProvider;

    Provider<ListPickerTransformer> listPickerTransformerProvider;

    /**
     * Amount and unit read from NowChat through the module. ViewModelDelayQueue is the only
     * consumer wired here.
     */
    Provider<Pair<Long, TimeUnit>> provideMessageDelayIntervalProvider;

    /**
     * Unscoped transformer from message data to conversation items. ConversationHistoryTransformer
     * and MessageSyncService are built over it.
     */
    Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    Provider<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    /**
     * Unscoped. UIInteractionHandler and the unknown-rich-control handler take it, along with the
     * system error handler.
     */
    Provider<SystemTopicStarter> systemTopicStarterProvider;

    /**
     * Unscoped dispatcher over the nine-handler set. ChatService receives this provider.
     */
    Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    Provider<AccessibilityManager> provideAccessibilityManagerProvider;

    /**
     * Handler fields come in pairs. One holds the concrete handler provider, and the other holds a
     * module provider that exposes that handler as an IncomingMessageHandler for the dispatcher's
     * set.
     */
    Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    Provider<TopicCancel> topicCancelProvider;

    Provider<SetTopActionHandler> setTopActionHandlerProvider;

    Provider<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    Provider<ActionMessageHandler> actionMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideActionMessageHandlerProvider;

    Provider<RichControlHandler> richControlHandlerProvider;

    Provider<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    Provider<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideAuxiliaryMessageHandlerProvider;

    Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideStreamingMessageHandlerProvider;

    Provider<SystemErrorHandler> systemErrorHandlerProvider;

    Provider<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    /**
     * SetFactory over nine individual providers. Each get calls all nine and returns a new set.
     * Equal elements collapse as in any Set, and a null element makes get() throw.
     */
    Provider<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    Provider<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    /**
     * Cached. The streaming handler, the streaming transformer, ChatAndroidViewModel and NowChat's
     * lazy handle share this one repository.
     */
    Provider<StreamingMessageRepo> streamingMessageRepoProvider;

    /**
     * Cached token store. The header provider, AuthManager and every OkHttpClientProvider read the
     * same instance.
     */
    Provider<AuthTokenRepo> authTokenRepoProvider;

    /**
     * DelegateFactory placeholder, created in initialize4 and filled later in that method with the
     * cached ChatService. The field keeps the placeholder, so providers that captured it before it
     * was filled still reach the service.
     */
    Provider<ChatService> chatServiceProvider;

    /**
     * Cached. It is built over the poller placeholder and reached lazily from
     * UnreadMessageCountRepo, which lets AuthManager, the poller and the repository be built
     * without a loop.
     */
    Provider<AuthManager> authManagerProvider;

    /**
     * Cached ThemingManager. Every screen, dialog and control wired here that takes a
     * ThemingManager gets this same object.
     */
    Provider<ThemingManager> themingManagerProvider;

    /**
     * Unscoped: each get builds a new OkHttpClientProvider and passes it to the module. Picasso,
     * MediaUploader and the Retrofit provider take this provider.
     */
    Provider<OkHttpClient> getOkHttpClientProvider;

    Provider<String> getAuthorizationHeaderProvider;

    /**
     * Assigned in initialize2, not in initialize, so nothing may read it earlier. TopicCancel, the
     * handshakes, ChatService, ContactSupportManager and the loading and session-state trackers
     * use it.
     */
    Provider<AMBClient> getAmbClientProvider;

    /**
     * Unscoped. Each get runs the module again with Moshi, the base URL and a client obtained
     * through getOkHttpClientProvider.
     */
    Provider<Retrofit> getRetrofitProvider;

    /**
     * Unscoped. Each get asks for a Retrofit through getRetrofitProvider before creating the
     * service.
     */
    Provider<PlatformService> getPlatformServiceProvider;

    /**
     * Unscoped factory provider. NowChat holds a Lazy over it, so NowChat keeps the first
     * OkHttpClientProvider it asks for.
     */
    Provider<OkHttpClientProvider> okHttpClientProvider;

    /**
     * Unscoped; each get reads through the cached SessionInformationDao. The session id, both
     * channel ids, the guest session id and the consumer account id are all derived from it.
     */
    Provider<StartSessionInformation> provideSessionStartMessageProvider;

    /**
     * Cached. ChatRepoImpl, ChatService, ContactSupportManager, ViewModelTransformer and both
     * typing indicator controls read this DAO.
     */
    Provider<SessionInformationDao> provideSessionInfoDaoProvider;

    Provider<PlatformRepo> platformRepoProvider;

    /**
     * Unscoped. The rich control handler, the live-agent handshake, the dispatcher and the message
     * and history transformers take it, and each get builds a new identifier with a new template
     * map.
     */
    Provider<MessageIdentifier> messageIdentifierProvider;

    Provider<ConversationDao> provideConversationDaoProvider;

    /**
     * Cached. The message handlers, ChatRepoImpl, the clipboard conversation builder and the
     * typing-free streaming handler path all share this DAO.
     */
    Provider<ConversationItemDao> provideConversationItemDaoProvider;

    /**
     * Unscoped. ChatService is built over it, and it takes chatServiceProvider back, which is the
     * second loop closed by a placeholder in initialize4.
     */
    Provider<MessageSyncService> messageSyncServiceProvider;

    /**
     * Cached ChatRepoImpl. bindChatRepoProvider and chatRepo() both resolve to this one object.
     */
    Provider<ChatRepoImpl> chatRepoImplProvider;

    /**
     * Unscoped wrapper that passes the cached ChatRepoImpl through the module binding on each get.
     */
    Provider<ChatRepo> bindChatRepoProvider;

    Provider<FileOperationRepoImpl> fileOperationRepoImplProvider;

    /**
     * Cached over the unscoped implementation provider, so all FileUploadControls and file
     * handlers share one FileOperationRepo.
     */
    Provider<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    Provider<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    Provider<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    /**
     * Cached. ViewModelTransformer, TopicPickerDialogViewModel and AnchoredTextInputControl share
     * it.
     */
    Provider<TopicCategoryRepo> topicCategoryRepoProvider;

    Provider<TopicRepoImpl> topicRepoImplProvider;

    Provider<TopicRepo> bindTopicRepoProvider;

    Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

    Provider<ClipboardManager> provideClipboardManagerProvider;

    Provider<ClipboardHandler> clipboardHandlerProvider;

    /**
     * Unscoped; assigned in initialize4. ChatAndroidViewModel takes it.
     */
    Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    /**
     * DelegateFactory placeholder. Its delegate is set in initialize4 to an unscoped poller
     * factory, so each get after that returns a new poller.
     */
    Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

    /**
     * InstanceFactory over the builder's NowChat; every get returns that same object.
     */
    Provider<NowChat> nowChatProvider;

    /**
     * InstanceFactory over the builder's base URL. The value is fixed, but many consumers hold
     * this provider instead of the string.
     */
    Provider<String> baseUrlProvider;

    Provider<Context> provideApplicationContextProvider;

    Provider<ContentResolver> provideContentResolverProvider;

    Provider<AssetManager> providesAssetManagerProvider;

    /**
     * Unscoped Density derived from providesContextProvider, for ChatAndroidViewModel.
     */
    Provider<Density> providesDensityProvider;

    Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    /**
     * Cached database. Every DAO provider is derived from it and is also cached, so all DAOs come
     * from this one database object.
     */
    Provider<ChatDatabase> getChatRoomDatabaseProvider;

    Provider<Picasso> provideConfiguredPicassoProvider;

    /**
     * Cached Picasso memory cache built from the Application, handed to the configured Picasso.
     */
    Provider<com.squareup.picasso.Cache> providePicassoCacheProvider;

    /**
     * Cached. NowChat, FileUploadTransformer, FileUploadControl and ChatService share this
     * instance.
     */
    Provider<NowChatFeatureState> nowChatFeatureStateProvider;

    /**
     * Unscoped; assigned inline while building networkChangeHandlerProvider, which is its only
     * consumer here.
     */
    Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

    /**
     * Cached. ChatAndroidViewModel and NowChat's lazy handle reach the same network change
     * handler.
     */
    Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    Provider<AccessibilityStateMonitor> accessibilityStateMonitorProvider;

    Provider<LocationUtils> locationUtilsProvider;

    Provider<ContactSupportManager> contactSupportManagerProvider;

    /**
     * Cached. The synthesized response and NBA inline controls share it.
     */
    Provider<ContentExpandedManager> contentExpandedManagerProvider;

    Provider<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    Provider<FeedbackService> feedbackServiceProvider;

    Provider<LongClickMenuManager> longClickMenuManagerProvider;

    /**
     * Unscoped: each get returns a new factory object tied to this component, and the factory
     * holds nothing else. The same holds for the two fields below.
     */
    Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    /**
     * Stores the inputs that the plain helper methods read, then wires the providers. The branding
     * flag is not stored as a field; it reaches the graph only through initialize4.
     */
    NowChatComponentImpl(AmbClientProvider aMBComponent, NowChat nowChatParam,
        Application applicationParam, String baseUrlParam, Boolean disableServerBranding,
        NowChatLogging loggerParam) {
      this.aMBComponent = aMBComponent;
      this.nowChat = nowChatParam;
      this.application = applicationParam;
      this.logger = loggerParam;
      this.baseUrl = baseUrlParam;
      // Provider wiring is split across several initialize methods.
      initialize(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      // initialize2 reads applicationProvider, which initialize assigns. A provider field that is
      // still null when a later step passes it on is captured as null and fails only at its first
      // get, so these calls must keep this order.
      initialize2(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      // initialize3 needs provideResourcesProvider, messageIdentifierProvider, the session DAOs
      // and the three status repositories assigned in initialize2.
      initialize3(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      // initialize4 needs the message transformer, bindChatRepoProvider and the dispatcher from
      // initialize3, and platformRepoProvider from initialize.
      initialize4(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      // initialize5 reads themingManagerProvider, urlUtilsProvider and chatServiceProvider from
      // initialize4, and the streaming and search repositories from initialize3.
      initialize5(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
      // initialize6 reads providesContextProvider and provideContentResolverProvider from
      // initialize5, plus the theming and URL providers from initialize4.
      initialize6(aMBComponent, nowChatParam, applicationParam, baseUrlParam, disableServerBranding, loggerParam);
    }

    /**
     * Wires the subcomponent factory providers and the network stack. The auth header, cookie
     * store, connection specs and guest session interceptor feed OkHttpClientProvider, whose
     * client backs Retrofit and PlatformService. PlatformRepo then combines that service with the
     * device id, the location helper and NowChat-derived values.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AmbClientProvider ambClientProvider, final NowChat NowChatParam,
        final Application applicationParam, final String baseUrlParam,
        final Boolean nassLlmModeParam, final NowChatLogging nowChatLoggingParam) {
      // dagger.android finds these factories by class through
      // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf. No subcomponent is built until an
      // object of that class is injected.
      this.chatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(nowChatComponentImpl);
        }
      };
      this.permissionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory get() {
          return new PermissionsActivitySubcomponentFactory(nowChatComponentImpl);
        }
      };
      this.optionSelectViewSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory get() {
          return new OptionSelectViewSubcomponentFactory(nowChatComponentImpl);
        }
      };
      // InstanceFactory.create throws NullPointerException for a null argument. The builder has
      // already rejected null, so this cannot fail here.
      this.baseUrlProvider = InstanceFactory.create(baseUrlParam);
      // Providers wrapped in DoubleCheck.provider are cached per component, so the same instance comes back on
      // every get(). Unwrapped factory providers build a fresh object on each get().
      this.authTokenRepoProvider = dagger.internal.DoubleCheck.provider(AuthTokenRepo_Factory.create());
      // Unscoped: each get asks the module again with the cached AuthTokenRepo. Objects that keep
      // this provider therefore obtain the header at request time rather than at construction.
      this.getAuthorizationHeaderProvider = NetModule_Companion_GetAuthorizationHeaderFactory.create(authTokenRepoProvider);
      // Every module factory below that reads NowChat settings receives this provider.
      this.nowChatProvider = InstanceFactory.create(NowChatParam);
      // Both values come from NowChat and are cached, so each is taken from NowChat once.
      this.provideCookieDirectorProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideCookieDirectorFactory.create(nowChatProvider));
      this.provideMamOkHttpClientBuilderSetterProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory.create(nowChatProvider));
      // Unscoped: the connection specs are requested again each time an OkHttpClientProvider is
      // built through the factory.
      this.provideConnectionSpecProvider = NetModule_Companion_ProvideConnectionSpecFactory.create(nowChatProvider);
      // As guestSessionInterceptor() shows, the interceptor constructor takes the header and base
      // URL as providers and NowChat as a Lazy.
      this.guestSessionInterceptorProvider = GuestSessionInterceptor_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, provideCookieDirectorProvider, baseUrlProvider);
      // Not cached. Each get builds an OkHttpClientProvider from eight inputs, three of them
      // cached: the cookie store, the configurator and the token repo.
      this.okHttpClientProvider = OkHttpClientProvider_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, provideCookieDirectorProvider, provideMamOkHttpClientBuilderSetterProvider, provideConnectionSpecProvider, guestSessionInterceptorProvider);
      this.getOkHttpClientProvider = NetModule_Companion_GetOkHttpClientFactory.create(okHttpClientProvider);
      // getRetrofitProvider and getPlatformServiceProvider are both unscoped. A get on the service
      // provider therefore walks the whole chain again: client provider, client, Retrofit,
      // service.
      this.getRetrofitProvider = NetModule_Companion_GetRetrofitFactory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, getOkHttpClientProvider);
      this.getPlatformServiceProvider = NetModule_Companion_GetPlatformServiceFactory.create(getRetrofitProvider);
      // InstanceFactory over the Application. Most Android framework values below are derived from
      // it through module calls.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory.create(applicationProvider));
      // Cached. The module gets the cached SharedPreferences and a RandomUUIDProvider, and
      // whatever id it returns first stays fixed for this component.
      this.provideDeviceIdProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider, RandomUUIDProvider_Factory.create()));
      // Unscoped adapter. The direct helper jsonAdapterOfMapOfStringAndObject() calls the same
      // module function.
      this.provideMessageJsonAdapterProvider = ChatServiceModule_ProvideMessageJsonAdapterFactory.create(NetModule_Companion_GetMoshiFactory.create());
      // Unscoped; each get builds a new LocationUtils over the Application.
      this.locationUtilsProvider = LocationUtils_Factory.create(applicationProvider);
      // These four values are unscoped and are read from NowChat through the module on each get.
      this.provideNassLlmModeProvider = ApplicationModule_ProvideNassLlmModeFactory.create(nowChatProvider);
      this.provideNassChannelTypeProvider = ApplicationModule_ProvideNassChannelTypeFactory.create(nowChatProvider);
      this.provideNassChannelIdProvider = ApplicationModule_ProvideNassChannelIdFactory.create(nowChatProvider);
      this.providesNassConversationIdProvider = ApplicationModule_ProvidesNassConversationIdFactory.create(nowChatProvider);
      // Unscoped PlatformRepo. Each get gathers the service, the cached device id, NowChat, the
      // adapter, a new LocationUtils, the base URL and the four NowChat-derived values.
      this.platformRepoProvider = PlatformRepo_Factory.create(getPlatformServiceProvider, provideDeviceIdProvider, nowChatProvider, provideMessageJsonAdapterProvider, locationUtilsProvider, baseUrlProvider, provideNassLlmModeProvider, provideNassChannelTypeProvider, provideNassChannelIdProvider, providesNassConversationIdProvider);
    }

    /**
     * Wires the database and its DAOs, the message template map and identifier, and the live-agent
     * and rich-control handlers. It also builds the session identifiers, TopicCancel, the
     * live-agent handshake, the conversation repository, the date utilities and three cached state
     * repositories.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AmbClientProvider ambClientProvider,
        final NowChat NowChatParam, final Application applicationParam, final String baseUrlParam,
        final Boolean nassLlmModeParam, final NowChatLogging nowChatLoggingParam) {
      // Wraps aMBComponent in GetAmbClientProvider, so every get asks aMBComponent for the client
      // it holds at that moment.
      this.getAmbClientProvider = new GetAmbClientProvider(ambClientProvider);
      // Unscoped application Context from the module. The database, Resources and several managers
      // are built from it.
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationProvider);
      this.getChatRoomDatabaseProvider = dagger.internal.DoubleCheck.provider(ChatRepoModule_Companion_GetChatRoomDatabaseFactory.create(provideApplicationContextProvider));
      // Both DAOs are cached over the cached database, so handlers built on each get still share
      // one DAO object.
      this.provideConversationItemDaoProvider = dagger.internal.DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationItemDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideSessionContextDaoProvider = dagger.internal.DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionContextDaoFactory.create(getChatRoomDatabaseProvider));
      // Unscoped live-agent handler. The module wrapper on the next line exposes it as an
      // IncomingMessageHandler for the set in initialize3.
      this.liveAgentMessageHandlerProvider = LiveAgentMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider);
      this.provideLiveAgentMessageHandlerProvider = ChatServiceModule_ProvideLiveAgentMessageHandlerFactory.create(liveAgentMessageHandlerProvider);
      this.providesAssetManagerProvider = ApplicationModule_ProvidesAssetManagerFactory.create(applicationProvider);
      // Template map from the app's assets, parsed with the JSON adapter. It is unscoped, so it is
      // rebuilt for every MessageIdentifier obtained through the provider below.
      this.provideMessageTemplateMapProvider = ChatServiceModule_ProvideMessageTemplateMapFactory.create(providesAssetManagerProvider, provideMessageJsonAdapterProvider);
      this.messageIdentifierProvider = MessageIdentifier_Factory.create(provideMessageTemplateMapProvider);
      this.richControlHandlerProvider = RichControlHandler_Factory.create(provideConversationItemDaoProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideRichControlMessageHandlerProvider = ChatServiceModule_ProvideRichControlMessageHandlerFactory.create(richControlHandlerProvider);
      // Cached session info DAO. The session start information below is read through it on each
      // get.
      this.provideSessionInfoDaoProvider = dagger.internal.DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionInfoDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideSessionStartMessageProvider = ChatServiceModule_ProvideSessionStartMessageFactory.create(provideSessionInfoDaoProvider);
      // Session id and channel id are unscoped views of the start information and are re-evaluated
      // on each get.
      this.provideSessionIdProvider = ChatServiceModule_ProvideSessionIdFactory.create(provideSessionStartMessageProvider);
      this.provideChannelIdProvider = NetModule_Companion_ProvideChannelIdFactory.create(provideSessionStartMessageProvider);
      // TopicCancel built by constructor with four providers. topicCancel() builds the same type
      // through newInstance() and members injection instead.
      this.topicCancelProvider = TopicCancel_Factory.create(provideSessionContextDaoProvider, provideSessionIdProvider, getAmbClientProvider, provideChannelIdProvider);
      this.provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(provideApplicationContextProvider);
      // Takes Resources, the AMB client, both ids, the session context DAO and a
      // MessageIdentifier. startLiveAgentHandshake() uses newInstance(resources()) plus members
      // injection for the rest.
      this.startLiveAgentHandshakeProvider = StartLiveAgentHandshake_Factory.create(provideResourcesProvider, getAmbClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, messageIdentifierProvider);
      this.provideConversationDaoProvider = dagger.internal.DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationDaoFactory.create(getChatRoomDatabaseProvider));
      // Unscoped repository over the cached session context and conversation DAOs.
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideSessionContextDaoProvider, provideConversationDaoProvider);
      // Locale and zone come from unscoped DateTimeModule providers, so each DateFormatUtils built
      // gets whatever those module functions return at that time.
      this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(DateTimeModule_Companion_ProvideDefaultLocaleFactory.create(), DateTimeModule_Companion_ProvideDefaultZoneIdFactory.create());
      // These three repositories are cached. ChatSessionStateProvider aggregates them, and
      // AnchoredTextInputControl, TopicPickerTransformer, ViewModelTransformer and the message
      // transformer read the same instances where they take them.
      this.chatAgentStateRepositoryProvider = dagger.internal.DoubleCheck.provider(ChatAgentStateRepository_Factory.create());
      this.documentQnaStatusRepoProvider = dagger.internal.DoubleCheck.provider(DocumentQnaStatusRepo_Factory.create());
      this.webSearchStatusRepoProvider = dagger.internal.DoubleCheck.provider(WebSearchStatusRepo_Factory.create());
    }

    /**
     * Wires message processing: shared session state, the message-to-item transformer,
     * ChatRepoImpl, the system topic starter and the nine incoming message handlers, ending with
     * the dispatcher. Several fields are assigned inside the arguments of other calls, so each
     * provider exists before it is passed on.
     */
    private void initialize3(AmbClientProvider ambClientProvider, NowChat chat, Application application,
        String baseUrl, Boolean disableServerBranding, NowChatLogging logging) {
      // Cached input UI state. The file handler and AnchoredTextInputControl receive this same
      // instance.
      chatInputUiStateRepoProvider = dagger.internal.DoubleCheck.provider(ChatInputUiStateRepo_Factory.create());
      Provider lanviToRepo = lanviToExecutionStatusRepoProvider = dagger.internal.DoubleCheck.provider(LanviToExecutionStatusRepo_Factory.create());
      // Cached aggregate over five cached repositories, so its view of state matches the
      // repositories held directly by other objects. The action handler, the message transformer,
      // ChatAndroidViewModel and InputAttachmentUploader read it.
      chatSessionStateProvider = dagger.internal.DoubleCheck.provider(ChatSessionStateProvider_Factory.create(chatAgentStateRepositoryProvider,
          documentQnaStatusRepoProvider, webSearchStatusRepoProvider, chatInputUiStateRepoProvider, lanviToRepo));
      // Unscoped. The cast only keeps the concrete factory type for the next call, while the field
      // stores it as a Provider.
      MessageDataToConversationItemTransformer_Factory messageTransformerFactory = (MessageDataToConversationItemTransformer_Factory) (messageDataToConversationItemTransformerProvider = MessageDataToConversationItemTransformer_Factory.create(provideResourcesProvider,
          messageIdentifierProvider, NetModule_Companion_GetMoshiFactory.create(), dateFormatUtilsProvider,
          provideSessionContextDaoProvider, chatAgentStateRepositoryProvider, chatSessionStateProvider));
      ConversationHistoryTransformer_Factory historyTransformerFactory = (ConversationHistoryTransformer_Factory) (conversationHistoryTransformerProvider = ConversationHistoryTransformer_Factory.create(messageIdentifierProvider,
          messageTransformerFactory));
      // ChatRepoImpl is cached, so every ChatRepo in the graph is one object. It also receives a
      // current-milliseconds provider and the IO dispatcher from ApplicationModule, plus the
      // history transformer.
      ApplicationModule_BindChatRepoFactory bindChatRepoFactory = (ApplicationModule_BindChatRepoFactory) (bindChatRepoProvider = ApplicationModule_BindChatRepoFactory.create(chatRepoImplProvider = dagger.internal.DoubleCheck.provider(ChatRepoImpl_Factory.create(provideConversationItemDaoProvider,
          provideSessionContextDaoProvider, provideSessionInfoDaoProvider, baseUrlProvider,
          conversationRepositoryProvider, historyTransformerFactory,
          ApplicationModule_ProvideCurrentMillisecondsFactory.create(),
          ApplicationModule_ProvideIoDispatcherFactory.create()))));
      // Unscoped starter combining the session DAO, TopicCancel, the live-agent handshake and
      // ChatRepo.
      SystemTopicStarter_Factory systemTopicStarterFactory = (SystemTopicStarter_Factory) (systemTopicStarterProvider = SystemTopicStarter_Factory.create(provideSessionContextDaoProvider,
          topicCancelProvider, startLiveAgentHandshakeProvider, bindChatRepoFactory));
      // Each handler is built by its factory and then passed through a ChatServiceModule method
      // that exposes it as an IncomingMessageHandler for the set.
      provideSystemErrorHandlerProvider = ChatServiceModule_ProvideSystemErrorHandlerFactory.create(systemErrorHandlerProvider = SystemErrorHandler_Factory.create(provideSessionContextDaoProvider,
          systemTopicStarterFactory));
      // The StreamingMessageRepo created here is cached. The streaming handler in the set, the
      // handler ChatActivity gets from streamingMessageHandler(), the streaming transformer and
      // NowChat's lazy handle all share it.
      provideStreamingMessageHandlerProvider = ChatServiceModule_ProvideStreamingMessageHandlerFactory.create(streamingMessageHandlerProvider = StreamingMessageHandler_Factory.create(streamingMessageRepoProvider = dagger.internal.DoubleCheck.provider(StreamingMessageRepo_Factory.create()),
          provideConversationItemDaoProvider));
      provideSetTopActionHandlerProvider = ChatServiceModule_ProvideSetTopActionHandlerFactory.create(setTopActionHandlerProvider = SetTopActionHandler_Factory.create(provideSessionContextDaoProvider,
          NetModule_Companion_GetMoshiFactory.create()));
      // Takes systemTopicStarterProvider, the field assigned just above. The error handler took
      // the same factory through a local, so both refer to one provider.
      provideUnknownRichControlHandlerProvider = ChatServiceModule_ProvideUnknownRichControlHandlerFactory.create(unknownRichControlHandlerProvider = UnknownRichControlHandler_Factory.create(provideSessionContextDaoProvider,
          systemTopicStarterProvider));
      // AMBAckHandler_Factory is unscoped and takes no inputs.
      provideAMBReflectMessageHandlerProvider = ChatServiceModule_ProvideAMBReflectMessageHandlerFactory.create(AMBAckHandler_Factory.create());
      // ActionMessageHandler is cached, so the instance in the handler set is the same one
      // ChatAndroidViewModel receives through actionMessageHandlerProvider.
      provideActionMessageHandlerProvider = ChatServiceModule_ProvideActionMessageHandlerFactory.create(actionMessageHandlerProvider = dagger.internal.DoubleCheck.provider(ActionMessageHandler_Factory.create(provideConversationItemDaoProvider,
          provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create(),
          chatSessionStateProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create())));
      // Cached. The auxiliary handler, SynthesizedResponseTransformer,
      // StandardSearchResultsFragment, NowChat and ChatAndroidViewModel all receive this instance.
      Provider standardSearchResultRepo = standardSearchResultRepoProvider = dagger.internal.DoubleCheck.provider(StandardSearchResultRepo_Factory.create());
      // AuxiliaryMessageHandler is cached, so StandardSearchResultsFragment gets the same instance
      // that sits in the dispatcher's set.
      provideAuxiliaryMessageHandlerProvider = ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory.create(auxiliaryMessageHandlerProvider = dagger.internal.DoubleCheck.provider(AuxiliaryMessageHandler_Factory.create(provideMessageJsonAdapterProvider,
          standardSearchResultRepo)));
      // All nine incoming message handlers are collected into one set for the dispatcher
      incomingMessageDispatcherProvider = IncomingMessageDispatcher_Factory.create(setOfIncomingMessageHandlerProvider = SetFactory.<IncomingMessageHandler>builder(9,
          0).addProvider(provideLiveAgentMessageHandlerProvider).addProvider(provideRichControlMessageHandlerProvider)
          .addProvider(provideSystemErrorHandlerProvider).addProvider(provideStreamingMessageHandlerProvider)
          .addProvider(provideSetTopActionHandlerProvider).addProvider(provideUnknownRichControlHandlerProvider)
          .addProvider(provideAMBReflectMessageHandlerProvider).addProvider(provideActionMessageHandlerProvider)
          .addProvider(provideAuxiliaryMessageHandlerProvider).build(), messageIdentifierProvider,
          provideSessionContextDaoProvider);
    }

    /**
     * Wires branding, contact support, the chat service, the unread count poller, network change
     * handling, theming, Picasso and topics. Two DelegateFactory placeholders are needed:
     * AuthManager, the poller and its repository form a loop, and so do ChatService and
     * MessageSyncService.
     */
    private void initialize4(AmbClientProvider ambClientProvider, NowChat chat, Application application,
        String baseUrl, Boolean disableServerBranding, NowChatLogging logging) {
      // Cached branding DAO. ChatService and the branding settings provider both use it.
      provideBrandingSettingsDaoProvider = dagger.internal.DoubleCheck.provider(ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory.create(getChatRoomDatabaseProvider));
      // Unscoped auxiliary channel id taken from the start information. ChatService is its only
      // consumer wired here.
      provideAuxiluaryChannelIdProvider = NetModule_Companion_ProvideAuxiluaryChannelIdFactory.create(provideSessionStartMessageProvider);
      provideBrandingSettingsProvider = ChatServiceModule_ProvideBrandingSettingsFactory.create(provideBrandingSettingsDaoProvider);
      // The local raw Provider variables only shorten the following calls; each holds the same
      // object stored in the field.
      Provider defaultColorsAndStrings = defaultColorsAndStringsProvider = dagger.internal.DoubleCheck.provider(DefaultColorsAndStrings_Factory.create(provideApplicationContextProvider));
      Provider brandSettingManager = brandSettingManagerProvider = dagger.internal.DoubleCheck.provider(BrandSettingManager_Factory.create(provideBrandingSettingsProvider,
          defaultColorsAndStrings));
      // Cached ContactSupportManager. ChatService, ChatActivity and ChatAndroidViewModel share it.
      contactSupportManagerProvider = dagger.internal.DoubleCheck.provider(ContactSupportManager_Factory.create(provideSessionInfoDaoProvider,
          getAmbClientProvider, brandSettingManager, provideResourcesProvider, provideApplicationContextProvider));
      // The builder's branding flag enters the graph here and nowhere else.
      disableServerBrandingProvider = InstanceFactory.create(disableServerBranding);
      // Delegates break the dependency cycles; their targets are set further below
      chatServiceProvider = new DelegateFactory<>();
      // Placeholder created before AuthManager so that AuthManager can be built over it. Any get
      // before the setDelegate call below throws IllegalStateException.
      DelegateFactory unreadMessageCountPoller = (DelegateFactory) (unreadMessageCountPollerProvider = new DelegateFactory<>());
      // Cached AuthManager over the token repository and the poller placeholder. NowChat and the
      // unread count repository reach it lazily.
      Provider authManager = authManagerProvider = dagger.internal.DoubleCheck.provider(AuthManager_Factory.create(authTokenRepoProvider, unreadMessageCountPoller));
      // Unscoped repository. As unreadMessageCountRepo() shows, it takes AuthManager as a Lazy, so
      // building it does not require AuthManager to exist yet.
      UnreadMessageCountRepo_Factory unreadMessageCountRepoFactory = (UnreadMessageCountRepo_Factory) (unreadMessageCountRepoProvider = UnreadMessageCountRepo_Factory.create(getPlatformServiceProvider,
          authManager, nowChatProvider, provideNassLlmModeProvider));
      // The poller factory is unscoped. Once this delegate is set, each get returns a new poller
      // with a new repository and a main-thread Handler from the module.
      DelegateFactory.setDelegate(unreadMessageCountPollerProvider,
          UnreadMessageCountPoller_Factory.create(unreadMessageCountRepoFactory,
          ChatServiceModule_ProvideMainThreadHandlerFactory.create()));
      // MessageSyncService takes chatServiceProvider while its target is still unset. That target
      // is assigned just below, using this sync service, so moving this line after the next DelegateFactory.setDelegate
      // breaks the cycle.
      messageSyncServiceProvider = MessageSyncService_Factory.create(chatServiceProvider,
          provideSessionContextDaoProvider, getPlatformServiceProvider,
          messageDataToConversationItemTransformerProvider, bindChatRepoProvider,
          unreadMessageCountPollerProvider, provideNassLlmModeProvider);
      // Cached feature state. It is passed to ChatService here and reused by NowChat and the file
      // upload classes.
      Provider nowChatFeatureState = nowChatFeatureStateProvider = dagger.internal.DoubleCheck.provider(NowChatFeatureState_Factory.create());
      // ChatService is cached behind the placeholder. MessageSyncService captured
      // chatServiceProvider earlier, and the LLM mode provider, view models and publishers capture
      // it later; all of them reach this single instance.
      DelegateFactory.setDelegate(chatServiceProvider,
          dagger.internal.DoubleCheck.provider(ChatService_Factory.create(platformRepoProvider, getAmbClientProvider,
          incomingMessageDispatcherProvider, provideSessionInfoDaoProvider,
          provideBrandingSettingsDaoProvider, provideSessionContextDaoProvider, provideChannelIdProvider,
          provideAuxiluaryChannelIdProvider, contactSupportManagerProvider, disableServerBrandingProvider,
          bindChatRepoProvider, messageSyncServiceProvider, provideNassLlmModeProvider, nowChatFeatureState)));
      // The notifier is built inline, and only the handler is kept behind DoubleCheck.provider.
      networkChangeHandlerProvider = dagger.internal.DoubleCheck.provider(NetworkChangeHandler_Factory.create(networkChangeNotifierProvider = NetworkChangeNotifier_Factory.create(provideApplicationContextProvider),
          provideSessionContextDaoProvider, chatServiceProvider));
      // Cached ThemingManager built from an unscoped ColorHelper, the cached BrandSettingManager
      // and the cached defaults.
      themingManagerProvider = dagger.internal.DoubleCheck.provider(ThemingManager_Factory.create(colorHelperProvider = ColorHelper_Factory.create(),
          brandSettingManagerProvider, defaultColorsAndStringsProvider));
      // The Picasso cache and the configured Picasso are each cached, so every image consumer
      // wired here receives the same Picasso.
      Provider picassoCache = providePicassoCacheProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvidePicassoCacheFactory.create(applicationProvider));
      provideConfiguredPicassoProvider = dagger.internal.DoubleCheck.provider(NetModule_Companion_ProvideConfiguredPicassoFactory.create(provideApplicationContextProvider,
          getOkHttpClientProvider, picassoCache));
      // Unscoped consumer account id from the start information, re-evaluated on each get.
      ChatServiceModule_ProvideConsumerAccountIdFactory consumerAccountIdFactory = (ChatServiceModule_ProvideConsumerAccountIdFactory) (provideConsumerAccountIdProvider = ChatServiceModule_ProvideConsumerAccountIdFactory.create(provideSessionStartMessageProvider));
      // TopicRepoImpl is unscoped and bound to TopicRepo on each get. ChatAndroidViewModel is its
      // consumer here.
      bindTopicRepoProvider = ApplicationModule_BindTopicRepoFactory.create(topicRepoImplProvider = TopicRepoImpl_Factory.create(getPlatformServiceProvider,
          consumerAccountIdFactory, provideDeviceIdProvider, nowChatProvider));
      // Unscoped URL helper over the base URL. The chat activity subcomponent creates a separate
      // provider of the same kind.
      urlUtilsProvider = UrlUtils_Factory.create(baseUrlProvider);
    }

        /**
         * Builds the output card registry, the clipboard and feedback helpers and the cached
         * response transformers. It also builds several Android framework providers that
         * initialize6 and the activity subcomponent use later.
         */
        private void initialize5(final AmbClientProvider aMBComponent, final NowChat chat,
            final Application application, final String baseUrl, final Boolean displaySystemTime,
            final NowChatLogging logging) {
          // Five of the six cards are cached. The fallback card is also passed on its own,
          // alongside the map, to the card transformer and card controls.
          this.fallbackOutputCardProvider = dagger.internal.DoubleCheck.provider(FallbackOutputCard_Factory.create(provideResourcesProvider));
          this.catalogCardNDSOutputCardProvider = dagger.internal.DoubleCheck.provider(CatalogCardNDSOutputCard_Factory.create());
          this.gAIQACardNDSOutputCardProvider = dagger.internal.DoubleCheck.provider(GAIQACardNDSOutputCard_Factory.create(themingManagerProvider));
          this.qACardNDSOutputCardProvider = dagger.internal.DoubleCheck.provider(QACardNDSOutputCard_Factory.create());
          this.recordCardNDSOutputCardProvider = dagger.internal.DoubleCheck.provider(RecordCardNDSOutputCard_Factory.create());
          // Looking up "SkillCardNDS" in two maps from this provider gives two different card
          // objects, while "QACardNDS" gives the same cached card both times.
          // OutputCardTransformer and the card controls receive the fallback card separately as
          // well.
          this.mapOfStringAndOutputCardProvider = MapFactory.<String, OutputCard>builder(6).put("DefaultOutputCard", (Provider) fallbackOutputCardProvider).put("CatalogCardNDS", (Provider) catalogCardNDSOutputCardProvider).put("GAIQACardNDS", (Provider) gAIQACardNDSOutputCardProvider).put("QACardNDS", (Provider) qACardNDSOutputCardProvider).put("SkillCardNDS", (Provider) SkillCardNDSOutputCard_Factory.create()).put("RecordCardNDS", (Provider) recordCardNDSOutputCardProvider).build();
          // Unscoped builder over the cached conversation item DAO. The long-click menu manager
          // receives it.
          this.clipboardConversationStringBuilderProvider = ClipboardConversationStringBuilder_Factory.create(provideConversationItemDaoProvider);
          // The ClipboardManager and the ClipData proxy are cached. ClipboardHandler is unscoped,
          // but every handler built wraps these same two objects.
          this.provideClipboardManagerProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideClipboardManagerFactory.create(provideApplicationContextProvider));
          this.clipDataBuilderProxyProvider = dagger.internal.DoubleCheck.provider(ClipDataBuilderProxy_Factory.create());
          this.clipboardHandlerProvider = ClipboardHandler_Factory.create(provideClipboardManagerProvider, clipDataBuilderProxyProvider);
          // Unscoped feedback service over PlatformService and the IO dispatcher.
          this.feedbackServiceProvider = FeedbackService_Factory.create(getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
          this.provideGuestSessionIdProvider = ChatServiceModule_ProvideGuestSessionIdFactory.create(provideSessionStartMessageProvider);
          // Cached. It receives the guest session id as a provider plus ChatRepo, Resources and
          // NowChat, and the long-click menu, card controls and ChatActivity share it.
          this.feedbackUIHandlerProvider = dagger.internal.DoubleCheck.provider(FeedbackUIHandler_Factory.create(ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackServiceProvider, bindChatRepoProvider, provideGuestSessionIdProvider, provideResourcesProvider, nowChatProvider));
          // Cached long-click menu manager. Transformers, inline controls, fragments and
          // ChatActivity all receive this one instance.
          this.longClickMenuManagerProvider = dagger.internal.DoubleCheck.provider(LongClickMenuManager_Factory.create(clipboardConversationStringBuilderProvider, clipboardHandlerProvider, bindChatRepoProvider, ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackUIHandlerProvider));
          // The synthesized, list picker, output card and streaming transformers are all cached.
          // This one takes the adapter, the menu manager, the search repository, Moshi and the
          // mode flag.
          this.synthesizedResponseTransformerProvider = dagger.internal.DoubleCheck.provider(SynthesizedResponseTransformer_Factory.create(provideMessageJsonAdapterProvider, longClickMenuManagerProvider, standardSearchResultRepoProvider, NetModule_Companion_GetMoshiFactory.create(), provideNassLlmModeProvider));
          // Cached. It takes the cached synthesized transformer and the output card map among
          // seven inputs.
          this.listPickerTransformerProvider = dagger.internal.DoubleCheck.provider(ListPickerTransformer_Factory.create(provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), urlUtilsProvider, provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, longClickMenuManagerProvider, synthesizedResponseTransformerProvider));
          this.outputCardTransformerProvider = dagger.internal.DoubleCheck.provider(OutputCardTransformer_Factory.create(provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, fallbackOutputCardProvider));
          this.streamingResponseTransformerProvider = dagger.internal.DoubleCheck.provider(StreamingResponseTransformer_Factory.create(streamingMessageRepoProvider, provideSessionContextDaoProvider, provideNassLlmModeProvider));
          this.provideResConfigurationProvider = ApplicationModule_ProvideResConfigurationFactory.create(provideResourcesProvider);
          this.topicCategoryRepoProvider = dagger.internal.DoubleCheck.provider(TopicCategoryRepo_Factory.create());
          // Reads through chatServiceProvider, which initialize4 has already filled, so gets from
          // here on succeed.
          this.provideLlmModeProvider = ApplicationModule_ProvideLlmModeFactory.create(chatServiceProvider);
          // Delay interval from NowChat, unscoped and re-read on each get.
          this.provideMessageDelayIntervalProvider = NowChatModule_ProvideMessageDelayIntervalFactory.create(nowChatProvider);
          // providesContextProvider and provideApplicationContextProvider both come from the
          // Application through different module functions; each consumer is wired to one or the
          // other.
          this.providesContextProvider = ChatServiceModule_ProvidesContextFactory.create(applicationProvider);
          // Unscoped: each get asks the module for a SpeechRecognizer with the application
          // context.
          this.provideSpeechRecognizerProvider = ApplicationModule_ProvideSpeechRecognizerFactory.create(provideApplicationContextProvider);
          // Cached ContentResolver. The file operation repository, media uploads and UI
          // interaction share it.
          this.provideContentResolverProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationProvider));
        }

        /**
         * Wires the file, link, accessibility and theme-color bindings. Most of them are cached,
         * so the chat activity and its fragments share one instance of each.
         */
        private void initialize6(final AmbClientProvider aMBComponent, final NowChat chat,
            final Application application, final String baseUrl, final Boolean displaySystemTime,
            final NowChatLogging logging) {
          // Cached list picker repository. The option view adapter, the list picker fragment, the
          // view models, the UI handler and the picker button control share it.
          this.listPickerRepoProvider = dagger.internal.DoubleCheck.provider(ListPickerRepo_Factory.create());
          // Cached implementation exposed as FileUploadUIActionRepo. The raw cast only bridges the
          // implementation type to the interface type.
          this.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider = (Provider) dagger.internal.DoubleCheck.provider(FileUploadUIActionRepoImpl_Factory.create());
          // Cached text-to-speech helper over providesContextProvider. ChatAndroidViewModel
          // receives it.
          this.textToSpeechHelperProvider = dagger.internal.DoubleCheck.provider(TextToSpeechHelper_Factory.create(providesContextProvider));
          this.providesFileUploadRepoProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvidesFileUploadRepoFactory.create());
          this.providesDensityProvider = NowChatModule_ProvidesDensityFactory.create(providesContextProvider);
          // The implementation providers are unscoped. The binding fields wrap them in
          // DoubleCheck, so consumers that go through the bindings share one instance.
          this.fileOperationRepoImplProvider = FileOperationRepoImpl_Factory.create(provideApplicationContextProvider, provideContentResolverProvider);
          this.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider = dagger.internal.DoubleCheck.provider((Provider) fileOperationRepoImplProvider);
          this.nowChatOperationRepoImplProvider = NowChatOperationRepoImpl_Factory.create(nowChatProvider);
          this.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider = dagger.internal.DoubleCheck.provider((Provider) nowChatOperationRepoImplProvider);
          // Cached LinkLauncher. Every link resolver, markdown plugin, control and fragment wired
          // here launches links through this object.
          this.linkLauncherProvider = dagger.internal.DoubleCheck.provider(LinkLauncher_Factory.create(urlUtilsProvider, nowChatProvider));
          // Cached scroll broadcaster on the default dispatcher. Image output, NBA controls and
          // ChatScrollHelper share it.
          this.scrollToBottomBroadcasterProvider = dagger.internal.DoubleCheck.provider(ScrollToBottomBroadcaster_Factory.create(ApplicationModule_ProvideDefaultDispatcherFactory.create()));
          this.provideNowChatCallbackProvider = dagger.internal.DoubleCheck.provider(ApplicationModule_ProvideNowChatCallbackFactory.create(nowChatProvider));
          this.provideAccessibilityManagerProvider = ApplicationModule_ProvideAccessibilityManagerFactory.create(provideApplicationContextProvider);
          // Cached monitor over an unscoped AccessibilityManager. Fragments and card controls
          // share the monitor.
          this.accessibilityStateMonitorProvider = dagger.internal.DoubleCheck.provider(AccessibilityStateMonitor_Factory.create(provideAccessibilityManagerProvider));
          this.contentExpandedManagerProvider = dagger.internal.DoubleCheck.provider(ContentExpandedManager_Factory.create());
          this.attachmentLauncherProvider = dagger.internal.DoubleCheck.provider(AttachmentLauncher_Factory.create(nowChatProvider));
          this.themeColorsImplProvider = ThemeColorsImpl_Factory.create(themingManagerProvider);
          this.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider = dagger.internal.DoubleCheck.provider((Provider) themeColorsImplProvider);
          this.provideSessionContextProvider = ChatRepoModule_Companion_ProvideSessionContextFactory.create(getChatRoomDatabaseProvider);
        }

        /**
         * Sets NowChat's fields. Values obtained with get() or by direct helper calls are built
         * now, while the DoubleCheck.lazy handles build on first use and then keep the result. The
         * injector passed first dispatches only for the three classes in the root map.
         */
        private NowChat injectNowChat(NowChat instance) {
          NowChat_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
          // Wrapping with DoubleCheck.lazy rather than calling get() here means the chat service is not
          // requested at injection time. The same holds for each other DoubleCheck.lazy use in this method.
          NowChat_MembersInjector.injectChatService(instance, dagger.internal.DoubleCheck.lazy(chatServiceProvider));
          // AuthManager is cached, so this Lazy and the unread count repository's Lazy resolve to
          // one object.
          NowChat_MembersInjector.injectAuthManager(instance, dagger.internal.DoubleCheck.lazy(authManagerProvider));
          NowChat_MembersInjector.injectNetworkChangeHandler(instance, dagger.internal.DoubleCheck.lazy(networkChangeHandlerProvider));
          // The cached database is created here if nothing asked for it earlier.
          NowChat_MembersInjector.injectChatDatabase(instance, getChatRoomDatabaseProvider.get());
          // Moshi is taken straight from the module function, not through a provider field.
          NowChat_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
          // messageSyncMonitor() calls chatServiceProvider.get(), so the cached ChatService is
          // built during this injection. The chat service Lazy set above later returns that same
          // instance.
          NowChat_MembersInjector.injectMessageSyncMonitor(instance, messageSyncMonitor());
          // Poller built directly by unreadMessageCountPoller(), with its own repository. It is a
          // separate object from any poller obtained through unreadMessageCountPollerProvider.
          NowChat_MembersInjector.injectUnreadMessageCountPoller(instance, unreadMessageCountPoller());
          // ThemingManager and the feature state are fetched now. Both are cached, so NowChat
          // holds the same objects that screens receive later.
          NowChat_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
          NowChat_MembersInjector.injectNowChatFeatureState(instance, nowChatFeatureStateProvider.get());
          // Lazy handles over cached providers. The first get on either one creates, or reuses,
          // the single cached repository.
          NowChat_MembersInjector.injectStandardSearchResultRepo(instance, dagger.internal.DoubleCheck.lazy(standardSearchResultRepoProvider));
          NowChat_MembersInjector.injectStreamingMessageRepo(instance, dagger.internal.DoubleCheck.lazy(streamingMessageRepoProvider));
          // Lazy over an unscoped provider. The first get builds an OkHttpClientProvider, and this
          // handle keeps returning it.
          NowChat_MembersInjector.injectOkHttpClientProvider(instance, dagger.internal.DoubleCheck.lazy(okHttpClientProvider));
          return instance;
        }

        /**
         * Members injection for a handshake created by newInstance(resources()). The AMB client is
         * fetched once and stored, the channel and session ids stay providers evaluated later, and
         * each call creates a new MessageIdentifier with its own template map.
         * checkNotNullFromComponent throws NullPointerException if aMBComponent returns no client.
         */
        private StartLiveAgentHandshake injectStartLiveAgentHandshake(
            StartLiveAgentHandshake instance) {
          Handshake_MembersInjector.injectAmbClient(instance, Preconditions.checkNotNullFromComponent(aMBComponent.getClient()));
          Handshake_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
          Handshake_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
          Handshake_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
          Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifier());
          return instance;
        }

        /**
         * Same pattern as the handshake: the DAO and AMB client are stored as values and the ids
         * as providers. It fails with NullPointerException when aMBComponent has no client.
         */
        private TopicCancel injectTopicCancel(TopicCancel instance) {
          TopicCancel_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
          TopicCancel_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
          TopicCancel_MembersInjector.injectAmbClient(instance, Preconditions.checkNotNullFromComponent(aMBComponent.getClient()));
          TopicCancel_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
          return instance;
        }

        /**
         * Asks the module with the stored Application on every call; no value is cached.
         */
        AssetManager assetManager() {
          return ApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(application);
        }

        /**
         * Passes the cached ChatRepoImpl through the module binding, so every call returns a
         * ChatRepo over that one object.
         */
        ChatRepo chatRepo() {
          return ApplicationModule_BindChatRepoFactory.bindChatRepo(chatRepoImplProvider.get());
        }

        /**
         * Uses providesContext, while namedContext() uses provideApplicationContext; both start
         * from the stored Application.
         */
        Context context() {
          return ChatServiceModule_ProvidesContextFactory.providesContext(application);
        }

        /**
         * Builds a new injector on each call over the three-entry root map. The empty second map
         * means lookup is by class only, and dagger.android throws IllegalArgumentException when
         * asked to inject an object whose class has no entry.
         */
        DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
          return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.EMPTY_MAP);
        }

        /**
         * Direct counterpart of guestSessionInterceptorProvider. The header and base URL stay
         * providers, NowChat is wrapped in a Lazy, and the cookie store is the cached one.
         */
        GuestSessionInterceptor guestSessionInterceptor() {
          return new GuestSessionInterceptor(getAuthorizationHeaderProvider, dagger.internal.DoubleCheck.lazy(nowChatProvider), provideCookieDirectorProvider.get(), baseUrlProvider);
        }

        /**
         * The NowChat passed here receives fields from this graph even if it is not the one given
         * to the builder; nowChatProvider still returns the builder's instance.
         */
        @Override
        public void inject(NowChat nowChat) {
          injectNowChat(nowChat);
        }

        JsonAdapter<Map<String, Object>> jsonAdapterOfMapOfStringAndObject(
            ) {
          // Each call builds a new adapter from the module's Moshi.
          return ChatServiceModule_ProvideMessageJsonAdapterFactory.provideMessageJsonAdapter(NetModule_Companion_GetMoshiFactory.getMoshi());
        }

        List<ConnectionSpec> listOfConnectionSpec() {
          // Passes nowChatProvider itself, so the module decides when to read NowChat.
          return NetModule.Companion.provideConnectionSpec(nowChatProvider);
        }

    /**
     * Unmodifiable three-entry map from class to subcomponent factory provider.
     * ChatActivitySubcomponentImpl builds a larger map that repeats these three entries.
     */
    Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>newMapBuilder(3)
          .put(ChatActivity.class, (javax.inject.Provider) chatActivitySubcomponentFactoryProvider)
          .put(PermissionsActivity.class, (javax.inject.Provider) permissionsActivitySubcomponentFactoryProvider)
          .put(OptionSelectView.class, (javax.inject.Provider) optionSelectViewSubcomponentFactoryProvider).build();
    }

    Map<MessageType, Map<String, Object>> mapOfMessageTypeAndMapOfStringAndObject() {
      // Template map rebuilt on each call from a fresh AssetManager lookup and a new JSON adapter.
      // messageIdentifier() is its caller.
      return ChatServiceModule_ProvideMessageTemplateMapFactory.provideMessageTemplateMap(assetManager(),
          jsonAdapterOfMapOfStringAndObject());
    }

    Map<String, OutputCard> mapOfStringAndOutputCard() {
      // Value map, not a provider map. Each call fetches the five cached cards and creates a new
      // SkillCardNDSOutputCard, returning an unmodifiable map keyed by the same six names as
      // mapOfStringAndOutputCardProvider.
      return dagger.internal.MapBuilder.<String, OutputCard>newMapBuilder(6).put("DefaultOutputCard", fallbackOutputCardProvider.get())
          .put("CatalogCardNDS", catalogCardNDSOutputCardProvider.get())
          .put("GAIQACardNDS", gAIQACardNDSOutputCardProvider.get())
          .put("QACardNDS", qACardNDSOutputCardProvider.get()).put("SkillCardNDS", new SkillCardNDSOutputCard())
          .put("RecordCardNDS", recordCardNDSOutputCardProvider.get()).build();
    }

    MessageIdentifier messageIdentifier() {
      // New identifier per call, each with its own template map. Handshakes built through
      // startLiveAgentHandshake() get one this way.
      return new MessageIdentifier(mapOfMessageTypeAndMapOfStringAndObject());
    }

    MessageSyncMonitor messageSyncMonitor() {
      // Gets the cached ChatService through the placeholder. Calling this before initialize4 has
      // set the delegate would throw IllegalStateException.
      return new MessageSyncMonitor(chatServiceProvider.get());
    }

    Context namedContext() {
      return ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(application);
    }

    okhttp3.OkHttpClient okHttpClient() {
      // Each call builds a new OkHttpClientProvider and asks the module for a client from it.
      return NetModule_Companion_GetOkHttpClientFactory.getOkHttpClient(okHttpClientProvider());
    }

    /**
     * The now-chat instance is resolved when this is built. The header and base URL
     * providers are passed as providers, not values, so the client can read them at request time.
     * The auth token repo, cookie store and configurator are resolved once, when this is built.
     */
    OkHttpClientProvider okHttpClientProvider() {
      return new OkHttpClientProvider(getAuthorizationHeaderProvider, nowChatProvider.get(),
          authTokenRepoProvider.get(), baseUrlProvider, provideCookieDirectorProvider.get(),
          provideMamOkHttpClientBuilderSetterProvider.get(), listOfConnectionSpec(),
          guestSessionInterceptor());
    }

    PlatformService platformService() {
      // Each call goes through retrofit(), okHttpClient() and okHttpClientProvider() again.
      // Between calls, only the cached cookie store, configurator and token repository are shared.
      return NetModule_Companion_GetPlatformServiceFactory.getPlatformService(retrofit());
    }

    @Override
    public Application provideApplication() {
      // Returns the builder's Application directly rather than through applicationProvider; both
      // refer to the same object.
      return application;
    }

    @Override
    public NowChatLogging provideLogger() {
      // The logger given to the builder, exposed through the component interface.
      return logger;
    }

    Resources resources() {
      // Resources from the application context obtained through namedContext(), asked for anew on
      // each call.
      return ApplicationModule_ProvideResourcesFactory.provideResources(namedContext());
    }

    retrofit2.Retrofit retrofit() {
      // Uses the stored baseUrl string rather than baseUrlProvider; both hold the builder's value.
      return NetModule_Companion_GetRetrofitFactory.getRetrofit(NetModule_Companion_GetMoshiFactory.getMoshi(),
          baseUrl, okHttpClient());
    }

    StartLiveAgentHandshake startLiveAgentHandshake() {
      // newInstance takes only Resources; the remaining dependencies arrive through
      // injectStartLiveAgentHandshake.
      return injectStartLiveAgentHandshake(StartLiveAgentHandshake_Factory.newInstance(resources()));
    }

    StreamingMessageHandler streamingMessageHandler() {
      // A new handler per call, built over the cached StreamingMessageRepo and conversation item
      // DAO. It shares those two objects with the streaming handler inside the dispatcher set.
      return new StreamingMessageHandler(streamingMessageRepoProvider.get(),
          provideConversationItemDaoProvider.get());
    }

    SystemTopicStarter systemTopicStarter() {
      // New starter per call, with a new TopicCancel, a new handshake and the shared ChatRepo.
      // Every UI interaction handler built directly receives one of these.
      return new SystemTopicStarter(provideSessionContextDaoProvider.get(), topicCancel(),
          startLiveAgentHandshake(), chatRepo());
    }

    TopicCancel topicCancel() {
      // newInstance() takes no arguments; all four dependencies come from injectTopicCancel.
      return injectTopicCancel(TopicCancel_Factory.newInstance());
    }

    UnreadMessageCountPoller unreadMessageCountPoller() {
      // New poller per call, with a new repository and a main-thread Handler from the module.
      return new UnreadMessageCountPoller(unreadMessageCountRepo(),
          ChatServiceModule_ProvideMainThreadHandlerFactory.provideMainThreadHandler());
    }

    /**
     * The platform service and auth manager are passed wrapped with DoubleCheck.lazy. The LLM mode flag is
     * passed as a provider, so its value is read when used rather than fixed here.
     */
    UnreadMessageCountRepo unreadMessageCountRepo() {
      return new UnreadMessageCountRepo(dagger.internal.DoubleCheck.lazy(getPlatformServiceProvider), dagger.internal.DoubleCheck.lazy(authManagerProvider), nowChat,
          provideNassLlmModeProvider);
    }

    /**
     * Adapts the externally supplied AMB component to the provider interface. The result of
     * ambClient is passed through checkNotNullFromComponent on each get, and no instance is cached.
     */
    private static final class GetAmbClientProvider implements Provider<AMBClient> {
      private final AmbClientProvider aMBComponent;

      @Override
      public AMBClient get() {
        return Preconditions.checkNotNullFromComponent(aMBComponent.getClient());
      }

      GetAmbClientProvider(AmbClientProvider aMBComponent) {
        this.aMBComponent = aMBComponent;
      }
    }
  }

  /**
   * Subcomponent for one OptionSelectView. It injects markdown utilities, an adapter, the shared
   * ThemingManager and the IO dispatcher. Its progress view factory is built once in the
   * constructor and reused for every adapter this subcomponent creates.
   */
  private static final class OptionSelectViewSubcomponentImpl
      implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent {
    /**
     * Provider of one factory object wrapping progressViewProvider; each get returns that same
     * factory.
     */
    Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;
    /**
     * Unscoped factory over the NowChat callback and ThemingManager providers. The factory above
     * delegates to it.
     */
    ProgressViewProvider_Factory progressViewProvider;
    private final OptionSelectViewSubcomponentImpl optionSelectViewSubcomponentImpl = this;
    private final NowChatComponentImpl nowChatComponentImpl;

    @Override
    public void inject(OptionSelectView view) {
      injectOptionSelectView(view);
    }

    /**
     * Created by OptionSelectViewSubcomponentFactory for one view; the view argument is not kept.
     */
    OptionSelectViewSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, OptionSelectView view) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      initialize(view);
    }

    private void initialize(OptionSelectView view) {
      // The local copy of the field only shortens the provider call below.
      NowChatComponentImpl nowChatComponentImpl = this.nowChatComponentImpl;
      progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider,
          nowChatComponentImpl.themingManagerProvider));
    }

    private OptionSelectView injectOptionSelectView(OptionSelectView view) {
      // markdownUtils() is called here and again inside optionSelectViewAdapter(). The view and
      // its adapter therefore get separate MarkdownUtils instances, both linking through the
      // cached LinkLauncher.
      OptionSelectView_MembersInjector.injectMarkdownUtils(view, markdownUtils());
      OptionSelectView_MembersInjector.injectOptionSelectViewAdapter(view, optionSelectViewAdapter());
      OptionSelectView_MembersInjector.injectThemingManager(view,
          nowChatComponentImpl.themingManagerProvider.get());
      // The IO dispatcher comes straight from the module function on each call.
      OptionSelectView_MembersInjector.injectDispatcher(view,
          ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher());
      return view;
    }

    MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    OptionSelectViewAdapter optionSelectViewAdapter() {
      // A new adapter per call. It takes this subcomponent's progress view factory, the cached
      // ListPickerRepo and Resources asked for anew from the root.
      return new OptionSelectViewAdapter(markdownUtils(), nowChatComponentImpl.themingManagerProvider.get(),
          ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher(),
          progressViewBuilderFactoryProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get(),
          nowChatComponentImpl.resources());
    }

    WebViewLinkResolver webViewLinkResolver() {
      // New resolver per call over the cached LinkLauncher.
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    WebViewMarkwonPlugin webViewMarkwonPlugin() {
      // Each plugin gets its own resolver, so markdownUtils() builds a new resolver, plugin and
      // utilities object on every call.
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Subcomponent for PermissionsActivity. It keeps the root reference and sets no fields on the
   * activity.
   */
  private static final class PermissionsActivitySubcomponentImpl
      implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent {
    private final PermissionsActivitySubcomponentImpl permissionsActivitySubcomponentImpl = this;
    private final NowChatComponentImpl nowChatComponentImpl;

    @Override
    public void inject(PermissionsActivity activity) {}

    /**
     * The activity argument is not stored.
     */
    PermissionsActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, PermissionsActivity activity) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }
  }

  /**
   * One subcomponent per ChatActivity instance. It holds the activity, the message-type
   * transformer map, the view model providers, the UI interaction handler provider and the
   * factories for the fourteen fragments and dialogs the activity hosts. Those fragment
   * subcomponents read its provider fields and helper methods directly.
   */
  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    Provider<BooleanTransformer> booleanTransformerProvider;
    Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory> categoryPickerDialogFragmentSubcomponentFactoryProvider;
    /**
     * Unscoped view model provider from initialize3, reached through the view model map.
     */
    Provider<ChatAndroidViewModel> chatAndroidViewModelProvider;
    Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;
    Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;
    Provider<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory> chatHistoryFragmentSubcomponentFactoryProvider;

    Provider<ChatHistoryListRepository> chatHistoryListRepositoryProvider;

    Provider<ChatMessagePublisher> chatMessagePublisherProvider;
    Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

    Provider<ConversationHistory> conversationHistoryProvider;

    Provider<CustomTransformer> customTransformerProvider;

    Provider<DateTimeTransformer> dateTimeTransformerProvider;

    Provider<DynamicLoaderTransformer> dynamicLoaderTransformerProvider;
    Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;
    Provider<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;
    Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;
    /**
     * Unscoped control provider. The view model map path and the ChatFragment inline control map
     * both use it.
     */
    Provider<FileUploadControl> fileUploadControlProvider;

    Provider<FileUploadTransformer> fileUploadTransformerProvider;
    Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;
    /**
     * Unscoped. The image output, image response and picture carousel controls take it.
     */
    Provider<ImageLoader> imageLoaderProvider;

    Provider<ImageOutputTransformer> imageOutputTransformerProvider;

    Provider<InitialLoadingTracker> initialLoadingTrackerProvider;
    Provider<InputAttachmentUploader> inputAttachmentUploaderProvider;

    /**
     * InstanceFactory over this subcomponent's ChatActivity. The fragment manager module, the
     * geolocation control and the HTML chrome client read the activity through it.
     */
    Provider<ChatActivity> instanceProvider;

    Provider<InterruptAndReset> interruptAndResetProvider;
    Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

    Provider<LinkTransformer> linkTransformerProvider;
    Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;
    Provider<ListPickerViewModel> listPickerViewModelProvider;

    /**
     * Raw-typed MapProviderFactory built in initialize3; ViewModelFactory_Factory is created over
     * it.
     */
    Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Placeholder created in initialize and filled in initialize2. MultiPartTransformer and
     * ViewModelTransformer capture it before it is filled.
     */
    Provider<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

    Provider<MediaUploader> mediaUploaderProvider;

    Provider<MultiPartTransformer> multiPartTransformerProvider;

    Provider<OutputTextTransformer> outputTextTransformerProvider;

    Provider<PermissionFacade> permissionFacadeProvider;

    /**
     * Provider of PermissionDelegate, used by ChatAndroidViewModel. permissionHelperProvider2
     * supplies PermissionHelper to FileUploadControl.
     */
    Provider<PermissionDelegate> permissionHelperProvider;
    Provider<PermissionHelper> permissionHelperProvider2;

    Provider<FragmentManager> provideFragmentManagerProvider;

    Provider<DisplayOrientationProvider> providesOrientationManagerProvider;

    Provider<SeparatorTransformer> separatorTransformerProvider;

    Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;
    Provider<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory> standardSearchResultsFragmentSubcomponentFactoryProvider;
    Provider<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory> startNewConversationWarningDialogFragmentSubcomponentFactoryProvider;

    Provider<SystemActionMessageTransformer> systemActionMessageTransformerProvider;

    Provider<SystemErrorTransformer> systemErrorTransformerProvider;

    Provider<TableOutputTransformer> tableOutputTransformerProvider;

    Provider<TextInputTransformer> textInputTransformerProvider;
    Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;
    Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;
    Provider<ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;
    Provider<TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;

    Provider<TopicPickerTransformer> topicPickerTransformerProvider;

    Provider<TypingIndicatorProvider> typingIndicatorProvider;

    /**
     * Unscoped UI interaction handler provider from initialize2. Inline controls, the attachment
     * uploader, ChatAndroidViewModel and FileUploadControl take it.
     */
    Provider<UIInteractionHandler> uIInteractionHandlerProvider;

    Provider<UnreadMessageHelper> unreadMessageHelperProvider;

    /**
     * Separate unscoped URL helper provider for this activity, over the same base URL as the
     * root's.
     */
    Provider<UrlUtils> urlUtilsProvider;

    Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;
    /**
     * Unscoped ViewModelFactory provider from initialize3. Controls that need view models receive
     * it through raw casts.
     */
    Provider<ViewModelFactory> viewModelFactoryProvider;

    Provider<ViewModelTransformer> viewModelTransformerProvider;

    Provider<WebSearchPublisher> webSearchPublisherProvider;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * The ChatActivity this subcomponent was created for. Fragment subcomponents pass it to the
     * fragments they inject.
     */
    private final ChatActivity instance2;

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * The three steps must run in this order. initialize creates the transformer map placeholder
     * and the first transformers; initialize2 fills the map and builds providers that need it;
     * initialize3 reads uIInteractionHandlerProvider, viewModelTransformerProvider and others
     * assigned in initialize2.
     */
    ChatActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivity instance2) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.instance2 = instance2;
      initialize(instance2);
      initialize2(instance2);
      initialize3(instance2);
    }

    /**
     * Builds one factory provider per hosted fragment type, each returning a new factory tied to
     * this activity subcomponent and the root. It then builds the first group of message
     * transformers.
     */
    private void initialize(final ChatActivity arg) {
      this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.chatHistoryFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory get() {
          return new ChatHistoryFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.themeableDatePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableDatePickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.themeableTimePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableTimePickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.largeImagePreviewDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory get(
            ) {
          return new LargeImagePreviewDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.listPickerBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new ListPickerBottomSheetFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.citationsBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory get(
            ) {
          return new CitationsBottomSheetFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.fullScreenCarouselFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory get(
            ) {
          return new FullScreenCarouselFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.errorDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory get(
            ) {
          return new ErrorDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.startNewConversationWarningDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory get(
            ) {
          return new StartNewConversationWarningDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.chatClosePromptDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory get(
            ) {
          return new ChatClosePromptDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.categoryPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory get(
            ) {
          return new CategoryPickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.topicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory get(
            ) {
          return new TopicPickerDialogFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      this.standardSearchResultsFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory get(
            ) {
          return new StandardSearchResultsFragmentSubcomponentFactory(nowChatComponentImpl, chatActivitySubcomponentImpl);
        }
      };
      // Unscoped. Each lookup through the map provider builds a new TopicPickerTransformer with
      // the shared web search status repository.
      this.topicPickerTransformerProvider = TopicPickerTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.webSearchStatusRepoProvider);
      this.booleanTransformerProvider = BooleanTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.customTransformerProvider = CustomTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.textInputTransformerProvider = TextInputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      this.systemErrorTransformerProvider = SystemErrorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // MultiPartTransformer needs the full message-type map, which contains MultiPartTransformer
      // itself. The map therefore starts as a placeholder that initialize2 fills, and a get on it
      // before then throws IllegalStateException.
      this.mapOfMessageTypeAndItemTransformerProvider = new DelegateFactory<>();
      this.multiPartTransformerProvider = MultiPartTransformer_Factory.create(mapOfMessageTypeAndItemTransformerProvider, nowChatComponentImpl.provideResourcesProvider);
      this.dateTimeTransformerProvider = DateTimeTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create());
      // Besides its map entry, it is also passed on its own to ViewModelDelayQueue in initialize2.
      this.fileUploadTransformerProvider = FileUploadTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.nowChatFeatureStateProvider);
      this.imageOutputTransformerProvider = ImageOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The cached root transformer is read into a local and handed to OutputTextTransformer, so
      // every OutputTextTransformer shares it.
      Provider<SynthesizedResponseTransformer> synthesizedResponseTransformerProvider = nowChatComponentImpl.synthesizedResponseTransformerProvider;
      // OutputTextTransformer also takes ChatRepo and the mode flag as providers.
      this.outputTextTransformerProvider = OutputTextTransformer_Factory.create(synthesizedResponseTransformerProvider, NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.provideNassLlmModeProvider);
    }

    /**
     * Finishes the message-type map, then builds the providers for view transformation, history,
     * the delay queue, publishing, uploads, UI interaction, permissions and the session-state UI.
     * The many locals only hold root fields for the long argument lists.
     */
    private void initialize2(final ChatActivity chatActivityArg) {
      dynamicLoaderTransformerProvider = DynamicLoaderTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      linkTransformerProvider = LinkTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      tableOutputTransformerProvider = TableOutputTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      systemActionMessageTransformerProvider = SystemActionMessageTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      separatorTransformerProvider = SeparatorTransformer_Factory.create(this.nowChatComponentImpl.provideResourcesProvider);
      // One transformer per message type; the date and time pickers, the document Q&A pair and the web search pair share theirs.
      DelegateFactory.setDelegate(mapOfMessageTypeAndItemTransformerProvider,
          MapFactory.<MessageType, ItemTransformer>builder(27).put(MessageType.TOPIC_PICKER_MESSAGE, (Provider) topicPickerTransformerProvider)
              .put(MessageType.BOOLEAN_CONTROL_MESSAGE, (Provider) booleanTransformerProvider)
              .put(MessageType.CUSTOM_CONTROL_MESSAGE, (Provider) customTransformerProvider)
              .put(MessageType.LIST_PICKER_CONTROL_MESSAGE, (Provider) this.nowChatComponentImpl.listPickerTransformerProvider)
              .put(MessageType.INPUT_TEXT_CONTROL_MESSAGE, (Provider) textInputTransformerProvider)
              .put(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE, (Provider) systemErrorTransformerProvider)
              .put(MessageType.MULTI_PART_CONTROL_MESSAGE, (Provider) multiPartTransformerProvider)
              .put(MessageType.DATE_PICKER_CONTROL_MESSAGE, (Provider) dateTimeTransformerProvider)
              .put(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE, (Provider) dateTimeTransformerProvider)
              .put(MessageType.TIME_PICKER_CONTROL_MESSAGE, (Provider) dateTimeTransformerProvider)
              .put(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, (Provider) fileUploadTransformerProvider)
              .put(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE, (Provider) imageOutputTransformerProvider)
              .put(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, (Provider) outputTextTransformerProvider)
              .put(MessageType.DYNAMIC_LOADER_CONTROL_MESSAGE, (Provider) dynamicLoaderTransformerProvider)
              .put(MessageType.LINK_CONTROL_MESSAGE, (Provider) linkTransformerProvider)
              .put(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, (Provider) MultiLinkTransformer_Factory.create())
              .put(MessageType.OUTPUT_HTML_CONTROL_MESSAGE, (Provider) HtmlTransformer_Factory.create())
              .put(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE, (Provider) UnfurlingCardTransformer_Factory.create())
              .put(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE, (Provider) tableOutputTransformerProvider)
              .put(MessageType.OUTPUT_CARD_CONTROL_MESSAGE, (Provider) this.nowChatComponentImpl.outputCardTransformerProvider)
              .put(MessageType.SYSTEM, (Provider) systemActionMessageTransformerProvider)
              .put(MessageType.SEPARATOR, (Provider) separatorTransformerProvider)
              .put(MessageType.STREAMING_MESSAGE, (Provider) this.nowChatComponentImpl.streamingResponseTransformerProvider)
              .put(MessageType.START_DOCUMENT_QNA, (Provider) DocQnATransformer_Factory.create())
              .put(MessageType.END_DOCUMENT_QNA, (Provider) DocQnATransformer_Factory.create())
              .put(MessageType.START_WEB_SEARCH, (Provider) WebSearchTransformer_Factory.create())
              .put(MessageType.END_WEB_SEARCH, (Provider) WebSearchTransformer_Factory.create()).build());
      Provider orientationProvider = providesOrientationManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesOrientationManagerFactory.create(this.nowChatComponentImpl.provideResConfigurationProvider));
      // Unscoped helper with no inputs, used only by ViewModelTransformer.
      unreadMessageHelperProvider = UnreadMessageHelper_Factory.create();
      // Assigned to the field and also kept in a local of the concrete factory type for
      // ViewModelTransformer.
      UrlUtils_Factory urlUtilsFactory = (UrlUtils_Factory) (urlUtilsProvider = UrlUtils_Factory.create(this.nowChatComponentImpl.baseUrlProvider));
      NowChatComponentImpl viewModelDeps = this.nowChatComponentImpl;
      // Unscoped. It is built over the message-type map provider, the session DAOs, Resources, the
      // unread helper, the topic category repository, the menu manager, the URL helper and the web
      // search status repository.
      this.viewModelTransformerProvider = ViewModelTransformer_Factory.create(viewModelDeps.provideSessionInfoDaoProvider,
          viewModelDeps.provideSessionContextDaoProvider,
          viewModelDeps.provideResourcesProvider, mapOfMessageTypeAndItemTransformerProvider,
          unreadMessageHelperProvider, viewModelDeps.topicCategoryRepoProvider,
          viewModelDeps.longClickMenuManagerProvider, urlUtilsFactory,
          viewModelDeps.webSearchStatusRepoProvider);
      NowChatComponentImpl historyDeps = this.nowChatComponentImpl;
      // Unscoped history loader over PlatformService, the consumer account id, the session context
      // DAO, the history transformer, ChatRepo, NowChat and the conversation repository.
      conversationHistoryProvider = ConversationHistory_Factory.create(historyDeps.getPlatformServiceProvider,
          historyDeps.provideConsumerAccountIdProvider,
          historyDeps.provideSessionContextDaoProvider,
          historyDeps.conversationHistoryTransformerProvider,
          historyDeps.bindChatRepoProvider, historyDeps.nowChatProvider,
          historyDeps.conversationRepositoryProvider);
      NowChatComponentImpl historyListDeps = this.nowChatComponentImpl;
      chatHistoryListRepositoryProvider = ChatHistoryListRepository_Factory.create(historyListDeps.getPlatformServiceProvider,
          historyListDeps.provideConsumerAccountIdProvider);
      // Takes the LLM mode provider, which goes through ChatService. It is unscoped, so each get
      // builds a new one.
      typingIndicatorProvider = TypingIndicatorProvider_Factory.create(this.nowChatComponentImpl.provideLlmModeProvider);
      NowChatComponentImpl delayQueueDeps = this.nowChatComponentImpl;
      Provider<ChatRepo> bindChatRepoProvider = delayQueueDeps.bindChatRepoProvider;
      Provider<ViewModelTransformer> viewModelTransformerProvider = this.viewModelTransformerProvider;
      Provider<SessionContextDao> provideSessionContextDaoProvider = delayQueueDeps.provideSessionContextDaoProvider;
      NetModule_Companion_GetMoshiFactory delayQueueMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      NowChatComponentImpl delayQueueModeDeps = this.nowChatComponentImpl;
      viewModelDelayQueueProvider = ViewModelDelayQueue_Factory.create(bindChatRepoProvider,
          viewModelTransformerProvider, provideSessionContextDaoProvider, delayQueueMoshiFactory,
          delayQueueModeDeps.provideNassLlmModeProvider, delayQueueModeDeps.provideLlmModeProvider,
          typingIndicatorProvider, delayQueueModeDeps.provideMessageDelayIntervalProvider,
          fileUploadTransformerProvider, delayQueueModeDeps.providesContextProvider);
      Provider<PlatformService> getPlatformServiceProvider = this.nowChatComponentImpl.getPlatformServiceProvider;
      NetModule_Companion_GetMoshiFactory publisherMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      NowChatComponentImpl publisherDeps = this.nowChatComponentImpl;
      // chatMessagePublisher() shows that the constructor takes PlatformService and ChatService as
      // values, the ids as providers and NowChat as a Lazy.
      this.chatMessagePublisherProvider = ChatMessagePublisher_Factory.create(getPlatformServiceProvider,
          publisherMoshiFactory, publisherDeps.bindChatRepoProvider,
          publisherDeps.provideChannelIdProvider, publisherDeps.provideSessionIdProvider,
          publisherDeps.nowChatProvider, publisherDeps.chatServiceProvider);
      NowChatComponentImpl uploaderDeps = this.nowChatComponentImpl;
      Provider<OkHttpClient> getOkHttpClientProvider = uploaderDeps.getOkHttpClientProvider;
      Provider<ContentResolver> provideContentResolverProvider = uploaderDeps.provideContentResolverProvider;
      NetModule_Companion_GetMoshiFactory uploaderMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      NowChatComponentImpl uploaderUrlDeps = this.nowChatComponentImpl;
      // mediaUploader() shows the uploader keeps the client and base URL providers rather than
      // resolved values.
      this.mediaUploaderProvider = MediaUploader_Factory.create(getOkHttpClientProvider,
          provideContentResolverProvider, uploaderMoshiFactory, uploaderUrlDeps.baseUrlProvider,
          uploaderUrlDeps.nowChatProvider);
      // The activity is wrapped in an InstanceFactory, and the fragment manager is requested from
      // the module on each get. It therefore always belongs to this subcomponent's activity.
      provideFragmentManagerProvider = ChatActivityModule_ProvideFragmentManagerFactory.create((Provider) (instanceProvider = InstanceFactory.create(chatActivityArg)));
      NowChatComponentImpl interruptDeps = this.nowChatComponentImpl;
      // InterruptAndReset is built by constructor here, while interruptAndReset() builds it
      // through newInstance() and members injection.
      interruptAndResetProvider = InterruptAndReset_Factory.create(interruptDeps.provideSessionContextDaoProvider,
          interruptDeps.provideSessionIdProvider, interruptDeps.getAmbClientProvider,
          interruptDeps.provideChannelIdProvider);
      NowChatComponentImpl webSearchDeps = this.nowChatComponentImpl;
      // Web search publisher over PlatformService and both ids.
      webSearchPublisherProvider = WebSearchPublisher_Factory.create(webSearchDeps.getPlatformServiceProvider,
          webSearchDeps.provideChannelIdProvider, webSearchDeps.provideSessionIdProvider);
      Provider<ChatRepo> interactionChatRepoProvider = this.nowChatComponentImpl.bindChatRepoProvider;
      NetModule_Companion_GetMoshiFactory interactionMoshiFactory = NetModule_Companion_GetMoshiFactory.create();
      Provider<ChatMessagePublisher> chatMessagePublisherProvider = this.chatMessagePublisherProvider;
      NowChatComponentImpl interactionDeps = this.nowChatComponentImpl;
      Provider<SessionContextDao> interactionSessionContextDaoProvider = interactionDeps.provideSessionContextDaoProvider;
      Provider<MediaUploader> mediaUploaderProvider = this.mediaUploaderProvider;
      Provider<SystemTopicStarter> systemTopicStarterProvider = interactionDeps.systemTopicStarterProvider;
      RandomUUIDProvider_Factory uuidFactory = RandomUUIDProvider_Factory.create();
      NowChatComponentImpl interactionRepoDeps = this.nowChatComponentImpl;
      // Unscoped: each get builds a new UIInteractionHandler with its own publisher, uploader,
      // system topic starter, interrupt helper and web search publisher. Handlers built at
      // different times share state only through the cached repositories, ChatRepo and ChatService
      // they receive.
      uIInteractionHandlerProvider = UIInteractionHandler_Factory.create(interactionChatRepoProvider, interactionMoshiFactory,
          chatMessagePublisherProvider, interactionSessionContextDaoProvider, mediaUploaderProvider,
          systemTopicStarterProvider, uuidFactory, interactionRepoDeps.chatServiceProvider,
          provideFragmentManagerProvider, interactionRepoDeps.listPickerRepoProvider,
          interactionRepoDeps.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider,
          interactionRepoDeps.provideContentResolverProvider, interruptAndResetProvider,
          webSearchPublisherProvider);
      // The facade is assigned to its field and the helper is built from that field.
      // The helper therefore always wraps the facade stored on this subcomponent.
      permissionFacadeProvider = app.permissions.ContextFactory.create(this.nowChatComponentImpl.providesContextProvider);
      // Lambda provider: each get wraps the facade's current get() result in a new
      // PermissionDelegate, and nothing is cached.
      permissionHelperProvider = () -> new PermissionDelegate(permissionFacadeProvider.get());
      NowChatComponentImpl loadingDeps = this.nowChatComponentImpl;
      // Unscoped tracker over the session DAO and the AMB client. SessionStateUIHandler receives
      // this factory through the local.
      InitialLoadingTracker_Factory loadingTrackerFactory = (InitialLoadingTracker_Factory) (initialLoadingTrackerProvider = InitialLoadingTracker_Factory.create(loadingDeps.provideSessionContextDaoProvider,
          loadingDeps.getAmbClientProvider));
      NowChatComponentImpl sessionStateDeps = this.nowChatComponentImpl;
      // Also takes the debug flag from ApplicationModule and the AMB client provider.
      sessionStateUIHandlerProvider = SessionStateUIHandler_Factory.create(sessionStateDeps.provideSessionContextDaoProvider,
          loadingTrackerFactory, sessionStateDeps.provideResourcesProvider,
          ApplicationModule_ProvideIsDebugFlagFactory.create(),
          this.nowChatComponentImpl.getAmbClientProvider);
    }

    // Wires the view model providers and the factory that serves them by class.
    @SuppressWarnings("unchecked")
    private void initialize3(ChatActivity chatActivityParam) {
      // InputAttachmentUploader builds on the shared session state and this activity's unscoped UI
      // interaction handler provider.
      this.inputAttachmentUploaderProvider = InputAttachmentUploader_Factory.create(nowChatComponentImpl.chatSessionStateProvider, uIInteractionHandlerProvider);
      // ChatAndroidViewModel's factory receives twenty-eight providers, nearly all from the root.
      // It gets permissionHelperProvider, which yields PermissionDelegate, and a current-time
      // provider from NowChatModule.
      this.chatAndroidViewModelProvider = ChatAndroidViewModel_Factory.create(nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.bindTopicRepoProvider, viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.nowChatProvider, conversationHistoryProvider, chatHistoryListRepositoryProvider, viewModelDelayQueueProvider, nowChatComponentImpl.provideSpeechRecognizerProvider, nowChatComponentImpl.chatServiceProvider, uIInteractionHandlerProvider, nowChatComponentImpl.contactSupportManagerProvider, permissionHelperProvider, nowChatComponentImpl.textToSpeechHelperProvider, nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.actionMessageHandlerProvider, nowChatComponentImpl.networkChangeHandlerProvider, sessionStateUIHandlerProvider, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.unreadMessageCountRepoProvider, nowChatComponentImpl.standardSearchResultRepoProvider, nowChatComponentImpl.streamingMessageRepoProvider, nowChatComponentImpl.getAmbClientProvider, nowChatComponentImpl.providesDensityProvider, nowChatComponentImpl.chatSessionStateProvider, inputAttachmentUploaderProvider, NowChatModule_ProvideCurrentTimeMillisFactory.create());
      // PermissionHelper over the application context, for FileUploadControl. It is distinct from
      // the PermissionDelegate provider above.
      this.permissionHelperProvider2 = PermissionHelper_Factory.create(nowChatComponentImpl.provideApplicationContextProvider);
      // File handler over the Application and the cached file operation, upload UI action and
      // input UI state repositories.
      this.fileUploadControlFileHandlerProvider = FileUploadControlFileHandler_Factory.create(nowChatComponentImpl.applicationProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.chatInputUiStateRepoProvider);
      // Unscoped. The view model below and the inline control map each obtain new controls from
      // it.
      this.fileUploadControlProvider = FileUploadControl_Factory.create(uIInteractionHandlerProvider, permissionHelperProvider2, nowChatComponentImpl.providesFileUploadRepoProvider, nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider, nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider, fileUploadControlFileHandlerProvider, nowChatComponentImpl.nowChatFeatureStateProvider);
      this.fileTypeSelectionViewModelProvider = FileTypeSelectionViewModel_Factory.create(fileUploadControlProvider);
      // List picker view model over the cached repository, PlatformService and the IO dispatcher.
      this.listPickerViewModelProvider = ListPickerViewModel_Factory.create(nowChatComponentImpl.listPickerRepoProvider, nowChatComponentImpl.getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      this.topicPickerDialogViewModelProvider = TopicPickerDialogViewModel_Factory.create(nowChatComponentImpl.topicCategoryRepoProvider);
      // Image loader over the cached Picasso, this activity's URL helper and Resources.
      this.imageLoaderProvider = ImageLoader_Factory.create(nowChatComponentImpl.provideConfiguredPicassoProvider, urlUtilsProvider, nowChatComponentImpl.provideResourcesProvider);
      // MapProviderFactory: get returns a map of five view model providers rather than view
      // models, so getting the map builds nothing. Each entry's get builds a view model of its
      // class, and CarouselViewModel's factory has no inputs.
      this.mapOfClassOfAndProviderOfViewModelProvider = dagger.internal.MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(ChatAndroidViewModel.class, ((Provider) chatAndroidViewModelProvider)).put(FileTypeSelectionViewModel.class, ((Provider) fileTypeSelectionViewModelProvider)).put(ListPickerViewModel.class, ((Provider) listPickerViewModelProvider)).put(TopicPickerDialogViewModel.class, ((Provider) topicPickerDialogViewModelProvider)).put(CarouselViewModel.class, ((Provider) CarouselViewModel_Factory.create())).build();
      // Unscoped. Fragment controls receive this provider through raw casts.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    }

    /**
     * Fills ChatActivity's fields. ThemingManager, ContactSupportManager, LongClickMenuManager and
     * FeedbackUIHandler are the shared cached instances. The image loader, view model factory, UI
     * handler and streaming handler are new objects.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ChatActivity_MembersInjector.injectImageLoader(instance, imageLoader());
      ChatActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ChatActivity_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      // The builder's NowChat, read from the root field rather than from nowChatProvider.
      ChatActivity_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      ChatActivity_MembersInjector.injectUiInteractionHandler(instance, uIInteractionHandler());
      ChatActivity_MembersInjector.injectContactSupportManager(instance, nowChatComponentImpl.contactSupportManagerProvider.get());
      ChatActivity_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      ChatActivity_MembersInjector.injectFeedbackUiHandler(instance, nowChatComponentImpl.feedbackUIHandlerProvider.get());
      // The provider itself is injected, so the activity reads the mode flag on demand.
      ChatActivity_MembersInjector.injectNassLlmModeProvider(instance, nowChatComponentImpl.provideNassLlmModeProvider);
      // A new streaming handler over the shared streaming repository and conversation item DAO.
      ChatActivity_MembersInjector.injectStreamingMessageHandler(instance, nowChatComponentImpl.streamingMessageHandler());
      return instance;
    }

    /**
     * Seventeen entries: the three root classes plus the fourteen fragment and dialog types hosted
     * here. Fragments that receive this subcomponent's injector can therefore resolve any of them.
     */
    @SuppressWarnings("unchecked")
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(ChatActivity.class, ((javax.inject.Provider) nowChatComponentImpl.chatActivitySubcomponentFactoryProvider)).put(PermissionsActivity.class, ((javax.inject.Provider) nowChatComponentImpl.permissionsActivitySubcomponentFactoryProvider)).put(OptionSelectView.class, ((javax.inject.Provider) nowChatComponentImpl.optionSelectViewSubcomponentFactoryProvider)).put(ChatFragment.class, ((javax.inject.Provider) chatFragmentSubcomponentFactoryProvider)).put(ChatHistoryFragment.class, ((javax.inject.Provider) chatHistoryFragmentSubcomponentFactoryProvider)).put(ThemeableDatePickerDialogFragment.class, ((javax.inject.Provider) themeableDatePickerDialogFragmentSubcomponentFactoryProvider)).put(ThemeableTimePickerDialogFragment.class, ((javax.inject.Provider) themeableTimePickerDialogFragmentSubcomponentFactoryProvider)).put(LargeImagePreviewDialogFragment.class, ((javax.inject.Provider) largeImagePreviewDialogFragmentSubcomponentFactoryProvider)).put(ListPickerBottomSheetFragment.class, ((javax.inject.Provider) listPickerBottomSheetFragmentSubcomponentFactoryProvider)).put(CitationsBottomSheetFragment.class, ((javax.inject.Provider) citationsBottomSheetFragmentSubcomponentFactoryProvider)).put(FullScreenCarouselFragment.class, ((javax.inject.Provider) fullScreenCarouselFragmentSubcomponentFactoryProvider)).put(ErrorDialogFragment.class, ((javax.inject.Provider) errorDialogFragmentSubcomponentFactoryProvider)).put(StartNewConversationWarningDialogFragment.class, ((javax.inject.Provider) startNewConversationWarningDialogFragmentSubcomponentFactoryProvider)).put(ChatClosePromptDialogFragment.class, ((javax.inject.Provider) chatClosePromptDialogFragmentSubcomponentFactoryProvider)).put(CategoryPickerDialogFragment.class, ((javax.inject.Provider) categoryPickerDialogFragmentSubcomponentFactoryProvider)).put(TopicPickerDialogFragment.class, ((javax.inject.Provider) topicPickerDialogFragmentSubcomponentFactoryProvider)).put(StandardSearchResultsFragment.class, ((javax.inject.Provider) standardSearchResultsFragmentSubcomponentFactoryProvider)).build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // New injector per call over the seventeen-entry map. Lookup is by class only, since the
      // string-keyed map is empty.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.EMPTY_MAP);
    }

    ImageLoader imageLoader() {
      // New ImageLoader per call, with the cached Picasso, a new UrlUtils and Resources asked for
      // from the root.
      return new ImageLoader(nowChatComponentImpl.provideConfiguredPicassoProvider.get(), urlUtils(), nowChatComponentImpl.resources());
    }

    ChatMessagePublisher chatMessagePublisher() {
      // Builds a publisher with a PlatformService from a freshly built Retrofit chain, the shared
      // ChatRepo and ChatService, the ids as providers and NowChat behind a Lazy.
      return new ChatMessagePublisher(nowChatComponentImpl.platformService(), NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.chatRepo(), nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider, dagger.internal.DoubleCheck.lazy(nowChatComponentImpl.nowChatProvider), nowChatComponentImpl.chatServiceProvider.get());
    }

    private InterruptAndReset injectInterruptAndReset(InterruptAndReset instance) {
      // The DAO and AMB client are stored as values, while the ids stay providers read later.
      InterruptAndReset_MembersInjector.injectSessionContextDao(instance, nowChatComponentImpl.provideSessionContextDaoProvider.get());
      InterruptAndReset_MembersInjector.injectSessionIdProvider(instance, nowChatComponentImpl.provideSessionIdProvider);
      InterruptAndReset_MembersInjector.injectAmbClient(instance, Preconditions.checkNotNullFromComponent(nowChatComponentImpl.aMBComponent.getClient()));
      InterruptAndReset_MembersInjector.injectChannelIdProvider(instance, nowChatComponentImpl.provideChannelIdProvider);
      return instance;
    }

    InterruptAndReset interruptAndReset() {
      // newInstance() takes nothing; injectInterruptAndReset supplies all four dependencies.
      return injectInterruptAndReset(InterruptAndReset_Factory.newInstance());
    }

    MediaUploader mediaUploader() {
      // The uploader keeps getOkHttpClientProvider and baseUrlProvider as providers. The content
      // resolver and Moshi are passed as values.
      return new MediaUploader(nowChatComponentImpl.getOkHttpClientProvider, nowChatComponentImpl.provideContentResolverProvider.get(), NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.baseUrlProvider, nowChatComponentImpl.nowChat);
    }

    PermissionHelper permissionHelper() {
      // New PermissionHelper over the application context from namedContext().
      return new PermissionHelper(nowChatComponentImpl.namedContext());
    }

    FileTypeSelectionViewModel fileTypeSelectionViewModel() {
      // Built directly rather than through ViewModelFactory, with a new FileUploadControl.
      return new FileTypeSelectionViewModel(fileUploadControl());
    }

    FileUploadControl fileUploadControl() {
      // Each call builds a new UIInteractionHandler, PermissionHelper and file handler for the
      // control. The repositories and feature state are the shared cached instances.
      return new FileUploadControl(uIInteractionHandler(), permissionHelper(), nowChatComponentImpl.providesFileUploadRepoProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider.get(), fileUploadControlFileHandler(), nowChatComponentImpl.nowChatFeatureStateProvider.get());
    }

    FileUploadControlFileHandler fileUploadControlFileHandler() {
      // New file handler over the stored Application and the shared cached repositories.
      return new FileUploadControlFileHandler(nowChatComponentImpl.application, nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.chatInputUiStateRepoProvider.get());
    }

    FragmentManager fragmentManager() {
      // Asks the module for the fragment manager of this subcomponent's activity on every call.
      return ChatActivityModule_ProvideFragmentManagerFactory.provideFragmentManager(instance2);
    }

    @SuppressWarnings("unchecked")
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The same five view model providers as mapOfClassOfAndProviderOfViewModelProvider,
      // collected into an unmodifiable map on each call.
      return dagger.internal.MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(5).put(ChatAndroidViewModel.class, ((javax.inject.Provider) chatAndroidViewModelProvider)).put(FileTypeSelectionViewModel.class, ((javax.inject.Provider) fileTypeSelectionViewModelProvider)).put(ListPickerViewModel.class, ((javax.inject.Provider) listPickerViewModelProvider)).put(TopicPickerDialogViewModel.class, ((javax.inject.Provider) topicPickerDialogViewModelProvider)).put(CarouselViewModel.class, ((javax.inject.Provider) CarouselViewModel_Factory.create())).build();
    }

    UIInteractionHandler uIInteractionHandler() {
      // Builds a complete new handler tree on every call: a ChatRepo over the shared impl, a
      // publisher, an uploader, a system topic starter, a UUID provider, an interrupt helper and a
      // web search publisher. ChatActivity, each dialog and each text input control therefore get
      // their own handler.
      return new UIInteractionHandler(nowChatComponentImpl.chatRepo(), NetModule_Companion_GetMoshiFactory.getMoshi(), chatMessagePublisher(), nowChatComponentImpl.provideSessionContextDaoProvider.get(), mediaUploader(), nowChatComponentImpl.systemTopicStarter(), new RandomUUIDProvider(), nowChatComponentImpl.chatServiceProvider.get(), fragmentManager(), nowChatComponentImpl.listPickerRepoProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get(), nowChatComponentImpl.provideContentResolverProvider.get(), interruptAndReset(), webSearchPublisher());
    }

    ViewModelFactory viewModelFactory() {
      // New factory per call over a new provider map. Each factory builds view models from the
      // same underlying providers.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    UrlUtils urlUtils() {
      // New URL helper per call over the base URL provider.
      return new UrlUtils(nowChatComponentImpl.baseUrlProvider);
    }

    WebSearchPublisher webSearchPublisher() {
      // Publisher with a PlatformService from a fresh chain and both ids as providers.
      return new WebSearchPublisher(nowChatComponentImpl.platformService(), nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider);
    }
  }

  /**
   * Subcomponent for one StandardSearchResultsFragment. It sets the fragment's android injector
   * from the parent activity subcomponent and fills it with shared root objects, plus a new menu
   * hider, URL helper and SearchUrlResolver.
   */
  private static final class StandardSearchResultsFragmentSubcomponentImpl implements ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final StandardSearchResultsFragmentSubcomponentImpl standardSearchResultsFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored; injection happens in inject().
     */
    StandardSearchResultsFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        StandardSearchResultsFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(StandardSearchResultsFragment fragment) {
      injectStandardSearchResultsFragment(fragment);
    }

    private StandardSearchResultsFragment injectStandardSearchResultsFragment(
        StandardSearchResultsFragment instance) {
      // The fragment's injector is the activity subcomponent's, so its children resolve through
      // the same seventeen-entry map.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      StandardSearchResultsFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectStandardSearchResultRepo(instance, nowChatComponentImpl.standardSearchResultRepoProvider.get());
      // Passed as a provider, so the fragment reads the session context when it needs it rather
      // than at injection.
      StandardSearchResultsFragment_MembersInjector.injectSessionContext(instance, nowChatComponentImpl.provideSessionContextProvider);
      StandardSearchResultsFragment_MembersInjector.injectMenuHider(instance, menuHider());
      StandardSearchResultsFragment_MembersInjector.injectLinkLauncher(instance, nowChatComponentImpl.linkLauncherProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectPicasso(instance, nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      // SearchUrlResolver takes no dependencies and is created inline.
      StandardSearchResultsFragment_MembersInjector.injectSearchUrlResolver(instance, new SearchUrlResolver());
      StandardSearchResultsFragment_MembersInjector.injectAuxiliaryMessageHandler(instance, nowChatComponentImpl.auxiliaryMessageHandlerProvider.get());
      StandardSearchResultsFragment_MembersInjector.injectAccessibilityStateMonitor(instance, nowChatComponentImpl.accessibilityStateMonitorProvider.get());
      return instance;
    }

    MenuHider menuHider() {
      // New MenuHider per call over a new ViewModelFactory.
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }

  /**
   * Subcomponent for one TopicPickerDialogFragment. It injects the android injector from the
   * activity subcomponent, the shared ThemingManager, a new UI interaction handler, a new list
   * adapter and a new view model factory.
   */
  private static final class TopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final TopicPickerDialogFragmentSubcomponentImpl topicPickerDialogFragmentSubcomponentImpl = this;

    TopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        TopicPickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(TopicPickerDialogFragment fragment) {
      injectTopicPickerDialogFragment(fragment);
    }

    private TopicPickerDialogFragment injectTopicPickerDialogFragment(
        TopicPickerDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      TopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      TopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      TopicPickerDialogFragment_MembersInjector.injectTopicCategoryListAdapter(instance, topicPickerListAdapter());
      TopicPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    TopicPickerListAdapter topicPickerListAdapter() {
      // New adapter per call, themed by the shared ThemingManager.
      return new TopicPickerListAdapter(nowChatComponentImpl.themingManagerProvider.get());
    }
  }

  /**
   * Subcomponent for one CategoryPickerDialogFragment. It injects the android injector from the
   * activity, a new category list adapter, the shared ThemingManager and a new view model factory.
   */
  private static final class CategoryPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final CategoryPickerDialogFragmentSubcomponentImpl categoryPickerDialogFragmentSubcomponentImpl = this;

    CategoryPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        CategoryPickerDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(CategoryPickerDialogFragment fragment) {
      injectCategoryPickerDialogFragment(fragment);
    }

    private CategoryPickerDialogFragment injectCategoryPickerDialogFragment(
        CategoryPickerDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CategoryPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(instance, categoryPickerListAdapter());
      CategoryPickerDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      CategoryPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    CategoryPickerListAdapter categoryPickerListAdapter() {
      // New adapter per call over the shared ThemingManager.
      return new CategoryPickerListAdapter(nowChatComponentImpl.themingManagerProvider.get());
    }
  }

  /**
   * Subcomponent for one ChatClosePromptDialogFragment. It injects a new UI interaction handler,
   * the shared ThemingManager and the builder's NowChat.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentImpl implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ChatClosePromptDialogFragmentSubcomponentImpl chatClosePromptDialogFragmentSubcomponentImpl = this;

    ChatClosePromptDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ChatClosePromptDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ChatClosePromptDialogFragment fragment) {
      injectChatClosePromptDialogFragment(fragment);
    }

    private ChatClosePromptDialogFragment injectChatClosePromptDialogFragment(
        ChatClosePromptDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // uIInteractionHandler() builds a whole new handler tree for this dialog.
      ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatClosePromptDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      return instance;
    }
  }

  /**
   * Subcomponent for one StartNewConversationWarningDialogFragment. It injects the same three
   * values as the close prompt dialog: a new UI handler, the shared ThemingManager and the
   * builder's NowChat.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentImpl implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final StartNewConversationWarningDialogFragmentSubcomponentImpl startNewConversationWarningDialogFragmentSubcomponentImpl = this;

    StartNewConversationWarningDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        StartNewConversationWarningDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(StartNewConversationWarningDialogFragment fragment) {
      injectStartNewConversationWarningDialogFragment(fragment);
    }

    private StartNewConversationWarningDialogFragment injectStartNewConversationWarningDialogFragment(
        StartNewConversationWarningDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      StartNewConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      StartNewConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      StartNewConversationWarningDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      return instance;
    }
  }

  /**
   * Subcomponent for one ErrorDialogFragment. It injects the shared ThemingManager and a new UI
   * interaction handler.
   */
  private static final class ErrorDialogFragmentSubcomponentImpl implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ErrorDialogFragmentSubcomponentImpl errorDialogFragmentSubcomponentImpl = this;

    ErrorDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ErrorDialogFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(ErrorDialogFragment fragment) {
      injectErrorDialogFragment(fragment);
    }

    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ErrorDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      return instance;
    }
  }

  /**
   * Subcomponent for one FullScreenCarouselFragment. Unlike most fragment subcomponents it keeps
   * providers of its own, so its BottomSheetLauncher is built once and bound to this fragment.
   */
  private static final class FullScreenCarouselFragmentSubcomponentImpl implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final FullScreenCarouselFragmentSubcomponentImpl fullScreenCarouselFragmentSubcomponentImpl = this;

    /**
     * InstanceFactory over the fragment this subcomponent serves.
     */
    Provider<FullScreenCarouselFragment> instanceProvider;

    Provider<Fragment> provideFragmentProvider;

    /**
     * Cached per subcomponent, so the card carousel control built here uses a launcher tied to
     * this fragment.
     */
    Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    FullScreenCarouselFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        FullScreenCarouselFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      // Runs in the constructor, so bottomSheetLauncherProvider is set before any inject call
      // reads it.
      initialize(fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenCarouselFragment fragment) {
      this.instanceProvider = InstanceFactory.create(fragment);
      // DoubleCheck over an InstanceFactory returns the same fragment every time. The raw cast
      // widens it to Provider<Fragment>.
      this.provideFragmentProvider = dagger.internal.DoubleCheck.provider((Provider) instanceProvider);
      this.bottomSheetLauncherProvider = dagger.internal.DoubleCheck.provider(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
    }

    @Override
    public void inject(FullScreenCarouselFragment fragment) {
      injectFullScreenCarouselFragment(fragment);
    }

    CardCarouselInlineControl cardCarouselInlineControl() {
      // New control per call. It takes the value map of output cards, the fallback card, a new UI
      // handler, the shared theming, Picasso, link launcher, menu and feedback managers, this
      // fragment's cached launcher and a new view model factory.
      return new CardCarouselInlineControl(nowChatComponentImpl.mapOfStringAndOutputCard(), nowChatComponentImpl.fallbackOutputCardProvider.get(), chatActivitySubcomponentImpl.uIInteractionHandler(), nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.provideConfiguredPicassoProvider.get(), chatActivitySubcomponentImpl.urlUtils(), nowChatComponentImpl.linkLauncherProvider.get(), nowChatComponentImpl.longClickMenuManagerProvider.get(), bottomSheetLauncherProvider.get(), chatActivitySubcomponentImpl.viewModelFactory(), nowChatComponentImpl.feedbackUIHandlerProvider.get(), nowChatComponentImpl.accessibilityStateMonitorProvider.get());
    }

    MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }

    private FullScreenCarouselFragment injectFullScreenCarouselFragment(
        FullScreenCarouselFragment instance) {
      // The android injector comes from the activity subcomponent.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenCarouselFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      FullScreenCarouselFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectPicasso(instance, nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      FullScreenCarouselFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectCardCarouselInlineControl(instance, cardCarouselInlineControl());
      FullScreenCarouselFragment_MembersInjector.injectMenuHider(instance, menuHider());
      FullScreenCarouselFragment_MembersInjector.injectAccessibilityStateMonitor(instance, nowChatComponentImpl.accessibilityStateMonitorProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one CitationsBottomSheetFragment. It injects the shared LinkLauncher,
   * ThemingManager and Picasso, a new UrlUtils and Moshi from the module, and sets no android
   * injector on the fragment.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final CitationsBottomSheetFragmentSubcomponentImpl citationsBottomSheetFragmentSubcomponentImpl = this;

    CitationsBottomSheetFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        CitationsBottomSheetFragment fragment) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(CitationsBottomSheetFragment fragment) {
      injectCitationsBottomSheetFragment(fragment);
    }

    private CitationsBottomSheetFragment injectCitationsBottomSheetFragment(
        CitationsBottomSheetFragment instance) {
      CitationsBottomSheetFragment_MembersInjector.injectLinkLauncher(instance, nowChatComponentImpl.linkLauncherProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectPicasso(instance, nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      CitationsBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      return instance;
    }
  }

  /**
   * Subcomponent for one ListPickerBottomSheetFragment. It builds its own progress view factory in
   * the constructor and injects a new markdown stack, the shared repository and theming, and a new
   * view model factory. No android injector is set.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ListPickerBottomSheetFragmentSubcomponentImpl listPickerBottomSheetFragmentSubcomponentImpl = this;

    /**
     * Provider returning one factory object for this subcomponent, built over
     * progressViewProvider.
     */
    Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    ProgressViewProvider_Factory progressViewProvider;

    @Override
    public void inject(ListPickerBottomSheetFragment screen) {
      injectListPickerBottomSheetFragment(screen);
    }

    ListPickerBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ListPickerBottomSheetFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      // Runs in the constructor, so progressViewBuilderFactoryProvider is set before inject reads
      // it.
      initialize(instanceParam);
    }

    private void initialize(final ListPickerBottomSheetFragment instanceParam) {
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider);
    }

    private ListPickerBottomSheetFragment injectListPickerBottomSheetFragment(
        ListPickerBottomSheetFragment instance) {
      ListPickerBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ListPickerBottomSheetFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectListPickerRepo(instance, nowChatComponentImpl.listPickerRepoProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      // Every fragment served by this subcomponent gets the same progress view factory object.
      ListPickerBottomSheetFragment_MembersInjector.injectProgressViewFactory(instance, progressViewBuilderFactoryProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectMarkdownUtils(instance, markdownUtils());
      return instance;
    }

    MarkdownUtils markdownUtils() {
      // New MarkdownUtils per call, with its own plugin and resolver over the shared LinkLauncher.
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Subcomponent for one LargeImagePreviewDialogFragment. It injects the android injector from the
   * activity, a new ImageLoader and the shared ThemingManager.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentImpl implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
    private final LargeImagePreviewDialogFragmentSubcomponentImpl largeImagePreviewDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(LargeImagePreviewDialogFragment screen) {
      injectLargeImagePreviewDialogFragment(screen);
    }

    LargeImagePreviewDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        LargeImagePreviewDialogFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private LargeImagePreviewDialogFragment injectLargeImagePreviewDialogFragment(
        LargeImagePreviewDialogFragment instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ThemeableTimePickerDialogFragment. It uses DaggerDialogFragment's members
   * injector for the android injector and injects the cached ThemeColors binding.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent {
    private final ThemeableTimePickerDialogFragmentSubcomponentImpl themeableTimePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ThemeableTimePickerDialogFragment screen) {
      injectThemeableTimePickerDialogFragment(screen);
    }

    ThemeableTimePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableTimePickerDialogFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private ThemeableTimePickerDialogFragment injectThemeableTimePickerDialogFragment(
        ThemeableTimePickerDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeableTimePickerDialogFragment_MembersInjector.injectThemeColors(instance, nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ThemeableDatePickerDialogFragment, wired like the time picker: an android
   * injector from the activity and the cached ThemeColors binding.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent {
    private final ThemeableDatePickerDialogFragmentSubcomponentImpl themeableDatePickerDialogFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ThemeableDatePickerDialogFragment screen) {
      injectThemeableDatePickerDialogFragment(screen);
    }

    ThemeableDatePickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableDatePickerDialogFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private ThemeableDatePickerDialogFragment injectThemeableDatePickerDialogFragment(
        ThemeableDatePickerDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeableDatePickerDialogFragment_MembersInjector.injectThemeColors(instance, nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ChatHistoryFragment. It injects the shared ThemingManager, a new view
   * model factory, the builder's NowChat, the hosting ChatActivity and a new MenuHider.
   */
  private static final class ChatHistoryFragmentSubcomponentImpl implements ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent {
    private final ChatHistoryFragmentSubcomponentImpl chatHistoryFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ChatHistoryFragment screen) {
      injectChatHistoryFragment(screen);
    }

    ChatHistoryFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatHistoryFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    private ChatHistoryFragment injectChatHistoryFragment(ChatHistoryFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ChatHistoryFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatHistoryFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ChatHistoryFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      // instance2 is the ChatActivity this activity subcomponent was created for, so the fragment
      // receives its own host activity.
      ChatHistoryFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance2);
      ChatHistoryFragment_MembersInjector.injectMenuHider(instance, menuHider());
      return instance;
    }

    MenuHider menuHider() {
      return new MenuHider(chatActivitySubcomponentImpl.viewModelFactory());
    }
  }

  /**
   * Subcomponent for one ChatFragment. It owns the providers for every inline control the
   * conversation list can show, a progress view factory and a BottomSheetLauncher bound to this
   * fragment. It injects the fragment with an adapter over those providers, plus text input,
   * picker buttons, scrolling and date helpers.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    Provider<LoadingIndicatorControl> loadingIndicatorControlProvider;

    Provider<SynthesizedResponseInlineControl> synthesizedResponseInlineControlProvider;

    Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    Provider<MarkdownUtils> markdownUtilsProvider;

    Provider<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    Provider<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    Provider<ImageResponseControl> imageResponseControlProvider;

    Provider<WebViewLinkResolver> webViewLinkResolverProvider;

    Provider<AttachmentInlineControl> attachmentInlineControlProvider;

    Provider<ServerMessageInlineControl> serverMessageInlineControlProvider;

    Provider<WaitingForAgentControl> waitingForAgentControlProvider;

    Provider<ClientMessageInlineControl> clientMessageInlineControlProvider;

    Provider<LinkInlineControl> linkInlineControlProvider;

    Provider<MultiLinkInlineControl> multiLinkInlineControlProvider;

    Provider<TypingIndicatorControl> typingIndicatorControlProvider;

    Provider<LlmTypingIndicatorControl> llmTypingIndicatorControlProvider;

    Provider<DatePickerControl> datePickerControlProvider;

    Provider<TimePickerControl> timePickerControlProvider;

    Provider<DateTimePickerControl> dateTimePickerControlProvider;

    Provider<NBAInlineControl> nBAInlineControlProvider;

    Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    Provider<OutputHtmlWebChromeClient> outputHtmlWebChromeClientProvider;

    Provider<OutputHtmlWebViewClient> outputHtmlWebViewClientProvider;

    Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    Provider<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    Provider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    Provider<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    Provider<GeolocationCustomControl> geolocationCustomControlProvider;

    Provider<OutputCardControl> outputCardControlProvider;

    Provider<ImageOutputControl> imageOutputControlProvider;

    Provider<TopicsButtonControl> topicsButtonControlProvider;

    Provider<DynamicLoaderControl> dynamicLoaderControlProvider;

    Provider<NewConversationButtonControl> newConversationButtonControlProvider;

    /**
     * InstanceFactory over the ChatFragment. The cached fragment provider and the bottom sheet
     * launcher are built from it.
     */
    Provider<ChatFragment> instanceProvider;

    /**
     * DoubleCheck over the fragment's InstanceFactory, typed as Fragment for BottomSheetLauncher.
     */
    Provider<Fragment> provideFragmentProvider;

    ProgressViewProvider_Factory progressViewProvider;

    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    @Override
    public void inject(ChatFragment screen) {
      injectChatFragment(screen);
    }

    /**
     * initialize and initialize2 set independent groups of providers. Both finish in the
     * constructor, before inject reads all of them through the control map.
     */
    ChatFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatFragment instanceParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      initialize(instanceParam);
      initialize2(instanceParam);
    }

    // Builds the providers for the inline chat controls from the component's and activity's providers.
    @SuppressWarnings("unchecked")
    private void initialize(final ChatFragment instanceParam) {
      // Controls built here receive the activity subcomponent's UI interaction handler provider,
      // which is unscoped.
      this.skipQuestionButtonControlProvider = SkipQuestionButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      // The resolver, plugin and markdown providers are unscoped and chained: MarkdownUtils over
      // the plugin, over the resolver, over the shared LinkLauncher.
      this.webViewLinkResolverProvider = WebViewLinkResolver_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.webViewMarkwonPluginProvider = WebViewMarkwonPlugin_Factory.create(webViewLinkResolverProvider);
      this.markdownUtilsProvider = MarkdownUtils_Factory.create(webViewMarkwonPluginProvider);
      this.serverMessageInlineControlProvider = ServerMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.clientMessageInlineControlProvider = ClientMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.topicsButtonControlProvider = TopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideNassLlmModeProvider);
      this.newConversationButtonControlProvider = NewConversationButtonControl_Factory.create(nowChatComponentImpl.themingManagerProvider);
      // Both typing indicator controls read the session context and session info DAOs.
      this.typingIndicatorControlProvider = TypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      this.llmTypingIndicatorControlProvider = LlmTypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      // The three picker controls share the activity's UI handler provider and the unscoped date
      // utilities.
      this.dateTimePickerControlProvider = DateTimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.datePickerControlProvider = DatePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.timePickerControlProvider = TimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.imageOutputControlProvider = ImageOutputControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider);
      // The activity's view model factory provider is passed through a raw cast.
      this.dynamicLoaderControlProvider = DynamicLoaderControl_Factory.create((Provider) chatActivitySubcomponentImpl.viewModelFactoryProvider);
      this.imageResponseControlProvider = ImageResponseControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.attachmentInlineControlProvider = AttachmentInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.linkInlineControlProvider = LinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.multiLinkInlineControlProvider = MultiLinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      // Takes the activity through its instance provider, together with the session DAO, the UI
      // handler, NowChat and theming.
      this.geolocationCustomControlProvider = GeolocationCustomControl_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.provideSessionContextDaoProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.themingManagerProvider);
      this.moreMultipartInlineControlProvider = MoreMultipartInlineControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      // Both HTML controls below take these two client providers, together with the base URL and
      // this activity's URL helper.
      this.outputHtmlWebViewClientProvider = OutputHtmlWebViewClient_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.providesAssetManagerProvider, nowChatComponentImpl.nowChatProvider);
      this.outputHtmlWebChromeClientProvider = OutputHtmlWebChromeClient_Factory.create(chatActivitySubcomponentImpl.instanceProvider, nowChatComponentImpl.linkLauncherProvider);
      this.outputHtmlInlineControlProvider = OutputHtmlInlineControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.outputHtmlInlineCardControlProvider = OutputHtmlInlineCardControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
    }

    /**
     * Builds the progress view factory, the fragment-bound BottomSheetLauncher and the providers
     * for the loading, carousel, waiting, synthesized-response, output card and NBA controls.
     */
    private void initialize2(final ChatFragment chatFragment) {
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.createFactoryProvider(progressViewProvider);
      this.loadingIndicatorControlProvider = LoadingIndicatorControl_Factory.create(progressViewBuilderFactoryProvider, nowChatComponentImpl.provideResourcesProvider);
      this.pictureCarouselInlineControlProvider = PictureCarouselInlineControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.applicationProvider);
      // The fragment is wrapped first because bottomSheetLauncherProvider, two lines down, needs
      // provideFragmentProvider.
      this.instanceProvider = InstanceFactory.create(chatFragment);
      this.provideFragmentProvider = DoubleCheck.provider((Provider) instanceProvider);
      // Cached per ChatFragment subcomponent, so the card carousel and output card controls from
      // this fragment share one launcher bound to it.
      this.bottomSheetLauncherProvider = DoubleCheck.provider(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
      // Card carousel control over the map provider, the fallback card, the activity's UI handler
      // and URL helper, the shared theming and menus, and this fragment's launcher.
      this.cardCarouselInlineControlProvider = CardCarouselInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, bottomSheetLauncherProvider, (Provider) chatActivitySubcomponentImpl.viewModelFactoryProvider, nowChatComponentImpl.feedbackUIHandlerProvider, nowChatComponentImpl.accessibilityStateMonitorProvider);
      this.waitingForAgentControlProvider = WaitingForAgentControl_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The synthesized response control takes fourteen inputs, including the content-expanded
      // manager and the clipboard handler shared from the root.
      this.synthesizedResponseInlineControlProvider = SynthesizedResponseInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, nowChatComponentImpl.feedbackUIHandlerProvider, (Provider) chatActivitySubcomponentImpl.viewModelFactoryProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.contentExpandedManagerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.accessibilityStateMonitorProvider, nowChatComponentImpl.clipboardHandlerProvider, nowChatComponentImpl.provideNassLlmModeProvider);
      this.outputCardControlProvider = OutputCardControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.linkLauncherProvider, bottomSheetLauncherProvider, nowChatComponentImpl.feedbackUIHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.accessibilityStateMonitorProvider);
      this.nBAInlineControlProvider = NBAInlineControl_Factory.create(nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.accessibilityStateMonitorProvider, nowChatComponentImpl.scrollToBottomBroadcasterProvider, nowChatComponentImpl.contentExpandedManagerProvider);
    }

    /**
     * Fills ChatFragment's fields. chatServiceProvider.get() returns the cached ChatService, while
     * the adapter, input control, scroll helper and date helpers are new objects built for this
     * fragment.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // The adapter gets the 36-entry control map, so it can build any inline control by class.
      ChatFragment_MembersInjector.injectAdapter(instance, conversationAdapter());
      // The suggestions adapter and the new-messages controller take no dependencies and are
      // created inline.
      ChatFragment_MembersInjector.injectSuggestionsAdapter(instance, new InlineTopicPickerListAdapter());
      ChatFragment_MembersInjector.injectTextInputControl(instance, anchoredTextInputControl());
      ChatFragment_MembersInjector.injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControl());
      ChatFragment_MembersInjector.injectNewMessagesViewController(instance, new NewMessagesViewController());
      ChatFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatFragment_MembersInjector.injectChatService(instance, nowChatComponentImpl.chatServiceProvider.get());
      ChatFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.instance2);
      ChatFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      ChatFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      ChatFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      // dateFormatter() is called here and again inside conversationAdapter(), so the fragment and
      // its adapter hold separate DateFormatter objects.
      ChatFragment_MembersInjector.injectDateFormatter(instance, dateFormatter());
      ChatFragment_MembersInjector.injectChatScrollHelper(instance, chatScrollHelper());
      ChatFragment_MembersInjector.injectNassLlmModeProvider(instance, nowChatComponentImpl.provideNassLlmModeProvider);
      ChatFragment_MembersInjector.injectKeyboardShownScrollToBottomHelper(instance, keyboardShownScrollToBottomHelper());
      ChatFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
      return instance;
    }

    ChatScrollHelper chatScrollHelper() {
      // New helper per call over the shared scroll broadcaster.
      return new ChatScrollHelper(nowChatComponentImpl.scrollToBottomBroadcasterProvider.get());
    }

    AnchoredTextInputControl anchoredTextInputControl() {
      // New control per call. It takes a new UI interaction handler, a FileTypeSelectionViewModel
      // built outside ViewModelFactory, a new URL helper, and the shared topic, status, attachment
      // and upload repositories.
      return new AnchoredTextInputControl(nowChatComponentImpl.themingManagerProvider.get(), chatActivitySubcomponentImpl.uIInteractionHandler(), nowChatComponentImpl.topicCategoryRepoProvider.get(), nowChatComponentImpl.webSearchStatusRepoProvider.get(), nowChatComponentImpl.documentQnaStatusRepoProvider.get(), nowChatComponentImpl.lanviToExecutionStatusRepoProvider.get(), chatActivitySubcomponentImpl.fileTypeSelectionViewModel(), nowChatComponentImpl.provideConfiguredPicassoProvider.get(), chatActivitySubcomponentImpl.urlUtils(), nowChatComponentImpl.attachmentLauncherProvider.get(), nowChatComponentImpl.chatInputUiStateRepoProvider.get(), nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get());
    }

    LocaleProvider localeProvider() {
      // Locale and zone are taken from the DateTimeModule functions each time this runs.
      return new LocaleProvider(DateTimeModule_Companion_ProvideDefaultLocaleFactory.provideDefaultLocale(), DateTimeModule_Companion_ProvideDefaultZoneIdFactory.provideDefaultZoneId());
    }

    ConversationAdapter conversationAdapter() {
      // New adapter per call. It takes the control map, a new image loader, new markdown
      // utilities, Resources, a new DateFormatter and a new ConversationUiHelper, plus the shared
      // theming, link and menu managers.
      return new ConversationAdapter(mapOfClassOfAndProviderOfInlineControl(), chatActivitySubcomponentImpl.imageLoader(), nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.linkLauncherProvider.get(), markdownUtils(), nowChatComponentImpl.resources(), nowChatComponentImpl.longClickMenuManagerProvider.get(), dateFormatter(), new ConversationUiHelper());
    }

    // Maps each inline control type to the provider that builds it.
    Map<Class<? extends InlineControl>, javax.inject.Provider<InlineControl>> mapOfClassOfAndProviderOfInlineControl(
        ) {
      // Thirty-six unmodifiable entries whose values are providers, so the adapter creates a
      // control only when it asks for that class. None of these providers caches, so each ask
      // yields a new control; FileUploadControl's provider comes from the activity subcomponent.
      return dagger.internal.MapBuilder.<Class<? extends InlineControl>, javax.inject.Provider<InlineControl>>newMapBuilder(36).put(SystemActionMessageControl.class, (Provider) SystemActionMessageControl_Factory.create()).put(SkipQuestionButtonControl.class, (Provider) skipQuestionButtonControlProvider).put(ServerMessageInlineControl.class, (Provider) serverMessageInlineControlProvider).put(ClientMessageInlineControl.class, (Provider) clientMessageInlineControlProvider).put(TopicsButtonControl.class, (Provider) topicsButtonControlProvider).put(NewConversationButtonControl.class, (Provider) newConversationButtonControlProvider).put(TypingIndicatorControl.class, (Provider) typingIndicatorControlProvider).put(LlmTypingIndicatorControl.class, (Provider) llmTypingIndicatorControlProvider).put(DateTimePickerControl.class, (Provider) dateTimePickerControlProvider).put(DatePickerControl.class, (Provider) datePickerControlProvider).put(TimePickerControl.class, (Provider) timePickerControlProvider).put(ImageOutputControl.class, (Provider) imageOutputControlProvider).put(DynamicLoaderControl.class, (Provider) dynamicLoaderControlProvider).put(ImageResponseControl.class, (Provider) imageResponseControlProvider).put(FileUploadControl.class, (Provider) chatActivitySubcomponentImpl.fileUploadControlProvider).put(AttachmentInlineControl.class, (Provider) attachmentInlineControlProvider).put(LinkInlineControl.class, (Provider) linkInlineControlProvider).put(MultiLinkInlineControl.class, (Provider) multiLinkInlineControlProvider).put(GeolocationCustomControl.class, (Provider) geolocationCustomControlProvider).put(GeoMapCustomControl.class, (Provider) GeoMapCustomControl_Factory.create()).put(MoreMultipartInlineControl.class, (Provider) moreMultipartInlineControlProvider).put(OutputHtmlInlineControl.class, (Provider) outputHtmlInlineControlProvider).put(OutputHtmlInlineCardControl.class, (Provider) outputHtmlInlineCardControlProvider).put(LoadingIndicatorControl.class, (Provider) loadingIndicatorControlProvider).put(PictureCarouselInlineControl.class, (Provider) pictureCarouselInlineControlProvider).put(CardCarouselInlineControl.class, (Provider) cardCarouselInlineControlProvider).put(SeparatorControl.class, (Provider) SeparatorControl_Factory.create()).put(UnreadDividerControl.class, (Provider) UnreadDividerControl_Factory.create()).put(EmptyInlineControl.class, (Provider) EmptyInlineControl_Factory.create()).put(WaitingForAgentControl.class, (Provider) waitingForAgentControlProvider).put(SynthesizedResponseInlineControl.class, (Provider) synthesizedResponseInlineControlProvider).put(TableOutputControl.class, (Provider) TableOutputControl_Factory.create()).put(OutputCardControl.class, (Provider) outputCardControlProvider).put(NBAInlineControl.class, (Provider) nBAInlineControlProvider).put(DocQnaControl.class, (Provider) DocQnaControl_Factory.create()).put(WebSearchControl.class, (Provider) WebSearchControl_Factory.create()).build();
    }

    com.zennetec.nowchat.utilities.date.DateFormatter dateFormatter() {
      // DateFormatter over a new LocaleProvider, the builder's NowChat and the context from the
      // root's context() helper.
      return new DateFormatter(localeProvider(), nowChatComponentImpl.nowChat, nowChatComponentImpl.context());
    }

    KeyboardShownScrollToBottomHelper keyboardShownScrollToBottomHelper() {
      // New helper per call wrapping a new KeyboardShownHelper.
      return new KeyboardShownScrollToBottomHelper(new KeyboardShownHelper());
    }

    MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    PickerAnchoredButtonsControl pickerAnchoredButtonsControl() {
      // New picker button control over the shared ThemingManager and ListPickerRepo.
      return new PickerAnchoredButtonsControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get());
    }

    WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Creates one PermissionsActivitySubcomponentImpl per activity passed in, holding only the root
   * reference.
   */
  private static final class PermissionsActivitySubcomponentFactory implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private PermissionsActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent create(
        PermissionsActivity instance) {
      // A null activity fails here with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new PermissionsActivitySubcomponentImpl(nowChatComponentImpl, instance);
    }
  }

  /**
   * Creates one subcomponent per OptionSelectView, and each gets its own progress view factory.
   */
  private static final class OptionSelectViewSubcomponentFactory implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private OptionSelectViewSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent create(
        OptionSelectView instance) {
      Preconditions.checkNotNull(instance);
      return new OptionSelectViewSubcomponentImpl(nowChatComponentImpl, instance);
    }
  }

  /**
   * Creates one subcomponent per ChatActivity. Its constructor runs all three initialize steps, so
   * every provider it owns is new for that activity.
   */
  private static final class ChatActivitySubcomponentFactory implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private ChatActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent create(ChatActivity instance) {
      Preconditions.checkNotNull(instance);
      // Nothing is cached between calls. Two activities get two subcomponents with separate
      // transformer maps and providers, while root-cached objects are shared.
      return new ChatActivitySubcomponentImpl(nowChatComponentImpl, instance);
    }
  }

  /**
   * Fragment-level factories like this one carry both the root and the activity subcomponent, so
   * the fragment subcomponent can read providers from either.
   */
  private static final class ChatFragmentSubcomponentFactory implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent create(
        ChatFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new ChatFragment subcomponent per fragment, so each fragment gets its own
      // BottomSheetLauncher and progress view factory.
      return new ChatFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Builds a ChatHistoryFragment subcomponent bound to the activity that owns this factory.
   */
  private static final class ChatHistoryFragmentSubcomponentFactory implements ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatHistoryFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent create(
        ChatHistoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChatHistoryFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Date picker factory. Each create returns a new subcomponent that only sets the android
   * injector and ThemeColors.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableDatePickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent create(
        ThemeableDatePickerDialogFragment instance) {
      // Rejects a null fragment with NullPointerException; the subcomponent does not keep the
      // fragment.
      Preconditions.checkNotNull(instance);
      return new ThemeableDatePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Time picker counterpart of the date picker factory, with the same two injected values.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableTimePickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent create(
        ThemeableTimePickerDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ThemeableTimePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create binds a LargeImagePreviewDialogFragment to a new image loader and the shared
   * theming.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentFactory implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private LargeImagePreviewDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent create(
        LargeImagePreviewDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LargeImagePreviewDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a list picker subcomponent, which constructs its own progress view factory
   * at once.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ListPickerBottomSheetFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent create(
        ListPickerBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ListPickerBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a citations subcomponent, which keeps no providers of its own.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CitationsBottomSheetFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent create(
        CitationsBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CitationsBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a carousel subcomponent, which wraps the fragment and caches a
   * BottomSheetLauncher for it at once.
   */
  private static final class FullScreenCarouselFragmentSubcomponentFactory implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private FullScreenCarouselFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent create(
        FullScreenCarouselFragment instance) {
      // Rejects a null fragment with NullPointerException; unlike most fragment subcomponents,
      // this one keeps the fragment through its instance provider.
      Preconditions.checkNotNull(instance);
      return new FullScreenCarouselFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds an error dialog subcomponent holding the root and activity references.
   */
  private static final class ErrorDialogFragmentSubcomponentFactory implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ErrorDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent create(
        ErrorDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ErrorDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a subcomponent for the start-new-conversation warning dialog.
   */
  private static final class StartNewConversationWarningDialogFragmentSubcomponentFactory implements ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private StartNewConversationWarningDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent create(
        StartNewConversationWarningDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new StartNewConversationWarningDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a subcomponent for ChatClosePromptDialogFragment.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentFactory implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatClosePromptDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent create(
        ChatClosePromptDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChatClosePromptDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a subcomponent for CategoryPickerDialogFragment.
   */
  private static final class CategoryPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CategoryPickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTopicPickerDialogFragment.CategoryPickerDialogFragmentSubcomponent create(
        CategoryPickerDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CategoryPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a subcomponent for TopicPickerDialogFragment.
   */
  private static final class TopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private TopicPickerDialogFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent create(
        TopicPickerDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Each create builds a subcomponent for StandardSearchResultsFragment, bound to the activity
   * that owns this factory.
   */
  private static final class StandardSearchResultsFragmentSubcomponentFactory implements ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private StandardSearchResultsFragmentSubcomponentFactory(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindStandardSearchResultsFragment.StandardSearchResultsFragmentSubcomponent create(
        StandardSearchResultsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new StandardSearchResultsFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, instance);
    }
  }
}
