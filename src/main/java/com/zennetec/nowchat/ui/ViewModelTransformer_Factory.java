/*
 * Supplies ViewModelTransformer instances to a Dagger object graph. A caller builds the factory
 * through create with nine providers, and each get() then pulls one value from every provider and
 * passes them to newInstance. newInstance calls the ViewModelTransformer constructor with the same
 * nine arguments in the same order. The factory keeps only the providers, so no dependency is
 * resolved until get() runs.
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.chatStates.WebSearchStatusRepo;
import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewModelTransformer_Factory implements Factory<ViewModelTransformer> {
  /**
   * Each provider field is assigned once in the constructor and afterwards only read by get().
   */
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * A single provider yields the whole map from MessageType to ItemTransformer, so get() passes
   * one ready map and never assembles entries itself.
   */
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  private final Provider<UnreadMessageHelper> unreadMessageHelperProvider;

  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<WebSearchStatusRepo> webSearchStatusRepoProvider;

  /**
   * Stores the providers without calling them, so a provider that cannot yet build its value fails
   * later in get(), not here.
   */
  public ViewModelTransformer_Factory(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<UnreadMessageHelper> unreadMessageHelperProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<WebSearchStatusRepo> webSearchStatusRepoProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.resourcesProvider = resourcesProvider;
    this.transformersProvider = transformersProvider;
    this.unreadMessageHelperProvider = unreadMessageHelperProvider;
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.webSearchStatusRepoProvider = webSearchStatusRepoProvider;
  }

  @Override
  public ViewModelTransformer get() {
    // Calls each provider once per get(), left to right in parameter order, so every call builds a
    // new ViewModelTransformer; whether the nine dependencies are also new depends on how each
    // provider is bound. An exception from any provider stops the build before the constructor
    // runs.
    return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), resourcesProvider.get(), transformersProvider.get(), unreadMessageHelperProvider.get(), topicCategoryRepoProvider.get(), longClickMenuManagerProvider.get(), urlUtilsProvider.get(), webSearchStatusRepoProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, returning a new factory on each call.
   */
  public static ViewModelTransformer_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<UnreadMessageHelper> unreadMessageHelperProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<WebSearchStatusRepo> webSearchStatusRepoProvider) {
    return new ViewModelTransformer_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, resourcesProvider, transformersProvider, unreadMessageHelperProvider, topicCategoryRepoProvider, longClickMenuManagerProvider, urlUtilsProvider, webSearchStatusRepoProvider);
  }

  /**
   * Lets a caller that already holds the nine dependencies build a ViewModelTransformer without
   * providers. get() also goes through here, so both paths share one constructor call. All nine
   * parameter types differ, so swapping two arguments fails to compile instead of wiring the wrong
   * object.
   */
  public static ViewModelTransformer newInstance(SessionInformationDao sessionInformationDao,
      SessionContextDao sessionContextDao, Resources resources,
      Map<MessageType, ItemTransformer> transformers, UnreadMessageHelper unreadMessageHelper,
      TopicCategoryRepo topicCategoryRepo, LongClickMenuManager longClickMenuManager,
      UrlUtils urlUtils, WebSearchStatusRepo webSearchStatusRepo) {
    return new ViewModelTransformer(sessionInformationDao, sessionContextDao, resources, transformers, unreadMessageHelper, topicCategoryRepo, longClickMenuManager, urlUtils, webSearchStatusRepo);
  }
}
