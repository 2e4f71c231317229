/*
 * Fills the injected members of SynthesizedResponseViewHolder as a Dagger MembersInjector. The
 * constructor stores nine providers. injectMembers calls get on each provider once per instance
 * and passes the value to the matching static inject method. Most of those methods assign a field
 * directly, while the chat session and the search service go through setters on the view holder.
 * The static methods can also be called one at a time to set a single member.
 */
package app.di2;

import app.images.ComposeNetworkImage;
import app.model.ActiveThemeColorsRepository;
import app.model.ThemeColors;
import app.resources2.AppDispatchers;

import com.zennetec.mobilesky.utils.VirtualAgentLauncher;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.VirtualAgentManager;
import com.zennetec.sdk.lanvito.LanviToSearchService;

public final class ServiceMembersInjector implements dagger.MembersInjector<SynthesizedResponseViewHolder> {
  private final javax.inject.Provider<ActionManagerFactory> actionManagerFactoryProvider;
  private final javax.inject.Provider<ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider;
  private final javax.inject.Provider<AppDispatchers> appSettingsProvider;
  private final javax.inject.Provider<ComposeNetworkImage> glideComposeImageLoaderProvider;
  private final javax.inject.Provider<VirtualAgentLauncher> nowChatLauncherProvider;
  private final javax.inject.Provider<ChatSession> sessionProvider;
  private final javax.inject.Provider<LanviToSearchService> lanviToProvider;
  /**
   * A provider of a provider: injectMembers unwraps only the outer level, so the view holder
   * receives a Provider<ThemeColors> and resolves the colors itself whenever it calls get.
   */
  private final javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider;

  public ServiceMembersInjector(javax.inject.Provider<ActionManagerFactory> actionManagerFactoryProvider, javax.inject.Provider<ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider, javax.inject.Provider<AppDispatchers> appSettingsProvider, javax.inject.Provider<ComposeNetworkImage> glideComposeImageLoaderProvider, javax.inject.Provider<VirtualAgentLauncher> nowChatLauncherProvider, javax.inject.Provider<ChatSession> sessionProvider, javax.inject.Provider<LanviToSearchService> lanviToProvider, javax.inject.Provider<javax.inject.Provider<ThemeColors>> themeColorsProvider, javax.inject.Provider<VirtualAgentManager> virtualAgentManagerProvider) {
    this.actionManagerFactoryProvider = actionManagerFactoryProvider;
    this.activeThemeColorsRepositoryProvider = activeThemeColorsRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.glideComposeImageLoaderProvider = glideComposeImageLoaderProvider;
    this.nowChatLauncherProvider = nowChatLauncherProvider;
    this.sessionProvider = sessionProvider;
    this.lanviToProvider = lanviToProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.virtualAgentManagerProvider = virtualAgentManagerProvider;
  }

  @Override
  public void injectMembers(SynthesizedResponseViewHolder instance) {
    injectActionManagerFactory(instance, actionManagerFactoryProvider.get());
    injectActiveThemeColorsRepository(instance, activeThemeColorsRepositoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectGlideComposeImageLoader(instance, glideComposeImageLoaderProvider.get());
    injectNowChatLauncher(instance, nowChatLauncherProvider.get());
    injectSession(instance, sessionProvider.get());
    injectLanviTo(instance, lanviToProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectVirtualAgentManager(instance, virtualAgentManagerProvider.get());
  }

  public static void injectActionManagerFactory(SynthesizedResponseViewHolder instance,
      ActionManagerFactory actionManagerFactory) {
    instance.actionManagerFactory = actionManagerFactory;
  }

  public static void injectActiveThemeColorsRepository(SynthesizedResponseViewHolder instance,
      ActiveThemeColorsRepository activeThemeColorsRepository) {
    instance.activeThemeColorsRepository = activeThemeColorsRepository;
  }

  public static void injectAppSettings(SynthesizedResponseViewHolder instance, AppDispatchers appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectGlideComposeImageLoader(SynthesizedResponseViewHolder instance,
      ComposeNetworkImage glideComposeImageLoader) {
    instance.glideComposeImageLoader = glideComposeImageLoader;
  }

  public static void injectNowChatLauncher(SynthesizedResponseViewHolder instance,
      VirtualAgentLauncher nowChatLauncher) {
    instance.nowChatLauncher = nowChatLauncher;
  }

  public static void injectSession(SynthesizedResponseViewHolder instance,
      ChatSession chatSession) {
    // This goes through setChatSession rather than a field write, so whatever that setter does
    // runs during injection, after the five direct assignments above.
    instance.setChatSession(chatSession);
  }

  public static void injectLanviTo(SynthesizedResponseViewHolder instance,
      LanviToSearchService lanviToManager) {
    // Also uses a setter, here setLanviToManager, for the LanviToSearchService.
    instance.setLanviToManager(lanviToManager);
  }

  public static void injectThemeColors(SynthesizedResponseViewHolder instance,
      javax.inject.Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectVirtualAgentManager(SynthesizedResponseViewHolder instance,
      VirtualAgentManager virtualAgentManager) {
    instance.virtualAgentManager = virtualAgentManager;
  }
}
