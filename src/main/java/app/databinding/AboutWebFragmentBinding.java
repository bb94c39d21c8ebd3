/*
 * Abstract data-binding class for R.layout.fragment_about_web. It keeps references to the back
 * button and the WebView, and a click listener that the concrete subclass applies to the views.
 * Both inflate overloads end in ViewDataBinding.inflateInternal, which builds the binding
 * registered for this layout. The three-argument form supplies DataBindingUtil's default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class AboutWebFragmentBinding extends ViewDataBinding {
    @Nullable
    public final AppCompatImageView backButton;

    /**
     * Holds the listener last passed to setClickListener. The subclass reads it on the next
     * bindings pass, so a new value shows on the views only after a rebind.
     */
    protected View.OnClickListener mClickListener;

    @NonNull
    public final WebView webView;

    /**
     * The constructor receives each view the subclass maps, in a fixed order. It keeps only
     * backButton and webView as fields; titleText is accepted but not stored.
     */
    protected AboutWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, RegularTextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.webView = webView;
    }

    /**
     * The implementation records the listener and requests a rebind, so setting it affects the
     * back button only when bindings next run.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AboutWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_web, root, attachToRoot, component);
    }
}
