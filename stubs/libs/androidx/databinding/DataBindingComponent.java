/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the Android build generates for
 * an app that uses data binding (androidx.databinding:databinding-runtime 3.5.3 is not served by
 * the registries). The generated interface holds a getter for each binding adapter that needs an
 * instance; the app's twelve bindings use only static adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
