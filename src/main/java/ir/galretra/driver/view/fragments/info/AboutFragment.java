/*
 * Shows the about page in an embedded WebView with a back button. onCreateView inflates the
 * binding and then runs setupWebView. setupWebView registers this fragment as the click handler,
 * keeps navigation inside the WebView, enables JavaScript and DOM storage, and loads the page. The
 * back button pops the fragment back stack.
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

import app.databinding.AboutWebFragmentBinding;

public class AboutFragment extends Fragment implements View.OnClickListener {


    private AboutWebFragmentBinding binding;

    private void setupWebView() {

        binding.setClickListener(AboutFragment.this);
        // A plain WebViewClient makes followed links load in this WebView instead of handing them
        // to a browser app.
        binding.webView.setWebViewClient(new WebViewClient());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.webView.loadUrl("https://taxi-service.example/about");

    }

    public static Fragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId())
            getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AboutWebFragmentBinding.inflate(inflater, container, false);
        setupWebView();
        return binding.getRoot();
    }
}
