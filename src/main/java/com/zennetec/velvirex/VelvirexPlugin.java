package com.zennetec.velvirex;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public abstract class VelvirexPlugin {

    /**
     * The list of actions this plugin supports, without the identifier prefix
     */
    protected abstract String[] getActions();

    /**
     * Get the full list of all actions supported by the plugin including the <code>VelvirexPlugin.getIdentifier()</code>
     * prefix.
     *
     */
    Set<String> getActionsFull() {
        // Each short action gets the identifier and a dot in front, e.g. identifier "camera" and
        // action "open" give "camera.open".
        Set<String> actions = new HashSet<>(getActions().length);
        for (String action : getActions()) {
            actions.add(getIdentifier() + "." + action);
        }
        return actions;
    }

    /**
     * The list of pre-login actions that this plugin supports
     * <b>THIS EXCLUDES THE <code>VelvirexPlugin.getIdentifier()</code></b>
     */
    protected abstract String[] getPreLoginActions();

    /**
     * Get the full list of all pre-login actions supported by the plugin including the
     * <code>VelvirexPlugin.getIdentifier()</code> prefix.
     *
     */
    Set<String> getAllPreLoginActions() {
        // Sized from getActions(), not getPreLoginActions(); this is only a capacity hint, so the
        // contents are unaffected.
        Set<String> actions = new HashSet<>(getActions().length);
        for (String action : getPreLoginActions()) {
            actions.add(getIdentifier() + "." + action);
        }
        return actions;
    }

    /**
     *
     * @return The identifier of the plugin, used as the prefix of its actions
     */
    public abstract String getIdentifier();

    /**
     * Entry point for a routed message. A null message or null action completes quietly after
     * logging instead of failing.
     */
    Completable handleMessage(VelvirexMessage velvirexMessage, VelvirexBridge bridge) {
        if (velvirexMessage == null) {
            Timber.e("Null velvirex message");
            return Completable.complete();
        }
        String cabAction = velvirexMessage.getAction();
        if (cabAction == null) {
            Timber.e("Null velvirex action");
            return Completable.complete();
        }
        // replaceFirst takes a regular expression, so the dot after the identifier matches any
        // character. Only the first match is removed.
        String strippedCabAction = cabAction.replaceFirst(getIdentifier() + ".", "");
        // The subclass handler runs when the Single is subscribed; its boolean result decides
        // whether the callback script runs.
        return Single.fromCallable(
                () -> handleMessage(strippedCabAction, velvirexMessage, bridge))
                .flatMapCompletable(success -> executeCallbackScript(success, velvirexMessage, bridge));
    }

    private Completable executeCallbackScript(boolean success, VelvirexMessage velvirexMessage, VelvirexBridge bridge) {
        // The callback is only invoked when the handler returned true, and it is subscribed on the
        // scheduler from AndroidSchedulers.mainThread().
        return Completable.fromAction(
                () -> {
                    if (success) {
                        bridge.executeCallbackScript(velvirexMessage, null);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param action          The velvirex action to handle
     * @param velvirexMessage The original JSON message
     * @param bridge          Used to process callbacks
     * @return true if the callback script should be executed, false otherwise
     */
    abstract boolean handleMessage(String action, VelvirexMessage velvirexMessage, VelvirexBridge bridge);

    /**
     * Default reports that the activity result was not consumed; override it in plugins that start
     * activities.
     */
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, VelvirexBridge bridge) {
        return false;
    }
}
