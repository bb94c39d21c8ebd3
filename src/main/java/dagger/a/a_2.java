package dagger.a;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * A decorator of a {@link Provider} that caches the first value returned by a delegate
 * {@link Provider}. This class also implements {@link Lazy}.
 */
public final class a_2<T> implements Provider<T>, Lazy<T> {

	/**
	 * Sentinel for "not yet computed". It differs from any delegate result, so a null result is
	 * cached too.
	 */
	private static final Object c = new Object();

	private volatile Object b = a_2.c;

	private volatile Provider<T> a;

	private a_2(Provider<T> delegate) {
		this.a = delegate;
	}

	public static <T> Provider<T> a(Provider<T> delegate) {
		dagger.internal.Preconditions.checkNotNull(delegate);
		// Wrapping an existing a_2 returns it unchanged, so caching never nests.
		return (delegate instanceof a_2) ? delegate : new a_2<T>(delegate);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		Object value = b;
		// Double-checked: the volatile read skips the lock once a value is cached, and the re-read
		// under the lock stops two threads both calling the delegate.
		if (value == c) {
			synchronized (this) {
				value = b;
				if (value == c) {
					value = a.get();

					// a.get() can re-enter get() on this thread and cache a value first. The same
					// instance is accepted; a different one throws.
					final Object cachedInstance = b;
					if(cachedInstance  != c && cachedInstance != value)
					{
					    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + cachedInstance + " & " + value + ". This is likely due to a circular dependency.");
					}
					b = value;

					// null out the reference to the provider. We are never going to need it again, so we can make it eligible for GC.
					a = null;
				}
			}
		}
		return (T) value;
	}
}
