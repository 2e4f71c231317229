/*
 * Groups the TouchEventBroadcasts of one gesture in the order they are added, and collects the
 * start-state values of their gestures. The first child fixes the sequence's timestamp and
 * supplies a session when the base broadcast has none. The last child is kept for direct access.
 * Callers set the public kind and state fields directly. The sequence is complete once state is
 * ENDED, and it has succeeded when kind is also SUCCESS.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.zennetec.analytics.internal.DetectionFactory;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchEventInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchInfo;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * A sequence of touch event broadcasts that together make up one gesture.
 * The first added event supplies the timestamp and, if needed, the session.
 */
public final class TouchSequenceBroadcast extends BaseBroadcast implements Iterable<TouchEventBroadcast> {

	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private Rect bounds;
	private TouchEventBroadcast first;
	private TouchEventBroadcast last;
	private ArrayList<TouchEventBroadcast> children = new ArrayList<>();
	/**
	 * A set, so repeated values collapse: two events whose gestures both have start state 3 leave
	 * one entry.
	 */
	private Set<Short> gestureIds = new HashSet<>();
	/**
	 * Defaults to true, the opposite of TouchEventBroadcast's default.
	 */
	private boolean enabled = true;
	@NonNull
	public TouchInfo kind = TouchInfo.NONE;
	@NonNull
	public GestureState state = GestureState.IDLE;

	public boolean isEnabled() {
		return enabled;
	}

	@NonNull
	public TouchInfo getKind() {
		return kind;
	}

	@Override
	public long getTimestamp() {
		// Before any child is added, this falls back to the base broadcast's own timestamp.
		return first == null ? super.getTimestamp() : first.getTimestamp();
	}

	public Collection<Short> getGestureIds() {
		// Returns the live set, so changes made by the caller show up in this broadcast.
		return gestureIds;
	}

	@Override
	public Session getSession() {
		final var s = super.getSession();
		// The base session takes precedence, then the first child's session, then null when there
		// is no child.
		return s != null ? s : (first != null) ? first.getSession() : null;
	}

	@Override public void forEach(Consumer<? super TouchEventBroadcast> action) {
		children.forEach(action);
	}

	@Override public boolean isComplete() {
		return isFinished();
	}

	@Override public Iterator<TouchEventBroadcast> iterator() {
		return children.iterator();
	}

	public void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	public boolean isFinished() {
		return GestureState.ENDED == state;
	}

	@NonNull
	public GestureState getState() {
		return state;
	}

	@Override public Spliterator<TouchEventBroadcast> spliterator() {
		return children.spliterator();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void addChild(TouchEventBroadcast event) {

		// Set only once, so later children never replace the timestamp or session source.
		if(first == null) {
			first = event;
		}

		children.add(event);

		last = event;
		
		// Reads the event's gestures at the time of adding, so gestures added to that event later
		// never reach gestureIds.
		for (TouchEventInfo info : event) {
			gestureIds.add(info.getStartState());
		}
	}

	@Override public String toString() {
		return new StringBuilder()
			.append(super.toString())
			.append(PreferenceStore.xorDecode(""))
			.append(kind)
			.append(DetectionFactory.decodeString(""))
			.append(state)
			.toString();
	}

	public boolean isSucceeded() {
		// Both conditions are needed: a SUCCESS kind whose state is not yet ENDED does not count.
		return isFinished() && kind == TouchInfo.SUCCESS;
	}

	public TouchEventBroadcast getLast() {
		return last;
	}

	public Rect getBounds() {
		return bounds;
	}
}
