/*
 * Builds MediaUploader objects for the dependency graph from an HTTP client, a content resolver, a
 * Moshi instance, a host URL string and NowChat. Unlike the other three values, the client and
 * host URL are not resolved in get(). Their providers themselves are handed to MediaUploader,
 * which then chooses when to read them.
 */
package com.zennetec.nowchat.utilities;

import android.content.ContentResolver;

import com.zennetec.nowchat.NowChat;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class MediaUploader_Factory implements Factory<MediaUploader> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<String> hostUrlProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<NowChat> nowChatProvider;

    public MediaUploader_Factory(Provider<OkHttpClient> clientProvider, Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider, Provider<String> hostUrlProvider, Provider<NowChat> nowChatProvider) {
        this.clientProvider = clientProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.moshiProvider = moshiProvider;
        this.hostUrlProvider = hostUrlProvider;
        this.nowChatProvider = nowChatProvider;
    }

    @Override
    public MediaUploader get() {
        // clientProvider and hostUrlProvider are passed unread. dagger.internal.Provider extends
        // javax.inject.Provider, so they fit newInstance's parameter types without wrapping.
        return newInstance(this.clientProvider, this.contentResolverProvider.get(), this.moshiProvider.get(), this.hostUrlProvider, this.nowChatProvider.get());
    }

    public static MediaUploader_Factory create(Provider<OkHttpClient> clientProvider, Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider, Provider<String> hostUrlProvider, Provider<NowChat> nowChatProvider) {
        return new MediaUploader_Factory(clientProvider, contentResolverProvider, moshiProvider, hostUrlProvider, nowChatProvider);
    }

    /**
     * Callers using this method directly must supply providers for the client and host URL, not
     * plain values.
     */
    public static MediaUploader newInstance(javax.inject.Provider<OkHttpClient> clientProvider, ContentResolver contentResolver, Moshi moshi, javax.inject.Provider<String> hostUrlProvider, NowChat nowChat) {
        return new MediaUploader(clientProvider, contentResolver, moshi, hostUrlProvider, nowChat);
    }
}
