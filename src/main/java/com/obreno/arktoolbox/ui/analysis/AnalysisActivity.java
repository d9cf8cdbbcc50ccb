/*
 * Shows the web page of one tool card, looked up by its card name in the tool card data, in a
 * WebView with JavaScript and DOM storage turned on. startUrl is read once in onCreate, and both
 * the first load and the reset button load it.
 */
package com.obreno.arktoolbox.ui.analysis;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obreno.arktoolbox.databinding.ActivityAnalysisBinding;
import com.obreno.arktoolbox.ui.toolbox.data.ToolCardDataKt;

/**
 * Page of the 抽卡分析 tool card. Pulling down reloads it and the reset button starts it over
 * from the card's address.
 */
public class AnalysisActivity extends AppCompatActivity {
    private ActivityAnalysisBinding binding;
    private String startUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnalysisBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        startUrl = ToolCardDataKt.getToolCardItemData("抽卡分析").getUrl();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(startUrl);

        binding.swipeFresh.setOnRefreshListener(() -> {
            binding.webView.reload();
            // reload() only starts the load, so the refresh spinner is turned off at once, not
            // when the page finishes.
            binding.swipeFresh.setRefreshing(false);
        });
        binding.resetButton.setOnClickListener(v -> {
            // Clearing history first means the back stack after a reset holds nothing from before
            // it.
            binding.webView.clearHistory();
            binding.webView.loadUrl(startUrl);
        });
    }
}
