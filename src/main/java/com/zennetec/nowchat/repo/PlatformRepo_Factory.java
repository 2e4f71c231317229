/*
 * Builds PlatformRepo for Dagger from a PlatformService, a device id, the NowChat object, a JSON
 * adapter for maps, LocationUtils and five values kept as providers. The constructor and create()
 * just store the ten providers. get() resolves the first five at call time and forwards the base
 * URL and the four nass settings unresolved, so PlatformRepo reads their values when it asks.
 * newInstance() hands all ten to the PlatformRepo constructor in declaration order.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.squareup.moshi.JsonAdapter;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlatformRepo_Factory implements Factory<PlatformRepo> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Resolved in get(), unlike the other String inputs, so the repo receives the device id as a
   * fixed string.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<NowChat> nowChatProvider;

  /**
   * The adapter works on JSON objects held as Map<String, Object>; it is resolved in get() and
   * passed on unchanged.
   */
  private final Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider;

  private final Provider<LocationUtils> locationUtilsProvider;

  private final Provider<String> baseUrlProvider;

  /**
   * This flag and the three nass string providers below reach PlatformRepo unresolved, so the repo
   * reads them when it uses them instead of at construction.
   */
  private final Provider<Boolean> nassEnabledProvider;

  private final Provider<String> nassChannelTypeProvider;

  private final Provider<String> nassChannelIdProvider;

  private final Provider<String> nassConversationIdProvider;

  @Override
  public PlatformRepo get() {
    // The argument order must match the PlatformRepo constructor exactly. Several parameters share
    // the String or Provider<String> type, so swapping them would still compile.
    return newInstance(platformServiceProvider.get(), deviceIdProvider.get(), nowChatProvider.get(), errorJsonAdapterProvider.get(), locationUtilsProvider.get(), baseUrlProvider, nassEnabledProvider, nassChannelTypeProvider, nassChannelIdProvider, nassConversationIdProvider);
  }

  public PlatformRepo_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider, Provider<NowChat> nowChatProvider,
      Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> nassEnabledProvider, Provider<String> nassChannelTypeProvider,
      Provider<String> nassChannelIdProvider, Provider<String> nassConversationIdProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
    this.errorJsonAdapterProvider = errorJsonAdapterProvider;
    this.locationUtilsProvider = locationUtilsProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.nassEnabledProvider = nassEnabledProvider;
    this.nassChannelTypeProvider = nassChannelTypeProvider;
    this.nassChannelIdProvider = nassChannelIdProvider;
    this.nassConversationIdProvider = nassConversationIdProvider;
  }

  public static PlatformRepo_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> deviceIdProvider, Provider<NowChat> nowChatProvider,
      Provider<JsonAdapter<Map<String, Object>>> errorJsonAdapterProvider,
      Provider<LocationUtils> locationUtilsProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> nassEnabledProvider, Provider<String> nassChannelTypeProvider,
      Provider<String> nassChannelIdProvider, Provider<String> nassConversationIdProvider) {
    return new PlatformRepo_Factory(platformServiceProvider, deviceIdProvider, nowChatProvider, errorJsonAdapterProvider, locationUtilsProvider, baseUrlProvider, nassEnabledProvider, nassChannelTypeProvider, nassChannelIdProvider, nassConversationIdProvider);
  }

  /**
   * Static entry point that builds a repo from values and providers supplied directly; it does no
   * resolving of its own.
   */
  public static PlatformRepo newInstance(PlatformService platformService, String deviceId,
      NowChat nowChat, JsonAdapter<Map<String, Object>> errorJsonAdapter, LocationUtils locationUtils,
      javax.inject.Provider<String> baseUrl, javax.inject.Provider<Boolean> nassEnabled,
      javax.inject.Provider<String> nassChannelType, javax.inject.Provider<String> nassChannelId,
      javax.inject.Provider<String> nassConversationId) {
    return new PlatformRepo(platformService, deviceId, nowChat, errorJsonAdapter, locationUtils, baseUrl, nassEnabled, nassChannelType, nassChannelId, nassConversationId);
  }
}
