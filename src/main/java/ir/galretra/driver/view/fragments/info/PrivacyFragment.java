/*
 * Displays the privacy page inside a WebView, with a back button that pops the fragment back
 * stack. onCreateView inflates the binding before calling setupWebView, because setupWebView reads
 * its views. setupWebView sets this fragment as the click handler, keeps link navigation in the
 * WebView, turns on JavaScript and DOM storage, and loads the page.
 */
package ir.galretra.driver.view.fragments.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentPrivacyWebBinding;

public class PrivacyFragment extends Fragment implements View.OnClickListener {

    private FragmentPrivacyWebBinding binding;

    private void setupWebView() {

        binding.setClickListener(PrivacyFragment.this);
        // Without its own WebViewClient the WebView would hand followed links to another app; this
        // keeps them inside.
        binding.webView.setWebViewClient(new WebViewClient());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.webView.loadUrl("https://taxi-service.example/privacy");

    }

    public static Fragment newInstance() {
        return new PrivacyFragment();
    }

    @Override
    public void onClick(View view) {
        // Any click other than the back button is ignored.
        if (view.getId() == binding.backButton.getId()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPrivacyWebBinding.inflate(inflater, container, false);
        setupWebView();
        return binding.getRoot();
    }
}
