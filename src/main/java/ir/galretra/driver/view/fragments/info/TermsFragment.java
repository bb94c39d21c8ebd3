/*
 * Renders the terms page in a WebView and returns to the previous screen when the back button is
 * pressed. The binding must exist before setupWebView runs, which is why onCreateView inflates it
 * first. setupWebView makes this fragment the click handler, keeps links in the WebView, allows
 * JavaScript and DOM storage, and loads the terms URL.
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

import app.databinding.FragmentTermAndPolicyWebBinding;

public class TermsFragment extends Fragment implements View.OnClickListener {

    private FragmentTermAndPolicyWebBinding binding;


    private void setupWebView() {

        binding.setClickListener(TermsFragment.this);
        // Links opened from the page stay inside this WebView instead of leaving the app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.webView.loadUrl("https://taxi-service.example/terms");

    }

    public static Fragment newInstance() {
        return new TermsFragment();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            // Popping the back stack removes this screen only if it was added with addToBackStack.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTermAndPolicyWebBinding.inflate(inflater, container, false);
        setupWebView();
        return binding.getRoot();
    }
}
