/*
 * Keeps one tab's stack of screens. Each entry is a ScreenState with a random UUID tag and its
 * parent's tag. Every push or removal updates the shared activeTags set, emits a ScreenAdded or
 * ScreenRemoved NavigationEvent, and posts the new top entry to currentScreenState. Outside of
 * keepRoot mode, the root entry is never removed. When a keepRoot stack becomes empty, the stack
 * reports it through a single event on emptyStackSignal.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleEventLiveData2;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import navigation.Screen;

import events.NavigationEvent;
import events.NavigationEventSource;

import io.reactivex.rxjava3.processors.PublishProcessor;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.core.Flowable;
import timber.log.Timber;

public class ScreenStackManager implements NavigationEventSource {

    /**
     * Ordered bottom to top: position 0 is the root and the last element is the current screen.
     * The copy-on-write list lets the loops here and getScreenStates readers iterate without
     * failing on concurrent changes.
     */
    private final CopyOnWriteArrayList<ScreenState> screenStates = new CopyOnWriteArrayList<>();
    private final MutableLiveData<ScreenState> currentScreenState = new MutableLiveData<>();
    private final SingleEventLiveData2<Void> emptyStackSignal = new SingleEventLiveData2<>();
    /**
     * Supplied by the caller and changed in place: a tag is added on each push and removed on each
     * removal. Stacks given the same set therefore share one pool of live tags.
     */
    private final Set<String> activeTags;

    /**
     * When true, any entry can be removed by tag, including the last one, and emptying the stack
     * posts emptyStackSignal.
     */
    private boolean keepRoot = false;
    private final PublishProcessor<NavigationEvent> navigationEvents = PublishProcessor.create();

    /**
     * Starts with an empty stack.
     */
    public ScreenStackManager(boolean keepRoot, Set<String> activeTags) {
        this.keepRoot = keepRoot;
        this.activeTags = activeTags;
    }

    /**
     * Starts with the given screen as the root and keepRoot false. The ScreenAdded event is
     * emitted before anyone can subscribe, so the PublishProcessor delivers it to nobody.
     */
    public ScreenStackManager(DestinationScreen screen, Set<String> activeTags) {
        this.activeTags = activeTags;
        pushScreen(screen);
    }

    private ScreenState pushScreen(DestinationScreen screen) {
        String tagId = UUID.randomUUID().toString();
        // The new entry's parent is the current top, or null for the root.
        String parentTagId = screenStates.isEmpty() ? null : screenStates.get(screenStates.size() - 1).getTagId();
        ScreenState state = new ScreenState(tagId, parentTagId, screen);
        screenStates.add(state);
        notifyCurrentStateChanged();
        navigationEvents.onNext(new NavigationEvent.ScreenAdded(Screen.ScreenFactory.create(screen, tagId)));
        activeTags.add(tagId);
        return state;
    }

    /**
     * Must run after the entry has left screenStates. It reports the removed screen together with
     * the new top and the one below it. For example, removing C from [A, B, C] reports C as
     * removed, B as current and A as previous.
     */
    private void emitScreenRemoved2(ScreenState removed) {
        // When the stack became empty, the event lists no current or previous screen.
        activeTags.remove(removed.getTagId());
        if (screenStates.isEmpty()) {
            Timber.d("emitScreenRemoved() fragmentStates is empty");
        }

        ScreenState current = screenStates.isEmpty() ? null : screenStates.get(screenStates.size() - 1);
        ScreenState previous = screenStates.size() > 1 ? screenStates.get(screenStates.size() - 2) : null;

        Screen replaceScreenReference = Screen.ScreenFactory.createFromFragmentState(removed);
        Screen replacementCurrentReference = Screen.ScreenFactory.createFromFragmentState(current);
        Screen replacementPreviousReference = Screen.ScreenFactory.createFromFragmentState(previous);

        navigationEvents.onNext(
                new NavigationEvent.ScreenRemoved(replaceScreenReference, replacementCurrentReference, replacementPreviousReference));
    }

    /**
     * Posts the top entry. An empty stack posts nothing to currentScreenState, so observers keep
     * the last screen they saw.
     */
    private void notifyCurrentStateChanged() {
        if (screenStates.isEmpty()) {
            Timber.d("notifyCurrentFragmentStateChanged() fragmentStates is empty");
            if (keepRoot) {
                emptyStackSignal.postValue(null);
            }
            return;
        }

        currentScreenState.postValue(screenStates.get(screenStates.size() - 1));
    }

    private void removeScreenByTag(String tagId) {
        // Without keepRoot, the tag must be non-empty and the stack must have more than one entry.
        // For example, a single-entry stack without keepRoot ignores any tag. Only the first entry
        // with a matching tag is removed, wherever it sits.
        if (keepRoot || (!TextUtils.isEmpty(tagId) && screenStates.size() != 1)) {
            for (int index = 0; index < screenStates.size(); index++) {
                ScreenState state = screenStates.get(index);
                if (TextUtils.equals(tagId, state.getTagId())) {
                    screenStates.remove(index);
                    notifyCurrentStateChanged();
                    emitScreenRemoved2(state);
                    return;
                }
            }
        }
    }

    /**
     * Removes the top entry only while at least two remain, so the root survives. It returns
     * false, with no event, when the stack has one entry or none.
     */
    private boolean popScreen() {
        Timber.d("removeFragment() fragmentStates size is %s", screenStates.size());
        if (screenStates.size() > 1) {
            ScreenState removed = screenStates.remove(screenStates.size() - 1);
            notifyCurrentStateChanged();
            emitScreenRemoved2(removed);
            return true;
        }
        return false;
    }

    @Override
    public Flowable<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public boolean hasMultipleScreens() {
        return screenStates.size() > 1;
    }

    public void removeScreen(String tag) {
        removeScreenByTag(tag);
    }

    public HashSet<String> getExistingTags() {
        HashSet<String> tags = new HashSet<>();
        for (ScreenState fragmentState : screenStates) {
            String tag = fragmentState.getTagId();
            Timber.v("existingTags() tag being added: %s", tag);
            tags.add(tag);
        }
        return tags;
    }

    /**
     * Scans from the top down, starting with the current screen itself, and returns the first ALP
     * destination found, or null if there is none.
     */
    public DestinationScreen.AlpDestinationScreen findPreviousAlpScreen() {
        for (int index = screenStates.size(); index > 0; index--) {
            DestinationScreen screen = screenStates.get(index - 1).getScreen();
            if (screen instanceof DestinationScreen.AlpDestinationScreen) {
                DestinationScreen.AlpDestinationScreen alpScreen = (DestinationScreen.AlpDestinationScreen) screen;
                Timber.d("findPreviousAlp() found previous alp with id %s", alpScreen.getId());
                return alpScreen;
            }
        }
        Timber.d("findPreviousAlp() could not find previous alp");
        return null;
    }

    public LiveData<Void> getEmptyStackSignal() {
        return emptyStackSignal;
    }

    public CopyOnWriteArrayList<ScreenState> getScreenStates() {
        return screenStates;
    }

    public String getRootTag() {
        if (!screenStates.isEmpty()) {
            return screenStates.get(0).getTagId();
        }
        return "";
    }

    /**
     * Package-private. The view model reads it as the root entry.
     */
    @Nullable
    ScreenState getRootScreenState() {
        if (screenStates.isEmpty()) {
            Timber.d("getTopLevelFragmentStates() fragmentState is empty");
            return null;
        }

        return screenStates.get(0);
    }

    @NonNull
    public LiveData<ScreenState> getCurrentScreenState() {
        return currentScreenState;
    }

    public boolean isRootTag(String tagId) {
        boolean isRoot = !screenStates.isEmpty() && TextUtils.equals(screenStates.get(0).getTagId(), tagId);
        Timber.d("isRootFragment() fragmentTag: " + tagId + "is it root? " + isRoot);
        return isRoot;
    }

    public boolean pop() {
        return popScreen();
    }

    public void push(DestinationScreen screen) {
        pushScreen(screen);
    }

    /**
     * Does nothing on an empty stack. Because removal skips the state update, observers see only
     * the new top after the push, not the entry below it. The ScreenRemoved event is sent before
     * the ScreenAdded event.
     */
    public void replaceCurrent2(DestinationScreen screen) {
        Timber.d("replaceCurrent() fragmentStates size is %s", screenStates.size());
        if (screenStates.size() > 0) {
            ScreenState removed = screenStates.remove(screenStates.size() - 1);
            emitScreenRemoved2(removed);
            pushScreen(screen);
        }
    }

    /**
     * Pops from the top down until only the root remains, sending one ScreenRemoved event per
     * entry, then posts the root once. On an empty keepRoot stack, this posts emptyStackSignal
     * instead.
     */
    public void clearToRoot() {
        while (screenStates.size() > 1) {
            ScreenState removed = screenStates.remove(screenStates.size() - 1);
            emitScreenRemoved2(removed);
        }

        notifyCurrentStateChanged();
    }

}
