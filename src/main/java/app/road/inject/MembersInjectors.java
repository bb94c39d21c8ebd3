package app.road.inject;

import dagger.MembersInjector;

/**
 * Utility methods related to {@link MembersInjector}.
 */
public final class MembersInjectors {

	private MembersInjectors() {
	}

	/**
	 * Injects members on the provided instance using the provided {@link MembersInjector}, and then
	 * returns the same instance.
	 */
	public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
		membersInjector.injectMembers(instance);
		// Returning the argument lets the injection be used inline in an expression.
		return instance;
	}
}
