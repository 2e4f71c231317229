/*
 * Carries one MotionEvent through the broadcast system together with the gestures detected for it.
 * Each gesture is stored as a TouchEventInfo stamped with this broadcast's timestamp. Iteration,
 * forEach and spliterator all read the same gesture list, so callers see gestures in the order
 * addGesture added them. isComplete reports the handled flag, and the view is held only weakly.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import com.zennetec.analytics.constants.Constants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchEventInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchPhase;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TwoFingerTracker;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * Broadcast for a single motion event, holding the gestures that were detected for it.
 */
public final class TouchEventBroadcast extends BaseBroadcast implements Iterable<TouchEventInfo> {

	/**
	 * Starts false, so isComplete stays false until setHandled(true) is called.
	 */
	private boolean handled = false;

	/**
	 * No initializer, so a new event broadcast starts disabled, unlike TouchSequenceBroadcast,
	 * which starts enabled.
	 */
	private boolean enabled;

	/**
	 * Sized for two gestures and grows past that; duplicate gestures are not filtered.
	 */
	private List<TouchEventInfo> gestures = new ArrayList<>(2);

	private final MotionEvent event;

	private WeakReference<View> view;

	public TouchEventBroadcast(MotionEvent event) {
		this.event = event;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void addGesture(
		short gestureFlag,
		short pointerFlag,
		short startState,
		@NonNull TouchPhase touchState,
		boolean conflict) {
		// The timestamp comes from getTimestamp() at the moment of adding, not from the
		// MotionEvent.
		gestures.add(new TouchEventInfo(gestureFlag, pointerFlag, startState, getTimestamp(), touchState, conflict));
	}

	@Override
	public void forEach(Consumer<? super TouchEventInfo> action) {
		// Walks the live list, so adding a gesture from inside the action makes ArrayList throw
		// ConcurrentModificationException.
		gestures.forEach(action);
	}

	@Override public boolean isComplete() {
		return isHandled();
	}

	@Override public Iterator<TouchEventInfo> iterator() {
		return gestures.iterator();
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public MotionEvent getEvent() {
		return event;
	}

	@Override public Spliterator<TouchEventInfo> spliterator() {
		return gestures.spliterator();
	}

	public void setView(View view) {
		// The weak reference does not keep the view alive; passing null stores a reference whose
		// get() returns null.
		this.view = new WeakReference<>(view);
	}

	@Override public String toString() {
		return new StringBuilder()
			.append(TwoFingerTracker.decodeString(""))
			.append(handled)
			.append(Constants.decodeString(""))
			.append(event == null ? TwoFingerTracker.decodeString("") : event.getAction())
			.toString();
	}

	public boolean isHandled () {
		return handled;
	}

	/**
	 * Get the view that the touch event occurred on, if available. May
	 * return null if the view was garbage collected or never set.
	 */
	@Nullable public View getView() {
		return view != null ? view.get() : null;
	}
}
