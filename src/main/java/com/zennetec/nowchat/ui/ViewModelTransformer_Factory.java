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

import lw.e_2;
import lw.k;

/**
 * Builds a ViewModelTransformer from nine providers held as given. Nothing is resolved at
 * construction; each call to get() asks every provider again, so whether the dependencies are
 * shared or fresh depends on the providers passed in, not on this class.
 */
public final class ViewModelTransformer_Factory implements e_2<ViewModelTransformer> {
  private final k<SessionInformationDao> sessionInformationDaoProvider;

  private final k<SessionContextDao> sessionContextDaoProvider;

  private final k<Resources> resourcesProvider;

  private final k<Map<MessageType, ItemTransformer>> transformersProvider;

  private final k<UnreadMessageHelper> unreadMessageHelperProvider;

  private final k<TopicCategoryRepo> topicCategoryRepoProvider;

  private final k<LongClickMenuManager> longClickMenuManagerProvider;

  private final k<UrlUtils> urlUtilsProvider;

  private final k<WebSearchStatusRepo> webSearchStatusRepoProvider;

  public ViewModelTransformer_Factory(
      k<SessionInformationDao> sessionInformationDaoProvider,
      k<SessionContextDao> sessionContextDaoProvider,
      k<Resources> resourcesProvider,
      k<Map<MessageType, ItemTransformer>> transformersProvider,
      k<UnreadMessageHelper> unreadMessageHelperProvider,
      k<TopicCategoryRepo> topicCategoryRepoProvider,
      k<LongClickMenuManager> longClickMenuManagerProvider,
      k<UrlUtils> urlUtilsProvider,
      k<WebSearchStatusRepo> webSearchStatusRepoProvider) {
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
    // Provider order here must match the constructor parameter order of ViewModelTransformer;
    // swapping two providers of the same type would still compile and silently wire the wrong
    // values.
    return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), resourcesProvider.get(), transformersProvider.get(), unreadMessageHelperProvider.get(), topicCategoryRepoProvider.get(), longClickMenuManagerProvider.get(), urlUtilsProvider.get(), webSearchStatusRepoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it exists so callers can build the factory
   * without naming the constructor directly.
   */
  public static ViewModelTransformer_Factory create(
      k<SessionInformationDao> sessionInformationDaoProvider,
      k<SessionContextDao> sessionContextDaoProvider,
      k<Resources> resourcesProvider,
      k<Map<MessageType, ItemTransformer>> transformersProvider,
      k<UnreadMessageHelper> unreadMessageHelperProvider,
      k<TopicCategoryRepo> topicCategoryRepoProvider,
      k<LongClickMenuManager> longClickMenuManagerProvider,
      k<UrlUtils> urlUtilsProvider,
      k<WebSearchStatusRepo> webSearchStatusRepoProvider) {
    return new ViewModelTransformer_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, resourcesProvider, transformersProvider, unreadMessageHelperProvider, topicCategoryRepoProvider, longClickMenuManagerProvider, urlUtilsProvider, webSearchStatusRepoProvider);
  }

  /**
   * Creates the transformer from already-resolved values, bypassing the providers entirely. The
   * transformers map is passed on as received, so an empty map reaches ViewModelTransformer
   * unchanged.
   */
  public static ViewModelTransformer newInstance(SessionInformationDao sessionInformationDao,
      SessionContextDao sessionContextDao, Resources resources,
      Map<MessageType, ItemTransformer> transformers, UnreadMessageHelper unreadMessageHelper,
      TopicCategoryRepo topicCategoryRepo, LongClickMenuManager longClickMenuManager,
      UrlUtils urlUtils, WebSearchStatusRepo webSearchStatusRepo) {
    return new ViewModelTransformer(sessionInformationDao, sessionContextDao, resources, transformers, unreadMessageHelper, topicCategoryRepo, longClickMenuManager, urlUtils, webSearchStatusRepo);
  }
}
