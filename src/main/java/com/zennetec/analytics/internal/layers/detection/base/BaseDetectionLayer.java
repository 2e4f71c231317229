package com.zennetec.analytics.internal.layers.detection.base;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.FileUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.SetMultimap;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastEvent;
import com.zennetec.analytics.internal.utils.broadcasts.Completion;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.broadcasts.Subscriber;
import com.zennetec.analytics.internal.utils.observables.Observable;
import com.zennetec.analytics.internal.utils.observables.ObservableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for detection layers. A layer starts once all of its start conditions
 * are true, registers its components on start and unregisters them on stop.
 * Layers may subscribe to broadcasts and publish their own broadcasts.
 */
public abstract class BaseDetectionLayer {

	/**
	 * When all start conditions are fulfilled, start() will be invoked
	 */
	private List<Observable<Boolean>> startConditions = new ArrayList<>(1);
	/**
	 * Is this layer currently started?
	 */
	private boolean started;
	protected EventBus broadcaster;

	/**
	 * An array of components that this layer intends to manage. These components register themselves
	 * on start, and unregister themselves on stop.
	 */
	private DetectionComponent[] components;

	/**
	 * Construct a new base detection layer.
	 *
	 * @param broadcaster The local broadcaster that will receive detection events as they occur
	 */
	protected BaseDetectionLayer(EventBus broadcaster) {
		this.broadcaster = broadcaster;
	}

	private void onConditionChanged(Boolean value) {
		if (value == true) {
			start();
		} else {
			stop();
		}
	}

	public <T> void subscribeWithHandlerAndPriority(
		Class<T> channel,
		Subscriber< T> subscriber,
		Handler handler,
		int priority) {
		broadcaster.subscribe(this, channel, subscriber, handler, priority, true);
	}

	/**
	 * @return {@code true} if this class has been started, {@code false} otherwise.
	 */
	public synchronized boolean isStarted() {
		return started;
	}

	public final synchronized void stop() {
		if (!started) {
			return;
		}
		try {
			started = false;

			DetectionComponent[] components = this.components;
			if (components != null) {
				for (final DetectionComponent component : components) {
					component.unregister();
				}

			}
			broadcaster.unregisterOwner(this);
			onStop();
			Logger.log(1, FileUtils.decode(""), this.toString());
		} catch (Throwable t) {
			AnalyticsLogger.logError(t, SetMultimap.decode(""));
		}
	}

	/**
	 * Posts the broadcast together with a completion.
	 */
	public void dispatchEvent(BroadcastEvent broadcast, Completion completion) {
		broadcaster.post(broadcast, completion);
	}

	protected void onStop() {
		//noop
	}

	protected void onStart() {
		// noop
	}

	/**
	 * Creates the components that this layer registers on start.
	 */
	public DetectionComponent[] createComponents() {
		return null;
	}

	public  <T> void subscribeOnHandler(
		Class<T> channel, Subscriber< T> subscriber, Handler handler) {
		broadcaster.subscribe(this, channel, subscriber, handler, Integer.MIN_VALUE, true);
	}

	public <T> void subscribeWithPriority(
		Class<T> channel, Subscriber< T> subscriber, int priority) {
		broadcaster.subscribe(this, channel, subscriber, null, priority, true);
	}

	/**
	 * Publishes an event to the broadcaster's subscribers.
	 */
	public void postBroadcast(BroadcastEvent event) {
		broadcaster.dispatchNow(event);
	}

	/**
	 * Registers the given observable as a prerequisite for starting this class.
	 *
	 * @param condition An observable that has to emit <code>true</code> for this class to be
	 * started.
	 * @param handler The handler for receiving updates from the given <code>condition</code>.
	 */
	public void addStartCondition(Observable<Boolean> condition, Handler handler) {
		new ObservableBuilder< Boolean>()
			.setConsumersForFlags( 9, this::onConditionChanged)
			.setHandler(handler)
			.subscribe(condition);
		startConditions.add(condition);
	}

	public <T> void subscribe(
		Class<T> channel, Subscriber< T> subscriber) {
		broadcaster.subscribe(this, channel, subscriber, null, Integer.MIN_VALUE, true);
	}

	/**
	 * Attempts to start this layer. If any of the start conditions is <code>false</code>, this
	 * does nothing.
	 *
	 * NOTE: Override onStart() not this method
	 */
	public final synchronized void start() {
		if (started) {
			return;
		}
		try {
			// start only if all start conditions are true
			for (Observable<Boolean> condition : startConditions) {
				if (!condition.getValue()) {
					return; //no need to start, not all present
				}
			}

			started = true;
			components = createComponents();

			DetectionComponent[] components = this.components;
			if (components != null) {
				for (final DetectionComponent component : components) {
					component.register();
				}
			}

			onStart();
			Logger.log(1, FileUtils.decode(""), this.toString());
		} catch (Throwable t) {
			AnalyticsLogger.logError(t, SetMultimap.decode(""));
		}
	}
}
