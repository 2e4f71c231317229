/*
 * Carries a stored session through the broadcast system as an event, keeping both the store and
 * the session it held at construction, so listeners and the debug string reach the session without
 * going back to the store.
 */
package com.zennetec.analytics.internal.layers.store.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.store.StoredSession;
import com.zennetec.analytics.internal.utils.MetricRegistry;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;

/**
 * 存储事件广播类，继承自BroadcastEvent，用于传递存储会话相关信息。
 * 包含当前存储的会话对象和其关联的原始会话信息。
 */
public final class StoreBroadcast extends BroadcastEvent {
	private final StoredSession store;
	private final Session session;

	/**
	 * 构造方法，初始化存储广播事件。
	 *
	 * @param store 存储的会话对象
	 */
	public StoreBroadcast(StoredSession store) {
		this.store = store;
		// The session is read once here, so getSession and toString keep returning this value; a
		// null store fails here with NullPointerException.
		this.session = store.getSession();
	}

	/**
	 * 获取关联的会话对象。
	 *
	 * @return 会话
	 */
	public Session getSession() {
		return session;
	}

	/**
	 * 获取存储的会话对象。
	 *
	 * @return 存储的会话
	 */
	public StoredSession getStore() {
		return store;
	}

	/**
	 * 返回存储广播事件的字符串表示形式。
	 *
	 * @return 存储广播事件的字符串描述
	 */
	@Override
	public String toString() {
		// The debug text is a decoded prefix followed by the session's own string form.
		return MetricRegistry.decode("") + session;
	}
}
