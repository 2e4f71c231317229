/*
 * Builds DateFormatter instances from providers of LocaleProvider, NowChat and Context. The
 * constructor or create() only stores the three providers. Each get() resolves all three and
 * passes them to newInstance, which calls the DateFormatter constructor. Nothing is cached, so
 * every get() returns a new formatter.
 */
package com.zennetec.nowchat.utilities.date;

import android.content.Context;

import com.zennetec.nowchat.NowChat;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateFormatter_Factory implements Factory<DateFormatter> {
    private final Provider<LocaleProvider> localeProvider;

    private final Provider<NowChat> nowChatProvider;

    private final Provider<Context> contextProvider;

    public DateFormatter_Factory(
            Provider<LocaleProvider> localeProvider, Provider<NowChat> nowChatProvider, Provider<Context> contextProvider) {
        this.localeProvider = localeProvider;
        this.nowChatProvider = nowChatProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DateFormatter get() {
        // Java evaluates the arguments left to right, so if contextProvider.get() throws, the
        // other two providers have already run and no formatter is built.
        return newInstance(localeProvider.get(), nowChatProvider.get(), contextProvider.get());
    }

    public static DateFormatter_Factory create(
            Provider<LocaleProvider> localeProvider, Provider<NowChat> nowChatProvider, Provider<Context> contextProvider) {
        return new DateFormatter_Factory(localeProvider, nowChatProvider, contextProvider);
    }

    public static DateFormatter newInstance(LocaleProvider localeProvider, NowChat nowChatProvider, Context context) {
        return new DateFormatter(localeProvider, nowChatProvider, context);
    }
}
