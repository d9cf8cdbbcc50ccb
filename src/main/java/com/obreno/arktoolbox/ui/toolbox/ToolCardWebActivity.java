package com.obreno.arktoolbox.ui.toolbox;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obreno.arktoolbox.databinding.ActivityToolCardWebBinding;

/**
 * Shows the page of one tool card, whose address comes in the extra "webUrl".
 */
public class ToolCardWebActivity extends AppCompatActivity {
    private ActivityToolCardWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolCardWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolCardWeb.getSettings().setJavaScriptEnabled(true);
        binding.toolCardWeb.getSettings().setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        binding.toolCardWeb.setWebViewClient(new WebViewClient());
        binding.toolCardWeb.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
