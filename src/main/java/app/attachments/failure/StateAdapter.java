/*
 * Adapts a StateFactory to StateSource: createState passes its three arguments through unchanged,
 * and create wraps one adapter in an InstanceFactory that returns that same adapter on every get.
 */
package app.attachments.failure;

import dagger.internal.InstanceFactory;

public final class StateAdapter implements StateSource {
	private final StateFactory stateFactory;

	StateAdapter(StateFactory stateFactory) {
		this.stateFactory = stateFactory;
	}

	@Override
	public ScreenState createState(boolean connectionService, boolean autoCredit, int debug) {
		return stateFactory.createState(connectionService, autoCredit, debug);
	}

	public static dagger.internal.Provider<StateSource> create(StateFactory provider)
	{
		return InstanceFactory.create(new StateAdapter(provider));
	}
}
