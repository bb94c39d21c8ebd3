/*
 * A typed handle onto the fragment_term_and_policy_web layout. It exposes the back button and the
 * web view as final fields and declares a click-listener setter that the concrete subclass
 * implements. Callers get an instance from inflate, which has the data-binding library inflate the
 * layout and build the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public abstract class FragmentTermAndPolicyWebBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final WebView webView;
    /**
     * Holds the listener last passed to setClickListener. The subclass reads it during each
     * binding pass and attaches it to backButton.
     */
    protected View.OnClickListener mClickListener;

    protected FragmentTermAndPolicyWebBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView backButton, RegularTextView tvToolbarTitle,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.webView = webView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static FragmentTermAndPolicyWebBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component, so the call behaves like the
        // four-argument overload given that component.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTermAndPolicyWebBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_term_and_policy_web, root, attachToRoot, component);
    }

}
