/*
 * Shows a web page inside the app. onCreateView sets up the WebView with its own client and
 * JavaScript enabled. It loads the URL from the arguments when one is given and wires the back
 * button to pop the fragment back stack.
 */
package com.dravano.tourismapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravano.tourismapp.R;

/**
 * Booking page of a hotel or rental: loads the URL given as argument "hotel_website" in a WebView.
 * Links stay inside the view. An empty or missing URL leaves the page blank.
 */
public class WebviewFragment extends Fragment {

    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview, container, false);
        webView = view.findViewById(R.id.webview);
        // Without a client of its own, a WebView hands link taps to another app; an empty
        // WebViewClient keeps them here.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // The arguments bundle may be absent, so it is checked before getString is called on it.
        String url = getArguments() != null ? getArguments().getString("hotel_website") : null;
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        }

        view.findViewById(R.id.webview_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the fragment; it does not step through the WebView's own page history.
                getFragmentManager().popBackStackImmediate();
            }
        });
        return view;
    }
}
